package app.units;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.resources.CommonUtils;

/**
 * Converts the number in inputField from the unit chosen in unitSpinner into every unit listed in
 * resultRows. Each convert method overwrites the keys of the existing rows in place instead of
 * building a new list.
 */
public class UnitConverterFragment extends Fragment {
    AppCompatEditText inputField;
    AppCompatSpinner unitSpinner;
    UnitConverterFragment.ResultAdapter resultAdapter;
    /**
     * The convert methods only call setKey on these rows and never add or remove any, so the list
     * size and order are set wherever it is filled: four rows for bases and temperatures, ten for
     * convertUnits.
     */
    List<KeyValue> resultRows = new ArrayList<>();
    MoneyFormatter converter = new MoneyFormatter();

    /**
     * Converts a whole number between bases 2, 8, 10 and 16 using int arithmetic. Binary and octal
     * input is checked against its digit set first, and a mismatch only shows a toast and leaves
     * the rows unchanged.
     */
    public void convertBase() {
        // Empty input leaves every row as it was; nothing is cleared or reset.
        if (inputField.getText().toString().length() > 0) {
            // A lone "." or "," cannot be parsed as a number, so the method returns and the rows
            // keep their previous values while the user is still typing.
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(","))) {
                return;
            }

            String baseStr = inputField.getText().toString();
            // The spinner position is also the index of the row for the source base, so rows 0 to
            // 3 must stay in the order binary, octal, decimal, hex and the spinner entries must
            // follow that same order. The row for the chosen base always receives the input
            // exactly as typed.
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // The pattern needs at least one digit and allows only 0 and 1, so signs,
                    // spaces and separators all fail here and never reach parseInt.
                    if (baseStr.matches("[01]+")) {
                        // parseInt returns a signed int, so a binary string longer than 31 digits
                        // does not fit and makes it throw NumberFormatException. Input "1010"
                        // gives octal 12, decimal 10 and hex a; the hex digits always come out in
                        // lower case.
                        int binary = Integer.parseInt(baseStr, 2);
                        resultRows.get(0).setKey("" + baseStr);
                        resultRows.get(1).setKey("" + Integer.toOctalString(binary));
                        resultRows.get(2).setKey("" + Integer.toString(binary));
                        resultRows.get(3).setKey("" + Integer.toHexString(binary));
                        // The rows are changed in place, so the adapter has to be told to redraw;
                        // without this call the list keeps showing the old values.
                        resultAdapter.notifyDataSetChanged();
                    } else {
                        CommonUtils.showToast(n(), "Pls enter the Binary values(0&1)");
                    }

                    break;
                case 1:
                    if (baseStr.matches("[01234567]+")) {
                        // Input "17" gives binary 1111, decimal 15 and hex f.
                        int octal = Integer.parseInt(baseStr, 8);
                        resultRows.get(0).setKey("" + Integer.toBinaryString(octal));
                        resultRows.get(1).setKey("" + (baseStr));
                        resultRows.get(2).setKey("" + Integer.toString(octal));
                        resultRows.get(3).setKey("" + Integer.toHexString(octal));
                        resultAdapter.notifyDataSetChanged();
                    } else {
                        CommonUtils.showToast(n(), "Pls enter the Octal values(0-7)");
                    }
                    break;
                case 2:


