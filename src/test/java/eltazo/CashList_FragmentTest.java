/*
 * Covers the list of saved counts and the path from it back into an editable count. openList
 * starts the calculator, inserts two rows into the eltazo table, and opens the list through the
 * calculator's menu. The list shows the newest row first and deletes a row only after Yes in a
 * dialog. Clicking a row stores its id under cash_id and opens the saved count. Updating goes
 * through add_Activity, where Save writes the row back and closes the saved count on return, while
 * Cancel leaves it open.
 */
package eltazo;

import static eltazo.Main_cashTest.text;
import static eltazo.Main_cashTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class CashList_FragmentTest {

    /** Opens the list from the calculator's menu, after two saved counts. */
    private CashList_Fragment openList() {
        Main_cash calculator = Main_cashTest.start();
        SQLiteDatabase db = calculator.openOrCreateDatabase("myDB", 0, null);
        // As add_Activity saves them: every count as its field's text.
        String insert = "insert into eltazo(title,date,time,n_tt,n_ot,n_fh,n_th,n_oh,n_f,n_t,n_ten,n_five,c_t,c_f,c_two,c_one)"
                + " values (?,'01/03/2025',?,?,'',?,'','','','','','',?,'','','')";
        // Morning, inserted first, becomes row id 1, which later checks rely on; n_fh holds its
        // 500-note count of 3 and c_t its 10-coin count of 2, matching the save in Main_cashTest.
        // Evening has only 1 in n_tt.
        db.execSQL(insert, new Object[]{"Morning", "09 : 05 AM", "", "3", "2"});
        db.execSQL(insert, new Object[]{"Evening", "06 : 40 PM", "1", "", ""});
        // The menu click is recorded as an intent rather than started, so the list activity is
        // built from that intent.
        shadowOf(calculator).clickMenuItem(ViewIds.menuList);
        Intent list = shadowOf(calculator).getNextStartedActivity();
        return Robolectric.buildActivity(CashList_Fragment.class, list).setup().get();
    }

    @Test
    public void listsNewestFirstAndDeletesOnlyAfterConfirming() {
        CashList_Fragment list = openList();
        ListView listView = list.findViewById(ViewIds.listView);
        // Position 0 is Evening, the later insert, so the list runs newest first.
        View first = listView.getAdapter().getView(0, null, listView);
        assertEquals("Evening", ((TextView) first.findViewById(ViewIds.itemText)).getText().toString());
        assertEquals("06 : 40 PM", ((TextView) first.findViewById(ViewIds.timeText)).getText().toString());

        first.findViewById(ViewIds.deleteIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.noButton).performClick();
        // No dismisses the dialog and leaves both rows in place.
        assertEquals(2, listView.getAdapter().getCount());

        first.findViewById(ViewIds.deleteIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.yesButton).performClick();
        // Yes removes a single row, leaving Morning alone in the list.
        assertEquals(1, listView.getAdapter().getCount());
        listView.getAdapter().getView(0, null, listView).findViewById(ViewIds.deleteIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.yesButton).performClick();
        // Once the last row is gone, the empty layout shows and the table has no rows left.
        assertEquals(View.VISIBLE, list.findViewById(ViewIds.emptyLayout).getVisibility());
        try (Cursor rows = list.openOrCreateDatabase("myDB", 0, null).rawQuery("select * from eltazo", null)) {
            assertEquals(0, rows.getCount());
        }
    }

    @Test
    public void reopensASavedCountAndUpdatesIt() {
        CashList_Fragment list = openList();
        ListView listView = list.findViewById(ViewIds.listView);
        // Position 1 is Morning, so its id, 1, is saved under cash_id before the saved count
        // opens.
        listView.performItemClick(listView.getAdapter().getView(1, null, listView), 1, 1);
        assertEquals("1", new PreferenceStore().readString(list, "cash_id"));
        Intent reopen = shadowOf(list).getNextStartedActivity();
        assertEquals(Main_cash1.class.getName(), reopen.getComponent().getClassName());

        ActivityController<Main_cash1> controller = Robolectric.buildActivity(Main_cash1.class, reopen).setup();
        Main_cash1 saved = controller.get();
        assertEquals("3", text(saved, ViewIds.fhInput));
        // The stored 3 five-hundred notes and 2 ten coins come back as 1,520 with a thousands
        // comma, along with the words and separate note and coin counts.
        assertEquals("1,520", text(saved, ViewIds.grandTotal));
        assertEquals("One Thousand Five Hundred and Twenty Only", text(saved, ViewIds.amountWords));
        assertEquals("3", text(saved, ViewIds.noteCountTotal));
        assertEquals("2", text(saved, ViewIds.coinCountTotal));

        type(saved, ViewIds.ttInput, "1");
        // Typing 1 in the tt field adds 2,000 to 1,520, giving 3,520.
        assertEquals("3,520", text(saved, ViewIds.grandTotal));
        saved.findViewById(ViewIds.updateButton).performClick();
        Intent update = shadowOf(saved).getNextStartedActivity();
        assertEquals(add_Activity.class.getName(), update.getComponent().getClassName());

        // Cancel keeps the saved count open; Update saves it and closes it on return.
        controller.pause();
        add_Activity add = Robolectric.buildActivity(add_Activity.class, update).setup().get();
        add.findViewById(ViewIds.cancelButton).performClick();
        controller.resume();
        assertFalse(saved.isFinishing());

        saved.findViewById(ViewIds.updateButton).performClick();
        controller.pause();
        add = Robolectric.buildActivity(add_Activity.class, shadowOf(saved).getNextStartedActivity()).setup().get();
        EditText title = add.findViewById(ViewIds.titleInput);
        // The update screen opens with the saved title already filled in.
        assertEquals("Morning", title.getText().toString());
        title.setText("Morning till");
        add.findViewById(ViewIds.saveButton).performClick();
        assertTrue(add.isFinishing());
        controller.resume();
        assertTrue(saved.isFinishing());
        // Row id 1 keeps its time and its n_fh of 3, and takes the new title and the new n_tt of
        // 1.
        try (Cursor row = add.openOrCreateDatabase("myDB", 0, null).rawQuery("select title, time, n_tt, n_fh from eltazo where id = 1", null)) {
            row.moveToFirst();
            assertEquals("Morning till", row.getString(0));
            assertEquals("09 : 05 AM", row.getString(1));
            assertEquals("1", row.getString(2));
            assertEquals("3", row.getString(3));
        }
    }
}
