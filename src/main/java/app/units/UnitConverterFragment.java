package app.units;

import android.app.Activity;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversion methods write numbers into rows with setKey, so the key is the text the result
 * list shows in its unitName view.
 */
public class UnitConverterFragment extends Fragment
{
    /**
     * This is a non-static inner class, so each adapter holds a reference to its fragment. It
     * keeps the list it was given and reads it on every call, so edits made in place to the
     * KeyValue objects appear once notifyDataSetChanged is called.
     */
    public class ResultAdapter extends BaseAdapter {
        private final Activity activity;
        private final List<KeyValue> items;

        public ResultAdapter(
                Activity activity,
                List<KeyValue> items
        ) {
            super();
            this.activity = activity;
            // The list reference is stored as-is. Adding or removing entries on the same list
            // later changes getCount, and the adapter needs notifyDataSetChanged after that.
            this.items = items;
        }

        @Override
        public int getCount() {
            // The list shows exactly as many rows as the list holds, and an empty list shows none.
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused. With a null
            // root there is nothing to attach to, so inflate returns the row's own root view.
            View rowView = activity.getLayoutInflater().inflate(LayoutIds.resultRow,null, true);
            TextView currencySymbol =  (TextView) rowView.findViewById(ViewIds.unitName);
            TextView currencyValue =  (TextView) rowView.findViewById(ViewIds.unitValue);

            KeyValue item = items.get(position);
            currencySymbol.setText(item.getKey());
            // The value is parsed as HTML. Tags become styling and entities such as &amp; are
            // decoded, so plain text containing '<' or '&' may not appear as typed.
            currencyValue.setText(Html.fromHtml(item.getValue()));

            return rowView;
        }
    }

    AppCompatEditText inputField;
    ListView listView;
    String unitCategory;
    AppCompatSpinner unitSpinner;
    ResultAdapter resultAdapter;
    List<KeyValue> resultRows = new ArrayList<>();
    MoneyFormatter converter = new MoneyFormatter();
    private InputFilter inputFilter;
    private String blockedChars;

