/*
 * Shows a daily notification about tomorrow from a BroadcastReceiver driven by a 17:00 alarm.
 * Every broadcast, boot included, cancels the pending alarm under request code 101 and books the
 * next 17:00. resolveAlarmDay picks today or tomorrow. For ordinary broadcasts,
 * showDailyNotification looks up tomorrow's row in main_table, builds a collapsed and an expanded
 * layout, and posts them if the "notiD_onoff" preference is on. If the bundled database has not
 * been copied for this version yet, runBackgroundUpdate copies it on a worker thread first. The
 * static preferences field, set in onReceive, is shared by all of these.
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

public class AlarmManager_eve extends BroadcastReceiver {
    Context context;
    /**
     * Assigned in onReceive; the static showDailyNotification reads it, so it must not run before
     * a broadcast has been received in the process.
     */
    private static PrefsHelper preferences;

    // Returns "tomo" when the given time has already passed today, otherwise "today".
    public static String resolveAlarmDay(String textHour, String textMinute) throws ParseException {

        String resolvedDay = "";

        Time mytime = new Time();
        mytime.setToNow();
        // Both strings parse onto the same base day, so only hour and minute decide the
        // comparison; unpadded text such as "9:5" still parses.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        Date curtTime1 = sdf.parse(mytime.hour + ":" + mytime.minute);
        Date curtTime2 = sdf.parse(textHour + ":" + textMinute);

        System.out.println("curTime 1 : " + mytime.hour + ":" + mytime.minute);

        System.out.println("newTime : " + textHour + ":" + textMinute);

        // Equal times count as passed: at 17:00 exactly, resolveAlarmDay("17","0") gives "tomo".
        if (curtTime1.compareTo(curtTime2) >= 0) {
            resolvedDay = "tomo";
        } else {
            resolvedDay = "today";
        }

        System.out.println("----------" + resolvedDay);
        return resolvedDay;
    }

    /**
     * The cursor must sit on a row laid out in showDailyNotification's select order: 0 day, 1
     * month, 2 year, 3 malayalam_month, 4 malayalam_year, 5 weekday, 6 malayalam_day, 8
     * importan_days, 11 Thithi, 14 Holiday_Flag, 15 muhurtham_date.
     */
    public static RemoteViews buildDailyViews(Context context, Cursor gg, String cc_a) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.daily_noti_expant);
        // Shows the padded day, the month name turned into a number by monthNameToNumber and
        // padded, and the year, joined by "-".
        views.setTextViewText(R.id.eng_date, CalendarUtils.padTwoDigits( gg.getString(0)) + "-" + CalendarUtils.padTwoDigits("" + CalendarUtils.monthNameToNumber(gg.getString(1))) + "-" + gg.getString(2));
        views.setTextViewText(R.id.week_day, gg.getString(1) + " - " + gg.getString(5));
        views.setTextViewText(R.id.tam_month, gg.getString(4) + " - " + gg.getString(3) + " - " + gg.getString(6));
        // Holiday_Flag "1" shows the leave label; any other value hides it.
        if (gg.getString(14).equals("1")) {
            views.setViewVisibility(R.id.leave_txt, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.leave_txt, View.GONE);
        }
        // An empty festival text hides its view instead of showing a blank line.
        if (!cc_a.equals("")) {
            views.setViewVisibility(R.id.fes_txt, View.VISIBLE);
            views.setTextViewText(R.id.fes_txt, cc_a);
        } else {
            views.setViewVisibility(R.id.fes_txt, View.GONE);
        }
        views.setInt(R.id.virathaday_txt, "setBackgroundColor", CalendarUtils.getThemeColor(context));
        views.setTextColor(R.id.eng_date, CalendarUtils.getThemeColor(context));
        views.setTextColor(R.id.week_day, CalendarUtils.getThemeColor(context));
        views.setTextColor(R.id.tam_month, CalendarUtils.getThemeColor(context));
        // All markers start hidden, so only those whose test below matches are shown.
        views.setViewVisibility(R.id.moogurtha_img, View.GONE);
        views.setViewVisibility(R.id.blackmoon_img, View.GONE);
        views.setViewVisibility(R.id.fullmoon_img, View.GONE);
        views.setViewVisibility(R.id.ekadasi_img, View.GONE);
        views.setViewVisibility(R.id.pirathoosam_img, View.GONE);

        if (gg.getString(15).equals("1")) {
            views.setViewVisibility(R.id.moogurtha_img, View.VISIBLE);
        }
        // Each moon or day marker appears when the Thithi text contains the escaped string tested;
        // importan_days drives the last marker the same way.
        if (gg.getString(11).contains("\u0d15\u0d31\u0d41\u0d24\u0d4d\u0d24\u0d35\u0d3e\u0d35\u0d4d")) {
            views.setViewVisibility(R.id.blackmoon_img, View.VISIBLE);
        }
        if (gg.getString(11).contains("\u0d35\u0d46\u0d33\u0d41\u0d24\u0d4d\u0d24\u0d35\u0d3e\u0d35\u0d4d")) {
            views.setViewVisibility(R.id.fullmoon_img, View.VISIBLE);
        }
        if (gg.getString(11).contains("\u0d0f\u0d15\u0d3e\u0d26\u0d36\u0d3f")) {
            views.setViewVisibility(R.id.ekadasi_img, View.VISIBLE);
        }
        if (gg.getString(8).contains("\u0d2a\u0d4d\u0d30\u0d26\u0d4b\u0d37\u0d02")) {
            views.setViewVisibility(R.id.pirathoosam_img, View.VISIBLE);
        }
        return views;
    }

    /**
     * Gives day, 1-based month and year with no zero padding, e.g. day 5 with Calendar.MONTH 2
     * gives "5/3/" plus the year. It must match main_table.date exactly, since the query compares
     * by equality. add() rolls over month and year ends.
     */
    public static String getTomorrowDate() {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);

        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        String tomorrowDate = calendar.get(Calendar.DAY_OF_MONTH) + "/" + (month + 1) + "/" + year;

        return tomorrowDate;
    }

    /**
     * From API 31 a separate layout resource is used; both are expected to hold the same view ids.
     */
    public static RemoteViews buildNotificationLayout(Context context, int day, String month, int year, String title, String message) {
        RemoteViews notificationLayout;
        if (Build.VERSION.SDK_INT >= 31) {
            notificationLayout = new RemoteViews(context.getPackageName(), R.layout.daily_noti_lay_new);
        } else {
            notificationLayout = new RemoteViews(context.getPackageName(), R.layout.daily_noti_lay);
        }
        notificationLayout.setTextViewText(R.id.month_txt, "" + month);
        notificationLayout.setTextViewText(R.id.day_txt, "" + day);
        notificationLayout.setTextViewText(R.id.year_txt, "" + year);
        notificationLayout.setTextViewText(R.id.tit, "" + title);
        notificationLayout.setTextViewText(R.id.msgg, "" + message);

        notificationLayout.setInt(R.id.month_txt, "setBackgroundColor", CalendarUtils.getThemeColor(context));
        notificationLayout.setInt(R.id.year_txt, "setBackgroundColor", CalendarUtils.getThemeColor(context));
        notificationLayout.setTextColor(R.id.day_txt, CalendarUtils.getThemeColor(context));
        notificationLayout.setTextColor(R.id.msgg, CalendarUtils.getThemeColor(context));
        notificationLayout.setTextColor(R.id.msgg, CalendarUtils.getThemeColor(context));
        notificationLayout.setInt(R.id.view1, "setBackgroundColor", CalendarUtils.getThemeColor(context));
        notificationLayout.setInt(R.id.view2, "setBackgroundColor", CalendarUtils.getThemeColor(context));
        return notificationLayout;
    }

    public static void showDailyNotification(Context context) {
        NotificationHelper notifications = new NotificationHelper(context);
        DbHelper helper = new DbHelper(context);

        RemoteViews notificationLayout = null;
        RemoteViews notificationLayoutExpanded = null;
        Cursor wholeDay = null;
        try {
            // Only the first row for tomorrow's date is used.
            wholeDay = helper.query("select day,month,year,malayalam_month,malayalam_year,weekday,malayalam_day,date,importan_days,suriya_udhayam,suriya_ashtham,Thithi,Nakshatra,Holidays,Holiday_Flag,muhurtham_date  from main_table where date = '" + getTomorrowDate() + "'");
            if (wholeDay.getCount() != 0) {
                wholeDay.moveToFirst();
                int year = Integer.parseInt(wholeDay.getString(2));
                int dayOfMonth = Integer.parseInt(CalendarUtils.padTwoDigits(wholeDay.getString(0)));
                String festive_disc = "";
                // Dashes are stripped from importan_days and Holidays, and ", " joins them only
                // when both are non-empty: "A" and "B" give "A, B", "" and "B" give "B", "A" and
                // "-" give "A".
                festive_disc = wholeDay.getString(8).replace("-", "");
                if (festive_disc.length() > 0) {
                    if (wholeDay.getString(13).replace("-", "").length() > 0) {
                        festive_disc = festive_disc + ", " + wholeDay.getString(13).replace("-", "");
                    }
                } else {
                    festive_disc = festive_disc + wholeDay.getString(13).replace("-", "");
                }

                notificationLayout = buildNotificationLayout(context, dayOfMonth, wholeDay.getString(1), year, "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02  \u0d15\u0d32\u0d23\u0d4d\u0d1f\u0d7c | \u0d28\u0d3e\u0d33\u0d46\u0d2f\u0d41\u0d1f\u0d46 \u0d26\u0d3f\u0d35\u0d38\u0d02", festive_disc);
                notificationLayoutExpanded = buildDailyViews(context, wholeDay, festive_disc);

            }
        }
                catch (
                        Exception e)

        {
            // On an exception, or when no row matches, both layouts stay null and are still passed
            // on below.
            e.printStackTrace();
        } finally

        {
            if (wholeDay != null) {
                wholeDay.close();
            }
            helper.close();

        }

        // Posting depends only on this preference, whether or not a row was found.
        if (preferences.getBoolean(context, "notiD_onoff")) {


            // Passes tomorrow's date text, the stored "sund_chk1" value and the Temp_date_2 class
            // to the helper.
            notifications.showRemoteViewNotification(notificationLayout, notificationLayoutExpanded, "" + getTomorrowDate(), preferences.getInt(context, "sund_chk1"), Temp_date_2.class);

        }


    }

    // Copies the database on a worker thread, then shows the daily notification on the calling looper.
    public void runBackgroundUpdate() {
        // requireNonNull throws if the calling thread has no Looper; the notification is then
        // built on that thread.
        Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
            @Override
            public void handleMessage(Message msg) {

                onPostExecute();
            }

            private void onPostExecute() {

                System.out.println("onPostExecute");
                if (context != null) {
                    showDailyNotification(context);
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

                    // These are the same keys AlarmManager writes, so whichever receiver copies
                    // first clears the need for the other.
                    preferences.putInt(context, "DB_MOVE_neww" + CalendarUtils.getVersionCode(context), 1);
                    preferences.putInt(context, "DB_MOVE_YES", 1);

                    System.out.println("feedback_update_thread ends");

                } catch (Exception e) {

                }
                // Sent even when the copy threw, so the notification is still attempted.
                handler.sendEmptyMessage(0);
            }
        }.start();

    }

    /**
     * Request code 101 and the same component match the intent in scheduleAlarm; extras play no
     * part in the match.
     */
    public void cancelAlarm(Context context) {
        Intent intent = new Intent(context, AlarmManager_eve.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getBroadcast(context, 101, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 101, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }



    public void scheduleAlarm(Context context, String alarm_date) {

        android.app.AlarmManager alarm = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent receiver = new Intent(context, AlarmManager_eve.class);
        receiver.putExtra("onetime", Boolean.FALSE);
        PendingIntent pintent;

        if (Build.VERSION.SDK_INT >= 31) {
            pintent = PendingIntent.getBroadcast(context, 101, receiver, PendingIntent.FLAG_MUTABLE);
        } else {
            pintent = PendingIntent.getBroadcast(context, 101, receiver, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // 17:00:00 today; milliseconds keep their current value, so the alarm falls within the
        // first second of 17:00.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 17);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // Any value other than "tomo" keeps today, so the alarm at 16:30 lands 30 minutes later.
        if (alarm_date.equals("tomo")) {

            calendar.add(Calendar.DATE, 1);

        }
        alarm.setExact(android.app.AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pintent);
        System.out.println("SetAlarm" + calendar.getTimeInMillis());
    }


    @Override
    public void onReceive(final Context context, Intent intent) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        System.out.println("-------On Resume");
        String action = intent.getAction();

        // Boot broadcasts still book the next alarm below, but they skip the notification.
        Boolean isBootCompleted = action != null && (action.equalsIgnoreCase("android.intent.action.BOOT_COMPLETED"));

        preferences = new PrefsHelper();


        this.context = context;
        // Replace the pending daily alarm with the next one.
        try {

            cancelAlarm(context);
            // "17","0" matches the 17:00 alarm: at 16:30 it books 17:00 today,
            // at 17:00 or later 17:00 tomorrow.
            String str = resolveAlarmDay("17", "0");
            scheduleAlarm(context, str);
        } catch (ParseException e) {
            System.out.println("ALARM ERROR");
            e.printStackTrace();
        }
        if (!isBootCompleted) {

            // The database has not been copied for this version yet.
            if (preferences.getInt(context, "DB_MOVE_neww" + CalendarUtils.getVersionCode(context)) == 0) {
                runBackgroundUpdate();
            } else {
                showDailyNotification(context);
            }

        }

    }
}
