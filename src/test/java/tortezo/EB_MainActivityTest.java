/*
 * Drives the bill calculator activity by choosing a service type in the spinner, filling the units
 * and load inputs, clicking calculate and reading the charges from the result dialog the activity
 * keeps in its resultDialog field. start() stores the tool title and builds the activity, bill()
 * does one full calculation and text() reads one field of the dialog. The tests cover a domestic
 * bill whose units come from meter readings, totals and rebates not carried over from an earlier
 * tariff after the dialog is closed with Back, a tiny powerloom bill, and the toasts shown for a
 * missing choice or value. Spinner position 0 means no type is chosen.
 */
package tortezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class EB_MainActivityTest {

    private EB_MainActivity start() {
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "TNEB Bill Calculator");
        return Robolectric.buildActivity(EB_MainActivity.class).setup().get();
    }

    /** Picks the service type, types units (and load) and calculates; returns the result dialog, if any. */
    private static Dialog bill(EB_MainActivity a, int type, String units, String load) {
        ((Spinner) a.findViewById(ViewIds.serviceTypeSpinner)).setSelection(type);
        // Lets any selection callback queued on the main looper run before the inputs are filled,
        // so it cannot act after them.
        ShadowLooper.idleMainLooper();
        ((EditText) a.findViewById(ViewIds.consumedUnitsInput)).setText(units);
        ((EditText) a.findViewById(ViewIds.contractedLoadInput)).setText(load);
        a.findViewById(ViewIds.calculateButton).performClick();
        // When this click showed no dialog, this is whatever the field held before, possibly null.
        return a.resultDialog;
    }

    private static String text(Dialog d, int id) {
        // Throws if the dialog has no TextView with this id.
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void domesticBillFromMeterReadings() {
        EB_MainActivity a = start();
        assertEquals("TNEB Bill Calculator", ((Toolbar) a.findViewById(ViewIds.toolbar)).getTitle().toString());
        ((Spinner) a.findViewById(ViewIds.serviceTypeSpinner)).setSelection(1);
        ShadowLooper.idleMainLooper();

        a.findViewById(ViewIds.consumptionLink).performClick();
        // The most recently shown dialog is the meter-reading dialog opened by the link.
        Dialog reading = ShadowDialog.getLatestDialog();
        ((EditText) reading.findViewById(ViewIds.presentReadingInput)).setText("1500");
        ((EditText) reading.findViewById(ViewIds.previousReadingInput)).setText("1200");
        reading.findViewById(ViewIds.okButton).performClick();
        // 1500 present minus 1200 previous gives 300 units, copied into the units input.
        assertEquals("300", ((EditText) a.findViewById(ViewIds.consumedUnitsInput)).getText().toString());

        a.findViewById(ViewIds.calculateButton).performClick();
        Dialog result = a.resultDialog;
        assertTrue(result.isShowing());
        assertEquals("Domestic-IA", text(result, ViewIds.serviceTypeText));
        assertEquals("300", text(result, ViewIds.billedUnitsText));
        assertEquals("800.0", text(result, ViewIds.grossChargeText));
        assertEquals("300.0", text(result, ViewIds.rebateText));
        // Gross 800.0 minus the 300.0 rebate leaves 500.0 of energy charge.
        assertEquals("500.0", text(result, ViewIds.energyChargeText));
        assertEquals("30", text(result, ViewIds.fixedChargeText));
        assertEquals("0.00", text(result, ViewIds.dutyChargeText));
        // 500.0 energy plus 30 fixed plus 0.00 duty is 530.0.
        assertEquals("530.0", text(result, ViewIds.totalAmountText));

        result.findViewById(ViewIds.closeButton).performClick();
        assertFalse(result.isShowing());
    }

    @Test
    public void aDomesticTotalCarriesNoDutyLeftByAnotherTariff() {
        EB_MainActivity a = start();
        // Commercial, 50 units, 2 kW: 250 + 280 + 19.50 duty = 550.
        Dialog result = bill(a, 2, "50", "2");
        assertEquals("19.50", text(result, ViewIds.dutyChargeText));
        assertEquals("550.0", text(result, ViewIds.totalAmountText));
        // Closed with Back, which skips the reset of the close button.
        result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(result.isShowing());

        Dialog domestic = bill(a, 1, "300", "");
        // The same 530.0 as a fresh domestic bill; the commercial duty of 19.50 would have made it
        // 549.50.
        assertEquals("530.0", text(domestic, ViewIds.totalAmountText));
        // Nor does the next tariff show the domestic rebate of 300.
        domestic.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("0.0", text(bill(a, 4, "100", "1"), ViewIds.rebateText));
    }

    @Test
    public void aFewPowerloomUnitsBillNoNegativeCharge() {
        EB_MainActivity a = start();
        // Three units round to no billed units.
        assertEquals("0.0", text(bill(a, 8, "3", "1"), ViewIds.grossChargeText));
    }

    @Test
    public void missingChoicesAndValuesAreAskedFor() {
        EB_MainActivity a = start();
        // Nothing has been chosen yet, so the spinner is still at position 0.
        a.findViewById(ViewIds.calculateButton).performClick();
        assertEquals("Select the Service type", ShadowToast.getTextOfLatestToast());
        // Commercial needs a contracted load, which is left empty here.
        bill(a, 2, "50", "");
        assertEquals("Enter the Contracted Loads", ShadowToast.getTextOfLatestToast());
        // Domestic takes no load, so only the zero units are refused.
        bill(a, 1, "0", "");
        assertEquals("Zero value  not allowed", ShadowToast.getTextOfLatestToast());
    }
}
