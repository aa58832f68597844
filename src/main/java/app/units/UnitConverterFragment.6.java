package app.units;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Each convert method reads the number in inputField and rewrites the keys of the rows in
 * resultRows, one row per target unit. It treats the spinner position as the source unit. Rows are
 * only overwritten here, never added or removed, so the list must already hold enough rows before
 * any convert call.
 */
public class UnitConverterFragment extends Fragment {

    AppCompatEditText inputField;
    AppCompatSpinner unitSpinner;

    ResultAdapter resultAdapter;
    /**
     * Row i stands for the same unit as spinner position i. In each case the factor 1 sits on the
     * row whose index equals the case number, so the two orderings must be kept in step.
     */
    List<KeyValue> resultRows = new ArrayList<>();
    MoneyFormatter converter = new MoneyFormatter();

    /**
     * Converts a force value and writes rows 0 to 8. There is no size check in this method, so
     * resultRows must hold at least nine rows or get() throws.
     */
    public void convertForce() {

        // An empty field leaves the rows as they are.
        if (inputField.getText().toString().length() > 0) {
            // Float.valueOf throws on a lone "." or ",", so a single such character returns early.
            // This lets the user start a decimal without an exception.
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(",")))
                return;


            // temp is a float. Factors with an f suffix keep the product in float precision, while
            // plain decimal literals widen it to double.
            float temp = Float.valueOf(inputField.getText().toString());

