/*
 * Computes an electricity bill for one of ten tariff categories from the consumed units and, for
 * all but two categories, a contracted load, then shows the itemised result in a full-screen
 * dialog that can be shared as a JPEG. Picking a spinner entry sets serviceTypeIndex and shows or
 * hides the load field. The calculate button parses and validates the inputs, rounds the units to
 * the nearest ten into billedUnits and dispatches on the index to one compute method. Each compute
 * method writes the shared charge fields and then calls showResultDialog, which reads them, so its
 * assignments must come before that call. The dialog's close button zeroes those fields again, and
 * a separate readings dialog can fill the units field from two meter readings.
 */
package tortezo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

/**
 * The activity is its own spinner listener; onCreate registers it, and onItemSelected is where
 * serviceTypeIndex and serviceTypeName get their values.
 */
public class EB_MainActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Static store shared by every instance; onCreate reads the toolbar title from it under the
     * "fess_title" key.
     */
    public static PreferenceStore appConfig = new PreferenceStore();
    private static final String logTag = EB_MainActivity.class.getSimpleName();
    AppCompatSpinner serviceTypeSpinner;
    Button resetButton, calculateButton;
    EditText consumedUnitsInput, contractedLoadInput;

    String serviceTypeName, consumedUnitsText, contractedLoadText;
    LinearLayout contractedLoadLayout, inputLayout;
    CardView summaryCard;
    LinearLayout resultLayout, menuLayout, actionLayout;
    RelativeLayout shareOverlay;
    /**
     * fixedCharge is an int, so every load-based fixed charge is truncated: a load of 0.33 at 140
     * per unit gives 46.2 and is stored as 46. baseRate is read only by the railway tariff, which
     * charges baseRate - 12 = 120.
     */
    int serviceTypeIndex, fixedCharge = 0, billedUnits = 0, consumedUnits = 0, baseRate = 132;
    /**
     * Result fields shared between the compute methods and showResultDialog; resetState zeroes
     * them when the result dialog's close button is pressed.
     */
    float energyCharge = 0,
            subtotal = 0,
            contractedLoad = 0,
            dutyCharge = 0,
            rebate = 0,
            grossCharge = 0;
    /**
     * consumedText is filled by showResultDialog with the rounded total as text, not with the
     * consumed units; statusText is only ever cleared, by resetState.
     */
    String consumedText = "", statusText = "";

    /**
     * chargeAmount is the duty as the dialog shows it, built by toBigDecimal; totalAmount is the
     * rounded bill; cardHeight is the summary card's height while no service type is chosen, set
     * in onCreate.
     */
    BigDecimal chargeAmount; int totalAmount; int cardHeight;
    ImageView placeholderImage;
    Dialog resultDialog;
    TextView consumptionLink, hintText;
    Toolbar toolbar;
    AppBarLayout appBar;
    ActivityResultLauncher<Intent> resultLauncher;
    PreferenceStore configHelper = new PreferenceStore();
    /**
     * Railway tariff (spinner position 3): a flat 4.6 per billed unit with 5% duty on it and a
     * fixed charge of baseRate - 12. contractedLoad is not read, matching the hidden load field
     * for this type.
     */
    private void computeRailwayCharge() {
        rebate = 0;
        // Special logic for railways/police/defence
        if (billedUnits <= 5 && billedUnits > 0) {
            grossCharge = 0;
            rebate = 0;
            energyCharge = 0;
            fixedCharge = baseRate - 12;
            dutyCharge = 0;
            chargeAmount = EB_MainActivity.toBigDecimal(0, 2);
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);
        } else {
            // Worked example: 100 billed units give grossCharge 460.0, duty 23.0, fixed 120,
            // subtotal 603.0 and totalAmount 603. Billed units of 0 also land here and give a bill
            // of just the fixed 120.
            grossCharge = (float) (billedUnits * 4.6);
            energyCharge = grossCharge;
            fixedCharge = baseRate - 12;
            dutyCharge = grossCharge * 5 / 100;
            chargeAmount = EB_MainActivity.toBigDecimal(dutyCharge, 2);
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);
        }

        showResultDialog();
    }

    /**
     * Maps the spinner position to its tariff method; the case numbers follow the order of
     * serviceList in onCreate, so reordering that list means renumbering these cases. Any other
     * index, 0 included, matches no case, computes nothing and opens no dialog.
     */
    private void calculateByServiceType(int typeIndex) {
        switch (typeIndex) {
            case 1: computeDomesticCharge();
                break;
            case 2: computeCommercialCharge();
                break;
            case 3: computeRailwayCharge();
                break;
            case 4: computeRecognizedEduCharge();
                break;
            case 5: computePrivateEduCharge();
                break;
            case 6: computeWorshipCharge();
                break;
            case 7: computeCottageCharge();
                break;
            case 8: computePowerloomCharge();
                break;
            case 9: computeMetroIndustryCharge();
                break;
            case 10: computeTemporarySupplyCharge();
                break;
        }
    }

    /**
     * Positions 1 (domestic) and 3 (railway) compute without contractedLoad, so their load row is
     * removed from the layout; every other type shows it.
     */
    private void updateLayoutVisibility() {
        if (serviceTypeIndex == 1 || serviceTypeIndex == 3) {
            contractedLoadLayout.setVisibility(View.GONE);
        } else {
            contractedLoadLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Zeroes every computed field so the next calculation starts from zeros; the entered text and
     * the chosen service type are left alone. It runs only from the result dialog's close button.
     */
    private void resetState() {
        billedUnits = 0;
        contractedLoad = 0;
        consumedUnits = 0;
        consumedText = "";
        statusText = "";
        subtotal = 0;
        totalAmount = 0;
        chargeAmount = BigDecimal.valueOf(0);
        grossCharge = 0;
        energyCharge = 0;
        dutyCharge = 0;
        rebate = 0;
        fixedCharge = 0;
    }

    /**
     * When the spinner actually moves back to the prompt entry, onItemSelected takes its
     * position-0 branch, which hides the input rows and restores the fixed card height; the two
     * text fields are emptied directly.
     */
    private void clearInputs() {
        serviceTypeSpinner.setSelection(0);
        consumedUnitsInput.setText("");
        contractedLoadInput.setText("");
    }

    /**
     * Commercial tariff (position 2): up to 100 billed units cost 5 each, above that every unit
     * costs 8.05, not only the units past 100. Duty is 5% of the gross plus 7, and the fixed
     * charge is 140 per unit of contracted load.
     */
    private void computeCommercialCharge() {
        if (billedUnits <= 100) {
            if (billedUnits <= 5 && billedUnits > 0) {
                grossCharge = 0;
                rebate = 0;
                energyCharge = 0;
                dutyCharge = 7.0f;
                fixedCharge = (int) (contractedLoad * 140);
                chargeAmount = EB_MainActivity.toBigDecimal(dutyCharge, 2);
                subtotal = energyCharge + fixedCharge + dutyCharge;
                totalAmount = Math.round(subtotal);
            } else {
                // The int product is widened to float. Example: 100 units with a load of 2 give
                // gross 500, duty 25 + 7 = 32, fixed 280 and a total of 812.
                grossCharge = billedUnits * 5;
                rebate = 0;
                energyCharge = grossCharge;
                fixedCharge = (int) (contractedLoad * 140);
                dutyCharge = grossCharge * 5 / 100 + 7;
                chargeAmount = EB_MainActivity.toBigDecimal(dutyCharge, 2);
                subtotal = energyCharge + fixedCharge + dutyCharge;
                totalAmount = Math.round(subtotal);
            }
        } else {
            // Example: 200 units give 200 × 8.05 = 1610 and duty 80.5 + 7 = 87.5; with a load of 2
            // the subtotal is 1977.5, which Math.round takes to 1978.
            grossCharge = (float) (billedUnits * 8.05);
            rebate = 0;
            energyCharge = grossCharge;
            fixedCharge = (int) (contractedLoad * 140);
            dutyCharge = grossCharge * 5 / 100 + 7;
            chargeAmount = EB_MainActivity.toBigDecimal(dutyCharge, 2);
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);
        }
        showResultDialog();
    }

    /**
     * Fills the result dialog from the shared fields, so it must run after a compute method has
     * assigned them; each of the ten compute methods calls it as its last step.
     */
    private void showResultDialog() {
        // Re-inflating on every call gives fresh views, so an overlay hidden during an earlier
        // share is replaced by a newly inflated one and the listeners attached below belong to
        // this result only.
        resultDialog.setContentView(LayoutIds.dialogResult);
        TextView serviceTypeText = (TextView) resultDialog.findViewById(ViewIds.serviceTypeText);
        TextView billedUnitsText = (TextView) resultDialog.findViewById(ViewIds.billedUnitsText);
        TextView grossChargeText = (TextView) resultDialog.findViewById(ViewIds.grossChargeText);
        TextView rebateText = (TextView) resultDialog.findViewById(ViewIds.rebateText);
        TextView energyChargeText = (TextView) resultDialog.findViewById(ViewIds.energyChargeText);
        TextView fixedChargeText = (TextView) resultDialog.findViewById(ViewIds.fixedChargeText);
        TextView chargeText = (TextView) resultDialog.findViewById(ViewIds.dutyChargeText);
        TextView totalAmountText = (TextView) resultDialog.findViewById(ViewIds.totalAmountText);
        // shareOverlay and resultLayout are kept in fields because the delayed share step and
        // shareResultImage read them after this method has returned.
        shareOverlay = (RelativeLayout) resultDialog.findViewById(ViewIds.shareOverlay);

        resultLayout = (LinearLayout) resultDialog.findViewById(ViewIds.resultLayout);
        actionLayout = (LinearLayout) resultDialog.findViewById(ViewIds.actionLayout);
        // render the result layout to an image file and share it
        shareOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The hide-and-share step is posted 50 ms later on the calling thread's looper
                // instead of running inside the click; the overlay is set to GONE just before
                // resultLayout is drawn into the bitmap.
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shareOverlay.setVisibility(View.GONE);
                        shareResultImage();
                    }
                }, 50);

            }
        });
        // consumedText is reused to hold the rounded total, not the consumed units.
        consumedText = String.valueOf(totalAmount);

        String billedUnitsStr = Integer.toString(billedUnits);
        String grossChargeStr = Float.toString(grossCharge);
        String rebateStr = Float.toString(rebate);
        String contractedChargeStr = Float.toString(energyCharge);
        String fixedChargeStr = Integer.toString(fixedCharge);
        // String.valueOf keeps the BigDecimal's scale, so a duty of 23 built with two places shows
        // as "23.00", while the zero-scale powerloom branches show "0".
        String dutyChargeStr = String.valueOf(chargeAmount);

        serviceTypeText.setText(serviceTypeName);
        billedUnitsText.setText(billedUnitsStr);
        grossChargeText.setText(grossChargeStr);
        rebateText.setText(rebateStr);
        energyChargeText.setText(contractedChargeStr);
        fixedChargeText.setText(fixedChargeStr);
        chargeText.setText(dutyChargeStr);

        // totalAmount is an int, so ".0" is appended by hand: a total of 603 appears as "603.0".
        totalAmountText.setText(consumedText + ".0");

        Button closeButton = (Button) resultDialog.findViewById(ViewIds.closeButton);
        // Neither an outside touch nor the framework's cancel path closes the dialog, so it ends
        // only through the close button or the key listener below.
        resultDialog.setCancelable(false);
        resultDialog.setCanceledOnTouchOutside(false);

        resultDialog.show();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Computed fields are zeroed before the dialog goes away; the units, load and
                // chosen type on screen stay as they were.
                resetState();
                resultDialog.dismiss();

            }
        });
        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        resultDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key dismisses without resetState, so the computed fields keep their
                // values until the next calculation overwrites them. Returning false leaves the
                // key event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    resultDialog.dismiss();
                }
                return false;
            }
        });
    }


    private void computeDomesticCharge() {
        // Domestic bills carry no duty; a duty left from another tariff's result must not reach
        // the total.
        dutyCharge = 0;
        // Domestic bands (position 1), with billedUnits arriving as a multiple of ten: up to 100
        // units the whole gross is rebated, so 100 units give gross 250, rebate 250 and a total of
        // 0 with no fixed charge.
        if (billedUnits <= 100) {
            grossCharge = (float) (billedUnits * 2.5);
            rebate = grossCharge; //100%
            energyCharge = grossCharge - rebate;
            fixedCharge = 0;
            chargeAmount = EB_MainActivity.toBigDecimal(0, 2);
            totalAmount = (int) (energyCharge + fixedCharge + dutyCharge);
        } else if (billedUnits > 101 && billedUnits <= 200) {
            grossCharge = (float) (billedUnits * 2.5);
            rebate = (float) (grossCharge - (billedUnits - 100) * 1.5);
            energyCharge = grossCharge - rebate;
            fixedCharge = 20;
            chargeAmount = EB_MainActivity.toBigDecimal(0, 2);
            totalAmount = (int) (energyCharge + fixedCharge + dutyCharge);
        } else if (billedUnits > 201 && billedUnits <= 500) {
            // Energy is 200 plus 3 per unit above 200: 300 units give gross 800, rebate 800 - 500
            // = 300, energy 500, fixed 30, total 530. The first three bands truncate the total
            // with an int cast, while the band above 500 rounds it.
            grossCharge = (float) (500 + (billedUnits - 200) * 3);
            rebate = grossCharge - (float) (200 + (billedUnits - 200) * 3);
            energyCharge = grossCharge - rebate;
            fixedCharge = 30;
            chargeAmount = EB_MainActivity.toBigDecimal(0, 2);
            totalAmount = (int) (energyCharge + fixedCharge + dutyCharge);
        } else if (billedUnits > 500) {
            // Energy is 1730 plus 6.6 per unit above 500, so the rebate stays close to 250: 600
            // units give gross 2640, energy 2390, fixed 50, total 2440.
            grossCharge = (float) (1980 + (billedUnits - 500) * 6.6);
            rebate = (float) (grossCharge - (1730 + (billedUnits - 500) * 6.6));
            energyCharge = grossCharge - rebate;
            fixedCharge = 50;

            chargeAmount = EB_MainActivity.toBigDecimal(0, 2);
            totalAmount = Math.round(energyCharge + fixedCharge + dutyCharge);
        }
        showResultDialog();
    }

    /**
     * Recognised educational tariff (position 4): 5.75 per unit, 120 per unit of contracted load
     * as fixed charge, and duty of 5% of gross plus 6. Billed units from 0 to 5 take the else
     * branch and pay only the fixed charge and the 6.
     */
    private void computeRecognizedEduCharge() {
        rebate = 0;
        // Example: 100 units with a load of 2 give gross 575, fixed 240, duty 28.75 + 6 = 34.75,
        // subtotal 849.75 and a total of 850.
        if (billedUnits < 0 || billedUnits > 5) {
            grossCharge = (float) (billedUnits * 5.75);
            energyCharge = grossCharge;
            fixedCharge = (int) (120 * contractedLoad);
            dutyCharge = grossCharge * 5 / 100 + 6;
            chargeAmount = EB_MainActivity.toBigDecimal(dutyCharge, 2);
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);

        } else {
            grossCharge = 0;
            energyCharge = 0;
            fixedCharge = (int) (120 * contractedLoad);
            dutyCharge = 6;
            chargeAmount = EB_MainActivity.toBigDecimal(6, 2);
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);
        }

        showResultDialog();
    }

    /**
     * Hides the soft keyboard for both input fields; the spinner's touch listener calls it.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(consumedUnitsInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(contractedLoadInput.getWindowToken(), 0);
    }


    /**
     * Metro industries tariff (position 9): 6.35 per unit, 70 per unit of load, duty 5% of gross
     * plus 3.5. Example: 100 units with a load of 2 give gross 635, fixed 140, duty 35.25 and
     * 810.25, rounded to 810. Billed units from 1 to 5 pay only the fixed charge and the 3.5.
     */
    private void computeMetroIndustryCharge() {
        if (billedUnits > 5 || billedUnits <= 0) {
            grossCharge = (float) (billedUnits * 6.35);
            energyCharge = grossCharge;
            rebate = 0;
            fixedCharge = (int) (70 * contractedLoad);
            dutyCharge = (float) (grossCharge * 5 / 100 + 3.5);
            chargeAmount = EB_MainActivity.toBigDecimal(dutyCharge, 2);
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);
        } else {
            grossCharge = 0;
            energyCharge = 0;
            fixedCharge = (int) (70 * contractedLoad);
            dutyCharge = (float) 3.5;
            chargeAmount = EB_MainActivity.toBigDecimal(3.5f, 2);
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);
        }
        showResultDialog();
    }


    /**
     * Powerloom tariff (position 8). The gross is 5.2 per unit up to 500 and 2600 plus 5.75 per
     * further unit; what changes by band is the rebate. Up to 750 units the rebate covers the
     * whole gross and the fixed charge, so the bill nets to zero; above 750 only part of the gross
     * is rebated and duty is charged.
     */
    private void computePowerloomCharge() {
        if (billedUnits <= 750) {
            if (billedUnits <= 5) {
                grossCharge = 0;
                energyCharge = 0;
                fixedCharge = (int) (70 * contractedLoad);
                rebate = fixedCharge;
                dutyCharge = 0;
                chargeAmount = EB_MainActivity.toBigDecimal(0, 2);
                // For 5 units or fewer, 0 included, the rebate equals the fixed charge, so
                // fixedCharge - rebate is 0 and so is the total.
                subtotal = energyCharge + (fixedCharge - rebate) + dutyCharge;
                totalAmount = Math.round(subtotal);
            } else if (billedUnits > 5 && billedUnits <= 500) {
                grossCharge = (float) (billedUnits * 5.2);
                energyCharge = grossCharge;
                fixedCharge = (int) (70 * contractedLoad);
                // The rebate is gross plus fixed, so the subtotal cancels to zero apart from float
                // rounding, which Math.round removes: 300 units with a load of 2 give gross 1560,
                // fixed 140, rebate 1700, total 0.
                rebate = grossCharge + fixedCharge;
                dutyCharge = 0;
                chargeAmount = EB_MainActivity.toBigDecimal(0, 0);
                subtotal = energyCharge + (fixedCharge - rebate) + dutyCharge;
                totalAmount = Math.round(subtotal);
            } else {
                fixedCharge = (int) (70 * contractedLoad);
                grossCharge = (float) ((billedUnits - 500) * 5.75 + 2600.0);
                // Same cancellation from 501 to 750 units: 600 units give gross 575 + 2600 = 3175
                // and a rebate of 3175 plus the fixed charge.
                rebate = (float) ((billedUnits - 500) * 5.75 + 2600.0) + fixedCharge;
                energyCharge = grossCharge;
                dutyCharge = 0;
                chargeAmount = EB_MainActivity.toBigDecimal(0, 0);
                subtotal = energyCharge + fixedCharge - rebate + dutyCharge;
                totalAmount = Math.round(subtotal);
            }
        } else if (billedUnits <= 1000) {
            // From 751 to 1000 the net energy grows by 2.3 per unit above 750: 800 units give
            // gross 4325, rebate 4210, energy 115 and duty 5.75 + 3.5 = 9.25; with a load of 2 the
            // total is 264.25, rounded to 264. At exactly 750 gross and rebate are both 4037.5, so
            // this band meets the zero-bill band.
            grossCharge = (float) ((billedUnits - 500) * 5.75 + 2600.0);
            rebate = (float) ((billedUnits - 750) * 3.45 + 4037.5);
            energyCharge = grossCharge - rebate;
            fixedCharge = (int) (70 * contractedLoad);
            // As in the worship tariff, duty here is 5% of the net energy charge, not of the
            // gross.
            dutyCharge = (float) (energyCharge * 5 / 100 + 3.5);
            chargeAmount = EB_MainActivity.toBigDecimal(dutyCharge, 2);
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);

        } else if (billedUnits <= 1500) {
            // From 1001 to 1500 the net energy is 575 plus 3.45 per unit above 1000: 1200 units
            // give gross 6625, rebate 5360 and energy 1265. Both neighbouring rebate formulas give
            // 4900 at 1000 units.
            grossCharge = (float) ((billedUnits - 500) * 5.75 + 2600.0);
            rebate = (float) ((billedUnits - 1000) * 2.3 + 4900.0);
            energyCharge = grossCharge - rebate;
            fixedCharge = (int) (70 * contractedLoad);
            dutyCharge = (float) (energyCharge * 5 / 100 + 3.5);
            chargeAmount = EB_MainActivity.toBigDecimal(dutyCharge, 2);
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);
        } else {
            // Above 1500 the net energy is 2300 plus 4.6 per unit above 1500; at 1500 both rebate
            // formulas give 6050 and the energy charge is 2300.
            grossCharge = (float) ((billedUnits - 500) * 5.75 + 2600.0);
            rebate = (float) ((billedUnits - 1500) * 1.15 + 6050.0);
            energyCharge = grossCharge - rebate;
            fixedCharge = (int) (70 * contractedLoad);
            dutyCharge = (float) (energyCharge * 5 / 100 + 3.5);
            chargeAmount = EB_MainActivity.toBigDecimal(dutyCharge, 2);
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);
        }

        showResultDialog();
    }

    /**
     * Private educational tariff (position 5): 7.5 per unit, 120 per unit of load, duty 5% of
     * gross plus 6, evaluated once for the displayed BigDecimal and once for the float sum.
     * Example: 100 units with a load of 2 give gross 750, duty 43.5, fixed 240 and 1033.5, which
     * Math.round takes to 1034. Billed units 1 to 5 pay only fixed plus 6.
     */
    private void computePrivateEduCharge() {
        rebate = 0;
        if (billedUnits > 5 || billedUnits <= 0) {
            grossCharge = (float) (billedUnits * 7.5);
            energyCharge = grossCharge;
            fixedCharge = (int) (120 * contractedLoad);
            chargeAmount = EB_MainActivity.toBigDecimal(grossCharge * 5 / 100 + 6, 2);
            dutyCharge = grossCharge * 5 / 100 + 6;
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);
        } else {
            grossCharge = 0;
            energyCharge = 0;
            fixedCharge = (int) (120 * contractedLoad);
            dutyCharge = 6;
            chargeAmount = EB_MainActivity.toBigDecimal(6, 2);
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);
        }
        showResultDialog();
    }

    /**
     * Going through Float.toString makes the BigDecimal start from the float's shortest decimal
     * form rather than its exact binary value: 40.1f becomes 40.1 and then 40.10, whereas building
     * from the float's double value would give 40.0999984.... setScale with HALF_UP then pads or
     * rounds, e.g. 3.5 with 2 places gives 3.50.
     */
    public static BigDecimal toBigDecimal(float value, int decimalPlaces) {
        return new BigDecimal(Float.toString(value)).setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Rounds to the nearest multiple of ten with ties going down: 14 gives 10, 15 gives 10, 16
     * gives 20, and 1 to 5 give 0. Negative inputs also land on multiples of ten because Java's
     * division truncates toward zero, e.g. -13 gives -10.
     */
    private int roundToNearestTen(int units) {
        int base = (units / 10) * 10;
        int nextBase = base + 10;
        // Only a strictly larger distance from the lower multiple moves the result up, which is
        // why 5 and 15 round down.
        if ((units - base) > (nextBase - units)) {
            return nextBase;
        } else {
            return base;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityEbMain);
        // FLAG_FULLSCREEN hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Toolbar newToolBar = (Toolbar) findViewById(ViewIds.mainToolbar);
        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        appBar=(AppBarLayout) findViewById(ViewIds.appBar);
         setSupportActionBar(toolbar);
        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(""+appConfig.readString(this,"fess_title"));
        getSupportActionBar().setTitle(""+appConfig.readString(this,"fess_title"));
        resultLauncher =registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                }
                });
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: a display 2400 pixels tall gives 2400 / 1.35, cast to 1777; onItemSelected
        // applies this height to the summary card while the prompt entry is selected.
        int height = (int) (displayMetrics.heightPixels / 1.35);
        cardHeight = height;
        // One translucent full-screen Dialog is created here and reused for every result;
        // showResultDialog re-inflates its content each time.
        resultDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Installs a VM policy built with no detections or penalties, replacing whatever VM policy
        // the process had.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        serviceTypeSpinner = (AppCompatSpinner) findViewById(ViewIds.serviceTypeSpinner);
        resetButton = (Button) findViewById(ViewIds.resetButton);
        calculateButton = (Button) findViewById(ViewIds.calculateButton);
        consumedUnitsInput = (EditText) findViewById(ViewIds.consumedUnitsInput);
        contractedLoadInput = (EditText) findViewById(ViewIds.contractedLoadInput);
        contractedLoadLayout = (LinearLayout) findViewById(ViewIds.contractedLoadLayout);
        serviceTypeSpinner.setOnItemSelectedListener(this);
        menuLayout = (LinearLayout) findViewById(ViewIds.actionLayout);
        hintText = (TextView) findViewById(ViewIds.hintText);
        placeholderImage = (ImageView) findViewById(ViewIds.placeholderImage);
        consumptionLink = (TextView) findViewById(ViewIds.consumptionLink);
        inputLayout = (LinearLayout) findViewById(ViewIds.inputLayout);
        summaryCard = (CardView) findViewById(ViewIds.summaryCard);
        // Position 0 is a prompt; positions 1 to 10 are the service types and must keep the order
        // used by calculateByServiceType and by the validation switch in the calculate listener.
        ArrayList<String> serviceList = new ArrayList<>();
        serviceList.add("SELECT SERVICE TYPE");
        serviceList.add("Domestic-IA");
        serviceList.add("Commercial-V");
        serviceList.add("Railway,police,Defence Colonies-IC");
        serviceList.add("Recg.Edu-Instn Declared by Govt II-B(1)");
        serviceList.add("Private Edu.Instutions and Hostels II-B(2)");
        serviceList.add("Actual Places of Public Worship-IIC");
        serviceList.add("Cottage and Tiny Industries III-A(1)");
        serviceList.add("Powerloom III-A(2)");
        serviceList.add("Industries Metro III-B");
        serviceList.add("Temporary Supply-VI");
        ArrayAdapter<String> serviceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, serviceList);
        serviceTypeSpinner.setAdapter(serviceAdapter);
        // Each tap builds a new readings dialog that turns a present and a previous meter reading
        // into the consumed-units value.
        consumptionLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog scannerDialog = new Dialog(EB_MainActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                scannerDialog.setContentView(LayoutIds.dialogReading);
                final EditText billingPara, readingInput;
                final Button okButton, cancelButton;
                readingInput = (EditText) scannerDialog.findViewById(ViewIds.presentReadingInput);
                billingPara = (EditText) scannerDialog.findViewById(ViewIds.previousReadingInput);
                okButton = (Button) scannerDialog.findViewById(ViewIds.okButton);
                cancelButton = (Button) scannerDialog.findViewById(ViewIds.cancelButton);
                scannerDialog.show();
                scannerDialog.setCanceledOnTouchOutside(false);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scannerDialog.dismiss();
                    }
                });
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // num receives the present reading and readingValue the previous one.
                        int readingValue = 0;
                        String reading = readingInput.getText().toString();
                        String billing = billingPara.getText().toString();
                        int num = 0;
                        // If the present reading fails to parse, the previous one is never parsed,
                        // so both stay 0; the empty checks below then catch blank fields, and
                        // other unparseable text reaches 0 >= 0 and shows the previous-reading
                        // message.
                        try {
                            num =
                                    Integer.parseInt(readingInput.getText().toString());
                            readingValue =
                                    Integer.parseInt(billingPara.getText().toString());
                        } catch (NumberFormatException nfe) {
                            System.out.println("Could not parse " + nfe);
                        }
                        if (readingInput.getText().toString().isEmpty()) {
                            CommonUtils.showToast(EB_MainActivity.this, "Enter present EB reading");
                        } else if (billingPara.getText().toString().isEmpty()) {
                            CommonUtils.showToast(EB_MainActivity.this, "Enter previous EB reading");
                        } else if (readingValue >= num) {
                            CommonUtils.showToast(EB_MainActivity.this, "Previous reading should be less than present reading");
                        } else {
                            // Example: present 1520 and previous 1400 put "120" into the units
                            // field and close the dialog; rounding to ten happens only when
                            // Calculate is pressed.
                            String value = String.valueOf(num - readingValue);
                            consumedUnitsInput.setText(value);
                            scannerDialog.dismiss();
                        }
                    }
                });
            }
        });
        //calculate the subtotal
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    consumedUnitsText = consumedUnitsInput.getText().toString();
                    contractedLoadText = contractedLoadInput.getText().toString();
                    // consumedUnits is parsed before contractedLoad on purpose. For types 1 and 3
                    // the load field is hidden and empty, so its parse throws, but consumedUnits
                    // has already been set by then. If either parse fails, the field stays 0.
                    consumedUnits = 0;
                    contractedLoad = 0;
                    consumedUnits = Integer.parseInt(consumedUnitsInput.getText().toString());
                    contractedLoad = Float.parseFloat(contractedLoadInput.getText().toString());
                } catch (Exception ne) {
                    System.out.println("numeric exception" + ne);
                }
                // validates the fields
                if (serviceTypeSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(getApplicationContext(), "Select the Service type", Toast.LENGTH_SHORT).show();
                } else {
                    switch (serviceTypeIndex) {
                        case 1:
                        case 3:
                            // Domestic and railway need only non-empty, non-zero units; text that
                            // fails to parse leaves consumedUnits at 0 and gets the zero-value
                            // message.
                            if (TextUtils.isEmpty(consumedUnitsText)) {
                                Toast.makeText(getApplicationContext(), "Enter the Consumed units", Toast.LENGTH_SHORT).show();
                            } else {
                                if (consumedUnits == 0) {
                                    Toast.makeText(getApplicationContext(), "Zero value  not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    // billedUnits, not consumedUnits, feeds the tariffs: entering
                                    // 124 bills 120 units, and 1 to 5 units bill 0.
                                    billedUnits = roundToNearestTen(consumedUnits);
                                    calculateByServiceType(serviceTypeIndex);
                                }
                            }
                            break;
                        // consumed units and contracted loads is validate
                        case 2:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            // The other eight types also need a non-zero contracted load; the
                            // checks run in order, so only the first failing one shows its toast.
                            if (TextUtils.isEmpty(consumedUnitsText)) {
                                Toast.makeText(getApplicationContext(), "Enter the Consumed units", Toast.LENGTH_SHORT).show();
                            } else {
                                if (consumedUnits == 0) {
                                    Toast.makeText(getApplicationContext(), "Zero value  not allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (TextUtils.isEmpty(contractedLoadText)) {
                                        Toast.makeText(getApplicationContext(), "Enter the Contracted Loads", Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (contractedLoad == 0) {
                                            Toast.makeText(getApplicationContext(), "Zero value  not allowed", Toast.LENGTH_SHORT).show();
                                        } else {
                                            billedUnits = roundToNearestTen(consumedUnits);
                                            calculateByServiceType(serviceTypeIndex);
                                        }
                                    }
                                }
                            }
                            break;

                        default:
                            billedUnits = roundToNearestTen(consumedUnits);
                            calculateByServiceType(serviceTypeIndex);
                    }
                }
            }
        });
        // Reset clears only the inputs and the spinner; computed fields are cleared by the result
        // dialog's close button.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInputs();
            }
        });
        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown
        // after the keyboard is hidden.
        serviceTypeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        // When the units field loses focus the keyboard is hidden through CommonUtils; the load
        // field gets the same listener below.
        consumedUnitsInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!v.hasFocus()) {
                    CommonUtils.hideKeyboard(EB_MainActivity.this);
                }
            }
        });
        contractedLoadInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!v.hasFocus()) {
                    CommonUtils.hideKeyboard(EB_MainActivity.this);
                }
            }
        });
        // Must come after the toolbar and app bar have been looked up, since it colours both.
        applyThemeColors();

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedText = parent.getItemAtPosition(position).toString();
        if (position > 0) {
            serviceTypeIndex = position;
            serviceTypeName = selectedText;
            System.out.println("====" + serviceTypeName);
            contractedLoadInput.setText("");
            consumedUnitsInput.setText("");
            updateLayoutVisibility();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) summaryCard.getLayoutParams();
            // -2 and -1 are LayoutParams.WRAP_CONTENT and MATCH_PARENT.
            lp.height = -2;
            lp.width = -1;
            summaryCard.setLayoutParams(lp);
            inputLayout.setVisibility(View.VISIBLE);

            hintText.setVisibility(View.GONE);
            placeholderImage.setVisibility(View.GONE);
        } else {
            hintText.setVisibility(View.VISIBLE);
            placeholderImage.setVisibility(View.VISIBLE);
            serviceTypeName = "";
            inputLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) summaryCard.getLayoutParams();
            lp.height = cardHeight;
            lp.width = -1;
            summaryCard.setLayoutParams(lp);
        }
    }

    /**
     * Draws resultLayout at its current size into an ARGB_8888 bitmap, writes it as a JPEG at
     * quality 90 to image.jpg in the app's external "temp" files directory, and offers it through
     * a chooser as a FileProvider content URI. Any exception while writing or sharing is only
     * printed, so the user sees no message.
     */
    private void shareResultImage() {
        System.out.println("=======screen share part");
        String packageName = getApplicationContext().getPackageName();
        Bitmap bitmap =
                Bitmap.createBitmap(resultLayout.getWidth(), resultLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        resultLayout.draw(canvas);
        File file = getExternalFilesDir("temp");
        if (!file.exists()) {
            file.mkdir();
        }
        // The same file name is reused, so each share deletes and replaces the previous image.
        File photoFile = new File(file.getPath(), "image.jpg");
        if (photoFile.exists()) {
            photoFile.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(photoFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
            if (photoFile.exists()) {
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared in the manifest with a path covering this directory;
                // otherwise getUriForFile throws and the catch below handles it.
                Uri photoURI = FileProvider.getUriForFile(
                        this, packageName + ".provider", photoFile);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "" + CommonUtils.getShareText(this));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "eb bill");
                // Grants the receiving app read access to the content URI for this share.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share Card Using"));
            }
        } catch (Exception exceptionMsg) {
            System.out.println("exceptions" + exceptionMsg.getMessage());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Temporary supply tariff (position 10): 12 per unit, 690 per unit of load, duty 5% of gross
     * plus 34.5. Example: 100 units with a load of 2 give gross 1200, fixed 1380, duty 94.5 and
     * 2674.5, rounded to 2675. Billed units 1 to 5 pay only fixed plus 34.5.
     */
    private void computeTemporarySupplyCharge() {
        rebate = 0;
        if (billedUnits > 5 || billedUnits <= 0) {
            grossCharge = billedUnits * 12;
            energyCharge = grossCharge;
            fixedCharge = (int) (690 * contractedLoad);
            dutyCharge = (float) (grossCharge * 5 / 100 + 34.50);
            chargeAmount = EB_MainActivity.toBigDecimal(dutyCharge, 2);
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);
        } else {
            grossCharge = 0;
            energyCharge = 0;
            fixedCharge = (int) (690 * contractedLoad);
            dutyCharge = 34.5f;
            chargeAmount = EB_MainActivity.toBigDecimal(34.5f, 2);
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);
        }
        showResultDialog();
    }

    /**
     * Cottage and tiny industries tariff (position 7): 4 per unit up to 500, then 2000 for the
     * first 500 plus 4.6 per further unit; fixed is 40 per unit of load and duty 5% of gross plus
     * 2. Example: 100 units with a load of 2 give 400 + 80 + 22 = 502.
     */
    private void computeCottageCharge() {
        if (billedUnits <= 500) {
            if (billedUnits > 5 || billedUnits <= 0) {
                grossCharge = billedUnits * 4;
                energyCharge = grossCharge;
                fixedCharge = (int) (40 * contractedLoad);
                rebate = 0;
                dutyCharge = (float) (grossCharge * 5 / 100 + 2);
                chargeAmount = EB_MainActivity.toBigDecimal(dutyCharge, 2);
                subtotal = energyCharge + fixedCharge + dutyCharge;
                totalAmount = Math.round(subtotal);
            } else {
                grossCharge = 0;
                energyCharge = 0;
                fixedCharge = (int) (40 * contractedLoad);
                dutyCharge = 2f;
                chargeAmount = EB_MainActivity.toBigDecimal(2, 2);
                subtotal = energyCharge + fixedCharge + dutyCharge;
                totalAmount = Math.round(subtotal);
            }
        } else {
            // Example: 600 units give gross 2000 + 460 = 2460 and duty 123 + 2 = 125; with a load
            // of 2 the total is 2665. At 500 units both formulas give 2000.
            grossCharge = (float) (2000 + (billedUnits - 500) * 4.6);
            energyCharge = grossCharge;
            fixedCharge = (int) (40 * contractedLoad);
            rebate = 0;
            dutyCharge = (float) (grossCharge * 5 / 100 + 2);
            chargeAmount = EB_MainActivity.toBigDecimal(dutyCharge, 2);
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);
        }
        showResultDialog();
    }

    // worship charge calculation
    private void computeWorshipCharge() {
        if (billedUnits > 120) {
            grossCharge = (float) (billedUnits * 5.75);
            // 348 equals the lower band's rebate at 120 units, 120 × (5.75 - 2.85), so the bands
            // meet there. Example: 200 units give gross 1150, energy 802 and duty 46.1; with a
            // load of 2 the total is 1088.1, rounded to 1088.
            rebate = 348;
            energyCharge = grossCharge - rebate;
            fixedCharge = (int) (120 * contractedLoad);
            dutyCharge = energyCharge * 5 / 100 + 6;
            chargeAmount = EB_MainActivity.toBigDecimal(dutyCharge, 2);
            subtotal = energyCharge + fixedCharge + dutyCharge;
            totalAmount = Math.round(subtotal);
        } else {
            if (billedUnits > 5 || billedUnits <= 0) {
                grossCharge = (float) (billedUnits * 5.75);
                // Example: 100 units give gross 575, rebate 290, energy 285 and duty 14.25 + 6 =
                // 20.25; with a load of 2 the total is 545.25, rounded to 545.
                rebate = (float) (grossCharge - billedUnits * 2.85);
                energyCharge = grossCharge - rebate;
                fixedCharge = (int) (120 * contractedLoad);
                dutyCharge = energyCharge * 5 / 100 + 6;
                chargeAmount = EB_MainActivity.toBigDecimal(dutyCharge, 2);
                subtotal = energyCharge + fixedCharge + dutyCharge;
                totalAmount = Math.round(subtotal);
            } else {
                grossCharge = 0;
                energyCharge = 0;
                fixedCharge = (int) (120 * contractedLoad);
                dutyCharge = 6;
                chargeAmount = EB_MainActivity.toBigDecimal(6, 2);
                subtotal = energyCharge + fixedCharge + dutyCharge;
                totalAmount = Math.round(subtotal);
            }
        }
        showResultDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    /**
     * Colours the toolbar and app bar with the colour CommonUtils returns for this context.
     */
    public void applyThemeColors() {
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBar.setBackgroundColor(CommonUtils.getThemeColor( this));
    }
}
