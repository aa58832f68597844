/*
 * Plays one raw sound, chosen once in onCreate from the stored int sound_falggg, and stops it on
 * demand. The Play listener creates a MediaPlayer lazily and keeps it in player. The Stop listener
 * and onDestroy both go through stopSound, which releases that player and clears the field so the
 * next Play builds a fresh one.
 */
package audioplay_pack;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.RawIds;
import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

/**
 * Plays and stops one of two sounds: "sound_falggg" is 0 for the first tile and 1 for the
 * second. The hub writes no title for these tiles.
 */
public class audio_play extends AppCompatActivity {

    Toolbar toolbar;
    AppBarLayout appBar;
    PreferenceStore prefs;

    int soundId;
    MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityAudio);

        prefs = new PreferenceStore();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        appBar = (AppBarLayout) findViewById(ViewIds.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBar.setBackgroundColor(CommonUtils.getThemeColor(this));

        // Any stored value other than 0 picks the second sound, not only 1.
        soundId = prefs.readInt(this, "sound_falggg") == 0 ? RawIds.firstTileSound : RawIds.secondTileSound;

        ((Button) findViewById(ViewIds.playButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An existing player is reused, so a second Play tap during playback does not open
                // a second player.
                if (player == null) {
                    player = MediaPlayer.create(audio_play.this, soundId);
                }
                // create answers null when the sound cannot be opened.
                if (player != null) {
                    player.start();
                }
            }
        });
        ((Button) findViewById(ViewIds.stopButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSound();
            }
        });
    }

    /**
     * Release and null go together because a stopped MediaPlayer cannot start again without being
     * prepared; dropping it lets the Play listener create a new prepared one. The null check makes
     * repeated Stop taps, and onDestroy after Stop, do nothing.
     */
    void stopSound() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        stopSound();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
