/*
 * Lets the user add a new item name to the shop_list table under an existing category. onCreate
 * fills a spinner with the distinct categories and preselects the one passed in the "catt" extra.
 * A click on the card checks the name, rejects names already in the table, inserts the row and
 * reads it back. The new row is appended as a ChoiceItem to the static List_Activity.itemChoices,
 * so the item picker on that screen holds it without a new query.
 */
package shoplist;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

import ya.ActivityHelper;

import ab.ChoiceItem;

public class Item_add extends AppCompatActivity {
    AppCompatEditText nameInput;
    ActivityHelper db;
    String category = "";
    AppCompatSpinner categorySpinner;
    /**
     * Starts empty so the spinner adapter has an array even when the table has no rows.
     */
    String[] categories = new String[0];
    Toolbar toolbar;
    static PreferenceStore prefs;
    CardView card;
    /**
     * Stays 0, the first category, unless a category equals the one passed in.
     */
    int selectedIndex = 0;
    /**
     * Any of these characters anywhere in the name blocks the insert.
     */
    private String invalidChars = "~^|'";

    /**
     * Tints the toolbar and card with the theme color. It reads fields set in onCreate, so it is
     * called at the end of that method.
     */
    public void applyTheme() {
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        card.setCardBackgroundColor(CommonUtils.getThemeColor(this));
    }

    @Override
    protected void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activityItemAdd);
        prefs = new PreferenceStore();
        db = new ActivityHelper(this);

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("Add new items");
        getSupportActionBar().setTitle("Add new items");
        card = (CardView) findViewById(ViewIds.addItemCard);
        nameInput = (AppCompatEditText) findViewById(ViewIds.itemNameInput);
        categorySpinner = (AppCompatSpinner) findViewById(ViewIds.categorySpinner);
        android.os.Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // List_Activity.onAddClicked puts its current category text under this key.
            category = extras.getString("catt");
        }
        // Preselect the category passed in by the caller
        Cursor cursorr = db.query("SELECT DISTINCT cat_eng FROM shop_list;");
        if (cursorr.getCount() != 0) {
            categories = new String[cursorr.getCount()];
            for (int i = 0; i < cursorr.getCount(); i++) {
                cursorr.moveToPosition(i);
                categories[i] = cursorr.getString(0);
                // This is an exact string match, and DISTINCT makes at most one row match.
                if (category.equals("" + categories[i])) {
                    selectedIndex = i;
                }
                categories[i] = cursorr.getString(0);
            }
        }
        cursorr.close();
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        spinnerArrayAdapter.setDropDownViewResource(LayoutIds.spinnerDropdownItem);
        categorySpinner.setAdapter(spinnerArrayAdapter);
        categorySpinner.setSelection(selectedIndex);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (nameInput.getText().toString().trim().length() == 0) {
                    CommonUtils.showToast(Item_add.this, "Enter the English name of the item here");
                    return;
                } else if (nameInput.getText().toString().trim().length() != 0) {
                    // Scans the untrimmed text one character at a time; "baker's yeast" stops at
                    // the apostrophe with a toast listing the set.
                    for (int i = 0; i < nameInput.getText().toString().length(); i++) {
                        if (invalidChars.contains("" + nameInput.getText().toString().charAt(i))) {
                            CommonUtils.showToast(Item_add.this, "Delete these items (" + invalidChars + ")");
                            return;
                        }
                    }
                }
                // The duplicate check matches the name in every category, so the same name can't
                // be added under a second one. sqlEscapeString quotes the value and doubles any
                // single quote inside it.
                Cursor cursor = db.query("select * from shop_list where  item_eng = "
                        + DatabaseUtils.sqlEscapeString(nameInput.getText().toString()) + " ");
                if (!(cursor.getCount() == 0)) {
                    cursor.close();
                    CommonUtils.showToast(Item_add.this, "This item is already added");
                    return;
                }
                cursor.close();
                // A spinner entry may read "first / second"; only the part before " / " is stored,
                // and an entry without the separator is stored whole.
                String[] ss = categorySpinner.getSelectedItem().toString().split(" / ");
                db.execute("INSERT INTO shop_list(cat_eng,item_eng) values (" + DatabaseUtils.sqlEscapeString(ss[0]) + ","
                        + DatabaseUtils.sqlEscapeString(nameInput.getText().toString()) + ");");
                // The row just inserted is taken as the last row of the full table, and its id,
                // name and category build the ChoiceItem.
                cursor = db.query("select * from shop_list");
                cursor.moveToLast();
                ChoiceItem item = new ChoiceItem(cursor.getString(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("item_eng")),
                        cursor.getString(cursor.getColumnIndexOrThrow("cat_eng")));
                cursor.close();
                List_Activity.itemChoices.add(item);
                // Clearing and refocusing the field lets several items be added without leaving
                // the screen.
                nameInput.setText("");
                nameInput.requestFocus();
                CommonUtils.showToast(Item_add.this, "The new item is Add");
            }
        });
        applyTheme();
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes this screen and returns to the one that started it.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
