/*
 * Hosts the unit converter as swipeable pages, with a tab for each category. A
 * FragmentPagerAdapter over the categories array builds each page when it is first needed.
 * TabLayout takes the tab labels from getPageTitle, so the array order is the tab order and each
 * tab shows its category name. The toolbar and tabs share the theme colour and the stored title,
 * as on the other tool screens.
 */
package unitconverter;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;
import app.units.InterestFragment;
import app.units.UnitConverterFragment;

/**
 * The hub's Unit Converter: one UnitConverterFragment page per category, named by its "title"
 * argument, and the Interest page, which the converter leaves empty, showing InterestFragment.
 */
public class UnitActivity extends AppCompatActivity {

    /** The order of UnitConverterFragment's category chain. */
    static final String[] categories = {"Length", "Area", "Weight", "Volume", "Angle", "Time", "Speed", "Interest", "Temp",
            "Cooking", "Fuel", "Binary", "Blood", "Data", "Work", "Density", "Pressure", "Current", "Power", "Force"};

    Toolbar toolbar;
    AppBarLayout appBarLayout;
    TabLayout tabLayout;
    ViewPager viewPager;

    PreferenceStore helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityUnit);

        helper = new PreferenceStore();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        appBarLayout = (AppBarLayout) findViewById(ViewIds.appBar);
        tabLayout = (TabLayout) findViewById(ViewIds.categoryTabs);
        viewPager = (ViewPager) findViewById(ViewIds.viewPager);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The title is set on the toolbar and again on the action bar, both from the stored
        // "fess_title" value.
        toolbar.setTitle(helper.readString(this, "fess_title") + "");
        getSupportActionBar().setTitle(helper.readString(this, "fess_title") + "");

        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(CommonUtils.getThemeColor(this));
        // The tabs get the same theme colour as the bars above them.
        tabLayout.setBackgroundColor(CommonUtils.getThemeColor(this));

        viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager()));
        // Must follow setAdapter, because the tabs are built from the adapter's count and page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    class CategoryPagerAdapter extends FragmentPagerAdapter {

        CategoryPagerAdapter(FragmentManager fragmentManager) {
            // Only the page on screen is resumed; the neighbouring pages the pager keeps ready are
            // not.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Matched by name, so renaming the "Interest" entry would send that page to the
            // converter instead.
            if (categories[position].equals("Interest")) {
                return new InterestFragment();
            }
            Bundle bundle = new Bundle();
            // The category name goes in as the "title" argument, the same string the tab shows.
            bundle.putString("title", categories[position]);
            UnitConverterFragment fragment = new UnitConverterFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // One page per entry, 20 in all, Interest included.
            return categories.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories[position];
        }
    }
}
