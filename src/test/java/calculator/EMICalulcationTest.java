/*
 * Fills EMICalulcation with a loan of 100000 at 12 % a year over 12 months, after storing the
 * toolbar title. The test checks the instalment, interest and total lines.
 */
package calculator;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class EMICalulcationTest {

    @Test
    public void loanRateAndMonthsGiveInstalmentInterestAndTotal() {
        // The title is written before the activity is built, so the toolbar can show it.
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "EMI Calculator");
        EMICalulcation activity = Robolectric.buildActivity(EMICalulcation.class).setup().get();
        assertEquals("EMI Calculator", ((Toolbar) activity.findViewById(ViewIds.toolbar)).getTitle().toString());

        ((EditText) activity.findViewById(ViewIds.amountInput)).setText("100000");
        ((EditText) activity.findViewById(ViewIds.rateInput)).setText("12");
        ((EditText) activity.findViewById(ViewIds.monthsInput)).setText("12");
        activity.findViewById(ViewIds.calculateButton).performClick();

        // r = 12 / 12 / 100 = 0.01 a month. 100000 × 0.01 × 1.01^12 / (1.01^12 − 1) = 8884.88. The
        // total is 12 × 8884.8788 = 106618.55, and the interest is that total minus 100000, or
        // 6618.55.
        assertEquals("Monthly EMI : \u20B9 8884.88", ((TextView) activity.findViewById(ViewIds.emiText)).getText().toString());
        assertEquals("Total Interest : \u20B9 6618.55", ((TextView) activity.findViewById(ViewIds.interestText)).getText().toString());
        assertEquals("Total Payment : \u20B9 106618.55", ((TextView) activity.findViewById(ViewIds.totalText)).getText().toString());
    }
}
