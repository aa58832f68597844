/*
 * Drives the speed activity through three runs in a row: a full measurement against a running
 * StandInServer, a run after that server is stopped, and a click with no active network. The
 * result arrives asynchronously, so each wait loop sleeps 50 ms and idles the main looper, for at
 * most 200 rounds (about ten seconds). The result ends the loop when the text leaves "Testing..."
 * or a toast appears. All runs share one activity and one speed TextView, so the order matters:
 * the third run's toast count includes the second run's toast.
 */
package internet_speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.resources.PreferenceStore;
import app.resources.ViewIds;
import standin.server.StandInServer;

/** The speed tool against the stand-in of its test file's server (cdn.example, via the pom's hosts file). */
@RunWith(RobolectricTestRunner.class)
public class Internet_MainactivityServerTest {

    @Test
    public void measuresTheServersTestFileAndWithTheServerStoppedShowsTheConnectionToast() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // fess_title is written before setup(), so the activity is created as if opened from the
        // hub tile of that name.
        new PreferenceStore().writeString(context, "fess_title", "Internet Speed Meter");
        Internet_Mainactivity activity = Robolectric.buildActivity(Internet_Mainactivity.class).setup().get();
        TextView speed = activity.findViewById(ViewIds.speedText);

        StandInServer server = new StandInServer();
        server.start();
        long took;
        try {
            // The clock starts before the click, so took covers at least the whole download, and
            // the computed lower bound can only come out below the real speed.
            long start = System.nanoTime();
            activity.findViewById(ViewIds.startButton).performClick();
            // The click sets this text at once; the loop below waits for it to be replaced.
            assertEquals("Testing...", speed.getText().toString());
            for (int i = 0; i < 200 && speed.getText().toString().equals("Testing..."); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            took = System.nanoTime() - start;
        } finally {
            // Stopped in finally, so the server goes down even when the wait or an assertion
            // inside the try throws.
            server.stop();
        }
        String shown = speed.getText().toString();
        assertTrue(shown, shown.matches("\\d+\\.\\d\\d Mbps"));
        assertNotEquals("8000.00 Mbps", shown);
        // The download took no longer than the test waited, so the speed is at least the bytes over that time.
        double atLeast = Long.getLong("standin.testfile.bytes", 1000000) * 8 / (took / 1e9) / 1000000;
        // Example: with the default of 1000000 bytes and took = 2e9 ns, atLeast is 8000000 / 2 /
        // 1000000 = 4.0 Mbps. The 0.01 of slack absorbs the two-decimal rounding of the shown
        // value.
        assertTrue(shown + " < " + atLeast, Double.parseDouble(shown.split(" ")[0]) >= atLeast - 0.01);
        assertEquals(0, ShadowToast.shownToastCount());

        // The server is down now, so this run should end in the connection toast and a cleared
        // speed text.
        activity.findViewById(ViewIds.startButton).performClick();
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals("", speed.getText().toString());

        // With no network it says so at once, and starts nothing.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With active network info set to null, the toast comes during the click itself, so the
        // count goes from 1 to 2 without any looper idling.
        activity.findViewById(ViewIds.startButton).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("", speed.getText().toString());
    }
}
