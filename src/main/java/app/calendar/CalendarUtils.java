/*
 * Static helpers used across the app: they schedule a rate prompt and a cache clear through
 * preferences, look up theme colours, format times and dates, write note rows to a SQLite notes
 * table, query main_table and kocharam through DbHelper, and wrap small Android tasks such as
 * toasts, custom-tab browsing and package info. shouldShowRateDialog, shouldClearCache and
 * saveFutureDate all use one date-string form, d/(month-1)/yyyy, kept in PrefsHelper under
 * rate_date and clr_chace. The checks parse that form with the same "dd/M/yyyy" pattern they apply
 * to today before comparing. getThemeColor and openUrlInCustomTab both branch on the tab_flag
 * preference with the same fixed palette. createProgressDialog also writes its dialog to the
 * static progressDialog field.
 */
package app.calendar;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.pm.PackageInfoCompat;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import brinoria.malayalam.calendar.RichEditor1;

public class CalendarUtils {
    /**
     * Seven weekday strings. weekdayNameToIndex returns a string's position here (0–6), so the
     * array order sets the index callers get back.
     */
    static String[] malayalamWeekdays = {"\u0d1e\u0d3e\u0d2f\u0d7c", "\u0d24\u0d3f\u0d19\u0d4d\u0d15\u0d7e",
            "\u0d1a\u0d4a\u0d35\u0d4d\u0d35", "\u0d2c\u0d41\u0d27\u0d7b", "\u0d35\u0d4d\u0d2f\u0d3e\u0d34\u0d02",
            "\u0d35\u0d46\u0d33\u0d4d\u0d33\u0d3f", "\u0d36\u0d28\u0d3f"};
    /**
     * Holds the dialog most recently built by createProgressDialog. Each call overwrites it, so
     * code that reads this field sees only the latest dialog.
     */
    public static  ProgressDialog  progressDialog;


    /**
     * Twelve month strings indexed 0–11. monthNameToNumber returns position+1, and getMonthName
     * returns the same literals for the same 0-based index.
     */
    public static  String[] malayalamMonths = {
            "\u0d1c\u0d28\u0d41\u0d35\u0d30\u0d3f",
            "\u0d2b\u0d46\u0d2c\u0d4d\u0d30\u0d41\u0d35\u0d30\u0d3f",
            "\u0d2e\u0d3e\u0d7c\u0d1a\u0d4d\u0d1a\u0d4d\u200c",
            "\u0d0f\u0d2a\u0d4d\u0d30\u0d3f\u0d7d",
            "\u0d2e\u0d46\u0d2f\u0d4d\u200c",
            "\u0d1c\u0d42\u0d7a",
            "\u0d1c\u0d42\u0d32\u0d48",
            "\u0d13\u0d17\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d4d",
            "\u0d38\u0d46\u0d2a\u0d4d\u0d31\u0d4d\u0d31\u0d02\u0d2c\u0d7c",
            "\u0d12\u0d15\u0d4d\u0d1f\u0d4b\u0d2c\u0d7c",
            "\u0d28\u0d35\u0d02\u0d2c\u0d7c",
            "\u0d21\u0d3f\u0d38\u0d02\u0d2c\u0d7c"
    };

