/*
 * Searches the noti_cal table in the app's myDB database as the user types, and shows matching
 * rows in a list whose contents live in the static notiList. Every text change calls
 * searchNotifications, which rebuilds notiList from a LIKE query on the bm column and tells
 * NotiSearchAdapter to redraw. The adapter reads that same list object, so clearing and refilling
 * it is what changes the rows. Tapping a row marks it closed and opens ST_Activity, and a long
 * press opens showDeleteDialog. Both the dialog and onResume put searchText back into the search
 * box, so the query runs again; the database opened in onCreate stays open until onDestroy.
 */
package brinoria.malayalam.calendar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

import app.calendar.ColorTheme;
import app.calendar.CalendarUtils;
import app.calendar.PrefsHelper;
import model.NotiItem;

public class Noti_Search extends Activity {

    /**
     * Built once in onCreate over notiList; later searches only refill that list and notify this
     * adapter.
     */
    private NotiSearchAdapter adapter;

    /**
     * Static, so every instance of this activity shares the list; onCreate clears it so rows from
     * an earlier screen do not show before the first search.
     */
    public static List<NotiItem> notiList = new ArrayList<>();
    ListView listView;
    RelativeLayout emptyLayout;
    AppCompatButton backButton;
    AppCompatEditText searchEdit;
    /**
     * The table queried by searchNotifications and deleted from by the dialog.
     */
    String tableName = "noti_cal";
    SQLiteDatabase db;
    LinearLayout adsLayout;
    /**
     * The last text seen by the watcher; onResume and the delete dialog write it back into
     * searchEdit to run the same search again.
     */
    String searchText = "";

    PrefsHelper prefs;

    private ColorTheme theme = ColorTheme.DEFAULT;

