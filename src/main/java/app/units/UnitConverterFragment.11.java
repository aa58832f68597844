package app.units;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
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

import java.util.ArrayList;
import java.util.List;

public class UnitConverterFragment extends Fragment {

    AppCompatEditText inputField;
    ListView listView;
    AppCompatSpinner unitSpinner;
    String unitCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(res.Layout.layoutUnitConverter, container, false);

        // The fragment needs a "title" argument naming one of the categories below, spelled
        // exactly as tested here. Without it equals() throws a NullPointerException, and an
        // unknown name leaves the spinner with no adapter and disables every conversion.
        unitCategory = getArguments().getString("title");

        unitSpinner = (AppCompatSpinner) rootView.findViewById(res.Id.unitSpinner);
        inputField = (AppCompatEditText) rootView.findViewById(res.Id.inputField);
        listView = (ListView) rootView.findViewById(res.Id.resultList);

        // setFilters replaces the field's whole filter array, so any filter set in the layout
        // (such as a max length) is dropped and only inputFilter applies.
        inputField.setFilters(new InputFilter[] {inputFilter});

        // The adapter keeps a reference to resultRows rather than a copy, so rows added to or
        // cleared from that list show up after the adapter is told the data changed.
        resultAdapter = new ResultAdapter(getActivity(), resultRows);
        listView.setAdapter(resultAdapter);

        // Each category's labels are HTML fragments rendered by UnitSpinnerAdapter through
        // Html.fromHtml, so <sup><small>2</small></sup> shows as a small superscript 2. Array
        // order fixes spinner positions, and the adapter's getItem returns the position, so
        // whatever reads the selection receives an index into this array. Reordering or inserting
        // labels shifts what every later index means. A new category has to be added here, in the
        // text watcher and in the spinner listener.
        if (unitCategory.equals("Length")) {
            String[] units = {" mm (MilliMetre)", " cm (CentiMetre)", " in (Inch)", " ft (Foot)", " m (Metre)", " km (KiloMetre)", " mile (Mile)", " yd (Yard)"};
            UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getActivity(), units);
            unitSpinner.setAdapter(adapter);
        } else if (unitCategory.equals("Area")) {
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

        // Every edit re-runs the conversion for the current category. When the field is empty
        // nothing runs, so the rows from the last non-empty value stay on screen.
        inputField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This category chain must stay in step with the one in the spinner listener
                // below, or typing and changing units will disagree.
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
                        // Binary input accepts no decimal point, and only a trailing '.' is
                        // removed here. Example: typing "101." sets the text back to "101".
                        String message = s.toString(); //convert the typed text to string
                        if(message.length()>0 && message.toString().charAt(message.length()-1)=='.'){
                            s = s.subSequence(0, s.length() - 1); //created another subSequence here
                            // setText fires onTextChanged again with the trimmed text, and that
                            // nested call performs the conversion. This branch itself does not
                            // convert. If the text was just ".", the nested call sees an empty
                            // field and does nothing.
                            inputField.setText(s); //set text to the incoming subSequence
                            // setText moves the cursor, so it is put back at the end so that
                            // typing carries on after the last digit.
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

        // Spinner also reports its initial selection once after layout, so this runs when the
        // fragment first appears and not only when the user picks a unit.
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                // The keyboard is closed before recalculating so the result list is not hidden
                // behind it after a unit change.
                imm.hideSoftInputFromWindow(unitSpinner.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                // This runs on every selection, before the conversion below, and also when the
                // field is empty.
                loadUnits();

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
                        // No trailing-dot check is needed here, because the text watcher already
                        // strips a trailing '.' before the text settles.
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

    List<KeyValue> resultRows = new ArrayList<>();
    ResultAdapter resultAdapter;

    /**
     * Renders the HTML unit labels for the spinner. BaseAdapter's drop-down view defaults to
     * getView, so the closed spinner and the open list look the same.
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
            return units.length;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position rather than the label, so selection readers work with indexes.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(android.R.layout.
                    simple_spinner_dropdown_item, viewgroup, false);
            TextView textView = (TextView) rowView.findViewById(android.R.id.text1);
            textView.setText(Html.fromHtml(units[i]));
            return rowView;
        }
    }

    /**
     * Shows one row per KeyValue in the shared list. An empty list simply shows no rows.
     */
    public class ResultAdapter extends BaseAdapter {

        private final List<KeyValue> items;

        private final Activity activity;

        public ResultAdapter(Activity context, List<KeyValue> items) {
            super();

            this.activity = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the KeyValue. Read items directly to get the row's data.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewgroup) {
            // With a null parent the attach flag has no effect, and the returned view is the row
            // layout's own root.
            View v = activity.getLayoutInflater().inflate(res.Layout.layoutResultRow, null, true);
            TextView textView1 = (TextView) v.findViewById(res.Id.resultKey);
            TextView textView2 = (TextView) v.findViewById(res.Id.resultValue);

            KeyValue keyValue = items.get(i);

            // The key is set as plain text, while the value below goes through Html.fromHtml, so
            // only values may carry markup such as superscripts.
            textView1.setText(keyValue.getKey());
            textView2.setText(Html.fromHtml(keyValue.getValue()));
            return v;
        }
    }

}