    /**
     * Left-pads only a one-character string with "0": "7" becomes "07", while "" and "123" come
     * back unchanged. A null input throws on length().
     */
    public static String padTwoDigits(String number) {
        if (number.length() == 1) {
            return "0" + number;
        } else {
            return number;
        }
    }
    /**
     * Returns a fresh PrefsHelper whatever is passed in; the argument is only tested against null.
     */
    public static PrefsHelper createPrefs(PrefsHelper prefsHelper) {
        if (prefsHelper == null) {
            return  new PrefsHelper();
        } else {
            return  new PrefsHelper();
        }
    }
    /**
     * Decides whether to show the rate prompt and advances a three-stage schedule kept in
     * rate_show and rate_date. When rate_show reads 0, it is set to 1, rate_date is set 15 days
     * ahead and the result is true. At stage 1, once today reaches rate_date, it moves to 2, saves
     * a date 30 days ahead and returns true. At stage 2 it pushes rate_date 60 days ahead each
     * time that date is reached. Otherwise it returns false.
     */
    public static boolean shouldShowRateDialog(Context context) {
        PrefsHelper prefs = new PrefsHelper();
        Calendar cal = Calendar.getInstance();
        long milis = cal.getTimeInMillis();
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("dd/M/yyyy");
        String da = sdf.format(new Date(milis));
        StringTokenizer st2 = new StringTokenizer(da, "/");
        int dd = Integer.parseInt(st2.nextToken());
        int mm = Integer.parseInt(st2.nextToken());
        int yy = Integer.parseInt(st2.nextToken());
        // Today is rebuilt in saveFutureDate's d/(month-1)/yyyy form, so it goes through the same
        // parse as the stored rate_date before compareTo.
        int month = mm - 1;
        String date = dd + "/" + month + "/" + yy;

        Date date1 = null;
        Date strDate = null;
        try {
            date1 = sdf.parse(date);
            // When no rate_date is stored, today is parsed in its place, so compareTo yields 0 and
            // the date test in stages 1 and 2 passes.
            strDate = !prefs.getString(context, "rate_date").equals("") ? sdf.parse(prefs.getString(context, "rate_date")) : sdf.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        boolean ratedlg = false;
        if (prefs.getInt(context, "rate_show") == 0) {
            prefs.putInt(context, "rate_show", 1);
            saveFutureDate(context, "rate_date", 15);

            ratedlg = true;
        } else if (prefs.getInt(context, "rate_show") == 1) {
            // compareTo >= 0 means today is on or after the stored date. Only then does the stage
            // advance and a new date get saved.
            if (date1.compareTo(strDate) >= 0) {
                prefs.putInt(context, "rate_show", 2);
                saveFutureDate(context, "rate_date", 30);

                ratedlg = true;
            }
        } else if (prefs.getInt(context, "rate_show") == 2) {
            if (date1.compareTo(strDate) >= 0) {
                // The stage stays at 2, so from here on the prompt recurs every 60 days.
                prefs.putInt(context, "rate_show", 2);
                saveFutureDate(context, "rate_date", 60);

                ratedlg = true;
            }
        }
        return ratedlg;
    }

    /**
     * Shows a toast at the screen centre. "" + msg turns null into the text "null" rather than
     * throwing.
     */
    public static void showCenteredToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Shows the same short toast at the default position.
     */
    public static void showToast(Context context, String msg) {
        Toast toast2 = Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT);
        toast2.show();
    }

    /**
     * PackageInfoCompat gives the long version code on every API level; the int cast keeps only
     * its low 32 bits.
     */
    public static int getVersionCode(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return (int) PackageInfoCompat.getLongVersionCode(pInfo);
    }
    /**
     * Reads versionName of this app's own package from the PackageManager.
     */
    public  static String  getVersionName(Context context){
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }

    /**
     * Empties the app cache directory through deleteRecursive. Its boolean result is dropped, and
     * any exception only prints a line.
     */
    public static void clearCache(Context context) {
        try {
            deleteRecursive(context.getCacheDir());
        } catch (Exception e) {
            System.out.println("clr_chace : error ClearCache");
        }
    }

    /**
     * Converts 24-hour values to 12-hour text of the form "hh : mm AM/PM". Traces: (0,5) gives "12
     * : 05 AM", (12,30) gives "12 : 30 PM" and (13,7) gives "01 : 07 PM".
     */
    public static String formatTime(int hour,int minute){
        String format = "";
        if (hour > 12) {
            format = "PM";
            hour = hour - 12;
        } else if (hour < 12) {
            format = "AM";

        } else if (hour == 12) {
            format = "PM";

        }
        // Midnight, and any hour that reaches 0, is shown as 12.
        if (hour == 0) {
            hour = 12;

        }

        return padTwoDigits(hour + "") + " : " + padTwoDigits(minute + "")+" " + format;
    }
    /**
     * Treats 12 as PM and subtracts 12, then the zero check turns it back into 12. For hours 0–23
     * the text therefore matches formatTime: (12,0) gives "12 : 00 PM".
     */
    public static String formatTimeAlt(int hour,int minute){
        String format = "";
        if (hour >= 12) {
            format = "PM";
            hour = hour - 12;
        } else if (hour < 12) {
            format = "AM";

        }
        if (hour == 0) {
            hour = 12;

        }

        return padTwoDigits(hour + "") + " : " + padTwoDigits(minute + "")+" " + format;
    }


