/*
 * Shows a world clock: a header with the device's own day, date, zone abbreviation and zone ID,
 * and below it a list of saved zones from the time_zoness table of the private "myDB" database.
 * loadTimeZones reads that table on a worker thread and formats each zone's day, date, 12-hour
 * time, offset and abbreviation into a map. It hands the maps to a Handler on the calling thread,
 * which copies them into zoneList, the same list object the TimeZoneAdapter renders. Deleting a
 * row asks for confirmation and then removes it from both the table and zoneList. The add action
 * opens Filter_Time_Zone, and onResume reloads only when the static refreshNeeded flag is nonzero.
 */
package dorvovia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.TimeZone;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

public class Clock_Activity extends AppCompatActivity {
    Toolbar toolbar;
    app.resources.PreferenceStore prefs;
    /**
     * Opened in onCreate and closed in onDestroy; used by the loader thread, the delete dialog and
     * onResume.
     */
    SQLiteDatabase database;
    AppBarLayout appBar;

    RelativeLayout emptyView;

    ListView listView;
    /**
     * Set in onCreate; getView fetches it again only if it is still null.
     */
    LayoutInflater inflater;

    /**
     * Backing list handed to the adapter by reference, so the loader and the delete code change it
     * in place rather than replace it. Each map must hold the keys zoon_id, zoon_date, zoon_time,
     * zoon_time_diff and zoon_gmt, because getView calls toString on all five.
     */
    ArrayList<HashMap<String, Object>> zoneList;
    // Creating adapter object
    TimeZoneAdapter adapter;

    /**
     * Must be called on a thread with a Looper, as onCreate and onResume do on the main thread,
     * because the Handler binds to Looper.myLooper() and Objects.requireNonNull throws when there
     * is none. The query runs on a new thread and its results come back through that Handler.
     */
    public void loadTimeZones() {

        // Filled by the worker thread and read by the handler only after the worker has finished
        // filling it and sent its message.
        final ArrayList<HashMap<String, Object>> loaded = new ArrayList<HashMap<String, Object>>();

        Handler zoneLoadHandler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
            public void handleMessage(Message msg) {

                // An empty result leaves zoneList as it was, so rows from an earlier load stay
                // shown; onResume handles an empty table itself by showing emptyView.
                if (!loaded.isEmpty()) {
                    zoneList.clear();
                    zoneList.addAll(loaded);
                }

                Runnable r = new Runnable() {
                    public void run() {

                        System.out.println("onPostExecute");



                        // Chooses between the list and emptyView by the size of zoneList, then
                        // asks the adapter to redraw.
                        if (zoneList.size() == 0) {
                            listView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }


                        // Running on the UI thread
                        runOnUiThread(new Runnable() {
                            public void run() {

                                // Updating the adapter by using notifyDataSetChanged()
                                adapter.notifyDataSetChanged();
                            }
                        });

                    }
                };
                runOnUiThread(r);
            }
        };

