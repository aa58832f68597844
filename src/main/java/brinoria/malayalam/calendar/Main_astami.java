/*
 * Shows a year spinner above a row of swipeable month tabs, one ViralthaDaysFragment for each
 * entry of CalendarUtils.malayalamMonths, with a Facebook banner and an occasional interstitial
 * around it. Each spinner selection saves the year to the "fess_year" pref, picks the opening tab
 * (the current month for the current year, otherwise the first) and rebuilds every page through
 * populatePages. The shared "cat_shown" pref counts calls to showInterstitialAd, and one call in
 * five loads an interstitial. Back and the up arrow offer a loaded ad in a confirmation dialog,
 * and exitAdListener leaves the screen once that ad is dismissed. Leaving finishes this activity
 * and also opens Main_open when "Main_Daily_Click" is non-zero.
 */
package brinoria.malayalam.calendar;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.calendar.AdIds;
import app.calendar.CalendarUtils;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;
import app.calendar.month.ViralthaDaysFragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Main_astami extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Pages and tab titles are parallel lists matched by index; populatePages refills both
     * together and FestivalPagerAdapter reads both by position.
     */
    private final List<Fragment> pageFragments = new ArrayList<>();
    private final List<String> pageTitles = new ArrayList<>();
    DbHelper festivalData;
    /**
     * Tab index the pager jumps to after a rebuild; the spinner listener sets it just before
     * calling populatePages.
     */
    int selectedMonth = 0;
    private FirebaseAnalytics analytics;
    PrefsHelper prefs;
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    /**
     * Stays null unless showInterstitialAd loaded one during this creation, so the exit paths test
     * it before offering the ad.
     */
    InterstitialAd interstitialAd;

    /**
     * Only dismissal does work here: the screen is then left the same way as when there is no ad.
     * Errors and the other events are ignored, so exiting depends only on the isAdLoaded checks in
     * onBackPressed and onOptionsItemSelected.
     */
    private final InterstitialAdListener exitAdListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Interstitial displayed callback
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            if (prefs.getInt(Main_astami.this, "Main_Daily_Click") == 0) {
                finish();
            } else {
                // finish only requests closing, so the startActivity call after it still opens
                // Main_open from this context.
                finish();
                Intent intent = new Intent(Main_astami.this, Main_open.class);
                startActivity(intent);
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Ad error callback
        }

        @Override
        public void onAdLoaded(Ad ad) {

        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked callback
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
        }
    };

    /**
     * Creates new fragments on every year change, so no page carries state over from the previous
     * year. Each fragment's arguments hold only its month name under "title"; the caller saves the
     * year to "fess_year" just before this runs. A new adapter is attached instead of refreshing
     * the old one, and then the pager moves to selectedMonth.
     */
    private void populatePages(ViewPager pager) {
        pageFragments.clear();
        pageTitles.clear();
        // One page per month name, so an array of 12 names gives tabs 0 to 11.
        for (int i = 0; i < CalendarUtils.malayalamMonths.length; i++) {
            Fragment f = new ViralthaDaysFragment();
            Bundle b = new Bundle();
            b.putString("title", CalendarUtils.malayalamMonths[i]);
            f.setArguments(b);
            pageFragments.add(f);
            pageTitles.add(CalendarUtils.malayalamMonths[i]);

        }
        // Attaching a new adapter makes the pager drop the old pages, and the linked TabLayout
        // relabels its tabs from pageTitles.
        pager.setAdapter(new FestivalPagerAdapter(getSupportFragmentManager()));
        pager.setCurrentItem(selectedMonth);


    }

    /**
     * Returns the fragments already built in pageFragments and does not create them in getItem.
     * The count and titles come from the same lists, so both lists must be filled before the
     * adapter is attached.
     */
    class FestivalPagerAdapter extends FragmentStatePagerAdapter {
        public FestivalPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }


    /**
     * Order matters: prefs must exist before the title, the spinner listener and
     * showInterstitialAd read it, and toolbar and appBarLayout must be looked up before
     * applyThemeColors uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival3);

        prefs = new PrefsHelper();
        festivalData = new DbHelper(this);
        analytics = FirebaseAnalytics.getInstance(this);

        toolbar = findViewById(R.id.app_bar);
        appBarLayout = findViewById(R.id.app_bar_lay);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The "" + prefix turns a null from getString into the text "null" rather than passing
        // null.
        toolbar.setTitle("" + prefs.getString(this, "fess_title"));
        getSupportActionBar().setTitle("" + prefs.getString(this, "fess_title"));


        final AppCompatSpinner yearSpinner = findViewById(R.id.spin_year);
        yearSpinner.setVisibility(View.VISIBLE);

        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                CalendarUtils.getYears(festivalData));
        yearSpinner.setAdapter(yearAdapter);


        // Matches the current year as a decimal string; if no entry matches, the spinner keeps its
        // first item. getYears is called again on every pass and in every test.
        final Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < CalendarUtils.getYears(festivalData).length; i++) {
            if (CalendarUtils.getYears(festivalData)[i].equals("" + calendar.get(Calendar.YEAR))) {
                yearSpinner.setSelection(i);
                break;
            }
        }
        // viewPager is assigned before the listener is attached, because the spinner reports its
        // initial selection after layout and the listener hands viewPager to populatePages.
        viewPager = findViewById(R.id.viewpager);

        // This listener is what first fills the pager, since onCreate never calls populatePages
        // directly; it runs again on every year change.
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {

                Calendar now = Calendar.getInstance();
                if (yearSpinner.getSelectedItem().toString().equals("" + now.get(Calendar.YEAR))) {
                    // Calendar.MONTH is zero-based, so March gives 2 and the pager opens on the
                    // third tab.
                    selectedMonth = now.get(Calendar.MONTH);
                } else {
                    selectedMonth = 0;
                }
                prefs.putString(Main_astami.this, "fess_year", "" + yearSpinner.getSelectedItem().toString());
                populatePages(viewPager);


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }


        });
        tabLayout = findViewById(R.id.tabs);
        // Linked before any adapter exists; the tabs refresh each time populatePages attaches a
        // new one.
        tabLayout.setupWithViewPager(viewPager);

        final LinearLayout adsLayout = findViewById(R.id.ads_lay);

        RelativeLayout adLayoutMain = findViewById(R.id.adLayoutMain);
        // The ad container is shown only while a network is available at creation time.
        if (CalendarUtils.isNetworkAvailable(Main_astami.this)) {
            adLayoutMain.setVisibility(View.VISIBLE);
        } else {
            adLayoutMain.setVisibility(View.GONE);
        }
        applyThemeColors();

        // Puts the banner into ads_lay, and onDestroy later looks for it there.
        loadNativeAd(adsLayout);

        // Advances the shared "cat_shown" counter and, on every fifth call, loads the exit
        // interstitial.
        showInterstitialAd();
        applyThemeColors();


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Releases the interstitial and the banner that loadNativeAd placed as the first child of
     * ads_lay; the instanceof check skips the call when that slot holds some other view.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        LinearLayout adsLayout = findViewById(R.id.ads_lay);
        if (adsLayout != null && adsLayout.getChildCount() > 0 && adsLayout.getChildAt(0) instanceof AdView) {
            ((AdView) adsLayout.getChildAt(0)).destroy();
        }
        super.onDestroy();

    }

    /**
     * The up arrow follows the same exit path as onBackPressed. Other items only reach super, and
     * so does home after its branch breaks.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    // The dialog cannot be closed by touching outside it. Yes shows the ad and
                    // leaves exiting to exitAdListener; no closes only the dialog and keeps the
                    // screen open.
                    final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.ad_exitdailog);
                    dialog.setCanceledOnTouchOutside(false);
                    Button yes = (Button) dialog.findViewById(R.id.btn_yes);
                    Button no = (Button) dialog.findViewById(R.id.btn_no);
                    AppCompatTextView tvv = (AppCompatTextView) dialog.findViewById(R.id.editText1);
                    yes.setText("\u0d05\u0d24\u0d46");
                    no.setText("\u0d07\u0d32\u0d4d\u0d32");
                    dialog.show();
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The activity is not finished here; that happens in
                            // exitAdListener.onInterstitialDismissed.
                            interstitialAd.show();
                        }
                    });

                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // No ad is ready, so the screen is left at once, returning to Main_open only
                    // when "Main_Daily_Click" is non-zero.
                    if (prefs.getInt(this, "Main_Daily_Click") == 0) {
                        finish();
                    } else {
                        finish();
                        Intent intent = new Intent(Main_astami.this, Main_open.class);
                        startActivity(intent);
                    }
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super is not called, so the activity closes only through the finish calls below or through
     * exitAdListener after the ad.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.ad_exitdailog);
            dialog.setCanceledOnTouchOutside(false);
            Button yes = dialog.findViewById(R.id.btn_yes);
            Button no = dialog.findViewById(R.id.btn_no);
            AppCompatTextView tvv = dialog.findViewById(R.id.editText1);
            yes.setText("\u0d05\u0d24\u0d46");
            no.setText("\u0d07\u0d32\u0d4d\u0d32");
            dialog.show();
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    interstitialAd.show();
                }
            });

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            if (prefs.getInt(this, "Main_Daily_Click") == 0) {
                finish();
            } else {
                finish();
                Intent intent = new Intent(Main_astami.this, Main_open.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Places a new rectangle AdView 250 high as the only child of adstr_lay and loads it
     * asynchronously. The layout is made visible only on a successful load; errors leave its
     * visibility unchanged.
     */
    public void loadNativeAd(final LinearLayout adstr_lay) {
        String facebookId = AdIds.rectangleAdId;
        AdView adView = new AdView(this, facebookId, AdSize.RECTANGLE_HEIGHT_250);
        // Clearing first makes this AdView child 0, which is where onDestroy looks for the banner
        // to destroy.
        adstr_lay.removeAllViews();
        adstr_lay.addView(adView);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                adstr_lay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build());

    }

    /**
     * "cat_shown" is kept in prefs, so it counts across launches. Below 4 it is incremented and
     * nothing loads; at 4 it resets to 0 and an interstitial starts loading. For example, a call
     * that finds 3 stores 4, and the next call loads. Loading is asynchronous, so exiting offers
     * the ad only if the load has already finished.
     */
    public void showInterstitialAd() {
        System.out.println("ad show position : " + prefs.getInt(Main_astami.this, "cat_shown"));
        if (prefs.getInt(Main_astami.this, "cat_shown") == 4) {
            prefs.putInt(Main_astami.this, "cat_shown", 0);
            interstitialAd = new InterstitialAd(this, AdIds.interstitialAdId);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(exitAdListener).build());
        } else {
            prefs.putInt(Main_astami.this, "cat_shown", prefs.getInt(Main_astami.this, "cat_shown") + 1);
        }
    }

    /**
     * Needs toolbar and appBarLayout to be assigned; the colour is read again for each view.
     */
    public void applyThemeColors() {
        toolbar.setBackgroundColor(CalendarUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(CalendarUtils.getThemeColor(this));
    }
}
