package app.units;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * This screen converts one entered quantity into eleven units at once. Spinner positions and
 * result rows share one index order: position p is the source unit and row i is the target unit.
 * Every case below fills rows 0 to 10, and the factor in row p is always 1.
 */
public class UnitConverterFragment extends Fragment {

    AppCompatEditText inputField;
    AppCompatSpinner unitSpinner;

    /**
     * This list must hold at least eleven entries before updateConversions runs. Rows are updated
     * in place by index and never added, so a shorter list throws IndexOutOfBoundsException.
     */
    List<KeyValue> resultRows = new ArrayList<>();

    ResultAdapter resultAdapter;

    MoneyFormatter converter = new MoneyFormatter();

    /**
     * Converts the entered value from the unit selected in the spinner into every listed unit
     * and refreshes the result list.
     */
    public void updateConversions() {
        // Empty text changes nothing, so the rows keep showing the results of the previous value.
        if (inputField.getText().toString().length() > 0) {
            // A lone "." or "," is not a number, so typing either as the first character keeps the
            // previous results rather than reaching Float.valueOf. Longer text containing a comma
            // is not caught by this check.
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(","))) {
                // Do nothing
            } else {
                // Float.valueOf throws NumberFormatException for text it cannot parse, such as "-"
                // alone or "1,5", and accepts "5." and ".5". The parsed value keeps float
                // precision, about seven significant digits, even where it is later multiplied by
                // a double factor.
                float inputValue = Float.valueOf(inputField.getText().toString());
                // Positions outside 0 to 10 match no case and leave the rows unchanged.
                switch (unitSpinner.getSelectedItemPosition()) {
                    // The factor in row i is how many of unit i make one of unit p. For example,
                    // entering 2 at position 1 gives row 0 as 2 × 0.001 = 0.002 and row 5 as 2 ×
                    // 1000 = 2000.
                    case 0:
                        // Row p is formatted without multiplying, which is the same as a factor of
                        // 1. Every result passes through formatDouble(value, 6, 0), and the + ""
                        // turns its return into a String for setKey.
                        resultRows.get(0).setKey(converter.formatDouble(inputValue, 6, 0) + "");
                        resultRows.get(1).setKey(converter.formatDouble(inputValue * 1000, 6, 0) + "");
                        // Whole-number factors and factors with an f suffix multiply in float, so
                        // results above 16,777,216 can no longer hold every integer exactly.
                        // Factors with a decimal point or a d suffix multiply in double.
                        resultRows.get(2).setKey(converter.formatDouble(inputValue * 1000000000, 6, 0) + "");
                        resultRows.get(3).setKey(converter.formatDouble(inputValue * 0.001, 6, 0) + "");
                        resultRows.get(4).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultRows.get(5).setKey(converter.formatDouble(inputValue * 1000000, 6, 0) + "");
                        resultRows.get(6).setKey(converter.formatDouble(inputValue * 0.000001, 6, 0) + "");
                        resultRows.get(7).setKey(converter.formatDouble(inputValue * 0.001, 6, 0) + "");
                        resultRows.get(8).setKey(converter.formatDouble(inputValue * 1000, 6, 0) + "");
                        resultRows.get(9).setKey(converter.formatDouble(inputValue * 10.022412855, 6, 0) + "");
                        resultRows.get(10).setKey(converter.formatDouble(inputValue * 8.3454044873, 6, 0) + "");
                        // The adapter is notified once, after all eleven keys are set, so the list
                        // redraws with the complete set of rows.
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        resultRows.get(0).setKey(converter.formatDouble(inputValue * 0.001, 6, 0) + "");
                        resultRows.get(1).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultRows.get(2).setKey(converter.formatDouble(inputValue * 1000000, 6, 0) + "");
                        resultRows.get(3).setKey(converter.formatDouble(inputValue * 0.000001, 6, 0) + "");
                        resultRows.get(4).setKey(converter.formatDouble(inputValue * 0.001, 6, 0) + "");
                        resultRows.get(5).setKey(converter.formatDouble(inputValue * 1000, 6, 0) + "");
                        resultRows.get(6).setKey(converter.formatDouble(inputValue * 0.000000001, 6, 0) + "");
                        resultRows.get(7).setKey(converter.formatDouble(inputValue * 0.000001, 6, 0) + "");
                        resultRows.get(8).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultRows.get(9).setKey(converter.formatDouble(inputValue * 0.010022412855, 6, 0) + "");
                        resultRows.get(10).setKey(converter.formatDouble(inputValue * 0.0083454044873, 6, 0) + "");
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        resultRows.get(0).setKey(converter.formatDouble(inputValue * 0.000000001, 6, 0) + "");
                        resultRows.get(1).setKey(converter.formatDouble(inputValue * 0.000001, 6, 0) + "");
                        resultRows.get(2).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultRows.get(3).setKey(converter.formatDouble(inputValue * 0.000000000001, 6, 0) + "");
                        resultRows.get(4).setKey(converter.formatDouble(inputValue * 0.000000001, 6, 0) + "");
                        resultRows.get(5).setKey(converter.formatDouble(inputValue * 0.001, 6, 0) + "");
                        resultRows.get(6).setKey(converter.formatDouble(inputValue * 0.000000000000001, 6, 0) + "");
                        resultRows.get(7).setKey(converter.formatDouble(inputValue * 0.000000000001, 6, 0) + "");
                        resultRows.get(8).setKey(converter.formatDouble(inputValue * 0.000001, 6, 0) + "");
                        resultRows.get(9).setKey(converter.formatDouble(inputValue * 0.000000010022412855, 6, 0) + "");
                        resultRows.get(10).setKey(converter.formatDouble(inputValue * 0.0000000083454044873, 6, 0) + "");
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                        resultRows.get(0).setKey(converter.formatDouble(inputValue * 1000, 6, 0) + "");
                        resultRows.get(1).setKey(converter.formatDouble(inputValue * 1000000, 6, 0) + "");
                        resultRows.get(2).setKey(converter.formatDouble(inputValue * 1000000000000d, 6, 0) + "");
                        resultRows.get(3).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultRows.get(4).setKey(converter.formatDouble(inputValue * 1000, 6, 0) + "");
                        resultRows.get(5).setKey(converter.formatDouble(inputValue * 1000000000, 6, 0) + "");
                        resultRows.get(6).setKey(converter.formatDouble(inputValue * 0.001d, 6, 0) + "");
                        resultRows.get(7).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultRows.get(8).setKey(converter.formatDouble(inputValue * 1000000, 6, 0) + "");
                        resultRows.get(9).setKey(converter.formatDouble(inputValue * 10022.412855, 6, 0) + "");
                        resultRows.get(10).setKey(converter.formatDouble(inputValue * 8345.4044873, 6, 0) + "");
                        resultAdapter.notifyDataSetChanged();
                        break;
                    // These are the same factors as case 0, so positions 0 and 4 give identical
                    // rows, as do cases 1 and 8 and cases 3 and 7. Within every case, rows 0 and
                    // 4, rows 1 and 8, and rows 3 and 7 also show the same value.
                    case 4:
                        resultRows.get(0).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultRows.get(1).setKey(converter.formatDouble(inputValue * 1000, 6, 0) + "");
                        resultRows.get(2).setKey(converter.formatDouble(inputValue * 1000000000, 6, 0) + "");
                        resultRows.get(3).setKey(converter.formatDouble(inputValue * 0.001, 6, 0) + "");
                        resultRows.get(4).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultRows.get(5).setKey(converter.formatDouble(inputValue * 1000000, 6, 0) + "");
                        resultRows.get(6).setKey(converter.formatDouble(inputValue * 0.000001, 6, 0) + "");
                        resultRows.get(7).setKey(converter.formatDouble(inputValue * 0.001, 6, 0) + "");
                        resultRows.get(8).setKey(converter.formatDouble(inputValue * 1000, 6, 0) + "");
                        resultRows.get(9).setKey(converter.formatDouble(inputValue * 10.022412855, 6, 0) + "");
                        resultRows.get(10).setKey(converter.formatDouble(inputValue * 8.3454044873, 6, 0) + "");
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        resultRows.get(0).setKey(converter.formatDouble(inputValue * 0.000001, 6, 0) + "");
                        resultRows.get(1).setKey(converter.formatDouble(inputValue * 0.001, 6, 0) + "");
                        resultRows.get(2).setKey(converter.formatDouble(inputValue * 1000, 6, 0) + "");
                        resultRows.get(3).setKey(converter.formatDouble(inputValue * 0.000000001, 6, 0) + "");
                        resultRows.get(4).setKey(converter.formatDouble(inputValue * 0.000001, 6, 0) + "");
                        resultRows.get(5).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultRows.get(6).setKey(converter.formatDouble(inputValue * 0.000000000001, 6, 0) + "");
                        resultRows.get(7).setKey(converter.formatDouble(inputValue * 0.000000001, 6, 0) + "");
                        resultRows.get(8).setKey(converter.formatDouble(inputValue * 0.001, 6, 0) + "");
                        resultRows.get(9).setKey(converter.formatDouble(inputValue * 0.000010022412855, 6, 0) + "");
                        resultRows.get(10).setKey(converter.formatDouble(inputValue * 0.0000083454044873, 6, 0) + "");
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 6:
                        resultRows.get(0).setKey(converter.formatDouble(inputValue * 1000000, 6, 0) + "");
                        resultRows.get(1).setKey(converter.formatDouble(inputValue * 1000000000, 6, 0) + "");
                        resultRows.get(2).setKey(converter.formatDouble(inputValue * 1000000000000000f, 6, 0) + "");
                        resultRows.get(3).setKey(converter.formatDouble(inputValue * 1000, 6, 0) + "");
                        resultRows.get(4).setKey(converter.formatDouble(inputValue * 1000000, 6, 0) + "");
                        resultRows.get(5).setKey(converter.formatDouble(inputValue * 1000000000000f, 6, 0) + "");
                        resultRows.get(6).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultRows.get(7).setKey(converter.formatDouble(inputValue * 1000, 6, 0) + "");
                        resultRows.get(8).setKey(converter.formatDouble(inputValue * 1000000000, 6, 0) + "");
                        resultRows.get(9).setKey(converter.formatDouble(inputValue * 10022412.855, 6, 0) + "");
                        resultRows.get(10).setKey(converter.formatDouble(inputValue * 8345404.4873, 6, 0) + "");
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 7:
                        resultRows.get(0).setKey(converter.formatDouble(inputValue * 1000, 6, 0) + "");
                        resultRows.get(1).setKey(converter.formatDouble(inputValue * 1000000, 6, 0) + "");
                        resultRows.get(2).setKey(converter.formatDouble(inputValue * 1000000000000d, 6, 0) + "");
                        resultRows.get(3).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultRows.get(4).setKey(converter.formatDouble(inputValue * 1000, 6, 0) + "");
                        resultRows.get(5).setKey(converter.formatDouble(inputValue * 1000000000, 6, 0) + "");
                        resultRows.get(6).setKey(converter.formatDouble(inputValue * 0.001d, 6, 0) + "");
                        resultRows.get(7).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultRows.get(8).setKey(converter.formatDouble(inputValue * 1000000, 6, 0) + "");
                        resultRows.get(9).setKey(converter.formatDouble(inputValue * 10022.412855, 6, 0) + "");
                        resultRows.get(10).setKey(converter.formatDouble(inputValue * 8345.4044873, 6, 0) + "");
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 8:
                        resultRows.get(0).setKey(converter.formatDouble(inputValue * 0.001, 6, 0) + "");
                        resultRows.get(1).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultRows.get(2).setKey(converter.formatDouble(inputValue * 1000000, 6, 0) + "");
                        resultRows.get(3).setKey(converter.formatDouble(inputValue * 0.000001, 6, 0) + "");
                        resultRows.get(4).setKey(converter.formatDouble(inputValue * 0.001, 6, 0) + "");
                        resultRows.get(5).setKey(converter.formatDouble(inputValue * 1000, 6, 0) + "");
                        resultRows.get(6).setKey(converter.formatDouble(inputValue * 0.000000001, 6, 0) + "");
                        resultRows.get(7).setKey(converter.formatDouble(inputValue * 0.000001, 6, 0) + "");
                        resultRows.get(8).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultRows.get(9).setKey(converter.formatDouble(inputValue * 0.010022412855, 6, 0) + "");
                        resultRows.get(10).setKey(converter.formatDouble(inputValue * 0.0083454044873, 6, 0) + "");
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 9:
                        // Each factor here is the reciprocal of row 9 in case i. For example,
                        // 10.022412855 × 0.099776372663 ≈ 1.0000 for case 0.
                        resultRows.get(0).setKey(converter.formatDouble(inputValue * 0.099776372663, 6, 0) + "");
                        resultRows.get(1).setKey(converter.formatDouble(inputValue * 99.776372663, 6, 0) + "");
                        resultRows.get(2).setKey(converter.formatDouble(inputValue * 99776372.663, 6, 0) + "");
                        resultRows.get(3).setKey(converter.formatDouble(inputValue * 0.000099776372663, 6, 0) + "");
                        resultRows.get(4).setKey(converter.formatDouble(inputValue * 0.099776372663, 6, 0) + "");
                        resultRows.get(5).setKey(converter.formatDouble(inputValue * 99776.372663, 6, 0) + "");
                        resultRows.get(6).setKey(converter.formatDouble(inputValue * 0.000000099776372663, 6, 0) + "");
                        resultRows.get(7).setKey(converter.formatDouble(inputValue * 0.000099776372663, 6, 0) + "");
                        resultRows.get(8).setKey(converter.formatDouble(inputValue * 99.776372663, 6, 0) + "");
                        resultRows.get(9).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        // This factor equals 8.3454044873 / 10.022412855 and is the reciprocal of
                        // the 1.2009499204 used in case 10, row 9.
                        resultRows.get(10).setKey(converter.formatDouble(inputValue * 0.83267418815, 6, 0) + "");
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 10:
                        resultRows.get(0).setKey(converter.formatDouble(inputValue * 0.11982642681, 6, 0) + "");
                        resultRows.get(1).setKey(converter.formatDouble(inputValue * 119.82642681, 6, 0) + "");
                        resultRows.get(2).setKey(converter.formatDouble(inputValue * 119826426.81, 6, 0) + "");
                        resultRows.get(3).setKey(converter.formatDouble(inputValue * 0.00011982642681, 6, 0) + "");
                        resultRows.get(4).setKey(converter.formatDouble(inputValue * 0.11982642681, 6, 0) + "");
                        resultRows.get(5).setKey(converter.formatDouble(inputValue * 119826.42681, 6, 0) + "");
                        resultRows.get(6).setKey(converter.formatDouble(inputValue * 0.00000011982642681, 6, 0) + "");
                        resultRows.get(7).setKey(converter.formatDouble(inputValue * 0.00011982642681, 6, 0) + "");
                        resultRows.get(8).setKey(converter.formatDouble(inputValue * 119.82642681, 6, 0) + "");
                        // This factor equals 10.022412855 / 8.3454044873, the ratio of rows 9 and
                        // 10 in case 0.
                        resultRows.get(9).setKey(converter.formatDouble(inputValue * 1.2009499204, 6, 0) + "");
                        resultRows.get(10).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }
}
