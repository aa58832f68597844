/*
 * Tests the push-message service by handing data maps straight to onMessageReceived and then
 * checking what it left behind: rows in the noti_cal table of myDB, posted notifications and
 * preference values. message builds a map with all nine keys, and deliver gives it to a newly
 * created service instance. Because each delivery gets its own instance, anything one delivery
 * must pass to the next has to live in the database or in preferences. A notification's content
 * intent is built into a real activity, which shows what a tap opens and how opening a message
 * changes its row. The inbox and saved-message tests reuse message and deliver.
 */
package brinoria.malayalam.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.calendar.CalendarUtils;
import app.calendar.PrefsHelper;

/**
 * Push messages as the platform hands them to the real service: a data map of nine keys.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFirebaseMessagingServiceTest {

    /**
     * Application context from Robolectric; every helper opens the database, preferences and
     * system services through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Sets and reads the keys the tests check the service against, such as notiS_onoff, gcmvcode
     * and token.
     */
    private final PrefsHelper prefs = new PrefsHelper();

    /** A message as the server sends it: date dd/MM/yyyy, time "h:mm am", bm URL-encoded. */
    static Map<String, String> message(String type, String title, String bm, String url) {
        // Every key is present, including an empty pac, so a test can remove one and see the
        // message dropped. bm is stored as given, so callers pass encoded text such as
        // Onam%20greetings and expect it decoded in the row.
        Map<String, String> data = new HashMap<>();
        data.put("message", "<p>" + title + " body</p>");
        data.put("title", title);
        data.put("date", "05/03/2024");
        data.put("time", "9:05 am");
        data.put("type", type);
        data.put("bm", bm);
        data.put("ntype", "bt");
        data.put("url", url);
        data.put("pac", "");
        return data;
    }

    static void deliver(Map<String, String> data) {
        // A fresh service is built and created on every call, and the rows and notifications the
        // tests assert are already in place when this returns.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private Cursor inbox() {
        // The column order fixes the indexes the tests read: 0 id, 1 bm, 2 type, 3 isclose.
        // Ordering by id puts the oldest delivery first.
        return context.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null)
                .rawQuery("select id, bm, type, isclose from noti_cal order by id", null);
    }

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageMakesAnInboxRowAndANotificationWhoseTapOpensIt() {
        // Without this switch, as the next test shows, a stored message posts no notification.
        prefs.putBoolean(context, "notiS_onoff", true);
        deliver(message("s", "Onam", "Onam%20greetings", ""));

        Cursor row = inbox();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        // bm arrived as Onam%20greetings and is stored decoded, with the %20 turned into a space.
        assertEquals("Onam greetings", row.getString(1));
        assertEquals("s", row.getString(2));
        // isclose stays 0 until the message's screen has been opened.
        assertEquals(0, row.getInt(3));

        // The notification is posted under the inbox row's id, which ties the tap back to its row.
        Notification posted = shadowOf(notifications()).getNotification(row.getInt(0));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(ST_Activity.class.getName(), tap.getComponent().getClassName());
        // Building the activity from the saved intent replays the tap, and opening it turns the
        // row's isclose from 0 to 1.
        ST_Activity screen = Robolectric.buildActivity(ST_Activity.class, tap).setup().get();
        assertEquals("Onam greetings", ((TextView) screen.findViewById(R.id.sticky)).getText().toString());
        // A new query is needed because the earlier cursor still holds the values read before the
        // screen opened.
        row = inbox();
        row.moveToFirst();
        assertEquals(1, row.getInt(3));
    }

    @Test
    public void repeatsAndIncompleteMessagesAreDroppedAndTheSwitchOffPostsNothing() {
        deliver(message("s", "Vishu", "Vishu", ""));
        // The second identical delivery adds no row.
        deliver(message("s", "Vishu", "Vishu", ""));
        Map<String, String> noPac = message("s", "Pooram", "Pooram", "");
        // A message without pac is dropped entirely, so the count stays at the single Vishu row.
        noPac.remove("pac");
        deliver(noPac);

        assertEquals(1, inbox().getCount());
        // notiS_onoff was never set in this test, so even the stored Vishu message posts nothing.
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void eachTypeGoesItsWay() {
        prefs.putBoolean(context, "notiS_onoff", true);
        deliver(message("ns", "Silent", "Silent%20one", ""));
        Cursor row = inbox();
        row.moveToFirst();
        // "ns" is stored before bm is decoded, and nothing is posted.
        assertEquals("Silent%20one", row.getString(1));
        assertEquals("ns", row.getString(2));
        assertEquals(0, shadowOf(notifications()).size());

        // "h" adds no inbox row: the count stays at 1 from the "ns" message, yet a notification is
        // posted under id 0 and its tap opens the home screen.
        deliver(message("h", "Home", "Home", ""));
        assertEquals(1, inbox().getCount());
        Intent tap = shadowOf(shadowOf(notifications()).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(Main_open.class.getName(), tap.getComponent().getClassName());

        // For "u", message carries a version number: 42 lands in gcmvcode and isvupdate becomes 1.
        Map<String, String> update = message("u", "Update", "", "");
        update.put("message", "42");
        deliver(update);
        assertEquals(42, prefs.getInt(context, "gcmvcode"));
        assertEquals(1, prefs.getInt(context, "isvupdate"));

        // "ap" advertises an app: nothing when that package is already installed.
        Map<String, String> installed = message("ap", "Our app", "Our app", "");
        // pac names the test app's own package, which is installed.
        installed.put("pac", context.getPackageName());
        deliver(installed);
        // The only notification is still the one from the "h" message.
        assertEquals(1, shadowOf(notifications()).size());
    }

    @Test
    public void promoOpensThePromoScreenWithItsImage() throws Exception {
        File image = new File(context.getFilesDir(), "promo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 40 by 20 PNG in one solid colour is written to the app's files, and its path is
            // sent as url so the promo screen loads the image from there.
            Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFF123456);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        prefs.putBoolean(context, "notiS_onoff", true);
        deliver(message("ins", "Offer", "Big%20offer", image.getPath()));

        // The only notification posted in this test, so index 0 is the promo.
        Notification posted = shadowOf(notifications()).getAllNotifications().get(0);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(ST_Activity1.class.getName(), tap.getComponent().getClassName());
        ST_Activity1 screen = Robolectric.buildActivity(ST_Activity1.class, tap).setup().get();
        assertEquals("Big offer", ((TextView) screen.findViewById(R.id.sticky)).getText().toString());

        // The backdrop cross-fades from the placeholder to the message's image.
        ImageView backdrop = screen.findViewById(R.id.backdrop);
        // Waits until the backdrop holds a TransitionDrawable, the cross-fade from the placeholder
        // to the loaded image.
        Main_openHomeTest.idleUntil(() -> backdrop.getDrawable() instanceof TransitionDrawable);
        // Layer 1 of the transition is the incoming image; its centre pixel, at (20, 10) for a 40
        // by 20 bitmap, must have the colour written above.
        Bitmap shown = ((BitmapDrawable) ((TransitionDrawable) backdrop.getDrawable()).getDrawable(1)).getBitmap();
        assertEquals(0xFF123456, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void newTokenIsStoredAndAnnounced() {
        // This device is already registered for this version; StandInServerJobsTest covers the
        // registration server.
        prefs.putInt(context, "isvalid" + CalendarUtils.getVersionCode(context), 1);
        final List<String> heard = new ArrayList<>();
        // LocalBroadcastManager delivers on the main looper, so the receiver hears nothing until
        // the looper is idled below.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                heard.add(intent.getStringExtra("token"));
            }
        }, new IntentFilter("registrationComplete"));

        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("tok-1");
        // Runs the broadcast delivery that was posted to the main looper.
        ShadowLooper.idleMainLooper();

        assertEquals("tok-1", prefs.getString(context, "token"));
        // The token is kept twice: under token through PrefsHelper and as regId in the ah_firebase
        // shared preferences.
        assertEquals("tok-1", context.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null));
        // Exactly one announcement, carrying the new token.
        assertEquals(1, heard.size());
        assertEquals("tok-1", heard.get(0));
    }
}
