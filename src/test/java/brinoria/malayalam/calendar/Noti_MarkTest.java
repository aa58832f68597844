/*
 * Exercises the saved-messages screen, Noti_Mark. The first test follows one message the whole
 * way: delivered by push, saved from its reading screen, then listed, opened, found by title and
 * deleted. The second test writes rows straight into notify_saved in myDB1. Delivery comes from
 * MyFirebaseMessagingServiceTest, and the list, dialog and long-press helpers come from
 * Noti_FragmentTest.
 */
package brinoria.malayalam.calendar;

import static brinoria.malayalam.calendar.MyFirebaseMessagingServiceTest.deliver;
import static brinoria.malayalam.calendar.MyFirebaseMessagingServiceTest.message;
import static brinoria.malayalam.calendar.Noti_FragmentTest.confirm;
import static brinoria.malayalam.calendar.Noti_FragmentTest.longPress;
import static brinoria.malayalam.calendar.Noti_FragmentTest.openInbox;
import static brinoria.malayalam.calendar.Noti_FragmentTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Saved messages as the home drawer opens them: a message saved on its own screen is listed, opens,
 * is found by its title and is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Noti_MarkTest {

    /**
     * Application context used to open the screens and the saved-messages database.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedMessageIsListedOpenedFoundAndDeleted() {
        deliver(message("s", "Onam", "Onam", ""));
        deliver(message("s", "Vishu", "Vishu", ""));
        Noti_Fragment inbox = openInbox();
        ListView inboxList = inbox.findViewById(R.id.listView1);
        // Row 1 is Onam, the older of the two messages, since the inbox shows the newest first.
        rowText(inboxList, 1);
        inboxList.getChildAt(1).performClick();
        // The intent the inbox started is built into ST_Activity, the screen that reads one
        // message.
        ST_Activity read = Robolectric.buildActivity(ST_Activity.class, shadowOf(inbox).getNextStartedActivity()).setup().get();
        // fab saves the open message; the dialog that follows is closed with btncancel.
        read.findViewById(R.id.fab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btncancel).performClick();

        Noti_Mark saved = Robolectric.buildActivity(Noti_Mark.class, new Intent(context, Noti_Mark.class)).setup().get();
        ListView list = saved.findViewById(R.id.listView1);
        // Only Onam was saved, so the list has one row.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Onam", rowText(list, 0));
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(saved).getNextStartedActivity();
        assertEquals(ST_Activity.class.getName(), opened.getComponent().getClassName());
        // Opening a saved message passes its raw HTML body, just as the inbox does.
        assertEquals("<p>Onam body</p>", opened.getStringExtra("message"));

        shadowOf(saved).clickMenuItem(R.id.action_search);
        // Noti_Search1 is built from the intent that action_search started.
        Noti_Search1 search = Robolectric.buildActivity(Noti_Search1.class, shadowOf(saved).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.clearable_edit)).setText("Ona");
        // Typing "Ona" finds Onam, so a partial title is enough.
        assertEquals("Onam", rowText((ListView) search.findViewById(R.id.list), 0));

        // Back on the saved list, the long press selects its only row.
        longPress(list, 0);
        shadowOf(saved).clickMenuItem(R.id.action_delete);
        confirm();
        // With the last saved message deleted, the empty text shows.
        assertEquals(View.VISIBLE, saved.findViewById(R.id.txtNoNotification).getVisibility());
    }

    @Test
    public void aLongPressSelectsOnlyItsRow() {
        SQLiteDatabase saved = context.openOrCreateDatabase("myDB1", Context.MODE_PRIVATE, null);
        // The table is created directly, and the two rows hold ids 1 and 2 with their uid given by
        // the autoincrement.
        saved.execSQL("CREATE TABLE IF NOT EXISTS notify_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer,title VARCHAR,message VARCHAR);");
        saved.execSQL("INSERT INTO notify_saved(id,title,message) values (1,'Onam','a')");
        saved.execSQL("INSERT INTO notify_saved(id,title,message) values (2,'Vishu','b')");
        Noti_Mark mark = Robolectric.buildActivity(Noti_Mark.class, new Intent(context, Noti_Mark.class)).setup().get();
        ListView list = mark.findViewById(R.id.listView1);
        // Onam is long-pressed, then Vishu is tapped and long-pressed, before the delete.
        longPress(list, 0);
        rowText(list, 1);
        list.getChildAt(1).performClick();
        longPress(list, 1);
        shadowOf(mark).clickMenuItem(R.id.action_delete);
        confirm();
        // After the delete, Vishu is the only title left in the table.
        Cursor c = saved.rawQuery("select title from notify_saved", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Vishu", c.getString(0));
        c.close();
    }
}
