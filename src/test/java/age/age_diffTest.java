/*
 * Robolectric tests of the age_diff screen. The screen either gives the difference between two
 * typed dates or someone's age today, depending on the title stored before it starts. Each test
 * stores "fess_title", builds the activity, fills the day, month and year fields and clicks
 * calculate. It then reads the result texts or the latest toast.
 */
package age;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class age_diffTest {

    /**
     * The title is written before the activity is built because the screen picks its mode from it.
     * "Age Calculator" hides the second date.
     */
    private age_diff start(String title) {
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", title);
        return Robolectric.buildActivity(age_diff.class).setup().get();
    }

    private static void type(age_diff a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(age_diff a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * All six fields are set on every call, so values from an earlier case never carry into the
     * next one.
     */
    private static void dates(age_diff a, String d1, String m1, String y1, String d2, String m2, String y2) {
        type(a, ViewIds.firstDayField, d1);
        type(a, ViewIds.firstMonthField, m1);
        type(a, ViewIds.firstYearField, y1);
        type(a, ViewIds.secondDayField, d2);
        type(a, ViewIds.secondMonthField, m2);
        type(a, ViewIds.secondYearField, y2);
        a.findViewById(ViewIds.calculateButton).performClick();
    }

    @Test
    public void differenceOfTwoDatesCountsCalendarMonthsAndSharesAnImage() {
        age_diff a = start("Age Difference");
        // From 31 January to 28 February 2021 no whole month passes, because February has no 31st,
        // so the result is 28 days. The results are zero-padded to two digits.
        dates(a, "31", "01", "2021", "28", "02", "2021");
        assertEquals("00", text(a, ViewIds.differenceYearText));
        assertEquals("00", text(a, ViewIds.differenceMonthText));
        assertEquals("28", text(a, ViewIds.differenceDayText));

        // The order of the two dates does not matter.
        dates(a, "28", "02", "2021", "31", "01", "2021");
        assertEquals("28", text(a, ViewIds.differenceDayText));

        // A year that holds 29 February is one year, not one year and a day.
        dates(a, "01", "01", "2020", "01", "01", "2021");
        assertEquals("01", text(a, ViewIds.differenceYearText));
        assertEquals("00", text(a, ViewIds.differenceMonthText));
        assertEquals("00", text(a, ViewIds.differenceDayText));

        a.findViewById(ViewIds.shareButton).performClick();
        // The share work is posted to the main looper, so it is run for up to a second before
        // looking for the started activity.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The started activity is a chooser; the ACTION_SEND intent with the image stream travels
        // inside its EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sameDayBadDateAndEmptyFieldsAreTold() {
        age_diff a = start("Age Difference");
        // Equal dates give a message instead of numbers, and the detail layout stays hidden.
        dates(a, "05", "05", "2000", "05", "05", "2000");
        assertEquals("Both are born on the same day", text(a, ViewIds.messageText));
        assertEquals(View.GONE, a.findViewById(ViewIds.extraLayout).getVisibility());

        // 31 February does not exist, so the screen refuses it with a toast rather than rolling it
        // into March.
        dates(a, "31", "02", "2020", "01", "03", "2020");
        assertEquals("Enter Valid Date", ShadowToast.getTextOfLatestToast());

        dates(a, "", "03", "2020", "01", "03", "2020");
        assertEquals("Please enter a date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ageModeAsksOneDateAndGivesTheAgeToday() {
        // In age mode only the first date is asked for.
        age_diff a = start("Age Calculator");
        assertEquals(View.GONE, a.findViewById(ViewIds.secondDateCard).getVisibility());
        Calendar today = Calendar.getInstance();
        type(a, ViewIds.firstDayField, "01");
        // Day 1 of the current month in 1990 gives whole years, no months and (today's day − 1)
        // days; on the 15th the day text is "14".
        type(a, ViewIds.firstMonthField, String.valueOf(today.get(Calendar.MONTH) + 1));
        type(a, ViewIds.firstYearField, "1990");
        a.findViewById(ViewIds.calculateButton).performClick();

        assertEquals(String.valueOf(today.get(Calendar.YEAR) - 1990), text(a, ViewIds.ageResultYear));
        assertEquals("00", text(a, ViewIds.ageResultMonth));
        assertEquals(String.format("%02d", today.get(Calendar.DAY_OF_MONTH) - 1), text(a, ViewIds.ageResultDay));
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.ageLayout).getVisibility());
    }
}
