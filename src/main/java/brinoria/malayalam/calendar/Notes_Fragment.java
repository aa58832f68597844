/*
 * Shows a dialog-style screen for writing, editing or deleting one calendar note stored in the
 * notes table of a private SQLite database, with an optional reminder. onCreate first settles the
 * note's date from the calendar day saved in preferences or from today, then loads the row whose
 * id is in the notes_id preference and fills the text, date, time and reminder state. The fields
 * hourOfDay, minuteOfHour, dayOfMonth, monthOfYear and yearValue hold the chosen moment. The date
 * and time pickers overwrite them, and the save handler reads them to update or insert the row
 * and, with a reminder on, schedule an alarm. Cancel and delete always close the database and
 * finish; save does so only after a row is written.
 */
package brinoria.malayalam.calendar;

import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

public class Notes_Fragment extends AppCompatActivity {

	EditText notesText;
	TextInputLayout textInputLayout;
	CheckBox remindCheckBox;
	TextView dateText, timeText;
	LinearLayout dateTimeLayout;
	Button cancelButton, deleteButton, saveButton;
	PrefsHelper prefStore;
	DbHelper notesDatabase;
	SQLiteDatabase sqlDatabase;
	/**
	 * Holds "1" when the reminder is on and "0" when it is off. It is written to the row as the
	 * reminder value and decides whether save schedules an alarm.
	 */
	String remindFlag = "0";
	/**
	 * The chosen date and time of the note. Save builds both the stored strings and the alarm
	 * Calendar from these fields, so every picker change must land here.
	 */
	int hourOfDay, minuteOfHour, dayOfMonth, monthOfYear, yearValue;
	View separatorView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(1);
		supportRequestWindowFeature(1);
		getWindow().setFlags(1024, 1024);
		setFinishOnTouchOutside(false);
		setContentView(R.layout.notes_lay);

		prefStore = new PrefsHelper();
		notesDatabase = new DbHelper(Notes_Fragment.this);
		// Notes live in this separately opened database. DbHelper is used only for the main_table
		// lookup of the starting date.
		sqlDatabase = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
		// IF NOT EXISTS lets this run on every launch. Date parts and time are stored as text, and
		// time is kept unpadded as "H:M", so 9 hours 5 minutes is stored as "9:5".
		sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");

		notesText = (EditText) findViewById(R.id.edit_notes);
		textInputLayout = (TextInputLayout) findViewById(R.id.edit_InputLayout);
		remindCheckBox = (CheckBox) findViewById(R.id.remaind);
		dateText = (TextView) findViewById(R.id.date_txt);
		timeText = (TextView) findViewById(R.id.time_txt);
		dateTimeLayout = (LinearLayout) findViewById(R.id.date_time);
		cancelButton = (Button) findViewById(R.id.cncl_but);
		deleteButton = (Button) findViewById(R.id.del_but);
		saveButton = (Button) findViewById(R.id.save_but);
		separatorView = (View) findViewById(R.id.view1);

		LinearLayout textLayout = (LinearLayout) findViewById(R.id.txt_lay);
		CardView dateCardView = (CardView) findViewById(R.id.date_card);
		CardView timeCardView = (CardView) findViewById(R.id.time_card);

		textLayout.setBackgroundColor(CalendarUtils.getThemeColor(this));
		cancelButton.setTextColor(CalendarUtils.getThemeColor(this));
		deleteButton.setTextColor(CalendarUtils.getThemeColor(this));
		saveButton.setTextColor(CalendarUtils.getThemeColor(this));
		dateCardView.setCardBackgroundColor(CalendarUtils.getThemeColor(this));
		timeCardView.setCardBackgroundColor(CalendarUtils.getThemeColor(this));
		remindCheckBox.setTextColor(CalendarUtils.getThemeColor(this));

