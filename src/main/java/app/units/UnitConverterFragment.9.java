package app.units;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the input field, the unit spinner and the result rows. The convert methods only overwrite
 * keys of existing rows, so resultRows must already hold 11 rows for volume and 7 for mass.
 * Otherwise get throws IndexOutOfBoundsException.
 */
public class UnitConverterFragment extends Fragment {

    AppCompatEditText inputField;
    AppCompatSpinner unitSpinner;
    /**
     * Rows are written by index here and never added or removed.
     */
    List<KeyValue> resultRows = new ArrayList<>();
    MoneyFormatter converter = new MoneyFormatter();
    /**
     * Must be set before either convert method runs, because each case ends by notifying it.
     */
    ResultAdapter resultAdapter;

    // Volume: converts the input from the selected unit into every result row
    public void convertVolume() {
        // Empty input does nothing, so clearing the field keeps the last results on screen.
        if (inputField.getText().toString().length() > 0) {
            // A lone "." or "," cannot be parsed by Float.valueOf, which would throw
            // NumberFormatException. The method returns instead and leaves every row as it was.
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(",")))
                return;
            // The input is parsed as a float, which holds about seven significant digits, so
            // "123456789" becomes 123456792 before any factor is applied. Multiplying by a double
            // literal widens the product to double, while int or float literals keep float
            // arithmetic, as in i / 100 below.
            float i = Float.valueOf(inputField.getText().toString());
            // Each case is the source unit at that spinner position, and the row with the same
            // index gets i unchanged. The spinner entries and the rows must therefore keep one
            // shared order. A position with no case updates nothing and skips the redraw.
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Rows 0 and 6 get the same factor in every case. Rows 1, 2 and 7 are row 0
                    // divided by 100, 1000 and 1000000. In case 3, for example, row 0 is 4546.09
                    // and row 1 is 45.4609.
                    resultRows.get(0).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i / 100, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i / 1000, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i * 0.0002199692483, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 0.00022702074457, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 0.00026417205236, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i * 1.0F, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(i / 1000000, 6, 0));

                    // Rows 8 to 10 step by 1728 and then by 27. Case 10 gives 46656 = 1728 × 27
                    // for row 8 and 27 for row 9, and case 9 gives 1728 for row 8 and 1 for row 9.
                    resultRows.get(8).setKey("" + converter.formatDouble(i * 0.061023744095, 6, 0));
                    resultRows.get(9).setKey("" + converter.formatDouble(i * 0.000035314666721, 6, 0));
                    resultRows.get(10).setKey("" + converter.formatDouble(i * 0.0000013079506193, 6, 0));

                    // Called once after all eleven rows are set, so the list redraws with a
                    // consistent set. Without it the list keeps showing the previous values.
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 100, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i * 0.1, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i * 0.02199692483, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 0.022702074457, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 0.026417205236, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i * 100, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(i * 0.0001, 6, 0));

                    resultRows.get(8).setKey("" + converter.formatDouble(i * 6.1023744095, 6, 0));
                    resultRows.get(9).setKey("" + converter.formatDouble(i * 0.0035314666721, 6, 0));
                    resultRows.get(10).setKey("" + converter.formatDouble(i * 0.00013079506193, 6, 0));

                    resultAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 1000, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i * 10, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i * 0.2199692483, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 0.22702074457, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 0.26417205236, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i * 1000, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(i * 0.001, 6, 0));

                    resultRows.get(8).setKey("" + converter.formatDouble(i * 61.023744095, 6, 0));
                    resultRows.get(9).setKey("" + converter.formatDouble(i * 0.035314666721, 6, 0));
                    resultRows.get(10).setKey("" + converter.formatDouble(i * 0.0013079506193, 6, 0));

                    resultAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 4546.09, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i * 45.4609, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i * 4.54609, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 1.0320567367, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 1.2009499255, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i * 4546.09, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(i * 0.00454609, 6, 0));

                    resultRows.get(8).setKey("" + converter.formatDouble(i * 277.41943279, 6, 0));
                    resultRows.get(9).setKey("" + converter.formatDouble(i * 0.16054365324, 6, 0));
                    resultRows.get(10).setKey("" + converter.formatDouble(i * 0.005946061231, 6, 0));

                    resultAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 4404.8838, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i * 44.048838, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i * 4.4048838, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i * 0.96893897833, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 1.1636471938, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i * 4404.8838, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(i * 0.0044048838, 6, 0));

                    resultRows.get(8).setKey("" + converter.formatDouble(i * 268.80250178, 6, 0));
                    resultRows.get(9).setKey("" + converter.formatDouble(i * 0.15555700334, 6, 0));
                    resultRows.get(10).setKey("" + converter.formatDouble(i * 0.0057613704942, 6, 0));

                    resultAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 3785.411784, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i * 37.85411784, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i * 3.785411784, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i * 0.83267418463, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 0.85936700169, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i * 3785.411784, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(i * 0.003785411784, 6, 0));

                    // With input 2 this row gets the formatted value of 462.
                    resultRows.get(8).setKey("" + converter.formatDouble(i * 231.0, 6, 0));
                    resultRows.get(9).setKey("" + converter.formatDouble(i * 0.13368055556, 6, 0));
                    resultRows.get(10).setKey("" + converter.formatDouble(i * 0.0049511316873, 6, 0));

                    resultAdapter.notifyDataSetChanged();
                    break;
                case 6:
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 1.0F, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i * 0.01, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i * 0.001, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i * 0.0002199692483, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 0.00022702074457, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 0.00026417205236, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(i * 0.000001, 6, 0));

                    resultRows.get(8).setKey("" + converter.formatDouble(i * 0.061023744095, 6, 0));
                    resultRows.get(9).setKey("" + converter.formatDouble(i * 0.000035314666721, 6, 0));
                    resultRows.get(10).setKey("" + converter.formatDouble(i * 0.0000013079506193, 6, 0));

                    resultAdapter.notifyDataSetChanged();
                    break;
                case 7:
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 1000000, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i * 10000, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i * 1000, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i * 219.9692483, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 227.02074457, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 264.17205236, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i * 1000000, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(i * 1.0, 6, 0));

                    resultRows.get(8).setKey("" + converter.formatDouble(i * 61023.744095, 6, 0));
                    resultRows.get(9).setKey("" + converter.formatDouble(i * 35.314666721, 6, 0));
                    resultRows.get(10).setKey("" + converter.formatDouble(i * 1.3079506193, 6, 0));

                    resultAdapter.notifyDataSetChanged();
                    break;
                case 8:
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 16.387064, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i * 0.16387064, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i * 0.016387064, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i * 0.0036046501499, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 0.0037202034705, 6, 0));
                    // This factor is 1/231, the inverse of the row 8 factor in case 5, so
                    // converting between those two positions agrees in both directions.
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 0.004329004329, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i * 16.387064, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(i * 0.000016387064, 6, 0));

                    resultRows.get(8).setKey("" + converter.formatDouble(i * 1, 6, 0));
                    resultRows.get(9).setKey("" + converter.formatDouble(i * 0.0005787037037, 6, 0));
                    resultRows.get(10).setKey("" + converter.formatDouble(i * 0.000021433470508, 6, 0));

                    resultAdapter.notifyDataSetChanged();
                    break;
                case 9:
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 28316.846592, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i * 283.16846592, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i * 28.316846592, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i * 6.228835459, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 6.4285115971, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 7.4805194805, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i * 28316.846592, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(i * 0.028316846592, 6, 0));

                    resultRows.get(8).setKey("" + converter.formatDouble(i * 1728, 6, 0));
                    resultRows.get(9).setKey("" + converter.formatDouble(i * 1, 6, 0));
                    resultRows.get(10).setKey("" + converter.formatDouble(i * 0.037037037037, 6, 0));

                    resultAdapter.notifyDataSetChanged();
                    break;
                case 10:
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 764554.85798, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i * 7645.5485798, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i * 764.55485798, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i * 168.17855739, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 173.56981312, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 201.97402597, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i * 764554.85798, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(i * 0.76455485798, 6, 0));

                    resultRows.get(8).setKey("" + converter.formatDouble(i * 46656, 6, 0));
                    resultRows.get(9).setKey("" + converter.formatDouble(i * 27, 6, 0));
                    resultRows.get(10).setKey("" + converter.formatDouble(i * 1, 6, 0));

                    resultAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    // Mass: converts the input from the selected unit into every result row
    public void convertMass() {
        // Same guards as convertVolume: empty input does nothing, and a lone "." or "," returns
        // before parsing.
        if (inputField.getText().toString().length() > 0) {
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(",")))
                return;
            float i = Float.valueOf(inputField.getText().toString());
            // Row order matches case order, so row n is the unit of case n: row 4 is pound, row 5
            // ounce and row 6 metric ton. Positions above 6 update nothing and skip the redraw.
            switch (unitSpinner.getSelectedItemPosition()) {
                // Microgram
                case 0:
                    resultRows.get(0).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i / 1000.0, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i / 1000000, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i / 1000000000, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 0.0000000022046228, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 0.000000035273962, 6, 0));
                    // 1E12F is a float literal, so this division stays in float arithmetic.
                    resultRows.get(6).setKey("" + converter.formatDouble(i / 1E12F, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                // Milligram
                case 1:
                    // Dividing by 0.001 is done in double, and 0.001 has no exact binary form. The
                    // result can therefore differ in the last digits from multiplying by 1000.
                    resultRows.get(0).setKey("" + converter.formatDouble(i / 0.001, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i / 1000.0, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i / 1000000, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 0.0000022046228, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 0.00003527396194958, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i / 1000000000, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                // Gram
                case 2:
                    resultRows.get(0).setKey("" + converter.formatDouble(i / 0.000001, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i / 0.001, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i / 1000.0, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 0.002204623, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 0.03527396, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i / 1000000, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                // Kilogram
                case 3:
                    resultRows.get(0).setKey("" + converter.formatDouble(i / 0.000000001, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i / 0.000001, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i / 0.001, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i, 6, 0));
                    // For input 2 this row gets 4.409246, and row 5 gets 70.54792.
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 2.204623, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 35.27396, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i / 1000.0, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                // Pound
                case 4:
                    // Row 0 multiplies by a float literal and stays in float, unlike row 1, which
                    // widens to double.
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 4.535924E08F, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i * 453592.37, 6, 0));
                    // Rows 2, 3 and 6 divide by 2.2046, while the kilogram case multiplies by
                    // 2.204623. A round trip can therefore drift after about five significant
                    // digits: 1 kilogram gives 2.204623 pounds, which converts back to 1.0000104.
                    resultRows.get(2).setKey("" + converter.formatDouble(i / 0.0022046, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i / 2.2046, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 16.0, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i / 2204.6, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                // Ounce
                case 5:
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 28349523.125, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i / 0.000035273962, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i / 0.035274, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i / 35.274, 6, 0));
                    // 0.0625 is 1/16 and exact in binary, so this row adds no rounding beyond the
                    // float input.
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 0.0625, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i / 35274.0, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                // Metric ton
                case 6:
                    resultRows.get(0).setKey("" + converter.formatDouble(i / 0.000000000001, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i / 0.000000001, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i / 0.000001, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i / 0.001, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 2204.623, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 35273.96, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

}
