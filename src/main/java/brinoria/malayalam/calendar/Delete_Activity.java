package brinoria.malayalam.calendar;

import android.app.NotificationManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.calendar.CalendarUtils;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;

/**
 * Deletes a note from its reminder notification without showing a screen: it removes the row for
 * "alarm_id" from myDB's notes table, cancels that note's notification and passes the id to
 * AlarmManager's cancelAlarm. The activity then toasts, closes the database and finishes.
 */
public class Delete_Activity extends AppCompatActivity {

    PrefsHelper prefs;
    DbHelper dbHelper;
    SQLiteDatabase sqLiteDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(1);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setFinishOnTouchOutside(false);
        prefs = new PrefsHelper();
        dbHelper = new DbHelper(this);

        // Creating the table if absent keeps the delete from failing on a fresh install.
        sqLiteDatabase = this.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int alar = extras.getInt("alarm_id");// int
            // Only the row is deleted here; the notification and scheduled alarm are cleared by
            // the next steps using the same id.
            sqLiteDatabase.execSQL("delete from notes where id = '" + alar + "'");
            NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyManager.cancel(alar);
            // Called on a new AlarmManager instance with the note id as the key, matching how the
            // reminder was scheduled there.
            new AlarmManager().cancelAlarm(this, alar);

        }
        CalendarUtils.showCenteredToast(getApplicationContext(), "Notes deleted");
        sqLiteDatabase.close();
        finish();

    }
}
