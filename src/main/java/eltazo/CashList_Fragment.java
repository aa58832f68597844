/*
 * Shows the rows of the eltazo table in a private SQLite database as a list of titles, dates and
 * times, with the highest id first, and lets the user open or delete a row. loadItems fills four
 * parallel lists (ids, titles, times and dates), where the same index describes the same row. The
 * adapter, the item click handler and the delete dialog all index into these lists by list
 * position. onResume reloads the lists each time the screen comes back, and onDestroy closes the
 * database opened in onCreate.
 */
package eltazo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.CommonUtils;
import app.resources.ViewIds;

//Its uses for cash showing
public class CashList_Fragment extends AppCompatActivity {
    LinearLayout containerLayout;
    ExpandableHeightListview listView;
    SQLiteDatabase database;
    RelativeLayout emptyLayout;

    public CashAdapter adapter;
    /**
     * These four lists are kept in step: every add and remove touches all four at the same index.
     * If they fell out of step, a row would show another row's date, or a delete would remove the
     * wrong id.
     */
    List<String>titles = new ArrayList<>();
    List<String>times = new ArrayList<>();
    List<String>dates = new ArrayList<>();
    List<String>ids = new ArrayList<>();

    FloatingActionButton addButton;

    PreferenceStore prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.cashList);
        // do not finish when touched outside
        this.setFinishOnTouchOutside(false);

        prefs = new PreferenceStore();
        // The table eltazo in this private database must have id, title, time and date
        // columns, or the column lookups in loadItems throw.
        database = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        containerLayout = (LinearLayout) findViewById(ViewIds.container);
        emptyLayout = (RelativeLayout) findViewById(ViewIds.emptyLayout);
        // find the ExpandableHeightListview
        listView = (ExpandableHeightListview) findViewById(ViewIds.listView);
        // set expanded true
        listView.setExpanded(true);

        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        // use the toolbar as the action bar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("Cash Count");
        getSupportActionBar().setTitle("Cash Count");
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));

        addButton = (FloatingActionButton) findViewById(ViewIds.addButton);
        TextView loginText = (TextView) findViewById(ViewIds.loginText);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // ids holds the database id at the same position as the tapped row, and that id is
                // saved under the cash_id preference before Main_cash1 starts.
                prefs.writeString(CashList_Fragment.this,"cash_id",""+ids.get(position));
                Intent i = new Intent(CashList_Fragment.this, Main_cash1.class);
                startActivity(i);
            }
        });

        addButton.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                // The toolbar's up arrow closes this screen, the same as the back key.
                this.finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    // create a class for binding items to the listview
    public class CashAdapter extends ArrayAdapter<String> {
        private final Activity activity;

        /**
         * The adapter is built over the titles list itself, so its row count follows titles;
         * removing an entry and calling notifyDataSetChanged shrinks the list on screen.
         */
        public CashAdapter(Activity activity) {
            // set the layout to the listview items
            super(activity, LayoutIds.listItem, titles);
            this.activity = activity;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Rows use the cashRow layout rather than the listItem layout given to the superclass,
            // and a new row view is inflated on each call.
            View convertView = activity.getLayoutInflater().inflate(LayoutIds.cashRow, null,true);

            TextView date = (TextView) convertView.findViewById(ViewIds.dateText);
            TextView item = (TextView) convertView.findViewById(ViewIds.itemText);
            TextView time = (TextView) convertView.findViewById(ViewIds.timeText);
            TextView content = (TextView) convertView.findViewById(ViewIds.contentText);
            ImageView delete = (ImageView) convertView.findViewById(ViewIds.deleteIcon);

            content.setVisibility(View.GONE);
            date.setText(dates.get(position));
            item.setText(titles.get(position));
            time.setText(times.get(position));

            delete.setVisibility(View.VISIBLE);
            delete.setImageResource(DrawableIds.drawableDelete);
            // The position is captured when the row is built; after a delete the adapter is
            // notified, so the rows are rebuilt with their current positions.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(position);
                }
            });
            return convertView;
        }
    }

    // show a dialog asking to confirm deleting the item at the given position
    public void showDeleteDialog(final int position)
    {
        // A translucent full-screen dialog, stretched to match the window, with the title view
        // hidden so only the question is shown.
        final Dialog dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(LayoutIds.confirmDialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Button yes = (Button) dialog.findViewById(ViewIds.yesButton);
        Button no = (Button) dialog.findViewById(ViewIds.noButton);

        final TextView head = (AppCompatTextView) dialog.findViewById(ViewIds.dialogTitle);
        TextView msg = (AppCompatTextView) dialog.findViewById(ViewIds.dialogMessage);
        yes.setText("Yes");
        no.setText("No");
        head.setVisibility(View.GONE);
        msg.setText("Do you want delete selected items?");
        yes.setBackgroundColor(CommonUtils.getThemeColor(this));
        no.setBackgroundColor(CommonUtils.getThemeColor(this));

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is deleted by its id, which is passed as a bound argument instead of
                // being joined into the SQL text.
                database.execSQL("delete from eltazo  where id = ? ", new Object[]{ids.get(position)});

                // Removing the same index from all four lists keeps them aligned with each other
                // and with the table.
                ids.remove(position);
                titles.remove(position);
                times.remove(position);
                dates.remove(position);

                adapter.notifyDataSetChanged();
                // Once the last row is gone, the empty view replaces the list, just as loadItems
                // does for an empty table.
                if(ids.size() == 0)
                {
                    emptyLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                dialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    public void loadItems(){
        // The lists are cleared first because onResume calls this every time, and the rows would
        // otherwise be added again.
        ids.clear();
        titles.clear();
        times.clear();
        dates.clear();

        // Ordering by id descending puts the row with the highest id at position 0.
        Cursor c = database.rawQuery("SELECT * FROM "+"eltazo" + " order by id desc", null);
        if(c.getCount()==0) {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        else
        {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // Each cursor row adds one entry to each list; for example, 3 rows leave all four
            // lists with size 3 in the same order.
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);

                ids.add(c.getString( c.getColumnIndexOrThrow( "id" ) ));
                titles.add(c.getString( c.getColumnIndexOrThrow( "title" ) ));
                times.add(c.getString( c.getColumnIndexOrThrow( "time" ) ));
                dates.add(c.getString( c.getColumnIndexOrThrow( "date" ) ));
            }

            // A new adapter is created and set on every load that finds rows.
            adapter = new CashAdapter(this);
            listView.setAdapter(adapter);
        }
        c.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list whenever the user comes back to this screen, including
        // after Main_cash1 finishes.
        loadItems();
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate before the activity is destroyed.
        database.close();
        super.onDestroy();
    }
}
