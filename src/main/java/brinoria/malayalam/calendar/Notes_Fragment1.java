/*
 * Lets the user write a note for a chosen calendar day and save it to the notes table in the local
 * "myDB" database, with an optional reminder alarm. onCreate looks up the day, month and year for
 * the date saved under the "notes_date" preference in main_table, fills in that date and the
 * current time, and wires up the checkbox, pickers and buttons. The fields day, month, year, hour,
 * minute and reminder are shared state: the pickers and the checkbox write them and the save
 * handler reads them. Each button that finishes the screen closes db first, so db stays open until
 * one of them is pressed.
 */
package brinoria.malayalam.calendar;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import app.calendar.CalendarUtils;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;

public class Notes_Fragment1 extends AppCompatActivity {

    PrefsHelper prefs;
    DbHelper dbHelper;
    SQLiteDatabase db;
    EditText edit_notes;
    TextInputLayout edit_ip_lay;
    /**
     * Hour (0–23) and minute of the note; they start at the current time and change only through
     * the time picker.
     */
    int hour, minute;
    CheckBox remaind;
    TextView date_txt, time_txt;
    /**
     * "1" while the reminder box is checked, "0" otherwise; it is saved as the note's isremaind
     * value and decides whether saving schedules an alarm.
     */
    String reminder = "0";
    LinearLayout date_time;
    Button cncl_but, del_but, save_but;
    View view1;
    /**
     * month is kept 1-based (1 = January), so it is lowered by one whenever it is handed to
     * Calendar or DatePickerDialog.
     */
    int day, month, year;

