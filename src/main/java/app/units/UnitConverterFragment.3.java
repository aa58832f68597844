package app.units;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one input value converted into nine units at once. Row i of resultRows holds the unit at
 * spinner position i.
 */
public class UnitConverterFragment extends Fragment {

    AppCompatSpinner unitSpinner;
    AppCompatEditText inputField;
    MoneyFormatter converter = new MoneyFormatter();
    List<KeyValue> resultRows = new ArrayList<>();
    UnitConverterFragment.ResultAdapter resultAdapter;

    /**
     * Reads inputField and rewrites every row's key for the selected source unit. resultRows must
     * hold at least nine entries before this runs, or get(8) throws.
     */
    public void convert(){

        // Empty input returns early and leaves the rows showing their last values.
        if (inputField.getText().toString().length() > 0){
            // A lone "." or "," holds no digits, so it is skipped before parsing.
            if (inputField.getText().toString().length() == 1){
                if (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(",")){
                    return;
                }
            }
        }else{
            return;
        }


        // Float.valueOf reads "." as the decimal separator whatever the locale. The value keeps
        // float precision even where it is later multiplied by a double.
        float value = Float.valueOf(inputField.getText().toString());


        // The selected unit is the source; every row gets the value converted to its own unit.
        switch (unitSpinner.getSelectedItemPosition()){
            // In each case the row whose index equals the position gets the value unchanged, and
            // rows 0 to 6 step by a factor of 1000. With position 1 and input 5, row 0 shows 5000
            // and row 2 shows 0.005. A factor changed in one case must be mirrored by its inverse
            // in the matching case. A position outside 0 to 8 matches no case and leaves the rows
            // unchanged.
            case 0:
                resultRows.get(0).setKey(""+converter.formatDouble(value,6,0));
                resultRows.get(1).setKey(""+converter.formatDouble(value * 0.001,6,0));
                resultRows.get(2).setKey(""+converter.formatDouble(value * 1.0E-6,6,0));
                resultRows.get(3).setKey(""+converter.formatDouble(value * 1.0E-9,6,0));
                resultRows.get(4).setKey(""+converter.formatDouble(value * 1.0E-12,6,0));
                resultRows.get(5).setKey(""+converter.formatDouble(value * 1.0E-15,6,0));
                resultRows.get(6).setKey(""+converter.formatDouble(value * 1.0E-18,6,0));
                // Row 7 is outside the 1000-step sequence. It sits at 1E-13 of row 0, so in every
                // case its factor is that offset scaled by the selected unit, for example 1E-10
                // from position 1.
                resultRows.get(7).setKey(""+converter.formatDouble(value * 1.0E-13,6,0));
                resultRows.get(8).setKey(""+converter.formatDouble(value * 2.9979245368E-3,6,0));
                // Tells the adapter the rows changed so the list redraws them. Every case must end
                // with this call.
                resultAdapter.notifyDataSetChanged();
                break;
            case 1:
                resultRows.get(0).setKey(""+converter.formatDouble(value * 1000,6,0));
                resultRows.get(1).setKey(""+converter.formatDouble(value,6,0));
                resultRows.get(2).setKey(""+converter.formatDouble(value * 0.001,6,0));
                resultRows.get(3).setKey(""+converter.formatDouble(value * 1.0E-6,6,0));
                resultRows.get(4).setKey(""+converter.formatDouble(value * 1.0E-9,6,0));
                resultRows.get(5).setKey(""+converter.formatDouble(value * 1.0E-12,6,0));
                resultRows.get(6).setKey(""+converter.formatDouble(value * 1.0E-15,6,0));
                resultRows.get(7).setKey(""+converter.formatDouble(value * 1.0E-10,6,0));
                resultRows.get(8).setKey(""+converter.formatDouble(value * 2.9979245368,6,0));
                resultAdapter.notifyDataSetChanged();
                break;
            case 2:
                resultRows.get(0).setKey(""+converter.formatDouble(value * 1.0E6,6,0));
                resultRows.get(1).setKey(""+converter.formatDouble(value * 1000.0,6,0));
                resultRows.get(2).setKey(""+converter.formatDouble(value,6,0));
                resultRows.get(3).setKey(""+converter.formatDouble(value * 0.001,6,0));
                resultRows.get(4).setKey(""+converter.formatDouble(value * 1.0E-6,6,0));
                resultRows.get(5).setKey(""+converter.formatDouble(value * 1.0E-9,6,0));
                resultRows.get(6).setKey(""+converter.formatDouble(value * 1.0E-12,6,0));
                resultRows.get(7).setKey(""+converter.formatDouble(value * 1.0E-7,6,0));
                resultRows.get(8).setKey(""+converter.formatDouble(value * 2997.9245368,6,0));
                resultAdapter.notifyDataSetChanged();
                break;
            case 3:
                resultRows.get(0).setKey(""+converter.formatDouble(value * 1.0E9,6,0));
                resultRows.get(1).setKey(""+converter.formatDouble(value * 1.0E6,6,0));
                resultRows.get(2).setKey(""+converter.formatDouble(value * 1000.0,6,0));
                resultRows.get(3).setKey(""+converter.formatDouble(value,6,0));
                resultRows.get(4).setKey(""+converter.formatDouble(value * 0.001,6,0));
                resultRows.get(5).setKey(""+converter.formatDouble(value * 1.0E-6,6,0));
                resultRows.get(6).setKey(""+converter.formatDouble(value * 1.0E-9,6,0));
                resultRows.get(7).setKey(""+converter.formatDouble(value * 1.0E-4,6,0));
                resultRows.get(8).setKey(""+converter.formatDouble(value * 2.9979245368E6,6,0));
                resultAdapter.notifyDataSetChanged();
                break;
            case 4:
                resultRows.get(0).setKey(""+converter.formatDouble(value * 1.0E12,6,0));
                resultRows.get(1).setKey(""+converter.formatDouble(value * 1.0E9,6,0));
                resultRows.get(2).setKey(""+converter.formatDouble(value * 1.0E6,6,0));
                resultRows.get(3).setKey(""+converter.formatDouble(value * 1000.0,6,0));
                resultRows.get(4).setKey(""+converter.formatDouble(value,6,0));
                resultRows.get(5).setKey(""+converter.formatDouble(value * 0.001,6,0));
                resultRows.get(6).setKey(""+converter.formatDouble(value * 1.0E-6,6,0));
                resultRows.get(7).setKey(""+converter.formatDouble(value * 0.1,6,0));
                resultRows.get(8).setKey(""+converter.formatDouble(value * 2.9979245368E9,6,0));
                resultAdapter.notifyDataSetChanged();
                break;
            case 5:
                resultRows.get(0).setKey(""+converter.formatDouble(value * 1.0E15,6,0));
                resultRows.get(1).setKey(""+converter.formatDouble(value * 1.0E12,6,0));
                resultRows.get(2).setKey(""+converter.formatDouble(value * 1.0E9,6,0));
                resultRows.get(3).setKey(""+converter.formatDouble(value * 1.0E6,6,0));
                resultRows.get(4).setKey(""+converter.formatDouble(value * 1000.0,6,0));
                resultRows.get(5).setKey(""+converter.formatDouble(value,6,0));
                resultRows.get(6).setKey(""+converter.formatDouble(value * 0.001,6,0));
                resultRows.get(7).setKey(""+converter.formatDouble(value * 100.0,6,0));
                resultRows.get(8).setKey(""+converter.formatDouble(value * 2.9979245368E12,6,0));
                resultAdapter.notifyDataSetChanged();
                break;
            case 6:
                resultRows.get(0).setKey(""+converter.formatDouble(value * 1.0E18,6,0));
                resultRows.get(1).setKey(""+converter.formatDouble(value * 1.0E15,6,0));
                resultRows.get(2).setKey(""+converter.formatDouble(value * 1.0E12,6,0));
                resultRows.get(3).setKey(""+converter.formatDouble(value * 1.0E9,6,0));
                resultRows.get(4).setKey(""+converter.formatDouble(value * 1.0E6,6,0));
                resultRows.get(5).setKey(""+converter.formatDouble(value * 1000.0,6,0));
                resultRows.get(6).setKey(""+converter.formatDouble(value,6,0));
                resultRows.get(7).setKey(""+converter.formatDouble(value * 100000.0,6,0));
                // The f suffix makes this a float times float product, so unlike the other rows it
                // is not computed in double.
                resultRows.get(8).setKey(""+converter.formatDouble(value * 2.9979245E15f,6,0));
                resultAdapter.notifyDataSetChanged();
                break;
            case 7:
                resultRows.get(0).setKey(""+converter.formatDouble(value * 1E+13,6,0));
                resultRows.get(1).setKey(""+converter.formatDouble(value * 1E+10,6,0));
                resultRows.get(2).setKey(""+converter.formatDouble(value *1E+7,6,0));
                resultRows.get(3).setKey(""+converter.formatDouble(value *10000.0,6,0));
                resultRows.get(4).setKey(""+converter.formatDouble(value *10.0,6,0));
                resultRows.get(5).setKey(""+converter.formatDouble(value *0.01,6,0));
                resultRows.get(6).setKey(""+converter.formatDouble(value *1.0E-5,6,0));
                resultRows.get(7).setKey(""+converter.formatDouble(value,6,0));
                resultRows.get(8).setKey(""+converter.formatDouble(value * 2.99792453684314E10,6,0));
                resultAdapter.notifyDataSetChanged();
                break;
            case 8:
                // Row 8's factors here are reciprocals of the position 1 factor, 1 / 2.9979245368
                // ≈ 0.3335641, stepped by 1000 per row. Row 7 follows the same offset, 0.3335641 ×
                // 1E-10.
                resultRows.get(0).setKey(""+converter.formatDouble(value * 333.5641,6,0));
                resultRows.get(1).setKey(""+converter.formatDouble(value * 0.3335641,6,0));
                resultRows.get(2).setKey(""+converter.formatDouble(value * 3.335641E-4,6,0));
                resultRows.get(3).setKey(""+converter.formatDouble(value * 3.335641E-7,6,0));
                resultRows.get(4).setKey(""+converter.formatDouble(value * 3.335641E-10,6,0));
                resultRows.get(5).setKey(""+converter.formatDouble(value * 3.335641E-13,6,0));
                resultRows.get(6).setKey(""+converter.formatDouble(value * 3.335641E-16,6,0));
                resultRows.get(7).setKey(""+converter.formatDouble(value * 3.335641E-11,6,0));
                resultRows.get(8).setKey(""+converter.formatDouble(value,6,0));
                resultAdapter.notifyDataSetChanged();
                break;
        }

    }
}
