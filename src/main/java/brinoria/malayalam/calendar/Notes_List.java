/*
 * Lists the notes saved for the date in the "notes_date" preference and opens the note editor for
 * a new note or a tapped one. loadNotes reads the matching rows from the notes table and copies
 * each column into parallel arrays indexed by cursor position. These arrays feed NotesAdapter and
 * let the item click handler find the row's date and id. onResume calls loadNotes, so the list is
 * rebuilt each time the screen comes back from the editor, and onDestroy closes the database
 * opened in onCreate.
 */
package brinoria.malayalam.calendar;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import adapter.NotesAdapter;

import app.calendar.CalendarUtils;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;

public class Notes_List extends AppCompatActivity {
    PrefsHelper prefs;
    DbHelper dbHelper;
    SQLiteDatabase db;
    String tableName = "notes";
    /**
     * Parallel arrays: one index means the same row and the same list position. They are replaced
     * on each load that finds rows.
     */
    int[] id;
    String[] date_get;
    String[] des_get;
    int[] isright;
    String[] currant_time;
    String[] date;
    int[] isclose;
    ListView lisView;

    public void loadNotes() {

        // Keeps only rows whose date equals the preference. The inner queries sort by day and then
        // by month, and the outer query sorts by year, each cast to integer so that "10" sorts
        // after "9".
        Cursor take_note = db.rawQuery
                ("SELECT * FROM (SELECT * FROM (SELECT * FROM " + tableName + " ORDER BY cast (day as integer)) ORDER BY cast (month as integer) ) where date = ? ORDER BY cast (year as integer) ", new String[]{"" + prefs.getString(this, "notes_date")});

        // When nothing matches, the list is hidden and the arrays and adapter keep whatever the
        // previous load left.
        if (take_note.getCount() != 0) {
            lisView.setVisibility(View.VISIBLE);
            id = new int[take_note.getCount()];
            date_get = new String[take_note.getCount()];
            des_get = new String[take_note.getCount()];
            isright = new int[take_note.getCount()];
            currant_time = new String[take_note.getCount()];
            date = new String[take_note.getCount()];
            isclose = new int[take_note.getCount()];

            for (int i = 0; i < take_note.getCount(); i++) {

                take_note.moveToPosition(i);
                id[i] = take_note.getInt(take_note.getColumnIndexOrThrow("id"));
                String day = CalendarUtils.padTwoDigits(take_note.getString(take_note.getColumnIndexOrThrow("day")));
                String month = CalendarUtils.padTwoDigits(take_note.getString(take_note.getColumnIndexOrThrow("month")));
                date_get[i] = day + "/" + month + "/" + take_note.getString(take_note.getColumnIndexOrThrow("year"));
                des_get[i] = take_note.getString(take_note.getColumnIndexOrThrow("des"));
                isright[i] = take_note.getInt(take_note.getColumnIndexOrThrow("isremaind"));
                // time is stored as "hour:minute"
                String[] usr_time = take_note.getString(take_note.getColumnIndexOrThrow("time")).split("\\:");
                int usr_hour = Integer.parseInt(usr_time[0]);
                int usr_min = Integer.parseInt(usr_time[1]);
                String currentTime = CalendarUtils.formatTime(usr_hour, usr_min);
                currant_time[i] = currentTime;
                date[i] = take_note.getString(take_note.getColumnIndexOrThrow("date"));
                isclose[i] = take_note.getInt(take_note.getColumnIndexOrThrow("isclose"));

            }

            NotesAdapter adap = new NotesAdapter(this, des_get, date_get, currant_time, isright, isclose);
            lisView.setAdapter(adap);
        } else {
            lisView.setVisibility(View.GONE);
        }
        take_note.close();
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(1);
        Window w = getWindow();
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.notes_list);
        prefs = new PrefsHelper();
        dbHelper = new DbHelper(this);
        db = openOrCreateDatabase("myDB", SQLiteDatabase.OPEN_READWRITE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
        TextView add_new = findViewById(R.id.add_new);
        LinearLayout txt_lay = findViewById(R.id.txt_lay);
        CardView add_card = findViewById(R.id.add_card);
        txt_lay.setBackgroundColor(CalendarUtils.getThemeColor(this));
        add_card.setCardBackgroundColor(CalendarUtils.getThemeColor(this));
        add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the same date and sets notes_id to "0", which the editor receives instead
                // of an existing note's id.
                prefs.putString(Notes_List.this, "notes_date", prefs.getString(Notes_List.this, "notes_date") + "");
                prefs.putString(Notes_List.this, "notes_id", "0");
                Intent in = new Intent(Notes_List.this, Notes_Fragment.class);
                startActivity(in);
            }
        });

        lisView = findViewById(R.id.list);
        lisView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // position indexes the arrays in the same order the adapter was given, so the
                // tapped row's date and id reach the editor through the preferences.
                prefs.putString(Notes_List.this, "notes_date", date[position] + "");
                prefs.putString(Notes_List.this, "notes_id", id[position] + "");
                Intent in = new Intent(Notes_List.this, Notes_Fragment.class);
                startActivity(in);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up notes the editor added, changed or deleted.
        loadNotes();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the activity is destroyed before onCreate assigned
        // db.
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }
}