    @Override

    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(1);
        Window w = getWindow();
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.notes_lay1);
        prefs = new PrefsHelper();
        dbHelper = new DbHelper(this);
        // The database is opened directly and the notes table is created if missing; Notes_List
        // runs the same statement, so either screen can be the first to open.
        db = openOrCreateDatabase("myDB", SQLiteDatabase.OPEN_READWRITE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
        edit_notes = findViewById(R.id.edit_notes);
        edit_ip_lay = findViewById(R.id.edit_InputLayout);
        remaind = findViewById(R.id.remaind);
        date_txt = findViewById(R.id.date_txt);
        time_txt = findViewById(R.id.time_txt);
        date_time = findViewById(R.id.date_time);
        cncl_but = findViewById(R.id.cncl_but);
        del_but = findViewById(R.id.del_but);
        save_but = findViewById(R.id.save_but);
        view1 = findViewById(R.id.view1);
        TextView txt = findViewById(R.id.tit_txt);
        LinearLayout txt_lay = findViewById(R.id.txt_lay);
        CardView date_card = findViewById(R.id.date_card);
        CardView time_card = findViewById(R.id.time_card);

        txt.setText("\u0d28\u0d3f\u0d19\u0d4d\u0d19\u0d33\u0d41\u0d1f\u0d46 \u0d15\u0d41\u0d31\u0d3f\u0d2a\u0d4d\u0d2a\u0d41\u0d15\u0d7e \u0d2a\u0d4b\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d41\u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15");

        txt_lay.setBackgroundColor(CalendarUtils.getThemeColor(this));

        cncl_but.setTextColor(CalendarUtils.getThemeColor(this));
        del_but.setTextColor(CalendarUtils.getThemeColor(this));
        save_but.setTextColor(CalendarUtils.getThemeColor(this));

        date_card.setCardBackgroundColor(CalendarUtils.getThemeColor(this));
        time_card.setCardBackgroundColor(CalendarUtils.getThemeColor(this));

        remaind.setTextColor(CalendarUtils.getThemeColor(this));
        // Expects main_table to hold a row for the date string saved under "notes_date"; the first
        // matching row supplies the day, the month name and the year, and monthNameToNumber turns
        // the month name into a 1-based number.
        Cursor cursor = dbHelper.query("select day,month,year from main_table where date = '" + prefs.getString(this, "notes_date") + "'");
        cursor.moveToFirst();
        day = cursor.getInt(0);
        month = CalendarUtils.monthNameToNumber(cursor.getString(1));
        year = cursor.getInt(2);
        cursor.close();

        String date = CalendarUtils.padTwoDigits(day + "") + "/" + month + "/" + year;
        System.out.println(date);
        // Taken first, so today counts as not in the past.
        Calendar calendar_now = Calendar.getInstance();
        Calendar calendar123 = Calendar.getInstance();
        // Subtracting one is needed because Calendar months are zero-based, so month 3 becomes
        // index 2. calendar123 keeps the clock time from its own getInstance call, so it differs
        // from now only in its date fields.
        calendar123.set(year, month - 1, day);
        // The reminder option is only offered for dates that are not in the past
        if (calendar_now.compareTo(calendar123) == 0){
            remaind.setVisibility(View.VISIBLE);

        }else if (calendar123.compareTo(calendar_now) > 0){
            remaind.setVisibility(View.VISIBLE);

        }else {
            remaind.setVisibility(View.GONE);

        }

        final Calendar c = Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);

        remaind.setChecked(false);
        time_txt.setText(CalendarUtils.formatTime(hour, minute));
        del_but.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        date_txt.setText(CalendarUtils.padTwoDigits(day + "")+"/"+CalendarUtils.padTwoDigits(month + "")+"/"+year);
        System.out.println("TIME : "+hour+":"+minute);
        // The box was unchecked just above, so the screen always opens with reminder "0" and the
        // date/time row hidden.
        if (remaind.isChecked()) {
            reminder = "1";
            date_time.setVisibility(View.VISIBLE);
        } else {
            reminder = "0";
            date_time.setVisibility(View.GONE);
        }

        // Toggling the box updates the stored flag and the visibility of the date/time row
        // together, so the two stay in step.
        remaind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    reminder = "1";
                    date_time.setVisibility(View.VISIBLE);
                } else {
                    reminder = "0";
                    date_time.setVisibility(View.GONE);
                }
            }
        });

        edit_notes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the empty-note error set by the save button as soon as any text is typed.
                if (edit_notes.getText().toString().length() != 0) {
                    edit_ip_lay.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        save_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is rejected: the error is shown on edit_ip_lay and nothing is saved.
                if (edit_notes.getText().toString().length() != 0) {
                    Calendar cal = Calendar.getInstance();
                    // Seconds are set to 0, so the current minute already counts as past. At
                    // 10:30:15, a pick of 10:30 gives 10:30:00, compareTo returns a value ≤ 0, and
                    // the toast is shown instead of saving.
                    cal.set(year, month - 1, day, hour, minute, 0);
                    // The stored date and time are not padded: day 5, month 3 gives "5/3/"
                    // followed by the year, and 9:05 is stored as "9:5". Notes_List splits the
                    // time on the colon and parses each part, so either form reads back the same.
                    String date = day + "/" + month + "/" + year;
                    if (reminder.equals("1")) {
                        if (cal.compareTo(Calendar.getInstance()) <= 0){
                            Toast.makeText(Notes_Fragment1.this, "Set Reminder for Upcoming Time", Toast.LENGTH_SHORT).show();
                        }else{
                            CalendarUtils.insertNote(db, edit_notes.getText().toString(), date, hour + ":" + minute, day + "", month + "", year + "", reminder);
                            AlarmManager aManager = new AlarmManager();
                            // The id is looked up after insertNote using the date, time and text,
                            // and it becomes the alarm's id, so the insert must run first and db
                            // must still be open.
                            int id = CalendarUtils.findNoteId(Notes_Fragment1.this, db, date, hour + ":" + minute, edit_notes.getText().toString());
                            aManager.scheduleAlarm(Notes_Fragment1.this, cal, id);
                            db.close();
                            finish();
                        }
                    }else {
                        // Without a reminder, any date and time is accepted and no alarm is
                        // scheduled.
                        CalendarUtils.insertNote(db, edit_notes.getText().toString(), date, hour + ":" + minute, day + "", month + "", year + "", reminder);
                        db.close();

                        finish();
                    }
                } else {
                    edit_ip_lay.setErrorEnabled(true);
                    edit_ip_lay.setError("\u0d28\u0d3f\u0d19\u0d4d\u0d19\u0d33\u0d41\u0d1f\u0d46 \u0d15\u0d41\u0d31\u0d3f\u0d2a\u0d4d\u0d2a\u0d4d \u0d2a\u0d4b\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d41\u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15");
                }
            }
        });
        cncl_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                db.close();
                finish();
            }
        });
        del_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every note whose date equals the "notes_date" preference, not a single
                // note; on this screen del_but is hidden during onCreate.
                db.execSQL("delete from notes  where date = ? ", new Object[]{"" + prefs.getString(Notes_Fragment1.this, "notes_date")});
                db.close();
                finish();
            }
        });

        time_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the current time; hour and minute change only when a time
                // is set.
                final Calendar calendar = Calendar.getInstance();
                int startHour = calendar.get(Calendar.HOUR_OF_DAY);
                int startMinute = calendar.get(Calendar.MINUTE);
                // The final false shows the picker in 12-hour mode, but hourOfDay still arrives as
                // 0–23.
                TimePickerDialog timePickerDialog = new TimePickerDialog(Notes_Fragment1.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                        hour = hourOfDay;
                        minute = minuteOfHour;
                        System.out.println("time_txt TIME : "+hourOfDay+":"+minuteOfHour);
                        time_txt.setText(CalendarUtils.formatTime(hour, minute));
                    }
                }, startHour, startMinute, false);
                timePickerDialog.show();
            }
        });

        date_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the stored date with the month made zero-based, and
                // onDateSet adds one back so month stays 1-based. Picking a date here does not
                // re-check whether the reminder box should be visible.
                DatePickerDialog datePickerDialog = new DatePickerDialog(Notes_Fragment1.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int years, int monthOfYear, int dayOfMonth) {
                        year = years;
                        month = monthOfYear + 1;
                        day = dayOfMonth;

                        date_txt.setText(CalendarUtils.padTwoDigits(day + "") + "/" + CalendarUtils.padTwoDigits(month + "") + "/" + year);
                    }
                }, year, month - 1, day);
                datePickerDialog.show();
            }
        });

    }

}