    {
        // The filter tests the inserted text as a substring of this string. A single typed
        // character is refused when it is any of these, and a longer insertion is refused only
        // when it appears here as one contiguous run.
        blockedChars = "~^|', -";

        // An instance initializer runs inside every constructor before the constructor body, so
        // the filter exists as soon as the fragment is built. It reads blockedChars and inputField
        // only when it runs, not when it is built.
        inputFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // reject blocked characters
                if (source != null && blockedChars.contains("" + source)) {
                    // Returning "" drops the whole insertion and leaves the field as it was.
                    return "";
                }

                // only allow one decimal point in the input
                if (source != null) {
                    // This reads inputField rather than dest, so inputField must already be
                    // assigned whenever the filter runs, or this line throws NullPointerException.
                    // The whole current text is checked, including any selected range this edit
                    // would replace.
                    if (inputField.getText().toString().contains(".")) {
                        // Only an insertion that is exactly "." is refused, and only when a dot is
                        // already present. With "3.1", typing "." is dropped; with "31", it is
                        // kept and gives "31.".
                        if (("" + source).equals(".")) {
                            return "";
                        }
                    }
                }

                return null; // keep original
            }
        };
    }


    // Angle conversion: the selected spinner position is the source unit,
    // row i receives the value in unit i.
    public void convertValues() {
        // Precondition: inputField, unitSpinner and resultAdapter are set and resultRows holds at
        // least eight entries. There is no row-count guard here, and every case writes rows 0 to
        // 7.
        if (inputField.getText().toString().length() <= 0) {
            return;
        }

        // These checks keep a lone "." or "," from reaching Float.valueOf. Longer text is not
        // checked here; ".5" parses to 0.5 and "5." to 5.0.
        if (inputField.getText().toString().length() == 1) {
            if (inputField.getText().toString().equals(".")) {
                return;
            }
            if (inputField.getText().toString().contains(",")) {
                return;
            }
        }

        // Text that passes the checks above but still does not parse makes Float.valueOf throw
        // NumberFormatException, and nothing here catches it. The value is a float, so it carries
        // about seven significant digits before each widening to double.
        float input = Float.valueOf(inputField.getText().toString());

        // getSelectedItemPosition returns -1 when nothing is selected. That falls through to
        // default and leaves every row unchanged.
        switch (unitSpinner.getSelectedItemPosition()) {
            // Case i writes the input unchanged into row i. The factor in row j of case i is the
            // reciprocal of the factor in row i of case j. For example, case 1 row 0 is
            // 57.295779513, case 0 row 1 is 0.0174532925, and their product is about 1.0. Adding a
            // unit means a new case plus a new row in every existing case.
            case 0: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input * 0.0174532925, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input * 17.777777778, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input * 1.1111111111, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input * 0.0333333333, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input * 0.0027777778, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        (double) input * 0.0111111111, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 0.0166666667, 6, 0
                ));

                // The rows were changed in place through setKey. Without this call the ListView
                // keeps drawing the old text until something else makes it redraw.
                resultAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input * 57.295779513, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input * 1018.5916358, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input * 63.661977237, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input * 1.909859317, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input * 0.1591549431, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        (double) input * 0.6366197724, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 0.9549296586, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();

                break;
            }
            case 2: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input * 0.05625, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input * 0.0009817477, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input * 0.0625, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input * 0.001875, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input * 0.00015625, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        (double) input * 0.000625, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 0.0009375, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();

                break;
            }
            case 3: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input * 0.9, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input * 0.0157079633, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input * 16, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input * 0.03, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input * 0.0025, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        (double) input * 0.01, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 0.015, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();

                break;
            }
            case 4: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input * 30, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input * 0.5235987756, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input * 533.33333333, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input * 33.333333333, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input * 0.0833333333, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        (double) input * 0.3333333333, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 0.5, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();

                break;
            }
            case 5: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input * 360, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input * 6.2831853072, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input * 6400, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input * 400, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input * 12, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        (double) input * 4, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 6, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();

                break;
            }
            case 6: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input * 90, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input * 1.5707963268, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input * 1600, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input * 100, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input * 3, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input * 0.25, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 1.5, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();

                break;
            }
            case 7: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input * 60, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input * 1.0471975512, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input * 1066.6666667, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input * 66.666666667, 6, 0
                ));

                // This multiplies in float and widens afterwards. Doubling is exact in float, so
                // the result equals (double) input * 2.
                resultRows.get(4).setKey("" + converter.formatDouble(
                        input * 2f, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input * 0.1666666667, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        (double) input * 0.6666666667, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();

                break;
            }
            // Positions past 7 and -1 update nothing, and no redraw is requested.
            default:
                break;
        }
    }

    // Area conversion: the selected spinner position is the source unit,
    // row i receives the value in unit i.
    public void convertValuesChecked() {
        // Precondition: inputField, unitSpinner and resultAdapter are set. Every case below writes
        // rows 0 to 9, so any non-empty resultRows must hold at least ten entries.
        if (inputField.getText().toString().length() <= 0) {
            return;
        }

        if (inputField.getText().toString().length() == 1) {
            if (inputField.getText().toString().equals(".")) {
                return;
            }
            if (inputField.getText().toString().contains(",")) {
                return;
            }
        }

        // Returns before parsing when no rows exist yet, so an empty list never reaches get(0).
        if (resultRows.size() == 0) {
            return;
        }

        // Unparsable text that passes the length-1 checks makes Float.valueOf throw
        // NumberFormatException, and nothing here catches it. The float keeps about seven
        // significant digits.
        float input = Float.valueOf(inputField.getText().toString());

        switch (unitSpinner.getSelectedItemPosition()) {
            // Case i writes the input unchanged into row i, and row j of case i is the reciprocal
            // of row i of case j. For example, case 8 row 7 is 100 and case 7 row 8 is 0.01, and
            // case 5 row 4 is 9 while case 4 row 5 is 0.1111111. Keep both sides of each pair in
            // step when editing a factor.
            case 0: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input / 100, 6, 0
                ));

                // The division runs in float and the quotient is widened afterwards, so it keeps
                // float precision. The (double) input forms divide or multiply in double instead.
                // The same holds for every float-literal line below.
                resultRows.get(2).setKey("" + converter.formatDouble(
                        input / 1000000f, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input * 0.00155, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input * 0.00001076391, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input * 0.00000119599, 6, 0
                ));

                // Dividing by a double literal keeps the quotient in double; 500000000000 gives
                // 0.5.
                resultRows.get(6).setKey("" + converter.formatDouble(
                        (double) input / 1000000000000.0, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 0.000000024710537999999997, 6, 0
                ));

                resultRows.get(8).setKey("" + converter.formatDouble(
                        (double) input * 0.00000000024710538, 6, 0
                ));

                resultRows.get(9).setKey("" + converter.formatDouble(
                        (double) input * 0.0000000001, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                // Dividing by 0.01 has the same intent as multiplying by 100. In binary floating
                // point 0.01 is inexact, so the last digits can differ slightly from input * 100.
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input / 0.01, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input / 10000, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input * 0.155003, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input * 0.001076391, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input * 0.0001196, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        input / 10000000000f, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 0.0000024710538, 6, 0
                ));

                resultRows.get(8).setKey("" + converter.formatDouble(
                        (double) input * 0.000000024710538, 6, 0
                ));

                resultRows.get(9).setKey("" + converter.formatDouble(
                        (double) input * 0.00000001, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input / 0.000001, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input / 0.0001, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input * 1550, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input * 10.76391, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input * 1.19599, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        input / 1000000f, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 0.02471054, 6, 0
                ));

                resultRows.get(8).setKey("" + converter.formatDouble(
                        (double) input * 0.0002471054, 6, 0
                ));

                resultRows.get(9).setKey("" + converter.formatDouble(
                        (double) input * 0.0001, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input / 0.00155, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input / 0.155, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input / 1550, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input * 0.006944444, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input * 0.0007716049, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        input / 1550000000f, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 0.00001594225, 6, 0
                ));

                resultRows.get(8).setKey("" + converter.formatDouble(
                        (double) input * 0.0000001594225, 6, 0
                ));

                resultRows.get(9).setKey("" + converter.formatDouble(
                        (double) input * 0.000000064516, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();
                break;
            }
            case 4: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input / 0.00001076391, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input / 0.0010764, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input / 10.764, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input * 144, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input * 0.1111111, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        input / 10764000f, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 0.002295684, 6, 0
                ));

                resultRows.get(8).setKey("" + converter.formatDouble(
                        (double) input * 0.00002295684, 6, 0
                ));

                resultRows.get(9).setKey("" + converter.formatDouble(
                        (double) input * 0.000009290304, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input * 836127.36, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input * 8361.2736, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input / 1.196, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input * 1296, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input * 9, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        input / 1196000f, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 0.02066116, 6, 0
                ));

                resultRows.get(8).setKey("" + converter.formatDouble(
                        (double) input * 0.0002066116, 6, 0
                ));

                resultRows.get(9).setKey("" + converter.formatDouble(
                        (double) input * 0.000083612736, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();
                break;
            }
            case 6: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input / 0.000000000001, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input / 0.0000000001, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input / 0.000001, 6, 0
                ));

                // 1550003100 has more significant digits than a float holds, so the literal is
                // rounded to a nearby float before multiplying. The float product is then widened.
                resultRows.get(3).setKey("" + converter.formatDouble(
                        input * 1550003100f, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input * 10763910.417, 6, 0
                ));

                // The float product of input and 1195990f is formed before widening, so large
                // inputs lose digits past about the seventh.
                resultRows.get(5).setKey("" + converter.formatDouble(
                        input * 1195990f, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 24710.54, 6, 0
                ));

                resultRows.get(8).setKey("" + converter.formatDouble(
                        (double) input * 247.1054, 6, 0
                ));

                resultRows.get(9).setKey("" + converter.formatDouble(
                        input * 100f, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();
                break;
            }
            case 7: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input * 40468564.2, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input * 404685.642, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input * 40.4685642, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input * 62726.4, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input * 435.540069686, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input * 48.4, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        (double) input * 0.00004046856, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(8).setKey("" + converter.formatDouble(
                        (double) input * 0.01, 6, 0
                ));

                resultRows.get(9).setKey("" + converter.formatDouble(
                        (double) input * 0.004046856, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();
                break;
            }
            case 8: {
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input * 4046856422.4, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input * 40468564.224, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input * 4046.85642, 6, 0
                ));

                // Both factors are float, so the product is rounded to float before reaching
                // formatDouble.
                resultRows.get(3).setKey("" + converter.formatDouble(
                        input * 6272640f, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        input * 43560f, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input * 4840, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        (double) input / 247.11, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 100, 6, 0
                ));

                resultRows.get(8).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(9).setKey("" + converter.formatDouble(
                        (double) input * 0.404685642, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();
                break;
            }
            case 9: {
                // The literals carry ".0", so they are doubles and the products stay in double;
                // 1.5 gives 15000000000.0 here.
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input * 10000000000.0, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input * 100000000.0, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input * 10000, 6, 0
                ));

                resultRows.get(3).setKey("" + converter.formatDouble(
                        (double) input * 15500031, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input * 107639.104, 6, 0
                ));

                resultRows.get(5).setKey("" + converter.formatDouble(
                        (double) input * 11959.9005, 6, 0
                ));

                resultRows.get(6).setKey("" + converter.formatDouble(
                        (double) input * 0.01, 6, 0
                ));

                resultRows.get(7).setKey("" + converter.formatDouble(
                        (double) input * 249.56521739, 6, 0
                ));

                resultRows.get(8).setKey("" + converter.formatDouble(
                        (double) input * 2.471053810, 6, 0
                ));

                resultRows.get(9).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                // Every case ends with this call after its ten setKey writes. A case without it
                // would leave the list showing the previous values.
                resultAdapter.notifyDataSetChanged();
                break;
            }
            // Positions past 9 and -1 leave all rows and the list display unchanged.
            default:
                break;
        }
    }

}
