package app.calendar;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The calendar's preference store. It shares the file "smart_tool_pref" with app.resources.PreferenceStore,
 * so a value written here (e.g. Main_Daily_Click) is the one the Smart Tools screens read. Missing keys
 * read as "", 0 and false.
 */
public class PrefsHelper {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("smart_tool_pref", Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public void remove(Context context, String key) {
        prefs(context).edit().remove(key).commit();
    }
}
