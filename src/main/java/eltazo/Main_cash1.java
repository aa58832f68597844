/*
 * Runs a cash-counting screen with thirteen count inputs, each registered with a custom on-screen
 * keyboard. Each count is multiplied by a fixed multiplier between 2000 and 1, and the screen
 * shows each product, their grand total, that total in words, and separate note and coin counts.
 * The counts and values are long fields shared by every text watcher, and each parsed edit
 * recomputes the totals from all of them through updateNoteTotals or updateCoinTotals. On
 * creation, the row of the local SQLite table eltazo whose id matches the stored cash_id
 * preference refills the inputs before any watcher is attached. The update button hands the field
 * texts to add_Activity and sets the static editPending flag, which makes onResume close this
 * screen on its return; the share menu item renders shareLayout to a JPEG and offers it through a
 * share chooser.
 */
package eltazo;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.Locale;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

/**
 * One activity holds all state for the count: the parsed counts, their priced values, the views
 * that show them and the open database handle.
 */
public class Main_cash1 extends AppCompatActivity
{
    PreferenceStore prefs;
    Toolbar toolbar;
    AppBarLayout appBar;

    /**
     * Each count field holds the last parsed entry of one input, and each value field holds that
     * count times the input's multiplier; zero stands for an empty input. Counts and values are
     * long and every multiplier is a long literal, so 2,000,000 in ttInput prices to 4,000,000,000
     * without int overflow.
     */
    long ttValue = 0, otValue = 0, fhValue = 0, thValue = 0, ohValue = 0, fValue = 0, tValue = 0, tenValue = 0, fiveValue = 0, spare1 = 0, spare2 = 0, spare3 = 0, cTValue = 0, cFValue = 0, cTwoValue = 0, cOneValue = 0, ttCount = 0, otCount = 0, fhCount = 0, thCount = 0, ohCount = 0, fCount = 0, tCount = 0, tenCount = 0, fiveCount = 0, spare4 = 0, spare5 = 0, spare6 = 0, spare7 = 0, cTCount = 0, cFCount = 0, cTwoCount = 0, cOneCount = 0;
    /**
     * Per-row product displays plus grandTotal, which sums all thirteen values, noteCountTotal,
     * which sums nine counts, and coinCountTotal, which sums four counts.
     */
    TextView  ttTotal, otTotal, fhTotal, thTotal, ohTotal, fTotal, tTotal, tenTotal, fiveTotal, grandTotal, noteCountTotal, cTTotal, cFTotal, cTwoTotal, cOneTotal, coinCountTotal;
    TextView amountWords;
    LinearLayout row1, row2, row3, row4, row5, row6, row7, row8, row9, row10, row11, row12, row13, shareLayout;
    /**
     * Built in onCreate over keyboardView; the back key asks it whether it is showing and hides it
     * before the screen is allowed to close.
     */
    CustomKeyboard customKeyboard;
    KeyboardView keyboardView;
    EditText ttInput, otInput, fhInput, thInput, ohInput, fInput, tInput, tenInput, fiveInput, cTInput, cFInput, cTwoInput, cOneInput;
    Button  clearButton;
    /**
     * Opened in onCreate and closed in onDestroy, so it is usable for the whole life of the
     * activity.
     */
    SQLiteDatabase database;
    String savedTextA = null, savedTextB = null;
    /**
     * Static so it survives while add_Activity is in front; set to 1 by the update button and read
     * and reset by onResume.
     */
    public static int editPending;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Installs a VM policy built from an empty builder, so it replaces any VM policy set
        // earlier with one that has no detections or penalties enabled.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(LayoutIds.mainCash);

        // Opens the private database file, creating it on first use; the handle is kept in a field
        // so onDestroy can close it.
        database = this.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS makes this safe to run on every launch. Besides id, title, date and time,
        // the table has thirteen text columns whose order matches the thirteen inputs; this screen
        // reads only those count columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS eltazo (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,date VARCHAR,time VARCHAR,n_tt VARCHAR,n_ot VARCHAR,n_fh VARCHAR,n_th VARCHAR,n_oh VARCHAR,n_f VARCHAR,n_t VARCHAR,n_ten VARCHAR, n_five VARCHAR,c_t VARCHAR,c_f VARCHAR,c_two VARCHAR,c_one VARCHAR);");
        prefs = new PreferenceStore();