    /**
     * Returns true when clr_chace is unset, or when today is on or after the date saved there. It
     * only reads the key, so nothing here moves the next clear date forward.
     */
    public static Boolean shouldClearCache(Context context) {
        Boolean clearcache = false;
        PrefsHelper prefs = new PrefsHelper();
        Calendar cal = Calendar.getInstance();
        long milis = cal.getTimeInMillis();
        SimpleDateFormat sdf;

        sdf = new SimpleDateFormat("dd/M/yyyy");
        String da = sdf.format(new Date(milis));
        StringTokenizer st2 = new StringTokenizer(da, "/");
        int dd = Integer.parseInt(st2.nextToken());
        int mm = Integer.parseInt(st2.nextToken());
        int yy = Integer.parseInt(st2.nextToken());
        // Uses the same d/(month-1)/yyyy encoding that saveFutureDate stores, so both sides are
        // compared after the same parse.
        int month = mm - 1;
        String date = dd + "/" + month + "/" + yy;

        Date date1 = null;
        Date strDate = null;
        try {
            date1 = sdf.parse(date);
            strDate = !prefs.getString(context, "clr_chace").equals("") ? sdf.parse(prefs.getString(context, "clr_chace")) : sdf.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("clr_chace : error");
        }
        // An empty key is tested on its own, so the first run asks for a clear whatever the parsed
        // dates are.
        if (prefs.getString(context, "clr_chace").equals("")) {
            clearcache = true;
            System.out.println("clr_chace : " + clearcache);
        } else if (date1.compareTo(strDate) >= 0) {
            clearcache = true;
            System.out.println("clr_chace : " + clearcache);
        }
        return clearcache;
    }

    /**
     * Opens url in a Custom Tab whose toolbar colour comes from tab_flag. A value of 0 uses the
     * saved color_codee, 1–4 use the fixed colours also used by getThemeColor, and any other value
     * keeps "#3A7CEC".
     */
    public static void openUrlInCustomTab(Context context, String url) {
        PrefsHelper prefs = new PrefsHelper();
        String cc = "#3A7CEC";
        if (prefs.getInt(context, "tab_flag") == 0) {
            cc = prefs.getString(context, "color_codee");
        } else if (prefs.getInt(context, "tab_flag") == 1) {
            cc = "#3A7CEC";
        } else if (prefs.getInt(context, "tab_flag") == 2) {
            cc = "#C79500";
        } else if (prefs.getInt(context, "tab_flag") == 3) {
            cc = "#274200";
        } else if (prefs.getInt(context, "tab_flag") == 4) {
            cc = "#6FBF00";
        }
        // Only ActivityNotFoundException and NullPointerException reach the fallback; an exception
        // thrown by Color.parseColor on a colour string it cannot parse is not caught here.
        try {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setStartAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                builder.setToolbarColor(Color.parseColor(cc));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(context, Uri.parse(url));


            } catch (ActivityNotFoundException | NullPointerException e) {
                e.printStackTrace();
                // Fall back to any browser when the custom tab cannot be shown
                try {
                    // A plain ACTION_VIEW with CATEGORY_BROWSABLE lets any installed browser
                    // handle the url. If none can, the failure is only logged.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));

                    context.startActivity(intent);
                } catch (ActivityNotFoundException e1) {
                    e1.printStackTrace();
                }
            }
    }


