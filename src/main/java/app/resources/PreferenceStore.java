package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Functions for storing values in shared preferences are organized inside this
 * class.
 */

public class PreferenceStore {

	/**
	 * Each call reassigns these, so they hold only the objects from the most recent call.
	 */
	SharedPreferences.Editor editor;
	SharedPreferences prefs;

	/**
	 * Write String Data to preference by key
	 * 
	 * @param context
	 *            - context of the activity
	 * @param key
	 *            - key of the value which we store as shared preference
	 * @param value
	 *            - value which we going to save in shared preference
	 */
	public void writeString(Context context, String key, String value) {

		// Every method opens the same file, "smart_tool_pref", in private mode. A value written
		// here can be read back only under that name.
		prefs = context.getSharedPreferences("smart_tool_pref",
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		editor.putString(key, value);
		// commit() writes synchronously on the calling thread. Its boolean result is ignored, so a
		// failed write goes unnoticed.
		editor.commit();
	}// writeString(context, key, value)

	/**
	 * Write int Data to preference by key
	 * 
	 * @param context
	 *            - context of the activity
	 * @param key
	 *            - key of the value which we store as shared preference
	 * @param value
	 *            - value which we going to save in shared preference
	 */
	public void writeInt(Context context, String key, int value) {
		prefs = context.getSharedPreferences("smart_tool_pref",
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}// writeInt(context, key, value)

	/**
	 * Read int value from a stored preference by key value pair
	 * 
	 * @param context
	 *            - context of the activity
	 * @param key
	 *            - key value of the shared preference
	 * @return value of the shared preference
	 */
	public int readInt(Context context, String key) {
		prefs = context.getSharedPreferences("smart_tool_pref",
				Context.MODE_PRIVATE);
		// A missing key reads as 0, the same as a stored 0. A key holding a non-int value throws
		// ClassCastException.
		return prefs.getInt(key, 0);
	}// readInt(context, key )

	/**
	 * Read String value from a stored preference by key value pair
	 * 
	 * @param context
	 *            - context of the activity
	 * @param key
	 *            - key value of the shared preference
	 * @return value of the shared preference
	 */
	public String readString(Context context, String key) {
		prefs = context.getSharedPreferences("smart_tool_pref",
				Context.MODE_PRIVATE);
		// A missing key returns the default given here, which cannot be told apart from that value
		// actually stored.
		return prefs.getString(key, "");
	}// readString(context, key )

	/**
	 * Read Boolean value from a stored preference by key value pair
	 * 
	 * @param context
	 *            - context of the activity
	 * @param key
	 *            - key value of the shared preference
	 * @return value of the shared preference
	 */
	public Boolean readBoolean(Context context, String key) {
		prefs = context.getSharedPreferences("smart_tool_pref",
				Context.MODE_PRIVATE);
		// A missing key reads as false, and the result is autoboxed into a Boolean.
		return prefs.getBoolean(key, false);
	}// readBoolean(context, key )
}
