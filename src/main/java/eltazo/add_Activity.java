/*
 * Collects a title for a tally of thirteen counts and writes it to the eltazo table in the private
 * myDB database. onCreate reads the counts from the launching intent, opens the database and
 * prefills the title from the row that the cash_id preference names. It then themes the views and
 * wires the buttons. The save handler validates the title before writing. The database handle is
 * shared by all handlers and closed in onDestroy.
 */
package eltazo;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

/**
 * Screen that saves the current tally under a title. It inserts a new eltazo row when the
 * "cash_id" preference is "no" and otherwise updates the row with that id. The thirteen counts
 * arrive as intent extras "ext1" to "ext13" and are stored as received.
 */
public class add_Activity extends AppCompatActivity {

    PreferenceStore prefs;
    /**
     * Opened in onCreate and used by the prefill query and the button handlers until onDestroy
     * closes it.
     */
    SQLiteDatabase database;

    EditText titleInput;
    TextInputLayout titleLayout;
    CheckBox hiddenCheckBox;
    LinearLayout extraLayout;
    Button cancelButton, deleteButton, saveButton;
    View spacer;
    /**
     * Count strings kept exactly as received, matched in this order to columns n_tt through c_one.
     * All stay null when the intent has no extras.
     */
    String ttCount, otCount, fhCount, thCount, ohCount, fCount, tCount, tenCount, fiveCount, cTCount, cFCount, cTwoCount, cOneCount;

    TextView headerText;

