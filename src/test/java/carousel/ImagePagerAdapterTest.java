/*
 * Hosts the adapter in a real ViewPager2 inside a bare FragmentActivity and checks that each of
 * the four positions shows the drawable meant for it. For every page, the test selects the item
 * without animation, forces a measure and layout, and drains the main looper. Draining lets the
 * fragment transaction that creates the page commit before its view is read.
 */
package carousel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.resources.DrawableIds;
import app.resources.ViewIds;

/** The four-page carousel in a ViewPager2, as a host would show it. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerAdapterTest {

    @Test
    public void eachPageShowsItsOwnImage() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ViewPager2 pager = new ViewPager2(activity);
        // A generated id gives the pager's fragment container an id that page fragments can be
        // attached to.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(new ImagePagerAdapter(activity));
        int[] images = {DrawableIds.firstPageImage, DrawableIds.secondPageImage,
                DrawableIds.thirdPageImage, DrawableIds.fourthPageImage};
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page, false);
            int exactly = View.MeasureSpec.EXACTLY;
            // An unsized pager lays out no pages, so it is measured exactly at 480 by 800 and laid
            // out again for every position.
            pager.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(800, exactly));
            pager.layout(0, 0, 480, 800);
            ShadowLooper.idleMainLooper();
            // FragmentStateAdapter tags each page's fragment "f" + its item id (the position).
            ImageView image = activity.getSupportFragmentManager().findFragmentByTag("f" + page)
                    .requireView().findViewById(ViewIds.pageImage);
            // The shadow reports which resource the drawable was loaded from, and that id is
            // compared with the expected image for this position.
            assertEquals(images[page], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }
}