    /**
     * Adds one row to notes, with isclose starting as the string "0". The new row's id is not
     * returned; findNoteId can look it up by date, time and des.
     */
    public static void insertNote(SQLiteDatabase db, String des, String date, String time, String day, String month, String year, String isreminder) {
        ContentValues cv = new ContentValues();
        cv.put("des", des);
        cv.put("date", date);
        cv.put("time", time);
        cv.put("day", day);
        cv.put("month", month);
        cv.put("year", year);
        cv.put("isremaind", isreminder);
        cv.put("isclose", "0");
        System.out.println("data_insert == " + cv);
        db.insert("notes", null, cv);
    }

    /**
     * Overwrites every note column of the row whose id equals set_id and resets isclose to 0. If
     * no row has that id, the table is left unchanged.
     */
    public static void updateNote(SQLiteDatabase db, String des, String set_id, String time, String day, String month, String year, String isreminder, String date) {
        ContentValues cv = new ContentValues();
        cv.put("des", des);
        cv.put("date", date);
        cv.put("time", time);
        cv.put("day", day);
        cv.put("month", month);
        cv.put("year", year);
        cv.put("isremaind", isreminder);
        cv.put("isclose", 0);

        System.out.println("data_update == " + cv);
        db.update("notes", cv, "id=?", new String[]{String.valueOf(set_id)});

    }

    // Stores the date `value` days from now as "d/(month-1)/yyyy" under the given key
    public static void saveFutureDate(Context context, String key, int value) {
        Calendar cal = Calendar.getInstance();
        long milis = cal.getTimeInMillis();
        // A day is 86,400,000 ms. Because day is a long, value * day is computed in long, so 60
        // days (5,184,000,000 ms) does not overflow int.
        long day = 24 * 60 * 60 * 1000;
        milis += (value * day);
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("dd/M/yyyy");
        String da = sdf.format(new Date(milis));
        StringTokenizer st2 = new StringTokenizer(da, "/");
        int dd = Integer.parseInt(st2.nextToken());
        int mm = Integer.parseInt(st2.nextToken());
        int yy = Integer.parseInt(st2.nextToken());
        // The month is stored one less than the formatted M value, so a date on day 5 of month 3
        // becomes "5/2/<year>". Readers parse it back with "dd/M/yyyy", so they must build today
        // the same way before comparing.
        int month = mm - 1;
        String fu = dd + "/" + month + "/" + yy;
        PrefsHelper prefs = new PrefsHelper();
        prefs.putString(context, key, fu);
    }

    /**
     * Deletes depth-first, children before their directory, and returns false at the first entry
     * that fails to delete. Null, or a path that is neither a file nor a directory, returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    /**
     * Returns an array of length a with every slot set to "" instead of null. An a of 0 gives an
     * empty array, and a negative size throws.
     */
    public static String[] emptyStringArray(int a) {
        String stg[] = new String[a];
        for (int i = 0; i < a; i++) {
            stg[i] = "";
        }
        return stg;
    }

    /**
     * Reads Settings.Secure.ANDROID_ID for this device through the content resolver.
     */
    public static String getAndroidId(Context context) {
        String android_id;
        android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        return android_id;
    }

    public static String getDeviceInfo() {
        String deviceInfo;

        // Joins manufacturer, model, brand and product with "-", in that order.
        deviceInfo = android.os.Build.MANUFACTURER + "-" +
                android.os.Build.MODEL + "-" +
                android.os.Build.BRAND + "-" +
                android.os.Build.PRODUCT;

        return deviceInfo;
    }

    /**
     * Resolves the theme colour as an ARGB int. color_codee is seeded with "#CC004C" when empty,
     * before the tab_flag 0 branch reads it. Values 1–4 map to the fixed palette also used by
     * openUrlInCustomTab, and any other tab_flag returns the int saved under color_vibrant.
     */
    public static int getThemeColor(Context context) {
        int color;
        PrefsHelper prefs = new PrefsHelper();
        if (prefs.getString(context, "color_codee").equals("")) {
            prefs.putString(context, "color_codee", "#CC004C");
        }
        if (prefs.getInt(context, "tab_flag") == 0) {
            color = Color.parseColor(prefs.getString(context, "color_codee"));
        } else if (prefs.getInt(context, "tab_flag") == 1) {
            color = Color.parseColor("#3A7CEC");
        } else if (prefs.getInt(context, "tab_flag") == 2) {
            color = Color.parseColor("#C79500");
        } else if (prefs.getInt(context, "tab_flag") == 3) {
            color = Color.parseColor("#274200");
        } else if (prefs.getInt(context, "tab_flag") == 4) {
            color = Color.parseColor("#6FBF00");
        } else {
            color = prefs.getInt(context, "color_vibrant");
        }
        return color;
    }

