/*
 * Drives the shopping-list feature across its activities. Shop lists saved lists, List_Activity
 * builds a cart from picker dialogs, shop_list_add takes a title, date and time, Preview_Activity
 * renders a list as HTML, and Item_add adds catalog items. Each next activity is built from the
 * intent the previous one started, so steps run in the order a user taps. State crosses screens
 * through static fields (Shop.shopLists, List_Activity.cartItems, CommonUtils.progressDialog), the
 * preferences shop_type, shoplist and shoplist_title, and the myDB database, which items() queries
 * directly. Shop is paused and resumed after saves before its rows are read.
 */
package shoplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.resources.CommonUtils;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = new PreferenceStore();

    /** Opens Shop as the hub's Essentials tile does, and waits for the first open's catalog fill. */
    private ActivityController<Shop> openShop() throws InterruptedException {
        prefs.writeString(app, "fess_title", "Essentials");
        ActivityController<Shop> shop = Robolectric.buildActivity(Shop.class).setup();
        // The first open fills the catalog while CommonUtils.progressDialog shows. The loop idles
        // the looper in 10 ms steps for up to 500 rounds, about five seconds, until the dialog
        // closes.
        for (int i = 0; i < 500 && CommonUtils.progressDialog.isShowing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The shoplist preference reads 1 after the fill, so a timed-out wait fails here rather
        // than in a later step.
        assertEquals(1, prefs.readInt(app, "shoplist"));
        return shop;
    }

    /**
     * Checks the class of the last started intent, then builds and sets up the next activity from
     * that same intent so its extras reach it. If nothing was started, the intent is null and the
     * getComponent call throws.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the entry with this title in the picker dialog on top, after typing part of it as a search. */
    private static void pick(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.pickerSearch)).setText(title.substring(1, 3).toUpperCase());
        ListView list = dialog.findViewById(ViewIds.pickerList);
        // Scans the filtered adapter for the exact title and clicks its position; fail() ends the
        // test if the filter hid it or it was never there.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        fail("no " + title + " in the picker");
    }

    /**
     * The category is picked before the item, because the item picker refuses to open without one.
     * unit is the spinner index; the preview shows index 0 as Kgs and index 3 as Gms.
     */
    private static void addItem(List_Activity builder, String category, String item, String quantity, int unit) {
        builder.findViewById(ViewIds.categoryCard).performClick();
        pick(category);
        builder.findViewById(ViewIds.itemCard).performClick();
        pick(item);
        ((EditText) builder.findViewById(ViewIds.quantityInput)).setText(quantity);
        ((Spinner) builder.findViewById(ViewIds.quantityTypeSpinner)).setSelection(unit);
        builder.findViewById(ViewIds.addFab).performClick();
    }

    private static View row(Activity activity, int position) {
        // Idled first so pending adapter changes are laid out. findViewHolderForAdapterPosition
        // gives null for a row that isn't laid out, which would throw at itemView.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Goes from the builder's next card to shop_list_add and saves under the title. The final
     * check depends on the builder's receiver for the "finish" broadcast, which
     * aClosedBuilderNoLongerListensForFinish covers from the other side.
     */
    private static void save(List_Activity builder, String title) {
        builder.findViewById(ViewIds.nextCard).performClick();
        shop_list_add save = next(builder, shop_list_add.class);
        ((EditText) save.findViewById(ViewIds.titleInput)).setText(title);
        save.findViewById(ViewIds.saveButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(save.isFinishing());
        assertTrue("the finish broadcast closes the builder", builder.isFinishing());
    }

    /** From Shop's add card: Rice 5 Kgs and Sugar 500 Gms, saved under the title. */
    private static void saveList(ActivityController<Shop> shop, String title) {
        shop.get().findViewById(ViewIds.addCard).performClick();
        List_Activity builder = next(shop.get(), List_Activity.class);
        addItem(builder, "Groceries", "Rice", "5", 0);
        addItem(builder, "Groceries", "Sugar", "500", 3);
        save(builder, title);
        // Shop is paused and resumed so the new list shows before the caller reads its rows.
        shop.pause().resume();
    }

    /**
     * Reads a list's items straight from myDB by uid in id order, as "item quantity unit;" entries
     * such as "Rice 5 0;". The unit is the stored spinner index. A uid with no items gives an
     * empty string.
     */
    private String items(String listId) {
        SQLiteDatabase db = app.openOrCreateDatabase("myDB", 0, null);
        Cursor c = db.rawQuery("select item_eng, quantity, quantity_type from shop_itmes where uid = ? order by id", new String[]{listId});
        StringBuilder all = new StringBuilder();
        while (c.moveToNext()) {
            all.append(c.getString(0)).append(' ').append(c.getString(1)).append(' ').append(c.getString(2)).append(';');
        }
        c.close();
        return all.toString();
    }

    @Test
    public void listsShowNewestFirstAndDeleteAfterYes() throws Exception {
        ActivityController<Shop> shop = openShop();
        assertEquals("Essentials", ((Toolbar) shop.get().findViewById(ViewIds.toolbar)).getTitle().toString());
        // emptyView shows while no list is saved.
        assertEquals(View.VISIBLE, shop.get().findViewById(ViewIds.emptyView).getVisibility());

        saveList(shop, "Monthly");
        // shop_type records the mode the builder was opened in: the add card sets "add", and the
        // clone and edit paths set "clone" and "edit" in later tests.
        assertEquals("add", prefs.readString(app, "shop_type"));
        saveList(shop, "Weekly");
        // Weekly, saved second, is row 0, so lists are newest first.
        assertEquals("Weekly", text(row(shop.get(), 0), ViewIds.titleText));
        assertEquals("Monthly", text(row(shop.get(), 1), ViewIds.titleText));
        // The date shows as two-digit day and month with a four-digit year, and the time as hh :
        // mm with AM or PM; the next test checks exact values.
        assertTrue(text(row(shop.get(), 1), ViewIds.summaryText).matches("\\d\\d/\\d\\d/\\d{4}"));
        assertTrue(text(row(shop.get(), 1), ViewIds.detailText).matches("\\d\\d : \\d\\d [AP]M"));

        row(shop.get(), 0).findViewById(ViewIds.deleteImage).performClick();
        // No keeps both lists. The Yes below deletes the newest list, and Shop must be resumed
        // before the remaining row is read.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.noButton).performClick();
        assertEquals(2, Shop.shopLists.size());
        row(shop.get(), 0).findViewById(ViewIds.deleteImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.yesButton).performClick();
        shop.pause().resume();
        assertEquals(1, Shop.shopLists.size());
        assertEquals("Monthly", text(row(shop.get(), 0), ViewIds.titleText));
        assertEquals(View.GONE, shop.get().findViewById(ViewIds.emptyView).getVisibility());
    }

    @Test
    public void buildingEditsCartRowsAndSavesWithThePickedDateAndTime() throws Exception {
        ActivityController<Shop> shop = openShop();
        shop.get().findViewById(ViewIds.addCard).performClick();
        List_Activity builder = next(shop.get(), List_Activity.class);
        addItem(builder, "Groceries", "Rice", "5", 0);
        addItem(builder, "Groceries", "Sugar", "1", 0);
        addItem(builder, "Dairy", "Milk", "2", 1);
        // The cart is also newest first: Milk, added last, is row 0, so Sugar is row 1.
        assertEquals("Milk", text(row(builder, 0), ViewIds.titleText));

        // Sugar (second row) becomes 500 Gms; Milk is removed after the confirmation.
        View sugar = row(builder, 1);
        ((EditText) sugar.findViewById(ViewIds.itemEdit)).setText("500");
        ((Spinner) sugar.findViewById(ViewIds.typeSpinner)).setSelection(3);
        // Idled so the spinner's selection reaches its listener before Milk's row is deleted.
        ShadowLooper.idleMainLooper();
        row(builder, 0).findViewById(ViewIds.deleteImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.yesButton).performClick();
        // Sugar and Rice remain in the static cart.
        assertEquals(2, List_Activity.cartItems.size());

        builder.findViewById(ViewIds.nextCard).performClick();
        shop_list_add save = next(builder, shop_list_add.class);
        save.findViewById(ViewIds.dateText).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month passed here is zero-based, so month index 0 shows as 01 in the summary.
        date.updateDate(2025, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        save.findViewById(ViewIds.timeText).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 14:07 on the 24-hour clock shows as 02 : 07 PM.
        time.updateTime(14, 7);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        save.findViewById(ViewIds.saveButton).performClick();
        // Saving with an empty title sets this error on the layout; the second attempt, with a
        // title, saves and closes the builder.
        assertEquals("Post your tittle", String.valueOf(((com.google.android.material.textfield.TextInputLayout)
                save.findViewById(ViewIds.titleInputLayout)).getError()));
        ((EditText) save.findViewById(ViewIds.titleInput)).setText("Party");
        save.findViewById(ViewIds.saveButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(builder.isFinishing());

        shop.pause().resume();
        assertEquals("05/01/2025", text(row(shop.get(), 0), ViewIds.summaryText));
        assertEquals("02 : 07 PM", text(row(shop.get(), 0), ViewIds.detailText));
        // Sugar carries the edited 500 with unit 3, and Milk is gone. Items come back in id order,
        // Sugar before Rice, so the cart stores its rows newest first.
        assertEquals("Sugar 500 3;Rice 5 0;", items(Shop.shopLists.get(0).getId()));
    }

    @Test
    public void editUpdatesTheListAndReplacesItsItems() throws Exception {
        ActivityController<Shop> shop = openShop();
        saveList(shop, "Monthly");
        // The id is kept to prove that editing updates the same list instead of adding a new one.
        String id = Shop.shopLists.get(0).getId();

        row(shop.get(), 0).findViewById(ViewIds.editLayout).performClick();
        List_Activity builder = next(shop.get(), List_Activity.class);
        assertEquals("Monthly", ((Toolbar) builder.findViewById(ViewIds.toolbar)).getTitle().toString());
        // Edit mode loads the saved list's two items into cartItems.
        assertEquals(2, List_Activity.cartItems.size());
        addItem(builder, "Groceries", "Rice", "3", 0);
        // Rice is already in the cart, so it is refused and the count stays 2; Apple then makes 3.
        assertEquals("This item is already in the Add list", ShadowToast.getTextOfLatestToast());
        addItem(builder, "Fruits", "Apple", "1", 0);
        assertEquals(3, List_Activity.cartItems.size());

        builder.findViewById(ViewIds.nextCard).performClick();
        shop_list_add save = next(builder, shop_list_add.class);
        // When editing, shop_list_add is prefilled with the list's current title.
        assertEquals("Monthly", ((EditText) save.findViewById(ViewIds.titleInput)).getText().toString());
        ((EditText) save.findViewById(ViewIds.titleInput)).setText("Monthly 2");
        save.findViewById(ViewIds.saveButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(builder.isFinishing());

        shop.pause().resume();
        assertEquals(1, Shop.shopLists.size());
        assertEquals(id, Shop.shopLists.get(0).getId());
        assertEquals("Monthly 2", Shop.shopLists.get(0).getTitle());
        // All items are rewritten under the same uid with the new one first: Apple, then the
        // original Sugar and Rice.
        assertEquals("Apple 1 0;Sugar 500 3;Rice 5 0;", items(id));
        // shoplist_title follows the newly saved title.
        assertEquals("Monthly 2", prefs.readString(app, "shoplist_title"));
    }

    @Test
    public void cloneSavesACopyAsANewList() throws Exception {
        ActivityController<Shop> shop = openShop();
        saveList(shop, "Monthly");
        row(shop.get(), 0).findViewById(ViewIds.cloneLayout).performClick();
        List_Activity builder = next(shop.get(), List_Activity.class);
        // Clone mode fills the builder with the two items; saving creates a second list, which
        // becomes row 0.
        assertEquals("clone", prefs.readString(app, "shop_type"));
        assertEquals(2, List_Activity.cartItems.size());
        save(builder, "Copy");

        shop.pause().resume();
        assertEquals("Copy", Shop.shopLists.get(0).getTitle());
        assertEquals("Monthly", Shop.shopLists.get(1).getTitle());
        // The copy's items() string equals the original's, item for item.
        assertEquals(items(Shop.shopLists.get(1).getId()), items(Shop.shopLists.get(0).getId()));
    }

    @Test
    public void previewShowsItemsWithSizesEditsAndSharesThroughThePrinter() throws Exception {
        ActivityController<Shop> shop = openShop();
        saveList(shop, "Monthly");
        row(shop.get(), 0).findViewById(ViewIds.previewLayout).performClick();
        Intent intent = shadowOf(shop.get()).getNextStartedActivity();
        ActivityController<Preview_Activity> preview = Robolectric.buildActivity(Preview_Activity.class, intent).setup();
        android.webkit.WebView web = preview.get().findViewById(ViewIds.webView);
        // The WebView shadow keeps the HTML last passed to loadDataWithBaseURL, which the
        // assertions search as plain text.
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<th style='width:55%;'>Item</th>"));
        // Each row pairs the item with its quantity and unit name, four spaces apart in the
        // markup.
        assertTrue(page, page.contains("<td>Sugar</td>    <td>500 Gms</td>"));
        assertTrue(page, page.contains("<td>Rice</td>    <td>5 Kgs</td>"));
        assertEquals("Monthly", ((Toolbar) preview.get().findViewById(ViewIds.toolbar)).getTitle().toString());

        // The Edit menu item opens the builder in edit mode; after the save, the preview shows the
        // new title once it is paused and resumed.
        shadowOf(preview.get()).clickMenuItem(ViewIds.actionEdit);
        List_Activity builder = next(preview.get(), List_Activity.class);
        assertEquals("edit", prefs.readString(app, "shop_type"));
        builder.findViewById(ViewIds.nextCard).performClick();
        shop_list_add save = next(builder, shop_list_add.class);
        ((EditText) save.findViewById(ViewIds.titleInput)).setText("Monthly 2");
        save.findViewById(ViewIds.saveButton).performClick();
        preview.pause().resume();
        assertEquals("Monthly 2", ((Toolbar) preview.get().findViewById(ViewIds.toolbar)).getTitle().toString());

        // WebView gives no print adapter here, so the printer reports a failed write.
        shadowOf(preview.get()).clickMenuItem(ViewIds.actionShare);
        assertFalse(CommonUtils.progressDialog.isShowing());
        // The PDF is still created in the external temp folder, named after the current title. The
        // progress dialog is closed, and no share activity starts.
        assertTrue(new java.io.File(preview.get().getExternalFilesDir("temp"), "Monthly 2.pdf").exists());
        assertEquals(null, shadowOf(preview.get()).getNextStartedActivity());
    }

    @Test
    public void anItemAddedFromThePickerJoinsTheCatalogOnce() throws Exception {
        ActivityController<Shop> shop = openShop();
        shop.get().findViewById(ViewIds.addCard).performClick();
        List_Activity builder = next(shop.get(), List_Activity.class);
        builder.findViewById(ViewIds.categoryCard).performClick();
        pick("Fruits");
        builder.findViewById(ViewIds.itemCard).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // pickerAdd starts Item_add with the chosen category, Fruits, preselected in its spinner.
        picker.findViewById(ViewIds.pickerAdd).performClick();

        Item_add add = next(builder, Item_add.class);
        assertEquals("Fruits", ((Spinner) add.findViewById(ViewIds.categorySpinner)).getSelectedItem());
        EditText name = add.findViewById(ViewIds.itemNameInput);
        name.setText("Rice");
        // Rice is refused even under Fruits, so catalog names are unique across categories. Grapes
        // is then added once, and a second Grapes is refused.
        add.findViewById(ViewIds.addItemCard).performClick();
        assertEquals("This item is already added", ShadowToast.getTextOfLatestToast());
        name.setText("Grapes");
        add.findViewById(ViewIds.addItemCard).performClick();
        assertEquals("The new item is Add", ShadowToast.getTextOfLatestToast());
        name.setText("Grapes");
        add.findViewById(ViewIds.addItemCard).performClick();
        assertEquals("This item is already added", ShadowToast.getTextOfLatestToast());

        // Back on the picker, which still shows: the new item is listed and can be picked.
        picker.onWindowFocusChanged(true);
        ListView list = picker.findViewById(ViewIds.pickerList);
        assertEquals("Grapes", list.getAdapter().getItem(list.getAdapter().getCount() - 1));
        // Clicking that last position sets the builder's item text to Grapes.
        list.performItemClick(null, list.getAdapter().getCount() - 1, 0);
        assertEquals("Grapes", text(builder.getWindow().getDecorView(), ViewIds.itemText));
    }

    @Test
    public void aClosedBuilderNoLongerListensForFinish() throws Exception {
        ActivityController<Shop> shop = openShop();
        shop.get().findViewById(ViewIds.addCard).performClick();
        // Building the builder and destroying it at once must unregister its "finish" receiver,
        // leaving none for that action on the application.
        Robolectric.buildActivity(List_Activity.class, shadowOf(shop.get()).getNextStartedActivity()).setup().destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("finish")).isEmpty());
    }

    @Test
    public void builderRefusesMissingFieldsDuplicatesAndAnEmptyOrBlankCart() throws Exception {
        ActivityController<Shop> shop = openShop();
        shop.get().findViewById(ViewIds.addCard).performClick();
        List_Activity builder = next(shop.get(), List_Activity.class);
        View fab = builder.findViewById(ViewIds.addFab);
        View nextCard = builder.findViewById(ViewIds.nextCard);

        // Refusals are met in the order a user would meet them: next with an empty cart, the fab
        // with no category, the item card with no category, then a missing quantity.
        nextCard.performClick();
        assertEquals("No information found", ShadowToast.getTextOfLatestToast());
        fab.performClick();
        assertEquals("Select a category", ShadowToast.getTextOfLatestToast());
        builder.findViewById(ViewIds.itemCard).performClick();
        assertEquals("Select a category", ShadowToast.getTextOfLatestToast());
        addItem(builder, "Groceries", "Rice", "", 0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Enter the number of the items"));

        EditText quantity = builder.findViewById(ViewIds.quantityInput);
        // The quantity field keeps digits and a single decimal point, so appending a minus sign or
        // a second point leaves 1.5 unchanged.
        quantity.setText("1.5");
        quantity.append("-");
        quantity.append(".");
        assertEquals("1.5", quantity.getText().toString());
        // The first click adds Rice 1.5 and clears the chosen item, so the second is refused with
        // "Select the item".
        fab.performClick();
        fab.performClick();
        assertEquals("Select the item", ShadowToast.getTextOfLatestToast());
        // Rice is already in the cart at 1.5, so adding it again at 2 is refused and the cart
        // keeps one item.
        addItem(builder, "Groceries", "Rice", "2", 0);
        assertEquals("This item is already in the Add list", ShadowToast.getTextOfLatestToast());
        assertEquals(1, List_Activity.cartItems.size());

        ((EditText) row(builder, 0).findViewById(ViewIds.itemEdit)).setText(" ");
        // A row quantity of one space counts as missing, so next is refused and no save screen
        // starts.
        nextCard.performClick();
        assertEquals("Enter / Check the registered item number", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(builder).getNextStartedActivity());
    }
}
