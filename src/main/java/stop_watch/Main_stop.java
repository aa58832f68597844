/*
 * Runs a stopwatch on a Chronometer, whose shown time is the current elapsedRealtime minus its
 * base. The running flag and pausedTime are the whole state. Start sets the base from pausedTime
 * and starts the widget. Pause stops it and records how much time had been counted. Reset moves
 * the base to now and clears pausedTime. Start while running and pause while paused do nothing.
 */
package stop_watch;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

/**
 * Stopwatch: start, pause and reset, with the elapsed time shown by a Chronometer.
 */
public class Main_stop extends AppCompatActivity {

    Toolbar toolbar;
    AppBarLayout appBar;
    PreferenceStore prefs;

    Chronometer stopwatchTimer;
    /**
     * True between a start and the next pause. It guards start and pause, so repeated presses
     * leave the base alone.
     */
    boolean running;
    /** Time counted before the last pause, in ms. */
    long pausedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityStopwatch);

        prefs = new PreferenceStore();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        appBar = (AppBarLayout) findViewById(ViewIds.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(prefs.readString(this, "fess_title") + "");
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBar.setBackgroundColor(CommonUtils.getThemeColor(this));

        stopwatchTimer = (Chronometer) findViewById(ViewIds.stopwatchTimer);

        ((Button) findViewById(ViewIds.startButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!running) {
                    // The base is moved forward by the paused time, so counting resumes where it stopped.
                    stopwatchTimer.setBase(SystemClock.elapsedRealtime() - pausedTime);
                    stopwatchTimer.start();
                    running = true;
                }
            }
        });
        ((Button) findViewById(ViewIds.pauseButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (running) {
                    stopwatchTimer.stop();
                    // Counted time is now minus the base, so this holds the total before the
                    // pause, not just the last run.
                    pausedTime = SystemClock.elapsedRealtime() - stopwatchTimer.getBase();
                    running = false;
                }
            }
        });
        ((Button) findViewById(ViewIds.resetButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A running stopwatch keeps running from zero.
                stopwatchTimer.setBase(SystemClock.elapsedRealtime());
                // Cleared so a later start counts from zero even after a pause.
                pausedTime = 0;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
