/*
 * Checks the date screen's plus and minus buttons from a fixed start of 31 January 2024, with the
 * spinner choosing the unit. Each result reads as a dd/MM/yyyy date followed by the weekday name.
 * The second step starts again from the picker's date rather than from the previous result: 31
 * January minus 31 days gives 31 December 2023.
 */
package date_plus_minus;

import static org.junit.Assert.assertEquals;

import android.widget.DatePicker;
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
public class Dateplus_MainActivityTest {

    @Test
    public void addsMonthsAndSubtractsDaysWithTheWeekday() {
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "Calendar Date(+/-)");
        Dateplus_MainActivity activity = Robolectric.buildActivity(Dateplus_MainActivity.class).setup().get();
        ((DatePicker) activity.findViewById(ViewIds.datePicker)).updateDate(2024, 0, 31);
        EditText number = activity.findViewById(ViewIds.numberInput);
        Spinner unit = activity.findViewById(ViewIds.unitSpinner);
        TextView result = activity.findViewById(ViewIds.resultText);

        // 31 January plus one month ends on the last day of the leap February.
        number.setText("1");
        // Position 1 of the spinner acts as months and position 0 as days, as the two results
        // show.
        unit.setSelection(1);
        activity.findViewById(ViewIds.plusButton).performClick();
        assertEquals("29/02/2024, Thursday", result.getText().toString());

        number.setText("31");
        unit.setSelection(0);
        activity.findViewById(ViewIds.minusButton).performClick();
        assertEquals("31/12/2023, Sunday", result.getText().toString());
    }
}
