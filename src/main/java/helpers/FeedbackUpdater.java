package helpers;

import android.content.Context;

import ya.ActivityHelper;

/**
 * Fills the item catalog that the list builder picks from. Shop runs prepare, update and complete
 * once on a worker thread; a run after a failed one adds only the items still missing.
 */
public class FeedbackUpdater {

    /** Each row: the category, then its items. */
    private static final String[][] CATALOG = {
            {"Vegetables", "Onion", "Tomato", "Potato", "Carrot", "Beans"},
            {"Fruits", "Banana", "Apple", "Mango", "Orange"},
            {"Groceries", "Rice", "Sugar", "Wheat flour", "Tea", "Salt", "Coconut oil"},
            {"Dairy", "Milk", "Curd", "Butter", "Eggs"},
            {"Household", "Soap", "Detergent", "Toothpaste"}
    };

    private final Context context;
    private ActivityHelper helper;

    public FeedbackUpdater(Context context) {
        this.context = context;
    }

    public void prepare() {
        helper = new ActivityHelper(context);
    }

    public void update() {
        for (String[] group : CATALOG) {
            for (int i = 1; i < group.length; i++) {
                helper.getWritableDatabase().execSQL("INSERT INTO shop_list(cat_eng,item_eng) SELECT ?,? "
                                + "WHERE NOT EXISTS (SELECT 1 FROM shop_list WHERE item_eng = ?)",
                        new Object[]{group[0], group[i], group[i]});
            }
        }
    }

    public void complete() {
        helper.close();
    }
}
