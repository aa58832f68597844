package brinoria.malayalam.calendar;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.calendar.DbHelper;
import app.calendar.PrefsHelper;

/**
 * Opens the note editor from a reminder notification. It looks up the note's date by "alarm_id" in
 * myDB, stores the date and id in prefs under "notes_date" and "notes_id", then starts
 * Notes_Fragment, which reads them. The notification is cancelled whether or not the row exists,
 * and this activity finishes immediately.
 */
public class Edit_Activity extends AppCompatActivity {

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

        sqLiteDatabase = this.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // The table is created here too, so the select below never fails on a database without a
        // notes table.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int alar = extras.getInt("alarm_id");// int
            Cursor cursor = sqLiteDatabase.rawQuery("select date from notes where id = '" + alar + "'", null);
            // With no matching row neither the prefs are written nor the editor is started.
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                // Both prefs are written before startActivity so the next screen sees them when it
                // opens.
                prefs.putString(Edit_Activity.this, "notes_date", "" + cursor.getString(0));
                prefs.putString(Edit_Activity.this, "notes_id", "" + alar);
                startActivity(new Intent(this, Notes_Fragment.class));
            }
            // Closed before the database so no cursor is left open when finish runs.
            cursor.close();
            NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyManager.cancel(alar);


        }
        sqLiteDatabase.close();
        finish();
    }


}