		// Finds the calendar day the user came from, keyed by the notes_date preference. The month
		// comes back as a name and is turned into a number; a non-numeric day or year makes
		// parseInt throw.
		Cursor c = notesDatabase.query("select day,month,year from main_table where date = '" + prefStore.getString(Notes_Fragment.this, "notes_date") + "'");
		if (c.getCount() != 0) {
			c.moveToFirst();
			dayOfMonth = (Integer.parseInt(c.getString(c.getColumnIndexOrThrow("day"))));
			monthOfYear = CalendarUtils.monthNameToNumber(c.getString(c.getColumnIndexOrThrow("month")));
			yearValue = (Integer.parseInt(c.getString(c.getColumnIndexOrThrow("year"))));
			// This formatted date is only printed; the fields above carry the value forward.
			String date = CalendarUtils.padTwoDigits("" + dayOfMonth) + "/" + monthOfYear + "/" + yearValue;
			System.out.println(date);
		} else {
			Calendar mcurrentTime = Calendar.getInstance();
			// monthOfYear is kept 1-based throughout
			monthOfYear = mcurrentTime.get(Calendar.MONTH) + 1;
			yearValue = mcurrentTime.get(Calendar.YEAR);
			dayOfMonth = mcurrentTime.get(Calendar.DATE);
		}
		c.close();

		Calendar currentCalendar = Calendar.getInstance();
		Calendar selectedCalendar = Calendar.getInstance();
		// set() changes only year, month and day. The time of day stays at the moment of this
		// call, no earlier than currentCalendar, so today counts as not in the past.
		selectedCalendar.set(yearValue, monthOfYear - 1, dayOfMonth);

		// A selected day equal to or after now shows the reminder checkbox; an earlier day hides
		// it, so no reminder can be set on a past day from here.
		if (currentCalendar.compareTo(selectedCalendar) == 0) {
			remindCheckBox.setVisibility(View.VISIBLE);
		} else if (selectedCalendar.compareTo(currentCalendar) > 0) {
			remindCheckBox.setVisibility(View.VISIBLE);
		} else {
			remindCheckBox.setVisibility(View.GONE);
		}

