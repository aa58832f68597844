/*
 * Checks that tapping toss disables the button while the coin flips, then shows one of the two
 * coin faces and enables the button again. The title preference is written first so that the
 * toolbar shows it. The main looper's clock is advanced five seconds to run the flip animation to
 * its end.
 */
package dorvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.resources.DrawableIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class Toss_ActivityTest {

    @Test
    public void tossFlipsThenShowsOneFaceAndReenablesTheButton() {
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "Coin Toss");
        Toss_Activity activity = Robolectric.buildActivity(Toss_Activity.class).setup().get();
        assertEquals("Coin Toss", ((Toolbar) activity.findViewById(ViewIds.toolToolbar)).getTitle().toString());

        Button button = activity.findViewById(ViewIds.tossButton);
        ImageView coin = activity.findViewById(ViewIds.coinImage);
        button.performClick();
        // Right after the tap the button is no longer clickable, which shows the flip is under
        // way.
        assertFalse(button.isClickable());

        // The flip animation runs on the main looper's clock; let it finish.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(button.isClickable());
        int face = shadowOf(coin.getDrawable()).getCreatedFromResId();
        // The face is random, so either the front or the back drawable passes.
        assertTrue(face == DrawableIds.coinFront || face == DrawableIds.coinBack);
    }
}
