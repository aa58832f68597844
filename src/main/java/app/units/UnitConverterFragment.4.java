package app.units;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class UnitConverterFragment extends Fragment {
    AppCompatEditText inputField;
    AppCompatSpinner unitSpinner;
    /**
     * Row i holds the result for spinner unit i. Every case writes rows 0 to 10, so the list must
     * already hold at least 11 entries, or get throws IndexOutOfBoundsException.
     */
    List<KeyValue> resultRows = new ArrayList<>();
    ResultAdapter resultAdapter;
    /**
     * Every row uses formatDouble with the same 6 and 0 arguments, so all results share one
     * format.
     */
    MoneyFormatter converter = new MoneyFormatter();

    /**
     * Recomputes all eleven rows from the text in inputField, taking the spinner selection as the
     * input unit. Each result is written into its row's key. Empty text changes nothing.
     */
    public void convertInput() {
        String inputString = inputField.getText().toString();
        // With empty text the rows and the adapter are left untouched.
        if (inputString.length() > 0) {
            // A lone "." or "," would make Float.valueOf throw NumberFormatException. A
            // one-character entry of either is therefore skipped and the rows keep their last
            // values.
            if (inputField.getText().toString().length() != 1 || (!inputField.getText().toString().equals(".") && !inputField.getText().toString().contains(","))) {
                // input is a float, so only about 7 significant digits survive parsing. Scaling by
                // a power of two adds no further rounding unless the result overflows or drops
                // below the float range. Spinner positions outside 0 to 10 match no case, so
                // nothing is updated or notified.
                float input = Float.valueOf(inputField.getText().toString());
                // The selected position is the input unit; rows start at bits and bytes, then grow by 1024 per row.
                switch (unitSpinner.getSelectedItemPosition()) {
                    case 0:
                        // Row 0 echoes the input. Example: 16384 bits gives 2048 in row 1 (÷ 8)
                        // and 2 in row 2 (÷ 8192).
                        resultRows.get(0).setKey(""+converter.formatDouble(input, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((float)input / 8f, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((float)input / 8192f, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((float)input / 8388608f, 6, 0));
                        // The literal 8589935000f is stored as exactly 2^33 (8 × 1024^3). It lies
                        // 408 above 8589934592, and floats that large are 1024 apart, so it rounds
                        // down. The literals 8796093000000f, 9007199000000000f, 1125899906842620f
                        // and 1152921504606850000f likewise round to exact powers of two.
                        resultRows.get(4).setKey("" + converter.formatDouble((float)input / 8589935000f, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((float)input / 8796093000000f, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((float)input / 9007199000000000f, 6, 0));
                        // From here the divisor is a double literal, so input is widened and the
                        // quotient is computed in double. The literals for rows 7 to 9 differ from
                        // 2^63, 2^73 and 2^83 by a few parts in 10^15. The row 10 literal, and the
                        // 2^70, 2^80 and 2^90 literals in other cases, are exact.
                        resultRows.get(7).setKey("" + converter.formatDouble(input / 9223372036854800000d, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input / 9444732965739300000000d, 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble(input / 9671406556917000000000000d, 6, 0));
                        resultRows.get(10).setKey("" + converter.formatDouble(input / 9903520314283042199192993792d, 6, 0));
                        // The adapter is notified once, after all eleven rows are set, so the list
                        // redraws with a complete set of values.
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        // From bytes, bits are × 8 and each later row divides by a further 1024.
                        // Example: 3 gives 24 in row 0 and 3 / 1024 ≈ 0.00293 in row 2.
                        resultRows.get(0).setKey("" + converter.formatDouble((float)input * 8f, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((float)input / 1024f, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((float)input / 1048576f, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((float)input / 1073741824f, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((float)input / 1099511627776f, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((float)input / 1125899906842620f, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((float)input / 1152921504606850000f, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input / 1180591620717411303424d, 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble(input / 1208925819614629174706176d, 6, 0));
                        resultRows.get(10).setKey("" + converter.formatDouble(input / 1237940039285380274899124224d, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        resultRows.get(0).setKey("" + converter.formatDouble((float)input * 8192f, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((float)input * 1024f, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((float)input / 1024f, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((float)input / 1048576f, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((float)input / 1073741824f, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((float)input / 1099511627776f, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((float)input / 1125899906842620f, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((float)input / 1152921504606850000f, 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble(input / 1180591620717411303424d, 6, 0));
                        resultRows.get(10).setKey("" + converter.formatDouble(input / 1208925819614629174706176d, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                        // Row 0's factor is 8 × 1024^2 = 8388608, the bits per unit of row 3.
                        // Example: input 2 gives 16777216 in row 0, 2097152 in row 1 and 2048 in
                        // row 2.
                        resultRows.get(0).setKey("" + converter.formatDouble((float)input * 8388608f, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((float)input * 1048576f, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((float)input * 1024f, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((float)input / 1024f, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((float)input / 1048576f, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((float)input / 1073741824f, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((float)input / 1099511627776f, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((float)input / 1125899906842620f, 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((float)input / 1152921504606850000f, 6, 0));
                        resultRows.get(10).setKey("" + converter.formatDouble(input / 1180591620717411303424d, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        resultRows.get(0).setKey("" + converter.formatDouble((float)input * 8589935000f, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((float)input * 1073741824f, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((float)input * 1048576f, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((float)input * 1024f, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((float)input / 1024f, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((float)input / 1048576f, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((float)input / 1073741824f, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((float)input / 1099511627776f, 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((float)input / 1125899906842620f, 6, 0));
                        resultRows.get(10).setKey("" + converter.formatDouble((float)input / 1152921504606850000f, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        resultRows.get(0).setKey("" + converter.formatDouble((float)input * 8796093000000f, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((float)input * 1099511627776f, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((float)input * 1073741824f, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((float)input * 1048576f, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((float)input * 1024f, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((float)input / 1024f, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((float)input / 1048576f, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((float)input / 1073741824f, 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((float)input / 1099511627776f, 6, 0));
                        resultRows.get(10).setKey("" + converter.formatDouble((float)input / 1125899906842620f, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 6:
                        resultRows.get(0).setKey("" + converter.formatDouble((float)input * 9007199000000000f, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((float)input * 1125899906842620f, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((float)input * 1099511627776f, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((float)input * 1073741824f, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((float)input * 1048576f, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((float)input * 1024f, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((float)input / 1024f, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((float)input / 1048576f, 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((float)input / 1073741824f, 6, 0));
                        resultRows.get(10).setKey("" + converter.formatDouble((float)input / 1099511627776f, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 7:
                        // Row 0 is scaled in double, while rows 1 to 6 are scaled in float, where
                        // a product above about 3.4e38 becomes Infinity. With row 1's factor of
                        // 2^60 that starts at inputs near 2.95e20. Double rows cannot leave the
                        // double range for any finite float input.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 9223372036854800000d, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((float)input * 1152921504606850000f, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((float)input * 1125899906842620f, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((float)input * 1099511627776f, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((float)input * 1073741824f, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((float)input * 1048576f, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((float)input * 1024f, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((float)input, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((float)input / 1024f, 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((float)input / 1048576f, 6, 0));
                        resultRows.get(10).setKey("" + converter.formatDouble((float)input / 1073741824f, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 8:
                        // Rows 0 and 1 are scaled in double because their factors, 2^73 and 2^70,
                        // are written as double literals. The remaining rows stay in float.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 9444732965739300000000d, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 1180591620717411303424d, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((float)input * 1152921504606850000f, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((float)input * 1125899906842620f, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((float)input * 1099511627776f, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((float)input * 1073741824f, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((float)input * 1048576f, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((float)input * 1024f, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((float)input, 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((float)input / 1024f, 6, 0));
                        resultRows.get(10).setKey("" + converter.formatDouble((float)input / 1048576f, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 9:
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 9671406556917000000000000d, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 1208925819614629174706176d, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 1180591620717411303424d, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((float)input * 1152921504606850000f, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((float)input * 1125899906842620f, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((float)input * 1099511627776f, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((float)input * 1073741824f, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((float)input * 1048576f, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((float)input * 1024f, 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(10).setKey("" + converter.formatDouble((float)input / 1024f, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 10:
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 9903520314283042199192993792d, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 1237940039285380274899124224d, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 1208925819614629174706176d, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 1180591620717411303424d, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((float)input * 1152921504606850000f, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((float)input * 1125899906842620f, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((float)input * 1099511627776f, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((float)input * 1073741824f, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((float)input * 1048576f, 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((float)input * 1024f, 6, 0));
                        resultRows.get(10).setKey("" + converter.formatDouble(input, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }
}