        Thread zoneLoadThread = new Thread() {
            public void run() {

                // Any exception thrown in this block, including one from the query, is caught and
                // ignored, and the message below is still sent, so the UI step runs with whatever
                // loaded holds.
                try {

                    System.out.println("zoneLoadThread starts");

                    // Newest entries come first, because uid is the autoincrement key.
                    Cursor zoneCursor = database.rawQuery(
                            "select * from time_zoness"
                                    + " order by uid desc  ",
                            null);

                    if (zoneCursor.getCount() != 0) {

                        loaded.clear();

                        for (int x = 0; x < zoneCursor.getCount(); x++) {

                            zoneCursor.moveToPosition(x);

                            HashMap<String, Object> itemobject = new HashMap<String, Object>();

                            itemobject.put("zoon_id",
                                    ""
                                            + zoneCursor.getString(zoneCursor
                                            .getColumnIndexOrThrow("zoon_id")));

                            // Each row takes one instant and every pattern below formats that same
                            // instant in the row's zone, so the row's day, date and time agree.
                            Date c = Calendar.getInstance().getTime();

                            // TimeZone.getTimeZone falls back to GMT for an ID it does not
                            // recognise.
                            TimeZone timezoneA = TimeZone.getTimeZone("" + zoneCursor.getString(zoneCursor
                                    .getColumnIndexOrThrow("zoon_id")));

                            SimpleDateFormat dfz = new SimpleDateFormat("EEEE");
                            dfz.setTimeZone(timezoneA);
                            String formattedDatez = dfz.format(c);
                            System.out.println("World_Clock : day." + formattedDatez);

                            SimpleDateFormat dfd = new SimpleDateFormat("dd-MMM-yyyy");
                            dfd.setTimeZone(timezoneA);
                            String formattedDate = dfd.format(c);
                            System.out.println("World_Clock : date." + formattedDate);


                            // Stored as the weekday name, a bar, then the date in dd-MMM-yyyy
                            // form.
                            itemobject.put("zoon_date", "" + formattedDatez + " | " + formattedDate);

                            // 12-hour clock with an AM/PM marker.
                            SimpleDateFormat df = new SimpleDateFormat("hh:mm a");
                            df.setTimeZone(timezoneA);
                            String formattedDate2 = df.format(c);
                            System.out.println("World_Clock : date." + formattedDate2);

                            itemobject.put("zoon_time", "" + formattedDate2);


                            itemobject.put("zoon_time_diff", "" + timeDifference("" + zoneCursor.getString(zoneCursor
                                    .getColumnIndexOrThrow("zoon_id"))));


                            // Pattern z gives the zone's short name or a GMT offset form,
                            // whichever SimpleDateFormat chooses for that zone.
                            SimpleDateFormat daf = new SimpleDateFormat("z");
                            daf.setTimeZone(timezoneA);
                            String formattedDate3 = daf.format(c);
                            System.out.println("World_Clock : ooo." + formattedDate3);


                            itemobject.put("zoon_gmt", "" + formattedDate3);


                            loaded.add(itemobject);

                        }
                    }
                    zoneCursor.close();
                    System.out.println("zoneLoadThread ends");


                } catch (Exception fuie) {
                }

                // Sent after the try block whether or not the load succeeded, so the view refresh
                // still happens after a failed query.
                zoneLoadHandler.sendEmptyMessage(0);
            }
        };
        zoneLoadThread.start();

    }

    /**
     * Renders zones, which is the same list object as zoneList, so notifyDataSetChanged after an
     * in-place change is enough to refresh; getItemId just returns the position.
     */
    public class TimeZoneAdapter extends BaseAdapter {
        // Declare Variables
        private Context context;
        ArrayList<HashMap<String, Object>> zones;

        public TimeZoneAdapter(Context context, ArrayList<HashMap<String, Object>> zones) {

            this.context = context;
            this.zones = zones;
        }

        public int getCount() {
            return zones.size();
        }

        public Object getItem(int position) {
            return zones.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            // Inflate the row layout
            if (inflater == null)
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Recycled rows are reused as they are, and only their texts and click listener are
            // reset below.
            if (convertView == null)
                convertView = inflater.inflate(LayoutIds.timeZoneItem, null);

            TextView zoneIdText = convertView.findViewById(ViewIds.zoneIdText);
            TextView zoneGMTText = convertView.findViewById(ViewIds.zoneGmtText);
            TextView zoneDateText = convertView.findViewById(ViewIds.zoneDateText);
            TextView zoneDiffText = convertView.findViewById(ViewIds.timeDiffText);
            TextView zoneTimeText = convertView.findViewById(ViewIds.timeText);
            ImageView deleteBtn = convertView.findViewById(ViewIds.deleteButton);


            // Capture position and set to the TextViews
            zoneIdText.setText("" + zones.get(position).get("zoon_id").toString());
            zoneGMTText.setText("" + zones.get(position).get("zoon_gmt").toString());
            zoneDateText.setText("" + zones.get(position).get("zoon_date").toString());
            zoneDiffText.setText("" + zones.get(position).get("zoon_time_diff").toString());
            zoneTimeText.setText("" + zones.get(position).get("zoon_time").toString());

            // The listener is replaced on every bind, so a recycled row deletes the position it
            // currently shows.
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDelete(Clock_Activity.this, position);
                }
            });

            return convertView;
        }


    }

    /**
     * Static, so it outlives this activity instance; onResume reloads only when it is nonzero, and
     * within this class it is only ever set to 0.
     */
    public static int refreshNeeded = 0;

    /**
     * Builds a full-screen translucent dialog from the confirm layout. position indexes zoneList
     * and must still match the row that was tapped when the user confirms.
     */
    public void confirmDelete(final Context context, final int position) {

        Dialog deletePop = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        deletePop.setContentView(LayoutIds.confirmDialog);
        (deletePop.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        final Button confirmButton = deletePop
                .findViewById(ViewIds.yesButton);

        final Button cancelButton = deletePop
                .findViewById(ViewIds.noButton);

        AppCompatTextView dialogTitleTxt = deletePop
                .findViewById(ViewIds.dialogTitle);

        AppCompatTextView dialogContentTxt = deletePop
                .findViewById(ViewIds.dialogMessage);

        confirmButton.setText("Yes");
        cancelButton.setText("No");

        dialogTitleTxt.setVisibility(View.GONE);
        dialogContentTxt.setText("Do you want to delete this one?");

        confirmButton.setBackgroundColor(CommonUtils.getThemeColor(context));
        cancelButton.setBackgroundColor(CommonUtils.getThemeColor(context));


        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Deletes by zoon_id rather than uid, because the row maps do not carry uid.
                database.execSQL("delete from " + "time_zoness" + " where " + "zoon_id = ?",
                        new Object[] { zoneList.get(position).get("zoon_id").toString() });

                // List and table are updated together here instead of reloading, so no query or
                // worker thread is involved.
                zoneList.remove(position);

                adapter.notifyDataSetChanged();

                // Only the empty case needs a change, since a non-empty list is already visible.
                if (zoneList.size() == 0) {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                deletePop.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                deletePop.dismiss();
            }
        });

        deletePop.show();
    }

    /**
     * Paints the toolbar and app bar with CommonUtils.getThemeColor; onCreate calls it last, after
     * both views are found.
     */
    public void applyTheme() {

        toolbar.setBackgroundColor(CommonUtils.getThemeColor(Clock_Activity.this));
        appBar.setBackgroundColor(CommonUtils.getThemeColor(Clock_Activity.this));

    }

    // Offset between the given zone and the device zone, e.g. "2 hr 30 mins ahead"
    public String timeDifference(String txt) {

        Calendar calendar = Calendar.getInstance();
        Date c = calendar.getTime();

        TimeZone timezoneA = TimeZone.getTimeZone("" + txt);

        SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd HH:mm:ss");

        String dateStart = "";
        String dateStop = "";

        format.setTimeZone(timezoneA);

        // The same instant is written as wall-clock text twice, first in the target zone and then
        // in the device zone.
        dateStart = format.format(c);

        format.setTimeZone(calendar.getTimeZone());

        dateStop = format.format(c);

        System.out.println("World_Clock : dateStart: " + dateStart);
        System.out.println("World_Clock : dateStop: " + dateStop);


        Date d1 = null;
        Date d2 = null;

        String diff = "";
        String realDiff = "";

        // Both strings are parsed while the device zone is still set, so the gap between the two
        // Dates equals the gap between the two wall clocks; the seconds are equal and cancel out.
        try {
            d1 = format.parse(dateStart);
            d2 = format.parse(dateStop);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //in milliseconds
        long diffw = d2.getTime() - d1.getTime();

        // Java integer division truncates toward zero, so both parts keep the sign of diffw.
        // Example: a target 2 h 30 m ahead of the device gives diffw = -9,000,000 ms, diffHours =
        // -2 and diffMinutes = -150 % 60 = -30, hence "-2 hr -30 mins".
        long diffMinutes = diffw / (60 * 1000) % 60;

        long diffHours = diffw / (60 * 60 * 1000);

        System.out.println("World_Clock : Time in minutes: " + diffMinutes + " minutes.");
        System.out.println("World_Clock : Time in hours: " + diffHours + " hours.");

        diff = diffHours + " hr " + diffMinutes + " mins";

        // A minus sign means the target clock reads later than the device clock. Every minus sign
        // is stripped, so the example becomes "2 hr 30 mins ahead". A zero or positive gap gives
        // "behind"; for instance, equal zones give "0 hr 0 mins behind".
        if(diff.contains("-")){
            diff = diff.replaceAll("-","");
            realDiff = diff + " ahead";
        } else {
            realDiff = diff + " behind";
        }



        return realDiff;


    }

    /**
     * Opens the database and makes sure the table exists before loadTimeZones runs. The adapter is
     * attached before the load so that the handler's notifyDataSetChanged reaches the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.clockActivity);
        database = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        prefs = new PreferenceStore();

        inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // uid autoincrements and gives the newest-first order used by the queries; zoon_id holds
        // the zone ID string passed to TimeZone.getTimeZone.
        database.execSQL("CREATE TABLE IF NOT EXISTS "
                + "time_zoness"
                + " (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "zoon_id VARCHAR" + ");");


        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        appBar = (AppBarLayout) findViewById(ViewIds.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title text is read from the "fess_title" preference.
        toolbar.setTitle("" + prefs.readString(Clock_Activity.this, "fess_title"));
        getSupportActionBar().setTitle("" + prefs.readString(Clock_Activity.this, "fess_title"));

        Calendar c = Calendar.getInstance();

        // Retrieve listview from xml
        listView = (ListView) findViewById(ViewIds.listView);
        emptyView = (RelativeLayout) findViewById(ViewIds.emptyLayout);
        ImageView addBtn = findViewById(ViewIds.addButton);
        TextView currentDate = findViewById(ViewIds.dateText);
        TextView zoneCodeText = findViewById(ViewIds.zoneIdText);
        TextView zoneGMTText = findViewById(ViewIds.localGmtText);

        // Creating an ArrayList to store time zone items
        zoneList = new ArrayList<HashMap<String, Object>>();

        adapter = new TimeZoneAdapter(this, zoneList);

        // Setting the adapter to listView
        listView.setAdapter(adapter);

        final java.util.Calendar calendar = java.util.Calendar.getInstance();
        Date c1 = calendar.getTime();

        TimeZone timezone = calendar.getTimeZone();



        // Header date for the device zone, built with the same day and date patterns as the list
        // rows.
        SimpleDateFormat dfd = new SimpleDateFormat("dd-MMM-yyyy");
        dfd.setTimeZone(timezone);

        SimpleDateFormat dfz = new SimpleDateFormat("EEEE");
        dfz.setTimeZone(timezone);
        String formattedDatez = dfz.format(c1);
        System.out.println("World_Clock : day." + formattedDatez);



        currentDate.setText(""+formattedDatez + " | " +dfd.format(c1));


        SimpleDateFormat df = new SimpleDateFormat("z");
        df.setTimeZone(timezone);
        String formattedDate = df.format(c1);
        System.out.println("World_Clock : ooo." + formattedDate);


        zoneGMTText.setText("" + formattedDate);
        zoneCodeText.setText("" + timezone.getID());

        loadTimeZones();

        addBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                // Reset before opening the picker, so onResume reloads on return only if the flag
                // is nonzero by then.
                refreshNeeded = 0;

                Intent intent = new Intent(Clock_Activity.this, Filter_Time_Zone.class);
                startActivity(intent);

            }
        });

        applyTheme();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.clockMenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly and consumes the event; other keys get the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                finish();

                return true;


        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the activity, and the add item does the same thing as the add button; both
        // cases still fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {

            finish();
        }

        if (item.getItemId() == ViewIds.actionAdd) {

            refreshNeeded = 0;

            Intent intent = new Intent(Clock_Activity.this, Filter_Time_Zone.class);
            startActivity(intent);

        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Counts the table itself rather than relying on loadTimeZones, because that loader leaves
        // zoneList untouched when the table is empty; here an empty table hides the list at once.
        if (refreshNeeded != 0) {

            refreshNeeded = 0;

            Cursor f_c = database.rawQuery("select * from time_zoness" + " order by uid desc ", null);

            if (f_c.getCount() == 0) {

                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                loadTimeZones();
            }
            f_c.close();


        }
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate before the superclass teardown.
        database.close();
        super.onDestroy();
    }
}
