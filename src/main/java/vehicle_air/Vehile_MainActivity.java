/*
 * Converts a tyre pressure typed in one unit into the other two by going through kPa. The typed
 * value is multiplied by the chosen unit's factor, then divided by each other unit's factor. The
 * toolbar takes its title from the "fess_title" preference and the theme colour, and its home
 * arrow closes the screen.
 */
package vehicle_air;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

/**
 * A tyre pressure in psi, bar or kPa (the spinner's order) shown in the other two units.
 */
public class Vehile_MainActivity extends AppCompatActivity {

    /** kPa in one psi, one bar and one kPa, in the spinner's order. */
    static final double[] KPA_PER_UNIT = {6.894757, 100, 1};

    Toolbar toolbar;
    AppBarLayout appBar;
    PreferenceStore prefs;

    EditText pressureInput;
    Spinner unitSpinner;
    TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityAirPressure);

        prefs = new PreferenceStore();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        appBar = (AppBarLayout) findViewById(ViewIds.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(prefs.readString(this, "fess_title") + "");
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBar.setBackgroundColor(CommonUtils.getThemeColor(this));

        pressureInput = (EditText) findViewById(ViewIds.pressureInput);
        unitSpinner = (Spinner) findViewById(ViewIds.unitSpinner);
        resultText = (TextView) findViewById(ViewIds.resultText);

        Button calculateButton = (Button) findViewById(ViewIds.calculateButton);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double pressure = CommonUtils.readNumber(pressureInput);
                if (Double.isNaN(pressure)) {
                    CommonUtils.showToast(Vehile_MainActivity.this, "Enter Tyre Pressure");
                } else {
                    // The spinner position indexes KPA_PER_UNIT directly, so the spinner must list
                    // exactly psi, bar and kPa in that order; a position past 2 would throw
                    // ArrayIndexOutOfBoundsException.
                    int unit = unitSpinner.getSelectedItemPosition();
                    // For example, 30 psi gives 30 × 6.894757 = 206.84 kPa. That is shown as 2.07
                    // bar (206.84 / 100) and 206.84 kPa (206.84 / 1).
                    double kpa = pressure * KPA_PER_UNIT[unit];
                    String result = "";
                    // Only the two units other than the source get a line, each labelled with the
                    // spinner's own text for that position.
                    for (int i = 0; i < KPA_PER_UNIT.length; i++) {
                        if (i != unit) {
                            // String.format without a Locale uses the default locale, so the
                            // decimal separator can be a comma on some devices.
                            result += String.format("%.2f", kpa / KPA_PER_UNIT[i]) + " " + unitSpinner.getItemAtPosition(i) + "\n";
                        }
                    }
                    // trim drops the newline left after the last line.
                    resultText.setText(result.trim());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate arrives as android.R.id.home; finishing closes this
        // screen and returns to the one below.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
