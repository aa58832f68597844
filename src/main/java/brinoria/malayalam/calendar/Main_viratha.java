/*
 * Lets the user pick a year and swipe through month pages titled from
 * CalendarUtils.malayalamMonths, with the toolbar title taken from the "fess_title" preference.
 * Each year choice is saved under "fess_year", sets the page the pager opens on and rebuilds the
 * pager through setupPager, whose fragments and titles lists back FestivalPagerAdapter. When the
 * network is up a banner is added, and maybeShowInterstitial uses the "cat_shown" counter to load
 * an interstitial on some visits. Back and the toolbar home button offer a loaded interstitial in
 * a confirmation dialog. Leaving then happens either at once or from exitAdListener after the ad
 * is closed, and Main_open is started afterwards when "Main_Daily_Click" is not 0.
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
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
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

public class Main_viratha extends AppCompatActivity {

    /**
     * Passed to CalendarUtils.getYears to produce the entries of the year spinner.
     */
    DbHelper calendarHelper;
    /**
     * Stays null until maybeShowInterstitial reaches its load branch; back and home handling check
     * it for null and isAdLoaded before offering the ad, and onDestroy releases it.
     */
    InterstitialAd interstitialAd;
    Toolbar toolbar;
    AppBarLayout appBar;
    PrefsHelper prefs;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Shared with FestivalPagerAdapter, which reads it on every getItem and getCount; setupPager
     * refills it together with titles so that index i of both lists describes the same month page.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private FirebaseAnalytics analytics;

    /**
     * Page index the pager opens on after each rebuild: the zero-based Calendar.MONTH when the
     * current year is picked, otherwise 0.
     */
    int selectedMonth = 0;

    /**
     * Only the dismiss callback acts; it runs after the user has closed the exit interstitial and
     * performs the leaving that the dialog's yes button defers.
     */
    private final InterstitialAdListener exitAdListener = new InterstitialAdListener() {

        public void onInterstitialDisplayed(com.facebook.ads.Ad Ad) {
            // Interstitial displayed callback
        }

        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
            // Interstitial dismissed callback
            if (prefs.getInt(Main_viratha.this, "Main_Daily_Click") == 0) {
                finish();
            } else {
                finish();
                Intent i = new Intent(Main_viratha.this, Main_open.class);
                startActivity(i);
            }

        }

        public void onError(Ad ad, AdError adError) {
            // Ad error callback
        }

        public void onAdLoaded(Ad Ad) {
            // Interstitial ad is loaded and ready to be displayed
        }

        public void onAdClicked(Ad ad) {
            // Ad clicked callback
        }

        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
        }


    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival);
        prefs = new PrefsHelper();
        calendarHelper = new DbHelper(this);
        analytics = FirebaseAnalytics.getInstance(this);
        toolbar = findViewById(R.id.app_bar);
        appBar = findViewById(R.id.app_bar_lay);
        // The toolbar must be installed as the action bar before getSupportActionBar is used, and
        // this is what routes the home button to onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(prefs.getString(this, "fess_title") + "");
        getSupportActionBar().setTitle(prefs.getString(this, "fess_title") + "");

        AppCompatSpinner yearSpinner = findViewById(R.id.spin_year);
        yearSpinner.setVisibility(View.VISIBLE);
        yearSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, CalendarUtils.getYears(calendarHelper)));
        Calendar calendar = Calendar.getInstance();
        // Selects the first entry whose text equals the current year as a string; if no entry
        // matches, the spinner keeps its first entry selected.
        for (int i = 0; i < CalendarUtils.getYears(calendarHelper).length; i++) {
            if (CalendarUtils.getYears(calendarHelper)[i].equals(calendar.get(Calendar.YEAR) + "")) {
                yearSpinner.setSelection(i);
                break;
            }
        }

        viewPager = findViewById(R.id.viewpager);
        // The pager is built only from this callback; the selection made in the loop above is
        // reported once the spinner lays out, so the first setupPager call also comes from here.
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Calendar calendar = Calendar.getInstance();
                // Example: picking the current year while it is the fifth month gives
                // Calendar.MONTH 4, so the pager opens on page 4; any other year opens on page 0.
                if (yearSpinner.getSelectedItem().toString().equals(calendar.get(Calendar.YEAR) + "")) {
                    selectedMonth = calendar.get(Calendar.MONTH);

                } else {
                    selectedMonth = 0;

                }
                // The chosen year is saved before setupPager creates the new pages, so anything
                // reading "fess_year" while they are created already sees it.
                prefs.putString(Main_viratha.this, "fess_year", yearSpinner.getSelectedItem().toString() + "");
                setupPager(viewPager);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        tabLayout = findViewById(R.id.tabs);
        // With the default auto refresh the tabs follow the pager's adapter, so they are rebuilt
        // from getPageTitle each time setupPager installs a new adapter.
        tabLayout.setupWithViewPager(viewPager);

        LinearLayout adsLayout = findViewById(R.id.ads_lay);
        RelativeLayout adLayout = findViewById(R.id.adLayoutMain);
        // Without a network the whole ad area is hidden and no banner is created; with one,
        // earlier views in the container are cleared before the banner is added.
        boolean IS_NET_AVAILABLE = CalendarUtils.isNetworkAvailable(this);
        if (!IS_NET_AVAILABLE) {
            adLayout.setVisibility(View.GONE);
        } else {
            adsLayout.removeAllViews();
            adsLayout.addView(Main_open.createBannerAd(this, AdIds.bannerId));
            adLayout.setVisibility(View.VISIBLE);
        }
        applyThemeColor();
        // Runs on every creation of this screen, so the interstitial counter advances one step per
        // visit.
        maybeShowInterstitial();
    }

    /**
     * Discards the previous pages and makes one TitleFragment per malayalamMonths entry, passing
     * the month name as its "title" argument. Both lists are filled before the new adapter is set
     * because getCount and getPageTitle read them; setCurrentItem then moves to selectedMonth.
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

        viewPager.setAdapter(new FestivalPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(selectedMonth);
    }

    // Loads an interstitial on every fifth call, counting calls in "cat_shown"
    public void maybeShowInterstitial() {
        System.out.println("ad show position : " + prefs.getInt(Main_viratha.this, "cat_shown"));
        // Worked count: starting from 0 the stored value becomes 1, 2, 3 and 4 on the next four
        // calls. The call that finds 4 writes 0 and starts a load, so one call in five loads an
        // ad; showing it waits for back or home.
        if (prefs.getInt(Main_viratha.this, "cat_shown") == 4) {
            prefs.putInt(Main_viratha.this, "cat_shown", 0);
            interstitialAd = new InterstitialAd(this, AdIds.interstitialId);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(exitAdListener).build());
        } else {
            prefs.putInt(Main_viratha.this, "cat_shown", prefs.getInt(Main_viratha.this, "cat_shown") + 1);
        }
    }


    public void applyThemeColor() {
        toolbar.setBackgroundColor(CalendarUtils.getThemeColor(this));
        appBar.setBackgroundColor(CalendarUtils.getThemeColor(this));
    }


    @Override
    public void onBackPressed() {


        // The exit dialog appears only when an ad object exists and has finished loading;
        // otherwise the screen is left at once.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.ad_exitdailog);
            dialog.setCanceledOnTouchOutside(false);
            Button btn_yes = dialog.findViewById(R.id.btn_yes);
            Button btn_no = dialog.findViewById(R.id.btn_no);
            AppCompatTextView btnTXet = dialog.findViewById(R.id.editText1);
            // The button labels are set here in Malayalam, replacing whatever text the layout
            // gives them.
            btn_yes.setText("അതെ");
            btn_no.setText("ഇല്ല");
            dialog.show();

            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // This handler does not finish the activity. Leaving happens only in
                    // onInterstitialDismissed of exitAdListener.
                    interstitialAd.show();


                }
            });

            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choosing no only closes the dialog and keeps the user here; the ad stays
                    // loaded, so the next back press offers it again.
                    dialog.dismiss();

                }
            });

        } else {
            // Same leaving rule as exitAdListener: finish alone for a stored 0, otherwise finish
            // and then open Main_open.
            if (prefs.getInt(this, "Main_Daily_Click") == 0) {
                finish();

            } else {
                finish();
                startActivity(new Intent(Main_viratha.this, Main_open.class));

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
        // The interstitial exists only if a load was started during this visit, so it may be null
        // here.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The home button follows the same two paths as onBackPressed: offer the loaded ad in
            // a dialog whose yes button shows it and leaves the exit to exitAdListener, or leave
            // right away under the "Main_Daily_Click" rule.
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
                    startActivity(new Intent(Main_viratha.this, Main_open.class));

                }


            }
        }
        // Other menu items, and the home item after the handling above, are passed on to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Serves pages and tab titles straight from the activity's fragments and titles lists, so it
     * reflects whatever setupPager last put there; setupPager installs a new instance after each
     * refill.
     */
    class FestivalPagerAdapter extends FragmentStatePagerAdapter {


        public FestivalPagerAdapter(FragmentManager fragmentManager) {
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
