/*
 * Runs the home screen's feedback form, the messaging service's token handling and a grid button's
 * link fetch against a local StandInServer, then runs each again with the server stopped to check
 * the offline path. Each test object owns one server. startServer sets the running flag, and the
 * @After hook stops the server only while that flag is set. Tests that stop the server partway
 * must clear the flag themselves. Background work is awaited by polling: the test sleeps 25 ms,
 * idles the main looper, and rechecks, for at most 200 rounds.
 */
package brinoria.malayalam.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import app.calendar.CalendarUtils;
import app.calendar.PrefsHelper;
import standin.server.StandInServer;

/**
 * The home screen's and the token service's server jobs against the stand-in server (the pom's hosts
 * file leads feedback.example, registry.example and cdn.example to it), each also with it stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInServerJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final StandInServer server = new StandInServer();
    /**
     * True only between startServer and a stop. Clearing it after a manual stop keeps stopServer
     * from stopping the server a second time.
     */
    private boolean running;

    @After
    public void stopServer() {
        if (running) {
            server.stop();
        }
    }

    private void startServer() throws Exception {
        server.start();
        running = true;
    }

    /**
     * Each call builds a fresh Main_open through its full lifecycle, so an activity built after
     * the server stops starts offline.
     */
    private Main_open home() {
        return Robolectric.buildActivity(Main_open.class).setup().get();
    }

    /**
     * Opens the feedback form through onMenuItemClick("16", "0"). getLatestDialog only finds the
     * form because that call has just shown it. The form is then filled and sent, and the helper
     * checks that it closed with the Malayalam confirmation toast.
     */
    private void send(Main_open home, String text, String mail) {
        home.onMenuItemClick("16", "0");
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.editText1)).setText(text);
        ((EditText) form.findViewById(R.id.mail_txt)).setText(mail);
        form.findViewById(R.id.btnSend).performClick();
        assertTrue(!form.isShowing());
        assertEquals("സ്വീകരിച്ച ഫീഡ്ബാക്ക്", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackTypedOnTheHomeScreenReachesTheServerWithItsTextAndEmail() throws Exception {
        startServer();
        Main_open home = home();
        send(home, "Good app, thanks", "reader@example.org");
        // The post reaches the server on another thread, so the test polls instead of asserting at
        // once.
        Main_openHomeTest.idleUntil(() -> server.feedback.size() == 1);
        JSONObject got = new JSONObject(server.feedback.get(0));
        // The text arrives URL-encoded, so it is compared with URLEncoder's output, not with the
        // typed string.
        assertEquals(URLEncoder.encode("Good app, thanks", "UTF-8"), got.getString("feedback"));
        // The email field holds the typed address followed by " from ".
        assertEquals("reader@example.org from ", got.getString("email"));
        assertEquals("Malayalam_Calendar", got.getString("type"));

        // Stopped, the post fails quietly: the form still closes with the same toast.
        server.stop();
        running = false;
        send(home, "Second note", "");
        // The count is still 1 because nothing reached the stopped server.
        assertEquals(1, server.feedback.size());
    }

    @Test
    public void aNewTokenRegistersTheDeviceAndStoresIsvalid() throws Exception {
        PrefsHelper prefs = new PrefsHelper();
        // The flag key ends in the app's version code, so a different version code reads a
        // separate key.
        String isvalid = "isvalid" + CalendarUtils.getVersionCode(context);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        // Stopped: the token is kept, but isvalid stays 0, so the next token or start registers again.
        service.onNewToken("token-1");
        assertEquals("token-1", prefs.getString(context, "token"));
        assertEquals(0, prefs.getInt(context, isvalid));

        startServer();
        service.onNewToken("token-2");
        // Only token-2 shows up, because the token-1 attempt ran while the server was down and
        // left no record.
        assertEquals(1, server.registrations.size());
        assertEquals("token-2", new JSONObject(server.registrations.get(0)).getString("regId"));
        assertEquals(1, prefs.getInt(context, isvalid));
        // A successful registration also stores the current version code under "vcode".
        assertEquals(CalendarUtils.getVersionCode(context), prefs.getInt(context, "vcode"));
    }

    @Test
    public void aDynamicButtonShowsItsImagesAndOpensTheAddressFromItsLinkFile() throws Exception {
        startServer();
        Main_open home = home();
        RecyclerView grid = home.findViewById(R.id.listt);
        // Item 6 sits after the ad row at index 3, so at adapter position 7; it shows once its icon loads.
        grid.scrollToPosition(7);
        View cell = null;
        // The view holder is fetched again each round. The cell only becomes shown after its icon
        // loads, which takes up to about 5 s of polling.
        for (int i = 0; i < 200 && (cell == null || !cell.isShown()); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            cell = grid.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.item_layout);
        }
        assertTrue(cell.isShown());
        cell.performClick();
        Intent opened = null;
        // The click fetches the link file in the background. Polling stops at the first started
        // activity.
        for (int i = 0; i < 200 && opened == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            opened = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.apps.example/onam", opened.getDataString());
        // progressDialog is static on CalendarUtils, so it can be checked without the activity
        // that showed it.
        assertTrue(!CalendarUtils.progressDialog.isShowing());

        // Stopped: the cells stay hidden, and the link fetch closes its dialog with no address to open.
        server.stop();
        running = false;
        Main_open offline = home();
        RecyclerView grid2 = offline.findViewById(R.id.listt);
        grid2.scrollToPosition(7);
        // The hidden cell can't be tapped, so the fetch is started through the menu call. The loop
        // then waits for the shared dialog to close.
        offline.onMenuItemClick("7", "0");
        for (int i = 0; i < 200 && CalendarUtils.progressDialog.isShowing(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(!CalendarUtils.progressDialog.isShowing());
        assertTrue(!grid2.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.item_layout).isShown());
        Intent none = shadowOf(offline).getNextStartedActivity();
        // An activity is still started, but its data string is empty.
        assertEquals("", none.getDataString());
    }
}
