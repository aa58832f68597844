/*
 * Drives the notification inbox screen, Noti_Fragment, and its search screen, filled with rows
 * that MyFirebaseMessagingServiceTest's message and deliver push through the real service. Static
 * helpers open the inbox, read a row's text, perform a long press and press a dialog's confirm
 * button; Noti_MarkTest reuses them on the saved-messages screen. Each action is checked both on
 * screen, through the list's children, and in storage, through direct counts on noti_cal in myDB
 * and notify_saved in myDB1. Row positions are used as child indexes, which holds only while the
 * list's first row is on screen, as it is for these short lists.
 */
package brinoria.malayalam.calendar;

import static brinoria.malayalam.calendar.MyFirebaseMessagingServiceTest.deliver;
import static brinoria.malayalam.calendar.MyFirebaseMessagingServiceTest.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The inbox as the home screen's bell opens it, filled by messages delivered to the real service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Noti_FragmentTest {

    /**
     * Application context shared by the database counts.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    static String rowText(ListView list, int position) {
        // populateItems lays out the list's children, so getChildAt finds the row even before any
        // real layout pass.
        shadowOf(list).populateItems();
        return ((TextView) list.getChildAt(position).findViewById(R.id.textView1)).getText().toString();
    }

    static void confirm() {
        // Presses btnSet on the most recent dialog, the button that confirms a save or delete.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnSet).performClick();
    }

    /** A finger held on a row of the list past the long-press time, then lifted. */
    static void longPress(ListView list, int position) {
        // Idles first so pending list updates are drawn before the row is looked up.
        ShadowLooper.idleMainLooper();
        rowText(list, position);
        View row = list.getChildAt(position);
        // Two pixels inside the row's top-left corner, so the touch lands on this row and not its
        // neighbour.
        float x = row.getLeft() + 2, y = row.getTop() + 2;
        // DOWN and UP share this downTime, so the list treats them as one gesture.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the clock 200 ms past the long-press timeout lets the list's delayed
        // long-press check run while the finger is still down; with a shorter wait, the UP would
        // count as a tap.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs anything the long press posted, so it is done before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    static Noti_Fragment openInbox() {
        Noti_Fragment inbox = Robolectric.buildActivity(Noti_Fragment.class,
                new Intent(RuntimeEnvironment.getApplication(), Noti_Fragment.class)).setup().get();
        // Lets work posted during setup finish, so the list is filled when it is returned.
        ShadowLooper.idleMainLooper();
        return inbox;
    }

    private int count(String db, String sql) {
        // Only the number of matching rows is used, and the cursor is closed once it is counted.
        Cursor c = context.openOrCreateDatabase(db, Context.MODE_PRIVATE, null).rawQuery(sql, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void newestFirstAndATapReadsTheMessage() {
        // Onam is delivered first and Vishu second; the inbox shows the newest first, so Vishu is
        // row 0.
        deliver(message("s", "Onam", "Onam", ""));
        deliver(message("w", "Vishu", "Vishu", ""));
        Noti_Fragment inbox = openInbox();
        ListView list = inbox.findViewById(R.id.listView1);
        assertEquals("Vishu", rowText(list, 0));
        assertEquals("Onam", rowText(list, 1));

        // Row 1 is Onam.
        list.getChildAt(1).performClick();

        Intent opened = shadowOf(inbox).getNextStartedActivity();
        assertEquals(ST_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Onam", opened.getStringExtra("title"));
        // The message extra is the raw HTML body from the push message, not the decoded bm.
        assertEquals("<p>Onam body</p>", opened.getStringExtra("message"));
        // Reading Onam sets its isclose to 1, while Vishu stays unread at 0.
        assertEquals(1, count("myDB", "select id from noti_cal where isclose = 1 and bm = 'Onam'"));
        assertEquals(1, count("myDB", "select id from noti_cal where isclose = 0"));
    }

    @Test
    public void selectedRowsAreSavedOrDeleted() {
        deliver(message("s", "Onam", "Onam", ""));
        deliver(message("s", "Vishu", "Vishu", ""));
        // The launcher makes the saved-messages table on every start.
        context.openOrCreateDatabase("myDB1", Context.MODE_PRIVATE, null).execSQL("CREATE TABLE IF NOT EXISTS notify_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer,title VARCHAR,message VARCHAR);");
        Noti_Fragment inbox = openInbox();
        ListView list = inbox.findViewById(R.id.listView1);

        // Save: the first press enters selection, the second saves the checked rows.
        shadowOf(inbox).clickMenuItem(R.id.action_save);
        // Lays out the rows in selection mode so that row 0, Vishu, can be tapped to check it.
        rowText(list, 0);
        list.getChildAt(0).performClick();
        shadowOf(inbox).clickMenuItem(R.id.action_save);
        // Confirms the save; a second dialog then appears and is closed with btncancel.
        confirm();
        ShadowDialog.getLatestDialog().findViewById(R.id.btncancel).performClick();
        // Only Vishu, the checked row, is saved.
        assertEquals(1, count("myDB1", "select id from notify_saved where title = 'Vishu'"));

        // Row 1 is Onam, which the long press selects for the delete below.
        longPress(list, 1);
        shadowOf(inbox).clickMenuItem(R.id.action_delete);
        confirm();
        assertEquals(0, count("myDB", "select id from noti_cal where bm = 'Onam'"));
        // The adapter drops the deleted row at once, leaving only Vishu.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aSearchedWordShowsItsRowOnScreenOrTheEmptyTextAndALongPressDeletesIt() {
        deliver(message("s", "Ekadasi", "Ekadasi fast", ""));
        deliver(message("s", "Onam", "Onam feast", ""));
        // The home screen makes the banner that the search screen puts at its bottom.
        Robolectric.buildActivity(Main_open.class).setup();
        Noti_Fragment inbox = openInbox();
        shadowOf(inbox).clickMenuItem(R.id.action_search);
        // The intent that action_search started is built into the search screen.
        Noti_Search search = Robolectric.buildActivity(Noti_Search.class, shadowOf(inbox).getNextStartedActivity()).setup().get();
        EditText query = search.findViewById(R.id.clearable_edit);

        query.setText("Ekadasi");
        // The clock moves 100 ms after each text change before the result list is checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ListView found = search.findViewById(R.id.list);
        // Only Ekadasi fast matches, and its positive height shows the row was laid out on screen,
        // not just held by the adapter.
        assertEquals(1, found.getChildCount());
        assertTrue(found.getChildAt(0).getHeight() > 0);
        assertEquals("Ekadasi fast", ((TextView) found.getChildAt(0).findViewById(R.id.textView1)).getText().toString());
        assertEquals(1, found.getAdapter().getCount());

        // In the search too, a long press asks before deleting.
        longPress(found, 0);
        confirm();
        // The delete from the search screen reaches noti_cal.
        assertEquals(0, count("myDB", "select id from noti_cal where bm = 'Ekadasi fast'"));

        query.setText("Vishu");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // No message matches Vishu, so the empty text has been laid out with a height.
        assertTrue(search.findViewById(R.id.txtNoNotification).getHeight() > 0);
    }

    @Test
    public void aLongPressSelectsOnlyItsRow() {
        deliver(message("s", "Onam", "Onam", ""));
        deliver(message("s", "Vishu", "Vishu", ""));
        Noti_Fragment inbox = openInbox();
        ListView list = inbox.findViewById(R.id.listView1);

        // Vishu is checked, then Onam is long-pressed: the long press starts a new selection.
        shadowOf(inbox).clickMenuItem(R.id.action_refresh);
        rowText(list, 0);
        list.getChildAt(0).performClick();
        longPress(list, 1);
        shadowOf(inbox).clickMenuItem(R.id.action_delete);
        confirm();
        // Vishu survives even though it was tapped before the long press, and Onam is deleted.
        assertEquals(1, count("myDB", "select id from noti_cal where bm = 'Vishu'"));
        assertEquals(0, count("myDB", "select id from noti_cal where bm = 'Onam'"));
    }
}
