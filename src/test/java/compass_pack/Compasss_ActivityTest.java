/*
 * Checks that the compass screen turns accelerometer and magnetometer readings into a heading
 * label and a dial rotation. Both sensors are registered with the shadow sensor manager before the
 * activity is built, so they already exist when it starts. The test then pushes one gravity
 * reading and two magnetic readings through the activity's own sensorManager field, reading the
 * heading text after them.
 */
package compass_pack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class Compasss_ActivityTest {

    @Test
    public void headingFollowsTheMagneticFieldAndTurnsTheDial() {
        Context context = RuntimeEnvironment.getApplication();
        new PreferenceStore().writeString(context, "fess_title", "Compass");
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetic);
        Compasss_Activity activity = Robolectric.buildActivity(Compasss_Activity.class).setup().get();
        TextView heading = activity.findViewById(ViewIds.headingText);

        // Lying flat; the field's north lies along the device's -x, so its top points east.
        shadowOf(activity.sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 9.81f}).build());
        shadowOf(activity.sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(magnetic).setValues(new float[]{-30, 0, -40}).build());
        // With north along -x, the top points east, so the heading reads 90 with the label E, and
        // the dial is turned by the negative heading, -90.
        assertEquals("90\u00B0 E", heading.getText().toString());
        assertEquals(-90f, activity.findViewById(ViewIds.dialImage).getRotation(), 0.01f);

        // North now lies towards the device's lower right, so its top points south-west.
        shadowOf(activity.sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(magnetic).setValues(new float[]{30, -30, -40}).build());
        // 225 lies between south (180) and west (270), so the label is SW.
        assertEquals("225\u00B0 SW", heading.getText().toString());
    }
}
