/*
 * Builds a unit converter screen for one category, such as "Length" or "Power", named by the
 * "title" argument. The screen has a spinner that names the unit being typed, an input field and a
 * list with one row per unit. onCreateView wires the views, installs an InputFilter that drops
 * some characters and a second decimal point, and fills the spinner. After that, every text change
 * and every spinner selection passes through a chain of string comparisons on unitCategory and
 * calls the converter method for that category. Each converter parses the field as a float,
 * switches on the spinner position, writes a formatted number into the key of every KeyValue in
 * resultRows, and calls notifyDataSetChanged so ResultAdapter redraws. Converters index resultRows
 * directly, so loadUnits, which the spinner listener runs first, must already have built the rows;
 * label order, spinner order and case numbers all share one unit index.
 */
package app.units;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for one converter screen. Its fields tie the input field, the spinner and the result
 * list together, and onCreateView assigns them. No converter can run before that method has
 * completed, because each converter dereferences inputField, unitSpinner and resultAdapter.
 */
public class UnitConverterFragment extends Fragment
{
    /**
     * List adapter over the very KeyValue list the fragment mutates, with no copy. Converters
     * overwrite a row's key in place and call notifyDataSetChanged, and the next getView reads the
     * new key. Each row shows the key, which holds the converted number, and the value, which
     * holds the unit label with optional HTML markup.
     */
    public class ResultAdapter extends BaseAdapter {
        private final Activity activity;
        /**
         * Held by reference. loadUnits clears and refills this same list object, so both the
         * adapter and the converters see every change. If resultRows were pointed at a new list,
         * the adapter would keep showing the old one.
         */
        private final List<KeyValue> items;

        public ResultAdapter(
                Activity activity,
                List<KeyValue> items
        ) {
            super();
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            // The count follows resultRows directly. It is zero until loadUnits first runs, then
            // the unit count of the category, for example 8 for Length, 11 for Data and 12 for
            // Power.
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position, not the KeyValue. Code that needs the row object reads
            // items, or resultRows, by the same index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused. With a null
            // root, LayoutInflater ignores the attachToRoot flag and returns the inflated layout's
            // root without parent layout parameters.
            View rowView = activity.getLayoutInflater().inflate(LayoutIds.resultRow,null, true);
            // The key, which converters overwrite with the formatted number, goes into the
            // unitName view. The label stored as the value goes into unitValue through
            // Html.fromHtml below.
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

    /**
     * The text the user types. Every converter reads it again through getText().toString() on each
     * call. The filter installed in onCreateView also reads it while an edit is being applied,
     * when it still holds the text from before that edit.
     */
    AppCompatEditText inputField;
    ListView listView;
    /**
     * Category name from the fragment arguments under "title". It is compared with equals against
     * fixed names to choose the spinner labels, the row labels and the converter. A name that
     * matches no branch leaves the spinner without an adapter, and no converter ever runs.
     */
    String unitCategory;
    /**
     * Its selected position is read by every converter as the index of the unit that was typed.
     * Its selection events trigger loadUnits followed by a conversion.
     */
    AppCompatSpinner unitSpinner;
    ResultAdapter resultAdapter;
    /**
     * One KeyValue per unit of the category, built by loadUnits. Converters write by fixed index,
     * so the list must be at least one longer than the highest index the category's converter
     * writes. For example, convertEnergy writes index 11 and needs 12 rows.
     */
    List<KeyValue> resultRows = new ArrayList<>();
    /**
     * Every converter passes each computed number through converter.formatDouble before turning it
     * into a row key. Almost all calls pass 6 and 0 after the value; the last two rows in convert2
     * pass 4 instead of 6.
     */
    MoneyFormatter converter = new MoneyFormatter();
    /**
     * Created in the instance initializer and attached to inputField in onCreateView. It is the
     * only filter on the field, because setFilters replaces the array.
     */
    private InputFilter inputFilter;
    /**
     * Characters the filter refuses when they arrive one at a time.
     */
    private String blockedChars;

    {
        // The set is tilde, caret, vertical bar, apostrophe, comma, space and minus. Because minus
        // is refused, negative numbers cannot be typed, so every converter sees zero or positive
        // input. The comma checks inside the converters only see commas that arrive inside a
        // longer pasted string.
        blockedChars = "~^|', -";

        // Built during construction, before onCreateView has set inputField. The anonymous class
        // reads inputField only when filter actually runs, which happens after setFilters has
        // installed it, so the null field at construction time is never touched.
        inputFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // reject blocked characters
                if (source != null && blockedChars.contains("" + source)) {
                    // The test is a substring match against the whole inserted text. A single
                    // blocked character is refused. A pasted "1-2" passes, because that sequence
                    // does not occur inside blockedChars. A deletion arrives as an empty source,
                    // which every string contains, so it also lands here; returning "" for it has
                    // the same effect as accepting it.
                    return "";
                }

                // only allow one decimal point in the input
                if (source != null) {
                    // getText() still holds the text from before this edit, so the test asks
                    // whether a decimal point already exists. With "1.5" in the field, a newly
                    // typed "." is dropped; with "15" it is kept and gives "15.". Only an
                    // insertion equal to exactly "." is compared, so pasting ".5" into "1.2" is
                    // not stopped here.
                    if (inputField.getText().toString().contains(".")) {
                        if (("" + source).equals(".")) {
                            return "";
                        }
                    }
                }

                // Returning null tells the framework to accept the inserted text unchanged. Any
                // non-null return replaces the insertion with that text.
                return null; // keep original
            }
        };
    }


    // Angle conversion: the selected spinner position is the source unit,
    // row i receives the value in unit i.
    public void convertValues() {
        // Nothing is converted for an empty field, so the rows keep whatever keys they held,
        // either the last results or the 0 written by loadUnits.
        if (inputField.getText().toString().length() <= 0) {
            return;
        }

        // A lone "." or "," would make Float.valueOf throw NumberFormatException, so that
        // one-character text is skipped. Longer partial input such as "1." or ".5" gets through
        // and parses as 1.0 and 0.5, so results update while the user is still typing.
        if (inputField.getText().toString().length() == 1) {
            if (inputField.getText().toString().equals(".")) {
                return;
            }
            if (inputField.getText().toString().contains(",")) {
                return;
            }
        }

        // The float is widened to double in each product below. The factor is applied in double
        // arithmetic, but the input keeps float precision of about seven significant digits. For
        // example, typing 0.1 feeds 0.10000000149011612 into the products, which formatDouble then
        // receives.
        float input = Float.valueOf(inputField.getText().toString());

        // Each case sets all eight rows, and index i receives the value in the unit loadUnits
        // lists at position i: degree, radian, mil, grad, sign, turn, right angle and sextant. The
        // row whose index equals the case number gets the raw input. A position above 7 falls to
        // default and changes nothing.
        switch (unitSpinner.getSelectedItemPosition()) {
            case 0: {
                // From degrees. An input of 90 gives 1.570796325 radians, 1600 mil (90 ×
                // 17.777777778), 100 grad, 3 sign, 0.25 turn, 1 right angle and 1.5 sextant. Every
                // row is the input times one constant, so doubling the input doubles every row.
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

                // Keys were changed in place, so the ListView only redraws after this
                // notification. Every case ends with the same call, and the default case skips it
                // because nothing changed.
                resultAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                // From radians. An input of 1 gives 57.295779513 degrees, 1018.5916358 mil,
                // 63.661977237 grad, 1.909859317 sign and 0.1591549431 turn. These are the
                // degree-case factors inverted and scaled by the degree value of one radian.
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
                // From mil. An input of 1600 gives 90 degrees (1600 × 0.05625), 1.5707963 radians,
                // 100 grad, 3 sign, 0.25 turn, 1 right angle and 1.5 sextant, the same angle as
                // the degree example above.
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
                // From grad. An input of 100 gives 90 degrees, 1.57079633 radians, 1600 mil (100 ×
                // 16), 3 sign, 0.25 turn, 1 right angle and 1.5 sextant.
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
                // From sign. An input of 3 gives 90 degrees (3 × 30), 1.5707963 radians, 1600 mil,
                // 100 grad, 0.25 turn, 1 right angle and 1.5 sextant.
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
                // From turns. An input of 0.5 gives 180 degrees, 3.1415926536 radians, 3200 mil,
                // 200 grad, 6 sign, 2 right angles and 3 sextants. The integer factors here, such
                // as 360 and 400, are exact in both float and double.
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
                // From right angles. An input of 2 gives 180 degrees, 3.1415926536 radians, 3200
                // mil, 200 grad, 6 sign, 0.5 turn and 3 sextants.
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
                // From sextants. An input of 2 gives 120 degrees, 2.0943951 radians, 2133.333 mil,
                // 133.333 grad, 4 sign, 0.3333 turn and 1.3333 right angles.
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

                // This product is float times float with no cast and is widened only when passed
                // on. Multiplying a float by 2 is exact, so the result matches what the double
                // path of the neighbouring rows would give.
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
            // Unknown positions leave every row and the list unchanged, and no refresh is sent.
            default:
                break;
        }
    }

    // Area conversion: the selected spinner position is the source unit,
    // row i receives the value in unit i.
    public void convertValuesChecked() {
        // Same guards as the angle converter. An empty field and a lone "." or "," return before
        // Float.valueOf, which would throw on the separator.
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

        // Rows exist only after loadUnits has run from the spinner listener. Until then, a text
        // change returns here instead of calling get on an empty list, which would throw
        // IndexOutOfBoundsException.
        if (resultRows.size() == 0) {
            return;
        }

        // Parsed once as a float. Each case widens it to double through the cast, except where a
        // float literal such as 1000000f is the divisor or factor; that arithmetic stays in float
        // until the result is passed on.
        float input = Float.valueOf(inputField.getText().toString());

        // Ten units in loadUnits order: mm², cm², m², in², ft², yd², km², cent, acre and hectare.
        // Case n writes the raw input to row n, and every other row is the input multiplied or
        // divided by one constant.
        switch (unitSpinner.getSelectedItemPosition()) {
            case 0: {
                // From square millimetres. An input of 1,000,000 gives 10,000 cm², 1 m², 1550 in²,
                // 10.76391 ft², 1.19599 yd², 0.000001 km², 0.024710538 cent, 0.00024710538 acre
                // and 0.0001 hectare.
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input / 100, 6, 0
                ));

                // Dividing by the float literal 1000000f keeps the quotient in float arithmetic,
                // unlike the double rows around it. It is widened only when handed to
                // formatDouble.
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
                // From square centimetres. Dividing by 0.01 multiplies by 100, so 10,000 gives
                // 1,000,000 mm², 1 m², 1550.03 in², 10.76391 ft², 1.196 yd², 0.024710538 cent and
                // 0.0001 hectare.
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

                // 10000000000f is a float literal, so this quotient is computed in float. An input
                // of 10,000 cm² gives 0.000001 km², matching the millimetre case for the same
                // area.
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
                // From square metres. An input of 10,000 gives 1e10 mm², 1e8 cm², 15,500,000 in²,
                // 107,639.1 ft², 11,959.9 yd², 0.01 km², 247.1054 cent, 2.471054 acre and 1
                // hectare.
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
                // From square inches, where the metric rows divide instead of multiply. An input
                // of 144 gives 92,903.2 mm² (144 / 0.00155), 929.03 cm², 0.0929 m², 0.99999994 ft²
                // (144 × 0.006944444) and 0.1111111 yd².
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
                // From square feet. An input of 9 gives 836,127 mm², 8361.2 cm², 0.83612 m² (9 /
                // 10.764), 1296 in², 0.9999999 yd² (9 × 0.1111111) and 0.02066 cent.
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
                // From square yards. An input of 1 gives 836,127.36 mm², 8361.2736 cm², 0.83612 m²
                // (1 / 1.196), 1296 in², 9 ft², 0.0206612 cent and 0.000083612736 hectare.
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
                // From square kilometres. Dividing by 0.000000000001 multiplies by 1e12, so 1
                // gives 1e12 mm², 1e10 cm² and 1e6 m². The acre row gives 247.1054 and the hectare
                // row gives 100.
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input / 0.000000000001, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input / 0.0000000001, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input / 0.000001, 6, 0
                ));

                // Float literal factor, so this product is computed in float, which keeps about
                // seven significant digits, and is then widened. The same holds for the yd² row
                // with 1195990f and the hectare row with 100f.
                resultRows.get(3).setKey("" + converter.formatDouble(
                        input * 1550003100f, 6, 0
                ));

                resultRows.get(4).setKey("" + converter.formatDouble(
                        (double) input * 10763910.417, 6, 0
                ));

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
                // From cents. An input of 100 gives 4,046,856,420 mm², 4046.85642 m², 6,272,640
                // in², 4840 yd², 1 acre (100 × 0.01) and 0.4046856 hectare.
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
                // From acres. An input of 1 gives 4,046,856,422.4 mm², 4046.85642 m², 6,272,640
                // in², 43,560 ft², 4840 yd², 0.0040468 km² (1 / 247.11), 100 cents and 0.404685642
                // hectare. The in² and ft² rows multiply by float literals.
                resultRows.get(0).setKey("" + converter.formatDouble(
                        (double) input * 4046856422.4, 6, 0
                ));

                resultRows.get(1).setKey("" + converter.formatDouble(
                        (double) input * 40468564.224, 6, 0
                ));

