package app.units;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the number in inputField from the unit selected in unitSpinner, then writes every
 * result into listInformation for resultAdapter to display.
 */
public class UnitConverterFragment extends Fragment {

    MoneyFormatter converter = new MoneyFormatter();
    /**
     * Result rows, which each convert method overwrites in place by setting every row's key to a
     * formatted value. The list is not resized here, so it must already hold one row per unit of
     * the current category, in spinner order.
     */
    List<KeyValue> listInformation = new ArrayList<>();
    AppCompatEditText inputField;
    AppCompatSpinner unitSpinner;
    UnitConverterFragment.ResultAdapter resultAdapter;

    /** Converts the entered speed from the selected unit into every listed speed unit. */
    public void convertSpeed() {
        // Empty text leaves the rows showing their last values rather than clearing them.
        if (inputField.getText().toString().length() > 0) {
            // A lone "." or "," is what the field holds while a decimal number is being started.
            // The previous results stay in place until a digit follows.
            if (inputField.getText().toString().length() == 1
                    && (inputField.getText().toString().equals(".") || inputField.getText()
                    .toString().contains(","))) return;
            // Only a lone "." or "," is filtered above, so any other text goes straight to
            // Float.valueOf. Parsing to float also limits the input to about seven significant
            // digits before any factor is applied.
            float input = Float.valueOf(inputField.getText().toString());
            // The selected position names the source unit, and the row at the same index receives
            // the input unchanged. List rows must therefore be in the same order as the spinner
            // items. There is no default branch, so any other position changes nothing.
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Only an empty list is guarded. Once the list is non-empty it must hold at
                    // least nine rows, since indices 0 to 8 are written.
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble(input, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input * 3.280839895, 6, 0));
                        // 60.0f keeps this product in float precision, while the double factors on
                        // the other rows widen input to double first.
                        listInformation.get(2).setKey("" + converter.formatDouble(input * 60.0f, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input * 196.8503937008, 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input * 0.06, 6, 0));
                        // Worked example: input 10 at position 0 sets row 5 to 36 (10 × 3.6) and
                        // row 1 to about 32.8084.
                        listInformation.get(5).setKey("" + converter.formatDouble(input * 3.6, 6, 0));
                        listInformation.get(6).setKey("" + converter.formatDouble(input * 2.2369362921, 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input * 3.335640952e-9, 6, 0));
                        listInformation.get(8).setKey("" + converter.formatDouble(input * 0.002938669958, 6, 0));
                        // Notified once, after all nine rows are set, so the list redraws a
                        // complete set of results.
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 1:
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble(input * 0.3048, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input * 18.288, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input * 60.0f, 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input * 0.018288, 6, 0));
                        listInformation.get(5).setKey("" + converter.formatDouble(input * 1.09728, 6, 0));
                        listInformation.get(6).setKey("" + converter.formatDouble(input * 0.68181818182, 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input * 1.0167033622e-09, 6, 0));
                        listInformation.get(8).setKey("" + converter.formatDouble(input * 0.00089570660319, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 2:
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble(input * 0.01666666666667, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input * 0.054681, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input * 3.28084, 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input * 0.000001, 6, 0));
                        listInformation.get(5).setKey("" + converter.formatDouble(input * 0.06, 6, 0));
                        listInformation.get(6).setKey("" + converter.formatDouble(input * 0.037282, 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input * 5.559401586636e-14, 6, 0));
                        listInformation.get(8).setKey("" + converter.formatDouble(input * 0.000049, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 3:
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble(input * 0.00508, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input * 0.01666666666667, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input * 0.3048, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input, 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input * 0.0003048, 6, 0));
                        listInformation.get(5).setKey("" + converter.formatDouble(input * 0.018288, 6, 0));
                        listInformation.get(6).setKey("" + converter.formatDouble(input * 0.01136363636364, 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input * 1.694505603607e-11, 6, 0));
                        listInformation.get(8).setKey("" + converter.formatDouble(input * 0.000003426181965334, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 4:
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble(input * 16.66666666667, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input * 54.68066491689, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input * 1000, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input * 3280.839895013, 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input, 6, 0));
                        listInformation.get(5).setKey("" + converter.formatDouble(input * 60.0f, 6, 0));
                        listInformation.get(6).setKey("" + converter.formatDouble(input * 37.28227153424, 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input * 5.559401586636e-08, 6, 0));
                        listInformation.get(8).setKey("" + converter.formatDouble(input * 0.0485908649174, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 5:
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble(input * 0.27777777778, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input * 0.91134441529, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input * 16.66666666667, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input * 54.68066491689, 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input * 0.01666666666667, 6, 0));
                        listInformation.get(5).setKey("" + converter.formatDouble(input, 6, 0));
                        listInformation.get(6).setKey("" + converter.formatDouble(input * 0.62137119224, 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input * 9.2656693111e-10, 6, 0));
                        listInformation.get(8).setKey("" + converter.formatDouble(input * 0.00081629721056, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 6:
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble(input * 0.44704, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input * 1.4666666667, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input * 26.8224, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input * 88.0f, 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input * 0.0268224, 6, 0));
                        listInformation.get(5).setKey("" + converter.formatDouble(input * 1.609344, 6, 0));
                        listInformation.get(6).setKey("" + converter.formatDouble(input, 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input * 1.4911649312e-09, 6, 0));
                        listInformation.get(8).setKey("" + converter.formatDouble(input * 0.001313703018, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 7:
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble(input * 299792450, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input * 983571056.43, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input * 1.798754748E10, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input * 5.90137795275591E10, 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input * 17987547.48, 6, 0));
                        listInformation.get(5).setKey("" + converter.formatDouble(input * 1079252848.8, 6, 0));
                        listInformation.get(6).setKey("" + converter.formatDouble(input * 670616629.38, 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input, 6, 0));
                        listInformation.get(8).setKey("" + converter.formatDouble(input * 874030.4897959, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 8:
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble(input * 343.0, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input * 1125.32808399, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input * 20580.0, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input * 67519.685039, 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input * 20.58, 6, 0));
                        listInformation.get(5).setKey("" + converter.formatDouble(input * 1234.8, 6, 0));
                        listInformation.get(6).setKey("" + converter.formatDouble(input * 767.26914817470, 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input * 1.14412484653e-06, 6, 0));
                        listInformation.get(8).setKey("" + converter.formatDouble(input, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
            }
        }
    }

    /** Converts the entered temperature from the selected scale into every listed scale. */
    public void convertTemperature2() {
        // Same input rules as convertSpeed: empty text, or a lone "." or ",", leaves the rows as
        // they were.
        if (inputField.getText().toString().length() > 0) {
            if (inputField.getText().toString().length() == 1
                    && (inputField.getText().toString().equals(".") || inputField.getText()
                    .toString().contains(","))) return;
            float input = Float.valueOf(inputField.getText().toString());
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Once the list is non-empty it must hold at least four rows, since indices 0
                    // to 3 are written.
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble(input, 6, 0));
                        // Unlike the other categories, these results use an offset as well as a
                        // factor. Worked example: input 100 at position 0 gives 212, 373.15 and 80
                        // in rows 1 to 3.
                        listInformation.get(1).setKey("" + converter.formatDouble((input * 9 / 5) + 32, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input + 273.15, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input * 0.8, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble((input - 32) * 5 / 9, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input, 6, 0));
                        // Worked example: input 32 at position 1 gives 0 in row 0 and 273.15 in
                        // row 2, since (32 + 459.67) × 5 / 9 = 491.67 × 5 / 9 = 273.15.
                        listInformation.get(2).setKey("" + converter.formatDouble((input + 459.67) * 5 / 9, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble((input - 32) * 4.00f / 9.00f, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble((input - 273.15), 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble((input - 273.15) * 1.8 + 32, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble((input - 273.15) * 0.8, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (listInformation.size() > 0)
                    {
                        // The factor 2.25 is the inverse of the 4 / 9 used at position 1, and
                        // dividing by 0.8 inverts the 0.8 used at position 0. Input 80 here gives
                        // 100, 212 and 373.15 in rows 0 to 2.
                        listInformation.get(0).setKey("" + converter.formatDouble((input * 5.00f) / 4.00f, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble((input * 2.25) + 32, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble((input / 0.8) + 273.15, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /** Converts the entered duration from the selected unit into every listed time unit. */
    public void convertTime() {
        // Same input rules as convertSpeed: empty text, or a lone "." or ",", leaves the rows as
        // they were.
        if (inputField.getText().toString().length() > 0) {
            if (inputField.getText().toString().length() == 1
                    && (inputField.getText().toString().equals(".") || inputField.getText()
                    .toString().contains(","))) return;
            // Every quotient below depends on input being a float, so int divisors such as (60 *
            // 1000) never cause integer division. If input were an int, input / 1000 would
            // truncate toward zero.
            float input = Float.valueOf(inputField.getText().toString());
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Once the list is non-empty it must hold at least eight rows, since indices 0
                    // to 7 are written.
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble(input / 1, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input / 1000, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input / (60 * 1000), 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input / (60 * 1000) / 60, 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input / (24 * 60 * 60 * 1000), 6, 0));
                        // The int product 7 * 24 * 60 * 60 * 1000 is 604,800,000, which is still
                        // below Integer.MAX_VALUE. A longer all-int product, such as a 365-day
                        // year in milliseconds, would wrap.
                        listInformation.get(5).setKey("" + converter.formatDouble(input / (7 * 24 * 60 * 60 * 1000), 6, 0));
                        listInformation.get(6).setKey("" + converter.formatDouble(-input / -1.7029673E09f, 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input / 1.0392289E09f, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble(input * 1000, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input / 60, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input / (60 * 60), 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input / (24 * 60 * 60), 6, 0));
                        listInformation.get(5).setKey("" + converter.formatDouble(input / (7 * 24 * 60 * 60), 6, 0));
                        listInformation.get(6).setKey("" + converter.formatDouble(input / (30 * 24 * 60 * 60), 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input / 3.1556952E07f, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble(input * 60 * 1000, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input * 60, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input / 60, 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input / (24 * 60), 6, 0));
                        listInformation.get(5).setKey("" + converter.formatDouble(input / (7 * 24 * 60), 6, 0));
                        listInformation.get(6).setKey("" + converter.formatDouble(input / (24 * 60 * 31), 6, 0));
                        // 365 * 24 * 60 = 525,600 uses a 365-day year, the same basis as the 8760
                        // used at position 3.
                        listInformation.get(7).setKey("" + converter.formatDouble(input / (365 * 24 * 60), 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble(input * (60 * 60 * 1000), 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input * (60 * 60), 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input * 60, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input, 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input / 24, 6, 0));
                        // 168 = 7 × 24, 720 = 30 × 24 and 8760 = 365 × 24.
                        listInformation.get(5).setKey("" + converter.formatDouble(input / 168, 6, 0));
                        listInformation.get(6).setKey("" + converter.formatDouble(input / 720, 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input / 8760, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if (listInformation.size() > 0)
                    {
                        listInformation.get(0).setKey("" + converter.formatDouble(input * (24 * 60 * 60 * 1000), 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input * (24 * 60 * 60), 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input * (24 * 60), 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input * 24, 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input, 6, 0));
                        listInformation.get(5).setKey("" + converter.formatDouble(input / 7, 6, 0));
                        // 0.0328767 is 12 / 365, about 0.032877. Its inverse, about 30.416667, is
                        // the month length used at position 6.
                        listInformation.get(6).setKey("" + converter.formatDouble(input * 0.0328767, 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input / 365, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 5:
                    if (listInformation.size() > 0)
                    {
                        // 6.048E08 equals 7 × 24 × 60 × 60 × 1000 = 604,800,000.
                        listInformation.get(0).setKey("" + converter.formatDouble(input * 6.048E08, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input * (7 * 24 * 60 * 60), 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input * (7 * 24 * 60), 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input * (7 * 24), 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input * 7, 6, 0));
                        listInformation.get(5).setKey("" + converter.formatDouble(input, 6, 0));
                        // 0.230137 is 7 × 12 / 365 = 84 / 365, and 52.143 is about 365 / 7 =
                        // 52.142857.
                        listInformation.get(6).setKey("" + converter.formatDouble(input * 0.230137, 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input / 52.143, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 6:
                    if (listInformation.size() > 0)
                    {
                        // These factors use a month of 365 / 12 ≈ 30.416667 days. For example,
                        // 2.628E06 = 30.416667 × 86,400, 730 = 8760 / 12, 43,800 = 525,600 / 12,
                        // and 4.345238 ≈ 30.416667 / 7.
                        listInformation.get(0).setKey("" + converter.formatDouble(input * 2.628E09, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input * 2.628E06, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input * 43800.0, 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input * 730.0, 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input * 30.416667, 6, 0));
                        listInformation.get(5).setKey("" + converter.formatDouble(input * 4.345238, 6, 0));
                        listInformation.get(6).setKey("" + converter.formatDouble(input, 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input / 12, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 7:
                    if (listInformation.size() > 0)
                    {
                        // Written as a double literal because the int product 365 * 24 * 60 * 60 *
                        // 1000 is 31,536,000,000, which is past Integer.MAX_VALUE and would wrap
                        // before being widened.
                        listInformation.get(0).setKey("" + converter.formatDouble(input * 3.1536E10, 6, 0));
                        listInformation.get(1).setKey("" + converter.formatDouble(input * 3.1536E07, 6, 0));
                        listInformation.get(2).setKey("" + converter.formatDouble(input * (365 * 24 * 60), 6, 0));
                        listInformation.get(3).setKey("" + converter.formatDouble(input * (365 * 24), 6, 0));
                        listInformation.get(4).setKey("" + converter.formatDouble(input * 365, 6, 0));
                        // 52.143 approximates 365 / 7, matching the divisor used at position 5,
                        // and 12 matches the divisor used at position 6.
                        listInformation.get(5).setKey("" + converter.formatDouble(input * 52.143, 6, 0));
                        listInformation.get(6).setKey("" + converter.formatDouble(input * 12, 6, 0));
                        listInformation.get(7).setKey("" + converter.formatDouble(input, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
