/*
 * Searches saved notifications by title and lists them with the same row layout as the noti_cal
 * search. onCreate opens two databases, myDB as db and myDB1 as savedDb. On each text change,
 * searchSaved reads notify_saved from savedDb and refills the static notiList that
 * NotiSavedAdapter displays. Tapping a row opens ST_Activity and a long press opens
 * showDeleteDialog; after a delete, and in onResume, the saved search text is written back to
 * rerun the query. The ad area is shown when there are results, hidden when there are none, made
 * invisible while the search box has focus, and both databases are closed in onDestroy.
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
import app.calendar.PrefsHelper;
import model.NotiItem;

public class Noti_Search1 extends Activity {

    private NotiSavedAdapter adapter;
    /**
     * Static and shared by every instance; onCreate clears it, and each search that finds rows
     * replaces its contents.
     */
    public static List<NotiItem> notiList = new ArrayList<>();
    ListView listView;
    RelativeLayout emptyLayout;
    AppCompatButton backButton;
    AppCompatEditText searchEdit;
    /**
     * db is myDB and savedDb is myDB1; the search and the single-row delete go through savedDb.
     */
    SQLiteDatabase db, savedDb;
    LinearLayout adsLayout;
    /**
     * The text that onResume and the delete dialog restore to rerun the query.
     */
    String searchText = "";

    PrefsHelper prefs;

    private ColorTheme theme = ColorTheme.DEFAULT;

    /**
     * With s == 0, confirming deletes the saved row with the given id from savedDb; with any other
     * s, it runs a delete on notify_saved through db. Either way the search then reruns through
     * the text watcher.
     */
    public void showDeleteDialog(final String id, final int s) {

        final Dialog dialog = new Dialog(Noti_Search1.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.nodate_dia);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        Button btnSet = (Button) dialog.findViewById(R.id.btnSet);
        Button btnok = (Button) dialog.findViewById(R.id.btnok);
        TextView head_txt = (TextView) dialog.findViewById(R.id.head_txt);
        TextView para_txt = (TextView) dialog.findViewById(R.id.editText1);

        btnSet.setText("സമ്മതം");
        btnok.setText("അല്ല");
        head_txt.setVisibility(View.GONE);
        if (s == 0) {
            para_txt.setText("ഈ പോസ്റ്റ് ഇല്ലാതാക്കണോ?");
        } else {
            para_txt.setText("എല്ലാ അറിയിപ്പുകളും ഇല്ലാതാക്കണോ?");
        }
        btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (s == 0) {
                    savedDb.execSQL("delete from notify_saved where id = '" + id + "'");
                } else {
                    db.execSQL("delete from notify_saved ");
                }
                // setText fires onTextChanged, so searchSaved runs again and the deleted row
                // leaves the list.
                searchEdit.setText(searchText);
                // Keeps the cursor after the restored text.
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
     * Matches the title column with LIKE; for example, "fest" becomes '%fest%'. Single quotes are
     * doubled so they stay inside the literal.
     */
    public void searchSaved(String query) {
        String sql = "select * from notify_saved where title like '%" + query.replace("'", "''") + "%' ";
        Cursor c = savedDb.rawQuery(sql, null);
        if (c.getCount() != 0) {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            notiList.clear();
            // The ad area follows the result state: visible here when there are rows, gone in the
            // empty branch below.
            adsLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);

                NotiItem item = new NotiItem();
                item.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                item.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                item.setMessage(c.getString(c.getColumnIndexOrThrow("message")));
                // notify_saved supplies only id, title and message, so the other fields get fixed
                // blanks.
                item.setType("");
                item.setIsClose(0);
                // The title is copied into bm because the adapter displays getBm.
                item.setBm(c.getString(c.getColumnIndexOrThrow("title")));
                item.setUrl("");
                item.setNtype("");
                item.setIsMark(0);

                notiList.add(item);
            }
            // The adapter holds this same list object, so this call is what makes the ListView
            // redraw the new rows.
            adapter.notifyDataSetChanged();
        } else {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // With no match the old rows stay in notiList, but the list is hidden.
            adsLayout.setVisibility(View.GONE);
        }
        c.close();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti_search);
        prefs = new PrefsHelper();
        db = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // Saved notifications live in a separate database file from the noti_cal data.
        savedDb = openOrCreateDatabase("myDB1", MODE_PRIVATE, null);
        searchEdit = (AppCompatEditText) findViewById(R.id.clearable_edit);
        backButton = (AppCompatButton) findViewById(R.id.back_but);
        adsLayout = (LinearLayout) findViewById(R.id.ads_lay);
        emptyLayout = (RelativeLayout) findViewById(R.id.txtNoNotification);
        listView = (ListView) findViewById(R.id.list);
        notiList.clear();
        adapter = new NotiSavedAdapter(Noti_Search1.this, notiList);
        listView.setAdapter(adapter);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                searchText = searchEdit.getText().toString();
                // Any non-empty text runs a query on each keystroke; empty text leaves the current
                // list as it is.
                if (searchEdit.getText().toString().length() >= 1) {
                    searchSaved(searchEdit.getText().toString());
                } else {
                    listView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // hide the ad area while the keyboard is in use
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                adsLayout.setVisibility(hasFocus ? View.INVISIBLE : View.VISIBLE);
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
     * Adapter over notiList that always draws rows as unread; unlike the noti_cal adapter, a tap
     * here writes to no database.
     */
    public class NotiSavedAdapter extends BaseAdapter {
        private Activity activity;
        private LayoutInflater inflater;
        private List<NotiItem> items;

        public NotiSavedAdapter(Activity activity, List<NotiItem> items) {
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
            // The position doubles as the row id; the table id is read from the NotiItem.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The inflater is fetched once, on the first row.
            if (inflater == null) {
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.notify_item1, null);
            }
            TextView textView1 = (TextView) convertView.findViewById(R.id.textView1);
            ImageView listname_cunt = (ImageView) convertView.findViewById(R.id.cunt);

            int color = theme.getColor();
            // The badge shows position + 1, so the third row shows "3".
            listname_cunt.setImageDrawable(NumberIconFactory.builder().buildRoundRect((position + 1) + "", color, 15));

            NotiItem item = items.get(position);
            textView1.setText(item.getBm() + "");
            // Handlers are bound again on each call because convertView may be reused from another
            // position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    NotiItem item = items.get(position);
                    Intent it = new Intent(Noti_Search1.this, ST_Activity.class);
                    it.putExtra("message", item.getMessage());
                    // The title comes from getTitle; in this list it holds the same text as bm.
                    it.putExtra("title", item.getTitle());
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

                    // Returning true consumes the long press, so the tap handler does not run on
                    // release.
                    return true;
                }
            });
            // Set every time, so a recycled view always ends up white; searchSaved gives every
            // item an isClose of 0.
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            return convertView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Unlike the noti_cal search, only the add_remove preference is checked before requesting
        // an ad.
        if (!prefs.getBoolean(this, "add_remove")) {
            Main_open.showAdManagerAd(this, adsLayout);
        }

        // Reruns the last search when the screen comes back.
        searchEdit.setText(searchText);
        searchEdit.setSelection(searchEdit.getText().length());

    }

    @Override
    protected void onDestroy() {
        // Each handle is checked on its own, so a null connection does not stop the other one from
        // closing.
        if (db != null) {
            db.close();
        }
        if (savedDb != null) {
            savedDb.close();
        }
        super.onDestroy();
    }
}
