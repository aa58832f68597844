/*
 * Tests the cash counter, which multiplies note and coin counts typed on its own keypad into
 * amounts, totals, counts and words. The type helper drives that keypad with touch events at each
 * key's centre, and text reads any field. The tests cover totals and Clear, the keypad's delete,
 * next and hide keys, and the settings dialog that hides rows. They also cover sharing a JPEG
 * through a FileProvider and saving a count into the eltazo table through add_Activity, which
 * rejects some title characters.
 */
package eltazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.TimeUnit;

import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Main_cashTest {

    /** As the hub's Cash Count tile starts it. */
    static Main_cash start() {
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "Cash Count");
        return Robolectric.buildActivity(Main_cash.class).setup().get();
    }

    /** Taps the field, then the keypad keys with these labels. */
    static void type(Activity activity, int field, String... labels) {
        EditText edit = activity.findViewById(field);
        // Focus and a click on the field bring up the keypad, which starts hidden, and choose the
        // field its keys write to.
        edit.requestFocus();
        edit.performClick();
        KeyboardView keys = activity.findViewById(ViewIds.keyboardView);
        for (String label : labels) {
            // For each label, the whole keyboard is searched, and every key whose label matches is
            // pressed.
            for (Keyboard.Key key : keys.getKeyboard().getKeys()) {
                if (label.contentEquals(key.label)) {
                    // Key positions are relative to the keyboard's content area, so the view's
                    // left and top padding are added to reach the key's centre in view
                    // coordinates.
                    float x = keys.getPaddingLeft() + key.x + key.width / 2f;
                    float y = keys.getPaddingTop() + key.y + key.height / 2f;
                    long now = SystemClock.uptimeMillis();
                    // A down and an up 20 ms apart at the same point make one tap on that key.
                    keys.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    keys.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
                }
            }
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void countsNotesAndCoinsIntoTotalsAndWordsThenClears() {
        Main_cash activity = start();
        assertEquals("Cash Count", ((Toolbar) activity.findViewById(ViewIds.toolbar)).getTitle().toString());

        type(activity, ViewIds.editCount500, "3");
        type(activity, ViewIds.editCoinCount10, "2");
        // Three 500 notes give 1,500 and two 10 coins give 20, so the total is 1,520. The count
        // totals keep notes (3) and coins (2) apart.
        assertEquals("1,500", text(activity, ViewIds.txtAmount500));
        assertEquals("20", text(activity, ViewIds.txtCoinAmount10));
        assertEquals("1,520", text(activity, ViewIds.txtNoteTotal));
        assertEquals("One Thousand Five Hundred and Twenty Only", text(activity, ViewIds.txtAmountWords));
        assertEquals("3", text(activity, ViewIds.txtCountTotal));
        assertEquals("2", text(activity, ViewIds.txtCoinTotal));

        activity.findViewById(ViewIds.btnClear).performClick();
        // Clear empties the fields, but the total goes back to 0 while the words go back to empty.
        assertEquals("", text(activity, ViewIds.editCount500));
        assertEquals("0", text(activity, ViewIds.txtNoteTotal));
        assertEquals("", text(activity, ViewIds.txtAmountWords));
    }

    @Test
    public void keypadDeletesMovesToTheNextFieldAndHides() {
        Main_cash activity = start();
        KeyboardView keys = activity.findViewById(ViewIds.keyboardView);
        assertEquals(View.GONE, keys.getVisibility());

        // Typing 1, then 2, then Del leaves 1, so the row amount is 2,000 for one 2000 note.
        type(activity, ViewIds.editCount2000, "1", "2", "Del");
        assertEquals(View.VISIBLE, keys.getVisibility());
        assertEquals("1", text(activity, ViewIds.editCount2000));
        assertEquals("2,000", text(activity, ViewIds.txtAmount2000));

        // Next moves focus from the 2000 field to the 1000 field, where 4 gives 4,000; with the
        // 2,000 above, the total is 6,000.
        type(activity, ViewIds.editCount2000, "Next", "4");
        assertTrue(activity.findViewById(ViewIds.editCount1000).isFocused());
        assertEquals("4", text(activity, ViewIds.editCount1000));
        assertEquals("6,000", text(activity, ViewIds.txtNoteTotal));

        // Hide makes the keypad gone again.
        type(activity, ViewIds.editCount1000, "Hide");
        assertEquals(View.GONE, keys.getVisibility());
    }

    @Test
    public void settingsKeepAtLeastOneRowAndClearTheRowsTheyHide() {
        Main_cash activity = start();
        type(activity, ViewIds.editCount500, "3");
        shadowOf(activity).clickMenuItem(ViewIds.menuSettings);
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] boxes = {ViewIds.chkNote2000, ViewIds.chkNote1000, ViewIds.chkNote500, ViewIds.chkNote200, ViewIds.chkNote100,
                ViewIds.chkNote50, ViewIds.chkNote20, ViewIds.chkNote10, ViewIds.chkNote5,
                ViewIds.chkCoin10, ViewIds.chkCoin5, ViewIds.chkCoin2, ViewIds.chkCoin1};
        // All thirteen boxes are unticked, so no denomination is chosen.
        for (int box : boxes) {
            ((CheckBox) dialog.findViewById(box)).setChecked(false);
        }
        dialog.findViewById(ViewIds.btnOk).performClick();
        // With nothing chosen, OK shows this toast, keeps the dialog open and leaves the rows as
        // they were.
        assertEquals("దయచేసి ఒకదాన్ని ఎంచుకోండి", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.rowAmount500).getVisibility());

        ((CheckBox) dialog.findViewById(ViewIds.chkCoin1)).setChecked(true);
        // With only the 1 coin ticked, OK closes the dialog, hides the 500 row and clears its
        // count, so the total drops back to 0.
        dialog.findViewById(ViewIds.btnOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(ViewIds.rowAmount500).getVisibility());
        assertEquals("", text(activity, ViewIds.editCount500));
        assertEquals("0", text(activity, ViewIds.txtNoteTotal));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.rowCoin1).getVisibility());
    }

    @Test
    public void sharesAJpegOfTheCountThroughTheFileProvider() throws Exception {
        Main_cash activity = start();
        type(activity, ViewIds.editCount100, "7");
        shadowOf(activity).clickMenuItem(ViewIds.menuShare);
        // Preparing and sharing the image runs through posted work, so the looper is advanced by a
        // second before the started intent is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a content URI under the app's FileProvider authority.
        assertEquals("brinoria.malayalam.calendar.provider", image.getAuthority());
        // The written file itself is opened: a JPEG starts with the bytes FF D8.
        File jpeg = new File(activity.getExternalFilesDir("temp"), "Image-cash.jpg");
        try (FileInputStream in = new FileInputStream(jpeg)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The progress dialog shown while the image is prepared has been dismissed by this point.
        assertFalse(app.resources.CommonUtils.progressDialog.isShowing());
    }

    @Test
    public void addSavesTheCountUnderATitleWithoutForbiddenCharacters() {
        Main_cash activity = start();
        activity.findViewById(ViewIds.btnAdd).performClick();
        // With every field empty, Add refuses with a toast and starts no activity.
        assertEquals("Fields is empty Or Invalid Number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(activity, ViewIds.editCount500, "3");
        type(activity, ViewIds.editCoinCount10, "2");
        activity.findViewById(ViewIds.btnAdd).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(add_Activity.class.getName(), next.getComponent().getClassName());
        // A new count stores "no" under cash_id, where a reopened count stores its row id.
        assertEquals("no", new PreferenceStore().readString(activity, "cash_id"));

        add_Activity add = Robolectric.buildActivity(add_Activity.class, next).setup().get();
        EditText title = add.findViewById(ViewIds.titleInput);
        title.setText("Shop's till");
        add.findViewById(ViewIds.saveButton).performClick();
        // The apostrophe in the title is refused with a toast listing ~ ^ | and ', and the screen
        // stays open.
        assertEquals("Remove the following  (~^|')", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        title.setText("Till");
        add.findViewById(ViewIds.saveButton).performClick();
        assertTrue(add.isFinishing());
        SQLiteDatabase db = add.openOrCreateDatabase("myDB", 0, null);
        try (Cursor row = db.rawQuery("select title, date, time, n_tt, n_fh, c_t from eltazo", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("Till", row.getString(0));
            // Date and time are stamped when the row is saved, so only their shapes are checked:
            // two, two and four digits for the date, and two digits, " : ", two digits and AM or
            // PM for the time.
            assertTrue(row.getString(1), row.getString(1).matches("\\d\\d/\\d\\d/\\d{4}"));
            assertTrue(row.getString(2), row.getString(2).matches("\\d\\d : \\d\\d [AP]M"));
            // Counts are stored as their field text: the untouched n_tt is empty text, while n_fh
            // holds 3 and c_t holds 2.
            assertEquals("", row.getString(3));
            assertEquals("3", row.getString(4));
            assertEquals("2", row.getString(5));
        }
    }
}
