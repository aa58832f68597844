/*
 * Launches Temp_date_2 with the extras a reminder notification carries. The test checks that it
 * forwards to NotesView_Activity with the same alarm_id and that its pager opens on today's row.
 */
package brinoria.malayalam.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.calendar.CalendarUtils;
import app.calendar.DbHelper;

/**
 * The day pager as a reminder's notification opens it: its note over today.
 */
@RunWith(RobolectricTestRunner.class)
public class Temp_date_2Test {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void reminderOpensItsNoteOverToday() {
        // alarm_id 7 is a distinctive value, so the forwarded extra can't match the default of 0
        // by accident.
        Intent intent = new Intent(context, Temp_date_2.class).putExtra("type", "alm").putExtra("alarm_id", 7).putExtra("title", "no");
        Temp_date_2 activity = Robolectric.buildActivity(Temp_date_2.class, intent).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotesView_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("alarm_id", 0));
        // The expected page is computed the same way the activity does it, from DbHelper and day
        // offset 0, so the test passes on any run date. viewPager is static on Temp_date_2.
        assertEquals(CalendarUtils.findRowIndex(new DbHelper(context), CalendarUtils.getDateOffset(0)), Temp_date_2.viewPager.getCurrentItem());
    }
}
