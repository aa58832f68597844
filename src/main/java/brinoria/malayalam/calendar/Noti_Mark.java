/*
 * Shows the notifications saved in a local SQLite table as a list, newest first, and lets the user
 * open one or select rows and delete them. onCreate opens the database, creates the table if
 * needed, sets up the toolbar and an optional banner, then calls loadNotifications, which fills
 * parallel arrays and a list of maps that back the inner adapter. The menu handlers, the back key,
 * the delete dialog and the row listeners all share the same selection state: selectionMode,
 * singleSelect, allSelected, checkedItems and selectionQuery. On confirmation the dialog turns
 * selectionQuery into a WHERE clause, deletes the rows, resets that state and reloads the list.
 * Every handler reaches menu items through the menu stored in onCreateOptionsMenu, so that menu
 * must exist before any of them runs.
 */
package brinoria.malayalam.calendar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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

import java.util.ArrayList;
import java.util.HashMap;

import app.calendar.AdIds;
import app.calendar.CalendarUtils;
import app.calendar.ColorTheme;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;

/**
 * The activity owns the database handle for its whole life: it opens the handle in onCreate and
 * closes it in onDestroy.
 */
public class Noti_Mark extends AppCompatActivity {
    ListView listView;
    SQLiteDatabase db;
    /**
     * Parallel to ids: index i of ids, titles and messages describes the same row, in the query's
     * newest-first order.
     */
    String[] titles, messages;
    int[] ids;
    LayoutInflater inflater;
    ListAdapter adapter;
    RelativeLayout noNotificationLayout, adLayout;
    PrefsHelper prefHelper;
    DbHelper adManager;
    /**
     * One map per row, with keys "idd", "title" and "message". The map's index is the list
     * position that the adapter and checkedItems use.
     */
    ArrayList<HashMap<String, Object>> notiList;
    /**
     * One flag per list position, showing whether that row's checkbox is ticked. The code replaces
     * the whole array on every change of selection mode and on every reload.
     */
    boolean[] checkedItems;
    LinearLayout adsLayout;
    /**
     * Stays null until onCreateOptionsMenu runs. All the visibility toggling below depends on it.
     */
    private Menu menu = null;
    // SQL condition built as " or id='..'" fragments for the selected rows
    String selectionQuery = "";
    /**
     * selectionMode shows the checkboxes. singleSelect marks a selection started by a long press
     * on one row. allSelected makes delete empty the whole table.
     */
    Boolean selectionMode = Boolean.FALSE, singleSelect = Boolean.FALSE,
            allSelected = Boolean.FALSE;
    /**
     * isEmpty is 1 while the table has no rows. The refresh item then refuses to enter selection
     * mode. selectedPosition is the row chosen by the last long press.
     */
    int selectedPosition = 0, isEmpty = 0;
    private ColorTheme theme = ColorTheme.DEFAULT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noti_view);
        inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefHelper = new PrefsHelper();
        adManager = new DbHelper(this);
        // Private database file "myDB1". The autoincrement uid fixes insertion order for sorting.
        // The separate id column is what selection and deletion match on.
        db = openOrCreateDatabase("myDB1", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS notify_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer,title VARCHAR,message VARCHAR);");


        Toolbar toolbar = findViewById(R.id.app_bar);


        toolbar.setTitle("സംരക്ഷിച്ചവ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("സംരക്ഷിച്ചവ");
        toolbar.setBackgroundColor(CalendarUtils.getThemeColor(this));
        // Resets the "drive_restore" preference to 0 every time this screen is created.
        prefHelper.putInt(this, "drive_restore", 0);
        noNotificationLayout = findViewById(R.id.txtNoNotification);
        adsLayout = findViewById(R.id.ads_lay);
        adLayout = findViewById(R.id.adLayoutMain);
        listView = findViewById(R.id.listView1);
        // The banner container is shown, and a banner added, only while a network is available.
        // Otherwise the whole ad area is hidden.
        if (!CalendarUtils.isNetworkAvailable(this)) {

            adLayout.setVisibility(View.GONE);
        } else {

            adsLayout.removeAllViews();
            adsLayout.addView(Main_open.createBannerAd(this, AdIds.notiMarkBanner));
            adLayout.setVisibility(View.VISIBLE);


        }

        // Runs after all views are looked up, because it toggles their visibility.
        loadNotifications();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so the other handlers can find and toggle items later. The save item never applies
        // on this screen.
        this.menu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar, menu);
        this.menu.findItem(R.id.action_save).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    public void loadNotifications() {
        // Sorting by uid descending puts the most recently stored row at position 0.
        Cursor cursor = db.rawQuery("select * from notify_saved order by uid desc", null);
        // With no rows, the code shows the placeholder and hides the list and the ads. In this
        // branch notiList, ids, checkedItems and the adapter keep whatever values they had before.
        if (cursor.getCount() == 0) {
            noNotificationLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
            isEmpty = 1;
        } else {
            isEmpty = 0;
            if (CalendarUtils.isNetworkAvailable(this)) {

                adLayout.setVisibility(View.VISIBLE);
            }

            noNotificationLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            notiList = new ArrayList<HashMap<String, Object>>();
            // The arrays are sized to the row count, and moveToPosition walks each row in query
            // order. Example: three rows with uids 5, 4 and 2 fill indices 0, 1 and 2 in that
            // order.
            ids = new int[cursor.getCount()];
            titles = new String[cursor.getCount()];
            messages = new String[cursor.getCount()];
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                ids[i] = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                titles[i] = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                messages[i] = cursor.getString(cursor.getColumnIndexOrThrow("message"));
                HashMap<String, Object> itemList = new HashMap<String, Object>();
                itemList.put("idd", ids[i]);
                itemList.put("title", titles[i]);
                itemList.put("message", messages[i]);
                notiList.add(itemList);
            }
            // A fresh all-false array, so any earlier selection is dropped whenever the list is
            // reloaded.
            checkedItems = new boolean[notiList.size()];
            adapter = new ListAdapter(Noti_Mark.this, R.layout.notify_item, notiList);
            listView.setAdapter(adapter);
        }
        // The cursor is closed in both branches, after everything needed has been copied into the
        // arrays and maps.
        cursor.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back in selection mode only leaves selection mode. It restores refresh and
                // search, hides delete, select-all, clear and the up arrow, and clears the
                // condition and every flag. Back outside selection mode closes the activity.
                if (selectionMode) {

                    MenuItem delete = menu.findItem(R.id.action_delete);
                    MenuItem sync = menu.findItem(R.id.action_refresh);
                    MenuItem search = menu.findItem(R.id.action_search);
                    MenuItem all = menu.findItem(R.id.action_all);
                    MenuItem clear = menu.findItem(R.id.action_no);

                    delete.setVisible(false);
                    all.setVisible(false);
                    clear.setVisible(false);

                    sync.setVisible(true);
                    search.setVisible(true);

                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    getSupportActionBar().setDisplayShowHomeEnabled(false);


                    selectionQuery = "";

                    selectionMode = false;
                    singleSelect = false;
                    allSelected = false;
                    selectedPosition = 0;
                    checkedItems = new boolean[notiList.size()];
                    for (int i = 0; i < notiList.size(); i++) {
                        checkedItems[i] = false;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    finish();
                }
                // Returning true consumes the back key, so the default handling never runs for it.
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        switch (id) {
            // The clear item unticks every row but stays in selection mode. It empties the
            // condition and shows delete and select-all again.
            case R.id.action_no: {

                MenuItem delete = menu.findItem(R.id.action_delete);

                MenuItem sync = menu.findItem(R.id.action_refresh);
                MenuItem search = menu.findItem(R.id.action_search);
                MenuItem all = menu.findItem(R.id.action_all);

                MenuItem clear = menu.findItem(R.id.action_no);

                delete.setVisible(true);
                all.setVisible(true);
                clear.setVisible(false);
                search.setVisible(false);
                sync.setVisible(false);


                selectionQuery = "";
                allSelected = false;
                selectionMode = true;
                singleSelect = false;
                checkedItems = new boolean[notiList.size()];

                for (int i = 0; i < notiList.size(); i++) {
                    checkedItems[i] = false;
                }
                adapter.notifyDataSetChanged();
            }
                return true;

            // Select-all builds one fragment per stored id. Example: ids {7, 3} give " or id='7'
            // or id='3'". allSelected makes a later delete use mode 1.
            case R.id.action_all: {
                MenuItem delete = menu.findItem(R.id.action_delete);
                MenuItem sync = menu.findItem(R.id.action_refresh);
                MenuItem search = menu.findItem(R.id.action_search);
                MenuItem all = menu.findItem(R.id.action_all);
                MenuItem clear = menu.findItem(R.id.action_no);

                delete.setVisible(true);
                clear.setVisible(true);
                all.setVisible(false);

                sync.setVisible(false);
                search.setVisible(false);

                selectionQuery = "";

                for (int i = 0; i < ids.length; i++) {
                    selectionQuery = selectionQuery + " or id='" + ids[i] + "'";
                }

                selectionMode = true;
                allSelected = true;
                singleSelect = false;
                checkedItems = new boolean[notiList.size()];
                for (int i = 0; i < notiList.size(); i++) {
                    checkedItems[i] = true;
                }
                adapter.notifyDataSetChanged();
            }

                return true;
            // Delete does nothing while the condition is empty. Mode 1 is used only while
            // allSelected still holds, and any checkbox or row tap clears that flag.
            case R.id.action_delete:
                if (!selectionQuery.equals("")) {
                    if (allSelected) {
                        showDeleteDialog(selectionQuery, 1);
                    } else {
                        showDeleteDialog(selectionQuery, 0);
                    }
                }
                return true;
            // The refresh item is used here to enter multi-select mode, and only when the list has
            // rows. It shows the up arrow so the user can leave. Because singleSelect is false,
            // every checkedItems entry takes allSelected's current value.
            case R.id.action_refresh:
                if (isEmpty == 0) {
                    MenuItem delete = menu.findItem(R.id.action_delete);
                    MenuItem all = menu.findItem(R.id.action_all);
                    MenuItem clear = menu.findItem(R.id.action_no);
                    MenuItem search = menu.findItem(R.id.action_search);

                    item.setVisible(false);
                    delete.setVisible(true);
                    all.setVisible(true);
                    clear.setVisible(false);
                    search.setVisible(false);

                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);

                    selectionQuery = "";

                    selectionMode = true;
                    singleSelect = false;
                    selectedPosition = 0;
                    if (selectionMode) {
                        checkedItems = new boolean[notiList.size()];
                        for (int i = 0; i < notiList.size(); i++) {
                            if (singleSelect) {
                                checkedItems[i] = selectedPosition == i;
                            } else {
                                checkedItems[i] = allSelected;
                            }
                        }
                    } else {
                        checkedItems = new boolean[notiList.size()];
                    }
                    adapter.notifyDataSetChanged();

                }
                return true;

            // Search opens a separate activity and leaves the selection state untouched.
            case R.id.action_search:
                startActivity(new Intent(Noti_Mark.this, Noti_Search1.class));
                return true;
            // The up arrow mirrors the back key in selection mode. selectionMode has just been set
            // false, so the else branch gives an all-false array.
            case android.R.id.home:
                MenuItem delete = menu.findItem(R.id.action_delete);
                MenuItem sync = menu.findItem(R.id.action_refresh);
                MenuItem search = menu.findItem(R.id.action_search);
                MenuItem all = menu.findItem(R.id.action_all);
                MenuItem clear = menu.findItem(R.id.action_no);

                delete.setVisible(false);
                all.setVisible(false);
                clear.setVisible(false);

                sync.setVisible(true);
                search.setVisible(true);

                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);


                selectionQuery = "";

                selectionMode = false;
                singleSelect = false;
                selectedPosition = 0;
                allSelected = false;
                if (selectionMode) {
                    checkedItems = new boolean[notiList.size()];
                    for (int i = 0; i < notiList.size(); i++) {
                        if (singleSelect) {
                            checkedItems[i] = selectedPosition == i;
                        } else {
                            checkedItems[i] = allSelected;
                        }
                    }
                } else {
                    checkedItems = new boolean[notiList.size()];
                }
                adapter.notifyDataSetChanged();


                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Full-screen translucent confirmation dialog. btnSet confirms and btnok cancels. Mode 0
     * deletes the selected rows, any other mode deletes every row, and the prompt text follows the
     * mode.
     */
    public void showDeleteDialog(final String query, final int mode) {
        final Dialog dialog = new Dialog(Noti_Mark.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.nodate_dia);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final Button save = dialog.findViewById(R.id.btnSet);
        final Button cancel = dialog.findViewById(R.id.btnok);

        final TextView tit = dialog.findViewById(R.id.head_txt);
        final AppCompatTextView text = dialog.findViewById(R.id.editText1);

        save.setText("സമ്മതം");
        cancel.setText("അല്ല");
        tit.setVisibility(View.GONE);
        if (mode == 0) {
            text.setText("തിരഞ്ഞെടുത്ത പോസ്റ്റ് ഇല്ലാതാക്കണോ?");
        } else {
            text.setText("എല്ലാ അറിയിപ്പുകളും ഇല്ലാതാക്കണോ?");
        }

        save.setBackgroundColor(CalendarUtils.getThemeColor(Noti_Mark.this));
        cancel.setBackgroundColor(CalendarUtils.getThemeColor(Noti_Mark.this));

        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removes a preference whose key is "imgURL" followed by the condition string
                // passed in.
                prefHelper.remove(Noti_Mark.this, "imgURL" + query);
                if (mode == 0) {
                    // drop the leading " or " of the built condition
                    db.execSQL("delete from notify_saved where " + query.substring(4));
                } else {
                    // With no WHERE clause, every saved row is removed.
                    db.execSQL("delete from notify_saved ");
                }
                // These lookups return the same three selection items hidden elsewhere, so the
                // toolbar returns to its normal state.
                MenuItem delete = menu.findItem(R.id.action_delete);
                MenuItem sync = menu.findItem(R.id.action_refresh);
                MenuItem search = menu.findItem(R.id.action_search);
                MenuItem all = menu.findItem(R.id.action_no);
                MenuItem clear = menu.findItem(R.id.action_all);

                delete.setVisible(false);
                all.setVisible(false);
                clear.setVisible(false);

                sync.setVisible(true);
                search.setVisible(true);

                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);


                selectionQuery = "";

                selectionMode = false;
                singleSelect = false;
                allSelected = false;
                selectedPosition = 0;

                // Reloading rebuilds the list and checkedItems from the table. If the table is now
                // empty, the placeholder is shown instead.
                loadNotifications();
                dialog.dismiss();
            }

        });
        // Cancel only closes the dialog, so the selection and its condition survive for another
        // try.
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes the handle opened in onCreate. The null check covers an activity destroyed before
        // the open.
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }

    /**
     * Adapter over notiList with the notify_item layout. It reads and writes the outer selection
     * fields directly, so a tap on a row changes what the menu's delete action will remove.
     */
    private class ListAdapter extends ArrayAdapter<HashMap<String, Object>> {
        ListAdapter(Context context, int resource,
                    ArrayList<HashMap<String, Object>> objects) {
            super(context, resource, objects);
        }

        ItemViewHolder holder;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each inflated row keeps its holder as its tag, so a recycled row skips the
            // findViewById calls.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.notify_item, null);
                holder = new ItemViewHolder();
                holder.titleText = convertView.findViewById(R.id.textView1);
                holder.timeText = convertView.findViewById(R.id.time_txt);
                holder.iconView = convertView.findViewById(R.id.cunt);
                holder.checkBox = convertView.findViewById(R.id.checkk);
                holder.timeIconButton = convertView.findViewById(R.id.time_iconn);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }


            // The checkbox is visible only in selection mode. The row click handler relies on that
            // visibility to choose between toggling the row and opening it.
            if (!selectionMode) {
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
            }
            int c = theme.getColor();
            // The badge shows a 1-based number: position 0 displays "1". It uses the activity's
            // theme color.
            NumberIconFactory fact = NumberIconFactory.builder().buildRoundRect("" + (position + 1), c, 15);
            holder.iconView.setImageDrawable(fact);
            // The checkbox state always comes from checkedItems, so a recycled view shows its
            // current row's tick, not the previous row's.
            holder.checkBox.setChecked(checkedItems[position]);
            holder.titleText.setText("" + notiList.get(position).get("title"));
            holder.timeIconButton.setVisibility(View.GONE);
            // A direct checkbox tap appends or removes this row's fragment. Example: with
            // condition " or id='7' or id='3'", unticking id 7 leaves " or id='3'". It also clears
            // allSelected, so delete then uses mode 0.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    allSelected = false;
                    MenuItem delete = menu.findItem(R.id.action_delete);
                    MenuItem sync = menu.findItem(R.id.action_refresh);
                    MenuItem search = menu.findItem(R.id.action_search);
                    MenuItem all = menu.findItem(R.id.action_all);
                    MenuItem clear = menu.findItem(R.id.action_no);

                    delete.setVisible(true);
                    clear.setVisible(false);
                    all.setVisible(true);
                    sync.setVisible(false);
                    search.setVisible(false);
                    CheckBox cb = (CheckBox) v;
                    if (cb.isChecked()) {
                        checkedItems[position] = true;
                        selectionQuery = selectionQuery + " or id='" + notiList.get(position).get("idd") + "'";
                    } else {
                        checkedItems[position] = false;
                        selectionQuery = selectionQuery.replace(" or id='" + notiList.get(position).get("idd") + "'", "");
                    }
                }
            });
            // Every row is painted white whether or not it is selected.
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));

            // In selection mode a row tap toggles its checkbox and fragment exactly as a direct
            // checkbox tap does. Outside selection mode it opens the detail screen for that row.
            convertView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    allSelected = false;
                    if (holder.checkBox.getVisibility() == View.VISIBLE) {
                        MenuItem delete = menu.findItem(R.id.action_delete);
                        MenuItem sync = menu.findItem(R.id.action_refresh);
                        MenuItem search = menu.findItem(R.id.action_search);
                        MenuItem all = menu.findItem(R.id.action_all);
                        MenuItem clear = menu.findItem(R.id.action_no);

                        delete.setVisible(true);
                        clear.setVisible(false);
                        all.setVisible(true);
                        sync.setVisible(false);
                        search.setVisible(false);
                        CheckBox cb = v.findViewById(R.id.checkk);
                        if (!cb.isChecked()) {
                            cb.setChecked(true);
                            checkedItems[position] = true;
                            selectionQuery = selectionQuery + " or id='" + notiList.get(position).get("idd") + "'";
                        } else {
                            cb.setChecked(false);
                            checkedItems[position] = false;
                            selectionQuery = selectionQuery.replace(" or id='" + notiList.get(position).get("idd") + "'", "");
                        }
                    } else {
                        Intent intent = new Intent(Noti_Mark.this, ST_Activity.class);
                        intent.putExtra("message", (String) notiList.get(position).get("message"));
                        intent.putExtra("title", (String) notiList.get(position).get("title"));
                        // The id was stored as a boxed Integer when the list was loaded, and this
                        // cast unboxes it for the extra.
                        intent.putExtra("idd", (int) notiList.get(position).get("idd"));
                        intent.putExtra("Noti_add", 0);
                        startActivity(intent);
                    }
                }
            });

            // A long press starts single-select on this row. It replaces any earlier condition
            // with this row's fragment alone, so a delete would remove just this row unless more
            // are ticked afterwards.
            convertView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {

                    MenuItem delete = menu.findItem(R.id.action_delete);
                    MenuItem sync = menu.findItem(R.id.action_refresh);
                    MenuItem search = menu.findItem(R.id.action_search);
                    MenuItem all = menu.findItem(R.id.action_all);
                    MenuItem clear = menu.findItem(R.id.action_no);

                    delete.setVisible(true);
                    all.setVisible(true);
                    sync.setVisible(false);
                    clear.setVisible(false);
                    search.setVisible(false);

                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);


                    // A long press sets the condition to this row's fragment and enters single-select mode,
                    // leaving only this row checked in the array rebuilt below.
                    selectionQuery = " or id='" + notiList.get(position).get("idd") + "'";

                    selectionMode = true;
                    singleSelect = true;
                    allSelected = false;
                    selectedPosition = position;
                    // This writes to the old array just before the array is replaced. The rebuilt
                    // array ticks only selectedPosition, because singleSelect is true.
                    checkedItems[selectedPosition] = true;
                    if (selectionMode) {
                        checkedItems = new boolean[notiList.size()];
                        for (int i = 0; i < notiList.size(); i++) {
                            if (singleSelect) {
                                checkedItems[i] = selectedPosition == i;
                            } else {
                                checkedItems[i] = allSelected;
                            }
                        }
                    } else {
                        checkedItems = new boolean[notiList.size()];
                    }
                    adapter.notifyDataSetChanged();
                    // Returning true consumes the long press, so the row's click listener does not
                    // fire for the same gesture.
                    return true;
                }
            });
            return convertView;
        }

        /**
         * Caches the views found once per inflated row. The time text is looked up but never set,
         * and the time button is always hidden.
         */
        private class ItemViewHolder {
            TextView timeText, titleText;
            Button timeIconButton;
            ImageView iconView;
            AppCompatCheckBox checkBox;
        }
    }

}
