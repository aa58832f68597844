/*
 * On Calculate, reads three numbers and shows a toast for the first one that is missing. Otherwise
 * it writes the monthly instalment, total interest and total payment to three text views, each to
 * two decimals with a rupee sign. The toolbar title comes from fess_title.
 */
package calculator;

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
 * Loan amount, yearly rate and months give the monthly instalment, the total interest and the
 * total payment.
 */
public class EMICalulcation extends AppCompatActivity {

    Toolbar toolbar;
    AppBarLayout appBar;
    PreferenceStore prefs;

    EditText amountInput, rateInput, monthsInput;
    TextView emiText, interestText, totalText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityEmi);

        prefs = new PreferenceStore();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        appBar = (AppBarLayout) findViewById(ViewIds.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(prefs.readString(this, "fess_title") + "");
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBar.setBackgroundColor(CommonUtils.getThemeColor(this));

        amountInput = (EditText) findViewById(ViewIds.amountInput);
        rateInput = (EditText) findViewById(ViewIds.rateInput);
        monthsInput = (EditText) findViewById(ViewIds.monthsInput);
        emiText = (TextView) findViewById(ViewIds.emiText);
        interestText = (TextView) findViewById(ViewIds.interestText);
        totalText = (TextView) findViewById(ViewIds.totalText);

        Button calculateButton = (Button) findViewById(ViewIds.calculateButton);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks below treat a NaN result as a missing field; the amount may be zero
                // or negative and is used as it stands.
                double amount = CommonUtils.readNumber(amountInput);
                double rate = CommonUtils.readNumber(rateInput);
                double months = CommonUtils.readNumber(monthsInput);

                // Rate and months are divisors below, so zero counts as missing.
                if (Double.isNaN(amount)) {
                    CommonUtils.showToast(EMICalulcation.this, "Enter Loan Amount");
                } else if (Double.isNaN(rate) || rate == 0) {
                    CommonUtils.showToast(EMICalulcation.this, "Enter Annual Interest Rate in (%)");
                } else if (Double.isNaN(months) || months == 0) {
                    CommonUtils.showToast(EMICalulcation.this, "Enter Number Of Months");
                } else {
                    // Monthly rate r: EMI = P * r * (1 + r)^n / ((1 + r)^n - 1).
                    double r = rate / 12 / 100;
                    // Example: 100000 at 12% over 12 months gives r = 0.01 and growth = 1.01^12 ≈
                    // 1.126825, so EMI ≈ 100000 × 0.01 × 1.126825 / 0.126825 ≈ 8884.88.
                    double growth = Math.pow(1 + r, months);
                    double emi = amount * r * growth / (growth - 1);
                    // Total payment is the unrounded EMI times the months, so the example gives
                    // about 106618.55, with interest of about 6618.55; a fractional months entry
                    // such as 12.5 is used as it is.
                    double total = emi * months;

                    // String.format uses the default locale, so the decimal separator follows the
                    // device setting.
                    emiText.setText("Monthly EMI : \u20B9 " + String.format("%.2f", emi));
                    interestText.setText("Total Interest : \u20B9 " + String.format("%.2f", total - amount));
                    totalText.setText("Total Payment : \u20B9 " + String.format("%.2f", total));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up only finishes the screen; super is still called and its answer returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
