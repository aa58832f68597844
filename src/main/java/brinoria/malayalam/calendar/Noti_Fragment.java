/*
 * Shows the stored notifications of the noti_cal table as a list, newest first, and lets the user
 * open one, select rows, and either delete them or copy them into notify_saved in a second
 * database. loadNotifications reads every row into parallel arrays plus a list of maps that
 * NotificationAdapter draws by position, with checkedStates holding one checkbox flag per row.
 * Selection is kept in the flags selectionMode, selectAll and allSelected, in the visibility of
 * the toolbar items, and in selectedIds, a run of " or id='N'" terms that showDeleteDialog turns
 * into a WHERE clause. The selection handlers call menu.findItem, so they depend on
 * onCreateOptionsMenu having run first. Both databases are opened in onCreate and closed in
 * onDestroy.
 */
package brinoria.malayalam.calendar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.calendar.AdIds;
import app.calendar.CalendarUtils;
import app.calendar.ColorTheme;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;

public class Noti_Fragment extends AppCompatActivity {
    /**
     * Used here only to remove the preference key "imgURL" plus the current selection string when
     * a dialog action is confirmed.
     */
    PrefsHelper eventLogger;
    DbHelper appPrefs;
    /**
     * Holds noti_cal and notify_mark; every read, update and delete on notifications goes through
     * this handle.
     */
    SQLiteDatabase db;
    /**
     * Separate database "myDB1"; only the save action writes to it, inserting into its
     * notify_saved table.
     */
    SQLiteDatabase savedDb;
    RelativeLayout noNotificationLayout;
    ListView listView;
    /**
     * The arrays from here to markedFlags run parallel to items: index i describes the row shown
     * at list position i, and loadNotifications replaces all of them on each load.
     */
    String[] titles;
    String[] messages;
    String[] types;
    String[] times;
    String[] notifyTypes;
    String[] urls;
    String[] bms;
    int[] ids;
    /**
     * 1 once a notification has been opened; getView paints such rows white and others tinted, and
     * a row tap sets it to 1 both here and in the table.
     */
    int[] isClose;
    int[] readFlags;
    int[] markedFlags;
    LinearLayout adsLayout;
    /**
     * One map per table row in id-descending order, with keys idd, title, isclose, msgTime,
     * message, bm, msgType, ntype, urll and ismarkk; the adapter shows bm and msgTime and passes
     * message, bm and idd on when a row is opened.
     */
    ArrayList<HashMap<String, Object>> items;
    LayoutInflater inflater;
    NotificationAdapter adapter;
    /**
     * One checkbox flag per entry of items, read by getView at the same position; each mode change
     * builds a new array sized to items.
     */
    boolean[] checkedStates;
    RelativeLayout adLayoutMain;
    String tableName = "noti_cal";
    private Menu menu = null;
    /**
     * Selection as SQL terms, e.g. rows with ids 7 and 3 checked give " or id='7' or id='3'";
     * showDeleteDialog drops the first four characters to get "id='7' or id='3'". An empty string
     * means nothing is selected, and delete and save then do nothing.
     */
    String selectedIds = "";
    /**
     * True while checkboxes are shown; row taps then toggle selection instead of opening the
     * notification.
     */
    Boolean selectionMode = false;
    /**
     * When true during a rebuild of checkedStates, only selectedPosition is checked; when false,
     * every row gets the value of allSelected.
     */
    Boolean selectAll = false;
    /**
     * Set by the select-all action; it makes the dialog act on the whole table (all = 1) instead
     * of on the ids in selectedIds.
     */
    Boolean allSelected = false;
    int selectedPosition = 0;
    /**
     * 1 when the last load found no rows; refresh and save ignore taps then, because items and
     * adapter are only built when rows exist.
     */
    int emptyState = 0;
    private ColorTheme colorTheme = ColorTheme.DEFAULT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noti_view);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        eventLogger = new PrefsHelper();
        appPrefs = new DbHelper(this);

        // Both CREATE TABLE statements below must run before loadNotifications queries noti_cal on
        // a fresh install.
        db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);

        savedDb = openOrCreateDatabase("myDB1", Context.MODE_PRIVATE, null);

        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");

        db.execSQL("CREATE TABLE IF NOT EXISTS notify_mark (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer);");


        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setTitle("അറിയിപ്പുകൾ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("അറിയിപ്പുകൾ");
        toolbar.setBackgroundColor(CalendarUtils.getThemeColor(this));

        noNotificationLayout = (RelativeLayout) findViewById(R.id.txtNoNotification);
        adsLayout = (LinearLayout) findViewById(R.id.ads_lay);
        adLayoutMain = (RelativeLayout) findViewById(R.id.adLayoutMain);

        listView = (ListView) findViewById(R.id.listView1);

        // Builds the adapter only when the table has rows, so adapter stays null for an empty
        // table and the check below guards against that.
        loadNotifications();

        if (adapter != null) {
            if (adapter.getCount() > 0) {
                RelativeLayout adLayoutMain = (RelativeLayout) findViewById(R.id.adLayoutMain);
                if (CalendarUtils.isNetworkAvailable(this)) {
                    adLayoutMain.setVisibility(View.VISIBLE);
                    adsLayout.removeAllViews();

                    // A banner ad is inserted only when the list has at least one row and a
                    // network is available; otherwise the ad area is hidden.
                    View adlay = Main_open.createBannerAd(this, AdIds.NOTIFICATIONS);
                    adsLayout.addView(adlay);

                } else {
                    adLayoutMain.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so the key, item and row handlers can show and hide toolbar items; all of them call
        // menu.findItem and rely on this having run.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.toolbar, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // In selection mode Back leaves selection instead of closing: delete, select-all and
            // select-none are hidden, refresh and search return, the up arrow goes away, and all
            // selection state is cleared.
            if (selectionMode) {
                MenuItem item1 = menu.findItem(R.id.action_delete);
                MenuItem item2 = menu.findItem(R.id.action_refresh);
                MenuItem item3 = menu.findItem(R.id.action_search);
                MenuItem item4 = menu.findItem(R.id.action_all);
                MenuItem item5 = menu.findItem(R.id.action_no);

                item1.setVisible(false);
                item4.setVisible(false);
                item5.setVisible(false);
                item2.setVisible(true);
                item3.setVisible(true);

                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                selectedIds = "";
                selectionMode = false;
                selectAll = false;
                selectedPosition = 0;
                allSelected = false;

                if (selectionMode) {
                    checkedStates = new boolean[items.size()];
                    for (int i = 0; i < items.size(); i++) {
                        if (selectAll)
                            checkedStates[i] = selectedPosition == i;
                        else
                            checkedStates[i] = allSelected;
                    }

                } else {
                    // A new all-false array, so every checkbox is unchecked when selection is
                    // entered again.
                    checkedStates = new boolean[items.size()];
                }

                // Redraw hides the checkboxes because selectionMode is now false.
                adapter.notifyDataSetChanged();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow appears only in selection mode, and pressing it resets the selection
            // exactly as Back does.
            case android.R.id.home: {

                MenuItem item1 = menu.findItem(R.id.action_delete);
                MenuItem item2 = menu.findItem(R.id.action_refresh);
                MenuItem item3 = menu.findItem(R.id.action_search);
                MenuItem item4 = menu.findItem(R.id.action_all);
                MenuItem item5 = menu.findItem(R.id.action_no);

                item1.setVisible(false);
                item4.setVisible(false);
                item5.setVisible(false);
                item2.setVisible(true);
                item3.setVisible(true);

                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                selectedIds = "";
                selectionMode = false;
                selectAll = false;
                selectedPosition = 0;
                allSelected = false;

                if (selectionMode) {
                    checkedStates = new boolean[items.size()];
                    for (int i = 0; i < items.size(); i++) {
                        if (selectAll)
                            checkedStates[i] = selectedPosition == i;
                        else
                            checkedStates[i] = allSelected;
                    }

                } else {
                    checkedStates = new boolean[items.size()];
                }
                adapter.notifyDataSetChanged();
                return true;
            }
            // Marks every loaded row: selectedIds gets one term per entry of ids, e.g. ids {9,5,2}
            // give " or id='9' or id='5' or id='2'", and the select-all item is swapped for
            // select-none.
            case R.id.action_all: {

                MenuItem item1 = menu.findItem(R.id.action_delete);
                MenuItem item2 = menu.findItem(R.id.action_refresh);
                MenuItem item3 = menu.findItem(R.id.action_search);
                MenuItem item4 = menu.findItem(R.id.action_all);
                MenuItem item5 = menu.findItem(R.id.action_no);

                item1.setVisible(true);
                item5.setVisible(true);
                item4.setVisible(false);
                item2.setVisible(false);
                item3.setVisible(false);

                selectedIds = "";
                for (int i = 0; i < ids.length; i++) {
                    selectedIds += " or id='" + ids[i] + "'";
                }

                // allSelected makes delete and save act on the whole table rather than on the ids
                // string.
                selectionMode = allSelected = true;
                selectAll = false;
                checkedStates = new boolean[items.size()];
                for (int i = 0; i < items.size(); i++) {
                    checkedStates[i] = true;
                }

                adapter.notifyDataSetChanged();

                return true;
            }
            // Unchecks every row while staying in selection mode and swaps select-none back to
            // select-all; with selectedIds empty, delete does nothing until a row is checked
            // again.
            case R.id.action_no: {

                MenuItem item1 = menu.findItem(R.id.action_delete);
                MenuItem item2 = menu.findItem(R.id.action_refresh);
                MenuItem item3 = menu.findItem(R.id.action_search);
                MenuItem item4 = menu.findItem(R.id.action_no);
                MenuItem item5 = menu.findItem(R.id.action_all);

                item1.setVisible(true);
                item5.setVisible(true);
                item4.setVisible(false);
                item3.setVisible(false);
                item2.setVisible(false);

                selectedIds = "";
                allSelected = false;
                selectionMode = true;
                selectAll = false;
                checkedStates = new boolean[items.size()];
                for (int i = 0; i < items.size(); i++) {
                    checkedStates[i] = false;
                }

                adapter.notifyDataSetChanged();

                return true;
            }

            // Enters selection mode: this item and search are hidden, delete and select-all are
            // shown, and the up arrow appears so the mode can be left.
            case R.id.action_refresh: {
                if (emptyState == 0) {
                    item.setVisible(false);
                    MenuItem item1 = menu.findItem(R.id.action_delete);
                    MenuItem item2 = menu.findItem(R.id.action_all);
                    MenuItem item3 = menu.findItem(R.id.action_no);
                    MenuItem item4 = menu.findItem(R.id.action_search);

                    item1.setVisible(true);
                    item2.setVisible(true);
                    item3.setVisible(false);
                    item4.setVisible(false);


                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    selectedIds = "";
                    selectionMode = true;
                    selectAll = false;
                    selectedPosition = 0;

                    // selectAll is false here, so each row takes the current value of allSelected.
                    if (selectionMode) {
                        checkedStates = new boolean[items.size()];
                        for (int i = 0; i < items.size(); i++) {
                            if (selectAll)
                                checkedStates[i] = selectedPosition == i;
                            else
                                checkedStates[i] = allSelected;
                        }

                    } else {
                        checkedStates = new boolean[items.size()];
                    }
                    adapter.notifyDataSetChanged();

                }
                return true;
            }
            // Works in two steps: while refresh is visible (not in selection mode) the first tap
            // enters selection mode like refresh; a later tap with rows selected opens the dialog
            // with action 1 (save).
            case R.id.action_save:
                if (emptyState == 0) {

                    MenuItem item1 = menu.findItem(R.id.action_delete);
                    MenuItem item2 = menu.findItem(R.id.action_all);
                    MenuItem item3 = menu.findItem(R.id.action_no);
                    MenuItem item4 = menu.findItem(R.id.action_search);
                    MenuItem item5 = menu.findItem(R.id.action_refresh);

                    if (item5.isVisible()) {
                        item1.setVisible(true);
                        item2.setVisible(true);
                        item3.setVisible(false);
                        item4.setVisible(false);
                        item5.setVisible(false);

                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        getSupportActionBar().setDisplayShowHomeEnabled(true);
                        selectedIds = "";
                        selectionMode = true;
                        selectAll = false;
                        selectedPosition = 0;

                        if (selectionMode) {
                            checkedStates = new boolean[items.size()];
                            for (int i = 0; i < items.size(); i++) {
                                if (selectAll)
                                    checkedStates[i] = selectedPosition == i;
                                else
                                    checkedStates[i] = allSelected;
                            }

                        } else {
                            checkedStates = new boolean[items.size()];
                        }

                        adapter.notifyDataSetChanged();

                    } else {
                        // Does nothing when no row is selected; all = 1 when select-all was used.
                        if (!selectedIds.equals("")) {
                            if (allSelected)
                                showDeleteDialog(selectedIds, 1, 1);
                            else
                                showDeleteDialog(selectedIds, 0, 1);
                        }
                    }
                }

                return true;

            // Asks for confirmation with action 0 (delete); all = 1 when select-all was used, so
            // the whole table is cleared.
            case R.id.action_delete:
                if (!selectedIds.equals("")) {
                    if (allSelected)
                        showDeleteDialog(selectedIds, 1, 0);
                    else
                        showDeleteDialog(selectedIds, 0, 0);
                }

                return true;

            case R.id.action_search:
                Intent j = new Intent(this, Noti_Search.class);
                startActivity(j);

                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }


    /**
     * Full-screen confirmation used for both delete (action 0) and save (action 1); all chooses
     * whole table (1) or the rows named in where (0). The button held in no carries the confirm
     * label and runs the action, while the one held in yes only dismisses.
     */
    public void showDeleteDialog(final String where, int all, int action) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.nodate_dia);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button no = dialog.findViewById(R.id.btnSet);
        Button yes = dialog.findViewById(R.id.btnok);
        TextView head = dialog.findViewById(R.id.head_txt);
        AppCompatTextView txt = dialog.findViewById(R.id.editText1);

        no.setText("സമ്മതം");
        yes.setText("അല്ല");
        head.setVisibility(View.GONE);

        if (action == 0) {
            if (all == 0)
                txt.setText("തിരഞ്ഞെടുത്ത പോസ്റ്റ് ഇല്ലാതാക്കണോ?");
            else
                txt.setText("എല്ലാ അറിയിപ്പുകളും ഇല്ലാതാക്കണോ?");
        } else {
            if (all == 0)
                txt.setText("തിരഞ്ഞെടുത്ത റെക്കോർഡിംഗ് സംരക്ഷിക്കാൻ നിങ്ങൾക്ക് താൽപ്പര്യമുണ്ടോ?");
            else
                txt.setText("എല്ലാ അറിയിപ്പുകളും സംരക്ഷിക്കണോ?");
        }

        no.setBackgroundColor(CalendarUtils.getThemeColor(this));
        yes.setBackgroundColor(CalendarUtils.getThemeColor(this));

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removes the preference whose key is "imgURL" followed by the raw selection
                // string.
                eventLogger.remove(Noti_Fragment.this, "imgURL" + where);

                // With all == 1 every row is deleted and where is ignored.
                if (action == 0) {
                    try {
                        // "where" holds " or id='..'" terms; substring(4) drops the leading " or "
                        if (all == 0)
                            db.execSQL("delete from " + tableName + " where " + (where.substring(4)));
                        else
                            db.execSQL("delete from " + tableName + " ");

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Save copies the matching rows, or all rows when all == 1, into notify_saved;
                    // noti_cal itself is left unchanged.
                    Cursor c2 = null;
                    try {
                        if (all == 0)
                            c2 = db.rawQuery("select * from " + tableName + " where  " + (where.substring(4)), null);
                        else
                            c2 = db.rawQuery("select * from " + tableName, null);

                        if (c2.getCount() != 0) {
                            for (int i = 0; i < c2.getCount(); i++) {
                                c2.moveToPosition(i);
                                // A row is inserted only when no saved row has its id yet, so
                                // saving the same notification twice keeps one copy; the bm column
                                // is stored as its title.
                                Cursor dd = savedDb.rawQuery("select * from notify_saved where id = '" + c2.getString(c2.getColumnIndexOrThrow("id")) + "'", null);
                                if (dd.getCount() == 0) {
                                    savedDb.execSQL("INSERT INTO notify_saved(id," +
                                            "title,message) values (?,?,?);", new Object[]{
                                            c2.getString(c2.getColumnIndexOrThrow("id")),
                                            c2.getString(c2.getColumnIndexOrThrow("bm")),
                                            c2.getString(c2.getColumnIndexOrThrow("message"))});
                                }
                                dd.close();

                            }
                        }

                        // Confirms the save and offers to leave the screen.
                        showInfoDialog();

                    } catch (SQLException e) {
                        e.printStackTrace();
                    } finally {
                        c2.close();
                    }
                }

                // After either action the toolbar and flags return to the normal, non-selection
                // state, as Back does.
                MenuItem item1 = menu.findItem(R.id.action_delete);
                MenuItem item2 = menu.findItem(R.id.action_refresh);
                MenuItem item3 = menu.findItem(R.id.action_search);
                MenuItem item4 = menu.findItem(R.id.action_no);
                MenuItem item5 = menu.findItem(R.id.action_all);

                item1.setVisible(false);
                item4.setVisible(false);
                item5.setVisible(false);
                item2.setVisible(true);
                item3.setVisible(true);

                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                selectedIds = "";
                selectionMode = false;
                selectAll = false;
                selectedPosition = 0;
                allSelected = false;

                // Delete changed noti_cal, so the list is rebuilt from the database, giving new
                // arrays, a new adapter and cleared checks; save only needs a redraw to hide the
                // checkboxes.
                if (action == 0)
                    loadNotifications();
                else
                    adapter.notifyDataSetChanged();


                dialog.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Shown after a save; setCancelable(false) means Back does not close it, so the user must pick
     * one of its two buttons.
     */
    public void showInfoDialog() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.info_dia);
        dialog.setCancelable(false);

        CardView ok_card, cancel_card;
        Button btn1, btn2;
        AppCompatTextView txt, txt_top;

        cancel_card = dialog.findViewById(R.id.cancel_card);
        btn1 = dialog.findViewById(R.id.btnSend);
        btn2 = dialog.findViewById(R.id.btncancel);
        txt = dialog.findViewById(R.id.textt);
        cancel_card.setVisibility(View.VISIBLE);
        ok_card = dialog.findViewById(R.id.ok_card);
        txt_top = dialog.findViewById(R.id.textView1);

        cancel_card.setCardBackgroundColor(CalendarUtils.getThemeColor(this));
        ok_card.setCardBackgroundColor(CalendarUtils.getThemeColor(this));
        txt_top.setBackgroundColor(CalendarUtils.getThemeColor(this));

        btn1.setText("പുറത്ത്");
        btn2.setText("തുടരുക");
        txt.setText("ഈ വിവരം സംരക്ഷിക്കപ്പെട്ടു. സംരക്ഷിച്ച വിവരങ്ങൾ ഹോംപേജിൽ സംരക്ഷിക്കാൻ ബട്ടൺ ക്ലിക്കുചെയ്യുക.");

        // Dismisses and closes this screen.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                finish();
            }
        });

        // Dismisses and stays on the list.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Reads noti_cal newest first (id desc). With no rows it shows the empty layout, hides list
     * and ads and sets emptyState, leaving items, adapter and checkedStates as they were;
     * otherwise it rebuilds every parallel array, the items list, checkedStates and a new adapter.
     */
    public void loadNotifications() {

        Cursor c = db.rawQuery("select * from " + tableName + " order by id desc ", null);

        if (c.getCount() == 0) {

            noNotificationLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            adsLayout.setVisibility(View.GONE);
            adLayoutMain.setVisibility(View.GONE);
            emptyState = 1;

        } else {
            emptyState = 0;
            noNotificationLayout.setVisibility(View.GONE);

            // Ads are made visible only with a network; otherwise their earlier visibility stays.
            if (CalendarUtils.isNetworkAvailable(this)) {
                adsLayout.setVisibility(View.VISIBLE);
                adLayoutMain.setVisibility(View.VISIBLE);
            }

            items = new ArrayList<>();

            ids = new int[c.getCount()];
            markedFlags = new int[c.getCount()];
            isClose = new int[c.getCount()];

            titles = new String[c.getCount()];
            messages = new String[c.getCount()];
            types = new String[c.getCount()];
            times = new String[c.getCount()];
            bms = new String[c.getCount()];
            urls = new String[c.getCount()];
            notifyTypes = new String[c.getCount()];
            readFlags = new int[c.getCount()];

            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                ids[i] = c.getInt(c.getColumnIndexOrThrow("id"));
                markedFlags[i] = 0;
                titles[i] = c.getString(c.getColumnIndexOrThrow("title"));
                messages[i] = c.getString(c.getColumnIndexOrThrow("message"));
                types[i] = c.getString(c.getColumnIndexOrThrow("type"));
                isClose[i] = c.getInt(c.getColumnIndexOrThrow("isclose"));
                bms[i] = c.getString(c.getColumnIndexOrThrow("bm"));
                urls[i] = c.getString(c.getColumnIndexOrThrow("url"));
                notifyTypes[i] = c.getString(c.getColumnIndexOrThrow("ntype"));
                // The date column is parsed as dd/MM/yyyy, giving midnight of that day, and
                // timeAgo turns it into a relative label; the raw time column supplies the clock
                // time shown for same-day items.
                times[i] = timeAgo(parseDate(c.getString(c.getColumnIndexOrThrow("date")), c.getString(c.getColumnIndexOrThrow("time"))), c.getString(c.getColumnIndexOrThrow("time")));

                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("idd", ids[i]);
                hashMap.put("title", titles[i]);
                hashMap.put("isclose", isClose[i]);
                hashMap.put("msgTime", times[i]);
                hashMap.put("message", messages[i]);
                hashMap.put("bm", bms[i]);
                hashMap.put("msgType", types[i]);
                hashMap.put("ntype", notifyTypes[i]);
                hashMap.put("urll", urls[i]);

                // Always 0 in this loader.
                hashMap.put("ismarkk", markedFlags[i]);

                items.add(hashMap);


            }

            // A fresh all-false array sized to the new rows, so old checks never carry over to
            // other rows after a reload.
            checkedStates = new boolean[items.size()];
            adapter = new NotificationAdapter(Noti_Fragment.this, R.layout.notify_item, items);
            listView.setAdapter(adapter);

        }

        c.close();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Both handles are closed here, so no query may run after destroy.
        db.close();
        savedDb.close();
        super.onDestroy();
    }

    /**
     * Splits the elapsed time since date into units with 30-day months and 12-month years, so a
     * "year" here is 360 days, and reports only the largest non-zero unit. Because date is
     * midnight of the posting day, an item dated yesterday and viewed at 01:00 today gives 25
     * hours, days = 1, and the one-day label. Any difference under a day, including a negative one
     * for a future date, gives "today" plus formatTime(time).
     */
    public static String timeAgo(Date date, String time) {

        long seconds;
        long minutes;
        long hours;
        long days;
        long months;
        long years;
        StringBuffer convTime = new StringBuffer();

        Date currentTime = Calendar.getInstance().getTime();
        long timeDifference = currentTime.getTime() - date.getTime();
        seconds = (timeDifference / 1000);
        long remainingSeconds = seconds;
        minutes = (remainingSeconds / 60);
        // Each unit is reduced modulo the next, e.g. 40 days: months = 40 / 30 = 1, days = 40 % 30
        // = 10, so the month branch reports one month.
        remainingSeconds = (remainingSeconds >= 60 ? remainingSeconds % 60 : remainingSeconds);
        hours = (minutes / 60);
        minutes = (minutes >= 60 ? minutes % 60 : minutes);
        days = (hours / 24);
        hours = (hours >= 24 ? hours % 24 : hours);
        months = (days / 30);
        days = (days >= 30 ? days % 30 : days);
        years = (months / 12);
        months = (months >= 12 ? months % 12 : months);

        if (years > 0) {
            if (years == 1) {
                convTime.append(" ഒരു വർഷം മുമ്പ്");
            } else {
                convTime.append(years + " വർഷം മുമ്പ്");
            }

        } else if (months > 0) {
            if (months == 1) {
                convTime.append("ഒരു മാസം മുമ്പ്");
            } else {
                convTime.append(months + " മാസം മുമ്പ്");
            }

        } else if (days > 0) {
            if (days == 1) {
                convTime.append("ഒരു ദിവസം മുമ്പ്");
            } else {
                convTime.append(days + " ദിവസം മുൻപ്");
            }

        } else if (hours > 0) {
            // The hours, minutes and seconds branches all produce the same text: "today" followed
            // by the formatted clock time.
            convTime.append("ഇന്ന് " + formatTime(time));
        } else if (minutes > 0) {
            convTime.append("ഇന്ന് " + formatTime(time));
        } else {
            convTime.append("ഇന്ന് " + formatTime(time));
        }

        return convTime.toString();
    }

    /**
     * Removes spaces and lowercase "am"/"pm", splits on the colon and parses hour and minute, e.g.
     * "10:05 pm" becomes "10:05", giving hour 10 and minute 5 for CalendarUtils.formatTimeAlt. A
     * string with no colon, or with other letters such as "PM", throws from the indexing or from
     * parseInt.
     */
    public static String formatTime(String timeStr) {
        // Parse the input time string
        String timex = timeStr.replaceAll(" ", "");

        timex = timex.replaceAll("am", "");
        timex = timex.replaceAll("pm", "");

        String[] time = timex.split("\\:");

        int hour = Integer.parseInt(time[0]);
        int minute = Integer.parseInt(time[1]);

        // Format the time into the desired output string
        String formattedTime = CalendarUtils.formatTimeAlt(hour, minute);

        return formattedTime + "";
    }




    /**
     * Parses only the date with pattern dd/MM/yyyy in the default time zone, giving midnight of
     * that day; on a ParseException the stack trace is printed and null is returned.
     */
    public Date parseDate(String date, String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date1 = null;
        try {
            date1 = sdf.parse(date);
            return date1;
        } catch (ParseException e) {

            e.printStackTrace();
        }

        return date1;
    }

    /**
     * Draws each entry of items and attaches the tap, checkbox and long-press handlers that drive
     * selection, opening and the toolbar state.
     */
    private class NotificationAdapter extends ArrayAdapter<HashMap<String, Object>> {

        ViewHolder holder;

        private class ViewHolder {

            ImageView iconView;
            TextView titleView;
            TextView timeView;
            AppCompatCheckBox checkBox;
        }

        public NotificationAdapter(android.content.Context context, int i, ArrayList<HashMap<String, Object>> list) {
            super(context, i, list);
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            // A new row view is inflated only when no recycled view is passed in; its child views
            // are cached in a ViewHolder stored as the view's tag.
            if (view == null) {
                view = Noti_Fragment.this.inflater.inflate(R.layout.notify_item, null);
                holder = new ViewHolder();

                holder.titleView = (TextView) view.findViewById(R.id.textView1);
                holder.timeView = (TextView) view.findViewById(R.id.time_txt);
                holder.iconView = (ImageView) view.findViewById(R.id.cunt);
                holder.checkBox = (AppCompatCheckBox) view.findViewById(R.id.checkk);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Checkboxes appear only in selection mode.
            if (!selectionMode)
                holder.checkBox.setVisibility(View.GONE);
            else
                holder.checkBox.setVisibility(View.VISIBLE);

            int color = colorTheme.getColor();
            // The icon is a rounded rectangle showing the 1-based position, so the first row shows
            // "1", in the colour of colorTheme.
            NumberIconFactory builder = NumberIconFactory.builder().buildRoundRect((position + 1) + "", color, 15);
            holder.iconView.setImageDrawable(builder);

            // Set from checkedStates on every bind, because a recycled view still shows the
            // checked state of the row it last displayed.
            holder.checkBox.setChecked(checkedStates[position]);

            // The row title comes from the bm column, not from title.
            holder.titleView.setText(items.get(position).get("bm") + "");
            holder.timeView.setText(items.get(position).get("msgTime") + "");

            // A checkbox tap adds or removes this row's term in selectedIds. Because the closing
            // quote is part of the term, removing " or id='1'" leaves " or id='12'" intact. It
            // also clears allSelected, so the dialog acts on the listed ids only, and shows
            // select-all again.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    allSelected = false;
                    MenuItem item1 = menu.findItem(R.id.action_delete);
                    MenuItem item2 = menu.findItem(R.id.action_refresh);
                    MenuItem item3 = menu.findItem(R.id.action_search);
                    MenuItem item4 = menu.findItem(R.id.action_all);
                    MenuItem item5 = menu.findItem(R.id.action_no);

                    item1.setVisible(true);
                    item5.setVisible(false);
                    item4.setVisible(true);
                    item2.setVisible(false);
                    item3.setVisible(false);

                    if (((CheckBox) view).isChecked()) {
                        checkedStates[position] = true;
                        selectedIds += " or id='" + Noti_Fragment.this.items.get(position).get("idd") + "'";
                    } else {
                        checkedStates[position] = false;
                        selectedIds = selectedIds.replace(" or id='" + Noti_Fragment.this.items.get(position).get("idd") + "'", "");
                    }

                }
            });

            // Opened rows (isClose 1) are white; all others are tinted.
            if (Noti_Fragment.this.isClose[position] == 1) {
                view.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                view.setBackgroundColor(Color.parseColor("#B2DFDB"));
            }


            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1) {

                    allSelected = false;
                    // In selection mode a row tap toggles its checkbox and updates checkedStates
                    // and selectedIds the same way as a direct checkbox tap.
                    if (holder.checkBox.getVisibility() == View.VISIBLE) {
                        MenuItem item1 = menu.findItem(R.id.action_delete);
                        MenuItem item2 = menu.findItem(R.id.action_refresh);
                        MenuItem item3 = menu.findItem(R.id.action_search);
                        MenuItem item4 = menu.findItem(R.id.action_all);
                        MenuItem item5 = menu.findItem(R.id.action_no);

                        item1.setVisible(true);
                        item5.setVisible(false);
                        item4.setVisible(true);
                        item2.setVisible(false);
                        item3.setVisible(false);

                        AppCompatCheckBox ch = (AppCompatCheckBox) view1.findViewById(R.id.checkk);
                        if (!ch.isChecked()) {
                            ch.setChecked(true);
                            checkedStates[position] = true;
                            selectedIds += " or id='" + Noti_Fragment.this.items.get(position).get("idd") + "'";
                        } else {
                            ch.setChecked(false);
                            checkedStates[position] = false;
                            selectedIds = selectedIds.replace(" or id='" + Noti_Fragment.this.items.get(position).get("idd") + "'", "");
                        }

                    } else {
                        // Updating the array together with the table lets the redraw show the row
                        // as opened without reloading everything.
                        Noti_Fragment.this.isClose[position] = 1;

                        db.execSQL("update " + tableName + " set isclose='1' where id='" + Noti_Fragment.this.items.get(position).get("idd") + "'");

                        adapter.notifyDataSetChanged();
                        // Opens the detail screen with the message, the bm text as title, the row
                        // id, and Noti_add set to 0.
                        Intent i = new Intent(Noti_Fragment.this, ST_Activity.class);
                        i.putExtra("message", (String) Noti_Fragment.this.items.get(position).get("message"));
                        i.putExtra("title", (String) Noti_Fragment.this.items.get(position).get("bm"));
                        i.putExtra("idd", (int) Noti_Fragment.this.items.get(position).get("idd"));
                        i.putExtra("Noti_add", 0);
                        startActivity(i);
                    }


                }
            });

            // A long press starts selection with only this row checked: selectAll with
            // selectedPosition makes the rebuilt checkedStates mark just this position.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    MenuItem item1 = menu.findItem(R.id.action_delete);
                    MenuItem item2 = menu.findItem(R.id.action_refresh);
                    MenuItem item3 = menu.findItem(R.id.action_search);
                    MenuItem item4 = menu.findItem(R.id.action_all);
                    MenuItem item5 = menu.findItem(R.id.action_no);

                    item1.setVisible(true);
                    item4.setVisible(true);
                    item2.setVisible(false);
                    item5.setVisible(false);
                    item3.setVisible(false);

                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    // The long-pressed row replaces any ids already in selectedIds, matching the
                    // single row checked below.
                    selectedIds = " or id='" + Noti_Fragment.this.items.get(position).get("idd") + "'";

                    selectionMode = selectAll = true;
                    allSelected = false;
                    selectedPosition = position;
                    checkedStates[position] = true;
                    if (selectionMode) {
                        checkedStates = new boolean[items.size()];
                        for (int i = 0; i < items.size(); i++) {
                            if (selectAll)
                                checkedStates[i] = selectedPosition == i;
                            else
                                checkedStates[i] = allSelected;
                        }

                    } else {
                        checkedStates = new boolean[items.size()];
                    }
                    adapter.notifyDataSetChanged();
                    // Returning true consumes the long press, so the view gets no click when the
                    // finger lifts.
                    return true;
                }
            });


            return view;
        }
    }
}
