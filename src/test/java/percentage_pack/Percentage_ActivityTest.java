/*
 * Checks both results of the percentage calculator from one click. 20% of 250 is 20 × 250 / 100 =
 * 50.00, and 20 as a share of 250 is 20 / 250 × 100 = 8.00%. Both numbers are shown with two
 * decimals, while the inputs are echoed as typed.
 */
package percentage_pack;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class Percentage_ActivityTest {

    @Test
    public void givesXPercentOfYAndXAsAPercentageOfY() {
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "Percentage Calculator");
        Percentage_Activity activity = Robolectric.buildActivity(Percentage_Activity.class).setup().get();
        ((EditText) activity.findViewById(ViewIds.valueInput)).setText("20");
        ((EditText) activity.findViewById(ViewIds.totalInput)).setText("250");
        // Results are read straight after the click, with no looper idling.
        activity.findViewById(ViewIds.calculateButton).performClick();

        assertEquals("20% of 250 = 50.00", ((TextView) activity.findViewById(ViewIds.percentOfText)).getText().toString());
        assertEquals("20 is 8.00% of 250", ((TextView) activity.findViewById(ViewIds.asPercentText)).getText().toString());
    }
}
