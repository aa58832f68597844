package app.resources;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import app.calendar.CalendarUtils;

/**
 * Static helpers of the Smart Tools screens. Where app.calendar.CalendarUtils already does the same
 * work, these hand on to it; the theme colour lives in PreferenceStore's file.
 */
public final class CommonUtils {

    /** Built by showProgressDialog and dismissed by its callers. */
    public static ProgressDialog progressDialog;

    /** The hub's colour, handed over by the calendar's home screen as "#RRGGBB"; "#CC004C" until then. */
    public static int getThemeColor(Context context) {
        String hex = new PreferenceStore().readString(context, "color_codee");
        return Color.parseColor(hex == null || hex.equals("") ? "#CC004C" : hex);
    }

    public static void setThemeColor(Context context, String hex) {
        new PreferenceStore().writeString(context, "color_codee", hex);
    }

    public static boolean isNetworkAvailable(Context context) {
        return CalendarUtils.isNetworkAvailable(context);
    }

    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast(context, "No application can open this link");
        }
    }

    public static void showToast(Context context, String msg) {
        CalendarUtils.showToast(context, msg);
    }

    /** The typed number, or NaN when the field is empty or holds only ".". */
    public static double readNumber(EditText field) {
        String text = field.getText().toString();
        return text.isEmpty() || text.equals(".") ? Double.NaN : Double.parseDouble(text);
    }

    /** Whether s, from start to end, holds any character of chars. */
    public static boolean containsAny(CharSequence s, int start, int end, String chars) {
        for (int i = start; i < end; i++) {
            if (chars.indexOf(s.charAt(i)) >= 0) {
                return true;
            }
        }
        return false;
    }

    public static void showMessage(Context context, String msg) {
        Toast.makeText(context, "" + msg, Toast.LENGTH_LONG).show();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getShareSubject(Context context) {
        return getAppName(context);
    }

    public static String getShareText(Context context) {
        return getAppName(context) + ": https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /** The ad row of the hub shows only for "enable"; no setting here turns it on. */
    public static String getTnebCalculatorFlag(Context context) {
        return new PreferenceStore().readString(context, "tneb_calculator_flag");
    }

    /** Pads one character to two, e.g. "5" to "05". */
    public static String padZero(String number) {
        return CalendarUtils.padTwoDigits(number);
    }

    /** Noon maps to 12 PM and hour 0 to 12 AM; for example 13:05 gives "01 : 05 PM". */
    public static String formatTime(int hour, int minute) {
        return CalendarUtils.formatTime(hour, minute);
    }

    /** Builds the dialog without showing it. */
    public static ProgressDialog showProgressDialog(Context context, String message, Boolean cancelable) {
        progressDialog = CalendarUtils.createProgressDialog(context, message, cancelable);
        return progressDialog;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        hideKeyboardFromView(activity, view != null ? view : new View(activity));
    }

    public static void hideKeyboard(Activity activity, View view) {
        hideKeyboardFromView(activity, view);
    }

    public static void hideKeyboardFromView(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
