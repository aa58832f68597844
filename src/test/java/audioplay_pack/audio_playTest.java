/*
 * Robolectric test of audio_play. For each value of the "sound_falggg" preference it starts the
 * screen, clicks play, and checks the sound resource the player was given and that it is playing.
 * It then clicks stop and checks that the player reference was dropped.
 */
package audioplay_pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.resources.RawIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class audio_playTest {

    @Test
    public void eachTilePlaysItsOwnSoundUntilStopped() {
        // Robolectric's player opens no real file: give every source a length of 200 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        int[] sounds = {RawIds.firstTileSound, RawIds.secondTileSound};
        // A fresh activity is built for each flag because the screen reads the preference when it
        // starts. Flag 0 maps to the first tile sound and flag 1 to the second.
        for (int flag = 0; flag < 2; flag++) {
            new PreferenceStore().writeInt(RuntimeEnvironment.getApplication(), "sound_falggg", flag);
            audio_play activity = Robolectric.buildActivity(audio_play.class).setup().get();

            activity.findViewById(ViewIds.playButton).performClick();
            assertEquals(sounds[flag], shadowOf(activity.player).getSourceResId());
            assertTrue(activity.player.isPlaying());

            activity.findViewById(ViewIds.stopButton).performClick();
            // Stop must release and clear the player field, not just pause it.
            assertNull(activity.player);
        }
    }
}
