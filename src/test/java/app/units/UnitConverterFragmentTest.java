/*
 * Robolectric tests of UnitActivity, whose ViewPager holds one converter page per category plus an
 * interest page. convert() selects the page by its title and idles the looper so the fragment
 * exists. It then finds the UnitConverterFragment whose "title" argument matches, sets the source
 * unit and types the value. Results are read from the fragment's resultRows, whose keys hold
 * formatted numbers, right after the text is set.
 */
package app.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.resources.PreferenceStore;
import app.resources.ViewIds;
import unitconverter.UnitActivity;

/** Conversions typed into the hub's Unit Converter, one page per category. */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterFragmentTest {

    UnitActivity activity;

    @Before
    public void startFromHub() {
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "Unit Converter");
        activity = Robolectric.buildActivity(UnitActivity.class).setup().get();
    }

    /** Opens the category's page, picks the source unit and types the value. */
    UnitConverterFragment convert(String category, int unit, String value) {
        ViewPager pager = activity.findViewById(ViewIds.viewPager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (category.equals(pager.getAdapter().getPageTitle(i))) {
                // Jumps without animation so the page change completes within the next idle.
                pager.setCurrentItem(i, false);
            }
        }
        // Lets the pager attach the selected page's fragment before the fragment manager is
        // searched.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The manager can hold neighbouring pages besides the current one, so the "title"
            // argument picks the right fragment.
            if (f instanceof UnitConverterFragment && category.equals(f.getArguments().getString("title"))) {
                UnitConverterFragment page = (UnitConverterFragment) f;
                page.unitSpinner.setSelection(unit);
                // Runs the spinner's selection callback before typing, so the value is converted
                // from the new unit.
                ShadowLooper.idleMainLooper();
                page.inputField.setText(value);
                return page;
            }
        }
        throw new AssertionError("no page " + category);
    }

    /**
     * Grouping commas are removed before parsing, so "1,000" reads as 1000.0.
     */
    static double row(UnitConverterFragment page, int i) {
        return Double.parseDouble(page.resultRows.get(i).getKey().replace(",", ""));
    }

    @Test
    public void hostShowsTitleAndEveryCategoryWithInterestPage() {
        assertEquals("Unit Converter", ((Toolbar) activity.findViewById(ViewIds.toolbar)).getTitle().toString());
        ViewPager pager = activity.findViewById(ViewIds.viewPager);
        // The pager has twenty pages, and page 7 is the interest calculator rather than a unit
        // converter.
        assertEquals(20, pager.getAdapter().getCount());
        assertEquals("Interest", pager.getAdapter().getPageTitle(7));
        pager.setCurrentItem(7, false);
        ShadowLooper.idleMainLooper();
        boolean interest = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Ors over every fragment, so the test passes if any resumed fragment is an
            // InterestFragment.
            interest |= f instanceof InterestFragment && f.isResumed();
        }
        assertTrue(interest);
    }

    @Test
    public void lengthKilometreShowsMetresInTheList() {
        UnitConverterFragment page = convert("Length", 5, "1");
        assertEquals("1,000", page.resultRows.get(4).getKey());
        ListView list = page.getView().findViewById(ViewIds.resultList);
        // A null convertView makes the adapter build a fresh row view. In that row the view with
        // id unitName holds the number and unitValue holds the unit label.
        android.view.View row = list.getAdapter().getView(4, null, list);
        assertEquals("1,000", ((TextView) row.findViewById(ViewIds.unitName)).getText().toString());
        assertEquals("m (Metre)", ((TextView) row.findViewById(ViewIds.unitValue)).getText().toString().trim());
    }

    @Test
    public void binaryBasesAndTheNineDigitLimit() {
        // The binary input 1010 shows as 10 in row 2 and as hex a in row 3.
        UnitConverterFragment page = convert("Binary", 0, "1010");
        assertEquals("10", page.resultRows.get(2).getKey());
        assertEquals("a", page.resultRows.get(3).getKey());
        // Thirty-two binary digits go past an int and still convert.
        page.inputField.setText("11111111111111111111111111111111");
        // Thirty-two ones is 2^32 − 1 = 4294967295.
        assertEquals("4294967295", page.resultRows.get(2).getKey());
        assertEquals("ffffffff", page.resultRows.get(3).getKey());
        // Decimal source: nine digits still fit an int, ten are refused with a toast.
        page.unitSpinner.setSelection(2);
        ShadowLooper.idleMainLooper();
        page.inputField.setText("123456789");
        assertEquals("75bcd15", page.resultRows.get(3).getKey());
        page.inputField.setText("9999999999");
        assertEquals("Pls enter minimum length is 9", ShadowToast.getTextOfLatestToast());
        // The refused ten-digit value leaves the previous results in place.
        assertEquals("75bcd15", page.resultRows.get(3).getKey());
    }

    @Test
    public void speedFactorsMatchKnownValues() {
        // Sixty in source unit 2 gives 0.06 in row 4 and 1 in row 0, checked against fixed
        // factors.
        UnitConverterFragment page = convert("Speed", 2, "60");
        assertEquals(0.06, row(page, 4), 1e-9);
        assertEquals(1, row(page, 0), 1e-6);
        page.unitSpinner.setSelection(3);
        ShadowLooper.idleMainLooper();
        page.inputField.setText("66978");
        // 66978 ft/min is 340.25 m/s, one mach at the 340.29 m/s the other rows use.
        assertEquals(1, row(page, 8), 1e-3);
    }

    @Test
    public void timeFromMillisecondsGivesMonthsAndYears() {
        // 2,592,000,000 ms is 30 × 86,400,000, that is 30 days: 30 in row 4 and one 30-day month
        // in row 6. 31,536,000,000 ms is 365 days, which is one year in row 7.
        UnitConverterFragment page = convert("Time", 0, "2592000000");
        assertEquals(30, row(page, 4), 1e-6);
        assertEquals(1, row(page, 6), 1e-6);
        page.inputField.setText("31536000000");
        assertEquals(1, row(page, 7), 1e-6);
    }

    @Test
    public void forceJoulePerCentimetreIsAHundredNewtons() {
        UnitConverterFragment page = convert("Force", 6, "1");
        assertEquals(100, row(page, 0), 1e-6);
        assertEquals(100, row(page, 7), 1e-6);
        // Only the source unit changes, and the text "1" is kept. The inverse factor 0.01 shows
        // that a change of selection alone recalculates.
        page.unitSpinner.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals(0.01, row(page, 6), 1e-9);
    }

    @Test
    public void bloodGlucoseRowsAgreeThroughHbA1c() {
        // 53 in unit 3 gives 7.0 in row 2, 35.6 × 7 − 77.3 = 171.9 in row 0 and 1.98 × 7 − 4.29 =
        // 9.57 in row 1. Typing those values back from units 0 and 1 must return about 53 in row
        // 3.
        UnitConverterFragment page = convert("Blood", 3, "53");
        assertEquals(7.0, row(page, 2), 1e-3);
        assertEquals(35.6 * 7 - 77.3, row(page, 0), 0.05);
        assertEquals(1.98 * 7 - 4.29, row(page, 1), 0.01);
        page.unitSpinner.setSelection(0);
        ShadowLooper.idleMainLooper();
        page.inputField.setText("171.9");
        assertEquals(53.0, row(page, 3), 0.05);
        page.unitSpinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        page.inputField.setText("9.57");
        assertEquals(53.0, row(page, 3), 0.05);
    }
}
