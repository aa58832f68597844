/*
 * Drives the daily notification alarms under Robolectric and checks what they post and what they
 * leave scheduled. setUp writes the per-version DB_MOVE_neww flag and opens DbHelper, so the
 * calendar database file exists before the tests open it by path. Each test then arms the alarms,
 * either through the home activity or directly through AlarmManager_morn.setAlarm. fire finds a
 * scheduled alarm by the receiver class its PendingIntent targets and triggers it. armed lists the
 * receivers still scheduled, so each test can check both the posted notifications and the
 * rescheduling. Dates are compared in the unpadded day/month/year form that key builds.
 */
package brinoria.malayalam.calendar;

import static brinoria.malayalam.calendar.MonthDayColourTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.CalendarUtils;
import app.calendar.DatabaseCopier;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;

/**
 * The daily calendar notifications: the home screen arms the 05:30 and 17:00 alarms, and each one
 * posts a day's summary from main_table when the setting is on, then keeps both alarms armed.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyNotificationsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final PrefsHelper prefs = new PrefsHelper();
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // The shadows wrap the same system services the app code uses, so alarms it sets and
        // notifications it posts are visible here.
        alarms = shadowOf((android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // The flag is written before any activity starts. Its key includes the version code, so it
        // is set for the build under test only.
        prefs.putInt(context, "DB_MOVE_neww" + CalendarUtils.getVersionCode(context), 1);
        new DbHelper(context).close();
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1, and no part is zero-padded. With offset 1 on the
     * last day of a month, add rolls into the next month, giving 1/<next month>/<year>.
     */
    private static String key(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
    }

    /** Fires the armed alarm of the given receiver as the system would. */
    private void fire(Class<?> receiver) {
        // Matches on the full class name saved in the alarm's PendingIntent; only the first
        // matching alarm fires, and the search stops there.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                alarms.fireAlarm(alarm);
                // Work the receiver posts to the main looper is drained before the caller checks
                // notifications or rescheduled alarms.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Failing here makes a test stop at the fire call when the receiver was never scheduled,
        // not later on a notification count.
        throw new AssertionError(receiver.getSimpleName() + " is not armed");
    }

    private List<String> armed() {
        List<String> names = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // getShortClassName drops the package prefix but keeps a leading dot, which is why
            // callers look for ".AlarmManager_morn" rather than the plain simple name.
            names.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getShortClassName());
        }
        return names;
    }

    @Test
    public void withTheSettingOnTheMorningAlarmPostsTodayAndTheEveningOneTomorrow() {
        // Today's row is edited in place so the summary has known text; the small view is expected
        // to join importan_days and Holidays with a comma and a space.
        SQLiteDatabase calendar = SQLiteDatabase.openDatabase(context.getDatabasePath(DatabaseCopier.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        calendar.execSQL("update main_table set importan_days = ?, Holidays = ? where date = ?",
                new Object[]{"\u0d2a\u0d4d\u0d30\u0d26\u0d4b\u0d37\u0d02", "Test day", key(0)});
        calendar.close();
        // notiD_onoff is the pref the settings screen's daily switch writes; with it true, the
        // morning alarm is expected to post.
        prefs.putBoolean(context, "notiD_onoff", true);
        Robolectric.buildActivity(Main_open.class).setup();
        // Starting the home activity alone is expected to schedule exactly two alarms.
        assertEquals(2, armed().size());

        fire(AlarmManager_morn.class);
        List<Notification> posted = notifications.getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        // The notification group carries the date key, and that is how the test tells today's
        // notification from tomorrow's.
        assertEquals(key(0), n.getGroup());
        // The tap intent must open the day view in "dn" mode with the date key as its title, the
        // same extras MonthDayColourTest builds by hand.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Temp_date_2.class.getName(), open.getComponent().getClassName());
        assertEquals("dn", open.getStringExtra("type"));
        assertEquals(key(0), open.getStringExtra("title"));
        // The RemoteViews are inflated into a throwaway parent so their TextViews can be read with
        // the shared text helper.
        View small = n.contentView.apply(context, new FrameLayout(context));
        assertEquals("" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH), text(small, R.id.day_txt));
        assertEquals("\u0d2a\u0d4d\u0d30\u0d26\u0d4b\u0d37\u0d02, Test day", text(small, R.id.msgg));
        View big = n.bigContentView.apply(context, new FrameLayout(context));
        // With the importan_days value written above, the big view is expected to show
        // pirathoosam_img and hide ekadasi_img.
        assertEquals(View.VISIBLE, big.findViewById(R.id.pirathoosam_img).getVisibility());
        assertEquals(View.GONE, big.findViewById(R.id.ekadasi_img).getVisibility());
        // Both alarms stay armed, the morning one again and the evening one for 17:00.
        assertTrue(armed().contains(".AlarmManager_morn"));
        assertTrue(armed().contains(".AlarmManager_eve"));

        // The evening alarm adds a second notification. The loop below accepts it in any position,
        // as long as one notification carries tomorrow's key as its group.
        fire(AlarmManager_eve.class);
        assertEquals(2, notifications.getAllNotifications().size());
        assertTrue(armed().contains(".AlarmManager_eve"));
        boolean tomorrow = false;
        for (Notification each : notifications.getAllNotifications()) {
            // The |= keeps tomorrow true once any notification matches, whatever order
            // getAllNotifications returns them in.
            tomorrow |= key(1).equals(each.getGroup());
        }
        assertTrue(tomorrow);
    }

    @Test
    public void withTheSettingOffNothingIsPostedButTheAlarmsStayArmed() {
        // Only the morning alarm is armed, by a direct setAlarm call, and notiD_onoff is never
        // set, so the pref is at its default. Firing must post nothing yet leave both receivers
        // scheduled.
        new AlarmManager_morn().setAlarm(context, "tomo");
        fire(AlarmManager_morn.class);

        assertEquals(0, notifications.getAllNotifications().size());
        assertTrue(armed().contains(".AlarmManager_morn"));
        assertTrue(armed().contains(".AlarmManager_eve"));
    }
}
