package app.units;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills listResult with one input converted into every unit of a category, then asks resultAdapter
 * to redraw.
 */
public class UnitConverterFragment extends Fragment {
    /**
     * Holds the source text for both conversions; it is read again on each call rather than
     * cached.
     */
    AppCompatEditText et_input;

    /**
     * These are the rows the adapter shows. convertEnergy reads indices 0 to 11 and
     * convertPressure reads 0 to 5, so a shorter list makes get throw IndexOutOfBoundsException.
     */
    List<KeyValue> listResult = new ArrayList<>();
    /**
     * It is notified after each full rewrite of listResult, and both methods expect it to be set
     * before they run.
     */
    ResultAdapter resultAdapter;

    /**
     * Its selected position is read on each call as the unit of the typed value.
     */
    AppCompatSpinner sp_unit;

    /**
     * It is shared by every row; each value goes through formatDouble(value, 6, 0).
     */
    MoneyFormatter stringValue = new MoneyFormatter();

    /**
     * Rewrites the twelve energy rows from the text in et_input, taking the spinner selection as
     * the unit of that text. A position outside 0 to 11 matches no case, so no row changes and no
     * refresh is sent.
     */
    public void convertEnergy() {

        // Empty text skips the whole conversion. The rows keep whatever the last accepted input
        // produced, and the adapter is not notified.
        if (et_input.getText().toString().length()>0){
            // a lone separator is not a number yet
            if (et_input.getText().toString().length()==1){
                // Float.valueOf accepts "5." and ".5" but throws NumberFormatException on a lone
                // "." or ",". For a one-character string, contains(",") is the same test as
                // equals(","). Returning here leaves the previous results on screen.
                if (et_input.getText().toString().equals(".") || et_input.getText().toString().contains(",")){
                    return;
                }
            }
            // The text is parsed as a float, so only about seven significant digits survive before
            // the double multiplication: "123456789" becomes 123456792. Text too large for a
            // float, such as "1e39", parses to Infinity, and every product is then infinite.
            float input = Float.valueOf(et_input.getText().toString());

            // The spinner position names the unit that was typed, and each listResult index names
            // a result unit, in the same order. Every case writes the raw input to the index equal
            // to its own position (case 0 to index 0, up to case 11 to index 11). Reordering
            // either the spinner entries or the list shifts every row.
            switch (sp_unit.getSelectedItemPosition()){
                case 0:
                    // Every row formats with the same arguments, 6 and 0. The "" prefix makes the
                    // result a String whatever type formatDouble returns.
                    listResult.get(0).setKey(""+stringValue.formatDouble(input,6,0));
                    // Indices 0 to 3 step by factors of 1000. Entering 5 at position 0 gives 0.005
                    // at index 1, 0.000005 at index 2 and 0.000000005 at index 3. Case 1 runs the
                    // same ladder the other way, with 1000 for index 0.
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 0.001,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input * 0.000001,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input / 1000000000.0,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input * 0.0013596216173,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input * 0.0013404825737,6,0));
                    listResult.get(6).setKey(""+stringValue.formatDouble(input * 0.0013404053118,6,0));
                    listResult.get(7).setKey(""+stringValue.formatDouble(input * 0.0013410220924,6,0));
                    listResult.get(8).setKey(""+stringValue.formatDouble(input * 0.85984522786,6,0));
                    listResult.get(9).setKey(""+stringValue.formatDouble(input * 859.84522786,6,0));
                    // Rows come in reciprocal pairs. Position 0 to index 10 multiplies by 3600,
                    // and position 10 to index 0 multiplies by 0.00027777777778, which is 1/3600.
                    // Entering 2 at position 0 shows 7200 at index 10.
                    listResult.get(10).setKey(""+stringValue.formatDouble(input * 3600.0,6,0));
                    listResult.get(11).setKey(""+stringValue.formatDouble(input * 3.4121416351,6,0));
                    // The adapter is told once, after all twelve rows hold the new values. A case
                    // that leaves this call out would update the data without the list being
                    // refreshed.
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 1000.0,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input * 0.001,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input * 0.000001,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input * 1.359622,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input * 1.340482574,6,0));
                    listResult.get(6).setKey(""+stringValue.formatDouble(input * 1.340405312,6,0));
                    listResult.get(7).setKey(""+stringValue.formatDouble(input * 1.341022,6,0));
                    listResult.get(8).setKey(""+stringValue.formatDouble(input * 859.84522786,6,0));
                    listResult.get(9).setKey(""+stringValue.formatDouble(input * 859845.22786,6,0));
                    listResult.get(10).setKey(""+stringValue.formatDouble(input * 3600000.0,6,0));
                    listResult.get(11).setKey(""+stringValue.formatDouble(input * 3412.141633128,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 1000000.0,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 1000.0,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input * 0.001,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input * 1359.621617304,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input * 1340.482573727,6,0));
                    listResult.get(6).setKey(""+stringValue.formatDouble(input * 1340.405312,6,0));
                    listResult.get(7).setKey(""+stringValue.formatDouble(input * 1341.02209,6,0));
                    listResult.get(8).setKey(""+stringValue.formatDouble(input * 859845.22786,6,0));
                    listResult.get(9).setKey(""+stringValue.formatDouble(input * 859845227.86,6,0));
                    listResult.get(10).setKey(""+stringValue.formatDouble(input * 3600000000.0,6,0));
                    listResult.get(11).setKey(""+stringValue.formatDouble(input * 3412141.6331279,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 1000000000.0,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 1000000.0,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input * 1000.0,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input * 1359621.6173039,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input * 1340482.573727,6,0));
                    listResult.get(6).setKey(""+stringValue.formatDouble(input * 1340405.3117582,6,0));
                    listResult.get(7).setKey(""+stringValue.formatDouble(input * 1341022.0924,6,0));
                    listResult.get(8).setKey(""+stringValue.formatDouble(input * 859845227.86,6,0));
                    listResult.get(9).setKey(""+stringValue.formatDouble(input * 8.598452E11F,6,0));
                    listResult.get(10).setKey(""+stringValue.formatDouble(input * 3600000000000.0,6,0));
                    listResult.get(11).setKey(""+stringValue.formatDouble(input * 3412141635.1,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 4: //Horse Power
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 735.49875,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 0.73549875,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input * 0.00073549875,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input * 0.00000073549875,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input * 0.98592325737,6,0));
                    listResult.get(6).setKey(""+stringValue.formatDouble(input * 0.98586643129,6,0));
                    listResult.get(7).setKey(""+stringValue.formatDouble(input * 0.98632007271,6,0));
                    listResult.get(8).setKey(""+stringValue.formatDouble(input * 632.41509028,6,0));
                    listResult.get(9).setKey(""+stringValue.formatDouble(input * 632415.09028,6,0));
                    listResult.get(10).setKey(""+stringValue.formatDouble(input * 2647795.5,6,0));
                    listResult.get(11).setKey(""+stringValue.formatDouble(input * 2509.6259075,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 746.0,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 0.746,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input * 0.000746,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input * 0.000000746,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input * 1.014278,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input,6,0));
                    listResult.get(6).setKey(""+stringValue.formatDouble(input * 0.999942,6,0));
                    listResult.get(7).setKey(""+stringValue.formatDouble(input * 1.000402,6,0));
                    listResult.get(8).setKey(""+stringValue.formatDouble(input * 641.44453998,6,0));
                    listResult.get(9).setKey(""+stringValue.formatDouble(input * 641444.53998,6,0));
                    listResult.get(10).setKey(""+stringValue.formatDouble(input * 2685600.0,6,0));
                    listResult.get(11).setKey(""+stringValue.formatDouble(input * 2545.4576598,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 6:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 746.043,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 0.746043,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input * 0.000746043,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input * 0.000000746043,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input * 1.014336,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input * 1.000058,6,0));
                    listResult.get(6).setKey(""+stringValue.formatDouble(input,6,0));
                    listResult.get(7).setKey(""+stringValue.formatDouble(input * 1.00046,6,0));
                    listResult.get(8).setKey(""+stringValue.formatDouble(input * 641.48151333,6,0));
                    listResult.get(9).setKey(""+stringValue.formatDouble(input * 641481.51333,6,0));
                    listResult.get(10).setKey(""+stringValue.formatDouble(input * 2685754.8,6,0));
                    listResult.get(11).setKey(""+stringValue.formatDouble(input * 2545.6043819,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 7:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 745.699872,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 0.74569987,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input * 0.00074569987,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input * 0.00000074569987,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input * 1.0138696633,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input * 0.99959768097,6,0));
                    listResult.get(6).setKey(""+stringValue.formatDouble(input * 0.99954006673,6,0));
                    listResult.get(7).setKey(""+stringValue.formatDouble(input ,6,0));
                    listResult.get(8).setKey(""+stringValue.formatDouble(input * 641.18647463,6,0));
                    listResult.get(9).setKey(""+stringValue.formatDouble(input * 641186.47463,6,0));
                    listResult.get(10).setKey(""+stringValue.formatDouble(input * 2684519.532,6,0));
                    listResult.get(11).setKey(""+stringValue.formatDouble(input * 2544.4335737,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 8:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 1.163,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 0.001163,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input * 0.000001163,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input / 860420650.095602,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input*0.0015812399409,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input*0.0015589812332,6,0));
                    listResult.get(6).setKey(""+stringValue.formatDouble(input*0.0015588913776,6,0));
                    listResult.get(7).setKey(""+stringValue.formatDouble(input*0.0015596086935,6,0));
                    listResult.get(8).setKey(""+stringValue.formatDouble(input,6,0));
                    // Positions 8 and 9 are a factor of 1000 apart. This row multiplies by 1000,
                    // and case 9's row for index 8 multiplies by 0.001.
                    listResult.get(9).setKey(""+stringValue.formatDouble(input * 1000.0,6,0));
                    listResult.get(10).setKey(""+stringValue.formatDouble(input * 4186.8,6,0));
                    listResult.get(11).setKey(""+stringValue.formatDouble(input * 3.9683207217,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 9:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 0.001163,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 0.000001163,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input / 860420650.095602,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input / 860420650095.602,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input*0.0000015812399409,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input*0.0000015589812332,6,0));
                    listResult.get(6).setKey(""+stringValue.formatDouble(input*0.0000015588913776,6,0));
                    listResult.get(7).setKey(""+stringValue.formatDouble(input*0.0000015596086935,6,0));
                    listResult.get(8).setKey(""+stringValue.formatDouble(input*0.001,6,0));
                    listResult.get(9).setKey(""+stringValue.formatDouble(input,6,0));
                    listResult.get(10).setKey(""+stringValue.formatDouble(input * 4.1868,6,0));
                    listResult.get(11).setKey(""+stringValue.formatDouble(input * 0.0039683207217,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 10:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 0.00027777777778,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input / 3600000F,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input / 3600000000.0,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input / 3600000000000.0,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input / 2647795.68,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input * 0.00000037235627048,6,0));
                    listResult.get(6).setKey(""+stringValue.formatDouble(input / 2685754.8,6,0));
                    listResult.get(7).setKey(""+stringValue.formatDouble(input / 2684519.537696,6,0));
                    listResult.get(8).setKey(""+stringValue.formatDouble(input * 0.00023884589663,6,0));
                    listResult.get(9).setKey(""+stringValue.formatDouble(input * 0.23884589663,6,0));
                    // This is the identity row for position 10, matching case 0's factor of 3600
                    // for index 10 and case 11's factor of 1055.055852 for index 10.
                    listResult.get(10).setKey(""+stringValue.formatDouble(input,6,0));
                    listResult.get(11).setKey(""+stringValue.formatDouble(input * 0.00094781712088,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 11:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 0.29307107,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 0.00029307107,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input  / 3412141.285852,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input  / 3412141285.8518,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input * 0.00039846576218,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input * 0.0003928566622,6,0));
                    listResult.get(6).setKey(""+stringValue.formatDouble(input * 0.00039283401895,6,0));
                    listResult.get(7).setKey(""+stringValue.formatDouble(input * 0.00039301477953,6,0));
                    listResult.get(8).setKey(""+stringValue.formatDouble(input * 0.25199576096,6,0));
                    listResult.get(9).setKey(""+stringValue.formatDouble(input * 251.99576096,6,0));
                    listResult.get(10).setKey(""+stringValue.formatDouble(input * 1055.055852,6,0));
                    // This is the identity row for the last position. Index 11 is the highest
                    // index either method reads.
                    listResult.get(11).setKey(""+stringValue.formatDouble(input,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Same flow as convertEnergy, over six rows with indices 0 to 5. The spinner again names the
     * unit of the typed value, and positions beyond 5 change nothing.
     */
    public void convertPressure() {

        if (et_input.getText().toString().length()>0){
            // a lone separator is not a number yet
            if (et_input.getText().toString().length()==1){
                // This is the same one-character screen as in convertEnergy.
                if (et_input.getText().toString().equals(".") || et_input.getText().toString().contains(",")){
                    return;
                }
            }

            // The same float parse as in convertEnergy applies: about seven significant digits
            // survive, and oversized text becomes Infinity.
            float input = Float.valueOf(et_input.getText().toString());
            // The diagonal is again the identity (case 1 writes index 1 with "* 1"), so the
            // spinner and list orders must match. Position 0 and index 1 are reciprocal: one
            // direction multiplies by 101325.01 and the other by 0.0000098692316931, about
            // 1/101325.
            switch (sp_unit.getSelectedItemPosition()){
                case 0:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 101325.01,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input * 1013.2501,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input * 101.32501,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input * 0.10132501,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input * 1.0132501,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 0.0000098692316931,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 1,6,0));
                    // From position 1, indices 2 to 5 divide by 100, 1000, 1000000 and 100000.
                    // Entering 500 here gives 5, 0.5, 0.0005 and 0.005.
                    listResult.get(2).setKey(""+stringValue.formatDouble(input * 0.01,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input * 0.001,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input * 0.000001,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input * 0.00001,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 0.00098692316931,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 100,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input * 1,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input * 0.1,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input * 0.0001,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input * 0.001,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 0.0098692316931,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 1000,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input * 10,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input * 1,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input * 0.001,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input * 0.01,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 9.8692316931,6,0));
                    // Entering 1 at position 4 shows 1000000 at index 1, 10000 at index 2, 1000 at
                    // index 3 and 10 at index 5. Case 5's row for index 4 uses 0.1, the inverse of
                    // that last factor.
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 1000000,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input * 10000,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input * 1000,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input * 1,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input * 10,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    listResult.get(0).setKey(""+stringValue.formatDouble(input * 0.98692316931,6,0));
                    listResult.get(1).setKey(""+stringValue.formatDouble(input * 100000,6,0));
                    listResult.get(2).setKey(""+stringValue.formatDouble(input * 1000,6,0));
                    listResult.get(3).setKey(""+stringValue.formatDouble(input * 100,6,0));
                    listResult.get(4).setKey(""+stringValue.formatDouble(input * 0.1,6,0));
                    listResult.get(5).setKey(""+stringValue.formatDouble(input * 1,6,0));
                    resultAdapter.notifyDataSetChanged();
                    break;

            }

        }

    }
}
