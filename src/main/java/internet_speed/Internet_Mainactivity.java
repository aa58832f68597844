/*
 * Runs a download speed test when the start button is pressed and the network check passes. Each
 * press makes measure start a new thread. That thread opens the connection and reads the whole
 * response while counting bytes. It times the run from before the connection opens to after it is
 * closed, so setup time is part of the figure. The result or an error message is posted back with
 * runOnUiThread, since views are only touched on the main thread.
 */
package internet_speed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;
import brinoria.malayalam.calendar.R;

/**
 * Internet speed meter: downloads the test file named by the string resource tool_speed_test_url
 * on a worker thread, times it and shows the speed in megabits per second.
 */
public class Internet_Mainactivity extends AppCompatActivity {

    Toolbar toolbar;
    AppBarLayout appBar;
    PreferenceStore prefs;

    TextView speedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySpeed);

        prefs = new PreferenceStore();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        appBar = (AppBarLayout) findViewById(ViewIds.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(prefs.readString(this, "fess_title") + "");
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBar.setBackgroundColor(CommonUtils.getThemeColor(this));

        speedText = (TextView) findViewById(ViewIds.speedText);

        ((Button) findViewById(ViewIds.startButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the test is never started, and the toast is the only feedback.
                if (CommonUtils.isNetworkAvailable(Internet_Mainactivity.this)) {
                    // Stays on screen until showSpeed or the failure branch replaces it.
                    speedText.setText("Testing...");
                    measure(getString(R.string.tool_speed_test_url));
                } else {
                    CommonUtils.showToast(Internet_Mainactivity.this, "Check internet connection");
                }
            }
        });
    }

    /** Downloads the whole file at address on a worker thread and shows the speed on the main one. */
    void measure(final String address) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Taken before openConnection, so connecting and receiving headers count
                    // toward the time.
                    long start = System.nanoTime();
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    long bytes = 0;
                    try {
                        InputStream in = connection.getInputStream();
                        try {
                            byte[] buffer = new byte[8192];
                            int count;
                            while ((count = in.read(buffer)) != -1) {
                                // Only the byte count is kept. The data itself is discarded as
                                // each 8 KB buffer is reused.
                                bytes += count;
                            }
                        } finally {
                            // The inner finally closes the stream and the outer one disconnects,
                            // even when a read throws. After that, the exception still reaches the
                            // catch below.
                            in.close();
                        }
                    } finally {
                        connection.disconnect();
                    }
                    final long total = bytes;
                    // Converted from nanoseconds to whole milliseconds, truncating any remainder.
                    final long millis = (System.nanoTime() - start) / 1000000;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showSpeed(total, millis);
                        }
                    });
                } catch (IOException e) {
                    // Any IOException, including a bad address or a dropped connection, clears the
                    // text and shows the same message as an offline device does.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            speedText.setText("");
                            CommonUtils.showToast(Internet_Mainactivity.this, "Check internet connection");
                        }
                    });
                }
            }
        }).start();
    }

    /** Megabits per second; a download quicker than 1 ms counts as 1 ms. */
    void showSpeed(long bytes, long millis) {
        // For example, 5,000,000 bytes in 4000 ms is 40,000,000 bits over 4.0 s. That is
        // 10,000,000 bits per second, shown as 10.00 Mbps in decimal megabits.
        double mbps = bytes * 8 / (Math.max(millis, 1) / 1000.0) / 1000000;
        speedText.setText(String.format("%.2f", mbps) + " Mbps");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
