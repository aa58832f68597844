/*
 * Lets the user pick up to ten time zones from every ID the platform reports. Each pick is saved
 * at once as a row in the time_zoness table of the private myDB database, and the row is deleted
 * when the zone is unchecked. onCreate wires the views, then posts a short-delayed task that
 * builds one map per zone (ID, short zone name, checked flag taken from the table) and adds that
 * same map to three lists. Checkbox and row clicks update the database, selectedZones, the visible
 * list and the full list together. OK only checks the count and flags Clock_Activity for a
 * refresh.
 */
package dorvovia;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

public class Filter_Time_Zone extends AppCompatActivity {

    PreferenceStore helper;
    SQLiteDatabase database;
    /**
     * IDs currently stored in time_zoness; its size is what the ten-zone limit checks, so every
     * insert into or delete from the table is paired with an add to or remove from this list.
     */
    List<String> selectedZones = new ArrayList<>();
    /**
     * displayedZones is the list the adapter shows and the filter rewrites; zoneList holds every
     * zone in platform order with its latest checked state; zoneBackup has the same order and
     * length as zoneList and is only read, so replaceZone can find an ID's index there and reuse
     * it in zoneList.
     */
    ArrayList<HashMap<String, Object>> displayedZones, zoneList, zoneBackup;
    ListView zoneListView;
    TimeZoneAdapter zoneAdapter;
    TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.activityFilterTimeZone);
        // Touches outside the window do not close it, so the screen is left through its buttons or
        // the back key.
        setFinishOnTouchOutside(false);

        helper = new PreferenceStore();
        // Opened here and closed in onDestroy; the posted loader checks isOpen, so it does nothing
        // if the activity was destroyed before it ran.
        database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);

        displayedZones = new ArrayList<>();
        zoneList = new ArrayList<>();
        zoneBackup = new ArrayList<>();

        zoneListView = (ListView) findViewById(ViewIds.zoneListView);
        emptyView = (TextView) findViewById(ViewIds.filterEmptyView);
        zoneAdapter = new TimeZoneAdapter(displayedZones);
        zoneListView.setAdapter(zoneAdapter);

        final AppCompatEditText searchInput = (AppCompatEditText) findViewById(ViewIds.zoneSearchInput);
        final LinearLayout infoLayout = (LinearLayout) findViewById(ViewIds.filterInfoLayout);
        final RelativeLayout rootLayout = (RelativeLayout) findViewById(ViewIds.filterRootLayout);
        TextView titleView = (TextView) findViewById(ViewIds.filterTitleView);
        Button closeButton = (Button) findViewById(ViewIds.filterCloseButton);

        titleView.setText("Select Time Zone");
        infoLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);

        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        searchInput.requestFocus();
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke refilters from the full list; an empty query keeps every zone
                // because contains("") is true.
                String query = searchInput.getText().toString();
                zoneAdapter.filter(query);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        rootLayout.setBackgroundColor(CommonUtils.getThemeColor(this));

        final Button cancelButton = (Button) findViewById(ViewIds.filterCancelButton);
        Button okButton = (Button) findViewById(ViewIds.filterOkButton);

        findViewById(ViewIds.viewIdSmallX5).setVisibility(View.GONE);
        cancelButton.setTextColor(CommonUtils.getThemeColor(this));
        okButton.setTextColor(CommonUtils.getThemeColor(this));

        // Cancel undoes nothing: each click has already written the table and set the refresh
        // flag.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks are saved as they are clicked, so OK only validates the count: none gives
                // one toast, more than ten (possible when the table already held more than ten
                // rows at load) gives another, otherwise the clock screen is flagged to refresh
                // and this one closes.
                if (selectedZones.size() == 0) {
                    CommonUtils.showToast(Filter_Time_Zone.this, "Select a time zone");
                } else {
                    if (selectedZones.size() > 10) {
                        CommonUtils.showToast(Filter_Time_Zone.this, "You can only select 10 time zones.");
                    } else {
                        Clock_Activity.refreshNeeded = 1;
                        finish();
                    }
                }
            }
        });

        // displayedZones was created empty just above, so this branch always shows the empty view
        // until the posted loader fills the list.
        if (displayedZones.size() == 0) {
            zoneListView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            zoneListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            zoneAdapter.notifyDataSetChanged();
        }

        // Build the zone list shortly after the screen is shown, marking zones already stored in the database
        Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // onDestroy closes the database, so a task that runs after the activity is gone
                // stops here instead of querying a closed database.
                if (!database.isOpen()) {
                    return;
                }
                String[] availableZones = TimeZone.getAvailableIDs();
                for (int i = 0; i < availableZones.length; i++) {
                    HashMap<String, Object> zoneMap = new HashMap<>();
                    TimeZone zone = TimeZone.getTimeZone(availableZones[i]);
                    zoneMap.put("zoon_id", "" + availableZones[i]);
                    Date now = Calendar.getInstance().getTime();
                    // Pattern "z" formats the current moment in that zone as its short zone name,
                    // so the label reflects the daylight-saving state in effect now.
                    SimpleDateFormat formatter = new SimpleDateFormat("z");
                    formatter.setTimeZone(zone);
                    zoneMap.put("zoon_gmt", "" + formatter.format(now));
                    zoneMap.put("zoon_chk", "0");

                    Cursor cursor = null;
                    try {
                        // A matching row means the zone was picked earlier: it is marked "1" and
                        // its ID goes into selectedZones so the ten-zone limit counts it.
                        cursor = database.rawQuery("select * from time_zoness where zoon_id = ?",
                                new String[]{availableZones[i]});
                        if (cursor.getCount() == 0) {
                            zoneMap.put("zoon_chk", "0");
                        } else {
                            zoneMap.put("zoon_chk", "1");
                            selectedZones.add(availableZones[i]);
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    // One map instance goes into all three lists; clicks later swap in a new map
                    // instead of editing this one, which is why replaceZone has to update zoneList
                    // separately.
                    displayedZones.add(zoneMap);
                    zoneList.add(zoneMap);
                    zoneBackup.add(zoneMap);
                }

                // The handler was built on the looper of onCreate, so the views can be changed
                // directly here.
                if (displayedZones.size() == 0) {
                    zoneListView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    zoneListView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    zoneAdapter.notifyDataSetChanged();
                }
            }
        }, 10);
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    /**
     * Finds the ID's index in zoneBackup and writes updatedZone into zoneList at that index; this
     * works because both lists were filled in the same loop and a replacement keeps zoneList's
     * length. Example: if "Asia/Tokyo" sits at index 300 in zoneBackup, zoneList index 300
     * receives the new map. An ID that is not found changes nothing.
     */
    public void replaceZone(String zoneId, HashMap<String, Object> updatedZone) {
        for (int i = 0; i < zoneBackup.size(); i++) {
            if (zoneBackup.get(i).get("zoon_id").toString().equals(zoneId)) {
                zoneList.remove(i);
                zoneList.add(i, updatedZone);
                break;
            }
        }
    }

    /**
     * Holds the displayedZones list itself rather than a copy, so the filter and the click
     * handlers change what is shown by editing that list.
     */
    public class TimeZoneAdapter extends BaseAdapter {
        ArrayList<HashMap<String, Object>> zones;

        public TimeZoneAdapter(ArrayList<HashMap<String, Object>> zones) {
            this.zones = zones;
        }

        public int getCount() {
            return zones.size();
        }

        /**
         * Returns the boxed position, not the zone map.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Lowercases the query and each ID with the default locale and keeps the IDs that contain
         * it, rebuilding zones from zoneList so checked states come from the latest maps. Example:
         * "eur" keeps "Europe/Paris" and drops "America/Lima".
         */
        public void filter(String query) {
            query = query.toLowerCase(Locale.getDefault());
            zones.clear();
            for (HashMap<String, Object> zone : zoneList) {
                if (((String) zone.get("zoon_id")).toLowerCase(Locale.getDefault()).contains(query)) {
                    zones.add(zone);
                }
            }
            notifyDataSetChanged();
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) Filter_Time_Zone.this.getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A fresh row is inflated on each call, so the listeners below capture this row's
            // position in zones.
            convertView = inflater.inflate(LayoutIds.itemTimeZone, null);

            CheckBox checkBox = (CheckBox) convertView.findViewById(ViewIds.zoneCheckBox);
            TextView zoneIdView = (TextView) convertView.findViewById(ViewIds.zoneIdView);
            TextView gmtView = (TextView) convertView.findViewById(ViewIds.zoneGmtView);

            zoneIdView.setText("" + zones.get(position).get("zoon_id").toString());
            gmtView.setText("" + zones.get(position).get("zoon_gmt").toString());

            // "0" means unchecked; any other value checks the box.
            if (zones.get(position).get("zoon_chk").toString().equals("0")) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }

            // The checkbox has already toggled when onClick runs, so isChecked gives the new
            // state. Checking is refused once ten IDs are held, and the box is set back; otherwise
            // the table, selectedZones, zones and zoneList all receive a new map carrying the
            // flag.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.hideKeyboardFromView(Filter_Time_Zone.this, v);
                    // The refresh flag is set on every click, including a refused one.
                    Clock_Activity.refreshNeeded = 1;
                    if (((CheckBox) v).isChecked()) {
                        if (selectedZones.size() >= 10) {
                            CommonUtils.showToast(Filter_Time_Zone.this, "You can only select 10 time zones.");
                            checkBox.setChecked(false);
                        } else {
                            HashMap<String, Object> updatedZone = new HashMap<>();
                            updatedZone.put("zoon_id", "" + zones.get(position).get("zoon_id").toString());
                            updatedZone.put("zoon_gmt", "" + zones.get(position).get("zoon_gmt").toString());
                            updatedZone.put("zoon_chk", "1");
                            database.execSQL("INSERT INTO time_zoness(zoon_id) values (?);",
                                    new Object[]{zones.get(position).get("zoon_id").toString()});
                            selectedZones.add(zones.get(position).get("zoon_id").toString());
                            zones.remove(position);
                            zones.add(position, updatedZone);
                            // zones.get(position) is now updatedZone, which carries the same ID,
                            // so this updates zoneList at the matching index.
                            replaceZone(zones.get(position).get("zoon_id").toString(), updatedZone);
                        }
                    } else {
                        HashMap<String, Object> updatedZone = new HashMap<>();
                        updatedZone.put("zoon_id", "" + zones.get(position).get("zoon_id").toString());
                        updatedZone.put("zoon_gmt", "" + zones.get(position).get("zoon_gmt").toString());
                        updatedZone.put("zoon_chk", "0");
                        database.execSQL("delete from time_zoness where zoon_id = ?",
                                new Object[]{zones.get(position).get("zoon_id").toString()});
                        selectedZones.remove(zones.get(position).get("zoon_id").toString());
                        zones.remove(position);
                        zones.add(position, updatedZone);
                        replaceZone(zones.get(position).get("zoon_id").toString(), updatedZone);
                    }
                }
            });

            // A row tap reads the checkbox before toggling it, so the branches run opposite to the
            // checkbox listener: checked means remove, unchecked means add if fewer than ten are
            // held.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.hideKeyboardFromView(Filter_Time_Zone.this, v);
                    Clock_Activity.refreshNeeded = 1;
                    CheckBox checkBox = (CheckBox) v.findViewById(ViewIds.zoneCheckBox);
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                        HashMap<String, Object> updatedZone = new HashMap<>();
                        updatedZone.put("zoon_id", "" + zones.get(position).get("zoon_id").toString());
                        updatedZone.put("zoon_gmt", "" + zones.get(position).get("zoon_gmt").toString());
                        updatedZone.put("zoon_chk", "0");
                        database.execSQL("delete from time_zoness where zoon_id = ?",
                                new Object[]{zones.get(position).get("zoon_id").toString()});
                        selectedZones.remove(zones.get(position).get("zoon_id").toString());
                        zones.remove(position);
                        zones.add(position, updatedZone);
                        replaceZone(zones.get(position).get("zoon_id").toString(), updatedZone);
                    } else {
                        if (selectedZones.size() >= 10) {
                            CommonUtils.showToast(Filter_Time_Zone.this, "You can only select 10 time zones.");
                            checkBox.setChecked(false);
                        } else {
                            checkBox.setChecked(true);
                            HashMap<String, Object> updatedZone = new HashMap<>();
                            updatedZone.put("zoon_id", "" + zones.get(position).get("zoon_id").toString());
                            updatedZone.put("zoon_gmt", "" + zones.get(position).get("zoon_gmt").toString());
                            updatedZone.put("zoon_chk", "1");
                            database.execSQL("INSERT INTO time_zoness(zoon_id) values (?);",
                                    new Object[]{zones.get(position).get("zoon_id").toString()});
                            selectedZones.add(zones.get(position).get("zoon_id").toString());
                            zones.remove(position);
                            zones.add(position, updatedZone);
                            replaceZone(zones.get(position).get("zoon_id").toString(), updatedZone);
                        }
                    }
                }
            });

            return convertView;
        }
    }
}
