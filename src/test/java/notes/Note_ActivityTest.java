/*
 * Exercises the notes screen through its real views: saving from the add dialog, list order and
 * row text, editing and deleting by tapping a row, and the checks on the dialog's fields. Every
 * test starts from the activity and list set up in @Before. save() drives the add dialog end to
 * end, and the other helpers read or tap rows of the RecyclerView. Results are checked twice, in
 * the visible rows and in a fresh NoteDatabase, whose getAllNotes order matches the list, newest
 * first.
 */
package notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.history.HistoryEntry;
import app.notes.NoteDatabase;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class Note_ActivityTest {

    private Note_Activity activity;
    private RecyclerView list;

    @Before
    public void openFromTheHub() {
        // fess_title is written before the activity is built; the first test reads it back as the
        // toolbar title.
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "Notes");
        activity = Robolectric.buildActivity(Note_Activity.class).setup().get();
        list = activity.findViewById(ViewIds.notesList);
    }

    /**
     * Returns the dialog so a caller can check that a refused save left it open. The looper is
     * idled so anything the save posted to the main thread has run before the caller asserts.
     */
    private AlertDialog save(String name, String note) {
        activity.findViewById(ViewIds.addNoteButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.nameInput)).setText(name);
        ((EditText) dialog.findViewById(ViewIds.noteInput)).setText(note);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /**
     * Robolectric does not lay views out by itself. The list is measured and laid out at 480 by
     * 800 before the layout manager is asked for a row; otherwise it would hold no child at that
     * position.
     */
    private View row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the row the way a finger does, then picks Edit (0) or Delete (1). */
    private void tapAndChoose(int position, int option) {
        View row = row(position);
        // Row left and top are relative to the RecyclerView, and the events go to that same view,
        // so this centre point lands on the row.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, which makes a short tap rather than a long
        // press; the tap opens the options dialog read below.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick with the option as the position picks that entry directly, without
        // needing a row view.
        options.getListView().performItemClick(null, option, option);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void twoSavedNotesShowNewestFirstWithTheirDate() {
        assertEquals("Notes", ((Toolbar) activity.findViewById(ViewIds.toolbar)).getTitle().toString());
        // The empty view shows until the first note is saved.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.emptyNotesView).getVisibility());

        save("Milk", "Buy two litres");
        save("Bank", "Pay the loan");

        assertEquals("Notes saved!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(ViewIds.emptyNotesView).getVisibility());
        // Bank was saved second yet sits at position 0, so the list is newest first.
        assertEquals("Bank", text(row(0), ViewIds.historyName));
        assertEquals("Pay the loan", text(row(0), ViewIds.historyNote));
        assertEquals("\u2022", text(row(0), ViewIds.historyBullet));
        // Expected shape: a one- or two-digit day, a three-letter month, a four-digit year, five
        // spaces, hh:mm:ss and one more token without spaces.
        assertTrue(text(row(0), ViewIds.historyDate).matches("\\d{1,2}-\\w{3}-\\d{4} {5}\\d\\d:\\d\\d:\\d\\d \\S+"));
        assertEquals("Milk", text(row(1), ViewIds.historyName));
        assertEquals(2, new NoteDatabase(activity).getAllNotes().size());
    }

    @Test
    public void aTappedNoteIsEditedInPlaceAndStored() {
        save("Milk", "Buy two litres");
        save("Bank", "Pay the loan");

        // Position 1 is Milk, the older note; option 0 opens the edit dialog prefilled with its
        // text.
        tapAndChoose(1, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText note = dialog.findViewById(ViewIds.noteInput);
        assertEquals("Buy two litres", note.getText().toString());
        note.setText("Buy one litre");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Notes Updated!", ShadowToast.getTextOfLatestToast());
        assertEquals("Buy one litre", text(row(1), ViewIds.historyNote));
        List<HistoryEntry> stored = new NoteDatabase(activity).getAllNotes();
        // Edited in place: Milk keeps index 1 in the stored order instead of moving to the top.
        assertEquals("Buy one litre", stored.get(1).getNote());
        assertEquals("Pay the loan", stored.get(0).getNote());
    }

    @Test
    public void aTappedNoteIsDeletedAndTheLastOneLeavesTheEmptyText() {
        save("Milk", "Buy two litres");
        save("Bank", "Pay the loan");

        // Deletes Bank, the newest note, at position 0; Milk moves up to row 0.
        tapAndChoose(0, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Milk", text(row(0), ViewIds.historyName));
        assertEquals(View.GONE, activity.findViewById(ViewIds.emptyNotesView).getVisibility());

        // The second delete empties both the database and the list, which brings the empty view
        // back.
        tapAndChoose(0, 1);
        assertEquals(0, new NoteDatabase(activity).getNoteCount());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.emptyNotesView).getVisibility());
    }

    @Test
    public void pastedTextHoldingAForbiddenCharacterIsDropped() {
        activity.findViewById(ViewIds.addNoteButton).performClick();
        EditText name = ShadowDialog.getLatestDialog().findViewById(ViewIds.nameInput);
        name.setText("Milk");
        // append() acts like a paste. The whole inserted " ^2" is dropped, the leading space
        // included, so the filter rejects the entire insertion, not just the offending character.
        name.append(" ^2");
        assertEquals("Milk", name.getText().toString());
    }

    @Test
    public void anEmptyOrBlankNoteIsRefusedAndTheDialogStaysOpen() {
        // Three spaces count as an empty note: the save is refused and the dialog stays on screen.
        AlertDialog dialog = save("Milk", "   ");
        assertEquals("Enter Your notes!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(ViewIds.noteInput)).setText("");
        // An empty string is refused the same way; neither attempt leaves a row or a stored note.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, new NoteDatabase(activity).getNoteCount());
    }
}