    /**
     * Shows a full-screen yes/no dialog. With s == 0, confirming deletes the single row with the
     * given id; with any other s, it deletes every row of tableName. Either way the results are
     * then refreshed.
     */
    public void showDeleteDialog(final String id, final int s) {

        final Dialog dialog = new Dialog(Noti_Search.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.nodate_dia);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        Button btnSet = (Button) dialog.findViewById(R.id.btnSet);
        Button btnok = (Button) dialog.findViewById(R.id.btnok);
        TextView head_txt = (TextView) dialog.findViewById(R.id.head_txt);
        TextView para_txt = (TextView) dialog.findViewById(R.id.editText1);

        btnSet.setText("സമ്മതം");
        btnok.setText("അല്ല");
        head_txt.setVisibility(View.GONE);
        // The message is chosen by s: 0 asks about one item, any other value asks about all of
        // them.
        if (s == 0) {
            para_txt.setText("ഈ പോസ്റ്റ് ഇല്ലാതാക്കണോ?");
        } else {
            para_txt.setText("എല്ലാ അറിയിപ്പുകളും ഇല്ലാതാക്കണോ?");
        }
        btnSet.setBackgroundColor(CalendarUtils.getThemeColor(Noti_Search.this));
        btnok.setBackgroundColor(CalendarUtils.getThemeColor(Noti_Search.this));
        btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (s == 0) {
                    // The single-item path also removes the same id from notify_mark, so no mark
                    // row outlives its notification.
                    db.execSQL("delete from " + tableName + " where id = '"
                            + id + "'");
                    db.execSQL("delete from notify_mark where id = '"
                            + id + "'");
                } else {
                    db.execSQL("delete from " + tableName);
                }
                // re-running the search refreshes the list
                searchEdit.setText(searchText);
                // Moves the cursor after the last character of the restored text, so typing
                // continues at the end.
                searchEdit.setSelection(searchEdit.getText().length());
                dialog.dismiss();
            }
        });

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Runs a LIKE query for rows whose bm contains query; for example, "rain" becomes '%rain%'.
     * Single quotes are doubled, so input such as it's becomes it''s and stays inside the SQL
     * string literal. With no match the list is hidden and the empty view is shown, and notiList
     * keeps its previous rows.
     */
    public void searchNotifications(String query) {
        String sql = "select * from " + tableName + " where bm like '%" + query.replace("'", "''") + "%' ";
        Cursor c = db.rawQuery(sql, null);
        if (c.getCount() != 0) {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            notiList.clear();

            // Rows are copied in cursor order, so list position i is cursor row i; the adapter's
            // numbering and click handlers rely on that order.
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);

                NotiItem item = new NotiItem();
                item.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                item.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                item.setMessage(c.getString(c.getColumnIndexOrThrow("message")));
                item.setType(c.getString(c.getColumnIndexOrThrow("type")));
                item.setIsClose(c.getInt(c.getColumnIndexOrThrow("isclose")));
                item.setBm(c.getString(c.getColumnIndexOrThrow("bm")));
                item.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                item.setNtype(c.getString(c.getColumnIndexOrThrow("ntype")));
                // The mark state is not read from the table; every search result starts at 0.
                item.setIsMark(0);

                notiList.add(item);

            }

            // Needed because the adapter holds this same list object; without it the ListView
            // would keep drawing the old row count.
            adapter.notifyDataSetChanged();
        } else {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // Reached on both branches, after the rows have been copied out.
        c.close();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes the handle that the search, the dialog and the row handlers all use; nothing in
        // this activity reopens it.
        db.close();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti_search);

        prefs = new PrefsHelper();

        // A single connection, kept for the activity's lifetime and shared by the search, delete
        // and tap handlers.
        db = openOrCreateDatabase("myDB", MODE_PRIVATE, null);

        searchEdit = (AppCompatEditText) findViewById(R.id.clearable_edit);
        backButton = (AppCompatButton) findViewById(R.id.back_but);
        adsLayout = (LinearLayout) findViewById(R.id.ads_lay);
        emptyLayout = (RelativeLayout) findViewById(R.id.txtNoNotification);
        listView = (ListView) findViewById(R.id.list);

        // Cleared before the adapter is attached, so the list starts empty until the user types.
        notiList.clear();
        adapter = new NotiSearchAdapter(Noti_Search.this, notiList);
        listView.setAdapter(adapter);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = searchEdit.getText().toString();
                // An empty box does not query; the list keeps whatever notiList already holds.
                if (searchEdit.getText().toString().length() >= 1) {
                    searchNotifications(searchEdit.getText().toString());
                } else {
                    listView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Adapter over the activity's notiList. It reads items by position and, when a row is tapped,
     * writes to db through the enclosing activity.
     */
    public class NotiSearchAdapter extends BaseAdapter {
        private Activity activity;
        private LayoutInflater inflater;
        private List<NotiItem> items;

        public NotiSearchAdapter(Activity activity, List<NotiItem> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int location) {
            return items.get(location);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position, not the table id; the handlers read the table id from
            // the NotiItem instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The inflater is fetched on first use and kept for later rows.
            if (inflater == null)
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null)
                convertView = inflater.inflate(R.layout.notify_item1, null);

            TextView textView1 = (TextView) convertView.findViewById(R.id.textView1);

            ImageView listname_cunt = (ImageView) convertView.findViewById(R.id.cunt);
            int color = theme.getColor();
            // The badge shows the 1-based position in the theme color, so the first row shows "1"
            // and the fifth shows "5".
            listname_cunt.setImageDrawable(NumberIconFactory.builder().buildRoundRect(position + 1 + "", color, 15));

            NotiItem item = items.get(position);

            textView1.setText(item.getBm() + "");

            // Listeners are set again on every call because convertView may be a recycled row that
            // still holds the handler of an earlier position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NotiItem item = items.get(position);

                    // Marks the row closed before opening it, so when the search reruns in
                    // onResume the row is drawn with the white background.
                    db.execSQL("update noti_cal set isclose='1' where id='" + item.getId() + "'");

                    Intent it = new Intent(Noti_Search.this, ST_Activity.class);
                    it.putExtra("message", item.getMessage());
                    // ST_Activity receives bm as its title and the table id as idd.
                    it.putExtra("title", item.getBm());
                    it.putExtra("idd", item.getId());
                    it.putExtra("Noti_add", 0);
                    startActivity(it);
                }
            });

            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    NotiItem item = items.get(position);

                    showDeleteDialog(item.getId() + "", 0);

                    // Returning true consumes the long press, so the tap handler does not also
                    // run when the finger lifts.
                    return true;
                }
            });

            // An isclose of 1 marks a read row in white, and any other value gets the tinted
            // background. The color is set on both branches so a recycled view never keeps an old
            // color.
            if (item.getIsClose() == 1) {
                convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                convertView.setBackgroundColor(Color.parseColor("#B2DFDB"));
            }

            return convertView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The ad is requested only when a network is available and the add_remove preference is
        // false.
        if (CalendarUtils.isNetworkAvailable(Noti_Search.this)) {
            if (!prefs.getBoolean(this, "add_remove")) {
                Main_open.showAdManagerAd(this, adsLayout);
            }
        }

        // Putting the saved text back triggers the watcher, so the results are fetched again each
        // time the screen returns, for example after ST_Activity.
        searchEdit.setText(searchText);
        searchEdit.setSelection(searchEdit.getText().length());

    }
}
