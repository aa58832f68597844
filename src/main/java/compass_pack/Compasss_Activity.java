/*
 * Shows a live compass heading while the screen is in front. onResume registers this activity for
 * accelerometer and magnetic-field events, and onPause unregisters it, so readings arrive only
 * between the two. onSensorChanged keeps the latest reading from each sensor. Once both exist, it
 * turns them into a rotation matrix and an azimuth, which sets both the heading text and the
 * dial's rotation. The toolbar setup matches the other tool screens: a stored title, an Up arrow
 * and the theme colour.
 */
package compass_pack;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

/**
 * Compass: the heading from the accelerometer and the magnetic sensor, in degrees and as one of
 * eight directions, with the dial turned so its N points north.
 */
public class Compasss_Activity extends AppCompatActivity implements SensorEventListener {

    /**
     * Eight 45° sectors, running clockwise from north. The index is the heading divided by 45 and
     * rounded, so each name covers 22.5° on either side of its centre.
     */
    static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    Toolbar toolbar;
    AppBarLayout appBar;
    PreferenceStore prefs;

    ImageView dialImage;
    TextView headingText;

    SensorManager sensorManager;
    /**
     * Latest accelerometer and magnetic readings. Each stays null until the first event of its
     * kind, and no heading is worked out before both are set.
     */
    float[] gravity;
    float[] geomagnetic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityCompass);

        prefs = new PreferenceStore();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        appBar = (AppBarLayout) findViewById(ViewIds.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(prefs.readString(this, "fess_title") + "");
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBar.setBackgroundColor(CommonUtils.getThemeColor(this));

        dialImage = (ImageView) findViewById(ViewIds.dialImage);
        headingText = (TextView) findViewById(ViewIds.headingText);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copied so the stored reading keeps its values whatever later happens to the event's
            // array.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        if (gravity == null || geomagnetic == null) {
            return;
        }
        float[] rotation = new float[9];
        // False while the device is in free fall or the field is too weak to give a heading.
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // Azimuth runs from -180 to 180 degrees; shown as 0 to 359, clockwise from north.
            float azimuth = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
            // Rounding can give 360: for example, 359.6 rounds to 360, and the modulo makes it 0,
            // which shows as N. For 23°, 23/45 is 0.51, which rounds to 1 (NE); 22° gives 0 (N);
            // 350° gives 8, which % 8 wraps to N.
            int degrees = Math.round(azimuth) % 360;
            headingText.setText(degrees + "\u00B0 " + DIRECTIONS[Math.round(degrees / 45f) % 8]);
            // Turns the dial against the heading. Facing east (90°), the dial turns by -90° so its
            // N mark points left, toward north.
            dialImage.setRotation(-azimuth);
        }
    }

    /**
     * Required by the listener interface; accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen. The call still goes on to super afterwards, as it does
        // for every other item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
