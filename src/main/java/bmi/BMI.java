/*
 * Collects age, height in centimetres and weight, checks them, computes body mass index and opens
 * Bmirange with the results. onCreate gives all three fields the same two input filters, so text
 * is screened as it is typed, and wires the calculate view's click handler. That handler validates
 * the raw strings, computes the index from full-precision floats, rounds it to two decimals, picks
 * a category and passes everything on as string extras. The weight, height, index and category
 * fields are written only by that handler.
 */
package bmi;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

public class BMI extends AppCompatActivity {

    PreferenceStore clickTracker;

    float weight, heightMeters, bmiValue;

    String category;
    /**
     * Rounds to at most two decimals and always uses '.' as the separator, so Float.parseFloat can
     * read its output back whatever the device locale.
     */
    DecimalFormat decimalFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
    private String blockedChars = "~^|', -";
    // Rejects blocked characters and a second decimal point.
    private InputFilter blockedCharsFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole inserted text is looked up as a substring of blockedChars, so a single
            // typed blocked character is dropped.
            if (source != null && blockedChars.contains("" + source)) {
                return "";
            }
            // A second point is refused when the text of the field being edited, outside the
            // replaced range, already holds one.
            if (source != null && ("" + dest.subSequence(0, dstart) + dest.subSequence(dend, dest.length())).contains(".") && ("" + source).equals(".")) {
                return "";
            }
            // Null keeps the inserted text as is, so DigitFilter, next in each field's filter
            // array, then checks it.
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below can find its views.
        setContentView(LayoutIds.activityBmi);

        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        toolbar.setTitle("BMI Calculator");
        // setSupportActionBar must come before getSupportActionBar so there is a bar to configure.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("BMI Calculator");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        clickTracker = new PreferenceStore();

        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));

        final EditText age = (EditText) findViewById(ViewIds.ageInput);
        final EditText height = (EditText) findViewById(ViewIds.heightInput);

        final EditText weight = (EditText) findViewById(ViewIds.weightInput);

        // Blocked characters are removed first, then the result must fit at most four digits with
        // up to two decimals.
        age.setFilters(new InputFilter[]{blockedCharsFilter, new DigitFilter(4, 2)});
        height.setFilters(new InputFilter[]{blockedCharsFilter, new DigitFilter(4, 2)});
        weight.setFilters(new InputFilter[]{blockedCharsFilter, new DigitFilter(4, 2)});

        TextView result = (TextView) findViewById(ViewIds.calculateButton);

        result.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String calc_age = age.getText().toString();
                String calc_weight = weight.getText().toString();
                String calc_height = height.getText().toString();

                // Age must be a whole number without a leading zero: "0", "07" and "30.5" are
                // refused, "30" passes.
                if (calc_age.isEmpty() || calc_age.startsWith("0") || calc_age.trim().length() == 0 || calc_age.contains(".") || calc_age.trim().contains(",")) {

                    CommonUtils.showToast(BMI.this, "Please enter your age");

                } else if (calc_height.isEmpty() || calc_height.startsWith("0") || calc_height.startsWith(".") || calc_height.contains(",") || calc_height.trim().length() == 0) {

                    // Height and weight may carry decimals but may not begin with '0' or '.',
                    // which keeps a zero height from reaching computeBmi; "175.5" passes, "0.5"
                    // and ".5" do not.
                    CommonUtils.showToast(BMI.this, "Please enter your height");

                } else if (calc_weight.isEmpty() || calc_weight.startsWith("0") || calc_weight.startsWith(".") || calc_weight.contains(",") || calc_weight.trim().length() == 0) {

                    CommonUtils.showToast(BMI.this, "Please enter your weight");

                } else {

                    // The qualified name writes the field, since the local EditText named weight
                    // shadows it.
                    BMI.this.weight = Float.parseFloat(calc_weight);

                    // Height is entered in centimetres.
                    heightMeters = Float.parseFloat(calc_height) / 100;

                    // The index comes from unrounded values: 70 kg and "175" cm give 1.75 m, and
                    // 70 / (1.75 × 1.75) is about 22.857.
                    bmiValue = computeBmi(BMI.this.weight, heightMeters);

                    BMI.this.weight = Float.parseFloat(decimalFormat.format(BMI.this.weight));
                    heightMeters = Float.parseFloat(decimalFormat.format(heightMeters));

                    // Rounding comes after the index is computed, so it does not feed into it;
                    // 22.857 becomes "22.86" and then 22.86f, which lands in Normal.
                    bmiValue = Float.parseFloat(decimalFormat.format(bmiValue));

                    // Checks run on the rounded float against double bounds. 24.9f and 29.9f lie
                    // just below 24.9 and 29.9, so 18.5 and 24.9 are Normal, 25 and 29.9 are
                    // Overweight and 30 is Obese.
                    if (bmiValue < 18.5) {
                        category = "Underweight";
                    } else if (bmiValue < 24.9) {
                        category = "Normal";
                    } else if (bmiValue < 29.9) {
                        category = "Overweight";
                    } else {
                        category = "Obese";
                    }

                    // Bmirange reads these keys: "aa" is the age, "a" the rounded BMI, "b" the
                    // category, and "c" and "d" the weight and height exactly as typed.
                    Intent intent = new Intent(BMI.this, Bmirange.class);
                    intent.putExtra("aa", calc_age);
                    intent.putExtra("c", ""+calc_weight);
                    intent.putExtra("d", ""+calc_height);
                    intent.putExtra("a", "" + bmiValue);
                    intent.putExtra("b", "" + category);

                    startActivity(intent);
                }
            }
        });

        LinearLayout adLayout = (LinearLayout) findViewById(ViewIds.adLayout);

        if (clickTracker.readInt(BMI.this, "Main_Daily_Click") == 1) {
            clickTracker.readBoolean(BMI.this, "add_remove").booleanValue();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in onCreate closes this screen; the event still goes on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        LinearLayout adLayout = (LinearLayout) findViewById(ViewIds.adLayout);
        if (clickTracker.readInt(BMI.this, "Main_Daily_Click") != 1) {
            clickTracker.readBoolean(BMI.this, "add_remove").booleanValue();
        }
    }

    /**
     * Weight in kilograms over the square of height in metres; float division does not throw, and
     * the click handler keeps height above zero.
     */
    public float computeBmi(float weight, float height) {
        return weight / (height * height);
    }

}
