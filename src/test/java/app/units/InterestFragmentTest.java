/*
 * Robolectric tests of SimpleInterestActivity, started with the title "Simple Interest". Each
 * calculation types the principal, the yearly rate and two "d/m/y" dates, then clicks calculate.
 * The tests check the period, the amounts in Indian digit grouping, which result layout shows, and
 * the error toasts.
 */
package app.units;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.resources.PreferenceStore;
import app.resources.ViewIds;
import calculator.SimpleInterestActivity;

/** The hub's Simple Interest tile. */
@RunWith(RobolectricTestRunner.class)
public class InterestFragmentTest {

    SimpleInterestActivity activity;

    /**
     * Runs before every test, so each test starts with a fresh activity and hidden results.
     */
    @Before
    public void startFromHub() {
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "Simple Interest");
        activity = Robolectric.buildActivity(SimpleInterestActivity.class).setup().get();
    }

    void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Both dates must have three "/"-separated parts, or indexing s[2] or e[2] throws.
     */
    void calculate(String principal, String rate, String start, String end) {
        type(ViewIds.principalInput, principal);
        type(ViewIds.interestInput, rate);
        String[] s = start.split("/");
        String[] e = end.split("/");
        type(ViewIds.startDayInput, s[0]);
        type(ViewIds.startMonthInput, s[1]);
        type(ViewIds.startYearInput, s[2]);
        type(ViewIds.endDayInput, e[0]);
        type(ViewIds.endMonthInput, e[1]);
        type(ViewIds.endYearInput, e[2]);
        activity.findViewById(ViewIds.calculateButton).performClick();
    }

    @Test
    public void interestOverTwoDates() {
        assertEquals("Simple Interest", ((Toolbar) activity.findViewById(ViewIds.toolbar)).getTitle().toString());
        // 120 a month: 3 months and 15 counted days give 360 + 60.
        calculate("12000", "12", "01/01/2020", "15/04/2020");
        assertEquals("0", text(ViewIds.yearsText));
        assertEquals("3", text(ViewIds.monthsText));
        assertEquals("15", text(ViewIds.daysText));
        // The amounts are shown with grouping commas, not as plain numbers.
        assertEquals("12,000", text(ViewIds.principalText));
        assertEquals("420", text(ViewIds.interestText));
        assertEquals("12,420", text(ViewIds.totalText));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.simpleLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.compoundLayout).getVisibility());

        // Thirty counted days after eleven months roll into a whole year.
        calculate("12000", "12", "01/01/2020", "30/12/2020");
        assertEquals("1", text(ViewIds.yearsText));
        assertEquals("0", text(ViewIds.monthsText));
        assertEquals("1,440", text(ViewIds.interestText));

        // Twelve lakh is grouped in lakhs and thousands.
        calculate("1200000", "12", "01/01/2020", "15/04/2020");
        assertEquals("12,00,000", text(ViewIds.principalText));
        assertEquals("12,42,000", text(ViewIds.totalText));
    }

    @Test
    public void badInputOnlyShowsAMessage() {
        // Each bad input stops at its first check and shows a toast: an empty principal, a 31st of
        // February, and a start after the end.
        calculate("", "12", "01/01/2020", "15/04/2020");
        assertEquals("Please enter the Principle Amount", ShadowToast.getTextOfLatestToast());
        calculate("12000", "12", "31/02/2020", "15/04/2020");
        assertEquals("Invalid Starting Date", ShadowToast.getTextOfLatestToast());
        calculate("12000", "12", "01/05/2020", "15/04/2020");
        assertEquals("Invalid Starting Month", ShadowToast.getTextOfLatestToast());
        // No calculation in this test succeeds, so the simple-interest results never become
        // visible.
        assertEquals(View.GONE, activity.findViewById(ViewIds.simpleLayout).getVisibility());
    }
}
