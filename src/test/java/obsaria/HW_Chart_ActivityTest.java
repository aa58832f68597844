/*
 * Walks the height/weight chart screen from its intro to a shown chart and through age changes.
 * The intro view stays visible until both an age in the spinner and one of two radio charts are
 * picked. The first radio shows rows from chartLabels and chartValues with one drawable; the
 * second shows rows from altChartLabels and altChartValues with another. Each array is indexed by
 * the spinner position. Once a chart is picked, a new age refreshes the title and subtitle
 * straight away.
 */
package obsaria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.resources.DrawableIds;
import app.resources.PreferenceStore;
import app.resources.StringArrayIds;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class HW_Chart_ActivityTest {

    private static String text(HW_Chart_Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int chart(HW_Chart_Activity a) {
        // Robolectric's drawable shadow records the resource id the drawable was created from, so
        // charts are compared by id.
        return shadowOf(((ImageView) a.findViewById(ViewIds.chartImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void introUntilAnAgeAndAChartArePickedThenTheChartRows() {
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "Height/weight Chart");
        HW_Chart_Activity a = Robolectric.buildActivity(HW_Chart_Activity.class).setup().get();
        assertEquals("Height/weight Chart", ((Toolbar) a.findViewById(ViewIds.toolbar)).getTitle().toString());
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.editor).getVisibility());

        Spinner spinner = a.findViewById(ViewIds.spinner);
        spinner.setSelection(3);
        // A spinner selection reaches its listener through the main looper, so the looper is idled
        // before checking.
        ShadowLooper.idleMainLooper();
        // No chart picked yet: the intro stays.
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.editor).getVisibility());

        ((RadioButton) a.findViewById(ViewIds.radioOne)).setChecked(true);
        // Checking a radio button takes effect during the call, with no idling; with an age
        // already chosen, the intro hides and the container shows.
        assertEquals(View.GONE, a.findViewById(ViewIds.editor).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.container).getVisibility());
        String[] labels = a.getResources().getStringArray(StringArrayIds.chartLabels);
        String[] values = a.getResources().getStringArray(StringArrayIds.chartValues);
        assertEquals(labels[3], text(a, ViewIds.titleText));
        assertEquals(values[3], text(a, ViewIds.subtitleText));
        // Index 3 in both arrays matches the spinner position picked above.
        assertEquals(DrawableIds.chart, chart(a));

        ((RadioButton) a.findViewById(ViewIds.radioTwo)).setChecked(true);
        // Switching to the second chart swaps both the subtitle array and the drawable for the
        // same age.
        assertEquals(a.getResources().getStringArray(StringArrayIds.altChartValues)[3], text(a, ViewIds.subtitleText));
        assertEquals(DrawableIds.altChart, chart(a));

        // With a chart picked, another age refreshes the rows at once.
        spinner.setSelection(5);
        ShadowLooper.idleMainLooper();
        // The title now comes from the second chart's label array at the new position 5.
        assertEquals(a.getResources().getStringArray(StringArrayIds.altChartLabels)[5], text(a, ViewIds.titleText));
    }
}
