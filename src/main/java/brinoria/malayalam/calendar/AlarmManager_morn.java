/*
 * Receives the morning broadcast, re-arms itself for the next 05:30 and drives the daily calendar
 * notification. onReceive cancels and re-sets its own alarm under request code 102. Unless the
 * broadcast is boot-completed, it then either runs DatabaseCopier on a worker thread (once per app
 * version code, tracked in prefs) or goes straight to scheduleEveningAlarm. scheduleEveningAlarm
 * hands a 17:00 time to AlarmManager_eve and calls showDailyNotification, which reads today's
 * main_table row into collapsed and expanded RemoteViews. The static prefs and the context field
 * are assigned in onReceive and read by the other methods afterwards.
 */
package brinoria.malayalam.calendar;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.text.format.Time;
import android.view.View;
import android.widget.RemoteViews;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import app.calendar.CalendarUtils;
import app.calendar.DatabaseCopier;
import app.calendar.DbHelper;
import app.calendar.NotificationHelper;
import app.calendar.PrefsHelper;

public class AlarmManager_morn extends BroadcastReceiver {

    /**
     * Assigned in onReceive before updateDatabaseInBackground starts; the worker thread and the
     * handler's afterUpdate both read it from here.
     */
    Context context;
    /**
     * Static and replaced with a new PrefsHelper on every onReceive; showDailyNotification and the
     * worker thread use whichever instance onReceive last stored.
     */
    private static PrefsHelper prefs;


    /**
     * Compares only hours and minutes of now against the target, with seconds ignored, and returns
     * "tomo" or "today" for setAlarm to decide whether to add a day.
     */
    public static String resolveAlarmDay(String hour, String minute) throws ParseException {
        Time curTime = new Time();
        curTime.setToNow();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date dateObj1 = sdf.parse(curTime.hour + ":" + curTime.minute);
        Date dateObj2 = sdf.parse(hour + ":" + minute);
        String flag = "";
        System.out.println("curTime 1 : " + curTime.hour + ":" + curTime.minute);
        System.out.println("newTime : " + hour + ":" + minute);
        // Equal times count as passed: at 05:30 with target "5","30" the result is "tomo", while
        // at 05:29 it is "today".
        if (dateObj1.compareTo(dateObj2) >= 0) flag = "tomo";
        else flag = "today";
        System.out.println("----------" + flag);

        return flag;
    }