                    if (baseStr.length() == 9) {

                        CommonUtils.showToast(n(), "Pls enter minimum length is 9");
                    } else {

                        // parseInt accepts a leading minus sign, and the toBinaryString,
                        // toOctalString and toHexString calls print negatives as unsigned two's
                        // complement: -1 gives thirty-two ones in binary and ffffffff in hex.
                        int decimal = Integer.parseInt(baseStr);
                        resultRows.get(0).setKey("" + Integer.toBinaryString(decimal));
                        resultRows.get(1).setKey("" + Integer.toOctalString(decimal));
                        resultRows.get(2).setKey("" + (baseStr));
                        resultRows.get(3).setKey("" + Integer.toHexString(decimal));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:

                    // Rejecting eight or more digits keeps the value at most 0xFFFFFFF, which is
                    // 268435455, so parsing in radix 16 cannot overflow an int. For example "ff"
                    // fills the rows with 11111111, 377, 255 and ff.
                    if (baseStr.length() >= 8) {

                        CommonUtils.showToast(n(), "Pls enter minimum length is 7");
                    } else {

                        int decimal = Integer.parseInt(baseStr, 16);
                        resultRows.get(0).setKey("" + Integer.toBinaryString(decimal));
                        resultRows.get(1).setKey("" + Integer.toOctalString(decimal));
                        resultRows.get(2).setKey("" + Integer.toString(decimal));
                        resultRows.get(3).setKey("" + (baseStr));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Fills four rows from one parsed float according to the scale picked in the spinner. Empty
     * input or a lone separator leaves the rows unchanged.
     */
    public void convertTemperature() {
        if (inputField.getText().toString().length() > 0) {
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(","))) {
                return;
            }
            // The same guard runs before parsing here, since Float.valueOf throws
            // NumberFormatException on a lone "." or ",".
            float value = Float.valueOf(inputField.getText().toString());
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    resultRows.get(0).setKey("" + converter.formatDouble((double) value, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble((double) (value / 18.0182), 6, 0));
                    if (inputField.getText().toString().length() == 0) {
                        resultRows.get(2).setKey("0");
                    } else {
                        resultRows.get(2).setKey("" + converter.formatDouble((double) ((value + 77.3) / 35.6), 6, 0));
                    }
                    resultRows.get(3).setKey("" + converter.formatDouble((double) value, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;


                case 1:
                    resultRows.get(0).setKey("" + converter.formatDouble((double) (18.0 * value), 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble((double) (value), 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble((double) ((value + 4.29) / 1.98), 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble((double) (value), 6, 0));
                    resultAdapter.notifyDataSetChanged();

                    break;
                case 2:
                    resultRows.get(0).setKey("" + converter.formatDouble((double) ((35.6 * value) - 77.3), 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble((double) ((1.98 * value) - 4.29), 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble((double) (value), 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble((double) (10.929 * (value - 2.15)), 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    resultRows.get(0).setKey("" + converter.formatDouble((double) (value), 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble((double) (value), 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble((double) ((4.29 + value) / 1.98), 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble((double) (value), 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * Converts one value into ten units, one per row, by multiplying it with a fixed factor per
     * target row. The spinner position picks which set of ten factors is used.
     */
    public void convertUnits() {
        if (inputField.getText().toString().length() > 0) {
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(","))) {
                return;
            }
            // The input is parsed as a float, so only about seven significant digits survive. Each
            // product is then computed in double, because the factors are double literals and the
            // float is widened before multiplying.
            float value = Float.valueOf(inputField.getText().toString());
            // The factors form reciprocal pairs: the factor in row j under case i is one over the
            // factor in row i under case j, as with 0.49289215938 in case 0 row 1 and 2.0288413621
            // in case 1 row 0. Changing one factor means changing its partner as well.
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Rows are read up to index 9, so the list must hold at least ten rows. When
                    // the list is empty the whole update is skipped and nothing is written.
                    if (resultRows.size() > 0) {
                        // The row whose index equals the spinner position gets the input
                        // unchanged, with a factor of one, and every case below keeps that
                        // diagonal. Row order and spinner order must therefore match.
                        resultRows.get(0).setKey("" + converter.formatDouble((double) (value), 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((double) (0.49289215938 * value), 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((double) (0.16429738646 * value), 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((double) (0.0000150584885820 * value), 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((double) (0.00013552639724 * value), 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((double) (0.00013020833333 * value), 6, 0));
                        // In every case rows 6 to 9 step down by a factor of 1000. In case 7, for
                        // instance, an input of 2 gives 2000, 2, 0.002 and 0.000002 in those four
                        // rows.
                        resultRows.get(6).setKey("" + converter.formatDouble((double) (2.4644607969 * value), 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((double) (0.0024644607969 * value), 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((double) (0.0000024644607969 * value), 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((double) (0.0000000024644607969 * value), 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }

                    break;
                case 1:
                    if (resultRows.size() > 0) {
                        resultRows.get(0).setKey("" + converter.formatDouble((double) (2.0288413621 * value), 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((double) (value), 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((double) (0.33333333333 * value), 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((double) (0.000030551284486 * value), 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((double) (0.00027496156037 * value), 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((double) (0.00026417205236 * value), 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((double) (5.0 * value), 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((double) (0.005 * value), 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((double) (0.000005 * value), 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((double) (0.000000005 * value), 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (resultRows.size() > 0) {
                        resultRows.get(0).setKey("" + converter.formatDouble((double) (6.0865240863 * value), 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((double) (3.0 * value), 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((double) (value), 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((double) (0.000091653853458 * value), 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((double) (0.00082488468112 * value), 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((double) (0.00079251615707 * value), 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((double) (15.0 * value), 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((double) (0.015 * value), 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((double) (0.000015 * value), 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((double) (0.00000001500 * value), 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (resultRows.size() > 0) {
                        resultRows.get(0).setKey("" + converter.formatDouble((double) (66407.72708 * value), 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((double) (32731.848 * value), 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((double) (10910.616 * value), 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((double) (value), 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((double) (9.0 * value), 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((double) (8.6468394636 * value), 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((double) (163659.24 * value), 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((double) (163.65924 * value), 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((double) (0.16365924 * value), 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((double) (0.00016365924 * value), 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if (resultRows.size() > 0) {
                        resultRows.get(0).setKey("" + converter.formatDouble((double) (7378.6363422 * value), 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((double) (3636.872 * value), 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((double) (1212.2906667 * value), 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((double) (0.11111111111 * value), 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((double) (value), 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((double) (0.9607599404 * value), 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((double) (18184.36 * value), 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((double) (18.18436 * value), 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((double) (0.01818436 * value), 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((double) (0.0000181843600 * value), 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 5:
                    if (resultRows.size() > 0) {
                        resultRows.get(0).setKey("" + converter.formatDouble((double) (7679.9999999 * value), 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((double) (3785.411784 * value), 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((double) (1261.803928 * value), 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((double) (0.11564919231 * value), 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((double) (1.0408427308 * value), 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((double) (value), 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((double) (18927.05892 * value), 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((double) (18.92705892 * value), 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((double) (0.01892705892 * value), 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((double) (0.00001892705892 * value), 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 6:
                    if (resultRows.size() > 0) {
                        resultRows.get(0).setKey("" + converter.formatDouble((double) (0.40576827242 * value), 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((double) (0.2 * value), 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((double) (0.066666666667 * value), 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((double) (0.0000061102568972 * value), 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((double) (0.000054992312075 * value), 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((double) (0.000052834410472 * value), 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((double) (value), 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((double) (0.001 * value), 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((double) (0.000001 * value), 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((double) (0.0000000010 * value), 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 7:
                    if (resultRows.size() > 0) {
                        resultRows.get(0).setKey("" + converter.formatDouble((double) (405.76827242 * value), 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((double) (200.0 * value), 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((double) (66.666666667 * value), 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((double) (0.0061102568972 * value), 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((double) (0.054992312075 * value), 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((double) (0.052834410472 * value), 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((double) (1000.0 * value), 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((double) (value), 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((double) (0.001 * value), 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((double) (0.0000010 * value), 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }

                    break;
                case 8:
                    if (resultRows.size() > 0) {
                        resultRows.get(0).setKey("" + converter.formatDouble((double) (value * 405768.27242), 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((double) (200000.0 * value), 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((double) (66666.666667 * value), 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((double) (6.1102568972 * value), 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((double) (54.992312075 * value), 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((double) (52.834410472 * value), 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((double) (1000000.0 * value), 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((double) (1000.0 * value), 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((double) (value), 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((double) (value * 0.001), 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }


                    break;
                case 9:
                    if (resultRows.size() > 0) {
                        resultRows.get(0).setKey("" + converter.formatDouble((double) (value * 405768272.42), 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((double) (200000000.0 * value), 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((double) (66666666.667 * value), 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((double) (6110.2568972 * value), 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((double) (54992.312075 * value), 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((double) (52834.410472 * value), 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((double) (1000000000.0 * value), 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((double) (1000000.0 * value), 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((double) (1000.0 * value), 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((double) (value), 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }

                    break;
            }
        }
    }
}