            // A position with no case falls to default, which leaves the rows unchanged and skips
            // the notify.
            switch (unitSpinner.getSelectedItemPosition()) {

                case 0:
                    // Rows 0 to 2 step by 1000 each, and so do rows 3 to 5. For an input of 2, row
                    // 1 shows 0.002 and row 3 shows 203.9432426.
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.001, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.000001, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 101.9716213, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 0.1019716213, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 0.0001019716, 6, 0));
                    // Row 6 is always 100 times row 0 in this case.
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 100.0f, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 0.2248089431, 6, 0));
                    // The notify runs once, after all nine rows are set, so the list redraws with
                    // a complete set of values.
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 1:
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 1000.0, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.001, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 101971.6213, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 101.9716213, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 0.1019716213, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 100000.0, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 1000.0, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 224.8089431, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 2:
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 1000000.0, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 1000.0, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 101971621.3, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 101971.6213, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 101.9716213, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 100000000.0, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 1000000.0, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 224808.9431, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 3:
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 0.00980665, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.0000098067, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.00000000980665, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 0.001, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 0.000001, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.980665, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 0.00980665, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 0.0022046226, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 4:
                    // With an input of 1, row 0 gets 9.80665 and row 8 gets 2.2046226219.
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 9.80665, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.00980665, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.0000098067, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 1000.0, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 0.001, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 980.665, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 9.80665, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 2.2046226219, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 5:
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 9806.65, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 9.80665, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.00980665, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 1000000.0, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 1000.0, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 980665.0, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 9806.65, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 2204.6226219, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 6:
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 0.01, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.00001, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.00000001, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 1.019716213, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 0.0010197162, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 0.0000010197, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 0.01, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 0.0022480894, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                // Every factor here is the same as in case 0. Rows 0 and 7 carry equal factors in
                // each case, so positions 0 and 7 are on one scale.
                case 7:
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.001, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.000001, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 101.9716213, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 0.1019716213, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 0.0001019716, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 100.0f, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 0.2248089431, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 8:
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 4.4482216153, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.0044482216, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.0000044482, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 453.59237, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 0.45359237, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 0.0004535924, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 444.82216153, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 4.4482216153, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        }
    }
    /**
     * Converts a fuel economy value and writes rows 0 to 5. The size check in each case only rules
     * out an empty list, and every row up to index 5 is written, so the list needs at least six
     * rows.
     */
    public void convertFuelEconomy() {

        if (inputField.getText().toString().length() > 0) {
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(",")))
                return;


            // An input of 0 does not throw in the divisions below, because they are done in
            // floating point and give Infinity.
            float temp = Float.valueOf(inputField.getText().toString());

            switch (unitSpinner.getSelectedItemPosition()) {

                case 0:
                    // metres per litre
                    if(resultRows.size() > 0){
                        resultRows.get(0).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.001, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.0006213711922373, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(temp * 0.002824809362797, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(temp * 0.002352145832948, 6, 0));
                        // Row 5 is a reciprocal, not a product, because it measures fuel per
                        // distance. An input of 10000 m/L gives 100000 / 10000 = 10.
                        resultRows.get(5).setKey("" + converter.formatDouble(100000.0f/temp, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;

                case 1:
                    // kilometres per litre
                    if(resultRows.size() > 0){
                        resultRows.get(0).setKey("" + converter.formatDouble(temp * 1000.0f, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.6213711922373, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(temp * 2.824809362797, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(temp * 2.352145832948, 6, 0));
                        // An input of 10 km/L gives 100 / 10 = 10 in row 5.
                        resultRows.get(5).setKey("" + converter.formatDouble(100.0f/temp, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;

                case 2:
                    // miles per litre
                    if(resultRows.size() > 0){
                        resultRows.get(0).setKey("" + converter.formatDouble(temp * 1609.344, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(temp * 1.609344, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(temp * 4.546089999161, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(temp * 3.785411783379, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(62.1371/temp, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;

                case 3:
                    // mpg (imperial)
                    if(resultRows.size() > 0){
                        resultRows.get(0).setKey("" + converter.formatDouble(temp * 354.00619, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.35400619, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.2199692483397, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(temp * 0.8326741846461, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(282.480936/temp, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;

                case 4:
                    // mpg (us)
                    if(resultRows.size() > 0){
                        resultRows.get(0).setKey("" + converter.formatDouble(temp * 425.1437075, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.4251437075, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.2641720524015, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(temp * 1.20094992548, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(temp * 1, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(235.214583/temp, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;

                // When the source is row 5's own unit, rows 0 to 4 are reciprocals of the input
                // and row 5 is the input itself. An input of 10 gives 10000 in row 0 and 10 in row
                // 1.
                case 5:
                    // L/100km
                    if(resultRows.size() > 0){
                        // 100000 is an int and temp is a float, so this division is done in float.
                        resultRows.get(0).setKey("" + converter.formatDouble(100000/temp, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(100/temp, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(62.137119/temp, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(282.480936/temp, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(235.214583/temp, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(temp, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;

                default:
                    break;
            }
        }
    }
    /**
     * Converts a length value and writes rows 0 to 7, so resultRows needs at least eight rows. The
     * row order follows the case labels: millimetre, centimetre, inch, foot, metre, kilometre,
     * mile, yard.
     */
    public void convertLength() {

        if (inputField.getText().toString().length() > 0) {
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(",")))
                return;
            // This returns before the parse, so an empty list also skips the number check.
            if(resultRows.size() == 0)
                return;


            float temp = Float.valueOf(inputField.getText().toString());

            switch (unitSpinner.getSelectedItemPosition()) {

                case 0:
                    // Millimeter
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp/10.0, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.03937008, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 0.00328084, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp/1000.0, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp/1000000.0, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.00000062137119, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 0.001093613, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                // Dividing by 0.1 is the same as multiplying by 10, so an input of 5 gives 50 in
                // row 0.
                case 1:
                    // Centimeter

                    resultRows.get(0).setKey("" + converter.formatDouble(temp/0.1, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.3937008, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 0.0328084, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp/100.0, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp/100000.0, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.0000062137119, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 0.010936, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                // An input of 10 gives 25.4 in row 1 and about 0.83333 in row 3.
                case 2:
                    // Inch

                    resultRows.get(0).setKey("" + converter.formatDouble(temp/0.03937, 6, 0));
                    // The factor 2.54 is an exact product. Other rows in this case use rounded
                    // factors, so results can differ in the last digits from a conversion through
                    // the metre row.
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 2.54, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 0.083333, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp/39.37, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp/39370.0f, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.0000157828281218333, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 0.027778, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                // Rows 0, 1, 4 and 5 divide by a rounded feet-per-unit factor. An input of 3.2808
                // gives 1 in row 4.
                case 3:
                    // Foot

                    resultRows.get(0).setKey("" + converter.formatDouble(temp/0.0032808, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp/0.032808, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 12.0, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp/3.2808, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp/3280.8, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.00018939, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 0.33333, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 4:
                    // Meter

                    resultRows.get(0).setKey("" + converter.formatDouble(temp/0.001, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp/0.01, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 39.37008, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 3.28084, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp/1000.0, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.0006213712, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 1.0936, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 5:
                    // Kilometer

                    resultRows.get(0).setKey("" + converter.formatDouble(temp/0.000001, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp/0.00001, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 39370.08, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 3280.8, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp/0.001, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.6213712, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 1093.6130, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                // Rows 2, 3 and 7 use the whole-number factors 63360, 5280 and 1760. An input of 1
                // gives exactly those values.
                case 6:
                    // Mile

                    resultRows.get(0).setKey("" + converter.formatDouble(temp/0.00000062137119, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp/0.0000062137119, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 63360.0f, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 5280.0, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp/0.00062137, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp/0.62137, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 1760.0, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                // With an input of 1, row 2 shows 36 and row 3 shows 3.
                case 7:
                    // Yard

                    resultRows.get(0).setKey("" + converter.formatDouble(temp/0.0010936, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp/0.010936, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 36.0, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 3.0, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp/1.0936, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp/1093.6, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.00056818, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;



                default:
                    break;
            }
        }
    }

}
