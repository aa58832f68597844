/*
 * Lets the user pick a year and swipe through month pages titled from
 * CalendarUtils.malayalamMonths, using layout activity_festival3 and the "fess_title" preference
 * for the toolbar title. Each year choice is saved under "fess_year", sets the opening page and
 * rebuilds the pager through setupPager, whose fragments and titles lists back
 * Festival3PagerAdapter. A rectangle ad view is placed in the ad container and the container is
 * shown once the ad loads. Separately, maybeShowInterstitial uses the "cat_shown" counter to load
 * an interstitial on some visits. Back and home offer a loaded interstitial in a confirmation
 * dialog, and leaving happens either immediately or from exitAdListener after the ad is closed;
 * Main_open is opened afterwards when "Main_Daily_Click" is not 0.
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

import app.calendar.AdIds;
import app.calendar.CalendarUtils;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;
import app.calendar.month.TitleFragment;

public class Main_viratha_1 extends AppCompatActivity {

    DbHelper calendarHelper;
    /**
     * Null until maybeShowInterstitial starts a load; checked with isAdLoaded before the exit
     * dialog is offered, and released in onDestroy.
     */
    InterstitialAd interstitialAd;
    /**
     * Created by loadNativeAd on each onCreate and destroyed in onDestroy.
     */
    AdView adView;
    Toolbar toolbar;
    AppBarLayout appBar;
    PrefsHelper prefs;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Read by Festival3PagerAdapter on each getItem and getCount; setupPager rebuilds it alongside
     * titles, keeping the two lists the same length and in the same month order.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    /**
     * The step that leaves the screen after the interstitial is closed is in the dismiss callback;
     * the other callbacks take no action.
     */
    private final InterstitialAdListener exitAdListener = new InterstitialAdListener() {

        @Override
        public void onInterstitialDisplayed(com.facebook.ads.Ad Ad) {
            // Interstitial displayed callback
        }

        @Override
        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
            // Interstitial dismissed callback
            if (prefs.getInt(Main_viratha_1.this, "Main_Daily_Click") == 0) {
                finish();

            } else {
                finish();
                Intent i = new Intent(Main_viratha_1.this, Main_open.class);
                startActivity(i);
            }

        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Ad error callback
        }

        @Override
        public void onAdLoaded(Ad Ad) {
            // Interstitial ad is loaded and ready to be displayed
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

    private FirebaseAnalytics analytics;

    /**
     * Opening page after each pager rebuild, set by the year listener before setupPager runs.
     */
    int selectedMonth = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival3);
        prefs = new PrefsHelper();
        calendarHelper = new DbHelper(this);
        analytics = FirebaseAnalytics.getInstance(this);
        toolbar = findViewById(R.id.app_bar);
        appBar = findViewById(R.id.app_bar_lay);
        // setSupportActionBar has to come before getSupportActionBar, and it is what sends the
        // home button to onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(prefs.getString(this, "fess_title") + "");
        getSupportActionBar().setTitle(prefs.getString(this, "fess_title") + "");

        AppCompatSpinner yearSpinner = findViewById(R.id.spin_year);
        yearSpinner.setVisibility(View.VISIBLE);
        yearSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, CalendarUtils.getYears(calendarHelper)));
        Calendar calendar = Calendar.getInstance();
        // Compares spinner entries with the current year as text and selects the first match; with
        // no match the first entry stays selected.
        for (int i = 0; i < CalendarUtils.getYears(calendarHelper).length; i++) {
            if (CalendarUtils.getYears(calendarHelper)[i].equals(calendar.get(Calendar.YEAR) + "")) {
                yearSpinner.setSelection(i);
                break;
            }
        }

        viewPager = findViewById(R.id.viewpager);
        // setupPager runs only from here; the selection made in the loop above is delivered to
        // this listener after layout, and that gives the first pager build.
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH counts from 0, so in the third month of the current year the
                // pager opens on page 2; picking another year opens page 0.
                if (yearSpinner.getSelectedItem().toString().equals(calendar.get(Calendar.YEAR) + "")) {
                    selectedMonth = calendar.get(Calendar.MONTH);
                } else {
                    selectedMonth = 0;
                }
                // Saved before the rebuild, so the year is already stored while the new pages are
                // created.
                prefs.putString(Main_viratha_1.this, "fess_year", yearSpinner.getSelectedItem().toString() + "");
                setupPager(viewPager);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        tabLayout = findViewById(R.id.tabs);
        // With the default auto refresh, the tabs are rebuilt from getPageTitle whenever
        // setupPager installs a new adapter.
        tabLayout.setupWithViewPager(viewPager);

        LinearLayout adsLayout = findViewById(R.id.ads_lay);
        RelativeLayout adLayout = findViewById(R.id.adLayoutMain);
        // Only the container's visibility depends on the network here; loadNativeAd below runs in
        // both cases.
        boolean IS_NET_AVAILABLE = CalendarUtils.isNetworkAvailable(this);
        if (!IS_NET_AVAILABLE) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
        }
        applyThemeColor();
        loadNativeAd(adsLayout);
        // Called once per creation, so each visit advances the "cat_shown" counter by one step.
        maybeShowInterstitial();
    }

    /**
     * Clears both lists and makes one TitleFragment per malayalamMonths entry, with the month name
     * as its "title" argument. The lists are complete before the new adapter is set, because
     * getCount and getPageTitle read them, and only then does setCurrentItem move to
     * selectedMonth.
     */
    private void setupPager(ViewPager viewPager) {
        fragments.clear();
        titles.clear();

        for (int i = 0; i < CalendarUtils.malayalamMonths.length; i++) {
            Fragment fragment = new TitleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", CalendarUtils.malayalamMonths[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(CalendarUtils.malayalamMonths[i]);
        }

        viewPager.setAdapter(new Festival3PagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(selectedMonth);
    }

    // Loads a 250dp rectangle ad view into the given layout
    public void loadNativeAd(final LinearLayout adsLayout) {
        // The ad view is put in the layout before the request is made, so it is already in place
        // when content arrives.
        adView = new AdView(this, AdIds.rectangleId, AdSize.RECTANGLE_HEIGHT_250);

        // Add the ad view to your activity layout
        adsLayout.removeAllViews();
        adsLayout.addView(adView);
        // Only onAdLoaded acts, making adsLayout visible; the other callbacks are empty, so a
        // failed load leaves adsLayout's visibility unchanged.
        NativeAdListener nativeAdListener = new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {

            }

            public void onAdLoaded(Ad ad) {
                adsLayout.setVisibility(View.VISIBLE);
            }

            public void onAdClicked(Ad ad) {

            }

            public void onLoggingImpression(Ad ad) {
            }
        };

        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(nativeAdListener)
                .build());
    }

    // Loads an interstitial on every fifth call, counting calls in "cat_shown"
    public void maybeShowInterstitial() {

        System.out.println("ad show position : " + prefs.getInt(Main_viratha_1.this, "cat_shown"));
        // Worked count: stored values 0 to 3 are each raised by one, and the call that reads 4
        // writes 0 and starts a load, so starting from 0 the fifth call loads. Loading does not
        // show the ad; that waits for back or home.
        if (prefs.getInt(Main_viratha_1.this, "cat_shown") == 4) {
            prefs.putInt(Main_viratha_1.this, "cat_shown", 0);
            interstitialAd = new InterstitialAd(this, AdIds.interstitialId);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(exitAdListener).build());
        } else {
            prefs.putInt(Main_viratha_1.this, "cat_shown", prefs.getInt(Main_viratha_1.this, "cat_shown") + 1);
        }
    }


    public void applyThemeColor() {
        toolbar.setBackgroundColor(CalendarUtils.getThemeColor(this));
        appBar.setBackgroundColor(CalendarUtils.getThemeColor(this));
    }


    @Override
    public void onBackPressed() {

        // The dialog is offered only when an interstitial object exists and reports that it has
        // loaded, which needs an earlier load from maybeShowInterstitial during this visit.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.ad_exitdailog);
            dialog.setCanceledOnTouchOutside(false);
            Button btn_yes = dialog.findViewById(R.id.btn_yes);
            Button btn_no = dialog.findViewById(R.id.btn_no);
            AppCompatTextView btnTXet = dialog.findViewById(R.id.editText1);
            btn_yes.setText("അതെ");
            btn_no.setText("ഇല്ല");
            dialog.show();

            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Nothing here finishes the activity. Leaving happens only in
                    // onInterstitialDismissed of exitAdListener.
                    interstitialAd.show();
                }
            });
            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No keeps the user here; the ad stays loaded, so the next back press offers
                    // it again.
                    dialog.dismiss();
                }
            });

        } else {

            // Leaves directly, using the same "Main_Daily_Click" rule as exitAdListener.
            if (prefs.getInt(this, "Main_Daily_Click") == 0) {
                finish();
            } else {
                finish();
                startActivity(new Intent(Main_viratha_1.this, Main_open.class));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Both ad objects are released before the superclass teardown; either can be null, since
        // the interstitial is created only on visits that load one.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Same two outcomes as onBackPressed: a loaded ad is offered in a dialog whose yes
            // button shows it and leaves the exit to exitAdListener, otherwise the screen is left
            // now.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.ad_exitdailog);
                dialog.setCanceledOnTouchOutside(false);
                Button btn_yes = dialog.findViewById(R.id.btn_yes);
                Button btn_no = dialog.findViewById(R.id.btn_no);
                AppCompatTextView btnTXet = dialog.findViewById(R.id.editText1);
                btn_yes.setText("അതെ");
                btn_no.setText("ഇല്ല");
                dialog.show();

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        interstitialAd.show();
                    }
                });

                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            } else {
                if (prefs.getInt(this, "Main_Daily_Click") == 0) {
                    finish();
                } else {
                    finish();
                    startActivity(new Intent(Main_viratha_1.this, Main_open.class));
                }
            }
        }
        // Other menu items, and home after the handling above, go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Serves pages and tab titles directly from the activity's lists, so it reflects whatever
     * setupPager last stored there; a fresh instance is installed after each refill.
     */
    class Festival3PagerAdapter extends FragmentStatePagerAdapter {

        public Festival3PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
