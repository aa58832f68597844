/*
 * Checks that the GST screen's add and remove buttons split an amount into the same net, tax,
 * half-tax and gross figures. The title preference is written before the activity is built. The
 * test then sets a rate of 18, clicks plus on 1000 and minus on 1180, and reads the four result
 * lines after each click through one shared helper.
 */
package calculator;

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
public class GstCalulationTest {

    @Test
    public void addingAndRemovingGstGiveTheSameSplit() {
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "GST Calculator");
        GstCalulation activity = Robolectric.buildActivity(GstCalulation.class).setup().get();
        EditText amount = activity.findViewById(ViewIds.amountInput);
        ((EditText) activity.findViewById(ViewIds.gstRateInput)).setText("18");

        amount.setText("1000");
        activity.findViewById(ViewIds.plusButton).performClick();
        assertResult(activity);

        // 1180 already holds 18% GST: the same net amount and split come out.
        amount.setText("1180");
        activity.findViewById(ViewIds.minusButton).performClick();
        assertResult(activity);
    }

    private static void assertResult(GstCalulation activity) {
        // Every line formats money with the rupee sign and two decimals. At 18%, a net of 1000
        // gives 180 GST, split into 90 CGST and 90 SGST, and a gross of 1180.
        assertEquals("Net Amount : \u20B9 1000.00", ((TextView) activity.findViewById(ViewIds.netText)).getText().toString());
        assertEquals("GST : \u20B9 180.00", ((TextView) activity.findViewById(ViewIds.gstText)).getText().toString());
        assertEquals("CGST : \u20B9 90.00   SGST : \u20B9 90.00", ((TextView) activity.findViewById(ViewIds.halvesText)).getText().toString());
        assertEquals("Gross Amount : \u20B9 1180.00", ((TextView) activity.findViewById(ViewIds.grossText)).getText().toString());
    }
}
