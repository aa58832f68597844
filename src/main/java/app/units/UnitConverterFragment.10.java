package app.units;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one KeyValue row per unit of the chosen category. The key carries the number shown for
 * that unit and the value carries the unit label.
 */
public class UnitConverterFragment extends Fragment {
    //===== Main Layout Widgets and Variables ===
    AppCompatEditText inputField;
    AppCompatSpinner unitSpinner;


    /**
     * Both methods clear and refill this list in place and never replace it, so anything holding
     * this same list object sees the new rows.
     */
    List<KeyValue> resultRows = new ArrayList<KeyValue>();
    ResultAdapter resultAdapter;
    MoneyFormatter converter = new MoneyFormatter();

    /**
     * Compared with equals() in loadUnits, so it must be non-null and must match a branch name
     * exactly, case included ("Temp", not "Temperature").
     */
    String unitCategory;


    @Override
    public void r0(Bundle bundle) {
        super.r0(bundle);
    }


    /**
     * Recomputes rows 0 to 8 from the input field. The row order matches the "Work" labels in
     * loadUnits: J, kJ, cal, kcal, kW-h, kgf-m, in-lbf, ft-lbf, BTU. resultRows must hold at least
     * 9 rows, or get(8) throws. Shorter lists such as Temp (4 rows) or Fuel (6 rows) will not do.
     * Spinner position i names the source unit, so case i writes the input unchanged into row i.
     */
    public void convert2() {
        float input;

        // Empty text leaves every row at its previous value, and no refresh is sent.
        if (inputField.getText().toString().length() > 0) {
            // a lone "." or "," is not a number yet
            if ((inputField.getText().toString().length() == 1) && ((inputField.getText().toString().equals(".") || (inputField.getText().toString().contains(","))))) {
            } else {
                // Any other text reaches here and must parse as a float, or Float.valueOf throws
                // NumberFormatException. The input is single precision, so "0.1" is already
                // inexact before any factor is applied.
                input = Float.valueOf(inputField.getText().toString());

                // Positions outside 0 to 8 match no case, so the rows and the adapter are left
                // untouched.
                switch (unitSpinner.getSelectedItemPosition()) {
                    // Each factor in case i equals case 0's factor for that row divided by case
                    // 0's factor for row i. For example, case 1 row 2 is 0.2390057361377 / 0.001 =
                    // 239.0057361377. Edit one factor and the matching ones in the other cases
                    // drift apart unless changed too.
                    case 0:
                        resultRows.get(0).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 0.001, 6, 0));
                        // For example, 4184 J gives 4184 * 0.2390057361377 = 1000 cal in row 2 and
                        // 1 kcal in row 3.
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 0.2390057361377, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 0.0002390057361377, 6, 0));
                        // For example, 3.6e6 J gives 3.6e6 * 2.777777777778e-7 = 1 kW-h.
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 2.777777777778e-7, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 0.1019716213009, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 8.8507457916, 6, 0));
                        // The last two rows pass 4 instead of 6 to formatDouble. The exception is
                        // the identity row, which keeps 6 (see case 7 row 7 and case 8 row 8).
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 0.7375621493, 4, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.0009484516527, 4, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        // A float times an int stays float arithmetic (about 7 significant
                        // digits). A factor written as a double literal promotes the product to
                        // double.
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
                        // 1 cal = 4.184 J. This is the base of the calorie factors in every other
                        // case.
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
                        // 3.6e6f is a float literal, so this product is computed in float, unlike
                        // the double factors beside it. For example, an input of 2 gives 7.2e6 J.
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
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 0.1129848290241, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 0.0001129848290241, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 0.0270040222333, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 0.0000270040222333, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 3.138467472893e-8, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 0.011521246198, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input, 6, 0));
                        // 1/12 here matches the factor of 12 in case 7 row 6, since 1 ft-lbf = 12
                        // in-lbf.
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 0.08333333333333, 4, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.000107160647818, 4, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 7:
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 1.35581794829, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 0.00135581794829, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 0.3240482667996, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 0.0003240482667996, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 3.766160967471e-7, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 0.138254954376, 6, 0));
                        // The int factor keeps this product in float arithmetic.
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 12, 6, 0));
                        // The identity row uses 6 here, where the other cases use 4 for row 7.
                        resultRows.get(7).setKey("" + converter.formatDouble(input, 6, 0));
                        resultRows.get(8).setKey("" + converter.formatDouble(input * 0.001285927773816, 4, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case 8:
                        resultRows.get(0).setKey("" + converter.formatDouble(input * 1054.349999974, 6, 0));
                        resultRows.get(1).setKey("" + converter.formatDouble(input * 1.054349999974, 6, 0));
                        resultRows.get(2).setKey("" + converter.formatDouble(input * 251.9956978906, 6, 0));
                        resultRows.get(3).setKey("" + converter.formatDouble(input * 0.2519956978906, 6, 0));
                        resultRows.get(4).setKey("" + converter.formatDouble(input * 0.0002928749999929, 6, 0));
                        resultRows.get(5).setKey("" + converter.formatDouble(input * 107.513778916, 6, 0));
                        resultRows.get(6).setKey("" + converter.formatDouble(input * 9331.783825147, 6, 0));
                        resultRows.get(7).setKey("" + converter.formatDouble(input * 777.6486520956, 4, 0));
                        // The identity row uses 6 here, where the other cases use 4 for row 8.
                        resultRows.get(8).setKey("" + converter.formatDouble(input, 6, 0));
                        resultAdapter.notifyDataSetChanged();
                        break;


                }
            }
        }

    }


    /**
     * Rebuilds resultRows for unitCategory: one row per label, in array order, with key "0". When
     * no branch matches, the old rows stay and the adapter is still notified. A null unitCategory
     * throws at the first equals().
     */
    public void loadUnits() {
        //===== Length Units ====
        if (unitCategory.equals("Length")) {
            KeyValue keyValue;
            // Each branch clears first, so switching category never mixes old and new rows.
            resultRows.clear();
            String[] units = {" mm (MilliMetre)", " cm (CentiMetre)", " in (Inch)", " ft (Foot)", " m (Metre)", " km (KiloMetre)", " mile (Mile)", " yd (Yard)"};
            // The loop bound is written out by hand and must equal units.length. A larger bound
            // throws ArrayIndexOutOfBoundsException, and a smaller one silently drops the last
            // labels.
            for (int i = 0; i < 8; i++) {
                keyValue = new KeyValue();
                // "0" is the text each row shows until a conversion overwrites the key.
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
            //=========== Area ==============
        } else if (unitCategory.equals("Area")) {
            KeyValue keyValue;
            resultRows.clear();
            // These labels embed <sup>/<small> tags for the exponent, so the value string holds
            // HTML markup, not plain text.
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
            // Unlike most other lists, these labels have no leading space.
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
            // 11 labels, and the loop below must stay at 11 to match.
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
            // This order is the row order convert2 writes: row 0 J through row 8 BTU. Reordering
            // or resizing this list changes which number lands beside which label.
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
            // Only the first label starts with a space. 11 labels, matching the loop bound of 11.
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
            // 12 labels, the longest list here. The loop bound of 12 must follow any change.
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
            String[] units = {" N (Newton)", " kN (KiloNewton)", " MN (MegaNewton)", " gf (gram-force)", " kgf (Kilogram-force)", " Tf-M (Ton-force[metric])", " J/cm (Joule/CentiMetre)", " J/m (Joule/Metre)", " lb-f (Pound force)"
            };
            for (int i = 0; i < 9; i++) {
                keyValue = new KeyValue();
                keyValue.setKey("0");
                keyValue.setValue("" + units[i]);
                resultRows.add(keyValue);
            }
        }

        // This runs after every call, including when no category matched, so the list view always
        // redraws from the current resultRows.
        resultAdapter.notifyDataSetChanged();

    }



}
