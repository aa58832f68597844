/*
 * Adds or subtracts a typed amount of days, months or years from the date in the picker, and
 * prints the result with its weekday. Both buttons route to shift with a sign of 1 or -1. The
 * spinner position picks the Calendar field through FIELDS. Nothing is kept between clicks: each
 * click reads the picker, the text and the spinner afresh.
 */
package date_plus_minus;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

/**
 * A date plus or minus a number of days, months or years (the spinner's order), shown with its
 * weekday.
 */
public class Dateplus_MainActivity extends AppCompatActivity {

    /**
     * Indexed by the spinner position, so the spinner's entries must stay in this order: 0 for
     * days, 1 for months, 2 for years.
     */
    static final int[] FIELDS = {Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR};

    Toolbar toolbar;
    AppBarLayout appBar;
    PreferenceStore prefs;

    DatePicker datePicker;
    EditText numberInput;
    Spinner unitSpinner;
    TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityDatePlus);

        prefs = new PreferenceStore();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        appBar = (AppBarLayout) findViewById(ViewIds.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(prefs.readString(this, "fess_title") + "");
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBar.setBackgroundColor(CommonUtils.getThemeColor(this));

        datePicker = (DatePicker) findViewById(ViewIds.datePicker);
        numberInput = (EditText) findViewById(ViewIds.numberInput);
        unitSpinner = (Spinner) findViewById(ViewIds.unitSpinner);
        resultText = (TextView) findViewById(ViewIds.resultText);

        ((Button) findViewById(ViewIds.plusButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shift(1);
            }
        });
        ((Button) findViewById(ViewIds.minusButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shift(-1);
            }
        });
    }

    /** sign is 1 to add and -1 to subtract. A month or year shift onto a short month ends on its last day. */
    void shift(int sign) {
        String text = numberInput.getText().toString();
        if (text.isEmpty()) {
            CommonUtils.showToast(this, "Enter Number");
        } else {
            Calendar calendar = Calendar.getInstance();
            // Clears the time of day and every other field left by getInstance, so only the picked
            // date goes into the sum.
            calendar.clear();
            // DatePicker months count from 0, as Calendar's do, so they pass straight through.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            // A negative typed number reverses the button: for example, -5 with plus subtracts
            // five. Adding 1 month to the 31st of January lands on the last day of February,
            // because add keeps the day within the month.
            calendar.add(FIELDS[unitSpinner.getSelectedItemPosition()], sign * Integer.parseInt(text));
            // EEEE gives the full weekday name in the device's default locale.
            resultText.setText(new SimpleDateFormat("dd/MM/yyyy, EEEE").format(calendar.getTime()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