    /**
     * Walks every main_table row with year > '2015' and returns the position of the last row whose
     * date equals the argument. No match returns 0, the same as a match on the first row. year is
     * compared as text against '2015'.
     */
    public static int findRowIndex(DbHelper db_helper, String date) {
        Cursor cursor;
        int index = 0;
        cursor = db_helper.query("select date from main_table where  year > '2015' ");
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            if (cursor.getString(0).equals(date)) {
                index = i;
            }
        }
        cursor.close();
        return index;
    }

    /**
     * Returns today shifted by day days as d/M/yyyy, with a 1-based, unpadded month, unlike
     * saveFutureDate's month-minus-one form. For example, day -1 yields yesterday and 0 yields
     * today.
     */
    public static String getDateOffset(int day) {
        Calendar calendar;
        calendar = Calendar.getInstance();
        if (day != 0) {
            calendar.add(Calendar.DATE, day);
        }
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        return calendar.get(Calendar.DAY_OF_MONTH) + "/" + (month + 1) + "/" + year;
    }

    public static int findNoteId(Context context, SQLiteDatabase db, String date, String time, String des) {
        int id = 0;
        // Records whether the database was opened here, so only a connection this method opened is
        // closed; a db passed in by the caller stays open.
        boolean ownDb = db == null;
        if (db == null) {
            db = context.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        }
        try {
            // Bound parameters match date, time and des exactly, and ordering by id desc picks the
            // newest matching note.
            Cursor cursor = db.rawQuery("select id from notes where date = ? AND time = ? AND des = ? order by id desc limit 1",
                    new String[]{String.valueOf(date), String.valueOf(time), String.valueOf(des)});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                id = cursor.getInt(0);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ownDb) {
            db.close();
        }
        // Returns 0 when no row matches or when the query throws.
        return id;
    }

    /**
     * Maps a string from malayalamMonths to its 1-based month number. Anything not in the array
     * gives 0, and a null input throws.
     */
    public static int monthNameToNumber(String m) {
        int month = 0;
        if (m.equals(malayalamMonths[0])) {
            month = 1;
        } else if (m.equals(malayalamMonths[1])) {
            month = 2;
        } else if (m.equals(malayalamMonths[2])) {
            month = 3;
        } else if (m.equals(malayalamMonths[3])) {
            month = 4;
        } else if (m.equals(malayalamMonths[4])) {
            month = 5;
        } else if (m.equals(malayalamMonths[5])) {
            month = 6;
        } else if (m.equals(malayalamMonths[6])) {
            month = 7;
        } else if (m.equals(malayalamMonths[7])) {
            month = 8;
        } else if (m.equals(malayalamMonths[8])) {
            month = 9;
        } else if (m.equals(malayalamMonths[9])) {
            month = 10;
        } else if (m.equals(malayalamMonths[10])) {
            month = 11;
        } else if (m.equals(malayalamMonths[11])) {
            month = 12;
        }
        return month;
    }

    /**
     * Maps a string from malayalamWeekdays to its 0-based index. An unknown string also returns 0,
     * the same as the first entry, and a null input throws.
     */
    public static int weekdayNameToIndex(String weekday) {
        int weekdayIndex = 0;
        if (weekday.equals(malayalamWeekdays[0])) {
            weekdayIndex = 0;
        } else if (weekday.equals(malayalamWeekdays[1])) {
            weekdayIndex = 1;
        } else if (weekday.equals(malayalamWeekdays[2])) {
            weekdayIndex = 2;
        } else if (weekday.equals(malayalamWeekdays[3])) {
            weekdayIndex = 3;
        } else if (weekday.equals(malayalamWeekdays[4])) {
            weekdayIndex = 4;
        } else if (weekday.equals(malayalamWeekdays[5])) {
            weekdayIndex = 5;
        } else if (weekday.equals(malayalamWeekdays[6])) {
            weekdayIndex = 6;
        }
        return weekdayIndex;
    }

    /**
     * Collects each distinct year above '2015' (compared as text) into an array sized from the
     * cursor count. With no ORDER BY, the order is whatever SQLite returns.
     */
    public static String[] getYears(DbHelper db_helper) {
        String[] years;
        int i = 0;
        Cursor cursor = db_helper.query("select distinct year from main_table where year > '2015'");
        years = new String[cursor.getCount()];
        for (i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            years[i] = cursor.getString(0);
        }
        cursor.close();
        return years;
    }

    /**
     * Works like getYears but with a '2019' threshold.
     */
    public static String[] getYearsAfter2019(DbHelper db_helper, String year) {
        String[] years;
        int i = 0;
        Cursor cursor = db_helper.query("select distinct year from main_table where year > '2019'");
        years = new String[cursor.getCount()];
        for (i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            years[i] = cursor.getString(0);
        }
        cursor.close();
        return years;
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Builds a four-row HTML table with borders in bcolor. Row 1 holds mon, tue, wed and thu. Row
     * 2 holds fri, then five in a merged cell spanning two rows and two columns, then six. Row 3
     * holds sat and a two-column sun. Row 4 holds eight, seven, nine and ten. Values go into the
     * markup exactly as given.
     */
    public static String buildReportHtml(String mon, String tue, String wed, String thu, String fri, String six, String sat,
                                         String sun, String eight, String seven, String nine, String ten, String five, String bcolor) {
        return "<!DOCTYPE html><html><head><style>table {    border-collapse: collapse;    width: 85%;"
                + "align : center}td, th {    border: 2px solid " + bcolor + ";    text-align: center;}</style></head><body>"
                + "<table align='center'>  <tr>"
                + "    <td width='55px' height='50px' >" + mon + "</td>"
                + "    <td width='55px' height='50px'>" + tue + "</td>"
                + "    <td width='55px' height='50px'>" + wed + "</td>"
                + "    <td width='55px' height='50px'>" + thu + "</td>"
                + "  </tr>  <tr>  <td width='55px' height='50px'>" + fri + "</td>"
                + "    <td width='110px' height='100px'  rowspan='2'colspan='2'>" + five + "</td>"
                + "    <td width='55px' height='50px'>" + six + "</td>"
                + "  </tr>  <tr>"
                + "    <td width='55px' height='50px'>" + sat + "</td>"
                + "    <td width='55px' height='50px' colspan='2'>" + sun + "</td>"
                + "   </tr>  <tr>"
                + "    <td width='55px' height='50px'>" + eight + "</td>"
                + "    <td width='55px' height='50px' >" + seven + "</td>"
                + "    <td width='55px' height ='50px'>" + nine + "</td><td width='55px' height='50px'>" + ten + "</td>"
                + "  </tr>  </table></body></html>";
    }


    /**
     * Loads the kocharam row for kdate and renders it in editor, hiding the editor when no row
     * exists.
     */
    public static void loadKocharamIntoEditor(DbHelper db_helper, RichEditor1 editor, String kdate, String bcolor) {
        Cursor  cursor = db_helper.query("select * from kocharam  where date = '" + kdate + "'");
        if (cursor.getCount() == 0) {
            editor.setVisibility(View.GONE);
        } else {
            cursor.moveToFirst();
            editor.setVisibility(View.VISIBLE);
            cursor.moveToFirst();
            // Columns 1–12 have commas turned into spaces and hyphens removed; column 13 (india)
            // is used as stored.
            String mon = cursor.getString(1).replaceAll(",", " ").replaceAll("-", "");
            String tue = cursor.getString(2).replaceAll(",", " ").replaceAll("-", "");
            String wed = cursor.getString(3).replaceAll(",", " ").replaceAll("-", "");
            String thu = cursor.getString(4).replaceAll(",", " ").replaceAll("-", "");
            String fri = cursor.getString(5).replaceAll(",", " ").replaceAll("-", "");
            String sat = cursor.getString(6).replaceAll(",", " ").replaceAll("-", "");
            String sun = cursor.getString(7).replaceAll(",", " ").replaceAll("-", "");
            String nine = cursor.getString(8).replaceAll(",", " ").replaceAll("-", "");
            String eight = cursor.getString(9).replaceAll(",", " ").replaceAll("-", "");
            String seven = cursor.getString(10).replaceAll(",", " ").replaceAll("-", "");
            String six = cursor.getString(11).replaceAll(",", " ").replaceAll("-", "");
            String five = cursor.getString(12).replaceAll(",", " ").replaceAll("-", "");
            String india = cursor.getString(13);
            // Arguments match by position, not by name. Column 12 fills the fri cell, column 5
            // fills six, column 11 fills sat and column 6 fills sun. Column 10 fills eight, column
            // 9 fills seven, column 7 fills ten, and column 13 fills the merged centre cell.
            String inHtm = buildReportHtml(mon, tue, wed, thu, five, fri, six, sat, seven, eight, nine, sun, india, bcolor);
            // Loads the generated markup with an empty base URL and utf-8 encoding.
            editor.loadDataWithBaseURL("", inHtm, "text/html", "utf-8", null);
        }
        cursor.close();
    }
    /**
     * Builds a dialog with the given message and cancelability, stores it in progressDialog and
     * returns that same instance. The caller still has to show it.
     */
    public static ProgressDialog createProgressDialog(Context context, String message, Boolean boolean_) {
         progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(boolean_);
        return progressDialog;
    }

    /**
     * Copies stringArray1 and then stringArray2 into a new array of their combined length. The
     * element references are shared, not cloned.
     */
    public static String[]concatArrays(String[] stringArray1, String[] stringArray2){
        String[] concatenatedArray = new String[stringArray1.length + stringArray2.length];
        System.arraycopy(stringArray1, 0, concatenatedArray, 0, stringArray1.length);
        System.arraycopy(stringArray2, 0, concatenatedArray, stringArray1.length, stringArray2.length);
        return  concatenatedArray;
    }
    /**
     * Returns the malayalamMonths entry for a 0-based month (0–11), which matches Calendar.MONTH
     * values. Any other value gives "".
     */
    public static String getMonthName(int month) {
        String monthName = "";
        if (month == 0) {
            monthName = "\u0d1c\u0d28\u0d41\u0d35\u0d30\u0d3f";
        } else if (month == 1) {
            monthName = "\u0d2b\u0d46\u0d2c\u0d4d\u0d30\u0d41\u0d35\u0d30\u0d3f";
        } else if (month == 2) {
            monthName = "\u0d2e\u0d3e\u0d7c\u0d1a\u0d4d\u0d1a\u0d4d\u200c";
        } else if (month == 3) {
            monthName = "\u0d0f\u0d2a\u0d4d\u0d30\u0d3f\u0d7d";
        } else if (month == 4) {
            monthName = "\u0d2e\u0d46\u0d2f\u0d4d\u200c";
        } else if (month == 5) {
            monthName = "\u0d1c\u0d42\u0d7a";
        } else if (month == 6) {
            monthName = "\u0d1c\u0d42\u0d32\u0d48";
        } else if (month == 7) {
            monthName = "\u0d13\u0d17\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d4d";
        } else if (month == 8) {
            monthName = "\u0d38\u0d46\u0d2a\u0d4d\u0d31\u0d4d\u0d31\u0d02\u0d2c\u0d7c";
        } else if (month == 9) {
            monthName = "\u0d12\u0d15\u0d4d\u0d1f\u0d4b\u0d2c\u0d7c";
        } else if (month == 10) {
            monthName = "\u0d28\u0d35\u0d02\u0d2c\u0d7c";
        } else if (month == 11) {
            monthName = "\u0d21\u0d3f\u0d38\u0d02\u0d2c\u0d7c";
        }
        return monthName;
    }
}
