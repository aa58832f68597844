/*
 * Robolectric tests of the list screens opened from Main_open's menu. home() starts the home
 * screen once, waits until the shipped database is in place and opens calendar.db read-write.
 * set() writes values into main_table rows by date, and day() reads back the "day weekday" text
 * the lists show. openFromHome() taps a menu item and builds whatever activity the home screen
 * started. page() picks a year and a month page, texts() flattens its visible TextViews, and every
 * test ends by pressing Back.
 */
package brinoria.malayalam.calendar;

import static brinoria.malayalam.calendar.MonthDayColourTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.calendar.PrefsHelper;

/**
 * The lists the home menu opens (items 2, 3, 4, 5, 9, 11, 12): each shows the matching days of the
 * year chosen in its spinner, from rows each test writes into main_table, and Back leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarListsTest {

    /**
     * home and db stay null until home() first runs. JUnit builds a new instance for each test, so
     * each test starts its own home screen.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private Main_open home;
    private SQLiteDatabase db;

    @Test
    public void marriageDaysFollowTheChosenYear() throws Exception {
        Activity list = openFromHome("2");
        set("muhurtham_date", "1", "10/2/2024", "5/3/2024", "7/2/2025");
        assertEquals("വിവാഹ മൂഹൂർത്തം", ((Toolbar) list.findViewById(R.id.app_bar)).getTitle().toString());

        // Each month with data gives a month header followed by its day lines, months in calendar
        // order.
        assertEquals(Arrays.asList("ഫെബ്രുവരി", day("10/2/2024"), "മാർച്ച്‌", day("5/3/2024")), texts(page(list, "2024", 0)));
        assertEquals(Arrays.asList("ഫെബ്രുവരി", day("7/2/2025")), texts(page(list, "2025", 0)));
        leaves(list);
    }

    @Test
    public void aYearWithoutMarriageDaysSaysSo() throws Exception {
        Activity list = openFromHome("2");
        // With no marked day in the year, the page shows one single no-data text.
        assertEquals(Arrays.asList("വിവരങ്ങൾ ലഭ്യമല്ല"), texts(page(list, "2026", 0)));
        leaves(list);
    }

    @Test
    public void publicHolidaysAreTheFlaggedDays() throws Exception {
        Activity list = openFromHome("3");
        set("Holidays", "ശിവരാത്രി", "8/3/2024");
        set("Holidays", "വിഷു", "14/4/2024");
        set("Holidays", "ഈസ്റ്റർ", "31/3/2024");
        set("Holiday_Flag", "1", "8/3/2024", "14/4/2024");

        List<String> shown = texts(page(list, "2024", 0));
        assertTrue(shown.containsAll(Arrays.asList("മാർച്ച്‌", day("8/3/2024") + "   ശിവരാത്രി", "ഏപ്രിൽ", day("14/4/2024") + "   വിഷു")));
        assertTrue(shown.indexOf("ഏപ്രിൽ") > shown.indexOf(day("8/3/2024") + "   ശിവരാത്രി"));
        assertTrue(!shown.contains(day("31/3/2024") + "   ഈസ്റ്റർ"));
        leaves(list);
    }

    @Test
    public void eachFestivalItemListsItsOwnColumn() throws Exception {
        set("hindu_festivals", "വിഷു", "14/4/2021");
        set("hindu_festivals", "ഓണം", "21/8/2021");
        set("muslim_festivals", "ബക്രീദ്", "21/7/2021");
        set("christian_festivals", "ദുഃഖവെള്ളി", "2/4/2021");
        // Each row holds the menu item, the expected toolbar title, then the expected page texts.
        // 25/12/2021 is never set here, so it comes from the shipped database.
        String[][] expected = {
                {"4", "ഹിന്ദു ഉത്സവങ്ങൾ", "ഏപ്രിൽ", day("14/4/2021") + "   വിഷു", "ഓഗസ്റ്റ്", day("21/8/2021") + "   ഓണം"},
                {"5", "മുസ്ലിം ഉത്സവങ്ങൾ", "ജൂലൈ", day("21/7/2021") + "   ബക്രീദ്"},
                {"9", "ക്രിസ്ത്യൻ ഉത്സവങ്ങൾ", "ഏപ്രിൽ", day("2/4/2021") + "   ദുഃഖവെള്ളി", "ഡിസംബർ", day("25/12/2021") + "   ക്രിസ്മസ്"}};
        for (String[] item : expected) {
            Activity list = openFromHome(item[0]);
            assertEquals(item[1], ((Toolbar) list.findViewById(R.id.app_bar)).getTitle().toString());
            // The year spinner begins at 2020 for each festival list.
            assertEquals("2020", ((Spinner) list.findViewById(R.id.spin_year)).getItemAtPosition(0));
            assertEquals(Arrays.asList(item).subList(2, item.length), texts(page(list, "2021", 0)));
            leaves(list);
        }
    }

    @Test
    public void celebrationsShowEachFastingKindPerMonth() throws Exception {
        Activity list = openFromHome("11");
        set("Viratha_day", "കറുത്തവാവ്", "11/1/2024");
        set("Viratha_day", "വെളുത്തവാവ്,ഷഷ്ഠി", "25/1/2024");
        set("Viratha_day", "ഏകാദശി", "6/2/2024");
        set("Viratha_day", "പ്രദോഷം", "7/2/2024");
        set("Thithi", "ഏകാദശി", "20/1/2024", "10/1/2019");
        set("importan_days", "പ്രദോഷം", "12/1/2019");

        View january = page(list, "2024", 0);
        // On this layout each kind of day has its own text view. A row naming two kinds, such as
        // 25/1/2024, appears under both txt2 and txt91.
        assertEquals(day("11/1/2024"), text(january, R.id.txt1));
        assertEquals(day("25/1/2024"), text(january, R.id.txt2));
        // Empty because from 2020 on the days come from Viratha_day. The Thithi row set for
        // 20/1/2024 is ignored for that year.
        assertEquals("", text(january, R.id.txt5));
        assertEquals(day("25/1/2024"), text(january, R.id.txt91));
        View february = page(list, "2024", 1);
        assertEquals(day("6/2/2024"), text(february, R.id.txt5));
        assertEquals(day("7/2/2024"), text(february, R.id.txt9));
        // Before 2020 the days come from Thithi, pradosham from importan_days.
        View old = page(list, "2019", 0);
        assertEquals(day("10/1/2019"), text(old, R.id.txt5));
        assertEquals(day("12/1/2019"), text(old, R.id.txt9));
        // The last view is hidden for the years read from Thithi.
        assertEquals(View.GONE, old.findViewById(R.id.last_view).getVisibility());
        leaves(list);
    }

    @Test
    public void ashtamiNavamiDashamiDaysPerMonth() throws Exception {
        Activity list = openFromHome("12");
        set("Viratha_day", "അഷ്ടമി", "17/1/2024", "16/2/2024");
        set("Viratha_day", "നവമി", "18/1/2024");
        set("Viratha_day", "ദശമി", "19/1/2024");
        set("Thithi", "അഷ്ടമി", "3/1/2024", "5/1/2020");

        View january = page(list, "2024", 0);
        assertEquals(day("17/1/2024"), text(january, R.id.txt1));
        assertEquals(day("18/1/2024"), text(january, R.id.txt2));
        assertEquals(day("19/1/2024"), text(january, R.id.txt5));
        // Page index 1 is February.
        assertEquals(day("16/2/2024"), text(page(list, "2024", 1), R.id.txt1));
        // Before 2021 the days come from Thithi.
        assertEquals(day("5/1/2020"), text(page(list, "2020", 0), R.id.txt1));
        leaves(list);
    }

    /**
     * The home screen, started once per test; on its first run it puts the shipped database in
     * place, and the test's rows are written after that.
     */
    private Main_open home() throws Exception {
        // Started lazily so that set() and day() called before openFromHome() still find the
        // database ready.
        if (home == null) {
            home = Robolectric.buildActivity(Main_open.class).setup().get();
            Main_openHomeTest.idleUntil(() -> new PrefsHelper().getInt(context, "DB_MOVE_YES") == 1);
            // Opened only after the flag is set, so writes go to the copied file the screens read.
            db = SQLiteDatabase.openDatabase(context.getDatabasePath("calendar.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        }
        return home;
    }

    /** Taps the home menu item and starts the screen it asks for, with the prefs it wrote. */
    private Activity openFromHome(String item) throws Exception {
        home().onMenuItemClick(item, "0");
        Intent started = shadowOf(home).getNextStartedActivity();
        // The screen class comes from the started intent, so each test follows whichever activity
        // the menu item opens.
        Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        Activity list = Robolectric.buildActivity(type, started).setup().get();
        // Runs the work the new screen posted during setup before it is inspected.
        ShadowLooper.idleMainLooper();
        return list;
    }

    /** Sets the column of the rows of the given dates, in the database the screens read. */
    private void set(String column, String value, String... dates) throws Exception {
        home();
        for (String date : dates) {
            // The value and date are bound, but the column name is spliced into the SQL and must
            // be a real column. A date with no matching row updates nothing, without an error.
            db.execSQL("update main_table set " + column + " = ? where date = ?", new Object[]{value, date});
        }
    }

    /** "day weekday" of a date, as the lists write it. */
    private String day(String date) throws Exception {
        home();
        // SQLite's || joins the columns into the same text as the lists. A date missing from
        // main_table leaves the cursor empty, and getString then throws.
        Cursor cursor = db.rawQuery("select day || ' ' || weekday from main_table where date = ?", new String[]{date});
        cursor.moveToFirst();
        String line = cursor.getString(0);
        cursor.close();
        return line;
    }

    /** Chooses the year in the spinner and answers the view of page (month) i. */
    private static View page(Activity list, String year, int i) {
        Spinner spinner = list.findViewById(R.id.spin_year);
        // If the year is not in the spinner, the selection is left unchanged.
        for (int k = 0; k < spinner.getCount(); k++) {
            if (spinner.getItemAtPosition(k).equals(year)) {
                spinner.setSelection(k);
            }
        }
        ShadowLooper.idleMainLooper();
        ViewPager pager = list.findViewById(R.id.viewpager);
        // A pager laid out with zero height would show nothing, so this fails early with a clear
        // message.
        assertTrue("the pages have no room", pager.getHeight() > 0);
        pager.setCurrentItem(i);
        ShadowLooper.idleMainLooper();
        // Answers the fragment the adapter holds for position i, and from it that month's view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    /** The shown texts of a list page, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and all their children are left out, so only what the user sees is
        // compared.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void leaves(Activity list) {
        // Back on a list screen must finish it rather than open another screen.
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }
}
