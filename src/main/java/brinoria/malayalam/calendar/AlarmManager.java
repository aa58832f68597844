/*
 * Handles note reminders as a BroadcastReceiver. scheduleAlarm books an exact wake-up broadcast
 * back to this receiver that carries the note id and type "alarm_set", with the note id as request
 * code; cancelAlarm rebuilds the same PendingIntent to drop it. For ordinary broadcasts, onReceive
 * reads the id and type extras and acts on the "notes" table. It marks a note fired and notifies,
 * opens Snooze_Activity, marks it complete, or deletes it. If the bundled database has not yet
 * been copied for this app version, runBackgroundUpdate copies it first and then does the same
 * work on the caller's looper. After BOOT_COMPLETED, every open note whose time is still ahead is
 * booked again.
 */
package brinoria.malayalam.calendar;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;

import java.util.Calendar;
import java.util.Objects;

import app.calendar.CalendarUtils;
import app.calendar.DatabaseCopier;
import app.calendar.NotificationHelper;
import app.calendar.PrefsHelper;

/**
 * The instance fields are filled by onReceive and read later by the handler in
 * runBackgroundUpdate, so they must be set before it is called.
 */
public class AlarmManager extends BroadcastReceiver {
    private NotificationHelper notifications;
    SQLiteDatabase database;
    /**
     * Static and replaced on every onReceive; the copy thread reads it, so it is null until a
     * broadcast has been received.
     */
    private static PrefsHelper preferences;
    int alarmId;
    Context context;
    String type;

    // Copies the database on a worker thread, then handles the pending alarm on the calling looper.
    public void runBackgroundUpdate() {
        // requireNonNull throws NullPointerException if the calling thread has no Looper; the
        // handler then runs its work on that thread.
        Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
            @Override
            public void handleMessage(Message msg) {
                onPostExecute();
            }

            private void onPostExecute() {
                System.out.println("onPostExecute");
                if (context != null) {


                    // The dispatch is the same as the one in onReceive; keep the two in step when
                    // a type is added or changed.
                    if (type.equals("alarm_set")) {


                        Cursor cc = database.rawQuery("select id,des  from notes where id = '" + alarmId + "'", null);
                        System.out.println("Reaminderr  " + cc.getCount());

                        if (cc.getCount() != 0) {
                            cc.moveToFirst();
                            // isclose '2' marks a fired reminder; the boot branch selects only
                            // isclose '0', so fired notes are not booked again.
                            database.execSQL("update notes set isclose='2' where id = '" + cc.getInt(0) + "'");
                            notifications.showAlarmNotification(cc.getString(1),cc.getInt(0));

                        }

                    } else if (type.equals("Snooze")) {

                        Intent dialogIntent = new Intent(context, Snooze_Activity.class);
                        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        dialogIntent.putExtra("alarm_id", alarmId);
                        // The activity gets the same note id, with type set to "complete".
                        dialogIntent.putExtra("type", "complete");
                        context.startActivity(dialogIntent);
                    } else if (type.equals("complete")) {
                        database.execSQL("update notes set isclose='1' where id = '" + alarmId + "'");
                        CalendarUtils.showCenteredToast(context, "Notes Complete");


                    } else if (type.equals("delete")) {
                        database.execSQL("delete from notes where id = '" + alarmId + "'");
                        CalendarUtils.showCenteredToast(context, "Notes delete");

                    }
                }
            }
        };

