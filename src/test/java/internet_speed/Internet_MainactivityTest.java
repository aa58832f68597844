package internet_speed;

import static org.junit.Assert.assertEquals;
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

import java.net.InetAddress;
import java.net.ServerSocket;

import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class Internet_MainactivityTest {

    @Test
    public void noNetworkOrAnUnreachableHostShowsTheConnectionToast() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new PreferenceStore().writeString(context, "fess_title", "Internet Speed Meter");
        Internet_Mainactivity activity = Robolectric.buildActivity(Internet_Mainactivity.class).setup().get();

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(ViewIds.startButton).performClick();
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // A port just freed on this machine refuses the connection.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = socket.getLocalPort();
        socket.close();
        activity.measure("http://localhost:" + port + "/speedtest/testfile.bin");
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speedIsMegabitsPerSecondOfTheDownload() {
        Internet_Mainactivity activity = Robolectric.buildActivity(Internet_Mainactivity.class).setup().get();
        TextView speed = activity.findViewById(ViewIds.speedText);

        activity.showSpeed(1000000, 2000);
        assertEquals("4.00 Mbps", speed.getText().toString());
        // A download under a millisecond counts as one millisecond, not a division by zero.
        activity.showSpeed(1000, 0);
        assertEquals("8.00 Mbps", speed.getText().toString());
    }
}