    /**
     * Characters that a title may not contain. The save handler rejects any title that includes
     * one of them.
     */
    private String forbiddenChars = "~^|'";
    private InputFilter forbiddenFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && forbiddenChars.contains(String.valueOf(source))) {
                return ""; // Block the character
            }
            return null; // Allow the character
        }
    };

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both the framework call and the AppCompat call ask for no title bar, and both must run
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside the window does not close this dialog-style screen, so the user leaves
        // through the buttons.
        setFinishOnTouchOutside(false);

        setContentView(LayoutIds.activityAdd);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ttCount = extras.getString("ext1");
            otCount = extras.getString("ext2");
            fhCount = extras.getString("ext3");
            thCount = extras.getString("ext4");
            ohCount = extras.getString("ext5");
            fCount = extras.getString("ext6");
            tCount = extras.getString("ext7");
            tenCount = extras.getString("ext8");
            fiveCount = extras.getString("ext9");
            cTCount = extras.getString("ext10");
            cFCount = extras.getString("ext11");
            cTwoCount = extras.getString("ext12");
            cOneCount = extras.getString("ext13");
        }

        // The cash_id preference is read from this store each time it is needed, so every handler
        // sees its current value.
        prefs = new PreferenceStore();
        // Nothing here creates the eltazo table, so it must already exist before the query below
        // runs.
        database = openOrCreateDatabase("myDB",
                Context.MODE_PRIVATE, null);

        titleInput = findViewById(ViewIds.titleInput);
        titleLayout = findViewById(ViewIds.titleLayout);
        hiddenCheckBox = findViewById(ViewIds.hiddenCheckBox);
        extraLayout = findViewById(ViewIds.extraLayout);
        cancelButton = findViewById(ViewIds.cancelButton);
        deleteButton = findViewById(ViewIds.deleteButton);
        saveButton = findViewById(ViewIds.saveButton);
        spacer = findViewById(ViewIds.spacer);
        headerText = findViewById(ViewIds.headerText);

        hiddenCheckBox.setVisibility(View.GONE);
        extraLayout.setVisibility(View.GONE);


        // Focuses the title and asks the input method to show the keyboard. The null check covers
        // getSystemService returning no manager.
        titleInput.requestFocus();
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (im != null) {
            im.toggleSoftInput(2, 0);
        }

        LinearLayout linearLayout = findViewById(ViewIds.themedLayout);

        headerText.setText("Save information");

        // Prefills the title from the row whose id equals the cash_id preference. If no row
        // matches, the field stays empty.
        Cursor res1 = database.rawQuery(
                "Select * from eltazo where id = ?",
                new String[]{String.valueOf(prefs.readString(add_Activity.this, "cash_id"))});
        // Checking the count first avoids calling moveToFirst and getString on an empty cursor.
        if (res1.getCount() != 0) {
            res1.moveToFirst();
            titleInput.setText(res1.getString(res1.getColumnIndexOrThrow("title")));
        }
        // Closes the cursor at once; the database itself stays open for the handlers.
        res1.close();

        // The same theme color is applied to the layout background and to the text of all three
        // buttons.
        linearLayout.setBackgroundColor(CommonUtils.getThemeColor(add_Activity.this));

        cancelButton.setTextColor(CommonUtils.getThemeColor(add_Activity.this));
        deleteButton.setTextColor(CommonUtils.getThemeColor(add_Activity.this));
        saveButton.setTextColor(CommonUtils.getThemeColor(add_Activity.this));


        titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clears the error that the save handler sets. This tests the untrimmed length, so
                // typing only spaces clears the error even though saving would reject that title
                // again.
                if (titleInput.getText().toString().length() != 0) {
                    titleLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        deleteButton.setVisibility(View.GONE);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                database.execSQL("delete from eltazo  where id = ?",
                        new Object[]{prefs.readString(add_Activity.this, "cash_id")});
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view1) {
                // Trimming rejects blank titles: "   " shows the error and writes nothing.
                if (titleInput.getText().toString().trim().length() != 0) {
                    // Scans the untrimmed title. At the first forbidden character it shows a toast
                    // and returns without saving, so "Rent's" is refused because of the
                    // apostrophe.
                    for (int i = 0; i < titleInput.getText().toString().length(); i++) {
                        char currentChar = titleInput.getText().toString().charAt(i);
                        if (forbiddenChars.contains(currentChar + "")) {
                            CommonUtils.showToast(add_Activity.this, "Remove the following  (" + forbiddenChars + ")");
                            return;
                        }
                    }

                    // "no" in cash_id marks a new entry; any other value is taken as the id of the
                    // row to update.
                    if (prefs.readString(add_Activity.this, "cash_id").equals("no")) {
                        Calendar calendar = Calendar.getInstance();
                        final int month = calendar.get(Calendar.MONTH);
                        final int year = calendar.get(Calendar.YEAR);
                        // Calendar.MONTH is zero-based, so March gives 2 and is stored as 3. Day
                        // and month pass through padZero before being joined as day/month/year.
                        String day = CommonUtils.padZero("" + calendar.get(Calendar.DAY_OF_MONTH));
                        String date = day + "/" + CommonUtils.padZero(String.valueOf(month + 1)) + "/" + year;

                        int timeHour = calendar.get(Calendar.HOUR_OF_DAY);
                        int timeMinute = calendar.get(Calendar.MINUTE);
                        // HOUR_OF_DAY runs from 0 to 23; turning the hour and minute into text is
                        // left to formatTime.
                        String time = CommonUtils.formatTime(timeHour, timeMinute);

                        if (titleInput.getText().toString().length() != 0) {

                            // Values bind to the sixteen columns in the listed order.
                            // String.valueOf on a null count stores the text "null", not SQL NULL.
                            // Date and time are written only here, on insert.
                            database.execSQL("INSERT INTO eltazo(title,date,time,n_tt,n_ot,n_fh,n_th,n_oh,n_f,n_t,n_ten,n_five,c_t,c_f,c_two,c_one)" +
                                    " values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                                    new Object[]{titleInput.getText().toString(), date, time,
                                            String.valueOf(ttCount), String.valueOf(otCount), String.valueOf(fhCount),
                                            String.valueOf(thCount), String.valueOf(ohCount), String.valueOf(fCount),
                                            String.valueOf(tCount), String.valueOf(tenCount), String.valueOf(fiveCount),
                                            String.valueOf(cTCount), String.valueOf(cFCount), String.valueOf(cTwoCount),
                                            String.valueOf(cOneCount)});
                            CommonUtils.showToast(add_Activity.this, "Information saved");
                            finish();

                        } else {
                            titleLayout.setErrorEnabled(true);
                            titleLayout.setError("Post your feedback");
                        }
                    } else {
                        if (titleInput.getText().toString().length() != 0) {
                            ContentValues data_update = new ContentValues();
                            data_update.put("title", titleInput.getText().toString());
                            data_update.put("n_tt", ttCount);
                            data_update.put("n_ot", otCount);
                            data_update.put("n_fh", fhCount);
                            data_update.put("n_th", thCount);
                            data_update.put("n_oh", ohCount);
                            data_update.put("n_f", fCount);
                            data_update.put("n_t", tCount);
                            data_update.put("n_ten", tenCount);
                            data_update.put("n_five", fiveCount);
                            data_update.put("c_t", cTCount);
                            data_update.put("c_f", cFCount);
                            data_update.put("c_two", cTwoCount);
                            data_update.put("c_one", cOneCount);

                            System.out.println("data_update == " + data_update);
                            // Date and time are not in data_update, so the row keeps the values
                            // from its insert. Null counts put into ContentValues are stored as
                            // SQL NULL. A cash_id that matches no row updates nothing and still
                            // shows the toast.
                            database.update("eltazo", data_update, "id=?",
                                    new String[]{String.valueOf(prefs.readString(add_Activity.this, "cash_id"))});
                            CommonUtils.showToast(add_Activity.this, "Information updated");
                            new Main_cash1().finish();
                            finish();

                        } else {
                            titleLayout.setErrorEnabled(true);
                            titleLayout.setError("Post your feedback");
                        }
                    }

                } else {
                    titleLayout.setErrorEnabled(true);
                    titleLayout.setError("Post your feedback");
                }
            }

        });


        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancelling an edit of an existing tally resets Main_cash1.editPending to 0.
                // Cancelling a new entry leaves it unchanged.
                if (!prefs.readString(add_Activity.this, "cash_id").equals("no")) {
                    Main_cash1.editPending = 0;
                }
                finish();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The database is null only if onCreate stopped before opening it, so this check avoids
        // closing a handle that was never created.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }

}