                resultRows.get(2).setKey("" + converter.formatDouble(
                        (double) input * 4046.85642, 6, 0
                ));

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
                // From hectares. An input of 1 gives 1e10 mm², 1e8 cm², 10,000 m², 15,500,031 in²,
                // 107,639.104 ft², 11,959.9005 yd², 0.01 km², 247.105381 cents and 2.47105381
                // acres.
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
                        (double) input * 247.1053810, 6, 0
                ));

                resultRows.get(8).setKey("" + converter.formatDouble(
                        (double) input * 2.471053810, 6, 0
                ));

                resultRows.get(9).setKey("" + converter.formatDouble(
                        (double) input, 6, 0
                ));

                resultAdapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }


    /**
     * Converts a whole number between bases 2, 8, 10 and 16; decimal and hex input use int
     * arithmetic and binary and octal input use BigInteger. Binary and octal
     * input is checked against its digit set first, and a mismatch only shows a toast and leaves
     * the rows unchanged.
     */
    public void convertBase() {
        // Empty text leaves the rows untouched. There is no early return; the whole body sits
        // inside this test.
        if (inputField.getText().toString().length() > 0) {
            // A single "." or "," is not a number in any base here, so the method returns before
            // any parsing or toast.
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(","))) {
                return;
            }

            // Kept exactly as typed. The row for the input's own base echoes this string, so
            // leading zeros and letter case survive there, while the other rows show the canonical
            // form produced by BigInteger or Integer.
            String baseStr = inputField.getText().toString();
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // String.matches needs the pattern to cover the whole string, so "1012" or
                    // "10.1" fails and only the toast appears. In that case the rows keep their
                    // previous keys and no refresh is sent.
                    if (baseStr.matches("[01]+")) {
                        // BigInteger has no fixed width, so binary strings of any length convert.
                        // Input "1010" gives octal 12, decimal 10 and hex a; the hex digits always
                        // come out in lower case.
                        BigInteger binary = new BigInteger(baseStr, 2);
                        resultRows.get(0).setKey("" + baseStr);
                        resultRows.get(1).setKey("" + binary.toString(8));
                        resultRows.get(2).setKey("" + binary.toString());
                        resultRows.get(3).setKey("" + binary.toString(16));
                        resultAdapter.notifyDataSetChanged();
                    } else {
                        CommonUtils.showToast(getContext(), "Pls enter the Binary values(0&1)");
                    }

                    break;
                case 1:
                    // Octal digits only. "17" gives binary 1111, decimal 15 and hex f. "18" fails
                    // the match and only shows the toast, so the rows stay as they were.
                    if (baseStr.matches("[01234567]+")) {
                        BigInteger octal = new BigInteger(baseStr, 8);
                        resultRows.get(0).setKey("" + octal.toString(2));
                        resultRows.get(1).setKey("" + (baseStr));
                        resultRows.get(2).setKey("" + octal.toString());
                        resultRows.get(3).setKey("" + octal.toString(16));
                        resultAdapter.notifyDataSetChanged();
                    } else {
                        CommonUtils.showToast(getContext(), "Pls enter the Octal values(0-7)");
                    }
                    break;
                case 2:


                    // Nine decimal digits at most. 999,999,999 is below Integer.MAX_VALUE
                    // (2,147,483,647), while a ten-digit string could exceed it and make parseInt
                    // throw. At ten or more characters, only a toast appears and the rows are left
                    // unchanged.
                    if (baseStr.length() >= 10) {

                        CommonUtils.showToast(getContext(), "Pls enter minimum length is 9");
                    } else {

                        int decimal;
                        try {
                            // Parsing can still fail on text such as "1.5", which passes the
                            // length test. The catch's break leaves the switch, so the rows keep
                            // their previous keys and no refresh happens.
                            decimal = Integer.parseInt(baseStr);
                        } catch (NumberFormatException e) {
                            break;
                        }
                        // The Integer helpers print without leading zeros and in lower case. An
                        // input of 255 gives 11111111 in binary, 377 in octal and ff in hex.
                        resultRows.get(0).setKey("" + Integer.toBinaryString(decimal));
                        resultRows.get(1).setKey("" + Integer.toOctalString(decimal));
                        resultRows.get(2).setKey("" + (baseStr));
                        resultRows.get(3).setKey("" + Integer.toHexString(decimal));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:

                    // Seven hex digits at most, so the largest accepted input, fffffff, is
                    // 268,435,455 and stays inside int range. Eight or more characters only show
                    // the toast.
                    if (baseStr.length() >= 8) {

                        CommonUtils.showToast(getContext(), "Pls enter minimum length is 7");
                    } else {

                        int decimal;
                        try {
                            // Radix 16 accepts upper or lower case letters. Any other character,
                            // for example "g", throws NumberFormatException, and the catch leaves
                            // the rows unchanged.
                            decimal = Integer.parseInt(baseStr, 16);
                        } catch (NumberFormatException e) {
                            break;
                        }
                        resultRows.get(0).setKey("" + Integer.toBinaryString(decimal));
                        resultRows.get(1).setKey("" + Integer.toOctalString(decimal));
                        resultRows.get(2).setKey("" + Integer.toString(decimal));
                        // The typed text is echoed here, so "FF" keeps its upper case in this row
                        // while the decimal row shows 255, the binary row 11111111 and the octal
                        // row 377.
                        resultRows.get(3).setKey("" + (baseStr));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Converts among the four rows of the "Blood" category, in loadUnits order: mg/dl, mmol/l,
     * Hb-A1c% and mmol/mol. The text watcher and the spinner listener call it for that category.
     * Each case writes the raw input to its own row and derives the others with linear formulas,
     * some with an offset, so zero input does not give zero everywhere.
     */
    public void convertTemperature() {
        if (inputField.getText().toString().length() > 0) {
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(","))) {
                return;
            }
            // Parsed as a float. A lone "." or "," has already returned, so Float.valueOf does not
            // see it.
            float value = Float.valueOf(inputField.getText().toString());
            // No default case, so a position above 3 changes nothing and sends no refresh.
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Row 0 echoes the input. For 100, row 1 is 100 / 18.0182 = 5.5499, row 2 is
                    // (100 + 77.3) / 35.6 = 4.9803, and row 3 is 10.929 × (4.9803 − 2.15) = 30.93.
                    resultRows.get(0).setKey("" + converter.formatDouble((double) value, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble((double) (value / 18.0182), 6, 0));
                    if (inputField.getText().toString().length() == 0) {
                        resultRows.get(2).setKey("0");
                    } else {
                        resultRows.get(2).setKey("" + converter.formatDouble((double) ((value + 77.3) / 35.6), 6, 0));
                    }
                    // Row 3 reuses the row 2 expression, so before formatting it always equals
                    // 10.929 times the row 2 value minus 2.15. If the row 2 formula is changed,
                    // change this expression with it.
                    resultRows.get(3).setKey("" + converter.formatDouble((double) (10.929 * ((value + 77.3) / 35.6 - 2.15)), 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;


                case 1:
                    // From the second unit. An input of 5.5 gives 18.0 × 5.5 = 99 in row 0, (5.5 +
                    // 4.29) / 1.98 = 4.944 in row 2, and 10.929 × (4.944 − 2.15) = 30.54 in row 3.
                    resultRows.get(0).setKey("" + converter.formatDouble((double) (18.0 * value), 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble((double) (value), 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble((double) ((value + 4.29) / 1.98), 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble((double) (10.929 * ((value + 4.29) / 1.98 - 2.15)), 6, 0));
                    resultAdapter.notifyDataSetChanged();

                    break;
                case 2:
                    // From the third unit. An input of 6 gives 35.6 × 6 − 77.3 = 136.3 in row 0,
                    // 1.98 × 6 − 4.29 = 7.59 in row 1, and 10.929 × (6 − 2.15) = 42.08 in row 3.
                    resultRows.get(0).setKey("" + converter.formatDouble((double) ((35.6 * value) - 77.3), 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble((double) ((1.98 * value) - 4.29), 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble((double) (value), 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble((double) (10.929 * (value - 2.15)), 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    // From the fourth unit. value / 10.929 + 2.15 first recovers the third unit
                    // and then feeds the same formulas as case 2. An input of 42 gives 5.993 in
                    // row 2, about 136.05 in row 0 and about 7.58 in row 1.
                    resultRows.get(0).setKey("" + converter.formatDouble((double) ((35.6 * (value / 10.929 + 2.15)) - 77.3), 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble((double) ((1.98 * (value / 10.929 + 2.15)) - 4.29), 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble((double) (value / 10.929 + 2.15), 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble((double) (value), 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * Converts cooking volumes for the "Cooking" category. Rows follow loadUnits: coffee spoon,
     * tea spoon, table spoon, barrel UK, bucket UK, bucket US, ml, L, kL and ML. Case n writes the
     * raw input to row n and multiplies it by a fixed factor for every other row, so all results
     * scale linearly with the input.
     */
    public void convertUnits() {
        if (inputField.getText().toString().length() > 0) {
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(","))) {
                return;
            }
            // Float parse. The guards above have already rejected empty text and a lone separator,
            // so only longer text reaches Float.valueOf.
            float value = Float.valueOf(inputField.getText().toString());
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Each case checks that rows exist, so a text change before loadUnits has run
                    // is ignored rather than indexing an empty list. The check sits inside every
                    // case instead of once before the switch.
                    if (resultRows.size() > 0) {
                        resultRows.get(0).setKey("" + converter.formatDouble((double) (value), 6, 0));
                        // From coffee spoons. An input of 2 gives 0.98578 tea spoon, 0.32859 table
                        // spoon and 4.929 ml; rows 7 to 9 step down by 1000 each from the ml
                        // value.
                        resultRows.get(1).setKey("" + converter.formatDouble((double) (0.49289215938 * value), 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((double) (0.16429738646 * value), 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((double) (0.0000150584885820 * value), 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((double) (0.00013552639724 * value), 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((double) (0.00013020833333 * value), 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((double) (2.4644607969 * value), 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble((double) (0.0024644607969 * value), 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble((double) (0.0000024644607969 * value), 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble((double) (0.0000000024644607969 * value), 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }

                    break;
                case 1:
                    if (resultRows.size() > 0) {
                        // From tea spoons. An input of 3 gives 6.0865 coffee spoons, 1 table
                        // spoon, 15 ml and 0.015 L. The kL and ML rows divide the ml value by
                        // further factors of 1000.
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
                        // From table spoons. An input of 1 gives 6.0865 coffee spoons, 3 tea
                        // spoons, 15 ml, 0.015 L and 0.000015 kL.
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
                        // From UK barrels. An input of 1 gives 9 UK buckets, 8.6468 US buckets,
                        // 163,659.24 ml, 163.65924 L and 0.16365924 kL.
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
                        // From UK buckets. An input of 1 gives 0.1111 barrel, 0.96076 US bucket,
                        // 18,184.36 ml and 18.18436 L.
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
                        // From US buckets. An input of 1 gives 0.11565 barrel, 1.0408 UK buckets,
                        // 18,927.05892 ml and 18.92705892 L.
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
                        // From millilitres. An input of 15 gives 6.086 coffee spoons, 3 tea spoons
                        // (15 × 0.2), 1.0 table spoon and 0.015 L.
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
                        // From litres. An input of 1 gives 405.77 coffee spoons, 200 tea spoons,
                        // 66.67 table spoons, 1000 ml and 0.001 kL.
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
                        // From kilolitres. An input of 1 gives 200,000 tea spoons, 1,000,000 ml,
                        // 1000 L and 0.001 ML.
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
                        // From megalitres. An input of 1 gives 1e9 ml, 1e6 L and 1000 kL. Large
                        // factors such as 405768272.42 are double literals, so the products are
                        // computed in double.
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

    /**
     * Converts electric current for the "Current" category. Rows follow loadUnits: pA, nA, μA, mA,
     * A, kA, MA, abA and statA. Rows 0 to 6 differ from their neighbours by factors of 1000, so
     * each case scales those rows by powers of ten and the last two by fixed factors.
     */
    public void convert(){

        // Empty text returns from the else branch, and a single "." or "," returns from the inner
        // test. Any other text falls through to the parse.
        if (inputField.getText().toString().length() > 0){
            if (inputField.getText().toString().length() == 1){
                if (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(",")){
                    return;
                }
            }
        }else{
            return;
        }


        // Float parse. Multiplying by the double literals below widens each product to double, so
        // only the input itself carries float precision.
        float value = Float.valueOf(inputField.getText().toString());


        // The selected unit is the source; every row gets the value converted to its own unit.
        switch (unitSpinner.getSelectedItemPosition()){
            case 0:
                // From picoamperes. An input of 1e12 gives 1 A in row 4, 0.1 abA in row 7 and
                // about 2.998e9 in row 8, the same values the ampere case gives for 1.
                resultRows.get(0).setKey(""+converter.formatDouble(value,6,0));
                resultRows.get(1).setKey(""+converter.formatDouble(value * 0.001,6,0));
                resultRows.get(2).setKey(""+converter.formatDouble(value * 1.0E-6,6,0));
                resultRows.get(3).setKey(""+converter.formatDouble(value * 1.0E-9,6,0));
                resultRows.get(4).setKey(""+converter.formatDouble(value * 1.0E-12,6,0));
                resultRows.get(5).setKey(""+converter.formatDouble(value * 1.0E-15,6,0));
                resultRows.get(6).setKey(""+converter.formatDouble(value * 1.0E-18,6,0));
                resultRows.get(7).setKey(""+converter.formatDouble(value * 1.0E-13,6,0));
                resultRows.get(8).setKey(""+converter.formatDouble(value * 2.9979245368E-3,6,0));
                resultAdapter.notifyDataSetChanged();
                break;
            case 1:
                // From nanoamperes. Each row moves one power of 1000 from its neighbour, so 1000
                // nA gives 1,000,000 pA, 1 μA, 0.001 mA and 1e-4 abA.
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
                // From microamperes. An input of 1,000,000 gives 1 A, 1000 mA and 0.1 abA.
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
                // From milliamperes. An input of 1000 gives 1 A, 1,000,000 μA, 0.1 abA and about
                // 2.998e9 in row 8.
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
                // From amperes. An input of 2 gives 2000 mA, 0.002 kA, 0.2 abA and 5.9958490736e9
                // in row 8.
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
                // From kiloamperes. An input of 1 gives 1000 A, 1,000,000 mA and 100 abA.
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
                // From megaamperes. An input of 1 gives 1e6 A, 1000 kA and 100,000 abA.
                resultRows.get(0).setKey(""+converter.formatDouble(value * 1.0E18,6,0));
                resultRows.get(1).setKey(""+converter.formatDouble(value * 1.0E15,6,0));
                resultRows.get(2).setKey(""+converter.formatDouble(value * 1.0E12,6,0));
                resultRows.get(3).setKey(""+converter.formatDouble(value * 1.0E9,6,0));
                resultRows.get(4).setKey(""+converter.formatDouble(value * 1.0E6,6,0));
                resultRows.get(5).setKey(""+converter.formatDouble(value * 1000.0,6,0));
                resultRows.get(6).setKey(""+converter.formatDouble(value,6,0));
                resultRows.get(7).setKey(""+converter.formatDouble(value * 100000.0,6,0));
                // 2.9979245E15f is a float literal, so this product is computed in float before
                // widening. It carries fewer digits than the double factors used for row 8 in the
                // other cases.
                resultRows.get(8).setKey(""+converter.formatDouble(value * 2.9979245E15f,6,0));
                resultAdapter.notifyDataSetChanged();
                break;
            case 7:
                // From abamperes. An input of 1 gives 10 A, 10,000 mA, 1e13 pA and about 2.998e10
                // in row 8.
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
                // From the last unit. An input of 1e9 gives 0.3335641 A, and every row is 3.335641
                // times a power of ten of the input.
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

    /**
     * Converts data sizes for the "Data" category. Rows follow loadUnits: bit, byte, then KB to BB
     * in steps of 1024. Case n writes the raw input to row n, divides for the rows to its right
     * and multiplies for the rows to its left.
     */
    public void convertInput() {
        String inputString = inputField.getText().toString();
        if (inputString.length() > 0) {
            // The whole conversion runs unless the text is exactly one "." or "," character. This
            // is the same guard as the other converters, written as one negated condition.
            if (inputField.getText().toString().length() != 1 || (!inputField.getText().toString().equals(".") && !inputField.getText().toString().contains(","))) {
                // Float parse. The (float) casts below are applied to a value that is already a
                // float, so they change nothing.
                float input = Float.valueOf(inputField.getText().toString());
                // The selected position is the input unit; rows start at bits and bytes, then grow by 1024 per row.
                switch (unitSpinner.getSelectedItemPosition()) {
                    case 0:
                        resultRows.get(0).setKey(""+converter.formatDouble(input, 6, 0));
                        // Float divisors keep the quotient in float. An input of 8192 bits gives
                        // 1024 bytes here and 1 KB in the next row.
                        resultRows.get(1).setKey("" + converter.formatDouble((float)input / 8f, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((float)input / 8192f, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((float)input / 8388608f, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble((float)input / 8589935000f, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble((float)input / 8796093000000f, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble((float)input / 9007199000000000f, 6, 0));
                        // These divisors are written as double literals, so the rows are computed
                        // in double. A double reaches about 1.8e308, while any product computed in
                        // float becomes Infinity above about 3.4e38.
                        resultRows.get(7).setKey("" + converter.formatDouble(input / 9223372036854800000d, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input / 9444732965739300000000d, 6, 0));
                        resultRows.get(9).setKey("" + converter.formatDouble(input / 9671406556917000000000000d, 6, 0));
                        resultRows.get(10).setKey("" + converter.formatDouble(input / 9903520314283042199192993792d, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        // From bytes. An input of 2048 gives 16,384 bits, 2 KB and 0.001953125 MB.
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
                        // From kilobytes. An input of 1 gives 8192 bits, 1024 bytes, 0.0009765625
                        // MB and about 9.5367e-7 GB.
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
                        // From megabytes. An input of 1 gives 8,388,608 bits, 1,048,576 bytes,
                        // 1024 KB and 0.0009765625 GB.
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
                        // From gigabytes. An input of 1 gives 1,073,741,824 bytes, 1,048,576 KB,
                        // 1024 MB and 0.0009765625 TB. The bit row uses the float literal
                        // 8589935000f.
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
                        // From terabytes. An input of 1 gives 1,099,511,627,776 bytes, 1024 GB and
                        // 0.0009765625 PB.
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
                        // From petabytes. An input of 1 gives 1024 TB and 1,048,576 GB, with every
                        // multiplier a float literal.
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
                        // From exabytes. The bit factor is a double literal, so row 0 is computed
                        // in double, while rows 1 to 10 stay in float arithmetic.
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
                        // From zettabytes. Rows 0 and 1 use double factors and the rest use float.
                        // An input of 1 gives 1024 EB.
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
                        // From yottabytes. An input of 1 gives 1024 ZB in row 8 and 0.0009765625
                        // BB in row 10; the three largest factors are double literals.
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
                        // From the last unit. An input of 1 gives 1024 YB in row 9. The four
                        // largest factors are double literals, which keeps rows 0 to 3 within
                        // double range.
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

    /**
     * Converts the entered value from the unit selected in the spinner into every listed unit
     * and refreshes the result list.
     */
    public void updateConversions() {
        if (inputField.getText().toString().length() > 0) {
            // A lone "." or "," cannot be parsed, and this branch is empty, so nothing changes and
            // the rows keep their keys.
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(","))) {
                // Do nothing
            } else {
                // Float parse. Products with int literals such as 1000000000 stay in float
                // arithmetic, while products with double literals such as 0.001 or 1000000000000d
                // are computed in double.
                float inputValue = Float.valueOf(inputField.getText().toString());
                // Eleven rows in loadUnits order: mg/mm³, mg/cm³, mg/m³, g/mm³, g/cm³, g/m³,
                // kg/mm³, kg/cm³, kg/m³, lb/gal UK and lb/gal US. Every case writes all eleven,
                // each the input times one factor.
                switch (unitSpinner.getSelectedItemPosition()) {
                    case 0:
                        // From the first unit. An input of 2 gives 2000 in row 1, 2,000,000,000 in
                        // row 2, 0.002 in row 3, 2 in row 4, 20.0448 in row 9 and 16.6908 in row
                        // 10.
                        resultRows.get(0).setKey(converter.formatDouble(inputValue, 6, 0) + "");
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
                    case 1:
                        // From the second unit. An input of 1000 gives 1 in row 0, 1,000,000 in
                        // row 2, 1 in row 4 and 10.0224 in row 9.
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
                        // From the third unit, where every factor is a small fraction. An input of
                        // 1e9 gives 1 in row 0 and 1000 in row 1.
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
                        // From the fourth unit. An input of 1 gives 1000 in row 0, 1,000,000 in
                        // row 1 and 1,000,000,000,000 in row 2 through a double literal.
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
                    case 4:
                        // From the fifth unit. An input of 1 gives 1000 in rows 1 and 8,
                        // 10.022412855 in row 9 and 8.3454044873 in row 10.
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
                        // From the sixth unit. An input of 1000 gives 0.001 in row 0, 1 in row 1
                        // and 0.0100224 in row 9.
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
                        // From the seventh unit. The float literals 1000000000000000f and
                        // 1000000000000f keep rows 2 and 5 in float arithmetic.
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
                        // From the eighth unit. An input of 1 gives 1000 in row 0, 1,000,000 in
                        // row 1 and 10,022.412855 in row 9.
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
                        // From the ninth unit. An input of 1000 gives 1 in row 0, 1000 in row 1
                        // and 10.0224 in row 9.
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
                        // From the tenth unit. An input of 10 gives 0.99776 in row 4, 997.76 in
                        // row 1 and 8.3267 in row 10.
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
                        resultRows.get(10).setKey(converter.formatDouble(inputValue * 0.83267418815, 6, 0) + "");
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 10:
                        // From the last unit. An input of 1 gives 1.2009499204 in row 9, 0.1198 in
                        // row 4 and 119.83 in row 1.
                        resultRows.get(0).setKey(converter.formatDouble(inputValue * 0.11982642681, 6, 0) + "");
                        resultRows.get(1).setKey(converter.formatDouble(inputValue * 119.82642681, 6, 0) + "");
                        resultRows.get(2).setKey(converter.formatDouble(inputValue * 119826426.81, 6, 0) + "");
                        resultRows.get(3).setKey(converter.formatDouble(inputValue * 0.00011982642681, 6, 0) + "");
                        resultRows.get(4).setKey(converter.formatDouble(inputValue * 0.11982642681, 6, 0) + "");
                        resultRows.get(5).setKey(converter.formatDouble(inputValue * 119826.42681, 6, 0) + "");
                        resultRows.get(6).setKey(converter.formatDouble(inputValue * 0.00000011982642681, 6, 0) + "");
                        resultRows.get(7).setKey(converter.formatDouble(inputValue * 0.00011982642681, 6, 0) + "");
                        resultRows.get(8).setKey(converter.formatDouble(inputValue * 119.82642681, 6, 0) + "");
                        resultRows.get(9).setKey(converter.formatDouble(inputValue * 1.2009499204, 6, 0) + "");
                        resultRows.get(10).setKey(converter.formatDouble(inputValue * 1, 6, 0) + "");
                        resultAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    /**
     * Converts force for the "Force" category. Rows follow loadUnits: N, kN, MN, gf, kgf, Tf-M,
     * J/cm, J/m and lbf. Each case multiplies the input by one fixed factor per row and writes the
     * input times 1 to its own row.
     */
    public void convertForce() {

        if (inputField.getText().toString().length() > 0) {
            // The if has no braces, so only the return belongs to it. A lone "." or "," stops
            // here, and any other text goes on to the parse.
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(",")))
                return;


            // Products with 1.0f stay in float arithmetic, while all other factors are double
            // literals that widen the product.
            float temp = Float.valueOf(inputField.getText().toString());

            switch (unitSpinner.getSelectedItemPosition()) {

                case 0:
                    // From newtons. An input of 10 gives 0.01 kN, 1019.716 gf, 1.0197 kgf, 0.001
                    // Tf-M, 0.1 J/cm, 10 J/m and 2.248 lbf.
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.001, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.000001, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 101.9716213, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 0.1019716213, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 0.0001019716, 6, 0));
                    // Row 6 is always one hundredth of row 0 in this case.
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.01, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 0.2248089431, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 1:
                    // From kilonewtons. An input of 1 gives 1000 N, 0.001 MN, 101,971.6213 gf,
                    // 101.97 kgf, 10 J/cm and 224.8089431 lbf.
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 1000.0, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.001, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 101971.6213, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 101.9716213, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 0.1019716213, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 10.0, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 1000.0, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 224.8089431, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 2:
                    // From meganewtons. An input of 1 gives 1,000,000 N, 1000 kN, 101,971.6213 kgf
                    // and 224,808.9431 lbf.
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 1000000.0, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 1000.0, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 101971621.3, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 101971.6213, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 101.9716213, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 10000.0, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 1000000.0, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 224808.9431, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 3:
                    // From gram-force. An input of 1000 gives 9.80665 N, 1 kgf, 0.001 Tf-M and
                    // 2.2046 lbf.
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 0.00980665, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.0000098067, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.00000000980665, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 0.001, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 0.000001, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.0000980665, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 0.00980665, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 0.0022046226, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 4:
                    // From kilogram-force. An input of 1 gives 9.80665 N, 1000 gf, 0.001 Tf-M and
                    // 2.2046226219 lbf.
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 9.80665, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.00980665, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.0000098067, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 1000.0, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 0.001, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.0980665, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 9.80665, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 2.2046226219, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 5:
                    // From metric ton-force. An input of 1 gives 9806.65 N, 1,000,000 gf, 1000 kgf
                    // and 2204.6226219 lbf.
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 9806.65, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 9.80665, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.00980665, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 1000000.0, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 1000.0, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 98.0665, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 9806.65, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 2204.6226219, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 6:
                    // From joules per centimetre. An input of 1 gives 100 N, 10,197.16 gf and 100
                    // J/m.
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 100.0, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.1, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.0001, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 10197.16213, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 10.19716213, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 0.01019716, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 100.0, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 22.48089431, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 7:
                    // J/m and N share the factor 1 in both directions, so this case repeats the
                    // newton factors. An input of 10 gives 10 N, 0.1 J/cm and 2.248 lbf.
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.001, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.000001, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 101.9716213, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 0.1019716213, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 0.0001019716, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.01, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(8).setKey("" + converter.formatDouble(temp * 0.2248089431, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 8:
                    // From pound-force. An input of 1 gives 4.4482216153 N, 453.59237 gf,
                    // 0.45359237 kgf and 4.4482 J/m.
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 4.4482216153, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.0044482216, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.0000044482, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 453.59237, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp * 0.45359237, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 0.0004535924, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.044482216153, 6, 0));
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
     * Converts fuel economy for the "Fuel" category. Rows follow loadUnits: m/l, km/l, mile/l,
     * mile/gal UK, mile/gal US and L/100km. The first five rows scale with the input. The last is
     * a reciprocal of the others, so every case divides a constant by the input for it, and case 5
     * divides for all other rows.
     */
    public void convertFuelEconomy() {

        if (inputField.getText().toString().length() > 0) {
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(",")))
                return;


            // Float parse. Zero passes the guards and reaches the reciprocal divisions below.
            float temp = Float.valueOf(inputField.getText().toString());

            switch (unitSpinner.getSelectedItemPosition()) {

                case 0:
                    // metres per litre
                    if(resultRows.size() > 0){
                        // From metres per litre. An input of 20,000 gives 20 km/l, 12.427 mile/l,
                        // 56.496 mile/gal UK, 47.043 mile/gal US and 100000 / 20000 = 5 L/100km.
                        resultRows.get(0).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.001, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.0006213711922373, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(temp * 0.002824809362797, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(temp * 0.002352145832948, 6, 0));
                        // Float division, so an input of 0 gives Infinity rather than an
                        // exception, and that value is what formatDouble receives.
                        resultRows.get(5).setKey("" + converter.formatDouble(100000.0f/temp, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;

                case 1:
                    // kilometres per litre
                    if(resultRows.size() > 0){
                        // From kilometres per litre. An input of 20 gives 20,000 m/l, 12.427
                        // mile/l, 56.496 mile/gal UK, 47.043 mile/gal US and 100 / 20 = 5 L/100km.
                        resultRows.get(0).setKey("" + converter.formatDouble(temp * 1000.0f, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.6213711922373, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(temp * 2.824809362797, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(temp * 2.352145832948, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(100.0f/temp, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;

                case 2:
                    // miles per litre
                    if(resultRows.size() > 0){
                        // From miles per litre. An input of 10 gives 16,093.44 m/l, 16.09344 km/l,
                        // 45.4609 mile/gal UK, 37.854 mile/gal US and 62.1371 / 10 = 6.21 L/100km.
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
                        // From UK miles per gallon. An input of 40 gives 14,160.25 m/l, 14.16
                        // km/l, 8.799 mile/l, 33.307 mile/gal US and 282.480936 / 40 = 7.06
                        // L/100km.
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
                        // From US miles per gallon. An input of 30 gives 12,754.3 m/l, 12.754
                        // km/l, 7.925 mile/l, 36.028 mile/gal UK and 235.214583 / 30 = 7.84
                        // L/100km.
                        resultRows.get(0).setKey("" + converter.formatDouble(temp * 425.1437075, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(temp * 0.4251437075, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.2641720524015, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(temp * 1.20094992548, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(temp * 1, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(235.214583/temp, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;

                case 5:
                    // L/100km
                    if(resultRows.size() > 0){
                        // From litres per 100 km, every other row is a reciprocal. An input of 5
                        // gives 20,000 m/l, 20 km/l, 12.427 mile/l, 56.496 mile/gal UK and 47.043
                        // mile/gal US. The int-over-float quotients stay in float, and 0 gives
                        // Infinity.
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
     * Converts length for the "Length" category. Rows follow loadUnits: mm, cm, in, ft, m, km,
     * mile and yd. Each case either divides by or multiplies with one fixed constant per row, and
     * writes temp × 1.0f to its own row.
     */
    public void convertLength() {

        if (inputField.getText().toString().length() > 0) {
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(",")))
                return;
            // Rows are built only by loadUnits, so with none yet the method stops instead of
            // indexing an empty list.
            if(resultRows.size() == 0)
                return;


            // Float parse. Double constants widen the arithmetic, while temp * 1.0f and the float
            // literals 39370.0f and 63360.0f keep those rows in float.
            float temp = Float.valueOf(inputField.getText().toString());

            switch (unitSpinner.getSelectedItemPosition()) {

                case 0:
                    // Millimeter
                    resultRows.get(0).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    // From millimetres. An input of 1000 gives 100 cm, 39.37 in, 3.28084 ft, 1 m,
                    // 0.001 km, 0.000621 mile and 1.0936 yd.
                    resultRows.get(1).setKey("" + converter.formatDouble(temp/10.0, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.03937008, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 0.00328084, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp/1000.0, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp/1000000.0, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.00000062137119, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 0.001093613, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 1:
                    // Centimeter

                    resultRows.get(0).setKey("" + converter.formatDouble(temp/0.1, 6, 0));
                    // From centimetres, where dividing by 0.1 gives the millimetre row. An input
                    // of 100 gives 1000 mm, 39.37 in, 3.28 ft, 1 m and 1.0936 yd.
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 0.3937008, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 0.0328084, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp/100.0, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp/100000.0, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.0000062137119, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 0.010936, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 2:
                    // Inch

                    resultRows.get(0).setKey("" + converter.formatDouble(temp/0.03937, 6, 0));
                    // From inches. An input of 12 gives 12 / 0.03937 = 304.8 mm, 30.48 cm,
                    // 0.999996 ft, 0.3048 m and 0.333336 yd.
                    resultRows.get(1).setKey("" + converter.formatDouble(temp * 2.54, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 0.083333, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp/39.37, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp/39370.0f, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.0000157828281218333, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 0.027778, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 3:
                    // Foot

                    resultRows.get(0).setKey("" + converter.formatDouble(temp/0.0032808, 6, 0));
                    // From feet. An input of 3 gives 914.41 mm, 91.44 cm, 36 in, 0.9144 m and
                    // 0.99999 yd.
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
                    // From metres. An input of 1 gives 1000 mm, 100 cm, 39.37008 in, 3.28084 ft,
                    // 0.001 km, 0.0006213712 mile and 1.0936 yd.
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
                    // From kilometres. An input of 1 gives 1,000,000 mm, 100,000 cm, 39,370.08 in,
                    // 3280.8 ft, 1000 m, 0.6213712 mile and 1093.613 yd.
                    resultRows.get(1).setKey("" + converter.formatDouble(temp/0.00001, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 39370.08, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 3280.8, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp/0.001, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 0.6213712, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 1093.6130, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 6:
                    // Mile

                    resultRows.get(0).setKey("" + converter.formatDouble(temp/0.00000062137119, 6, 0));
                    // From miles. An input of 1 gives 63,360 in, 5280 ft, 1609.35 m (1 /
                    // 0.00062137), 1.60935 km and 1760 yd.
                    resultRows.get(1).setKey("" + converter.formatDouble(temp/0.0000062137119, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(temp * 63360.0f, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(temp * 5280.0, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(temp/0.00062137, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(temp/0.62137, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(temp * 1.0f, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(temp * 1760.0, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;

                case 7:
                    // Yard

                    resultRows.get(0).setKey("" + converter.formatDouble(temp/0.0010936, 6, 0));
                    // From yards. An input of 1 gives 914.41 mm, 91.44 cm, 36 in, 3 ft, 0.9144 m
                    // and 0.00056818 mile.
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

    /**
     * Rewrites the twelve energy rows from the text in inputField, taking the spinner selection as
     * the unit of that text. A position outside 0 to 11 matches no case, so no row changes and no
     * refresh is sent.
     */
    public void convertEnergy() {

        if (inputField.getText().toString().length()>0){
            // a lone separator is not a number yet
            if (inputField.getText().toString().length()==1){
                if (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(",")){
                    return;
                }
            }
            // Float parse. Double factors widen each product, while the float literals
            // 8.598452E11F and 3600000F keep their rows in float arithmetic.
            float input = Float.valueOf(inputField.getText().toString());

            // The spinner position names the unit that was typed, and each resultRows index names
            // a result unit, in the same order. Every case writes the raw input to the index equal
            // to its own position (case 0 to index 0, up to case 11 to index 11). Reordering
            // either the spinner entries or the list shifts every row.
            switch (unitSpinner.getSelectedItemPosition()){
                case 0:
                    // From watts. An input of 1000 gives 1 kW, 1.3596 hp-M, 1.3405 hp-Ele, 1.341
                    // hp-IN, 859.845 kcal/hr, 3,600,000 J/hr and 3412.14 BTU/hr.
                    resultRows.get(0).setKey(""+converter.formatDouble(input,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 0.001,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input * 0.000001,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input / 1000000000.0,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input * 0.0013596216173,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input * 0.0013404825737,6,0));
                    resultRows.get(6).setKey(""+converter.formatDouble(input * 0.0013404053118,6,0));
                    resultRows.get(7).setKey(""+converter.formatDouble(input * 0.0013410220924,6,0));
                    resultRows.get(8).setKey(""+converter.formatDouble(input * 0.85984522786,6,0));
                    resultRows.get(9).setKey(""+converter.formatDouble(input * 859.84522786,6,0));
                    resultRows.get(10).setKey(""+converter.formatDouble(input * 3600.0,6,0));
                    resultRows.get(11).setKey(""+converter.formatDouble(input * 3.4121416351,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    // From kilowatts. An input of 2 gives 2000 W, 2.719 hp-M, 1719.69 kcal/hr,
                    // 7,200,000 J/hr and 6824.28 BTU/hr.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 1000.0,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input * 0.001,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input * 0.000001,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input * 1.359622,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input * 1.340482574,6,0));
                    resultRows.get(6).setKey(""+converter.formatDouble(input * 1.340405312,6,0));
                    resultRows.get(7).setKey(""+converter.formatDouble(input * 1.341022,6,0));
                    resultRows.get(8).setKey(""+converter.formatDouble(input * 859.84522786,6,0));
                    resultRows.get(9).setKey(""+converter.formatDouble(input * 859845.22786,6,0));
                    resultRows.get(10).setKey(""+converter.formatDouble(input * 3600000.0,6,0));
                    resultRows.get(11).setKey(""+converter.formatDouble(input * 3412.141633128,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    // From megawatts. An input of 1 gives 1,000,000 W, 1000 kW, 1359.62 hp-M and
                    // 3,412,141.63 BTU/hr.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 1000000.0,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 1000.0,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input * 0.001,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input * 1359.621617304,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input * 1340.482573727,6,0));
                    resultRows.get(6).setKey(""+converter.formatDouble(input * 1340.405312,6,0));
                    resultRows.get(7).setKey(""+converter.formatDouble(input * 1341.02209,6,0));
                    resultRows.get(8).setKey(""+converter.formatDouble(input * 859845.22786,6,0));
                    resultRows.get(9).setKey(""+converter.formatDouble(input * 859845227.86,6,0));
                    resultRows.get(10).setKey(""+converter.formatDouble(input * 3600000000.0,6,0));
                    resultRows.get(11).setKey(""+converter.formatDouble(input * 3412141.6331279,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    // From gigawatts. An input of 1 gives 1e9 W, 1e6 kW, 1000 MW and 3.6e12 J/hr.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 1000000000.0,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 1000000.0,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input * 1000.0,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input * 1359621.6173039,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input * 1340482.573727,6,0));
                    resultRows.get(6).setKey(""+converter.formatDouble(input * 1340405.3117582,6,0));
                    resultRows.get(7).setKey(""+converter.formatDouble(input * 1341022.0924,6,0));
                    resultRows.get(8).setKey(""+converter.formatDouble(input * 859845227.86,6,0));
                    // Float literal factor, so this product is computed in float before widening.
                    resultRows.get(9).setKey(""+converter.formatDouble(input * 8.598452E11F,6,0));
                    resultRows.get(10).setKey(""+converter.formatDouble(input * 3600000000000.0,6,0));
                    resultRows.get(11).setKey(""+converter.formatDouble(input * 3412141635.1,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 4: //Horse Power
                    // From metric horsepower. An input of 1 gives 735.49875 W, 0.98592 hp-Ele,
                    // 0.98632 hp-IN, 632.415 kcal/hr and 2,647,795.5 J/hr.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 735.49875,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 0.73549875,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input * 0.00073549875,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input * 0.00000073549875,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input * 0.98592325737,6,0));
                    resultRows.get(6).setKey(""+converter.formatDouble(input * 0.98586643129,6,0));
                    resultRows.get(7).setKey(""+converter.formatDouble(input * 0.98632007271,6,0));
                    resultRows.get(8).setKey(""+converter.formatDouble(input * 632.41509028,6,0));
                    resultRows.get(9).setKey(""+converter.formatDouble(input * 632415.09028,6,0));
                    resultRows.get(10).setKey(""+converter.formatDouble(input * 2647795.5,6,0));
                    resultRows.get(11).setKey(""+converter.formatDouble(input * 2509.6259075,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    // From electric horsepower. An input of 1 gives 746 W, 1.014278 hp-M, 641.44
                    // kcal/hr and 2,685,600 J/hr.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 746.0,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 0.746,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input * 0.000746,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input * 0.000000746,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input * 1.014278,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input,6,0));
                    resultRows.get(6).setKey(""+converter.formatDouble(input * 0.999942,6,0));
                    resultRows.get(7).setKey(""+converter.formatDouble(input * 1.000402,6,0));
                    resultRows.get(8).setKey(""+converter.formatDouble(input * 641.44453998,6,0));
                    resultRows.get(9).setKey(""+converter.formatDouble(input * 641444.53998,6,0));
                    resultRows.get(10).setKey(""+converter.formatDouble(input * 2685600.0,6,0));
                    resultRows.get(11).setKey(""+converter.formatDouble(input * 2545.4576598,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 6:
                    // From water horsepower. An input of 1 gives 746.043 W, 1.014336 hp-M and
                    // 2,685,754.8 J/hr.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 746.043,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 0.746043,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input * 0.000746043,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input * 0.000000746043,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input * 1.014336,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input * 1.000058,6,0));
                    resultRows.get(6).setKey(""+converter.formatDouble(input,6,0));
                    resultRows.get(7).setKey(""+converter.formatDouble(input * 1.00046,6,0));
                    resultRows.get(8).setKey(""+converter.formatDouble(input * 641.48151333,6,0));
                    resultRows.get(9).setKey(""+converter.formatDouble(input * 641481.51333,6,0));
                    resultRows.get(10).setKey(""+converter.formatDouble(input * 2685754.8,6,0));
                    resultRows.get(11).setKey(""+converter.formatDouble(input * 2545.6043819,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 7:
                    // From international horsepower. An input of 1 gives 745.699872 W, 1.01387
                    // hp-M and 2544.43 BTU/hr.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 745.699872,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 0.74569987,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input * 0.00074569987,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input * 0.00000074569987,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input * 1.0138696633,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input * 0.99959768097,6,0));
                    resultRows.get(6).setKey(""+converter.formatDouble(input * 0.99954006673,6,0));
                    resultRows.get(7).setKey(""+converter.formatDouble(input ,6,0));
                    resultRows.get(8).setKey(""+converter.formatDouble(input * 641.18647463,6,0));
                    resultRows.get(9).setKey(""+converter.formatDouble(input * 641186.47463,6,0));
                    resultRows.get(10).setKey(""+converter.formatDouble(input * 2684519.532,6,0));
                    resultRows.get(11).setKey(""+converter.formatDouble(input * 2544.4335737,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 8:
                    // From kilocalories per hour. An input of 1 gives 1.163 W, 1000 cal/hr, 4186.8
                    // J/hr and 3.968 BTU/hr.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 1.163,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 0.001163,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input * 0.000001163,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input / 860420650.095602,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input*0.0015812399409,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input*0.0015589812332,6,0));
                    resultRows.get(6).setKey(""+converter.formatDouble(input*0.0015588913776,6,0));
                    resultRows.get(7).setKey(""+converter.formatDouble(input*0.0015596086935,6,0));
                    resultRows.get(8).setKey(""+converter.formatDouble(input,6,0));
                    resultRows.get(9).setKey(""+converter.formatDouble(input * 1000.0,6,0));
                    resultRows.get(10).setKey(""+converter.formatDouble(input * 4186.8,6,0));
                    resultRows.get(11).setKey(""+converter.formatDouble(input * 3.9683207217,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 9:
                    // From calories per hour. An input of 1000 gives 1.163 W, 1 kcal/hr and 4186.8
                    // J/hr.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 0.001163,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 0.000001163,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input / 860420650.095602,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input / 860420650095.602,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input*0.0000015812399409,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input*0.0000015589812332,6,0));
                    resultRows.get(6).setKey(""+converter.formatDouble(input*0.0000015588913776,6,0));
                    resultRows.get(7).setKey(""+converter.formatDouble(input*0.0000015596086935,6,0));
                    resultRows.get(8).setKey(""+converter.formatDouble(input*0.001,6,0));
                    resultRows.get(9).setKey(""+converter.formatDouble(input,6,0));
                    resultRows.get(10).setKey(""+converter.formatDouble(input * 4.1868,6,0));
                    resultRows.get(11).setKey(""+converter.formatDouble(input * 0.0039683207217,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 10:
                    // From joules per hour. An input of 3600 gives 1 W and 0.001 kW. Several rows
                    // here divide by constants instead of multiplying.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 0.00027777777778,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input / 3600000F,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input / 3600000000.0,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input / 3600000000000.0,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input / 2647795.68,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input * 0.00000037235627048,6,0));
                    resultRows.get(6).setKey(""+converter.formatDouble(input / 2685754.8,6,0));
                    resultRows.get(7).setKey(""+converter.formatDouble(input / 2684519.537696,6,0));
                    resultRows.get(8).setKey(""+converter.formatDouble(input * 0.00023884589663,6,0));
                    resultRows.get(9).setKey(""+converter.formatDouble(input * 0.23884589663,6,0));
                    resultRows.get(10).setKey(""+converter.formatDouble(input,6,0));
                    resultRows.get(11).setKey(""+converter.formatDouble(input * 0.00094781712088,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 11:
                    // From BTU per hour. An input of 1 gives 0.29307107 W, 0.252 kcal/hr, 251.996
                    // cal/hr and 1055.056 J/hr.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 0.29307107,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 0.00029307107,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input  / 3412141.285852,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input  / 3412141285.8518,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input * 0.00039846576218,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input * 0.0003928566622,6,0));
                    resultRows.get(6).setKey(""+converter.formatDouble(input * 0.00039283401895,6,0));
                    resultRows.get(7).setKey(""+converter.formatDouble(input * 0.00039301477953,6,0));
                    resultRows.get(8).setKey(""+converter.formatDouble(input * 0.25199576096,6,0));
                    resultRows.get(9).setKey(""+converter.formatDouble(input * 251.99576096,6,0));
                    resultRows.get(10).setKey(""+converter.formatDouble(input * 1055.055852,6,0));
                    resultRows.get(11).setKey(""+converter.formatDouble(input,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Converts pressure for the "Pressure" category. Rows follow loadUnits: atm, Pa, hPa, kPa, MPa
     * and bar. Every case multiplies the input by one fixed factor per row and writes the input to
     * its own row.
     */
    public void convertPressure() {

        if (inputField.getText().toString().length()>0){
            // a lone separator is not a number yet
            if (inputField.getText().toString().length()==1){
                if (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(",")){
                    return;
                }
            }

            // Float parse. Int factors such as 1000 keep the product in float, while double
            // factors widen it.
            float input = Float.valueOf(inputField.getText().toString());
            // No default case, so positions above 5 change nothing and send no refresh.
            switch (unitSpinner.getSelectedItemPosition()){
                case 0:
                    // From atmospheres. An input of 1 gives 101,325.01 Pa, 1013.2501 hPa,
                    // 101.32501 kPa, 0.10132501 MPa and 1.0132501 bar.
                    resultRows.get(0).setKey(""+converter.formatDouble(input,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 101325.01,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input * 1013.2501,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input * 101.32501,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input * 0.10132501,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input * 1.0132501,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    // From pascals. An input of 100,000 gives 0.98692 atm, 1000 hPa, 100 kPa, 0.1
                    // MPa and 1 bar.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 0.0000098692316931,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 1,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input * 0.01,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input * 0.001,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input * 0.000001,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input * 0.00001,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    // From hectopascals. An input of 1013.25 gives 1.0000 atm, 101,325 Pa, 101.325
                    // kPa and 1.01325 bar.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 0.00098692316931,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 100,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input * 1,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input * 0.1,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input * 0.0001,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input * 0.001,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    // From kilopascals. An input of 100 gives 0.98692 atm, 100,000 Pa, 1000 hPa
                    // and 1 bar.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 0.0098692316931,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 1000,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input * 10,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input * 1,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input * 0.001,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input * 0.01,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    // From megapascals. An input of 1 gives 9.869 atm, 1,000,000 Pa, 1000 kPa and
                    // 10 bar.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 9.8692316931,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 1000000,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input * 10000,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input * 1000,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input * 1,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input * 10,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    // From bar. An input of 1 gives 0.98692 atm, 100,000 Pa, 1000 hPa, 100 kPa and
                    // 0.1 MPa.
                    resultRows.get(0).setKey(""+converter.formatDouble(input * 0.98692316931,6,0));
                    resultRows.get(1).setKey(""+converter.formatDouble(input * 100000,6,0));
                    resultRows.get(2).setKey(""+converter.formatDouble(input * 1000,6,0));
                    resultRows.get(3).setKey(""+converter.formatDouble(input * 100,6,0));
                    resultRows.get(4).setKey(""+converter.formatDouble(input * 0.1,6,0));
                    resultRows.get(5).setKey(""+converter.formatDouble(input * 1,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;

            }

        }

    }

    /** Converts the entered speed from the selected unit into every listed speed unit. */
    public void convertSpeed() {
        if (inputField.getText().toString().length() > 0) {
            // A lone "." or "," ends the call, and the body of this if is only that return.
            if (inputField.getText().toString().length() == 1
                    && (inputField.getText().toString().equals(".") || inputField.getText()
                    .toString().contains(","))) return;
            // Float parse. Factors written as 60.0f or 88.0f, and the int factor 299792450, keep
            // their rows in float arithmetic, while the rest widen to double.
            float input = Float.valueOf(inputField.getText().toString());
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Rows come from loadUnits: m/s, ft/s, m/min, ft/min, km/min, km/hr, mile/hr,
                    // light speed and mach. Each case tests that they exist before indexing.
                    if (resultRows.size() > 0)
                    {
                        // From metres per second. An input of 10 gives 32.808 ft/s, 600 m/min,
                        // 1968.5 ft/min, 0.6 km/min, 36 km/hr, 22.369 mile/hr and 0.0294 mach.
                        resultRows.get(0).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 3.280839895, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 60.0f, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 196.8503937008, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 0.06, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 3.6, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 2.2369362921, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 3.335640952e-9, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.002938669958, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 1:
                    if (resultRows.size() > 0)
                    {
                        // From feet per second. An input of 10 gives 3.048 m/s, 182.88 m/min, 600
                        // ft/min, 10.9728 km/hr and 6.818 mile/hr.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 0.3048, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 18.288, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 60.0f, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 0.018288, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 1.09728, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 0.68181818182, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 1.0167033622e-09, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.00089570660319, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 2:
                    if (resultRows.size() > 0)
                    {
                        // From metres per minute. An input of 60 gives 1.0 m/s, 196.85 ft/min,
                        // 0.06 km/min and 3.6 km/hr.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 0.01666666666667, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 0.054681, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 3.28084, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 0.001, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 0.06, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 0.037282, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 5.559401586636e-11, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.000049, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 3:
                    if (resultRows.size() > 0)
                    {
                        // From feet per minute. An input of 100 gives 0.508 m/s, 1.667 ft/s, 30.48
                        // m/min and 1.8288 km/hr.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 0.00508, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 0.01666666666667, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 0.3048, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 0.0003048, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 0.018288, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 0.01136363636364, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 1.694505603607e-11, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.00001492844338664, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 4:
                    if (resultRows.size() > 0)
                    {
                        // From kilometres per minute. An input of 1 gives 16.667 m/s, 1000 m/min,
                        // 60 km/hr and 37.28 mile/hr.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 16.66666666667, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 54.68066491689, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 1000, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 3280.839895013, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 60.0f, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 37.28227153424, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 5.559401586636e-08, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.0485908649174, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 5:
                    if (resultRows.size() > 0)
                    {
                        // From kilometres per hour. An input of 36 gives 10 m/s, 32.81 ft/s, 600
                        // m/min and 22.37 mile/hr.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 0.27777777778, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 0.91134441529, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 16.66666666667, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 54.68066491689, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 0.01666666666667, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 0.62137119224, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 9.2656693111e-10, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.00081629721056, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 6:
                    if (resultRows.size() > 0)
                    {
                        // From miles per hour. An input of 60 gives 26.8224 m/s, 88 ft/s, 1609.344
                        // m/min and 96.56 km/hr.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 0.44704, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 1.4666666667, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 26.8224, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 88.0f, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 0.0268224, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 1.609344, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 1.4911649312e-09, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.001313703018, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 7:
                    if (resultRows.size() > 0)
                    {
                        // From the light-speed unit. An input of 1 gives about 299,792,450 m/s in
                        // row 0 and 1,079,252,848.8 km/hr in row 5. Row 0 uses an int factor, so
                        // that product is computed in float.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 299792450, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 983571056.43, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 1.798754748E10, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 5.90137795275591E10, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 17987547.48, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 1079252848.8, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 670616629.38, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 874030.4897959, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
                case 8:
                    if (resultRows.size() > 0)
                    {
                        // From mach. An input of 1 gives 343 m/s, 1125.33 ft/s, 20,580 m/min,
                        // 1234.8 km/hr and 767.27 mile/hr.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 343.0, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 1125.32808399, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 20580.0, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 67519.685039, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 20.58, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 1234.8, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 767.26914817470, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 1.14412484653e-06, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input, 6, 0));
                        resultAdapter.notifyDataSetChanged();}
                    break;
            }
        }
    }

    /** Converts the entered temperature from the selected scale into every listed scale. */
    public void convertTemperature2() {
        if (inputField.getText().toString().length() > 0) {
            if (inputField.getText().toString().length() == 1
                    && (inputField.getText().toString().equals(".") || inputField.getText()
                    .toString().contains(","))) return;
            // Float parse. Sums with 273.15 or 459.67 and products with 1.8 or 0.8 widen to
            // double. Expressions built only from int and float literals, such as input * 9 / 5,
            // stay in float.
            float input = Float.valueOf(inputField.getText().toString());
            // Rows from loadUnits: Celsius, Fahrenheit, kelvin and Reaumur. These are offset
            // scales, so each case applies a formula with an additive term rather than a single
            // factor, and an input of 0 does not give 0 in every row.
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    if (resultRows.size() > 0)
                    {
                        resultRows.get(0).setKey("" + converter.formatDouble(input, 6, 0));
                        // From Celsius. An input of 100 gives (100 × 9 / 5) + 32 = 212 °F, 373.15
                        // K and 80 °R. Subzero input cannot be typed, because the filter refuses
                        // the minus sign.
                        resultRows.get(1).setKey("" + converter.formatDouble((input * 9 / 5) + 32, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input + 273.15, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 0.8, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    if (resultRows.size() > 0)
                    {
                        // From Fahrenheit. An input of 212 gives (212 − 32) × 5 / 9 = 100 °C, (212
                        // + 459.67) × 5 / 9 = 373.15 K, and 180 × 4 / 9 = 80 °R.
                        resultRows.get(0).setKey("" + converter.formatDouble((input - 32) * 5 / 9, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((input + 459.67) * 5 / 9, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((input - 32) * 4.00f / 9.00f, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (resultRows.size() > 0)
                    {
                        // From kelvin. An input of 300 gives 26.85 °C, 26.85 × 1.8 + 32 = 80.33 °F
                        // and 21.48 °R.
                        resultRows.get(0).setKey("" + converter.formatDouble((input - 273.15), 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((input - 273.15) * 1.8 + 32, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble((input - 273.15) * 0.8, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (resultRows.size() > 0)
                    {
                        // From Reaumur. An input of 80 gives 100 °C, 80 × 2.25 + 32 = 212 °F and
                        // 80 / 0.8 + 273.15 = 373.15 K.
                        resultRows.get(0).setKey("" + converter.formatDouble((input * 5.00f) / 4.00f, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble((input * 2.25) + 32, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble((input / 0.8) + 273.15, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /** Converts the entered duration from the selected unit into every listed time unit. */
    public void convertTime() {
        if (inputField.getText().toString().length() > 0) {
            if (inputField.getText().toString().length() == 1
                    && (inputField.getText().toString().equals(".") || inputField.getText()
                    .toString().contains(","))) return;
            // Float parse. Rows are ms, sec, min, hr, day, wk, mon and yr from loadUnits, and each
            // case guards that they exist.
            float input = Float.valueOf(inputField.getText().toString());
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    if (resultRows.size() > 0)
                    {
                        // From milliseconds. An input of 3,600,000 gives 3600 s, 60 min, 1 hr and
                        // 0.041667 day.
                        resultRows.get(0).setKey("" + converter.formatDouble(input / 1, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input / 1000, 6, 0));
                        // The parenthesised int product is evaluated first in int arithmetic, and
                        // then the float input is divided by the result in float.
                        resultRows.get(2).setKey("" + converter.formatDouble(input / (60 * 1000), 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input / (60 * 1000) / 60, 6, 0));
                        // 24 × 60 × 60 × 1000 = 86,400,000, and the week product in the next row,
                        // 604,800,000, both fit in int, whose maximum is 2,147,483,647.
                        resultRows.get(4).setKey("" + converter.formatDouble(input / (24 * 60 * 60 * 1000), 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input / (7 * 24 * 60 * 60 * 1000), 6, 0));
                        // 2.592E09 equals 30 × 86,400,000, and 3.1536E10 in the next row equals
                        // 365 × 86,400,000. Both exceed the int maximum, so an int product of the
                        // same factors would overflow; the float literals hold the values.
                        resultRows.get(6).setKey("" + converter.formatDouble(input / 2.592E09f, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input / 3.1536E10f, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    if (resultRows.size() > 0)
                    {
                        // From seconds. An input of 86,400 gives 86,400,000 ms, 1440 min, 24 hr, 1
                        // day and 0.142857 wk.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 1000, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input / 60, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input / (60 * 60), 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input / (24 * 60 * 60), 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input / (7 * 24 * 60 * 60), 6, 0));
                        // 30 × 24 × 60 × 60 = 2,592,000 fits in int. It is the same 30-day month
                        // that the millisecond case divides by, expressed in seconds.
                        resultRows.get(6).setKey("" + converter.formatDouble(input / (30 * 24 * 60 * 60), 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input / 3.1556952E07f, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (resultRows.size() > 0)
                    {
                        // From minutes. An input of 90 gives 5,400,000 ms, 5400 s, 1.5 hr and
                        // 0.0625 day.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 60 * 1000, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 60, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input / 60, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input / (24 * 60), 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input / (7 * 24 * 60), 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input / (24 * 60 * 30), 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input / (365 * 24 * 60), 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (resultRows.size() > 0)
                    {
                        // From hours. An input of 48 gives 172,800,000 ms, 172,800 s, 2880 min, 2
                        // days and 0.2857 wk.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * (60 * 60 * 1000), 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * (60 * 60), 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 60, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input / 24, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input / 168, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input / 720, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input / 8760, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if (resultRows.size() > 0)
                    {
                        // From days. An input of 7 gives 604,800,000 ms, 10,080 min, 168 hr, 1 wk,
                        // 0.23014 mon and 0.019178 yr.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * (24 * 60 * 60 * 1000), 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * (24 * 60 * 60), 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * (24 * 60), 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 24, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input / 7, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 0.0328767, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input / 365, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 5:
                    if (resultRows.size() > 0)
                    {
                        // From weeks. An input of 1 gives 604,800,000 ms (6.048E08), 604,800 s,
                        // 168 hr, 7 days and 0.230137 mon.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 6.048E08, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * (7 * 24 * 60 * 60), 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * (7 * 24 * 60), 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * (7 * 24), 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 7, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 0.230137, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input / 52.143, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 6:
                    if (resultRows.size() > 0)
                    {
                        // From months. An input of 12 gives 31,536,000,000 ms, 8760 hr, 365.0 days
                        // (12 × 30.416667) and 1 yr.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 2.628E09, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 2.628E06, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 43800.0, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 730.0, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 30.416667, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 4.345238, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input / 12, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
                case 7:
                    if (resultRows.size() > 0)
                    {
                        // From years. An input of 1 gives 3.1536E10 ms, 525,600 min, 8760 hr, 365
                        // days, 52.143 wk and 12 mon.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 3.1536E10, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 3.1536E07, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * (365 * 24 * 60), 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * (365 * 24), 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 365, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 52.143, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 12, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    // Volume: converts the input from the selected unit into every result row
    public void convertVolume() {
        if (inputField.getText().toString().length() > 0) {
            // The if has no braces, so only the return is conditional. A lone "." or "," ends the
            // call, and any other text is parsed.
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(",")))
                return;
            // Float parse. There is no size guard in this method, so the rows must already exist
            // from loadUnits before a text change reaches it.
            float i = Float.valueOf(inputField.getText().toString());
            // Eleven rows from loadUnits: ml, dl, l, gal Imperial, gal dry US, gal liquid US, cm³,
            // m³, in³, ft³ and yd³. Millilitres and cubic centimetres share factors, so rows 0 and
            // 6 hold the same value in every case.
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // From millilitres. An input of 1000 gives 10 dl, 1 l, 0.21997 gal Imperial,
                    // 0.26417 gal liquid US, 1000 cm³, 0.001 m³, 61.024 in³ and 0.0353 ft³.
                    resultRows.get(0).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i / 100, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i / 1000, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i * 0.0002199692483, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 0.00022702074457, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 0.00026417205236, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i * 1.0F, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(i / 1000000, 6, 0));

                    resultRows.get(8).setKey("" + converter.formatDouble(i * 0.061023744095, 6, 0));
                    resultRows.get(9).setKey("" + converter.formatDouble(i * 0.000035314666721, 6, 0));
                    resultRows.get(10).setKey("" + converter.formatDouble(i * 0.0000013079506193, 6, 0));

                    resultAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    // From decilitres. An input of 10 gives 1000 ml, 1 l, 1000 cm³, 0.001 m³ and
                    // 61.02 in³.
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
                    // From litres. An input of 3 gives 3000 ml, 30 dl, 0.6599 gal Imperial, 0.7925
                    // gal liquid US, 0.003 m³ and 183.07 in³.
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
                    // From Imperial gallons. An input of 1 gives 4546.09 ml, 4.54609 l, 1.03206
                    // gal dry US, 1.20095 gal liquid US and 277.42 in³.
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
                    // From US dry gallons. An input of 1 gives 4.4048838 l, 0.96894 gal Imperial,
                    // 1.16365 gal liquid US and 268.8 in³.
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
                    // From US liquid gallons. An input of 1 gives 3.785411784 l, 0.83267 gal
                    // Imperial, 0.85937 gal dry US and 231 in³.
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 3785.411784, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i * 37.85411784, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i * 3.785411784, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i * 0.83267418463, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 0.85936700169, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i * 3785.411784, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(i * 0.003785411784, 6, 0));

                    resultRows.get(8).setKey("" + converter.formatDouble(i * 231.0, 6, 0));
                    resultRows.get(9).setKey("" + converter.formatDouble(i * 0.13368055556, 6, 0));
                    resultRows.get(10).setKey("" + converter.formatDouble(i * 0.0049511316873, 6, 0));

                    resultAdapter.notifyDataSetChanged();
                    break;
                case 6:
                    // From cubic centimetres. The factors repeat the millilitre case, so an input
                    // of 1000 gives 1 l, 1000 ml and 0.001 m³.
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
                    // From cubic metres. An input of 1 gives 1,000,000 ml, 1000 l, 264.17 gal
                    // liquid US, 61,023.74 in³ and 35.3147 ft³.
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
                    // From cubic inches. An input of 1728 gives 28,316.8 ml, 28.3168 l and 1.0000
                    // ft³.
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 16.387064, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i * 0.16387064, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i * 0.016387064, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i * 0.0036046501499, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 0.0037202034705, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 0.004329004329, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i * 16.387064, 6, 0));
                    resultRows.get(7).setKey("" + converter.formatDouble(i * 0.000016387064, 6, 0));

                    resultRows.get(8).setKey("" + converter.formatDouble(i * 1, 6, 0));
                    resultRows.get(9).setKey("" + converter.formatDouble(i * 0.0005787037037, 6, 0));
                    resultRows.get(10).setKey("" + converter.formatDouble(i * 0.000021433470508, 6, 0));

                    resultAdapter.notifyDataSetChanged();
                    break;
                case 9:
                    // From cubic feet. An input of 27 gives 764.55 l, 46,656 in³ and 0.999999 yd³
                    // (27 × 0.037037037037).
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
                    // From cubic yards. An input of 1 gives 764.55 l, 0.76455 m³, 46,656 in³ and
                    // 27 ft³.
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
        if (inputField.getText().toString().length() > 0) {
            // A lone "." or "," returns before the parse. There is no size guard, so the rows must
            // already exist from loadUnits.
            if (inputField.getText().toString().length() == 1 && (inputField.getText().toString().equals(".") || inputField.getText().toString().contains(",")))
                return;
            // Float parse. Int divisors such as 1000000 and the float literals 1E12F and
            // 4.535924E08F keep those rows in float arithmetic.
            float i = Float.valueOf(inputField.getText().toString());
            switch (unitSpinner.getSelectedItemPosition()) {
                // Microgram
                case 0:
                    // Rows from loadUnits: μg, mg, g, kg, lb, oz and tonne. An input of 1e9 μg
                    // gives 1,000,000 mg, 1000 g, 1 kg, 2.2046 lb, 35.27 oz and 0.001 tonne.
                    resultRows.get(0).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i / 1000.0, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i / 1000000, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i / 1000000000, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 0.0000000022046228, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 0.000000035273962, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i / 1E12F, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                // Milligram
                case 1:
                    // Dividing by 0.001 gives the microgram row. An input of 1000 mg gives
                    // 1,000,000 μg, 1 g, 0.001 kg and 0.035274 oz.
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
                    // An input of 500 g gives 5e8 μg, 500,000 mg, 0.5 kg, 1.1023 lb, 17.637 oz and
                    // 0.0005 tonne.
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
                    // An input of 2 kg gives 2e9 μg, 2,000,000 mg, 2000 g, 4.409246 lb, 70.548 oz
                    // and 0.002 tonne.
                    resultRows.get(0).setKey("" + converter.formatDouble(i / 0.000000001, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i / 0.000001, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i / 0.001, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 2.204623, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 35.27396, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i / 1000.0, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                // Pound
                case 4:
                    // An input of 1 lb gives 453,592.37 mg, 453.6 g (1 / 0.0022046), 0.4536 kg, 16
                    // oz and 0.000454 tonne.
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 4.535924E08F, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i * 453592.37, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i / 0.0022046, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i / 2.2046, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i * 16.0, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i / 2204.6, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                // Ounce
                case 5:
                    // An input of 16 oz gives 453.6 g (16 / 0.035274), 0.4536 kg (16 / 35.274), 1
                    // lb and 0.000454 tonne.
                    resultRows.get(0).setKey("" + converter.formatDouble(i * 28349523.125, 6, 0));
                    resultRows.get(1).setKey("" + converter.formatDouble(i / 0.000035273962, 6, 0));
                    resultRows.get(2).setKey("" + converter.formatDouble(i / 0.035274, 6, 0));
                    resultRows.get(3).setKey("" + converter.formatDouble(i / 35.274, 6, 0));
                    resultRows.get(4).setKey("" + converter.formatDouble(i * 0.0625, 6, 0));
                    resultRows.get(5).setKey("" + converter.formatDouble(i, 6, 0));
                    resultRows.get(6).setKey("" + converter.formatDouble(i / 35274.0, 6, 0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                // Metric ton
                case 6:
                    // An input of 1 tonne gives 1e12 μg, 1e9 mg, 1,000,000 g, 1000 kg, 2204.623 lb
                    // and 35,273.96 oz.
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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    /**
     * Converts energy and work for the "Work" category. Rows follow loadUnits: J, kJ, cal, kcal,
     * kW-h, kgf-m, in-lbf, ft-lbf and BTU. Case n writes the raw input to row n and one fixed
     * product to every other row.
     */
    public void convert2() {
        // Assigned only in the else branch, which is also the only place it is read.
        float input;

        if (inputField.getText().toString().length() > 0) {
            // a lone "." or "," is not a number yet
            if ((inputField.getText().toString().length() == 1) && ((inputField.getText().toString().equals(".") || (inputField.getText().toString().contains(","))))) {
            } else {
                // A lone "." or "," takes the empty if branch, so nothing changes; any other text
                // is parsed here.
                input = Float.valueOf(inputField.getText().toString());

                // No default case, so positions above 8 leave the rows unchanged and send no
                // refresh.
                switch (unitSpinner.getSelectedItemPosition()) {
                    case 0:
                        // From joules. An input of 4184 gives 4.184 kJ, 1000 cal, 1 kcal, 0.001162
                        // kW-h, 426.65 kgf-m, 37,031.5 in-lbf, 3085.96 ft-lbf and 3.968 BTU.
                        resultRows.get(0).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 0.001, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 0.2390057361377, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 0.0002390057361377, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 2.777777777778e-7, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 0.1019716213009, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 8.8507457916, 6, 0));
                        // The last two rows pass 4 as the middle formatDouble argument, where the
                        // other rows pass 6. The row that holds the raw input keeps 6, as cases 7
                        // and 8 show.
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 0.7375621493, 4, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.0009484516527, 4, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        // From kilojoules. An input of 1 gives 1000 J, 239.0057 cal, 0.000278
                        // kW-h, 737.56 ft-lbf and 0.948 BTU.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 1000, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 239.0057361377, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 0.2390057361377, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 0.0002777777777778, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 101.9716213009, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 8850.7457916, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 737.5621493, 4, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.9484516527, 4, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        // From calories. An input of 1000 gives 4184 J, 4.184 kJ, 1 kcal and 3.968
                        // BTU.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 4.184, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 0.004184, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 0.001, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 1.162222222222e-6, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 0.4266492635231, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 37.03152039205, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 3.085960032671, 4, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.003968321714897, 4, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                        // From kilocalories. An input of 1 gives 4184 J, 1000 cal, 0.001162 kW-h
                        // and 3.968 BTU.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 4184, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 4.184, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 1000, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 0.001162222222222, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 426.6492635231, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 37031.52039205, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 3085.960032671, 4, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 3.968321714897, 4, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        // From kilowatt-hours. An input of 1 gives 3,600,000 J through the float
                        // literal 3.6e6f, 3600 kJ, 860,420.65 cal and 3414.43 BTU.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 3.6e6f, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 3600, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 860420.6500956, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 860.4206500956, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 367097.8366834, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 3.186268484976e7, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 2655223.73748, 4, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 3414.42594972, 4, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        // From kilogram-force metres. An input of 1 gives 9.80665 J, 2.3438 cal,
                        // 86.796 in-lbf and 7.233 ft-lbf.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 9.806649999698, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 0.009806649999698, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 2.343845602222, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 0.002343845602222, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 2.72406944436e-6, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 86.79616621452, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 7.23301385121, 4, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.009301133399664, 4, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 6:
                        // From inch-pounds. An input of 12 gives 1.3558 J, 0.324 cal and 1 ft-lbf
                        // (12 × 0.0833333).
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 0.1129848290241, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 0.0001129848290241, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 0.0270040222333, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 0.0000270040222333, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 3.138467472893e-8, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 0.011521246198, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 0.08333333333333, 4, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.000107160647818, 4, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 7:
                        // From foot-pounds. An input of 1 gives 1.3558 J, 0.324 cal, 12 in-lbf and
                        // 0.001286 BTU.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 1.35581794829, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 0.00135581794829, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 0.3240482667996, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 0.0003240482667996, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 3.766160967471e-7, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 0.138254954376, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 12, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.001285927773816, 4, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 8:
                        // From BTU. An input of 1 gives 1054.35 J, 251.996 cal, 0.252 kcal and
                        // 777.65 ft-lbf.
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 1054.349999974, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 1.054349999974, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 251.9956978906, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 0.2519956978906, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 0.0002928749999929, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 107.513778916, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 9331.783825147, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 777.6486520956, 4, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;


                }
            }
        }

    }


    /**
     * Rebuilds resultRows for the current category. It clears the list, adds one KeyValue per unit
     * with key "0" and the unit label as value, and notifies the adapter. The spinner listener
     * calls it on every selection, so choosing a unit resets every row to 0 before the converter
     * runs again.
     */
    public void loadUnits() {
        //===== Length Units ====
        if (unitCategory.equals("Length")) {
            KeyValue keyValue;
            // Clearing happens inside each branch, so a category that matches no branch leaves the
            // list as it was, which is empty when no branch has ever run.
            resultRows.clear();
            // These labels must stay in the same order as the spinner entries in onCreateView and
            // as the row indices in convertLength. Adding a unit means changing all three places.
            String[] units = {" mm (MilliMetre)", " cm (CentiMetre)", " in (Inch)", " ft (Foot)", " m (Metre)", " km (KiloMetre)", " mile (Mile)", " yd (Yard)"};
            // The bound is written as 8, not units.length, so it must equal the array size. A
            // smaller bound drops rows, and a larger one throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < 8; i++) {
                keyValue = new KeyValue();
                // The key is what ResultAdapter shows as the number, so every row reads 0 until a
                // converter overwrites it.
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
            //=========== Area ==============
        } else if (unitCategory.equals("Area")) {
            KeyValue keyValue;
            resultRows.clear();
            // These labels carry HTML such as <sup><small>2</small></sup>. ResultAdapter and
            // UnitSpinnerAdapter pass them through Html.fromHtml, which renders the exponent as a
            // small superscript.
            String[] units = {" mm<sup><small>2</small></sup> (Square MilliMetre)", " cm<sup><small>2</small></sup> (Square CentiMetre)", " m<sup><small>2</small></sup> (Square Metre)", " in<sup><small>2</small></sup> (Square Inch)", " ft<sup><small>2</small></sup> (Square Foot)", " yd<sup><small>2</small></sup> (Square Yard)", " km<sup><small>2</small></sup> (Square KiloMetre)", " ct (Cent)", " ac (Acre)", " hec (Hectare)"};
            for (int i = 0; i < 10; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Weight")) {
            KeyValue keyValue;
            resultRows.clear();
            // The escape in the first label is the Greek small mu, the same character the spinner
            // labels in onCreateView write directly.
            String[] units = {" \u03BCg (MicroGram)", " mg (MilliGram)", " g (Gram)", " kg (KiloGram)", " lb (Pound)", " oz (Ounce)", " ton (Tonne)"};
            for (int i = 0; i < 7; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Volume")) {
            KeyValue keyValue;
            resultRows.clear();
            // Eleven labels, matching the indices 0 to 10 that convertVolume writes.
            String[] units = {" ml (MilliLitre)", " dl (DeciLitre)", " l (Litre)", " gal-Im (gallon[Imperial])", " gal-dry[US] (gallon,dry[US])", " gal-liq[US] (gallon,Liquid[US])", " cm<sup><small>3</small></sup> (Cubic CentiMetre)", " m<sup><small>3</small></sup> (Cubic Metre)", " in<sup><small>3</small></sup> (Cubic Inch)", " ft<sup><small>3</small></sup> (Cubic Foot)", " yd<sup><small>3</small></sup> (Cubic Yard)"};
            for (int i = 0; i < 11; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Angle")) {
            KeyValue keyValue;
            resultRows.clear();
            // The degree mark is a superscript 0 built from HTML. The count, 8, matches the cases
            // of convertValues.
            String[] units = {"<sup><small>0</small></sup> " + "(Degree)", " rad (radian)", " mil (mil)", " <sup><small>^</small></sup> g(grad)", " sign (sign)", " circle (Turn)", " R_agl (Right Angle)", " S (Sextant)"};
            for (int i = 0; i < 8; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Time")) {
            KeyValue keyValue;
            resultRows.clear();
            // Eight labels, matching the indices 0 to 7 that convertTime writes.
            String[] units = {" ms (MilliSecond)", " sec (Second)", " min (Minute)", " hr (Hour)", " day (per Day)", " wk (Week)", " mon (Month)", " yr (Year)"};
            for (int i = 0; i < 8; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Speed")) {
            KeyValue keyValue;
            resultRows.clear();
            // Nine labels, matching the indices 0 to 8 that convertSpeed writes.
            String[] units = {" m/s (Metre/Second)", " ft/s (Foot/Second)", " m/min (Metre/Minute)", " ft/min (Foot/Minute)", " km/min (KiloMetre/Minute)", " km/hr (KiloMetre/Hour)", " mile/hr (Mile/Hour)", " C[Vacuum] (Speed of light[Vacuum])", " mach (Speed of Sound[Air])"
            };
            for (int i = 0; i < 9; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Temp")) {
            KeyValue keyValue;
            resultRows.clear();
            // Unlike most other labels, these have no leading space, and the text is shown as
            // given.
            String[] units = {"<sup><small>0</small></sup>C (Celsius)", "<sup><small>0</small></sup>F (Fahrenheit)", "k (kelvin)", "<sup><small>0</small></sup>R (Reaumur)"};

            for (int i = 0; i < 4; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Cooking")) {
            KeyValue keyValue;
            resultRows.clear();
            // Ten labels, matching the indices 0 to 9 that convertUnits writes.
            String[] units = {" C_Sp (Coffe Spoon)", " Tea_Sp (Tea_Spoon)", " Tab_Sp (Table Spoon)", " B[UK] (barrel[UK])", " bck[Uk] (bucket[UK])", " bck[US] (bucket[US])", " ml (MilliLitre)", " L (Litre)", " kL (KiloLitre)", " ML (MegaLitre)"
            };
            for (int i = 0; i < 10; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Fuel")) {
            KeyValue keyValue;
            resultRows.clear();
            // Six labels; index 5 is the reciprocal unit in convertFuelEconomy.
            String[] units = {" m/l (Metre/Litre)", " km/l (KiloMetre/Litre)", " mile/l[US] (mile/Litre[US])", " mile/gal[UK] (mile/gallon[UK])", " mile/gal[US] (mile/gallon[US])", " L/100km (Litre/100KiloMetre)"
            };
            for (int i = 0; i < 6; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Binary")) {
            KeyValue keyValue;
            resultRows.clear();
            // Four labels, which convertBase fills with the binary, octal, decimal and hex
            // strings.
            String[] units = {" 0 & 1 (Binary)", " oct (Octal)", " dec (Decimal)", " Hex (HexaDecimal)"};
            for (int i = 0; i < 4; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Blood")) {
            KeyValue keyValue;
            resultRows.clear();
            // Four labels, which convertTemperature fills.
            String[] units = {" mg/dl (Milligrams/deciliter)", " mmol/l (millimoles/litre)", " Hb-A1c% (Hemoglobin A1c)", " mmol/mol (millimole/mole)"};
            for (int i = 0; i < 4; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Data")) {
            KeyValue keyValue;
            resultRows.clear();
            // Eleven labels, matching the indices 0 to 10 that convertInput writes.
            String[] units = {" b (bit)", " B (Byte)", " KB (KiloByte)", " MB (MegaByte)", " GB (GigaByte)", " TB (TeraByte)", " PB (PetaByte)", " EB (ExaByte)", " ZB (ZettaByte)", " YB (YottaByte)", " BB (BrontoByte)"
            };
            for (int i = 0; i < 11; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Work")) {
            KeyValue keyValue;
            resultRows.clear();
            // Nine labels, matching the indices 0 to 8 that convert2 writes.
            String[] units = {" J (Joule)", " kJ (Kilo Joule)", " cal (Calorie)", " kcal[cal] (Kilo Calorie[cal])", " kW-h (KiloWatt-Hour)", " kgf-m (Kilogram-Force meter)", " in-lbf (Inch-Pounds Force)", " ft-lbf (Foot-Pounds Force)", " BTU (British Thermal Unit )"
            };
            for (int i = 0; i < 9; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Density")) {
            KeyValue keyValue;
            resultRows.clear();
            // Eleven labels, matching the indices 0 to 10 that updateConversions writes.
            String[] units = {" mg/mm<sup><small>3</small></sup> (MilliGram/Cubic MilliMetre)", "mg/cm<sup><small>3</small></sup> (MilliGram/Cubic CentiMetre)", "mg/m<sup><small>3</small></sup> (MilliGram/Cubic Metre)", "g/mm<sup><small>3</small></sup> (Gram/Cubic MilliMetre)", "g/cm<sup><small>3</small></sup> (Gram/Cubic CentiMetre)", "g/m<sup><small>3</small></sup> (Gram/Cubic Metre)", "kg/mm<sup><small>3</small></sup> (KiloGram/Cubic MilliMetre)", "kg/cm<sup><small>3</small></sup> (KiloGram/Cubic CentiMetre)", "kg/m<sup><small>3</small></sup> (KiloGram/Cubic Metre)", "lb/gal[UK] (Pound/gallon[UK])", "lb/gal[US] (Pound/gallon[US])"
            };
            for (int i = 0; i < 11; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Pressure")) {
            KeyValue keyValue;
            resultRows.clear();
            // Six labels, matching the indices 0 to 5 that convertPressure writes.
            String[] units = {" atm (Atmosphere)", " Pa (Pascal)", " hPa[mbar] (HectoPascal[mbar])", " kPa (KiloPascal)", " MPa (MegaPascal)", " b (Bar)"
            };
            for (int i = 0; i < 6; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Current")) {
            KeyValue keyValue;
            resultRows.clear();
            // Nine labels, matching the indices 0 to 8 that convert writes.
            String[] units = {" pA (PicoAmpere)", " nA (NanoAmpere)", " \u03BCA (MicroAmpere)", " mA (MilliAmpere)", " A (Ampere)", " kA (KiloAmpere)", " MA (MegaAmpere)", " Emu[abA] (Electric multiple unit[abA])", " Esu[stA] (Electrostatic unit[stA])"
            };
            for (int i = 0; i < 9; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Power")) {
            KeyValue keyValue;
            resultRows.clear();
            // Twelve labels, matching the indices 0 to 11 that convertEnergy writes.
            String[] units = {" W (watt)", " kW (KiloWatt)", " MW (MegaWatt)", " GW (GigaWatt)", " hp-M (Horsepower[metric])", " hp-Ele (Horsepower[Electric])", " hp-W (Horsepower[Water])", " hp-IN (Horsepower[International])", " k-cal/hr (KiloCalorie/hour)", " cal/hr (Calorie/hour)", " J/hr (Joule/hour)", " BTU/hr (British Thermal Unit/hour)"
            };
            for (int i = 0; i < 12; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        } else if (unitCategory.equals("Force")) {
            KeyValue keyValue;
            resultRows.clear();
            // Nine labels, matching the indices 0 to 8 that convertForce writes.
            String[] units = {" N (Newton)", " kN (KiloNewton)", " MN (MegaNewton)", " gf (gram-force)", " kgf (Kilogram-force)", " Tf-M (Ton-force[metric])", " J/cm (Joule/CentiMetre)", " J/m (Joule/Metre)", " lb-f (Pound force)"
            };
            for (int i = 0; i < 9; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        }

        // Runs for every category, so the list redraws with the reset rows even when no branch
        // matched.
        resultAdapter.notifyDataSetChanged();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to container
        // itself.
        View rootView = inflater.inflate(LayoutIds.unitConverter, container, false);

        // getArguments() must hold a String under "title". With no arguments, getString throws
        // NullPointerException; with no such key, unitCategory is null and the first equals call
        // below throws.
        unitCategory = getArguments().getString("title");

        unitSpinner = (AppCompatSpinner) rootView.findViewById(ViewIds.unitSpinner);
        inputField = (AppCompatEditText) rootView.findViewById(ViewIds.inputField);
        listView = (ListView) rootView.findViewById(ViewIds.resultList);

        // setFilters replaces any filters the layout declared with this single one.
        inputField.setFilters(new InputFilter[] {inputFilter});

        // The adapter receives resultRows itself, so the list view and the converters share one
        // object.
        resultAdapter = new ResultAdapter(getActivity(), resultRows);
        listView.setAdapter(resultAdapter);

        // Each category gets the same labels that loadUnits uses for its rows, so spinner position
        // n names the unit of row n in that category's converter.
        if (unitCategory.equals("Length")) {
            String[] units = {" mm (MilliMetre)", " cm (CentiMetre)", " in (Inch)", " ft (Foot)", " m (Metre)", " km (KiloMetre)", " mile (Mile)", " yd (Yard)"};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Area")) {
            // Area labels carry HTML, which UnitSpinnerAdapter renders through Html.fromHtml.
            String[] units = {" mm<sup><small>2</small></sup> (Square MilliMetre)", " cm<sup><small>2</small></sup> (Square CentiMetre)", " m<sup><small>2</small></sup> (Square Metre)",
                    " in<sup><small>2</small></sup> (Square Inch)", " ft<sup><small>2</small></sup> (Square Foot)", " yd<sup><small>2</small></sup> (Square Yard)", " km<sup><small>2</small></sup> (Square KiloMetre)",
                    " ct (Cent)", " ac (Acre)", " hec (Hectare)"};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if(unitCategory.equals("Weight")) {
            String[] units = {" μg (MicroGram)", " mg (MilliGram)", " g (Gram)", " kg (KiloGram)", " lb (Pound)", " oz (Ounce)", " ton (Tonne)"};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Volume")) {
            // Java allows the trailing comma and adds no element for it, so the array still has
            // eleven entries.
            String[] units = {" ml (MilliLitre)", " dl (DeciLitre)", " l (Litre)", " gal-Im (gallon[Imperial])", " gal-dry[US] (gallon,dry[US])", " gal-liq[US] (gallon,Liquid[US])", " cm<sup><small>3</small></sup> (Cubic CentiMetre)",
                    " m<sup><small>3</small></sup> (Cubic Metre)",  " in<sup><small>3</small></sup> (Cubic Inch)", " ft<sup><small>3</small></sup> (Cubic Foot)", " yd<sup><small>3</small></sup> (Cubic Yard)",};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Angle")) {
            String[] units = {"<sup><small>0</small></sup> (Degree)", " rad (radian)", " mil (mil)", " <sup><small>^</small></sup> g(grad)", " sign (sign)", " circle (Turn)", " R_agl (Right Angle)", " S (Sextant)",};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Time")) {
            String[] units = {" ms (MilliSecond)", " sec (Second)", " min (Minute)", " hr (Hour)", " day (per Day)", " wk (Week)", " mon (Month)", " yr (Year)",};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Speed")) {
            String[] units = {" m/s (Metre/Second)", " ft/s (Foot/Second)", " m/min (Metre/Minute)", " ft/min (Foot/Minute)", " km/min (KiloMetre/Minute)", " km/hr (KiloMetre/Hour)", " mile/hr (Mile/Hour)",  " C[Vacuum] (Speed of light[Vacuum])", " mach (Speed of Sound[Air])",};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Interest")) {

        } else if (unitCategory.equals("Temp")) {
            String[] units = {"<sup><small>0</small></sup>C (Celsius)", "<sup><small>0</small></sup>F (Fahrenheit)", "k (kelvin)", "<sup><small>0</small></sup>R (Reaumur)",};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Cooking")) {
            String[] units = {" C_Sp (Coffe Spoon)", " Tea_Sp (Tea_Spoon)", " Tab_Sp (Table Spoon)", " B[UK] (barrel[UK])", " bck[Uk] (bucket[UK])", " bck[US] (bucket[US])", " ml (MilliLitre)", " L (Litre)", " kL (KiloLitre)", " ML (MegaLitre)",};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Fuel")) {
            String[] units = {" m/l (Metre/Litre)", " km/l (KiloMetre/Litre)", " mile/l[US] (mile/Litre[US])", " mile/gal[UK] (mile/gallon[UK])",  " mile/gal[US] (mile/gallon[US])", " L/100km (Litre/100KiloMetre)"};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Binary")) {
            String[] units = {" 0 & 1 (Binary)", " oct (Octal)", " dec (Decimal)", " Hex (HexaDecimal)"};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Blood")) {
            String[] units = {" mg/dl (Milligrams/deciliter)", " mmol/l (millimoles/litre)", " Hb-A1c% (Hemoglobin A1c)", " mmol/mol (millimole/mole)"};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Data")) {
            String[] units = {" b (bit)", " B (Byte)", " KB (KiloByte)", " MB (MegaByte)", " GB (GigaByte)", " TB (TeraByte)", " PB (PetaByte)", " EB (ExaByte)", " ZB (ZettaByte)", " YB (YottaByte)", " BB (BrontoByte)",};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Work")) {
            String[] units = {" J (Joule)", " kJ (Kilo Joule)", " cal (Calorie)", " kcal[cal] (Kilo Calorie[cal])", " kW-h (KiloWatt-Hour)", " kgf-m (Kilogram-Force meter)", " in-lbf (Inch-Pounds Force)", " ft-lbf (Foot-Pounds Force)", " BTU (British Thermal Unit )"};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Density")) {
            String[] units = {" mg/mm<sup><small>3</small></sup> (MilliGram/Cubic MilliMetre)", "mg/cm<sup><small>3</small></sup> (MilliGram/Cubic CentiMetre)", "mg/m<sup><small>3</small></sup> (MilliGram/Cubic Metre)",
                    "g/mm<sup><small>3</small></sup> (Gram/Cubic MilliMetre)", "g/cm<sup><small>3</small></sup> (Gram/Cubic CentiMetre)", "g/m<sup><small>3</small></sup> (Gram/Cubic Metre)",
                    "kg/mm<sup><small>3</small></sup> (KiloGram/Cubic MilliMetre)", "kg/cm<sup><small>3</small></sup> (KiloGram/Cubic CentiMetre)", "kg/m<sup><small>3</small></sup> (KiloGram/Cubic Metre)",
                    "lb/gal[UK] (Pound/gallon[UK])", "lb/gal[US] (Pound/gallon[US])"};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Pressure")) {
            String[] units = {" atm (Atmosphere)", " Pa (Pascal)", " hPa[mbar] (HectoPascal[mbar])", " kPa (KiloPascal)", " MPa (MegaPascal)", " b (Bar)"};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Current")) {
            String[] units = {" pA (PicoAmpere)", " nA (NanoAmpere)", " μA (MicroAmpere)", " mA (MilliAmpere)", " A (Ampere)", " kA (KiloAmpere)", " MA (MegaAmpere)", " Emu[abA] (Electric multiple unit[abA])",
                    " Esu[stA] (Electrostatic unit[stA])"};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Power")) {
            String[] units = {" W (watt)", " kW (KiloWatt)", " MW (MegaWatt)", " GW (GigaWatt)", " hp-M (Horsepower[metric])", " hp-Ele (Horsepower[Electric])", " hp-W (Horsepower[Water])", " hp-IN (Horsepower[International])",
                    " k-cal/hr (KiloCalorie/hour)", " cal/hr (Calorie/hour)", " J/hr (Joule/hour)", " BTU/hr (British Thermal Unit/hour)"};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Force")) {
            String[] units = {" N (Newton)", " kN (KiloNewton)", " MN (MegaNewton)", " gf (gram-force)", " kgf (Kilogram-force)", " Tf-M (Ton-force[metric])",
                    " J/cm (Joule/CentiMetre)", " J/m (Joule/Metre)", " lb-f (Pound force)"};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        }

        // Fires on every change to the field, including the setText calls made below for the
        // Binary category. Each call recomputes all rows of the category from the full current
        // text.
        inputField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field is skipped, so deleting all text leaves the last results on
                // screen until the spinner is changed.
                if (inputField.getText().toString().length() > 0) {
                    // Category names map to converters by exact, case-sensitive equals. Blood uses
                    // convertTemperature, Temp uses convertTemperature2, Power uses convertEnergy,
                    // Current uses convert, Work uses convert2 and Density uses updateConversions.
                    if (unitCategory.equals("Length")) {
                        convertLength();
                    } else if (unitCategory.equals("Area")) {
                        convertValuesChecked();
                    } else if(unitCategory.equals("Weight")) {
                        convertMass();
                    } else if (unitCategory.equals("Volume")) {
                        convertVolume();
                    } else if (unitCategory.equals("Angle")) {
                        convertValues();
                    } else if (unitCategory.equals("Time")) {
                        convertTime();
                    } else if (unitCategory.equals("Speed")) {
                        convertSpeed();
                    } else if (unitCategory.equals("Interest")) {

                    } else if (unitCategory.equals("Temp"))  {
                        convertTemperature2();
                    } else if (unitCategory.equals("Cooking")) {
                        convertUnits();
                    } else if (unitCategory.equals("Fuel")) {
                        convertFuelEconomy();
                    } else if (unitCategory.equals("Binary")) {
                        // In Binary mode a trailing "." is removed rather than converted, so
                        // typing "101." sets the text back to "101".
                        String message = s.toString(); //convert the typed text to string
                        if(message.length()>0 && message.toString().charAt(message.length()-1)=='.'){
                            s = s.subSequence(0, s.length() - 1); //created another subSequence here
                            // setText runs this listener again with "101", and that nested call
                            // reaches convertBase through the else branch; the outer call then
                            // does nothing more.
                            inputField.setText(s); //set text to the incoming subSequence
                            // Puts the cursor after the last character, so further typing
                            // continues at the end of the shortened text.
                            inputField.setSelection(inputField.getText().length()); //set cursor to the end of edittext
                        } else
                        convertBase();
                    } else if (unitCategory.equals("Blood")) {
                        convertTemperature();
                    } else if (unitCategory.equals("Data")) {
                        convertInput();
                    } else if (unitCategory.equals("Work")) {
                        convert2();
                    } else if (unitCategory.equals("Density")) {
                        updateConversions();
                    } else if (unitCategory.equals("Pressure")) {
                        convertPressure();
                    } else if (unitCategory.equals("Current")) {
                        convert();
                    } else if (unitCategory.equals("Power")) {
                        convertEnergy();
                    } else if (unitCategory.equals("Force")) {
                        convertForce();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Fires on each selection. Spinner also reports its initial position 0 once after the
        // adapter is set and the view is laid out, and that first call is what fills resultRows
        // for the category.
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Hides the soft keyboard for the window that holds the spinner.
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(unitSpinner.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                // Resets the rows to the category labels with key 0 before converting, so the
                // converter indexes a list of the right size.
                loadUnits();

                // With text present, the same category dispatch as the text watcher reruns the
                // conversion for the newly selected source unit.
                if (inputField.getText().toString().length() > 0) {
                    if (unitCategory.equals("Length")) {
                        convertLength();
                    } else if (unitCategory.equals("Area")) {
                        convertValuesChecked();
                    } else if(unitCategory.equals("Weight")) {
                        convertMass();
                    } else if (unitCategory.equals("Volume")) {
                        convertVolume();
                    } else if (unitCategory.equals("Angle")) {
                        convertValues();
                    } else if (unitCategory.equals("Time")) {
                        convertTime();
                    } else if (unitCategory.equals("Speed")) {
                        convertSpeed();
                    } else if (unitCategory.equals("Interest")) {

                    } else if (unitCategory.equals("Temp"))  {
                        convertTemperature2();
                    } else if (unitCategory.equals("Cooking")) {
                        convertUnits();
                    } else if (unitCategory.equals("Fuel")) {
                        convertFuelEconomy();
                    } else if (unitCategory.equals("Binary")) {
                        // This path calls convertBase directly, without the trailing-"." handling
                        // of the text watcher.
                        convertBase();
                    } else if (unitCategory.equals("Blood")) {
                        convertTemperature();
                    } else if (unitCategory.equals("Data")) {
                        convertInput();
                    } else if (unitCategory.equals("Work")) {
                        convert2();
                    } else if (unitCategory.equals("Density")) {
                        updateConversions();
                    } else if (unitCategory.equals("Pressure")) {
                        convertPressure();
                    } else if (unitCategory.equals("Current")) {
                        convert();
                    } else if (unitCategory.equals("Power")) {
                        convertEnergy();
                    } else if (unitCategory.equals("Force")) {
                        convertForce();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        return rootView;
    }

    /**
     * Spinner adapter over a fixed label array, with each label rendered as HTML so the
     * superscripts show. Position i in this array is the unit index every converter switches on.
     */
    public class UnitSpinnerAdapter extends BaseAdapter {
        Activity activity;
        String[] units;

        public UnitSpinnerAdapter(Activity activity, String[] units) {
            this.activity = activity;
            this.units = units;
        }

        @Override
        public int getCount() {
            // The spinner size equals the label count of the category chosen in onCreateView.
            return units.length;
        }

        @Override
        public Object getItem(int i) {
            // Hands back the position itself. getSelectedItemPosition, which the converters use,
            // does not depend on this value.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            // A new view is inflated for every call, and the recycled view argument is not used.
            // BaseAdapter's getDropDownView calls getView by default, so this layout also serves
            // the open dropdown list.
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(android.R.layout.
                    simple_spinner_dropdown_item, viewgroup, false);
            TextView textView = (TextView) rowView.findViewById(android.R.id.text1);
            // Html.fromHtml turns the <sup><small> markup into styled text, so
            // "m<sup><small>2</small></sup>" shows a raised 2.
            textView.setText(Html.fromHtml(units[i]));
            return rowView;
        }
    }
}