        //===== Toolbar ======//
        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        appBar = (AppBarLayout) findViewById(ViewIds.appBar);
        keyboardView = findViewById(ViewIds.keyboardView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("Cash Count");
        getSupportActionBar().setTitle("Cash Count");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // All thirteen inputs are registered with the same CustomKeyboard instance, which was
        // built over the keyboard view and the keyboard layout.
        customKeyboard = new CustomKeyboard(this, ViewIds.keyboardView, LayoutIds.keyboard);
        customKeyboard.bindEditText(ViewIds.ttInput);
        customKeyboard.bindEditText(ViewIds.otInput);
        customKeyboard.bindEditText(ViewIds.fhInput);
        customKeyboard.bindEditText(ViewIds.thInput);
        customKeyboard.bindEditText(ViewIds.ohInput);
        customKeyboard.bindEditText(ViewIds.fInput);
        customKeyboard.bindEditText(ViewIds.tInput);
        customKeyboard.bindEditText(ViewIds.tenInput);
        customKeyboard.bindEditText(ViewIds.fiveInput);
        customKeyboard.bindEditText(ViewIds.cTInput);
        customKeyboard.bindEditText(ViewIds.cFInput);
        customKeyboard.bindEditText(ViewIds.cTwoInput);
        customKeyboard.bindEditText(ViewIds.cOneInput);

        ttTotal = (TextView) findViewById(ViewIds.ttTotal);
        otTotal = (TextView) findViewById(ViewIds.otTotal);
        fhTotal = (TextView) findViewById(ViewIds.fhTotal);
        thTotal = (TextView) findViewById(ViewIds.thTotal);
        ohTotal = (TextView) findViewById(ViewIds.ohTotal);
        fTotal = (TextView) findViewById(ViewIds.fTotal);
        tTotal = (TextView) findViewById(ViewIds.tTotal);
        tenTotal = (TextView) findViewById(ViewIds.tenTotal);
        fiveTotal = (TextView) findViewById(ViewIds.fiveTotal);
        grandTotal = (TextView)findViewById(ViewIds.grandTotal);
        noteCountTotal = (TextView)findViewById(ViewIds.noteCountTotal);
        cTTotal = (TextView) findViewById(ViewIds.cTTotal);
        cFTotal = (TextView) findViewById(ViewIds.cFTotal);
        cTwoTotal = (TextView) findViewById(ViewIds.cTwoTotal);
        cOneTotal = (TextView) findViewById(ViewIds.cOneTotal);
        coinCountTotal = (TextView)findViewById(ViewIds.coinCountTotal);
        amountWords = (TextView)findViewById(ViewIds.amountWords);
        shareLayout = (LinearLayout) findViewById(ViewIds.shareLayout);

        row1=(LinearLayout) findViewById(ViewIds.row1);
        row2=(LinearLayout) findViewById(ViewIds.row2);
        row3=(LinearLayout) findViewById(ViewIds.row3);
        row4=(LinearLayout) findViewById(ViewIds.row4);
        row5=(LinearLayout) findViewById(ViewIds.row5);
        row6=(LinearLayout) findViewById(ViewIds.row6);
        row7=(LinearLayout) findViewById(ViewIds.row7);
        row8=(LinearLayout) findViewById(ViewIds.row8);
        row9=(LinearLayout) findViewById(ViewIds.row9);
        row10=(LinearLayout) findViewById(ViewIds.row10);
        row11=(LinearLayout) findViewById(ViewIds.row11);
        row12= findViewById(ViewIds.row12);
        row13= findViewById(ViewIds.row13);

        ttInput = findViewById(ViewIds.ttInput);
        otInput =  findViewById(ViewIds.otInput);
        fhInput =  findViewById(ViewIds.fhInput);
        thInput =  findViewById(ViewIds.thInput);
        ohInput =  findViewById(ViewIds.ohInput);
        fInput =  findViewById(ViewIds.fInput);
        tInput = findViewById(ViewIds.tInput);
        tenInput =  findViewById(ViewIds.tenInput);
        fiveInput =  findViewById(ViewIds.fiveInput);
        cTInput =  findViewById(ViewIds.cTInput);
        cFInput =  findViewById(ViewIds.cFInput);
        cTwoInput =  findViewById(ViewIds.cTwoInput);
        cOneInput =  findViewById(ViewIds.cOneInput);

        clearButton = (Button) findViewById(ViewIds.clearButton);
        // Only row2 is forced visible here; the other rows keep whatever visibility the layout
        // gives them.
        row2.setVisibility(View.VISIBLE);


        // The saved id comes from the cash_id preference. Concatenating it with "" turns a null
        // result into the text "null", so the query always gets a String argument.
        Cursor res2 = database.rawQuery("Select * from eltazo where id = ?", new String[]{"" + prefs.readString(this, "cash_id")});
        // With no matching row the inputs stay empty and all counts and values keep their initial
        // zero.
        if (res2.getCount() != 0) {
            res2.moveToFirst();
            // Each stored text is copied into its input. Concatenation with "" turns a NULL column
            // into the text "null" rather than a null reference.
            ttInput.setText("" + res2.getString(res2.getColumnIndexOrThrow("n_tt")));
            otInput.setText("" + res2.getString(res2.getColumnIndexOrThrow("n_ot")));
            fhInput.setText("" + res2.getString(res2.getColumnIndexOrThrow("n_fh")));
            thInput.setText("" + res2.getString(res2.getColumnIndexOrThrow("n_th")));
            ohInput.setText("" + res2.getString(res2.getColumnIndexOrThrow("n_oh")));
            fInput.setText("" + res2.getString(res2.getColumnIndexOrThrow("n_f")));
            tInput.setText("" + res2.getString(res2.getColumnIndexOrThrow("n_t")));
            tenInput.setText("" + res2.getString(res2.getColumnIndexOrThrow("n_ten")));
            fiveInput.setText("" + res2.getString(res2.getColumnIndexOrThrow("n_five")));
            cTInput.setText("" + res2.getString(res2.getColumnIndexOrThrow("c_t")));
            cFInput.setText("" + res2.getString(res2.getColumnIndexOrThrow("c_f")));
            cTwoInput.setText("" + res2.getString(res2.getColumnIndexOrThrow("c_two")));
            cOneInput.setText("" + res2.getString(res2.getColumnIndexOrThrow("c_one")));

            // The text watchers are attached only after this block, so the setText calls above do
            // not fire them. Each non-empty input is therefore parsed and priced here by hand; for
            // example, a stored "4" in ttInput gives 4 × 2000 = 8000, shown as "8,000" under US
            // grouping.
            if (ttInput.getText().toString().length() > 0) {
                ttCount = Integer.valueOf(ttInput.getText().toString());
                ttValue = ttCount * 2000L;
                ttTotal.setText(NumberFormat.getInstance(Locale.US).format(ttValue));
            }
            if (otInput.getText().toString().length() > 0) {
                otCount = Integer.parseInt(otInput.getText().toString());
                otValue = otCount * 1000L;
                otTotal.setText(NumberFormat.getInstance(Locale.US).format(otValue));
            }
            if (fhInput.getText().toString().length() > 0) {
                fhCount = Integer.parseInt(fhInput.getText().toString());
                fhValue = fhCount * 500L;
                fhTotal.setText(NumberFormat.getInstance(Locale.US).format(fhValue));
            }

            if (thInput.getText().toString().length() > 0) {
                thCount = Integer.parseInt(thInput.getText().toString());
                thValue = thCount * 200L;
                thTotal.setText(NumberFormat.getInstance(Locale.US).format(thValue));
            }

            if (ohInput.getText().toString().length() > 0) {
                ohCount = Integer.parseInt(ohInput.getText().toString());
                ohValue = ohCount * 100L;
                ohTotal.setText(NumberFormat.getInstance(Locale.US).format(ohValue));
            }

            if (fInput.getText().toString().length() > 0) {
                fCount = Integer.parseInt(fInput.getText().toString());
                fValue = fCount * 50L;
                fTotal.setText(NumberFormat.getInstance(Locale.US).format(fValue));
            }

            if (tInput.getText().toString().length() > 0) {
                tCount = Integer.parseInt(tInput.getText().toString());
                tValue = tCount * 20L;
                tTotal.setText(NumberFormat.getInstance(Locale.US).format(tValue));
            }

            if (tenInput.getText().toString().length() > 0) {
                tenCount = Integer.parseInt(tenInput.getText().toString());
                tenValue = tenCount * 10L;
                tenTotal.setText(NumberFormat.getInstance(Locale.US).format(tenValue));
            }

            if (fiveInput.getText().toString().length() > 0) {
                fiveCount = Integer.parseInt(fiveInput.getText().toString());
                fiveValue = fiveCount * 5L;
                fiveTotal.setText(NumberFormat.getInstance(Locale.US).format(fiveValue));
            }

            if (cTInput.getText().toString().length() > 0) {
                cTCount = Integer.parseInt(cTInput.getText().toString());
                cTValue = cTCount * 10L;
                cTTotal.setText(NumberFormat.getInstance(Locale.US).format(cTValue));
            }

            if (cFInput.getText().toString().length() > 0) {
                cFCount = Integer.parseInt(cFInput.getText().toString());
                cFValue = cFCount * 5L;
                cFTotal.setText(NumberFormat.getInstance(Locale.US).format(cFValue));
            }

            if (cTwoInput.getText().toString().length() > 0) {
                cTwoCount = Integer.parseInt(cTwoInput.getText().toString());
                cTwoValue = cTwoCount * 2L;
                cTwoTotal.setText(NumberFormat.getInstance(Locale.US).format(cTwoValue));
            }

            if (cOneInput.getText().toString().length() > 0) {
                cOneCount = Integer.parseInt(cOneInput.getText().toString());
                cOneValue = cOneCount * 1L;
                cOneTotal.setText(NumberFormat.getInstance(Locale.US).format(cOneValue));
            }
            // Both refreshes are needed: each writes the same grand total and amount in words, but
            // only updateNoteTotals sets noteCountTotal and only updateCoinTotals sets
            // coinCountTotal.
            updateNoteTotals();
            updateCoinTotals();
        }

        // The cursor is closed once its single row has been read or found absent.
        res2.close();
        // Only prints a line to standard output; nothing else depends on which branch is taken.
        if (grandTotal.getText().toString().equals(" ") && !grandTotal.getText().toString().equals(0))
        {
            System.out.println("s9==== :false");
        } else {
            System.out.println("s9==== :true");
        }
        // Only onTextChanged does any work. It fires for typing and for programmatic setText
        // alike, which the clear button relies on.
        ttInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text is parsed and priced; empty text zeroes this row so the sums drop
                // it.
                String etext = s.toString();
                if (etext.length() != 0) {
                    try {
                        // If the text cannot be parsed as an int, for example a value above
                        // 2147483647, the exception is caught and a toast is shown. The count,
                        // value and totals from the last good entry are kept in that case.
                        ttCount = Integer.valueOf(etext);
                        ttValue = ttCount * 2000L;
                        System.out.println("dzbvhk" + ttValue);
                        ttTotal.setText(NumberFormat.getInstance(Locale.US).format(ttValue));
                        updateNoteTotals();
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The empty branch shows a bare "0" and clears both the count and the value
                    // before refreshing, so the grand total and note count fall by this row's old
                    // share.
                    ttTotal.setText(Integer.toString(0));
                    try {
                        ttValue = 0;
                        ttCount = 0;
                        updateNoteTotals();
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        otInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etext1 = s.toString();
                if (etext1.length() != 0) {
                    try {
                        // For example, "7" gives 7 × 1000 = 7000, shown as "7,000".
                        otCount = Integer.parseInt(etext1);
                        otValue = otCount * 1000L;
                        otTotal.setText(NumberFormat.getInstance(Locale.US).format(otValue));
                        updateNoteTotals();
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    otTotal.setText(Integer.toString(0));
                    try {
                        otValue = 0;
                        otCount = 0;
                        updateNoteTotals();
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        fhInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etext2 = s.toString();
                if (etext2.length() != 0) {
                    try {
                        // Multiplier 500; "3" gives 1,500.
                        fhCount = Integer.parseInt(etext2);
                        fhValue = fhCount * 500L;
                        fhTotal.setText(NumberFormat.getInstance(Locale.US).format(fhValue));
                        updateNoteTotals();
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Formatting 0 yields "0", the same text the first two watchers get from
                    // Integer.toString.
                    fhTotal.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        fhValue = 0;
                        fhCount = 0;
                        updateNoteTotals();
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        thInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etext3 = s.toString();
                if (etext3.length() != 0) {
                    try {
                        // Multiplier 200; "12" gives 2,400.
                        thCount = Integer.parseInt(etext3);
                        thValue = thCount * 200L;
                        thTotal.setText(NumberFormat.getInstance(Locale.US).format(thValue));
                        updateNoteTotals();//for updating textbox
                    } catch (Exception ex) {

                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    thTotal.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        thValue = 0;
                        thCount = 0;
                        updateNoteTotals();//for updating textbox
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }

                }
            }
        });

        ohInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etext4 = s.toString();
                if (etext4.length() != 0) {
                    try {
                        // Multiplier 100; "25" gives 2,500.
                        ohCount = Integer.parseInt(etext4);
                        ohValue = ohCount * 100L;
                        ohTotal.setText(NumberFormat.getInstance(Locale.US).format(ohValue));
                        updateNoteTotals();
                    } catch (Exception ex) {

                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    ohTotal.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        ohValue = 0;
                        ohCount = 0;
                        // After updateNoteTotals, this branch also writes the grand total
                        // directly, using the same sum of all thirteen values.
                        updateNoteTotals();//for updating textbox

                        grandTotal.setText(NumberFormat.getInstance(Locale.US).format(ttValue + otValue + fhValue + thValue + ohValue + fValue + tValue + tenValue + fiveValue + cTValue + cFValue + cTwoValue + cOneValue));

                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

        fInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etext5 = s.toString();
                if (etext5.length() != 0) {
                    try {
                        // Multiplier 50; "9" gives 450.
                        fCount = Integer.parseInt(etext5);
                        fValue = fCount * 50L;
                        fTotal.setText(NumberFormat.getInstance(Locale.US).format(fValue));
                        updateNoteTotals();
                    } catch (Exception ex) {

                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    fTotal.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        fValue = 0;
                        fCount = 0;
                        updateNoteTotals();//for updating textbox
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

        tInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etext6 = s.toString();
                if (etext6.length() != 0) {
                    try {
                        // Multiplier 20; "15" gives 300.
                        tCount = Integer.parseInt(etext6);
                        tValue = tCount * 20L;
                        tTotal.setText(NumberFormat.getInstance(Locale.US).format(tValue));
                        updateNoteTotals();
                    } catch (Exception ex) {

                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    tTotal.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        tValue = 0;
                        tCount = 0;
                        updateNoteTotals();//for updating textbox
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

        tenInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etext7 = s.toString();
                if (etext7.length() != 0) {

                    try {
                        // Multiplier 10; "40" gives 400.
                        tenCount = Integer.parseInt(etext7);
                        tenValue = tenCount * 10L;
                        tenTotal.setText(NumberFormat.getInstance(Locale.US).format(tenValue));
                        updateNoteTotals();//for updating textbox
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                } else {

                    tenTotal.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        tenValue = 0;
                        tenCount = 0;
                        updateNoteTotals();//for updating textbox
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

        fiveInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etext8 = s.toString();
                if (etext8.length() != 0) {
                    try {
                        // Multiplier 5; "11" gives 55.
                        fiveCount = Integer.parseInt(etext8);
                        fiveValue = fiveCount * 5L;
                        fiveTotal.setText(NumberFormat.getInstance(Locale.US).format(fiveValue));
                        updateNoteTotals();
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                } else {


                    fiveTotal.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        fiveValue = 0;
                        fiveCount = 0;
                        updateNoteTotals();//for updating textbox
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }

                }
            }
        });

        // The four remaining inputs refresh through updateCoinTotals instead, so their edits
        // update coinCountTotal and leave noteCountTotal as it was.
        cTInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etext9 = s.toString();
                if (etext9.length() != 0) {
                    try {
                        // Multiplier 10; "6" gives 60, which feeds the same grand total as the
                        // note rows.
                        cTCount = Integer.parseInt(etext9);
                        cTValue = cTCount * 10L;
                        cTTotal.setText(NumberFormat.getInstance(Locale.US).format(cTValue));
                        updateCoinTotals();
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                } else {

                    cTTotal.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        cTValue = 0;
                        cTCount = 0;
                        updateCoinTotals();//for updating textbox
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }


                }
            }
        });

        cFInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etext10 = s.toString();
                if (etext10.length() != 0) {
                    try {
                        // Multiplier 5; "8" gives 40.
                        cFCount = Integer.parseInt(etext10);
                        cFValue = cFCount * 5L;
                        cFTotal.setText(NumberFormat.getInstance(Locale.US).format(cFValue));
                        updateCoinTotals();
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                } else {

                    cFTotal.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        cFValue = 0;
                        cFCount = 0;
                        updateCoinTotals();//for updating textbox
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }

                }
            }
        });

        cTwoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etext11 = s.toString();
                if (etext11.length() != 0) {
                    try {
                        // Multiplier 2; "13" gives 26.
                        cTwoCount = Integer.parseInt(etext11);
                        cTwoValue = cTwoCount * 2L;
                        cTwoTotal.setText(NumberFormat.getInstance(Locale.US).format(cTwoValue));
                        updateCoinTotals();
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                } else {

                    cTwoTotal.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        cTwoValue = 0;
                        cTwoCount = 0;
                        updateCoinTotals();//for updating textbox
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }


                }
            }
        });

        cOneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String etext12 = s.toString();
                if (etext12.length() != 0) {
                    try {
                        // Multiplier 1, so the value equals the count.
                        cOneCount = Integer.parseInt(etext12);
                        cOneValue = cOneCount * 1L;
                        cOneTotal.setText(NumberFormat.getInstance(Locale.US).format(cOneValue));
                        updateCoinTotals();
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                } else {

                    cOneTotal.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        cOneValue = 0;
                        cOneCount = 0;
                        updateCoinTotals();//for updating textbox
                    } catch (Exception ex) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }


                }
            }
        });

        //..........Click the button Clear.....
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every display is blanked first. The input clears below then fire each watcher's
                // empty branch, which writes "0" back into each per-row total, the grand total and
                // both count totals.
                ttTotal.setText("");
                otTotal.setText("");
                fhTotal.setText("");
                thTotal.setText("");
                ohTotal.setText("");
                fTotal.setText("");
                tTotal.setText("");
                tenTotal.setText("");
                fiveTotal.setText("");
                grandTotal.setText("");
                noteCountTotal.setText("");
                cTTotal.setText("");
                cFTotal.setText("");
                cTwoTotal.setText("");
                cOneTotal.setText("");
                coinCountTotal.setText("");

                // Each setText("") here runs that input's watcher synchronously, zeroing its count
                // and value and refreshing the sums before the next input is cleared.
                ttInput.setText("");
                otInput.setText("");
                fhInput.setText("");
                thInput.setText("");
                ohInput.setText("");
                fInput.setText("");
                tInput.setText("");
                tenInput.setText("");
                fiveInput.setText("");
                cTInput.setText("");
                cFInput.setText("");
                cTwoInput.setText("");
                cOneInput.setText("");

                // Reassigns zero to the note fields and to spare1 through spare7.
                ttValue = otValue = fhValue = thValue = ohValue = fValue = tValue = tenValue = fiveValue = spare1 = spare2 = spare3 = 0;
                ttCount = otCount = fhCount = thCount = ohCount = fCount = tCount = tenCount = fiveCount = spare4 = spare5 = spare6 = spare7 = 0;

                savedTextA = null;
                savedTextB = null;

                // Focus goes to the first input in this fixed order that is VISIBLE; if none is
                // visible, focus is left where it was.
                if (ttInput.getVisibility() == View.VISIBLE) {

                    ttInput.requestFocus();

                } else if (otInput.getVisibility() == View.VISIBLE) {

                    otInput.requestFocus();

                } else if (fhInput.getVisibility() == View.VISIBLE) {

                    fhInput.requestFocus();

                } else if (thInput.getVisibility() == View.VISIBLE) {

                    thInput.requestFocus();
                } else if (ohInput.getVisibility() == View.VISIBLE) {

                    ohInput.requestFocus();
                } else if (fInput.getVisibility() == View.VISIBLE) {

                    fInput.requestFocus();
                } else if (tInput.getVisibility() == View.VISIBLE) {

                    tInput.requestFocus();
                } else if (tenInput.getVisibility() == View.VISIBLE) {

                    tenInput.requestFocus();
                } else if (fiveInput.getVisibility() == View.VISIBLE) {

                    fiveInput.requestFocus();
                } else if (cTInput.getVisibility() == View.VISIBLE) {

                    cTInput.requestFocus();
                } else if (cFInput.getVisibility() == View.VISIBLE) {

                    cFInput.requestFocus();
                } else if (cTwoInput.getVisibility() == View.VISIBLE) {

                    cTwoInput.requestFocus();
                } else if (cOneInput.getVisibility() == View.VISIBLE) {

                    cOneInput.requestFocus();
                }

            }
        });

        // Must run after toolbar, appBar and keyboardView are looked up above; it dereferences all
        // three.
        applyThemeColors();

        // Passes the raw input texts, not the computed totals, on to add_Activity.
        Button update = (Button) findViewById(ViewIds.updateButton);
        update.setText("Update");
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds if at least one of the thirteen inputs holds any text; only all-empty
                // inputs are refused.
                if(ttInput.getText().toString().length() > 0 || otInput.getText().toString().length() > 0 || fhInput.getText().toString().length() > 0 || thInput.getText().toString().length() > 0 || ohInput.getText().toString().length() > 0 || fInput.getText().toString().length() > 0 || tInput.getText().toString().length() > 0 || tenInput.getText().toString().length() > 0 || fiveInput.getText().toString().length() > 0 || cTInput.getText().toString().length() > 0 || cFInput.getText().toString().length() > 0|| cTwoInput.getText().toString().length() > 0 || cOneInput.getText().toString().length() > 0)
                {
                    // The flag is raised before startActivity, so onResume finishes this screen
                    // when the user returns from add_Activity.
                    editPending = 1;
                    Intent intent = new Intent(Main_cash1.this, add_Activity.class);
                    // Extras ext1 to ext13 follow the input order, from ttInput to cOneInput; an
                    // empty input is sent as an empty string, not left out.
                    intent.putExtra("ext1",""+ttInput.getText().toString());
                    intent.putExtra("ext2",""+otInput.getText().toString());
                    intent.putExtra("ext3",""+fhInput.getText().toString());
                    intent.putExtra("ext4",""+thInput.getText().toString());
                    intent.putExtra("ext5",""+ohInput.getText().toString());
                    intent.putExtra("ext6",""+fInput.getText().toString());
                    intent.putExtra("ext7",""+tInput.getText().toString());
                    intent.putExtra("ext8",""+tenInput.getText().toString());
                    intent.putExtra("ext9",""+fiveInput.getText().toString());
                    intent.putExtra("ext10",""+cTInput.getText().toString());
                    intent.putExtra("ext11",""+cFInput.getText().toString());
                    intent.putExtra("ext12",""+cTwoInput.getText().toString());
                    intent.putExtra("ext13",""+cOneInput.getText().toString());

                    startActivity(intent);
                }
                else {

                    // Shown only when all thirteen inputs are empty, and no activity is started.
                    CommonUtils.showToast(Main_cash1.this, "ఏ సమాచారం Enter చేయబడలేదు");
                }
            }
        });
    }

    /**
     * Converts the whole-number total into words and then trims a trailing connective.
     */
    private String amountInWords(int value) {
        String words = converter.AmountWords.toWords(value);
        // The length check keeps substring from failing on short text. If the words end in " and",
        // those four characters are removed, so text of the form "X and" becomes "X".
        if(words.length()>4) {
            if (words.substring(words.length() - 4).equals(" and")) {
                words = words.substring(0, words.length() - 4);
            }
        }
        return words;
    }
    /**
     * Draws the given layout to an image file and opens a share chooser for it, with a progress
     * dialog shown during the work.
     */
    public void shareScreenshot(final LinearLayout viewLayout) {
        CommonUtils.showProgressDialog(Main_cash1.this, "Loading ... Wait a moment...", false).show();
        final String authorities = getApplicationContext().getPackageName();
        // The drawing and file work runs on the view's UI thread 10 ms later, after the current
        // callback has returned and the dialog has been shown.
        viewLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The bitmap takes the layout's current width and height in ARGB_8888, and draw
                // copies the layout's rendered content into it.
                Bitmap returnedBitmap = Bitmap.createBitmap(viewLayout.getWidth(), viewLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(returnedBitmap);
                viewLayout.draw(canvas);
                //=========save image =============//
                File saveImage = getExternalFilesDir("temp");
                if (!saveImage.exists()) { // if the temp folder does not exist yet
                    saveImage.mkdir(); // create folder
                }
                // Uses a fixed file name, so each share deletes and replaces the previous image.
                File file = new File(saveImage.getPath(), "Image-cash.jpg");// create image path
                if (file.exists()) // if image already exists
                    file.delete();

                // The inner finally closes the stream even if compress or flush throws; JPEG
                // quality is 90 out of 100.
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        returnedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.flush();
                    } finally {
                        out.close();
                    }

                    //============ share image ================//
                    if (file.exists()) { // if image exists then we can share it from our application

                        // The authority is the package name plus ".provider".
                        // FileProvider.getUriForFile throws IllegalArgumentException when no
                        // provider matches or the file is outside its configured paths, and the
                        // catch below absorbs that.
                        Uri imageUri = FileProvider.getUriForFile(Main_cash1.this, authorities + ".provider", file);
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, CommonUtils.getAppName(Main_cash1.this));
                        sendIntent.setType("image/*");
                        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "" + CommonUtils.getShareText(Main_cash1.this));
                        // Wraps the send intent in a chooser titled "Share" so the user picks the
                        // receiving app each time.
                        startActivity(Intent.createChooser(sendIntent, "Share"));
                    }

                } catch (Exception e) {
                    // Any failure is only printed; no chooser appears and the user gets no
                    // message.
                    e.printStackTrace();
                }
                // Runs whether or not sharing succeeded, closing the dialog held in
                // CommonUtils.progressDialog.
                CommonUtils.progressDialog.dismiss();
            }
        }, 10);
    }

    /**
     * Inflates the menu that supplies the share item handled in onOptionsItemSelected.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.mainCash, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Paints the toolbar, the app bar and the keyboard view with the same theme color from
     * CommonUtils.
     */
    public void applyThemeColors()
    {
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this)) ;
        appBar.setBackgroundColor(CommonUtils.getThemeColor(this)) ;
        keyboardView.setBackgroundColor(CommonUtils.getThemeColor(this));
    }

    /**
     * Recomputes from the fields rather than from the displayed text. For example, ttValue 6000
     * plus fhValue 1000 with everything else zero gives "7,000". Coin values are included in the
     * grand total here as well.
     */
    public void updateNoteTotals()
    {
        grandTotal.setText(NumberFormat.getInstance(Locale.US).format(ttValue + otValue + fhValue + thValue + ohValue + fValue + tValue + tenValue + fiveValue + cTValue+cFValue+cTwoValue+cOneValue));
        // The long total is narrowed to int before conversion to words.
        int sum =(int)(ttValue + otValue + fhValue + thValue + ohValue + fValue + tValue + tenValue + fiveValue + cTValue+cFValue+cTwoValue+cOneValue);
        // Appends " Only" when the words are non-empty; otherwise it shows the empty text as is.
        // amountInWords runs twice for the same sum.
        if(amountInWords(sum).length()!=0) {
            amountWords.setText(amountInWords(sum) +(" Only"));
        }else {
            amountWords.setText(""+amountInWords(sum)); }
        // Sums the nine note counts only; for example, 3 in ttInput and 2 in fhInput show "5".
        noteCountTotal.setText(NumberFormat.getInstance(Locale.US).format(ttCount+otCount+fhCount+thCount+ohCount+fCount+tCount+tenCount+fiveCount));
    }
    /**
     * Writes the same grand total and words as updateNoteTotals but refreshes the coin count
     * instead of the note count.
     */
    public void updateCoinTotals()
    {
        grandTotal.setText(NumberFormat.getInstance(Locale.US).format(ttValue + otValue + fhValue + thValue + ohValue + fValue + tValue + tenValue + fiveValue + cTValue
                +cFValue+cTwoValue+cOneValue));

        // Same int narrowing and words logic as the note refresh.
        int sum =(int)(ttValue + otValue + fhValue + thValue + ohValue + fValue + tValue + tenValue + fiveValue + cTValue+cFValue+cTwoValue+cOneValue);
        if(amountInWords(sum).length()!=0) {
            amountWords.setText(amountInWords(sum) +(" Only"));
        }else {
            amountWords.setText(""+amountInWords(sum)); }

        // Sums the four coin counts cTCount, cFCount, cTwoCount and cOneCount.
        coinCountTotal.setText(NumberFormat.getInstance(Locale.US).format(cTCount+cFCount+cTwoCount+cOneCount));
    }

    //=========click share icon ============//
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //=============  back navigation share button add ===============//
        if (item.getItemId() == android.R.id.home)
            finish();

        // The share item captures shareLayout through shareScreenshot; the home item above closes
        // the screen.
        if (item.getItemId() == ViewIds.share) {
            shareScreenshot(shareLayout);
        }
        // Both handled items still fall through to the superclass, which returns its own result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. A first press hides the custom keyboard if it is
        // showing; otherwise the screen closes.
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if(customKeyboard.isShowing()){
                    customKeyboard.hide();
                }else{
                    finish();
                }
                return true;
            default:
                // Any other key goes to the default handling.
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the handle opened in onCreate before the activity is torn down.
        database.close();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, when the flag is normally 0. After a return
        // from add_Activity it is 1, so it is reset and this screen closes.
        if(editPending == 1){
            editPending = 0;
            finish();
        }

    }
}
