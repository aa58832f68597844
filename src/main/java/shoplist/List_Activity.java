/*
 * Builds a shopping list. The user picks a category, then an item of that category from the
 * shop_list table, both through picker dialogs, types a quantity and picks a quantity type; the
 * add button then puts a CartItem at the front of the static cartItems list that ItemEditAdapter
 * shows. When the "shop_type" preference is "edit" or "clone", the cart is first filled from
 * shop_itmes rows whose uid equals the "shoplist_idd" preference. The submit card opens
 * shop_list_add once the cart is non-empty and every quantity is filled. The static lists, adapter
 * and database handle are shared with other screens, and Item_add appends to itemChoices.
 */
package shoplist;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

import app.shoplist.adapter.ItemEditAdapter;

import va.CategoryPickerDialog;
import va.ItemPickerDialog;

import xa.ItemSelectListener;
import xa.PickerDialog;

import ab.CartItem;
import ab.ChoiceItem;

import ya.ActivityHelper;

public class List_Activity extends AppCompatActivity implements ItemPickerDialog.ListActionListener {
    Toolbar toolbar;
    AppCompatTextView categoryText;
    ActivityHelper db;
    /**
     * Static so other screens reach the cart. onCreate clears it before any reload, so a new
     * instance never keeps rows from an old one.
     */
    public static List<CartItem> cartItems = new ArrayList<>();
    static PreferenceStore prefs;
    /**
     * Refilled from the database each time the item card is tapped; Item_add also appends new
     * items to it.
     */
    public static ArrayList<ChoiceItem> itemChoices = new ArrayList<>();
    /**
     * Rebuilt from the distinct categories on every tap of the category card.
     */
    public static ArrayList<ChoiceItem> categoryChoices = new ArrayList<>();
    FloatingActionButton fab;
    LinearLayout container;
    /**
     * Adds comma, space and hyphen to the characters Item_add rejects, so the quantity can't hold
     * separators.
     */
    private String invalidChars = "~^|', -";
    /**
     * Static handle to "myDB"; onCreate closes any earlier one before opening a fresh one.
     */
    public static SQLiteDatabase database;