    /**
     * Resolves 17:00 against the clock, passes the result to AlarmManager_eve, then posts today's
     * notification.
     */
    public static void scheduleEveningAlarm(Context context) {//schedule Evening 5pm
        AlarmManager_eve m = new AlarmManager_eve();
        try {
            m.cancelAlarm(context);
            m.scheduleAlarm(context, AlarmManager_eve.resolveAlarmDay("17", "0"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the notification is still shown when parsing throws.
        showDailyNotification(context);

    }

    /**
     * Column indexes follow the select in showDailyNotification: 0 day, 1 month, 2 year, 3
     * malayalam_month, 4 malayalam_year, 5 weekday, 6 malayalam_day, 8 importan_days, 11 Thithi,
     * 13 Holidays, 14 Holiday_Flag, 15 muhurtham_date. A null in any column read with equals or
     * contains throws, and the caller's catch absorbs it.
     */
    public static RemoteViews buildExpandedView(Context context, Cursor cursor, String split) {
        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.daily_noti_expant);

        // Builds day, month number and year joined by hyphens, with day and month number each
        // passed through CalendarUtils.padTwoDigits.
        String engDate = CalendarUtils.padTwoDigits(cursor.getString(0)) + "-" + CalendarUtils.padTwoDigits(CalendarUtils.monthNameToNumber(cursor.getString(1)) + "") + "-" + cursor.getString(2);
        expandedView.setTextViewText(R.id.eng_date, engDate);

        // Despite the view id, this shows the month column (1) followed by the weekday column (5).
        expandedView.setTextViewText(R.id.week_day, cursor.getString(1) + " - " + cursor.getString(5));
        expandedView.setTextViewText(R.id.tam_month, cursor.getString(4) + " - " + cursor.getString(3) + " - " + cursor.getString(6));

        // The leave text shows only when Holiday_Flag is exactly "1".
        if (cursor.getString(14).equals("1")) {
            expandedView.setViewVisibility(R.id.leave_txt, View.VISIBLE);
        } else {
            expandedView.setViewVisibility(R.id.leave_txt, View.GONE);
        }

        // split is the message built in showDailyNotification; an empty message hides the view
        // instead of showing a blank line.
        if (!split.equals("")) {
            expandedView.setViewVisibility(R.id.virathaday_txt, View.VISIBLE);
            expandedView.setTextViewText(R.id.virathaday_txt, split);
        } else {
            expandedView.setViewVisibility(R.id.virathaday_txt, View.GONE);
        }


        expandedView.setInt(R.id.virathaday_txt, "setBackgroundColor", CalendarUtils.getThemeColor(context));
        expandedView.setTextColor(R.id.eng_date, CalendarUtils.getThemeColor(context));
        expandedView.setTextColor(R.id.week_day, CalendarUtils.getThemeColor(context));
        expandedView.setTextColor(R.id.tam_month, CalendarUtils.getThemeColor(context));

        // Every icon is hidden first, so only the checks below decide which ones appear; several
        // can be visible at once because the checks are independent.
        expandedView.setViewVisibility(R.id.moogurtha_img, View.GONE);
        expandedView.setViewVisibility(R.id.blackmoon_img, View.GONE);
        expandedView.setViewVisibility(R.id.fullmoon_img, View.GONE);
        expandedView.setViewVisibility(R.id.ekadasi_img, View.GONE);
        expandedView.setViewVisibility(R.id.pirathoosam_img, View.GONE);

        if (cursor.getString(15).equals("1")) {
            expandedView.setViewVisibility(R.id.moogurtha_img, View.VISIBLE);
        }
        // Three substring tests on the Thithi column against fixed escaped strings, each revealing
        // its own icon.
        if (cursor.getString(11).contains("\u0d15\u0d31\u0d41\u0d24\u0d4d\u0d24\u0d35\u0d3e\u0d35\u0d4d")) {
            expandedView.setViewVisibility(R.id.blackmoon_img, View.VISIBLE);
        }
        if (cursor.getString(11).contains("\u0d35\u0d46\u0d33\u0d41\u0d24\u0d4d\u0d24\u0d35\u0d3e\u0d35\u0d4d")) {
            expandedView.setViewVisibility(R.id.fullmoon_img, View.VISIBLE);
        }
        if (cursor.getString(11).contains("\u0d0f\u0d15\u0d3e\u0d26\u0d36\u0d3f")) {
            expandedView.setViewVisibility(R.id.ekadasi_img, View.VISIBLE);
        }
        // This icon depends on the importan_days column (8), not on Thithi.
        if (cursor.getString(8).contains("\u0d2a\u0d4d\u0d30\u0d26\u0d4b\u0d37\u0d02")) {
            expandedView.setViewVisibility(R.id.pirathoosam_img, View.VISIBLE);
        }

        return expandedView;


    }

    /**
     * Unpadded day/month/year, with the month shifted from Calendar's zero-based value; day 5 of
     * the third month gives "5/3/" plus the year, and the query matches main_table.date against it
     * as written.
     */
    public static String getTodayDate() {
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        return c.get(Calendar.DAY_OF_MONTH) + "/" + (month + 1) + "/" + year;
    }

    /**
     * Builds the collapsed notification view; all colour calls take CalendarUtils.getThemeColor,
     * so both views follow the same theme.
     */
    public static RemoteViews buildNotificationView(Context context, int day, String month, int year, String malayalam, String malayalam2) {
        RemoteViews remoteView;
        // SDK 31 and above get a separate layout; both layouts must define the same view ids set
        // below.
        if (Build.VERSION.SDK_INT >= 31) {
            remoteView = new RemoteViews(context.getPackageName(), R.layout.daily_noti_lay_new);
        } else {
            remoteView = new RemoteViews(context.getPackageName(), R.layout.daily_noti_lay);
        }

        remoteView.setTextViewText(R.id.month_txt, "" + month);
        remoteView.setTextViewText(R.id.day_txt, "" + day);
        remoteView.setTextViewText(R.id.year_txt, "" + year);
        remoteView.setTextViewText(R.id.tit, "" + malayalam);
        remoteView.setTextViewText(R.id.msgg, "" + malayalam2);

        remoteView.setInt(R.id.month_txt, "setBackgroundColor", CalendarUtils.getThemeColor(context));
        remoteView.setInt(R.id.year_txt, "setBackgroundColor", CalendarUtils.getThemeColor(context));
        remoteView.setTextColor(R.id.day_txt, CalendarUtils.getThemeColor(context));
        remoteView.setTextColor(R.id.msgg, CalendarUtils.getThemeColor(context));
        remoteView.setInt(R.id.view1, "setBackgroundColor", CalendarUtils.getThemeColor(context));
        remoteView.setInt(R.id.view2, "setBackgroundColor", CalendarUtils.getThemeColor(context));

        return remoteView;
    }


    /**
     * Reads today's row, builds both views and posts them when the "notiD_onoff" preference is on.
     * If no row matches or building fails, both views stay null and are still passed to the
     * helper.
     */
    public static void showDailyNotification(Context context) {
        NotificationHelper notificationHelper = new NotificationHelper(context);
        int year = 0, day = 0;
        RemoteViews remoteView = null, expandedView = null;

        DbHelper dbHelper = new DbHelper(context);
        Cursor cursor = null;
        try {
            cursor = dbHelper.query("select day,month,year,malayalam_month,malayalam_year,weekday,malayalam_day,date,importan_days,suriya_udhayam,suriya_ashtham,Thithi,Nakshatra,Holidays,Holiday_Flag,muhurtham_date  from main_table where date = '" + getTodayDate() + "'");
            // An empty result skips building, leaving day, year and both views at their initial
            // values.
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                year = Integer.parseInt(cursor.getString(2));
                day = Integer.parseInt(CalendarUtils.padTwoDigits(cursor.getString(0)));
                // Hyphens are stripped from both text columns: importan_days "A-B" with Holidays
                // "C" gives "AB, C", and importan_days "-" with Holidays "C" gives just "C".
                String msg = cursor.getString(8).replace("-", "");
                if (msg.length() > 0) {
                    if (cursor.getString(13).replace("-", "").length() > 0) {
                        msg = msg + ", " + cursor.getString(13).replace("-", "");
                    }
                } else {
                    msg = msg + cursor.getString(13).replace("-", "");
                }

                String malayalam = "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02  \u0d15\u0d32\u0d23\u0d4d\u0d1f\u0d7c | \u0d07\u0d28\u0d4d\u0d28\u0d4d";
                remoteView = buildNotificationView(context, day, cursor.getString(1), year, malayalam, msg);
                expandedView = buildExpandedView(context, cursor, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed before its helper in every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
        }


        if (prefs.getBoolean(context, "notiD_onoff")) {
            // The today string doubles as an argument to the helper alongside the "sund_chk1"
            // preference and the Temp_date_2 class.
            notificationHelper.showRemoteViewNotification(remoteView, expandedView, getTodayDate() + "", prefs.getInt(context, "sund_chk1"), Temp_date_2.class);
        }
    }


    /**
     * Runs the DatabaseCopier steps off the calling thread, then returns to that thread's looper
     * to call scheduleEveningAlarm.
     */
    public void updateDatabaseInBackground() {
        // Bound to the caller's looper; requireNonNull throws if the calling thread has none,
        // which is not the case for onReceive on the main thread.
        final Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
            private void afterUpdate() {
                System.out.println("onPostExecute");
                if (context != null) {
                    scheduleEveningAlarm(context);
                }
            }

            @Override
            public void handleMessage(Message message) {
                // The Runnable is run directly, so afterUpdate executes synchronously on the
                // handler's thread.
                new Runnable() {
                    @Override
                    public void run() {
                        afterUpdate();
                    }
                }.run();
            }
        };
        new Thread() {
            @Override
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");
                    DatabaseCopier databaseCopier = new DatabaseCopier(context);
                    databaseCopier.createDatabase();
                    databaseCopier.copyDatabase();
                    databaseCopier.openDatabase();
                    // The key includes the version code, so onReceive skips the copy for this
                    // version from now on; if any copier step throws, these lines are skipped and
                    // the next broadcast tries again.
                    prefs.putInt(context, "DB_MOVE_neww" + CalendarUtils.getVersionCode(context), 1);
                    prefs.putInt(context, "DB_MOVE_YES", 1);
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                }
                // Sent after the try, so the evening alarm and notification follow whether or not
                // the copy succeeded.
                handler.sendEmptyMessage(0);
            }
        }.start();
    }


