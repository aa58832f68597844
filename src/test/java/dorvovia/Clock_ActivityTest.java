/*
 * Exercises the world clock: a list of saved zones backed by the time_zoness table in myDB, plus a
 * separate picker screen for choosing zones. Adding goes through the picker's search, row taps and
 * OK button. The list loads on a worker thread, so the tests poll until the row count matches. A
 * delete is confirmed in a dialog and removes the row from both the list and the table. The picker
 * caps the selection at ten, and unticking a stored zone deletes it. The last test checks the
 * offset wording against UTC.
 */
package dorvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class Clock_ActivityTest {

    /** The list loads on a worker thread and shows through the main looper. */
    private static void waitForList(Clock_Activity clock, int rows) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds, draining the main looper
        // each time so that work posted from the worker reaches the adapter.
        for (int i = 0; i < 500 && clock.listView.getAdapter().getCount() != rows; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(rows, clock.listView.getAdapter().getCount());
    }

    private static Filter_Time_Zone openFilter(Intent intent) {
        Filter_Time_Zone filter = Robolectric.buildActivity(Filter_Time_Zone.class, intent).setup().get();
        // Advances the main looper by 20 ms so that tasks the picker posted while starting have
        // run before the test reads its list.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        return filter;
    }

    /** Searches for the id and taps the first row that comes up. */
    private static void pick(Filter_Time_Zone filter, String id) {
        ((EditText) filter.findViewById(ViewIds.zoneSearchInput)).setText(id);
        ListView list = filter.findViewById(ViewIds.zoneListView);
        // The first row is built straight from the adapter, so the search text must already have
        // put the match at position 0.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(id, ((TextView) row.findViewById(ViewIds.zoneIdView)).getText().toString());
        row.performClick();
    }

    @Test
    public void addTwoZonesThenDeleteOne() throws Exception {
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "World Clock");
        ActivityController<Clock_Activity> controller = Robolectric.buildActivity(Clock_Activity.class).setup();
        Clock_Activity clock = controller.get();
        assertEquals("World Clock", ((Toolbar) clock.findViewById(ViewIds.toolbar)).getTitle().toString());
        waitForList(clock, 0);

        clock.findViewById(ViewIds.addButton).performClick();
        // Robolectric records the started intent instead of launching it, so the picker is built
        // from that intent here.
        Filter_Time_Zone filter = openFilter(shadowOf(clock).getNextStartedActivity());
        pick(filter, "Asia/Tokyo");
        pick(filter, "Europe/Paris");
        filter.findViewById(ViewIds.filterOkButton).performClick();
        assertTrue(filter.isFinishing());

        // Pausing and resuming the list screen is how it comes back from the picker, and it
        // reloads the zones when that happens.
        controller.pause().resume();
        waitForList(clock, 2);
        assertEquals(View.VISIBLE, clock.listView.getVisibility());
        // Position 0 holds the zone added last, so Paris comes before Tokyo.
        View newest = clock.listView.getAdapter().getView(0, null, clock.listView);
        assertEquals("Europe/Paris", ((TextView) newest.findViewById(ViewIds.zoneIdText)).getText().toString());

        newest.findViewById(ViewIds.deleteButton).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete this one?", ((TextView) confirm.findViewById(ViewIds.dialogMessage)).getText().toString());
        confirm.findViewById(ViewIds.yesButton).performClick();
        assertEquals(1, clock.listView.getAdapter().getCount());

        // The same database is opened again to confirm that the delete reached the table and left
        // only Tokyo.
        SQLiteDatabase db = clock.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        Cursor rows = db.rawQuery("select zoon_id from time_zoness", null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals("Asia/Tokyo", rows.getString(0));
        rows.close();
    }

    @Test
    public void atMostTenZonesAndUntickingRemovesOne() throws Exception {
        Clock_Activity clock = Robolectric.buildActivity(Clock_Activity.class).setup().get();
        waitForList(clock, 0);
        String[] ids = TimeZone.getAvailableIDs();
        for (int i = 0; i < 10; i++) {
            clock.database.execSQL("INSERT INTO time_zoness(zoon_id) values (?);", new Object[]{ids[i]});
        }
        Filter_Time_Zone filter = openFilter(new Intent(clock, Filter_Time_Zone.class));
        // The picker loads the stored zones into selectedZones when it starts, so all ten inserted
        // rows count against the limit.
        assertEquals(10, filter.selectedZones.size());

        pick(filter, "Asia/Tokyo");
        assertEquals("You can only select 10 time zones.", ShadowToast.getTextOfLatestToast());
        assertEquals(10, filter.selectedZones.size());

        // Unticking the box of a stored zone deletes its row at once.
        ((EditText) filter.findViewById(ViewIds.zoneSearchInput)).setText(ids[0]);
        ListView list = filter.findViewById(ViewIds.zoneListView);
        // Searching for the first stored id puts its row first, and its box starts ticked because
        // that zone is stored.
        CheckBox box = list.getAdapter().getView(0, null, list).findViewById(ViewIds.zoneCheckBox);
        assertTrue(box.isChecked());
        box.performClick();
        Cursor rows = clock.database.rawQuery("select * from time_zoness", null);
        assertEquals(9, rows.getCount());
        rows.close();
    }

    @Test
    public void offsetIsToldAgainstTheDeviceZone() {
        TimeZone device = TimeZone.getDefault();
        try {
            // UTC fixes the reference zone; the finally block restores the device zone so that
            // other tests see it unchanged.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            Clock_Activity clock = Robolectric.buildActivity(Clock_Activity.class).setup().get();
            // Kolkata is UTC+5:30, so it reads 5 hr 30 mins ahead. Buenos Aires is UTC-3, so it
            // reads 3 hr 0 mins behind. Equal zones read 0 hr 0 mins behind, so a zero difference
            // takes the behind wording.
            assertEquals("5 hr 30 mins ahead", clock.timeDifference("Asia/Kolkata"));
            assertEquals("3 hr 0 mins behind", clock.timeDifference("America/Argentina/Buenos_Aires"));
            assertEquals("0 hr 0 mins behind", clock.timeDifference("UTC"));
        } finally {
            TimeZone.setDefault(device);
        }
    }
}
