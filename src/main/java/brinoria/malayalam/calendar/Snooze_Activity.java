/*
 * Snooze dialog for a reminder stored in the "notes" table of the private database "myDB". Six
 * cards pick a delay of 5, 10, 15 or 30 minutes or 1 or 2 hours, kept in unitType and
 * snoozeAmount. Save cancels the reminder's notification, moves its time forward through
 * snoozeAlarm and schedules it again. Cancel marks the note closed and cancels the notification.
 * Either button closes the database and finishes.
 */
package brinoria.malayalam.calendar;

import android.app.NotificationManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.Calendar;

import app.calendar.DbHelper;
import app.calendar.PrefsHelper;

public class Snooze_Activity extends AppCompatActivity {
    /**
     * The defaults match the first card, so saving without choosing snoozes by 5 minutes.
     */
    int unitType = 0, snoozeAmount = 5;
    /**
     * Used both as the note's row id and as the notification id. It stays 0 when the intent has no
     * extras or no "alarm_id".
     */
    int alarmId;
    CardView card1,card2,card3,card4,card5,card6;
    Button cancelButton,saveButton;
    SQLiteDatabase database;
    DbHelper contextHelper;
    PrefsHelper prefs;

    // unitType 1 snoozes by hours, anything else by minutes
    public void snoozeAlarm(String time,int snoozeAmt,int unitType,int id) {
        System.out.println("timee : "+time);
        // time needs at least two colon-separated numeric parts, or parseInt and the array index
        // throw.
        String[] timed = time.split("\\:");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timed[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(timed[1]));
        if(unitType == 1){
            calendar.add(Calendar.HOUR_OF_DAY,snoozeAmt);
        }else{
            calendar.add(Calendar.MINUTE,snoozeAmt);
        }
        String snoozeTime = calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE);
        System.out.println("Snooze time"+snoozeTime);
        // Stores the new time in the note's row, matched by id.
        database.execSQL("update notes set time='" + snoozeTime + "' where id = '"+id+"'");
        AlarmManager alarmManager = new AlarmManager();
        // The whole calendar is passed on, including any day carried over, not just the stored H:M
        // text.
        alarmManager.scheduleAlarm(this,calendar,id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and fullscreen have to be requested before setContentView; both the
        // platform and AppCompat forms are called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.snooze_lay);
        // Touches outside the window don't close it, so the user must choose Cancel or Save.
        setFinishOnTouchOutside(false);
        prefs = new PrefsHelper();
        contextHelper = new DbHelper(this);
        // The notes table is created if it is missing, so the queries below work even when the
        // database is new.
        database = openOrCreateDatabase("myDB",MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
        card1 = findViewById(R.id.but_1);
        card2 = findViewById(R.id.but_2);
        card3 = findViewById(R.id.but_3);
        card4 = findViewById(R.id.but_4);
        card5 = findViewById(R.id.but_5);
        card6 = findViewById(R.id.but_6);
        cancelButton = findViewById(R.id.cncl_but);
        saveButton = findViewById(R.id.save_but);
        // Each card highlights itself with #ff669900 and resets the other five to #ffaa66cc, then
        // sets the delay. Cards 1 to 4 use minutes (unitType 0) and cards 5 and 6 use hours
        // (unitType 1).
        card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card1.setCardBackgroundColor(Color.parseColor("#ff669900"));
                card2.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card3.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card4.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card5.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card6.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                unitType = 0;
                snoozeAmount= 5;
            }
        });
        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card1.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card2.setCardBackgroundColor(Color.parseColor("#ff669900"));
                card3.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card4.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card5.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card6.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                unitType = 0;
                snoozeAmount= 10;
            }
        });
        card3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card1.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card2.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card3.setCardBackgroundColor(Color.parseColor("#ff669900"));
                card4.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card5.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card6.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                unitType = 0;
                snoozeAmount= 15;
            }
        });
        card4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card1.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card2.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card3.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card4.setCardBackgroundColor(Color.parseColor("#ff669900"));
                card5.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card6.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                unitType = 0;
                snoozeAmount= 30;
            }
        });
        card5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card1.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card2.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card3.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card4.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card5.setCardBackgroundColor(Color.parseColor("#ff669900"));
                card6.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                unitType = 1;
                snoozeAmount= 1;
            }
        });
        card6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card1.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card2.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card3.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card4.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card5.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
                card6.setCardBackgroundColor(Color.parseColor("#ff669900"));
                unitType = 1;
                snoozeAmount= 2;
            }
        });
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            alarmId = extras.getInt("alarm_id");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting isclose to 1 closes the note. The notification with the same id is
                // removed, and the database is closed before finishing.
                database.execSQL("update notes set isclose='1' where id = '"+alarmId+"'");
                NotificationManager notificationManager = (NotificationManager)  getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancel(alarmId);
                database.close();
                finish();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationManager notificationManager = (NotificationManager)  getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancel(alarmId);
                // Column 1 is time, in the order of the select, and it is the value snoozed from.
                Cursor settings =  database.rawQuery("select id,time from notes where id = '" + alarmId + "'",null);
                settings.moveToFirst();
                // snoozeAlarm writes to the database, so the database is closed only after this
                // call.
                snoozeAlarm(settings.getString(1),snoozeAmount,unitType,alarmId);
                settings.close();
                database.close();
                finish();
            }
        });

    }

    /**
     * The buttons already close the database; this covers leaving the screen any other way, and
     * the isOpen check avoids closing it twice.
     */
    @Override
    protected void onDestroy() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        super.onDestroy();
    }


}
