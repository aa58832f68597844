/*
 * Receives push messages, turns their data map into JSON and, depending on its "type" field, logs
 * the notice in the local "noti_cal" table, shows a notification through NotificationHelper, or
 * updates stored preferences. onMessageReceived hands each non-empty payload to handlePayload,
 * which reads nine required keys, drops a title and message pair that repeats the previous one,
 * then branches on type. A single database handle is opened lazily, reused across messages and
 * closed in onDestroy. Token refreshes go to onNewToken, which stores the token, may register the
 * device, and broadcasts it inside the app.
 */
package brinoria.malayalam.calendar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.StrictMode;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import app.calendar.NotificationHelper;
import app.calendar.PrefsHelper;
import app.calendar.CalendarUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
	private static final String TAG = MyFirebaseMessagingService.class
			.getSimpleName();
	/**
	 * Assigned by several branches of handlePayload; the notifications themselves are built from
	 * the local variables, not from these fields.
	 */
	String title, message;
	/**
	 * Opened on first use in handlePayload and kept open until onDestroy, so consecutive messages
	 * share one connection.
	 */
	SQLiteDatabase database;
	private PrefsHelper prefs;
	int notificationId;
	int pendingCount = 0;
	String bigText;
	private NotificationHelper test;

	/**
	 * The broad catch also absorbs runtime errors from handlePayload, such as a non-numeric
	 * message in a "u" payload, so a bad message is only logged.
	 */
	@Override
	public void onMessageReceived(RemoteMessage message) {
		Log.e(TAG, "From: " + message.getFrom());
		// When the data map is empty, nothing is handled.
		if (message.getData().size() > 0) {
			try {
				Log.e("Data Payload: ", message.getData().toString());
				Map<String, String> params = message.getData();
				JSONObject object = new JSONObject(params);
				Log.e("JSON_OBJECT", object.toString());
				handlePayload(object);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Exception: ", e.getMessage());
			}
		}
	}

	/**
	 * Needs all nine keys from message to pac; JSONObject.getString throws JSONException for any
	 * missing one, which the outer catch swallows, so nothing further happens for that message.
	 */
	public void handlePayload(JSONObject json) {
		// Lifts StrictMode limits on the calling thread so that the database and preference work
		// below may touch disk there without a policy violation.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		test = new NotificationHelper(this);
		try {

			String message = json.getString("message");
			String title = json.getString("title");
			String date = json.getString("date");
			String time = json.getString("time");
			String type = json.getString("type");
			String bm = json.getString("bm");
			String ntype = json.getString("ntype");
			String url = json.getString("url");
			String pac = json.getString("pac");
			prefs = new PrefsHelper();
			// Casting the millisecond clock to int keeps only its low 32 bits, so the id can be
			// negative; it serves as a fresh notification id for branches that store nothing.
			int idd = (int) System.currentTimeMillis();

			if (database == null || !database.isOpen()) {
				database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
			}
			// Every branch that stores a notice relies on this table existing, so it is created
			// before any type is examined.
			database.execSQL("CREATE TABLE IF NOT EXISTS " + "noti_cal"
					+ " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
					+ "title VARCHAR," + "message VARCHAR," + "date VARCHAR,"
					+ "time VARCHAR," + "isclose INT(4),"
					+ "isshow INT(4) default 0," + "type VARCHAR,"
					+ "bm VARCHAR," + "ntype VARCHAR," + "url VARCHAR);");


			// Skip a message that repeats the last one received
			if (prefs.getString(getApplicationContext(), "old_msg").equals(message) && prefs.getString(getApplicationContext(), "old_tit").equals(title)) {
				return;
			} else {
				// Both values are saved before the type is checked, so even a type that shows
				// nothing becomes the new reference for the repeat check.
				prefs.putString(getApplicationContext(), "old_msg", message);
				prefs.putString(getApplicationContext(), "old_tit", title);
			}

			try {
				if (type.equals("s")) {
				}

			} catch (Exception e) {
				type = "s";
			}
			try {
				if (pac.equals("s")) {
				}

			} catch (Exception e) {
				pac = "no";
			}
			try {

				// Titles arrive URL-encoded; for example "Onam%20Wishes" becomes "Onam Wishes".
				// The title is decoded after the repeat check, so that check compares the raw
				// forms.
				title = URLDecoder.decode(title, "UTF-8");

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			// The "s", "st" and "w" branches follow the same steps: decode bm, insert a row, reset
			// "typee", look up the id, and notify only while "notiS_onoff" is true.
			if (type.equals("s")) {
				this.message = message;
				this.title = title;

				try {

					bm = URLDecoder.decode(bm, "UTF-8");

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				bigText = bm;
				database.execSQL("INSERT INTO noti_cal(title,message,date,time,isclose,type,bm,ntype,url)" +
						" values (?,?,?,?,'0','s',?,?,?);",
						new Object[]{title, message, date, time, bm, ntype, url});

				prefs.putInt(this, "typee", 0);

				// The id of the last row the cursor returns becomes the notification id, tying the
				// notification to its stored row.
				Cursor item = database.rawQuery(
						"select id from noti_cal", null);
				item.moveToLast();
				notificationId = item.getInt(0);
				item.close();
				if (prefs.getBoolean(this,
						"notiS_onoff")) {
					// With ntype "bt" or "bi" a titled notification is shown, and any other ntype
					// falls back to the plain form with "bt".
					if (ntype.equals("bt")) {
						this.test.showTitledNotification(notificationId, title, message, url, "bt", bm, prefs.getInt(this, "sund_chk1"), ST_Activity.class);
					} else if (ntype.equals("bi")) {
						this.test.showTitledNotification(notificationId, title, message, url, "bi", bm, prefs.getInt(this, "sund_chk1"), ST_Activity.class);
					} else {
						this.test.showNotification(notificationId, title, message, url, "bt", bm, prefs.getInt(this, "sund_chk1"), ST_Activity.class);
					}


				}

			} else if (type.equals("h")) {
				this.message = message;
				this.title = title;
				try {

					bm = URLDecoder.decode(bm, "UTF-8");

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				bigText = bm;
				if (ntype.equals("bt")) {

					this.test.showTitledNotification(0, title, message, url, "bt", bm, prefs.getInt(this, "sund_chk1"), Main_open.class);

				} else if (ntype.equals("bi")) {
					this.test.showTitledNotification(0, title, message, url, "bi", bm, prefs.getInt(this, "sund_chk1"), Main_open.class);


				}
			} else if (type.equals("st")) {
				this.message = message;
				this.title = title;
				try {

					bm = URLDecoder.decode(bm, "UTF-8");

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				bigText = bm;
				database.execSQL("INSERT INTO noti_cal(title,message,date,time,isclose,type,bm,ntype,url)" +
						" values (?,?,?,?,'0','s',?,?,?);",
						new Object[]{title, message, date, time, bm, ntype, url});

				prefs.putInt(this, "typee", 0);

				Cursor item = database.rawQuery(
						"select id from noti_cal", null);
				item.moveToLast();
				notificationId = item.getInt(0);
				item.close();
				if (prefs.getBoolean(this,
						"notiS_onoff")) {
					if (ntype.equals("bt")) {

						this.test.showNotification(notificationId, title, message, url, "bt", bm, prefs.getInt(this, "sund_chk1"), ST_Activity.class);
					} else if (ntype.equals("bi")) {
						this.test.showNotification(notificationId, title, message, url, "bi", bm, prefs.getInt(this, "sund_chk1"), ST_Activity.class);
					} else {
						this.test.showNotification(notificationId, title, message, url, "bt", bm, prefs.getInt(this, "sund_chk1"), ST_Activity.class);
					}
				}

			} else if (type.equals("w")) {
				this.message = message;
				this.title = title;
				try {

					bm = URLDecoder.decode(bm, "UTF-8");

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				bigText = bm;
				database.execSQL("INSERT INTO noti_cal(title,message,date,time,isclose,type,bm,ntype,url)" +
						" values (?,?,?,?,'0','w',?,?,?);",
						new Object[]{title, message, date, time, bm, ntype, url});

				prefs.putInt(this, "typee", 0);

				Cursor item = database.rawQuery(
						"select id from noti_cal", null);
				item.moveToLast();
				notificationId = item.getInt(0);
				item.close();
				if (prefs.getBoolean(this,
						"notiS_onoff")) {
					if (ntype.equals("bt")) {
						this.test.showTitledNotification(notificationId, title, message, url, "bt", bm, prefs.getInt(this, "sund_chk1"), ST_Activity.class);
					} else if (ntype.equals("bi")) {
						this.test.showTitledNotification(notificationId, title, message, url, "bi", bm, prefs.getInt(this, "sund_chk1"), ST_Activity.class);
					} else {
						this.test.showNotification(notificationId, title, message, url, "bt", bm, prefs.getInt(this, "sund_chk1"), ST_Activity.class);
					}


				}

			} else if (type.equals("ns")) {
				// "ns" notices are only stored, never shown; since bm is decoded after this
				// insert, the row keeps the encoded text.
				database.execSQL("INSERT INTO noti_cal(title,message,date,time,isclose,type,bm,ntype,url)" +
						" values (?,?,?,?,'0','ns',?,?,?);",
						new Object[]{title, message, date, time, bm, ntype, url});

				Cursor item = database.rawQuery(
						"select id from noti_cal", null);
				item.moveToLast();
				notificationId = item.getInt(0);
				item.close();

				try {

					bm = URLDecoder.decode(bm, "UTF-8");

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				bigText = bm;

			} else if (type.equals("ins")) {
				try {

					bm = URLDecoder.decode(bm, "UTF-8");

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				if (prefs.getBoolean(this,
						"notiS_onoff")) {

					this.test.showCustomNotification(idd, title, message, url, "bi", bm, prefs.getInt(this, "sund_chk1"), ST_Activity1.class);

				}

			} else if (type.equals("ap")) {
				// "ap" notices appear only when the package named by pac is absent, and they
				// ignore "notiS_onoff"; ntype "n" and "bt" use the "bt" style, "bi" and "w" use
				// "bi", and any other ntype shows nothing.
				boolean isAppInstalled = isPackageInstalled(pac);
				if (isAppInstalled) {
				} else {
					this.message = message;
					this.title = title;
					if (ntype.equals("n")) {
						try {

							bm = URLDecoder.decode(bm, "UTF-8");

						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}

						this.test.showCustomNotification(idd, title, message, url, "bt", bm, prefs.getInt(this, "sund_chk1"), ST_Activity1.class);

					} else if (ntype.equals("bt")) {
						try {

							bm = URLDecoder.decode(bm, "UTF-8");

						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}

						this.test.showCustomNotification(idd, title, message, url, "bt", bm, prefs.getInt(this, "sund_chk1"), ST_Activity1.class);

					} else if (ntype.equals("bi")) {
						try {

							bm = URLDecoder.decode(bm, "UTF-8");

						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}

						this.test.showCustomNotification(idd, title, message, url, "bi", bm, prefs.getInt(this, "sund_chk1"), ST_Activity1.class);

					} else if (ntype.equals("w")) {
						try {

							bm = URLDecoder.decode(bm, "UTF-8");

						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}

						this.test.showCustomNotification(idd, title, message, url, "bi", bm, prefs.getInt(this, "sund_chk1"), ST_Activity1.class);

					}
				}

			} else if (type.equals("u")) {
				// The message carries a version code here; Integer.parseInt throws on non-digits,
				// and that exception reaches the catch in onMessageReceived.
				prefs.putInt(this,
						"gcmvcode",
						Integer.parseInt(message));

				prefs.putInt(this,
						"isvupdate", 1);

			} else if (type.equals("rao")) {
				try {

					bm = URLDecoder.decode(bm, "UTF-8");

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// "rao" notices are shown only while "add_remove" is false, and the type is passed
				// on to the helper.
				if (!prefs.getBoolean(this, "add_remove")) {
					if (ntype.equals("bi")) {

						this.test.showCustomNotificationWithType(idd, title, message, url, "bi", bm, type, prefs.getInt(this, "sund_chk1"), Main_open.class);

					} else {

						this.test.showCustomNotificationWithType(idd, title, message, url, "bt", bm, type, prefs.getInt(this, "sund_chk1"), Main_open.class);

					}


				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true when the package manager knows the name and false when it throws
	 * NameNotFoundException.
	 */
	private boolean isPackageInstalled(String packagename) {
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The token is saved under "regId" first, then recorded and possibly registered, and finally
	 * broadcast locally as "registrationComplete" with a "token" extra.
	 */
	@Override
	public void onNewToken(String s) {
		saveRegId(s);
		sendRegistrationToServer(s);
		Intent registrationComplete = new Intent("registrationComplete");
		registrationComplete.putExtra("token", s);
		LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
	}

	private void sendRegistrationToServer(String token) {
		Log.e(TAG, "sendRegistrationToServer: " + token);
		System.out.println("sendRegistrationToServer: " + token);
		PrefsHelper prefs1 = new PrefsHelper();
		prefs1.putString(this, "token", token);

		// Registration with the server happens only while isvalid + version code is 0.
		if (prefs1.getInt(this, "isvalid" + CalendarUtils.getVersionCode(this)) == 0) {

			DeviceRegistrar.register(token, CalendarUtils.getAndroidId(this), CalendarUtils.getVersionName(this), CalendarUtils.getVersionCode(this), this);
		}
	}

	private void saveRegId(String s) {
		SharedPreferences pref;
		SharedPreferences.Editor editor;
		int PRIVATE_MODE = 0;
		String PREF_NAME = "ah_firebase";
		String REG_ID = "regId";
		pref = getApplicationContext().getSharedPreferences(PREF_NAME,
				PRIVATE_MODE);
		editor = pref.edit();
		editor.putString(REG_ID, s);
		// commit writes synchronously, so the token is on disk before registration begins.
		editor.commit();
	}

	@Override
	public void onDestroy() {
		// The handle exists only if a payload reached handlePayload, hence the null check.
		if (database != null) {
			database.close();
		}
		super.onDestroy();
	}

}
