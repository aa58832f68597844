/*
 * Registers the device with a remote endpoint: register builds a JSON object from the given ids,
 * app version, Android release and screen metrics saved earlier in preferences, then posts it. It
 * parses the reply as a JSON array and stores each object's isvalid value under a key tied to the
 * current version code.
 */
package brinoria.malayalam.calendar;

import android.content.Context;
import android.net.ParseException;
import android.os.Build;

import app.calendar.CalendarUtils;
import app.calendar.HttpPoster;
import app.calendar.PrefsHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceRegistrar {
	/**
	 * Hold the last parsed reply and raw response; being static, they are shared by every call and
	 * keep their values between calls.
	 */
	private static JSONArray json;
	private static String res;

	/**
	 * Sends the device and app details to the registration endpoint and
	 * stores the returned validity flag with the current version code.
	 */
	static void register(final String devId,final String email, final String vName,final int vCode , final Context context) {

		PrefsHelper p = new PrefsHelper();
		HttpPoster h = new HttpPoster();

		JSONObject params = new JSONObject();
		try {
			params.put("email", email);
			params.put("regId", devId);

			params.put("vname",vName);
			// Numbers are sent as strings by concatenation; the screen values are whatever was
			// stored earlier under those preference keys.
			params.put("vcode", "" + vCode);
			params.put("andver", "" + Build.VERSION.RELEASE);
			params.put("sw", "" + context.getResources().getString(R.string.screen_identification));
			params.put("asw",p.getString(context, "smallestWidth"));
			params.put("w", p.getString(context, "widthPixels"));
			params.put("h", p.getString(context, "heightPixels"));
			params.put("d", p.getString(context, "density"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		res = h.post("https://registry.example/appgcm/gcmmalayalamcalendar/register.php", params);

		System.out.println(email + " response : " + res);
		try {
			System.out.println("ERROR----" + res);

			// A null response stores nothing, so flags saved by an earlier registration stay as
			// they were.
			if (res == null) {
				System.out.println("ERROR----" + res + "1");
			} else {
				System.out.println("ERROR----" + res + "2");
				json = new JSONArray(res);
				System.out.println("result---/" + res);

				// Every object overwrites the same keys, so with several objects the last isvalid
				// wins; e.g. with version code 12 it is written as isvalid12, and vcode and
				// fcm_update both become 12.
				for (int x = 0; x < json.length(); x++) {

					JSONObject jObject = json.getJSONObject(x);
					int updatee = jObject.getInt("isvalid");

					p.putInt(context, "isvalid" + CalendarUtils.getVersionCode(context), updatee);
					p.putInt(context,"vcode",CalendarUtils.getVersionCode(context));
					p.putInt(context, "fcm_update", CalendarUtils.getVersionCode(context));
				}

			}
		}  catch (JSONException e) {
			// Malformed JSON or a missing isvalid stops parsing here; keys already written by
			// earlier objects stay.
			System.out.println("ERROR----" + res + "3");
		} catch (ParseException e) {
			System.out.println("ERROR----" + res + "4");
		}
	}

	
}
