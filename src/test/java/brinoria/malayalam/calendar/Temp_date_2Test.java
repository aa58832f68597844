package brinoria.malayalam.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import app.calendar.CalendarUtils;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;

/**
 * The day pager as the notifications open it: a daily notification names its date, a reminder its
 * note; both make Back lead home.
 */
@RunWith(RobolectricTestRunner.class)
public class Temp_date_2Test {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dailyNotificationOpensItsDate() {
        Intent intent = new Intent(context, Temp_date_2.class).putExtra("type", "dn").putExtra("title", "5/3/2024");
        Temp_date_2 activity = Robolectric.buildActivity(Temp_date_2.class, intent).setup().get();
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertEquals(CalendarUtils.findRowIndex(new DbHelper(context), "5/3/2024"), Temp_date_2.viewPager.getCurrentItem());
        Fragment page = (Fragment) Temp_date_2.viewPager.getAdapter().instantiateItem(Temp_date_2.viewPager, Temp_date_2.viewPager.getCurrentItem());
        assertEquals("05-03-2024", ((TextView) page.getView().findViewById(R.id.eng_date)).getText().toString());
        assertEquals(1, new PrefsHelper().getInt(context, "adss_val"));

        shadowOf(activity).getNextStartedActivity();
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals(Main_open.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reminderOpensItsNoteOverToday() {
        Intent intent = new Intent(context, Temp_date_2.class).putExtra("type", "alm").putExtra("alarm_id", 7).putExtra("title", "no");
        Temp_date_2 activity = Robolectric.buildActivity(Temp_date_2.class, intent).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotesView_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("alarm_id", 0));
        assertEquals(CalendarUtils.findRowIndex(new DbHelper(context), CalendarUtils.getDateOffset(0)), Temp_date_2.viewPager.getCurrentItem());
    }
}