        new Thread() {
            @Override
            public void run() {
                try {

                    System.out.println("feedback_update_thread starts");

                    DatabaseCopier dataop = new DatabaseCopier(context);
                    dataop.createDatabase();
                    dataop.copyDatabase();
                    dataop.finish();

                    // The key includes the version code, so each new version code reads 0 again
                    // until a copy succeeds. An exception before this point skips both writes, and
                    // the next broadcast copies again.
                    preferences.putInt(context, "DB_MOVE_neww" + CalendarUtils.getVersionCode(context), 1);
                    preferences.putInt(context, "DB_MOVE_YES", 1);

                    System.out.println("feedback_update_thread ends");

                } catch (Exception e) {

                }
                // Sent whether or not the copy succeeded, so the pending type is always handled
                // afterwards.
                handler.sendEmptyMessage(0);
            }
        }.start();

    }


    /**
     * The note id is the request code, so each note gets its own alarm. Calling this again with
     * the same id replaces that note's earlier alarm.
     */
    public void scheduleAlarm(Context context, Calendar cal, int alarm_id) {

        android.app.AlarmManager alarm = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent receiver = new Intent(context, AlarmManager.class);
        receiver.putExtra("alarm_id", alarm_id);
        receiver.putExtra("type", "alarm_set");

        PendingIntent pintent;
        // From API 31 a PendingIntent must state its mutability, so the flag depends on the SDK
        // level.
        if (Build.VERSION.SDK_INT >= 31) {
            pintent = PendingIntent.getBroadcast(context, alarm_id, receiver, PendingIntent.FLAG_MUTABLE);
        } else {
            pintent = PendingIntent.getBroadcast(context, alarm_id, receiver, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // RTC_WAKEUP uses wall-clock time and wakes the device; cal's milliseconds are used as
        // they stand.
        alarm.setExact(android.app.AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pintent);

        System.out.println(alarm_id + " SetAlarm" + cal.getTimeInMillis());

    }

    // Cancels scheduleAlarm's alarm for this note: the same receiver and request code find it,
    // extras aside.
    public void cancelAlarm(Context context, int alarm_id) {
        Intent receiver = new Intent(context, AlarmManager.class);
        PendingIntent pintent;
        if (Build.VERSION.SDK_INT >= 31) {
            pintent = PendingIntent.getBroadcast(context, alarm_id, receiver, PendingIntent.FLAG_MUTABLE);
        } else {
            pintent = PendingIntent.getBroadcast(context, alarm_id, receiver, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        ((android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pintent);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Allows disk access on this thread, since the database queries below run directly in
        // onReceive.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        System.out.println("AlarmManager -------On Resume");

        String action = intent.getAction();
        // Any other action, or none, is treated as a note event carrying extras.
        Boolean isBootCompleted = action != null && (action.equalsIgnoreCase("android.intent.action.BOOT_COMPLETED"));

        preferences = new PrefsHelper();

        notifications= new NotificationHelper(context);

        this.context = context;

        // The boot branch closes this in its finally block; the other paths leave it open for the
        // handler, which may run later.
        database = context.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);

        if (!isBootCompleted) {
            Bundle extras = intent.getExtras();
            // An intent without extras does nothing beyond opening the database.
            if (extras != null) {
                alarmId = extras.getInt("alarm_id");
                type = extras.getString("type");

                System.out.println("Reaminderr  ");
               // The database has not been copied for this version yet.
               if (preferences.getInt(context, "DB_MOVE_neww" + CalendarUtils.getVersionCode(context)) == 0) {
                   // The type is handled later, in the handler, once the copy thread has finished.
                   runBackgroundUpdate();

               } else {

                   if (type.equals("alarm_set")) {


                       Cursor cc = database.rawQuery("select id,des  from notes where id = '" + alarmId + "'", null);
                       System.out.println("Reaminderr  " + cc.getCount());

                       if (cc.getCount() != 0) {
                           cc.moveToFirst();
                           database.execSQL("update notes set isclose='2' where id = '" + cc.getInt(0) + "'");
                           notifications.showAlarmNotification(cc.getString(1),cc.getInt(0));

                       }

                   } else if (type.equals("Snooze")) {

                       Intent dialogIntent = new Intent(context, Snooze_Activity.class);
                       dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       dialogIntent.putExtra("alarm_id", alarmId);
                       dialogIntent.putExtra("type", "complete");
                       context.startActivity(dialogIntent);
                   } else if (type.equals("complete")) {
                       database.execSQL("update notes set isclose='1' where id = '" + alarmId + "'");
                       CalendarUtils.showCenteredToast(context, "Notes Complete");


                   } else if (type.equals("delete")) {
                       database.execSQL("delete from notes where id = '" + alarmId + "'");
                       CalendarUtils.showCenteredToast(context, "Notes delete");

                   }
               }


            }

        } else {


            // After a reboot, reschedule every open note that is still in the future.
            try {
                Cursor cc;

                // Needs columns day, month, year, time and id. A missing column or an unparsable
                // value throws, the catch below takes it, and the rows after it are not booked.
                cc = database.rawQuery("select *  from notes where isclose='0'", null);
                int cc_len = cc.getCount();

                if (cc_len != 0) {
                    for (int l = 0; l < cc.getCount(); l++) {
                        cc.moveToPosition(l);
                        int day = Integer.parseInt(CalendarUtils.padTwoDigits(cc.getString(cc.getColumnIndexOrThrow("day"))));
                        int month = Integer.parseInt(CalendarUtils.padTwoDigits(cc.getString(cc.getColumnIndexOrThrow("month"))));
                        int year = Integer.parseInt(CalendarUtils.padTwoDigits(cc.getString(cc.getColumnIndexOrThrow("year"))));

                        // time is "H:mm" style, e.g. "09:30" splits into hour 9 and minute 30;
                        // text without a colon throws.
                        String time[] = cc.getString(cc.getColumnIndexOrThrow("time")).split("\\:");
                        int hour = Integer.parseInt(time[0]);
                        int min = Integer.parseInt(time[1]);
                        Calendar cal;
                        cal = Calendar.getInstance();
                        // Stored months are 1-based, Calendar months 0-based: a stored 3 becomes
                        // 2. Seconds are zeroed and milliseconds keep the current value.
                        cal.set(year, (month - 1), day, hour, min, 0);

                        // Only times still ahead are booked: at 10:00, a note for 09:30 today is
                        // skipped.
                        if (cal.compareTo(Calendar.getInstance()) > 0) {
                            // scheduleAlarm reads no instance fields, so a fresh instance books
                            // the alarm the same way.
                            AlarmManager cal1 = new AlarmManager();

                            cal1.scheduleAlarm(context, cal, cc.getInt(cc.getColumnIndexOrThrow("id")));
                        }

                    }
                }

                cc.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                database.close();
            }
        }

    }
}
