/*
 * Two buttons share one calculate method, which differs only in whether the entered amount is
 * treated as net or gross. Both read the same two fields, show a toast for the first missing one,
 * and otherwise fill four text views to two decimals with a rupee sign. The toolbar title is read
 * from fess_title, and Up closes the screen.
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
 * Adds GST to a net amount or takes it out of a gross amount, and splits the GST into its equal
 * CGST and SGST halves.
 */
public class GstCalulation extends AppCompatActivity {

    Toolbar toolbar;
    AppBarLayout appBar;
    PreferenceStore prefs;

    EditText amountInput, gstRateInput;
    TextView netText, gstText, halvesText, grossText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityGst);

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
        gstRateInput = (EditText) findViewById(ViewIds.gstRateInput);
        netText = (TextView) findViewById(ViewIds.netText);
        gstText = (TextView) findViewById(ViewIds.gstText);
        halvesText = (TextView) findViewById(ViewIds.halvesText);
        grossText = (TextView) findViewById(ViewIds.grossText);

        ((Button) findViewById(ViewIds.plusButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate(true);
            }
        });
        ((Button) findViewById(ViewIds.minusButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate(false);
            }
        });
    }

    /** Add: the amount is the net amount. Remove: the amount already includes the GST. */
    void calculate(boolean add) {
        double amount = CommonUtils.readNumber(amountInput);
        double rate = CommonUtils.readNumber(gstRateInput);

        // Only NaN is rejected; a zero rate is accepted and gives zero GST, with net equal to
        // gross.
        if (Double.isNaN(amount)) {
            CommonUtils.showToast(this, "Enter Amount");
        } else if (Double.isNaN(rate)) {
            CommonUtils.showToast(this, "Enter GST Rate in (%)");
        } else {
            double net, gst, gross;
            if (add) {
                // Example: 1000 at 18% gives GST 180 and gross 1180.
                net = amount;
                gst = amount * rate / 100;
                gross = net + gst;
            } else {
                gross = amount;
                // This is the inverse of the add branch: 1180 at 18% gives net 1180 × 100 / 118 =
                // 1000 and GST 180. Adding and then removing at the same rate comes back to the
                // starting amount.
                net = amount * 100 / (100 + rate);
                gst = gross - net;
            }
            netText.setText("Net Amount : \u20B9 " + String.format("%.2f", net));
            gstText.setText("GST : \u20B9 " + String.format("%.2f", gst));
            // CGST and SGST are each half the GST, 90 each for 180, and both are formatted from
            // the same unrounded value.
            halvesText.setText("CGST : \u20B9 " + String.format("%.2f", gst / 2) + "   SGST : \u20B9 " + String.format("%.2f", gst / 2));
            grossText.setText("Gross Amount : \u20B9 " + String.format("%.2f", gross));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen; other items fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
