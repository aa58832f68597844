/*
 * Gives the ViewPager2 carousel four pages, building a new ImagePageFragment for each position 0
 * to 3.
 */
package carousel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ImagePagerAdapter extends FragmentStateAdapter {

    public ImagePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        return ImagePageFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        // Must not exceed the length of ImagePageFragment.imageIds.
        return 4; // Number of pages
    }
}
