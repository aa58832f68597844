/*
 * Shows one saved note full screen, with its text, date and time, read from the "notes" table by
 * the "alarm_id" extra, and offers snooze, complete and delete actions. Each action opens its own
 * screen with the same id and closes this one, so this activity only reads data.
 */
package brinoria.malayalam.calendar;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.calendar.DbHelper;
import app.calendar.PrefsHelper;
import app.calendar.CalendarUtils;

public class NotesView_Activity extends AppCompatActivity {
	int alarmId;
	TextView notesText, dateView, timeView;
	Button snoozeButton, completeButton, deleteButton;
	DbHelper helper;
	SQLiteDatabase database;
	PrefsHelper prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.notesview_lay);
		// Touching outside the window does not dismiss it; the user must pick one of the three
		// actions.
		setFinishOnTouchOutside(false);
		prefs = new PrefsHelper();
		helper = new DbHelper(NotesView_Activity.this);
		database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
		// Creating the table here lets the query below run even when no note has ever been saved.
		database.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
				"des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
		Bundle bunde = getIntent().getExtras();

		if (bunde != null){
			// Without extras alarmId stays 0, which AUTOINCREMENT never assigns, so the query
			// finds no row and the views stay empty.
			alarmId = bunde.getInt("alarm_id");
		}

		notesText = (TextView) findViewById(R.id.notess);
		dateView = (TextView) findViewById(R.id.datee);
		timeView = (TextView) findViewById(R.id.time);
		snoozeButton = (Button) findViewById(R.id.snooze_but);
		completeButton = (Button) findViewById(R.id.complte_but);
		deleteButton = (Button) findViewById(R.id.del_but);

		Cursor alarmItem = database.rawQuery("select des,day,month,year,time "
				+ "from notes where id = '"
				+ alarmId + "'", null);
		if(alarmItem.getCount()!= 0) {
			alarmItem.moveToFirst();
			notesText.setText("" + alarmItem.getString(0));

			// The date is shown as day/month/year, with day and month padded to two
			// digits.
			String dateStr = CalendarUtils.padTwoDigits(alarmItem.getString(1)) + "/" + CalendarUtils.padTwoDigits(alarmItem.getString(2)) + "/" + alarmItem.getString(3);
			dateView.setText(dateStr);

			// Stored time is "hour:minute"; for example "7:05" splits into hour 7 and minute 5
			// before formatting.
			String[] separated = alarmItem.getString(4).split("\\:");
			int hour = Integer.parseInt(separated[0]);
			int minute = Integer.parseInt(separated[1]);

			String timeStr = CalendarUtils.formatTime(hour, minute);

			timeView.setText(timeStr);
		}
		alarmItem.close();
		// All data is read at this point, so the database is closed here and the button handlers
		// pass on only the id.
		database.close();



		snoozeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent snzIntent = new Intent(NotesView_Activity.this, Snooze_Activity.class);
				snzIntent.putExtra("alarm_id", alarmId);
				startActivity(snzIntent);
				finish();



			}
		});

		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				Intent delIntent = new Intent(NotesView_Activity.this, Delete_Activity.class);
				delIntent.putExtra("alarm_id", alarmId);
				startActivity(delIntent);
				finish();


			}
		});

		completeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent compIntent = new Intent(NotesView_Activity.this, Complete_Activity.class);
				compIntent.putExtra("alarm_id", alarmId);
				startActivity(compIntent);
				finish();
			}
		});

	}
}