    /**
     * Builds the same component and request code 102 as setAlarm so the PendingIntent matches;
     * extras are ignored when intents are compared.
     */
    public void cancelAlarm(Context context) {
        Intent intent = new Intent(context, AlarmManager_morn.class);
        PendingIntent sender ;
        // From API 31 a PendingIntent must declare its mutability, hence the split flags.
        if (Build.VERSION.SDK_INT >= 31) {
            sender = PendingIntent.getBroadcast(context, 102, intent, PendingIntent.FLAG_MUTABLE);
        }else{
            sender = PendingIntent.getBroadcast(context, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

    /**
     * Schedules the next broadcast to this receiver at 05:30:00, today or, when tomo is "tomo",
     * tomorrow.
     */
    public void setAlarm(Context context, String tomo) {
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmManager_morn.class);
        intent.putExtra("onetime", Boolean.FALSE);
        PendingIntent sender ;
        if (Build.VERSION.SDK_INT >= 31) {
            sender = PendingIntent.getBroadcast(context, 102, intent, PendingIntent.FLAG_MUTABLE);
        }else{
            sender = PendingIntent.getBroadcast(context, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Milliseconds are left at the current value, so the trigger can fall up to a second after
        // 05:30:00.
        calendar.set(Calendar.HOUR_OF_DAY, 5);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        if (tomo.equals("tomo")) {
            calendar.add(Calendar.DATE, 1);
        }
        // Type 0 is RTC_WAKEUP, so the wall-clock time is used and the device is woken.
        alarmManager.setExact(0, calendar.getTimeInMillis(), sender);

        System.out.println("SetAlarm" + calendar.getTimeInMillis());


    }


    /**
     * Runs on every morning alarm and on boot; the order is prefs, context, alarm re-arm, then the
     * database or notification branch.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Allows disk work on the main thread, which showDailyNotification's database query needs
        // when called from here.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        System.out.println("-------On Resume");

        Boolean bootd;
        // A null action counts as a regular alarm, not a boot.
        bootd = intent.getAction() != null && intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED);
        // Must precede every call below, as they all read the static prefs.
        prefs = new PrefsHelper();
        this.context = context;
        try {
            // Cancelling first replaces any pending 05:30 alarm rather than adding a second one.
            cancelAlarm(context);
            setAlarm(context, resolveAlarmDay("5", "30"));

        } catch (ParseException e) {
            System.out.println("ALARM ERROR");
            e.printStackTrace();
        }

        // On boot only the alarm is re-armed; no database copy or notification happens.
        if (!bootd) {
            if (prefs.getInt(context, "DB_MOVE_neww" + CalendarUtils.getVersionCode(context)) == 0) {
                updateDatabaseInBackground();
            } else {
                scheduleEveningAlarm(context);
            }
        }


    }
}
