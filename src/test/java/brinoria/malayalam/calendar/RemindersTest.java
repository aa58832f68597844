/*
 * Tests reminder notes end to end. A note is a row in the notes table of myDB. The app's own
 * AlarmManager class both schedules the alarm and is the alarm's target: the alarm is an
 * RTC_WAKEUP alarm whose request code and alarm_id extra are the note's id, and firing it posts a
 * notification under that same id. setUp marks the database as already copied for this version and
 * creates the notes table, so screens and receivers find it. Helpers insert and read rows
 * directly, start activities, fill in the note screen through its own pickers, fire an alarm and
 * pull the intent behind a notification action. As the tests assert, isremaind is 1 while a
 * reminder is set, and isclose is 0 while open, 2 once fired and 1 when completed.
 */
package brinoria.malayalam.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.calendar.CalendarUtils;
import app.calendar.PrefsHelper;

/**
 * Notes with reminders as a user reaches them: saved from a day of the month view or from the
 * reminders list, fired as a notification, handled through its actions, restored after a reboot.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final PrefsHelper prefs = new PrefsHelper();
    /**
     * Shadow used to list, peek at and fire the scheduled alarms.
     */
    private ShadowAlarmManager alarms;
    /**
     * Shadow used to look up posted notifications by note id.
     */
    private ShadowNotificationManager notifications;
    /**
     * The myDB file the app's screens read; helpers write and query notes through it.
     */
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        alarms = shadowOf((android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // The home screen has put the calendar database in place for this version.
        prefs.putInt(context, "DB_MOVE_neww" + CalendarUtils.getVersionCode(context), 1);
        db = context.openOrCreateDatabase("myDB", 0, null);
        // date holds the d/M/yyyy key, time holds hour:minute, and day, month and year also hold
        // each part separately.
        db.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
    }

    private static Calendar day(int offset, int hour, int minute) {
        // Milliseconds keep the current clock value, which is why trigger times are compared in
        // whole seconds or minutes. day(1, 9, 30) is tomorrow at 9:30:00 plus those milliseconds.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    private static String key(Calendar c) {
        // No zero padding, and the month is made 1-based: the 5th of the third month gives "5/3/"
        // followed by the year.
        return c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
    }

    private long insert(String des, Calendar c, int isremaind, int isclose) {
        // time is hour:minute without padding, so 9:30 is written "9:30" and 10:00 is written
        // "10:0".
        db.execSQL("insert into notes (des,date,time,day,month,year,isremaind,isclose) values (?,?,?,?,?,?,?,?)",
                new Object[]{des, key(c), c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE), c.get(Calendar.DAY_OF_MONTH),
                        c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR), isremaind, isclose});
        // Right after the insert, max(id) is the new row's id, since ids autoincrement.
        Cursor cursor = db.rawQuery("select max(id) from notes", null);
        cursor.moveToFirst();
        long id = cursor.getLong(0);
        cursor.close();
        return id;
    }

    private String[] row(long id) {
        Cursor c = db.rawQuery("select des,time,isremaind,isclose from notes where id = ?", new String[]{"" + id});
        String[] r = null;
        // Returns null when the note is gone, which the delete tests assert.
        if (c.moveToFirst()) {
            r = new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3)};
        }
        c.close();
        return r;
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // A null intent becomes a plain explicit intent for the class.
        return Robolectric.buildActivity(cls, intent == null ? new Intent(context, cls) : intent).setup().get();
    }

    /** Types the text, ticks the reminder and picks the time through the screen's own picker. */
    private void fillIn(Activity screen, String text, int hour, int minute) {
        ((EditText) screen.findViewById(R.id.edit_notes)).setText(text);
        CheckBox remind = screen.findViewById(R.id.remaind);
        // The reminder checkbox must be visible; clicking it ticks the reminder.
        assertEquals(View.VISIBLE, remind.getVisibility());
        remind.performClick();
        screen.findViewById(R.id.time_txt).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is set on the screen's own picker and accepted with its positive button, as a
        // user would do it, then the looper is idled so the screen shows the result.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The note's alarm goes off as the system would deliver it; answers the posted notification. */
    private Notification ring(long id) {
        // Schedules for today at 10:00 under the note's id, whatever the note's own time, and
        // fires it at once, so this works for notes on any day.
        new AlarmManager().scheduleAlarm(context, day(0, 10, 0), (int) id);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        // Null if nothing was posted under that id.
        return notifications.getNotification((int) id);
    }

    private Intent action(Notification n, int index) {
        // Index 0 is Snooze, 1 is Edit and 2 is Complete, the order asserted below.
        return shadowOf(n.actions[index].actionIntent).getSavedIntent();
    }

    @Test
    public void aReminderSavedFromADayOfTheMonthViewIsScheduledAtItsTime() {
        Calendar when = day(1, 9, 30);
        prefs.putString(context, "notes_date", key(when));
        // The note screen learns its day from notes_date and its note from notes_id; "0" opens it
        // for a new note.
        prefs.putString(context, "notes_id", "0");
        Notes_Fragment screen = start(Notes_Fragment.class, null);
        fillIn(screen, "Doctor", 9, 30);
        screen.findViewById(R.id.save_but).performClick();

        // A successful save finishes the screen.
        assertTrue(screen.isFinishing());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(android.app.AlarmManager.RTC_WAKEUP, alarm.type);
        // Seconds are compared because day() keeps the current milliseconds.
        assertEquals(when.getTimeInMillis() / 1000, alarm.triggerAtTime / 1000);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmManager.class.getName(), fired.getComponent().getClassName());
        assertEquals("alarm_set", fired.getStringExtra("type"));
        long id = fired.getIntExtra("alarm_id", 0);
        // The alarm_id extra and the pending intent's request code both carry the note's id.
        assertEquals(id, shadowOf(alarm.operation).getRequestCode());
        assertEquals("Doctor", row(id)[0]);
        assertEquals("9:30", row(id)[1]);
        // isremaind is "1" for a note saved with a reminder.
        assertEquals("1", row(id)[2]);
    }

    @Test
    public void aReminderInThePastIsRefusedAndNothingIsSaved() {
        // Editing today's reminder that stands at 0:00 and saving it unchanged.
        long id = insert("Old", day(0, 0, 0), 1, 2);
        prefs.putString(context, "notes_date", key(day(0, 0, 0)));
        prefs.putString(context, "notes_id", "" + id);
        Notes_Fragment screen = start(Notes_Fragment.class, null);
        ((EditText) screen.findViewById(R.id.edit_notes)).setText("New");
        screen.findViewById(R.id.save_but).performClick();

        assertEquals("Set Reminder for Upcoming Time", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // No alarm was scheduled, and the unchanged text below shows nothing was written.
        assertNull(alarms.getNextScheduledAlarm());
        assertEquals("Old", row(id)[0]);
    }

    @Test
    public void theRemindersListOpensItsNotesAndAddsOneWithAReminder() {
        Calendar when = day(2, 18, 5);
        long id = insert("Bills", day(1, 10, 0), 1, 0);
        Main_open home = start(Main_open.class, null);
        // This menu call makes the home screen start the reminders list, which is then caught as
        // its next started activity.
        home.onMenuItemClick("13", "14");
        NotsList_Fragment list = start(NotsList_Fragment.class, shadowOf(home).getNextStartedActivity());
        ListView notes = list.findViewById(R.id.listView1);
        assertEquals(1, notes.getAdapter().getCount());
        // A click on position 0 with no view opens that note.
        notes.performItemClick(null, 0, 0);
        assertEquals(Notes_Fragment.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The opened note is handed over through notes_id.
        assertEquals("" + id, prefs.getString(context, "notes_id"));

        list.findViewById(R.id.fab).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        // The fab opens Notes_Fragment1, the add screen that also has a date picker.
        assertEquals(Notes_Fragment1.class.getName(), add.getComponent().getClassName());
        Notes_Fragment1 screen = start(Notes_Fragment1.class, add);
        fillIn(screen, "Rent", 18, 5);
        screen.findViewById(R.id.date_txt).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picks the day two ahead; DatePickerDialog takes the month 0-based, as Calendar gives it.
        picker.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.save_but).performClick();

        assertTrue(screen.isFinishing());
        // Besides the daily alarms the home screen arms, the note's own.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(AlarmManager.class.getName())) {
                assertEquals(when.getTimeInMillis() / 1000, alarm.triggerAtTime / 1000);
            }
        }
        // Of the three scheduled alarms, one is the note's; the other two come from the home
        // screen started above.
        assertEquals(3, alarms.getScheduledAlarms().size());
        // A fresh list now shows both Bills and Rent.
        assertEquals(2, ((ListView) start(NotsList_Fragment.class, null).findViewById(R.id.listView1)).getAdapter().getCount());
    }

    @Test
    public void theRemindersListIsInDateOrderWithinAYear() {
        Calendar march = day(0, 8, 0);
        // set(year, month, day) leaves the 8:00 time from day() in place.
        march.set(2030, Calendar.MARCH, 5);
        Calendar january = day(0, 8, 0);
        january.set(2030, Calendar.JANUARY, 10);
        insert("March", march, 0, 0);
        insert("January", january, 0, 0);
        ListView notes = start(NotsList_Fragment.class, null).findViewById(R.id.listView1);
        // January comes first although it was inserted second, so the list is sorted by date, not
        // by insert id.
        assertEquals("January", notes.getAdapter().getItem(0));
        assertEquals("March", notes.getAdapter().getItem(1));
    }

    @Test
    public void aFiredReminderPostsItsNoteWithThreeActions() {
        long id = insert("Call home", day(0, 10, 0), 1, 0);
        Notification n = ring(id);

        // Firing marks the note with isclose 2.
        assertEquals("2", row(id)[3]);
        assertEquals("Call home", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(3, n.actions.length);
        assertEquals("Snooze", n.actions[0].title);
        assertEquals("Edit", n.actions[1].title);
        assertEquals("Complete", n.actions[2].title);
        // The actions' icons are given by number; each must be one of the app's drawables.
        for (Notification.Action action : n.actions) {
            // getResourceTypeName throws for an id that is not a resource, so this fails if any
            // icon number is not one of the app's drawables.
            assertEquals("drawable", context.getResources().getResourceTypeName(action.getIcon().getResId()));
        }
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Temp_date_2.class.getName(), open.getComponent().getClassName());
        assertEquals("alm", open.getStringExtra("type"));
        // The tap opens Temp_date_2 with type "alm" and the note's id.
        assertEquals(id, open.getIntExtra("alarm_id", 0));
    }

    @Test
    public void snoozeMovesTheReminderAndItsAlarm() {
        long id = insert("Call home", day(0, 10, 0), 1, 0);
        Snooze_Activity snooze = start(Snooze_Activity.class, action(ring(id), 0));
        // but_3 moves the stored time from "10:0" to "10:15", which is 15 minutes later.
        snooze.findViewById(R.id.but_3).performClick();
        snooze.findViewById(R.id.save_but).performClick();

        assertEquals("10:15", row(id)[1]);
        // The snooze counts from the stored time and keeps the seconds of the moment it is saved.
        assertEquals(day(0, 10, 15).getTimeInMillis() / 60000, alarms.peekNextScheduledAlarm().triggerAtTime / 60000);
        assertEquals(id, shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getIntExtra("alarm_id", 0));
        // The snoozed notification is removed.
        assertNull(notifications.getNotification((int) id));
    }

    @Test
    public void editOpensTheNoteAndCompleteClosesIt() {
        long id = insert("Call home", day(0, 10, 0), 1, 0);
        Edit_Activity edit = start(Edit_Activity.class, action(ring(id), 1));
        // Edit forwards to the note screen after setting notes_id and notes_date to the note's id
        // and day.
        assertEquals(Notes_Fragment.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertEquals("" + id, prefs.getString(context, "notes_id"));
        assertEquals(key(day(0, 0, 0)), prefs.getString(context, "notes_date"));
        assertNull(notifications.getNotification((int) id));

        // The alarm rings again for Complete because Edit removed the notification.
        start(Complete_Activity.class, action(ring(id), 2));
        assertEquals("0", row(id)[2]);
        // Complete clears the reminder, setting isremaind to 0, and marks the note done, setting
        // isclose to 1.
        assertEquals("1", row(id)[3]);
        assertNull(notifications.getNotification((int) id));
    }

    @Test
    public void theNotesOfADayListOnlyThatDayAndAddAnother() {
        insert("Other day", day(3, 8, 0), 0, 0);
        insert("Market", day(1, 8, 0), 0, 0);
        prefs.putString(context, "notes_date", key(day(1, 0, 0)));
        Notes_List list = start(Notes_List.class, null);
        ListView notes = list.findViewById(R.id.list);
        // Only tomorrow's Market is listed; the note three days ahead is left out.
        assertEquals(1, notes.getAdapter().getCount());
        assertEquals("Market", notes.getAdapter().getItem(0));

        list.findViewById(R.id.add_new).performClick();
        assertEquals(Notes_Fragment.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // add_new opens the note screen with notes_id "0", a new note on the same day.
        assertEquals("0", prefs.getString(context, "notes_id"));
        assertEquals(key(day(1, 0, 0)), prefs.getString(context, "notes_date"));
    }

    @Test
    public void anOpenedReminderIsEditedAndRescheduledUnderItsIdThenDeleted() {
        long id = insert("Call home", day(1, 10, 0), 1, 0);
        start(Edit_Activity.class, action(ring(id), 1));
        // Built without an intent, the note screen reads the notes_id and notes_date that the Edit
        // action set.
        Notes_Fragment screen = start(Notes_Fragment.class, null);
        assertTrue(((CheckBox) screen.findViewById(R.id.remaind)).isChecked());
        ((EditText) screen.findViewById(R.id.edit_notes)).setText("Call mother");
        screen.findViewById(R.id.save_but).performClick();
        assertEquals("Call mother", row(id)[0]);
        // Saving reopens the note: isclose goes back to 0 from the 2 the ring set.
        assertEquals("0", row(id)[3]);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm is set again at the stored time, tomorrow at 10:00, under the note's id.
        assertEquals(day(1, 10, 0).getTimeInMillis() / 1000, alarm.triggerAtTime / 1000);
        assertEquals(id, shadowOf(alarm.operation).getSavedIntent().getIntExtra("alarm_id", 0));

        // Fires again so a notification is up when the note is deleted.
        ring(id);
        // Set again for tomorrow, so an alarm is pending when the note is deleted.
        new AlarmManager().scheduleAlarm(context, day(1, 10, 0), (int) id);
        screen = start(Notes_Fragment.class, null);
        // One delete removes the row, the notification and the pending alarm.
        screen.findViewById(R.id.del_but).performClick();
        assertNull(row(id));
        assertNull(notifications.getNotification((int) id));
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void theNoteOpenedFromTheDayViewCanBeDeleted() {
        long id = insert("Call home", day(0, 10, 0), 1, 0);
        ring(id);
        new AlarmManager().scheduleAlarm(context, day(1, 10, 0), (int) id);
        // The alarm_id extra names the note to show.
        NotesView_Activity view = start(NotesView_Activity.class, new Intent(context, NotesView_Activity.class).putExtra("alarm_id", (int) id));
        assertEquals("Call home", ((android.widget.TextView) view.findViewById(R.id.notess)).getText().toString());
        // The stored "10:0" is shown as "10 : 00 AM".
        assertEquals("10 : 00 AM", ((android.widget.TextView) view.findViewById(R.id.time)).getText().toString());
        view.findViewById(R.id.del_but).performClick();
        // The delete button starts Delete_Activity; once that activity has run, the row,
        // notification and alarm are gone.
        start(Delete_Activity.class, shadowOf(view).getNextStartedActivity());
        assertNull(row(id));
        assertNull(notifications.getNotification((int) id));
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void aReminderFiringBeforeTheDatabaseIsCopiedIsPostedAfterTheCopy() throws Exception {
        String copied = "DB_MOVE_neww" + CalendarUtils.getVersionCode(context);
        // Flag 0 marks the database as not yet copied for this version.
        prefs.putInt(context, copied, 0);
        long id = insert("Call home", day(0, 10, 0), 1, 0);
        new AlarmManager().scheduleAlarm(context, day(0, 10, 0), (int) id);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Waits until the notification appears after the copy.
        Main_openHomeTest.idleUntil(() -> notifications.getNotification((int) id) != null);
        // The copy has set the flag to 1.
        assertEquals(1, prefs.getInt(context, copied));
        assertEquals(3, notifications.getNotification((int) id).actions.length);
    }

    @Test
    public void afterARebootOnlyOpenRemindersStillToComeAreScheduledAgain() {
        long open = insert("Open", day(1, 8, 0), 1, 0);
        insert("Past", day(-1, 8, 0), 1, 0);
        // Past is already behind, and Fired has isclose 2.
        insert("Fired", day(1, 9, 0), 1, 2);
        // Sends the boot broadcast and idles so the receivers run.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();

        // The daily receivers re-arm their own alarms; of the notes only the open future one.
        List<String> armed = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Each alarm is recorded as its short class name plus alarm_id, which reads 0 for the
            // daily receivers' intents that carry none.
            armed.add(intent.getComponent().getShortClassName() + " " + intent.getIntExtra("alarm_id", 0));
            if (intent.getComponent().getClassName().equals(AlarmManager.class.getName())) {
                assertEquals(day(1, 8, 0).getTimeInMillis() / 1000, alarm.triggerAtTime / 1000);
            }
        }
        // Sorting makes the check independent of the order the alarms were set in.
        Collections.sort(armed);
        // Only Open gets its alarm back; Past and Fired get none.
        assertEquals(Arrays.asList(".AlarmManager " + open, ".AlarmManager_eve 0", ".AlarmManager_morn 0"), armed);
        // Rescheduling after the reboot posts no notification.
        assertEquals(0, notifications.size());
    }
}
