/*
 * Drives several calculator screens with blank or unusable input and checks that each answers with
 * a specific toast rather than a result. The helper builds one screen through the full Robolectric
 * lifecycle, types the given field texts, clicks one button and compares the newest toast text.
 * Each call builds a fresh activity, so no screen state carries from one check to the next.
 */
package calculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.resources.ViewIds;
import date_plus_minus.Dateplus_MainActivity;
import mileage_calculator.Fuelcost_Activity;
import percentage_pack.Percentage_Activity;
import vehicle_air.Vehile_MainActivity;

/** The calculators of the hub, each on an empty field and on a zero it would divide by. */
@RunWith(RobolectricTestRunner.class)
public class EmptyFieldsTest {

    @Test
    public void emptyOrZeroDivisorFieldsGetAToastInsteadOfAResult() {
        assertToast(EMICalulcation.class, ViewIds.calculateButton, "Enter Loan Amount");
        // Amount and rate are filled in, so the zero month count is the only thing left for the
        // screen to reject.
        assertToast(EMICalulcation.class, ViewIds.calculateButton, "Enter Number Of Months",
                ViewIds.amountInput, "1000", ViewIds.rateInput, "12", ViewIds.monthsInput, "0");
        assertToast(GstCalulation.class, ViewIds.plusButton, "Enter GST Rate in (%)", ViewIds.amountInput, "1000");
        assertToast(Percentage_Activity.class, ViewIds.calculateButton, "Enter Y", ViewIds.valueInput, "5", ViewIds.totalInput, "0");
        // A lone "." is text but not a number, so the fuel field gets the same toast as an empty
        // one.
        assertToast(Fuelcost_Activity.class, ViewIds.calculateButton, "Enter Fuel Used", ViewIds.distanceInput, "100", ViewIds.fuelInput, ".");
        assertToast(Vehile_MainActivity.class, ViewIds.calculateButton, "Enter Tyre Pressure");
        assertToast(Dateplus_MainActivity.class, ViewIds.minusButton, "Enter Number");
    }

    /** fields: pairs of view id and typed text. */
    private static void assertToast(Class<? extends Activity> type, int button, String toast, Object... fields) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Fields arrive as (view id, text) pairs, so the loop steps by two; a list of odd length
        // would fail when it reads fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) activity.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        activity.findViewById(button).performClick();
        // The comparison uses the newest toast shown so far in the test, so each call checks the
        // toast raised by its own click.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
