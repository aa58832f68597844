/*
 * Exercises the home activity Main_open end to end under Robolectric: the first-run database copy,
 * the menu grid, the drawer, the header badges, settings, feedback and leaving with Back. Most
 * tests begin with launch, which starts the activity with the package's launcher intent and uses
 * idleUntil to wait until no progress dialog is showing. Helpers read results back from shadows:
 * shownWith finds a visible dialog by a view it contains, and started reports the next started
 * activity's class or action. settle runs the drawer animation to rest, and back sends a Back
 * key-down event. PrefsHelper keys and rows in the calendar and myDB databases are set before
 * launch to steer which dialogs and badges appear.
 */
package brinoria.malayalam.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.calendar.CalendarUtils;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;
import app.resources.CommonUtils;

/**
 * The home screen as a user meets it: first start, the menu grid, the drawer, the header buttons,
 * settings, feedback, update/review on a later launch, and leaving with Back.
 */
@RunWith(RobolectricTestRunner.class)
public class Main_openHomeTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final PrefsHelper prefs = new PrefsHelper();

    /** Idles the main looper until done holds, for at most 15 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 600 rounds of 25 ms give the 15 s cap. The real sleep lets background threads advance,
        // and idleMainLooper runs whatever they post back to the main thread.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // The last check turns a timeout into a test failure, so the caller never continues on a
        // condition that did not hold.
        assertTrue(done.getAsBoolean());
    }

    private static boolean progressShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs stay in ShadowDialog's list, so only a ProgressDialog that is
            // still showing counts.
            if (d instanceof ProgressDialog && d.isShowing()) return true;
        }
        return false;
    }

    /** Starts the launcher and waits for a first-run database copy to end. */
    private ActivityController<Main_open> launch() throws InterruptedException {
        // The launcher intent is the one the system sends on an icon tap; setup drives the
        // activity through create, start and resume.
        ActivityController<Main_open> home = Robolectric.buildActivity(Main_open.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
        // Waiting for the copy's progress dialog to close means the database is ready before the
        // assertions read it; if none shows, the wait ends at once.
        idleUntil(() -> !progressShowing());
        return home;
    }

    private Dialog shownWith(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs are told apart by a view id from their layout. The first showing match wins,
            // and the method returns null when none matches.
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    private static String started(Main_open home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        // Explicit intents report their component class, and implicit ones, such as the chooser or
        // the date settings, report their action. getNextStartedActivity removes the intent from
        // the queue, so each call sees the next one.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    private static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms give the drawer's scroller about a second of frames. computeScroll is
        // driven by hand because nothing draws in the test.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private static void back(Main_open home) {
        // Only ACTION_DOWN is sent, through onKeyDown. The looper is drained so toasts and dialogs
        // queued by the handler appear before the caller checks.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    private void offline() {
        // A null active network is the state the app is expected to treat as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void firstStartSetsBothAlarmsAsksPolicyShowsOpenLayoutAndTicks() throws Exception {
        // Robolectric builds the application class named in the manifest, so this checks that
        // App_analytics is the one registered.
        assertTrue(context instanceof App_analytics);
        Main_open home = launch().get();

        // The first run copies the database, then shows today's row from it.
        assertEquals(1, prefs.getInt(context, "DB_MOVE_YES"));
        Calendar today = Calendar.getInstance();
        DbHelper db = new DbHelper(context);
        // The query uses the same unpadded d/m/yyyy key main_table uses. Columns 0 to 2 are
        // weekday, malayalam_month and malayalam_day.
        Cursor row = db.query("select weekday, malayalam_month, malayalam_day from main_table where date = ?",
                today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.YEAR));
        assertTrue(row.moveToFirst());
        // date_txt uses zero-padded dd-MM-yyyy, unlike the database key. tam_date joins month and
        // day with " - " and puts the weekday on a second line.
        assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date()),
                ((TextView) home.findViewById(R.id.date_txt)).getText().toString());
        assertEquals(row.getString(1) + " - " + row.getString(2) + "\n" + row.getString(0),
                ((TextView) home.findViewById(R.id.tam_date)).getText().toString());
        assertEquals(row.getString(0), ((TextView) home.findViewById(R.id.slide_day)).getText().toString());
        row.close();
        db.close();

        // Each trigger time is turned into an HHMM number, so 05:30 becomes 530 and 17:00 becomes
        // 1700. The list is sorted so the check does not depend on scheduling order.
        List<Integer> hours = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            hours.add(at.get(Calendar.HOUR_OF_DAY) * 100 + at.get(Calendar.MINUTE));
        }
        hours.sort(null);
        assertEquals("[530, 1700]", hours.toString());

        // The copy's progress, the policy dialog and the open layout; the open layout closes itself.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        // The policy dialog is the one holding btnok.
        assertNotNull(shownWith(R.id.btnok));
        // After three seconds of simulated time only one dialog is still showing: the open layout
        // has closed itself and the progress dialog is gone.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        // Accepting stores policy_dia_open as 1, the value the later-launch test presets to skip
        // this dialog.
        shownWith(R.id.btnok).findViewById(R.id.btnok).performClick();
        assertEquals(1, prefs.getInt(context, "policy_dia_open"));
        assertNull(shownWith(R.id.btnok));

        TextView hour = home.findViewById(R.id.time_txt);
        // The hour text is cleared first, so the check proves the TIME_TICK broadcast rewrote it
        // rather than the first layout pass.
        hour.setText("");
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        // The expected value is the 12-hour, zero-padded "hh" form.
        assertEquals(new java.text.SimpleDateFormat("hh").format(new java.util.Date()), hour.getText().toString());
    }

    @Test
    public void laterLaunchOfTheDayChecksUpdateAndReviewAndCarriesOn() throws Exception {
        // A first launch is run and torn down so the database copy and the first-run dialogs are
        // behind; the second launch is the one under test.
        launch().pause().stop().destroy();
        prefs.putInt(context, "policy_dia_open", 1);
        // 86400000 ms is one day. The L makes the product long, which matters once the day count
        // passes 24: 25 * 86400000 is 2,160,000,000, above the int maximum.
        prefs.putString(context, "review_time", "" + (System.currentTimeMillis() - 20 * 86400000L));
        // Clearing ShadowDialog's record leaves only dialogs from the second launch for the
        // empty-list check.
        ShadowDialog.reset();

        ActivityController<Main_open> home = launch();
        // The real-time sleep gives background work started by the launch time to post back before
        // the looper advances one second.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // No policy dialog and no open layout; the Play libraries report no update and no review.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals("", prefs.getString(context, "review_complete"));
        assertFalse(home.get().isFinishing());
        assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date()),
                ((TextView) home.get().findViewById(R.id.date_txt)).getText().toString());
    }

    @Test
    public void dateMissingFromTheDatabaseLeadsToDateSettings() throws Exception {
        // DbHelper is opened once so calendar.db exists, then today's row is deleted. DB_MOVE_neww
        // is written for this version, so the edited file is what the launch reads.
        new DbHelper(context).close();
        SQLiteDatabase calendar = SQLiteDatabase.openDatabase(context.getDatabasePath("calendar.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        calendar.delete("main_table", "date = ?", new String[]{CalendarUtils.getDateOffset(0)});
        calendar.close();
        prefs.putInt(context, "DB_MOVE_neww" + CalendarUtils.getVersionCode(context), 1);

        Main_open home = launch().get();
        // With no row for today, a dialog with btnSet appears. Clicking it is expected to open the
        // system date settings and finish the activity.
        shownWith(R.id.btnSet).findViewById(R.id.btnSet).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(android.provider.Settings.ACTION_DATE_SETTINGS, started(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void everyMenuItemOpensItsScreen() throws Exception {
        // The theme colour is saved before launch; the last check compares the app's and the
        // resources library's readers of it.
        prefs.putString(context, "color_codee", "#0089D0");
        Main_open home = launch().get();
        RecyclerView grid = home.findViewById(R.id.listt);
        // Online, the ad row sits at position 3 and takes no clicks.
        assertEquals(19, grid.getAdapter().getItemCount());
        assertEquals("Ads", home.menuItems.get(3).getTitle());

        // The array is indexed by menu id, not position. A null entry marks an item that starts no
        // activity directly: ids 6 to 8 fetch a link, 15 shows a store dialog and 16 shows the
        // feedback form.
        String[] screens = {"Temp_date_2", "Temp_month_1", "Main_others", "Main_others", "Main_others_1", "Main_others_1",
                null, null, null, "Main_others_1", "smarttoolslib.MainActivity", "Main_viratha", "Main_astami",
                "NotsList_Fragment", "Set_Fragment", null, null, Intent.ACTION_CHOOSER};
        List<String> seen = new ArrayList<>();
        for (int position = 0; position < home.menuItems.size(); position++) {
            if (position == 3) continue;
            // Scrolling, measuring and laying out at 320 by 3000 pixels makes the RecyclerView
            // bind a holder for this position. There is no window, and without it
            // findViewHolderForAdapterPosition could return null.
            grid.scrollToPosition(position);
            grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 320, 3000);
            // Past the ad row each position is one ahead of its id, so the id read from the item
            // indexes screens.
            int id = Integer.parseInt(home.menuItems.get(position).getId());
            seen.add("" + id);
            // Toasts and dialogs are reset for each item so the checks see only what this click
            // produced.
            ShadowToast.reset();
            ShadowDialog.reset();
            grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_layout).performClick();

            Intent intent = shadowOf(home).getNextStartedActivity();
            String next = intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
            if (screens[id] != null) {
                // endsWith lets short names match fully qualified class names, including the
                // smarttoolslib activity in another package.
                assertTrue(id + " " + next, next.endsWith(screens[id]));
                if (intent.getComponent() != null) {
                    // Each opened activity is also set up, so a crash while it is created fails
                    // this test.
                    Robolectric.buildActivity(Class.forName(next).asSubclass(android.app.Activity.class), intent).setup();
                }
            } else if (id >= 6 && id <= 8) {
                // The dynamic buttons fetch their link: a progress shows, and ends when the fetch fails.
                assertTrue(progressShowing());
                idleUntil(() -> !progressShowing());
                // Any intent queued by the failed fetch is drained so it is not taken for the next
                // item's screen.
                shadowOf(home).getNextStartedActivity();
            } else if (id == 15) {
                // button2 on the latest dialog is expected to open the store page for this
                // package.
                ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
                Intent store = shadowOf(home).getNextStartedActivity();
                assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
            } else {
                assertNotNull(shownWith(R.id.btnSend));
            }
            // Ids 2 to 13, except 10 and the link buttons 6 to 8, are expected to store their
            // malayalamLabels entry under fess_title on click.
            if (id >= 2 && id <= 13 && id != 10 && !(id >= 6 && id <= 8)) {
                assertEquals(home.malayalamLabels[id], prefs.getString(context, "fess_title"));
            }
        }
        // Seeing ids 0 to 17 in order confirms that no item was skipped and that the ad row shifts
        // later positions by one.
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17]", seen.toString());
        assertEquals(CalendarUtils.getThemeColor(context), CommonUtils.getThemeColor(context));

        // Offline the dynamic buttons only say so.
        offline();
        // The click handler is called directly with id "7", without the grid; offline, a toast is
        // the only expected result.
        home.onMenuItemClick("7", "7");
        assertEquals("Please connect the internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyDrawerEntryOpensItsScreenAndClosesTheDrawer() throws Exception {
        Main_open home = launch().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        List<View> entries = new ArrayList<>();
        // Drawer entries are the views that carry a tag, collected depth-first, so the tag order
        // follows layout order; the check after the loop pins that order.
        collectTagged(home.findViewById(R.id.navigation_drawer), entries);

        List<String> tags = new ArrayList<>();
        for (View entry : entries) {
            String tag = entry.getTag().toString();
            tags.add(tag);
            // Opening without animation puts the drawer open at once, so each click starts from an
            // open drawer.
            drawer.openDrawer(Gravity.START, false);
            ShadowDialog.reset();
            entry.performClick();
            settle(drawer);
            assertFalse(tag, drawer.isDrawerOpen(Gravity.START));

            String next = started(home);
            // Tags without a case need only close the drawer. Tags "7" and "9" show dialogs
            // instead of starting activities.
            switch (tag) {
                case "1": assertEquals(Temp_date_2.class.getName(), next); break;
                case "2": assertEquals(Temp_month_1.class.getName(), next); break;
                case "3": assertEquals(Noti_Mark.class.getName(), next); break;
                case "4": assertEquals(NotsList_Fragment.class.getName(), next); break;
                case "5": assertEquals(Set_Fragment.class.getName(), next); break;
                case "7": assertNotNull(shownWith(R.id.button2)); break;
                case "8": assertEquals(Intent.ACTION_CHOOSER, next); break;
                case "9": assertNotNull(shownWith(R.id.btnSend)); break;
                case "11": assertEquals(Main_policy.class.getName(), next); break;
            }
        }
        // Layout order puts tag 4 before tag 3.
        assertEquals("[1, 2, 4, 3, 5, 7, 8, 9, 11]", tags.toString());

        // The check reads back the last URL the WebView shadow recorded for webb once Main_policy
        // is set up.
        Main_policy policy = Robolectric.buildActivity(Main_policy.class).setup().get();
        assertEquals("https://www.calendar-app.example/privacy.php",
                shadowOf((WebView) policy.findViewById(R.id.webb)).getLastLoadedUrl());

        offline();
        ShadowToast.reset();
        // The last entry is tag 11, the policy screen. Offline it is expected to start nothing and
        // show a toast.
        entries.get(entries.size() - 1).performClick();
        assertNull(started(home));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    private static void collectTagged(View view, List<View> into) {
        // A tagged group is added and its children are still searched, so nested tagged views are
        // all collected, parent first.
        if (view.getTag() != null) into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTagged(((ViewGroup) view).getChildAt(i), into);
        }
    }

    @Test
    public void headerBadgesCountUnreadMessagesAndOpenRemindersAndButtonsOpenTheirScreens() throws Exception {
        ActivityController<Main_open> controller = launch();
        Main_open home = controller.get();
        TextView unread = home.findViewById(R.id.noti_text);
        TextView reminders = home.findViewById(R.id.alarm_text);
        // Both badges start hidden while there are no messages or reminders.
        assertEquals(View.GONE, unread.getVisibility());
        assertEquals(View.GONE, reminders.getVisibility());

        // Rows go straight into myDB's noti_cal and notes tables, which the badges count.
        SQLiteDatabase db = context.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        for (int i = 0; i < 4; i++) {
            // Four messages with the first one closed give an unread count of 3.
            db.execSQL("insert into noti_cal (title, message, isclose) values (?, ?, ?)", new Object[]{"t", "m", i == 0 ? 1 : 0});
        }
        for (int i = 0; i < 11; i++) {
            // Eleven notes with the first one not a reminder leave ten open reminders, which the
            // badge shows as "9+".
            db.execSQL("insert into notes (des, isremaind, isclose) values (?, ?, 0)", new Object[]{"n", i == 0 ? 0 : 1});
        }
        db.close();
        // The badges are expected to be recounted from the database when the activity resumes.
        controller.pause().resume();
        assertEquals("3", unread.getText().toString());
        assertEquals("9+", reminders.getText().toString());

        // The badge text views are clickable like their buttons. The two arrays pair by index to
        // give each view its expected screen.
        int[] buttons = {R.id.noti_but, R.id.noti_text, R.id.alarm_but, R.id.alarm_text, R.id.share_but, R.id.date_txt, R.id.tam_date};
        String[] screens = {Noti_Fragment.class.getName(), Noti_Fragment.class.getName(), NotsList_Fragment.class.getName(),
                NotsList_Fragment.class.getName(), Intent.ACTION_CHOOSER, Temp_date_2.class.getName(), Temp_date_2.class.getName()};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], started(home));
        }
        // Opening the day view from the header stores today's key under click_date1.
        assertEquals(CalendarUtils.getDateOffset(0), prefs.getString(context, "click_date1"));
    }

    @Test
    public void settingsSwitchesStoreTheirPrefsAndShowTheVersion() {
        Set_Fragment settings = Robolectric.buildActivity(Set_Fragment.class).setup().get();
        Switch push = settings.findViewById(R.id.notis_onoff);
        Switch daily = settings.findViewById(R.id.notid_onoff);
        // On a fresh install the push switch starts off.
        assertFalse(push.isChecked());

        // performClick toggles each Switch, and the prefs are read right after with no looper idle
        // in between.
        push.performClick();
        daily.performClick();
        assertTrue(prefs.getBoolean(context, "notiS_onoff"));
        assertTrue(prefs.getBoolean(context, "notiD_onoff"));
        daily.performClick();
        assertFalse(prefs.getBoolean(context, "notiD_onoff"));
        assertTrue(((TextView) settings.findViewById(R.id.verrsion_txt)).getText().toString()
                .endsWith(CalendarUtils.getVersionName(context)));

        // A second Set_Fragment reads the stored notiS_onoff and starts checked.
        assertTrue(Robolectric.buildActivity(Set_Fragment.class).setup().get().<Switch>findViewById(R.id.notis_onoff).isChecked());
    }

    @Test
    public void feedbackRefusesEmptyTextAndBadMailAndSendsText() throws Exception {
        Main_open home = launch().get();
        // Menu id 16 opens the feedback form directly.
        home.onMenuItemClick("16", "16");
        Dialog form = shownWith(R.id.btnSend);
        TextView text = form.findViewById(R.id.editText1);
        TextView mail = form.findViewById(R.id.mail_txt);

        // Empty text sets an error on the text field and shows no toast.
        form.findViewById(R.id.btnSend).performClick();
        assertNotNull(text.getError());
        assertNull(ShadowToast.getTextOfLatestToast());

        text.setText("Good calendar");
        // A mail with nothing after the @ is refused with a toast, and the form stays open.
        mail.setText("someone@");
        form.findViewById(R.id.btnSend).performClick();
        assertEquals("\u0d36\u0d30\u0d3f\u0d2f\u0d3e\u0d2f \u0d07\u0d2e\u0d46\u0d2f\u0d3f\u0d7d \u0d28\u0d7d\u0d15\u0d41\u0d15", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());

        // Posted (no server here: the post fails quietly) and thanked.
        mail.setText("reader@example.com");
        // With a valid mail the form is expected to thank the user by toast and close.
        form.findViewById(R.id.btnSend).performClick();
        assertEquals("\u0d38\u0d4d\u0d35\u0d40\u0d15\u0d30\u0d3f\u0d1a\u0d4d\u0d1a \u0d2b\u0d40\u0d21\u0d4d\u0d2c\u0d3e\u0d15\u0d4d\u0d15\u0d4d", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isShowing());
    }

    @Test
    public void feedbackTakesAMailWithALongTopLevelDomain() throws Exception {
        Main_open home = launch().get();
        home.onMenuItemClick("16", "16");
        Dialog form = shownWith(R.id.btnSend);
        ((TextView) form.findViewById(R.id.editText1)).setText("Good calendar");
        ((TextView) form.findViewById(R.id.mail_txt)).setText("reader@example.online");
        form.findViewById(R.id.btnSend).performClick();
        assertEquals("\u0d38\u0d4d\u0d35\u0d40\u0d15\u0d30\u0d3f\u0d1a\u0d4d\u0d1a \u0d2b\u0d40\u0d21\u0d4d\u0d2c\u0d3e\u0d15\u0d4d\u0d15\u0d4d", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isShowing());
    }

    @Test
    public void backClosesTheDrawerThenAsksThenExits() throws Exception {
        // The rate prompt is not due.
        prefs.putInt(context, "rate_show", 2);
        prefs.putString(context, "rate_date", "1/1/2999");
        Main_open home = launch().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);

        // With the drawer open, the first Back only closes it and shows no toast.
        back(home);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowToast.getTextOfLatestToast());

        // The second Back warns by toast and keeps the activity running.
        back(home);
        assertEquals("Press one more time to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        ShadowDialog.reset();
        // The third Back shows a dialog, and the activity finishes once 1.5 s of simulated time
        // pass.
        back(home);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(home.isFinishing());
    }

    @Test
    public void newUserLeavingIsAskedToRateThenForFeedbackThenExits() throws Exception {
        Main_open home = launch().get();
        // Nothing sets rate_show or rate_date here. With no drawer open, the first Back gives the
        // exit toast and the second shows the rate dialog holding icon_back.
        back(home);
        ShadowDialog.reset();
        back(home);

        // "No" to the rate prompt opens the feedback form; closing it leaves the app.
        shownWith(R.id.icon_back).findViewById(R.id.button1).performClick();
        Dialog form = shownWith(R.id.btnSend);
        // The form is dismissed instead of sent; 1.5 s later the activity is expected to finish.
        form.dismiss();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(home.isFinishing());
    }
}
