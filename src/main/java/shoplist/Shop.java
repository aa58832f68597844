/*
 * Lists every saved shopping list, newest first, and lets the user add one or delete one. onCreate
 * opens myDB into the static database, ensures both tables exist, connects the RecyclerView to the
 * static shopLists through a ShopListAdapter, and while the "shoplist" preference is 0 runs
 * FeedbackUpdater on a worker thread; onResume then calls loadShopLists, which refills shopLists
 * from shop_list and toggles the empty view. The static fields let showDeleteDialog, a static
 * method taking any Context, reach the same database, list, adapter and empty view, so onCreate
 * must have run before it is used.
 */
package shoplist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

import ya.ActivityHelper;
import helpers.FeedbackUpdater;

import model.ShopList;

import app.shoplist.adapter.ShopListAdapter;

public class Shop extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Static so the worker thread in syncInBackground and static code can use the same store.
     */
    static PreferenceStore prefs;
    public static SQLiteDatabase database;

    RecyclerView recyclerView;

    /**
     * Holds the rows shown by listAdapter in query order; showDeleteDialog treats adapter
     * positions as indexes into it.
     */
    public static List<ShopList> shopLists = new ArrayList<>();
    public static ShopListAdapter listAdapter;

    static RelativeLayout emptyView;

    ActivityHelper helper;

    CardView addCard;

    /**
     * Shows a full-screen confirmation dialog for the list at position. Yes deletes the shop_list
     * row with that entry's id, removes the entry from shopLists, refreshes the adapter and shows
     * the empty view when nothing is left; No only closes the dialog. The position is captured
     * when the dialog opens, so it must still index the same entry when Yes is tapped.
     */
    public static void showDeleteDialog(Context context,int position) {

        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(LayoutIds.deleteDialogLayout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Button yes = (Button)dialog.findViewById(ViewIds.yesButton);
        Button no = (Button)dialog.findViewById(ViewIds.noButton);

        TextView notext = (AppCompatTextView)dialog.findViewById(ViewIds.dialogTitle);
        TextView yestext = (AppCompatTextView)dialog.findViewById(ViewIds.dialogMessage);

        yes.setText("Yes");
        no.setText("No");
        // The view found as dialogTitle is hidden and the one found as dialogMessage carries the
        // question.
        notext.setVisibility(View.GONE);
        yestext.setText("Do you want to delete the selected shopping list?");

        yes.setBackgroundColor(CommonUtils.getThemeColor(context));
        no.setBackgroundColor(CommonUtils.getThemeColor(context));

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The row is deleted by id before the entry is removed, because removal shifts
                // later entries into this position.
                database.execSQL("delete from shop_list where id = ?", new Object[]{shopLists.get(position).getId()});
                shopLists.remove(position);

                listAdapter.notifyDataSetChanged();
                if( shopLists.size() == 0 ) {
                    emptyView.setVisibility(View.VISIBLE);
                }else{
                    emptyView.setVisibility(View.GONE);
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
    /**
     * Shows a non-cancelable progress dialog, runs FeedbackUpdater's prepare, update and complete
     * in that order on a new thread, then messages a Handler bound to the calling thread's looper,
     * which dismisses the dialog on the UI thread. The "shoplist" preference becomes 1 only when
     * all three steps finish without an exception; otherwise the exception is swallowed, the flag
     * stays 0 and the sync runs again on the next onCreate.
     */
    public void syncInBackground() {

        CommonUtils.showProgressDialog(Shop.this,"Loading ... Wait a moment...",false).show();
        // requireNonNull throws when the calling thread has no looper; onCreate calls this on the
        // main thread, which has one.
        final Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
            @Override
            public void handleMessage(Message msg) {

                Runnable runnable = new Runnable(){
                    @Override
                    public void run() {
                        System.out.println("onPostExecute");
                        CommonUtils.progressDialog.dismiss();
                    }
                };
                runOnUiThread(runnable);
            }
        };
        Thread thread = new Thread() {
            @Override
            public void run() {

                try {
                    System.out.println("feedback_update_thread starts");
                    FeedbackUpdater feedback_updater = new FeedbackUpdater(Shop.this);

                    feedback_updater.prepare();
                    feedback_updater.update();
                    feedback_updater.complete();

                    prefs.writeInt(getApplicationContext(),"shoplist",1);
                    System.out.println("feedback_update_thread ends");
                }catch (Exception e){

                }

                // Sent after both success and a caught exception, so the progress dialog is
                // dismissed either way.
                handler.sendEmptyMessage(0);
            }
        };

        thread.start();

    }
    /**
     * Clears and refills shopLists from shop_list ordered by descending id, so the most recently
     * inserted list comes first, then notifies the adapter and shows the empty view only when no
     * rows came back. Every column, id included, is read as a string.
     */
    public void loadShopLists() {

        shopLists.clear();

        String str = "select * from shop_list order by id desc";
        Cursor cursor = database.rawQuery(str,null);

        if( cursor.getCount() != 0 ) {
            for( int a = 0 ; a < cursor.getCount() ; a++ ) {
                cursor.moveToPosition(a);

                ShopList shopList = new ShopList();
                shopList.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                shopList.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                shopList.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                shopList.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));

                shopLists.add(shopList);
            }
        }
        cursor.close();

        listAdapter.notifyDataSetChanged();

        if( shopLists.size() == 0 ) {
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }

    }
    /**
     * Colours the toolbar and the add card with the theme colour; both views must already be
     * found, so onCreate calls this after assigning addCard.
     */
    public void applyTheme() {

        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        addCard.setCardBackgroundColor(CommonUtils.getThemeColor(this));

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.shopLayout);

        prefs = new PreferenceStore();

        helper = new ActivityHelper(this);
        // Closes a handle left by an earlier instance before reopening, keeping one connection in
        // the static field.
        if( database != null ) {
            database.close();
        }
        database = this.openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS shop_list (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,date VARCHAR,time VARCHAR);");
        // This schema also declares cat_tam, item_tam and item_tang; IF NOT EXISTS keeps whichever
        // shop_itmes schema was created first.
        database.execSQL("CREATE TABLE IF NOT EXISTS shop_itmes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,uid integer ,cat_eng VARCHAR,cat_tam VARCHAR,item_eng VARCHAR,item_tam VARCHAR,item_tang VARCHAR, quantity VARCHAR, quantity_type VARCHAR);");

        toolbar =  (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setTitle(prefs.readString(this,"fess_title"));
        getSupportActionBar().setTitle(prefs.readString(this,"fess_title"));

        // Run the background update until it has completed once
        if( prefs.readInt(getApplicationContext(),"shoplist") == 0 ) {
            syncInBackground();
        }

        recyclerView = (RecyclerView)findViewById(ViewIds.recyclerView);
        emptyView = (RelativeLayout)findViewById(ViewIds.emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the static list object itself, so later clear and add calls change
        // what it shows once it is notified.
        listAdapter = new ShopListAdapter(this,shopLists);
        recyclerView.setAdapter(listAdapter);
        // Stays hidden until loadShopLists in onResume decides from the row count.
        emptyView.setVisibility(View.GONE);

        addCard = (CardView)findViewById(ViewIds.addCard);
        addCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Writes add to shop_type before opening List_Activity; Preview_Activity writes
                // edit to the same key.
                prefs.writeString(Shop.this,"shop_type","add");

                Intent intent = new Intent(Shop.this, List_Activity.class);
                startActivity(intent);

            }
        });

        applyTheme();

        LinearLayout ad_banner = (LinearLayout)findViewById(ViewIds.adContainer);

        if( prefs.readInt(this,"Main_Daily_Click") == 1 ) {

            prefs.readBoolean(this,"add_remove").booleanValue();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if( prefs.readInt(this,"Main_Daily_Click") != 1 ) {

            prefs.readBoolean(this,"add_remove").booleanValue();

        }

        // Runs on every resume, so lists added or deleted on other screens appear when returning
        // here.
        loadShopLists();

    }

}