    // Rejects reserved characters and a second decimal point in the quantity
    private InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole inserted text is tested as one string. A single typed character is
            // rejected when it is in the set, while longer pasted text is rejected only when it
            // appears as a run inside the set.
            if (source != null && invalidChars.contains("" + source)) {
                return "";
            }
            // With "1.5" already in the field, a typed "." is dropped.
            if (source != null && quantityInput.getText().toString().contains(".") && (source + "").equals(".")) {
                return "";
            }
            // Returning null keeps the inserted text unchanged.
            return null;
        }
    };

    EditText quantityInput;

    /**
     * Asks before leaving; the back key and the up arrow both come here instead of closing the
     * screen directly.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(List_Activity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(LayoutIds.exitDialog);
        Button yesBtn = (AppCompatButton) dialog.findViewById(ViewIds.yesButton);
        Button noBtn = (AppCompatButton) dialog.findViewById(ViewIds.noButton);
        TextView message = (AppCompatTextView) dialog.findViewById(ViewIds.dialogMessage);
        CardView cardcolor = (CardView) dialog.findViewById(ViewIds.dialogCardPrimary);
        CardView cardcolor2 = (CardView) dialog.findViewById(ViewIds.dialogCardSecondary);
        TextView dialogTitle = (AppCompatTextView) dialog.findViewById(ViewIds.dialogTitle);
        // Both cards and the title bar take the theme color, so the dialog matches the screen.
        cardcolor.setCardBackgroundColor(CommonUtils.getThemeColor(this));
        cardcolor2.setCardBackgroundColor(CommonUtils.getThemeColor(this));
        dialogTitle.setBackgroundColor(CommonUtils.getThemeColor(this));
        cardcolor.setVisibility(View.VISIBLE);
        dialogTitle.setText("Essentials");
        noBtn.setText("No");
        yesBtn.setText("Yes");
        message.setText("Do you want to exit?");
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismissing first keeps the dialog window from outliving the activity.
                List_Activity.this.finish();
            }
        });
        // Showing a dialog on an activity that is already finishing can fail with a window token
        // error.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Returns false at the first quantity that is blank after trimming. An empty cart yields true,
     * so the submit click tests the size first.
     */
    public boolean allQuantitiesFilled() {
        for (int i = 0; i < cartItems.size(); i++)
            if (cartItems.get(i).getQuantity().trim().length() == 0)
                return false;
        return true;
    }

    /**
     * Compares each cart uid with the part of the given tag before " / "; for example, tag "Rice /
     * x" matches uid "Rice".
     */
    public boolean isInCart(String select_id) {
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).getUid().equals("" + select_id.split(" / ")[0]))
                return true;
        }
        return false;
    }

    /**
     * Searches linearly by title. When no title matches it returns 0, so the first choice is used.
     */
    public int indexOfItem(String item) {
        for (int i = 0; i < itemChoices.size(); i++) {
            if (itemChoices.get(i).getTitle().equals("" + item)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Replaces itemChoices with every shop_list row of the given category. The name is also passed
     * as the second field only when its trimmed length is at least 2; otherwise that field is "",
     * so a one-letter name "A" gives "".
     */
    public void loadItemsForCategory(String category) {
        itemChoices.clear();
        Cursor cursor = db.query("select * from shop_list where cat_eng = " + DatabaseUtils.sqlEscapeString(category) + " ");
        if (cursor.getCount() != 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                String item_bn = "";
                if (cursor.getString(cursor.getColumnIndexOrThrow("item_eng")).trim().length() >= 2) {
                    item_bn = cursor.getString(cursor.getColumnIndexOrThrow("item_eng"));
                }
                ChoiceItem item = new ChoiceItem(cursor.getString(cursor.getColumnIndexOrThrow("item_eng")),
                        item_bn,
                        cursor.getString(cursor.getColumnIndexOrThrow("cat_eng")));
                itemChoices.add(item);
            }
        }
    }

    /**
     * Reads the saved list through a bound parameter, using the static database rather than db.
     * The item name column fills both uid and item name, so isInCart compares names for these
     * rows. The adapter is notified only when rows were found.
     */
    public void loadCartFromDb() {
        Cursor cursor = database.rawQuery("select * from shop_itmes where  uid = ? ",
                new String[]{String.valueOf(prefs.readString(this, "shoplist_idd"))});
        if (cursor.getCount() != 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                CartItem cartItem = new CartItem();
                cartItem.setUid(cursor.getString(cursor.getColumnIndexOrThrow("item_eng")));
                cartItem.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("cat_eng")));
                cartItem.setItemName(cursor.getString(cursor.getColumnIndexOrThrow("item_eng")));
                cartItem.setQuantity(cursor.getString(cursor.getColumnIndexOrThrow("quantity")));
                cartItem.setQuantityType(cursor.getString(cursor.getColumnIndexOrThrow("quantity_type")));
                cartItems.add(cartItem);
            }
            shopListAdapter.notifyDataSetChanged();
        }
        cursor.close();
    }

    public void applyTheme() {
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        fab.setBackgroundColor(CommonUtils.getThemeColor(this));
        container.setBackgroundColor(CommonUtils.getThemeColor(this));
    }


    /**
     * Called for the item picker dialog's add action. The current category text goes with the
     * intent so Item_add can preselect it.
     */
    @Override
    public void onAddClicked() {
        Intent intent = new Intent(this, Item_add.class);
        intent.putExtra("catt", categoryText.getText().toString());
        startActivity(intent);
    }

    public static ItemEditAdapter shopListAdapter;

    private BroadcastReceiver finishReceiver;

    @Override
    protected void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the keyboard closed when the screen opens, even though the quantity field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(LayoutIds.activityList);
        prefs = new PreferenceStore();
        db = new ActivityHelper(this);
        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        container = (LinearLayout) findViewById(ViewIds.mainLayout);
        setSupportActionBar(toolbar);
        // The handle is static, so one left by an earlier instance is closed before being
        // replaced.
        if (database != null) {
            database.close();
        }
        database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Edit and clone show the saved list's title; any other mode gets the fixed title.
        if (prefs.readString(this,"shop_type").equals("edit")||prefs.readString(this,"shop_type").equals("clone")) {
            toolbar.setTitle(prefs.readString(this,"shoplist_title"));
            getSupportActionBar().setTitle(prefs.readString(this,"shoplist_title"));
        }
        else {
            toolbar.setTitle("Essentials");
            getSupportActionBar().setTitle("Essentials");
        }


       RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The assignment also sets the static adapter that loadCartFromDb and the add button
        // notify.
        recyclerView.setAdapter(shopListAdapter = new ItemEditAdapter(this, cartItems));
        fab = (FloatingActionButton) findViewById(ViewIds.addFab);
        FrameLayout categoryCard = (CardView) findViewById(ViewIds.categoryCard);
        final AppCompatTextView itemText = (AppCompatTextView) findViewById(ViewIds.itemText);
        final FrameLayout itemLayout = (CardView) findViewById(ViewIds.itemCard);
        quantityInput = (EditText) findViewById(ViewIds.quantityInput);
        final AppCompatSpinner typeSpinner = (AppCompatSpinner) findViewById(ViewIds.quantityTypeSpinner);
        categoryText = (AppCompatTextView) findViewById(ViewIds.categoryText);
        final CardView submitCard = (CardView) findViewById(ViewIds.nextCard);
        quantityInput.clearFocus();
        // The cursor stays hidden until the field is first touched. The touch listener returns
        // false, so the field still takes focus and opens the keyboard.
        quantityInput.setCursorVisible(false);
        quantityInput.setFilters(new InputFilter[]{inputFilter});
        quantityInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                quantityInput.setCursorVisible(true);
                return false;
            }
        });
        CommonUtils.hideKeyboardFromView(List_Activity.this, quantityInput);
        categoryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category list is rebuilt from the table on every tap, so categories added
                // elsewhere appear. cat_eng fills all three ChoiceItem fields.
                categoryChoices.clear();
                Cursor cursor = db.query("SELECT DISTINCT cat_eng from shop_list ");
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ChoiceItem item = new ChoiceItem(cursor.getString(cursor.getColumnIndexOrThrow("cat_eng")),
                                cursor.getString(cursor.getColumnIndexOrThrow("cat_eng")),
                                cursor.getString(cursor.getColumnIndexOrThrow("cat_eng")));
                        categoryChoices.add(item);
                    }
                }
                new CategoryPickerDialog<>(List_Activity.this, "Select a category", "Search by category", null, categoryChoices,
                        new ItemSelectListener<ChoiceItem>() {
                            @Override
                            public void onItemSelected(PickerDialog dialog, ChoiceItem item_1, int position) {
                                categoryText.setText("" + item_1.getTitle());
                                // Choosing a category clears the item text and tag, so an item
                                // from the previous category can't be added under the new one.
                                categoryText.setTag("" + position);
                                itemText.setText("");
                                itemText.setTag("");
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
       itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (categoryText.getText().toString().length() == 0) {
                    CommonUtils.showToast(List_Activity.this, "Select a category");
                    return;
                }
                // Only the part before " / " is used as the category in the query.
                String[] ss = categoryText.getText().toString().split(" / ");
                loadItemsForCategory(ss[0]);
                new ItemPickerDialog<>(List_Activity.this, "Select the item", "Search for the item", null, itemChoices, new ItemSelectListener<ChoiceItem>() {
                    @Override
                    public void onItemSelected(PickerDialog dialog, ChoiceItem ch, int position) {
                        itemText.setText("" + ch.getTitle());
                        // The tag keeps the chosen item's id, which the add button passes to
                        // isInCart.
                        itemText.setTag("" + ch.getId());
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        // Cleared before the optional reload, so the shared static list starts empty for this
        // screen.
        cartItems.clear();
        // Edit and clone both preload the saved items; any other mode starts with an empty cart.
        if (prefs.readString(List_Activity.this,"shop_type").equals("edit")) {
            loadCartFromDb();
        }
        else if(prefs.readString(List_Activity.this,"shop_type").equals("clone"))
        {
            loadCartFromDb();

        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The checks run in order: category, item, quantity, duplicate. The first failure
                // shows its toast and stops.
                if (categoryText.getText().toString().length() == 0) {
                    CommonUtils.showToast(List_Activity.this, "Select a category");
                    return;
                } else if (itemText.getText().toString().length() == 0) {
                    CommonUtils.showToast(List_Activity.this, "Select the item");
                    return;
                } else if (quantityInput.getText().toString().length() == 0) {
                    CommonUtils.showToast(List_Activity.this, "\nEnter the number of the items");
                    return;
                } else if (isInCart(itemText.getTag().toString())) {
                    CommonUtils.showToast(List_Activity.this, "This item is already in the Add list");
                    return;
                }
                CartItem cartItem = new CartItem();
                // indexOfItem is looked up by the shown title, and the category and name drop
                // anything after " / ".
                cartItem.setUid(itemChoices.get(indexOfItem(itemText.getText().toString())).getId());
                cartItem.setCategory(itemChoices.get(indexOfItem(itemText.getText().toString())).getCategory().split("\\ / ")[0]);
                cartItem.setItemName(itemChoices.get(indexOfItem(itemText.getText().toString())).getItemName().split("\\ / ")[0]);
                cartItem.setQuantity(quantityInput.getText().toString());
                // The quantity type is stored as the spinner position in text form, such as "0"
                // for the first entry; loadCartFromDb reads it back as stored.
                cartItem.setQuantityType(typeSpinner.getSelectedItemPosition() + "");
                // Inserting at index 0 puts the newest item at the top of the list.
                cartItems.add(0, cartItem);
                shopListAdapter.notifyDataSetChanged();
                itemText.setText("");
                quantityInput.setText("");
                CommonUtils.hideKeyboardFromView(List_Activity.this, view);
            }
        });
        submitCard.setCardBackgroundColor(CommonUtils.getThemeColor(this));
        submitCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Refuses to continue with an empty cart or with any blank quantity.
                if (!(cartItems.size() != 0)) {
                    CommonUtils.showToast(List_Activity.this, "No information found");
                    return;
                } else if (!allQuantitiesFilled()) {
                    CommonUtils.showToast(List_Activity.this, "Enter / Check the registered item number");
                    return;
                }
                // The intent carries no extras; the next screen works from the static cartItems.
                Intent intent = new Intent(List_Activity.this, shop_list_add.class);

                startActivity(intent);
            }
        });
        applyTheme();
        // Any "finish" broadcast closes this screen. From Android 14 a receiver of a broadcast
        // that is not the system's must say who may send it; only this app sends it.
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, android.content.Intent intent) {
                if (intent.getAction().equals("finish")) {
                    List_Activity.this.finish();
                }
            }
        };
        // The three-argument overload with the export flag is used only when SDK_INT is at least
        // 33; older devices use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(finishReceiver, new IntentFilter("finish"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, new IntentFilter("finish"));
        }
        final LinearLayout layout = (LinearLayout) findViewById(ViewIds.bottomLayout);
        if (prefs.readInt(this, "Main_Daily_Click") == 1 && prefs.readBoolean(this, "add_remove")) {}

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key, so the activity closes only through the
            // dialog's Yes button.
            case KeyEvent.KEYCODE_BACK:
                showExitDialog();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After the dialog is shown, the call still falls through to the superclass
                // handler.
                showExitDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        final LinearLayout layout = (LinearLayout) findViewById(ViewIds.bottomLayout);
        if (prefs.readInt(this, "Main_Daily_Click") != 1 && prefs.readBoolean(this, "add_remove")) {}
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; a receiver left registered would leak past this
        // activity.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
