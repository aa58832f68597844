/*
 * Checks the mileage calculator's arithmetic through its views. 300 km on 20 litres gives 300 / 20
 * = 15.00 km/litre. At 100 per litre, 20 litres cost 2000, and 2000 / 300 = 6.666…, shown rounded
 * to 6.67.
 */
package mileage_calculator;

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
public class Fuelcost_ActivityTest {

    @Test
    public void distanceFuelAndPriceGiveMileageAndCostPerKm() {
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "Mileage Calculator");
        Fuelcost_Activity activity = Robolectric.buildActivity(Fuelcost_Activity.class).setup().get();
        ((EditText) activity.findViewById(ViewIds.distanceInput)).setText("300");
        ((EditText) activity.findViewById(ViewIds.fuelInput)).setText("20");
        ((EditText) activity.findViewById(ViewIds.priceInput)).setText("100");
        // Both results are read straight after the click, so they must be written during the click
        // itself, with no looper idling.
        activity.findViewById(ViewIds.calculateButton).performClick();

        assertEquals("Mileage : 15.00 km/litre", ((TextView) activity.findViewById(ViewIds.mileageText)).getText().toString());
        assertEquals("Cost per km : \u20B9 6.67", ((TextView) activity.findViewById(ViewIds.costText)).getText().toString());
    }
}
