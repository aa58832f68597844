/*
 * Drives the CompoundInterest form. start stores the title the toolbar shows. schedule types the
 * principal, rate and duration, picks a compounding option by spinner index (0 yearly, 1
 * half-yearly, 2 quarterly, 3 monthly, 4 custom), types an optional custom count, clicks calculate
 * and returns the HTML given to the WebView. The tests check totals for each option, month mode, a
 * failing PDF share, and the order of missing-value prompts.
 */
package calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class CompoundInterestTest {

    /**
     * The title is written before the activity is built, and the toolbar title check depends on
     * that order.
     */
    private CompoundInterest start() {
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "Compound Interest");
        return Robolectric.buildActivity(CompoundInterest.class).setup().get();
    }

    /** Types the values, picks the compounding and returns the schedule the WebView was given. */
    private static String schedule(CompoundInterest a, String principal, String rate, String duration, int choice, String custom) {
        ((EditText) a.findViewById(ViewIds.principalInput)).setText(principal);
        ((EditText) a.findViewById(ViewIds.rateInput)).setText(rate);
        ((EditText) a.findViewById(ViewIds.durationInput)).setText(duration);
        ((Spinner) a.findViewById(ViewIds.compoundSpinner)).setSelection(choice);
        // Delivers the spinner selection before the custom count is typed and calculate is
        // clicked.
        ShadowLooper.idleMainLooper();
        if (custom != null) {
            ((EditText) a.findViewById(ViewIds.compoundInput)).setText(custom);
        }
        a.findViewById(ViewIds.calculateButton).performClick();
        // Reads only the most recent loadDataWithBaseURL call, so each schedule call sees its own
        // result.
        return shadowOf(a.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void quarterlyScheduleShowsAndItsPdfShareFailsWithoutAPrintAdapter() {
        CompoundInterest a = start();
        assertEquals("Compound Interest", ((Toolbar) a.findViewById(ViewIds.toolbar)).getTitle().toString());
        // Quarterly at 12 % for 1 year: 3 % four times. 1000 × 1.03^4 = 1125.5088, which rounds to
        // 1125.51.
        String html = schedule(a, "1000", "12", "1", 2, null);
        assertTrue(html.contains("Quarterly Interest"));
        assertTrue(html.contains("Total Principal</td><td><b>\u20B9 1125.51"));
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.resultLayout).getVisibility());

        // Under Robolectric the WebView has no print adapter, so the exporter reports failure.
        a.findViewById(ViewIds.shareImage).performClick();
        assertEquals("Sorry please try again...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachCompoundingChoiceCompoundsAtItsOwnRate() {
        CompoundInterest a = start();
        // The expected totals are 1000 × 1.12 = 1120.00, then 1000 × 1.06^4 = 1262.48 over two
        // half-yearly years, then 1000 × 1.01^12 = 1126.83 monthly.
        assertTrue(schedule(a, "1000", "12", "1", 0, null).contains("Total Principal</td><td><b>\u20B9 1120.00"));
        assertTrue(schedule(a, "1000", "12", "2", 1, null).contains("Total Principal</td><td><b>\u20B9 1262.48"));
        assertTrue(schedule(a, "1000", "12", "1", 3, null).contains("Total Principal</td><td><b>\u20B9 1126.83"));
        // Custom: 6 compoundings a year at 12 / 6 = 2 % each.
        assertTrue(schedule(a, "1000", "12", "1", 4, "6").contains("Total Principal</td><td><b>\u20B9 1126.16"));

        // Months mode compounds only every third month for Quarterly: month 7 keeps month 6's balance.
        ((RadioGroup) a.findViewById(ViewIds.modeGroup)).check(ViewIds.monthsOption);
        // Compounding falls at months 3 and 6, giving 1000 × 1.03^2 = 1060.90. Month 7 adds 0.00.
        String html = schedule(a, "1000", "12", "7", 2, null);
        assertTrue(html.contains("<tr><td>7</td><td>\u20B9 0.00</td><td>\u20B9 1060.90</td></tr>"));
        assertTrue(html.contains("Number Of Months"));
    }

    @Test
    public void missingValuesAreAskedForInOrder() {
        CompoundInterest a = start();
        // Each click prompts only for the first empty field, in the order principal, rate,
        // duration.
        a.findViewById(ViewIds.calculateButton).performClick();
        assertEquals("Enter Principal Amount", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(ViewIds.principalInput)).setText("1000");
        a.findViewById(ViewIds.calculateButton).performClick();
        assertEquals("Enter Annual Interest Rate in (%)", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(ViewIds.rateInput)).setText("12");
        a.findViewById(ViewIds.calculateButton).performClick();
        assertEquals("Enter Number Of Years", ShadowToast.getTextOfLatestToast());
        // The result area stays hidden while any input is missing.
        assertEquals(View.GONE, a.findViewById(ViewIds.resultLayout).getVisibility());
    }
}
