/*
 * Computes two percentages from the X and Y fields when calculate is pressed. Both fields go
 * through CommonUtils.readNumber, where NaN means no number was given. X is checked before Y, and
 * the first failure is shown by toast, leaving earlier results in place. The result lines echo the
 * text exactly as typed, while the sums use the parsed values and are printed with two decimals.
 */
package percentage_pack;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

/**
 * From X and Y: X% of Y, and X as a percentage of Y.
 */
public class Percentage_Activity extends AppCompatActivity {

    Toolbar toolbar;
    AppBarLayout appBar;
    PreferenceStore prefs;

    EditText valueInput, totalInput;
    TextView percentOfText, asPercentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPercentage);

        prefs = new PreferenceStore();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        appBar = (AppBarLayout) findViewById(ViewIds.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(prefs.readString(this, "fess_title") + "");
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBar.setBackgroundColor(CommonUtils.getThemeColor(this));

        valueInput = (EditText) findViewById(ViewIds.valueInput);
        totalInput = (EditText) findViewById(ViewIds.totalInput);
        percentOfText = (TextView) findViewById(ViewIds.percentOfText);
        asPercentText = (TextView) findViewById(ViewIds.asPercentText);

        Button calculateButton = (Button) findViewById(ViewIds.calculateButton);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // X may be zero or negative; only a missing value stops the sums.
                double x = CommonUtils.readNumber(valueInput);
                double y = CommonUtils.readNumber(totalInput);

                // Y divides in the second result, so zero counts as missing.
                if (Double.isNaN(x)) {
                    CommonUtils.showToast(Percentage_Activity.this, "Enter X");
                } else if (Double.isNaN(y) || y == 0) {
                    CommonUtils.showToast(Percentage_Activity.this, "Enter Y");
                } else {
                    // Raw text, not the parsed double, so a typed 020 appears as 020 in the
                    // result.
                    String xText = valueInput.getText().toString();
                    String yText = totalInput.getText().toString();
                    // For example, with X 20 and Y 50, 20 × 50 / 100 gives "20% of 50 = 10.00".
                    percentOfText.setText(xText + "% of " + yText + " = " + String.format("%.2f", x * y / 100));
                    // With the same inputs, 20 / 50 × 100 gives "20 is 40.00% of 50".
                    asPercentText.setText(xText + " is " + String.format("%.2f", x / y * 100) + "% of " + yText);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
