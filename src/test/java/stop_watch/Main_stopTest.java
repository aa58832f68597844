/*
 * Drives the stopwatch activity through start, pause, resume and reset by clicking its buttons,
 * advancing the simulated main-looper clock between clicks and reading the chronometer's text. The
 * expected texts show that paused time is left out and that reset returns to zero.
 */
package stop_watch;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Chronometer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class Main_stopTest {

    @Test
    public void countsWhileRunningHoldsWhilePausedAndResetsToZero() {
        // Stored before the activity is built, as the app does before opening this tool.
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "Stop Watch");
        Main_stop activity = Robolectric.buildActivity(Main_stop.class).setup().get();
        Chronometer timer = activity.findViewById(ViewIds.stopwatchTimer);

        // A Chronometer ticks only while its window shows; Robolectric never reports the window as shown.
        // Ticks come once a second from each start, a few ms late each; the checks fall just after one.
        timer.dispatchWindowVisibilityChanged(View.VISIBLE);

        activity.findViewById(ViewIds.startButton).performClick();
        // Runs every main-looper message due within the next 5.5 s, including the chronometer's
        // ticks.
        ShadowLooper.idleMainLooper(5500, TimeUnit.MILLISECONDS);
        assertEquals("00:05", timer.getText().toString());

        activity.findViewById(ViewIds.pauseButton).performClick();
        // Ten seconds pass while paused; counting them would show 00:17 at the next check rather
        // than 00:07.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        activity.findViewById(ViewIds.startButton).performClick();
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        // 5.5 s before the pause plus 2.1 s after it is 7.6 s of running, shown as 00:07.
        assertEquals("00:07", timer.getText().toString());

        activity.findViewById(ViewIds.pauseButton).performClick();
        activity.findViewById(ViewIds.resetButton).performClick();
        // Read without idling the looper, so the reset itself sets the text.
        assertEquals("00:00", timer.getText().toString());
        activity.findViewById(ViewIds.startButton).performClick();
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        // Counting restarts from zero: 3.5 s shows 00:03.
        assertEquals("00:03", timer.getText().toString());
    }
}
