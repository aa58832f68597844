/*
 * Works out fuel economy and cost per kilometre from three typed numbers when calculate is
 * pressed. Each field is read with CommonUtils.readNumber, and a NaN result is treated as a field
 * with no number. The fields are checked in the order distance, fuel, price. The first one missing
 * is reported by toast, and the results are left as they were. Only when all three pass are both
 * result lines rewritten, each with two decimals.
 */
package mileage_calculator;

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
 * Distance, fuel used and fuel price give the mileage in km per litre and the cost per km.
 */
public class Fuelcost_Activity extends AppCompatActivity {

    Toolbar toolbar;
    AppBarLayout appBar;
    PreferenceStore prefs;

    /**
     * Read only on a click; no value is kept between clicks.
     */
    EditText distanceInput, fuelInput, priceInput;
    TextView mileageText, costText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityMileage);

        prefs = new PreferenceStore();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        appBar = (AppBarLayout) findViewById(ViewIds.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(prefs.readString(this, "fess_title") + "");
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBar.setBackgroundColor(CommonUtils.getThemeColor(this));

        distanceInput = (EditText) findViewById(ViewIds.distanceInput);
        fuelInput = (EditText) findViewById(ViewIds.fuelInput);
        priceInput = (EditText) findViewById(ViewIds.priceInput);
        mileageText = (TextView) findViewById(ViewIds.mileageText);
        costText = (TextView) findViewById(ViewIds.costText);

        Button calculateButton = (Button) findViewById(ViewIds.calculateButton);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double distance = CommonUtils.readNumber(distanceInput);
                double fuel = CommonUtils.readNumber(fuelInput);
                double price = CommonUtils.readNumber(priceInput);

                // Distance and fuel are divisors below, so zero counts as missing.
                if (Double.isNaN(distance) || distance == 0) {
                    CommonUtils.showToast(Fuelcost_Activity.this, "Enter Distance");
                } else if (Double.isNaN(fuel) || fuel == 0) {
                    CommonUtils.showToast(Fuelcost_Activity.this, "Enter Fuel Used");
                } else if (Double.isNaN(price)) {
                    // A price of zero passes the checks, giving a cost of 0.00 per km.
                    CommonUtils.showToast(Fuelcost_Activity.this, "Enter Fuel Price");
                } else {
                    // For example, 300 km on 20 litres gives a mileage of 300 / 20 = 15.00
                    // km/litre.
                    mileageText.setText("Mileage : " + String.format("%.2f", distance / fuel) + " km/litre");
                    // Same example at 100 per litre: 20 × 100 = 2000 spent over 300 km is 6.67 per
                    // km, shown with the rupee sign in front.
                    costText.setText("Cost per km : \u20B9 " + String.format("%.2f", fuel * price / distance));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Up closes the screen; every item, Up included, is also passed on to super.
        return super.onOptionsItemSelected(item);
    }
}
