/*
 * Checks the pressure converter: a value typed in the unit chosen in the spinner is shown in the
 * other two units, each to two decimals, after calculate is clicked. Position 0 reads the input as
 * psi and position 1 as bar, as the expected outputs show.
 */
package vehicle_air;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class Vehile_MainActivityTest {

    @Test
    public void pressureInOneUnitIsShownInTheOtherTwo() {
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "Vehicle Air Pressure");
        Vehile_MainActivity activity = Robolectric.buildActivity(Vehile_MainActivity.class).setup().get();
        EditText pressure = activity.findViewById(ViewIds.pressureInput);
        TextView result = activity.findViewById(ViewIds.resultText);

        pressure.setText("32");
        activity.findViewById(ViewIds.calculateButton).performClick();
        // 32 psi times 0.0689476 is 2.2063 bar, and times 6.89476 is 220.63 kPa.
        assertEquals("2.21 bar\n220.63 kPa", result.getText().toString());

        ((Spinner) activity.findViewById(ViewIds.unitSpinner)).setSelection(1);
        // Now read as bar: 2 bar is 200 kPa, and 2 times 14.5038 is 29.0076 psi, shown as 29.01.
        pressure.setText("2");
        activity.findViewById(ViewIds.calculateButton).performClick();
        assertEquals("29.01 psi\n200.00 kPa", result.getText().toString());
    }
}
