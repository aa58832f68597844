/*
 * Checks the month view, the day view and the colour picker under Robolectric, starting them the
 * way the home screen and daily notifications do. startMonthFromHome clears the prefs that carry
 * an earlier day tap or year, then starts Temp_month_1. page reads the fragment shown by the
 * static pager each activity exposes. Tests seed main_table in the calendar database, then follow
 * each tap by building the next activity from the intent it started. text is shared with
 * DailyNotificationsTest to read a TextView by id.
 */
package brinoria.malayalam.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.calendar.CalendarUtils;
import app.calendar.DatabaseCopier;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;

/** The month view, the day view and the colour picker, reached as the home screen and notifications reach them. */
@RunWith(RobolectricTestRunner.class)
public class MonthDayColourTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final PrefsHelper prefs = new PrefsHelper();

    /** The home screen's Monthly item (menu id 1, drawer tag "2"). */
    private ActivityController<Temp_month_1> startMonthFromHome() {
        prefs.putInt(context, "adss_val", 0);
        prefs.putString(context, "click_date1", "");
        prefs.putString(context, "click_year", "");
        return Robolectric.buildActivity(Temp_month_1.class).setup();
    }

    private static View page(ViewPager pager) {
        // The 50 ms idle lets the pager attach its fragments before the current item's fragment
        // and view are fetched.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String texts(View view) {
        // A TextView ends the recursion, and each text gets its own line so a caller can search
        // one cell's text within a whole page. Other leaf views add nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof check sits in the loop condition, so a plain View ends without any
        // iteration.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void monthMarksAHolidayAndATapOpensThatDayWhichPagesOn() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK counts Sunday as 1, so minus one gives the first day's column, 0 to 6, in a
        // Sunday-first grid.
        int firstColumn = day.get(Calendar.DAY_OF_WEEK) - 1;
        day.set(Calendar.DAY_OF_MONTH, 2);
        // Day 2 is used unless it falls on a Sunday, in which case day 3 is used; both stay in the
        // current month.
        if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            day.add(Calendar.DATE, 1);
        }
        String date = day.get(Calendar.DAY_OF_MONTH) + "/" + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.YEAR);
        new DbHelper(context).close();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(DatabaseCopier.DB_NAME).getPath(), null, 0);
        // Holiday_Flag '1' together with a Holidays text marks the seeded day as a holiday.
        db.execSQL("update main_table set Holidays = ?, Holiday_Flag = '1' where date = ?", new Object[]{"Test holiday", date});
        // The kalangal row matching that day's weekday and year gives the ragu value the day view
        // must show.
        Cursor kalam = db.rawQuery("select k.ragu from kalangal k, main_table m where m.date = ? and k.weekday = m.weekday and k.year = m.year", new String[]{date});
        kalam.moveToFirst();
        String ragu = kalam.getString(0);
        kalam.close();
        db.close();

        Temp_month_1 month = startMonthFromHome().get();
        // First run: the overlay and the intro, once.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        View page = page(Temp_month_1.pager);
        assertEquals(CalendarUtils.getMonthName(day.get(Calendar.MONTH)) + " - " + day.get(Calendar.YEAR), text(page, R.id.engg_txt));
        // The month page lists the day number, three spaces and the holiday text.
        assertTrue(texts(page.findViewById(R.id.main_lay)).contains(day.get(Calendar.DAY_OF_MONTH) + "   Test holiday"));

        GridView grid = page.findViewById(R.id.gridView1);
        int position = 0;
        // Grid items are date keys; the loop walks to the seeded date's cell, and an index past
        // the end throws if the date is absent.
        while (!grid.getAdapter().getItem(position).equals(date)) {
            position++;
        }
        // Sunday first: the day sits under its weekday.
        assertEquals(firstColumn + day.get(Calendar.DAY_OF_MONTH) - 1, position);
        View cell = grid.getAdapter().getView(position, null, grid);
        assertEquals(Color.RED, ((TextView) cell.findViewById(R.id.date_txt)).getCurrentTextColor());
        // performItemClick runs the grid's item listener as a tap would.
        grid.performItemClick(cell, position, position);

        Intent opened = shadowOf(month).getNextStartedActivity();
        assertEquals(Temp_date_2.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(Temp_date_2.class, opened).setup();
        View dayPage = page(Temp_date_2.viewPager);
        // The day view pads day and month to two digits, unlike the d/m/yyyy database key.
        assertEquals(String.format("%02d-%02d-%d", day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR)), text(dayPage, R.id.eng_date));
        assertEquals(View.VISIBLE, dayPage.findViewById(R.id.leave_txt).getVisibility());
        assertTrue(text(dayPage, R.id.fes_txt).contains("Test holiday"));
        assertEquals(ragu, text(dayPage, R.id.ragu_txt));
        // Opened over the month view: no Month button.
        assertEquals(View.GONE, dayPage.findViewById(R.id.month_but).getVisibility());

        // nxt_but moves the pager one day forward, and the new page must show the following date.
        dayPage.findViewById(R.id.nxt_but).performClick();
        day.add(Calendar.DATE, 1);
        assertEquals(String.format("%02d-%02d-%d", day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR)), text(page(Temp_date_2.viewPager), R.id.eng_date));

        startMonthFromHome();
        // A second start leaves the count at 2, so the overlay and intro do not show again.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void dailyNotificationAfterAMonthTapShowsTheMonthButtonWhichOpensThatMonth() {
        // Left over from an earlier tap in the month view.
        prefs.putInt(context, "month_click", 1);
        // The extras match what the daily notification builds, with the unpadded d/m/yyyy key as
        // the title.
        Intent intent = new Intent(context, Temp_date_2.class).putExtra("type", "dn").putExtra("title", "5/3/2024");
        Temp_date_2 dayView = Robolectric.buildActivity(Temp_date_2.class, intent).setup().get();
        View page = page(Temp_date_2.viewPager);
        assertEquals("05-03-2024", text(page, R.id.eng_date));
        // Even with month_click left at 1, the "dn" entry is expected to show the Month button.
        assertEquals(View.VISIBLE, page.findViewById(R.id.month_but).getVisibility());

        page.findViewById(R.id.month_but).performClick();
        Intent opened = shadowOf(dayView).getNextStartedActivity();
        assertEquals(Temp_month_1.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(Temp_month_1.class, opened).setup();
        // getMonthName takes a zero-based month, so 2 matches the 3 in the title.
        assertEquals(CalendarUtils.getMonthName(2) + " - 2024", text(page(Temp_month_1.pager), R.id.engg_txt));
    }

    @Test
    public void savedColourColoursTheMonthBar() {
        ActivityController<Temp_month_1> month = startMonthFromHome();
        // color_but on the month page starts color_Activity.
        page(Temp_month_1.pager).findViewById(R.id.color_but).performClick();
        Intent opened = shadowOf(month.get()).getNextStartedActivity();

        color_Activity picker = Robolectric.buildActivity(color_Activity.class, opened).setup().get();
        // but_3 selects the colour that save stores as "#0089D0" under color_codee.
        picker.findViewById(R.id.but_3).performClick();
        picker.findViewById(R.id.save_but).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("#0089D0", prefs.getString(context, "color_codee"));

        // After a pause and resume, the month bar is expected to show the saved colour.
        month.pause().resume();
        View bar = page(Temp_month_1.pager).findViewById(R.id.app_bar);
        assertEquals(Color.parseColor("#0089D0"), ((ColorDrawable) bar.getBackground()).getColor());
    }
}