		// Loads an existing note by id. Indexes follow the select list: 1 is the text, 3 the time,
		// 4 the reminder value, and 6, 7 and 8 the day, month and year. A found row's date
		// replaces the one taken from main_table.
		Cursor cursor = sqlDatabase.rawQuery("select id,des,date,time,isremaind,isclose,day,month,year from notes where id = ?", new String[]{String.valueOf(prefStore.getString(Notes_Fragment.this, "notes_id"))});
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
			notesText.setText(cursor.getString(1));
			// Puts the caret at the end of the loaded text.
			int pos = notesText.getText().length();
			notesText.setSelection(pos, pos);
			dateText.setText(CalendarUtils.padTwoDigits(cursor.getString(6)) + "/" + CalendarUtils.padTwoDigits(cursor.getString(7)) + "/" + cursor.getString(8));
			dayOfMonth = Integer.parseInt(cursor.getString(6));
			monthOfYear = Integer.parseInt(cursor.getString(7));
			yearValue = Integer.parseInt(cursor.getString(8));
			// With no reminder stored, the time shown and held is the current time and the pickers
			// stay hidden.
			if (cursor.getInt(4) == 0) {
				remindFlag = "0";
				Calendar mcurrentTime1 = Calendar.getInstance();
				hourOfDay = mcurrentTime1.get(Calendar.HOUR_OF_DAY);
				minuteOfHour = mcurrentTime1.get(Calendar.MINUTE);
				remindCheckBox.setChecked(false);
				timeText.setText(CalendarUtils.formatTime(hourOfDay, minuteOfHour));
				dateTimeLayout.setVisibility(View.GONE);
			} else {
				remindFlag = "1";
				remindCheckBox.setChecked(true);
				deleteButton.setVisibility(View.VISIBLE);
				separatorView.setVisibility(View.VISIBLE);
				dateTimeLayout.setVisibility(View.VISIBLE);

				String time = cursor.getString(3);
				// Splits the stored "H:M" string, so "14:5" gives hour 14 and minute 5. Without a
				// colon, index 1 throws.
				String timeArray[] = time.split("\\:");
				hourOfDay = Integer.parseInt(timeArray[0]);
				minuteOfHour = Integer.parseInt(timeArray[1]);
				timeText.setText(CalendarUtils.formatTime(hourOfDay, minuteOfHour));
			}
		} else {
			// No row with this id means a new note, so delete and its separator are hidden.
			Calendar mcurrentTime1 = Calendar.getInstance();
			hourOfDay = mcurrentTime1.get(Calendar.HOUR_OF_DAY);
			minuteOfHour = mcurrentTime1.get(Calendar.MINUTE);
			remindCheckBox.setChecked(false);
			timeText.setText(CalendarUtils.formatTime(hourOfDay, minuteOfHour));
			deleteButton.setVisibility(View.GONE);
			separatorView.setVisibility(View.GONE);
			dateText.setText(CalendarUtils.padTwoDigits("" + dayOfMonth) + "/" + CalendarUtils.padTwoDigits("" + monthOfYear) + "/" + yearValue);

			System.out.println("TIME : " + hourOfDay + ":" + minuteOfHour);
		}


		cursor.close();

		// setChecked above ran before any listener was attached, so the flag and picker visibility
		// are synced to the checkbox here once.
		if (remindCheckBox.isChecked()) {
			remindFlag = "1";
			dateTimeLayout.setVisibility(View.VISIBLE);
		} else {
			remindFlag = "0";
			dateTimeLayout.setVisibility(View.GONE);
		}


		// Keeps remindFlag and the date/time row in step with each later toggle.
		remindCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (b) {
					remindFlag = "1";
					dateTimeLayout.setVisibility(View.VISIBLE);
				} else {
					remindFlag = "0";
					dateTimeLayout.setVisibility(View.GONE);
				}
			}
		});

		notesText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Clears the empty-text error as soon as any text is present; it is not turned
				// back on when text is erased.
				if (notesText.getText().toString().length() != 0) {
					textInputLayout.setErrorEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				CalendarUtils.createPrefs(prefStore);

				// Empty text saves nothing and shows an error on the input layout instead.
				if (notesText.getText().toString().length() != 0) {

					Calendar saveCalendar = Calendar.getInstance();
					// Unpadded date string, so day 5 and month 3 give "5/3/" followed by the year.
					String date = dayOfMonth + "/" + monthOfYear + "/" + yearValue;
					// Seconds are zeroed and the month is shifted back to the 0-based Calendar
					// form.
					saveCalendar.set(yearValue, monthOfYear - 1, dayOfMonth, hourOfDay, minuteOfHour, 0);
					if (remindFlag.equals("1")) {
						// A reminder at or before the present moment is refused with a toast, and
						// the screen stays open for another choice.
						if (saveCalendar.compareTo(Calendar.getInstance()) <= 0) {
							Toast.makeText(Notes_Fragment.this, "Set Reminder for Upcoming Time", Toast.LENGTH_SHORT).show();
						} else {

							// Whether a row with the stored id exists decides between update and
							// insert.
							Cursor cursor = sqlDatabase.rawQuery("select id from notes where id = ?", new String[]{String.valueOf(prefStore.getString(Notes_Fragment.this, "notes_id"))});
							if (cursor.getCount() != 0) {
								cursor.moveToFirst();
								CalendarUtils.updateNote(sqlDatabase, notesText.getText().toString(), prefStore.getString(Notes_Fragment.this, "notes_id"), hourOfDay + ":" + minuteOfHour, "" + dayOfMonth, "" + monthOfYear, "" + yearValue, remindFlag, date);
								AlarmManager alarmManager = new AlarmManager();
								// The alarm is keyed by the note's row id. The delete button
								// cancels the notification and alarm under that same id.
								alarmManager.scheduleAlarm(Notes_Fragment.this, saveCalendar, cursor.getInt(0));
							} else {
								CalendarUtils.insertNote(sqlDatabase, notesText.getText().toString(), date, hourOfDay + ":" + minuteOfHour, "" + dayOfMonth, "" + monthOfYear, "" + yearValue, remindFlag);
								AlarmManager alarmManager = new AlarmManager();
								// insertNote's id isn't used here. The new row's id is found by
								// matching date, time and text, and the alarm is keyed by it.
								alarmManager.scheduleAlarm(Notes_Fragment.this, saveCalendar, CalendarUtils.findNoteId(Notes_Fragment.this, sqlDatabase, date, hourOfDay + ":" + minuteOfHour, notesText.getText().toString()));
							}
							cursor.close();
							sqlDatabase.close();
							finish();
						}
					} else {

						// Without a reminder no alarm is scheduled. The same row check still picks
						// update or insert.
						Cursor cursor = sqlDatabase.rawQuery("select * from notes where id = ?", new String[]{String.valueOf(prefStore.getString(Notes_Fragment.this, "notes_id"))});
						if (cursor.getCount() != 0) {
							CalendarUtils.updateNote(sqlDatabase, notesText.getText().toString(), prefStore.getString(Notes_Fragment.this, "notes_id"), hourOfDay + ":" + minuteOfHour, "" + dayOfMonth, "" + monthOfYear, "" + yearValue, remindFlag, date);
						} else
							CalendarUtils.insertNote(sqlDatabase, notesText.getText().toString(), date, hourOfDay + ":" + minuteOfHour, "" + dayOfMonth, "" + monthOfYear, "" + yearValue, remindFlag);
						cursor.close();
						sqlDatabase.close();
						finish();
					}
				} else {
					textInputLayout.setErrorEnabled(true);
					textInputLayout.setError("നിങ്ങളുടെ കുറിപ്പ് പോസ്റ്റ്ചെയ്യുക");
				}
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				sqlDatabase.close();
				finish();
			}
		});

		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Removes the row, then cancels the notification and alarm under the same id.
				// Integer.parseInt throws if the stored id is not a number.
				sqlDatabase.execSQL("delete from notes  where id = ? ", new Object[]{String.valueOf(prefStore.getString(Notes_Fragment.this, "notes_id"))});
				sqlDatabase.close();
				((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(Integer.parseInt(prefStore.getString(Notes_Fragment.this, "notes_id")));
				new AlarmManager().cancelAlarm(Notes_Fragment.this, Integer.parseInt(prefStore.getString(Notes_Fragment.this, "notes_id")));
				finish();
			}
		});

		timeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The picker opens at the current time; the held time changes only when a time is
				// set.
				Calendar mcurrentTime1 = Calendar.getInstance();
				int startHour = mcurrentTime1.get(Calendar.HOUR_OF_DAY);
				int startMinute = mcurrentTime1.get(Calendar.MINUTE);
				TimePickerDialog mTimePicker;
				// The final false opens the picker in 12-hour mode.
				mTimePicker = new TimePickerDialog(Notes_Fragment.this, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

						hourOfDay = selectedHour;
						minuteOfHour = selectedMinute;
						System.out.println("time_txt TIME : " + selectedHour + ":" + selectedMinute);

						timeText.setText(CalendarUtils.formatTime(hourOfDay, minuteOfHour));

					}
				}, startHour, startMinute, false);
				mTimePicker.show();

			}
		});

		dateText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DatePickerDialog datePickerDialog = new DatePickerDialog(Notes_Fragment.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
						yearValue = i;
						// DatePicker months are 0-based, so one is added here, and the dialog is
						// opened with monthOfYear - 1 for the same reason.
						monthOfYear = i1 + 1;
						dayOfMonth = i2;

						dateText.setText(CalendarUtils.padTwoDigits(dayOfMonth + "") + "/" + CalendarUtils.padTwoDigits(monthOfYear + "") + "/" + yearValue);
					}
				}, yearValue, monthOfYear - 1, dayOfMonth);
				datePickerDialog.show();
			}
		});
	}

}
