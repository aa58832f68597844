/*
 * Lists reminder notes from the notes table in myDB, sorted by date, and opens editors for them.
 * onCreate creates the table if needed and wires up the list and the add button. onResume calls
 * loadNotes every time the screen appears, so rows changed elsewhere show on return. loadNotes
 * fills parallel arrays indexed by list position. An item click reads fullDates and ids at that
 * position, stores them in prefs as notes_date and notes_id, and starts Notes_Fragment; the add
 * button stores today's date as notes_date and starts Notes_Fragment1.
 */
package brinoria.malayalam.calendar;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Calendar;

import app.calendar.CalendarUtils;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;
import adapter.NotesAdapter;

public class NotsList_Fragment extends AppCompatActivity {
    String tableName = "notes";
    LinearLayout adsLayout;
    RelativeLayout emptyLayout;
    ExpandableHeightListview notesList;
    DbHelper noteHelper;
    SQLiteDatabase db;
    FloatingActionButton addButton;
    PrefsHelper prefs;

    /**
     * Parallel arrays refilled by loadNotes; index i in each array describes list row i.
     */
    String[] descriptions, dates, times;
    int[] ids, remindFlags, closedFlags;
    String[] fullDates;

    /**
     * Builds day/month/year without padding. MONTH is zero-based, so day 5 of month index 2
     * becomes "5/3/" followed by the year.
     */
    public String todayDate() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        int m1 = month + 1;
        return calendar.get(Calendar.DAY_OF_MONTH) + "/" + m1 + "/" + year;
    }

    public void loadNotes() {
        // day, month and year are VARCHAR. The casts make "10" sort after "9" instead of before
        // it. One ORDER BY sorts by year, then month, then day.
        String sql = "SELECT * FROM " + tableName + " ORDER BY cast (year as integer), cast (month as integer), cast (day as integer)";
        Cursor c = db.rawQuery(sql, null);
        // With no rows the adapter is removed, and onResume checks for that before showing an ad.
        if (c.getCount() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            notesList.setVisibility(View.GONE);
            notesList.setAdapter(null);
        } else {
            notesList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // The arrays are reallocated to the row count on each load, so their indices match the
            // current list.
            ids = new int[c.getCount()];
            dates = new String[c.getCount()];
            descriptions = new String[c.getCount()];
            remindFlags = new int[c.getCount()];
            times = new String[c.getCount()];
            fullDates = new String[c.getCount()];
            closedFlags = new int[c.getCount()];
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                ids[i] = (c.getInt(c.getColumnIndexOrThrow("id")));
                String day, month;
                day = CalendarUtils.padTwoDigits(c
                        .getString(c.getColumnIndexOrThrow("day")));
                month = CalendarUtils.padTwoDigits(c
                        .getString(c.getColumnIndexOrThrow("month")));
                dates[i] = day + "/" + month + "/"
                        + c.getString(c.getColumnIndexOrThrow("year"));
                descriptions[i] = c.getString(c
                        .getColumnIndexOrThrow("des"));
                remindFlags[i] = c.getInt(c
                        .getColumnIndexOrThrow("isremaind"));
                String time = c
                        .getString(c.getColumnIndexOrThrow("time"));
                // time is expected as hour:minute, so "14:05" splits into 14 and 5 before
                // formatTime. A value without a colon throws on separated[1].
                String[] separated = time.split("\\:");
                int hour = Integer.parseInt(separated[0]);
                int min = Integer.parseInt(separated[1]);
                times[i] = CalendarUtils.formatTime(hour, min);

                // The stored date column is kept as it is for the click handler, separate from the
                // display text in dates.
                fullDates[i] = c.getString(c
                        .getColumnIndexOrThrow("date"));
                closedFlags[i] = c.getInt(c
                        .getColumnIndexOrThrow("isclose"));
            }
            // The adapter gets only the display arrays; ids and fullDates stay in the activity for
            // the click handler.
            NotesAdapter adapter = new NotesAdapter(this, descriptions,dates,times,remindFlags,closedFlags);
            notesList.setAdapter(adapter);
        }
        c.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.noti_view1_app);
        setFinishOnTouchOutside(false);
        prefs = new PrefsHelper();

        noteHelper = new DbHelper(NotsList_Fragment.this);
        db = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // Creates the table on first run, so loadNotes in onResume always has a table to query;
        // day, month and year are stored as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY"
                + " AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR"
                + ",day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
        adsLayout = (LinearLayout) findViewById(R.id.ads_lay);
        emptyLayout = (RelativeLayout) findViewById(R.id.txtNoNotification);
        notesList = (ExpandableHeightListview) findViewById(R.id.listView1);
        notesList.setExpanded(true);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setTitle("ഓർമ്മപ്പെടുത്തൽ");
        getSupportActionBar().setTitle("ഓർമ്മപ്പെടുത്തൽ");
        toolbar.setBackgroundColor(CalendarUtils.getThemeColor(NotsList_Fragment.this));

        addButton = (FloatingActionButton) findViewById(R.id.fab);

        notesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped note to Notes_Fragment through prefs rather than Intent
                // extras; the position indexes the arrays from the latest loadNotes.
                prefs.putString(NotsList_Fragment.this, "notes_date", "" + fullDates[position]);
                prefs.putString(NotsList_Fragment.this, "notes_id", "" + ids[position]);
                Intent intent = new Intent(NotsList_Fragment.this, Notes_Fragment.class);
                startActivity(intent);
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new note starts on today's date, in the format built by todayDate.
                prefs.putString(NotsList_Fragment.this, "notes_date", "" + todayDate());
                Intent intent = new Intent(NotsList_Fragment.this, Notes_Fragment1.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so notes added or edited in the editors appear on return.
        loadNotes();

        // An ad is requested only when the list has rows, a network is available and add_remove is
        // false.
        if (notesList.getAdapter() != null) {
            if (notesList.getAdapter().getCount() > 0) {
                if (CalendarUtils.isNetworkAvailable(NotsList_Fragment.this)) {
                    if (!prefs.getBoolean(this, "add_remove")) {
                        Main_open.showAdManagerAd(NotsList_Fragment.this, adsLayout);
                    }
                }
            }
        }
    }
}
