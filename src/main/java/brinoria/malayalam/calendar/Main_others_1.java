/*
 * Shows a festival list for one year picked from a spinner, with a themed toolbar, an optional
 * banner and an interstitial ad offered on exit. The year list comes from
 * CalendarUtils.getYearsAfter2019. Each spinner selection saves the year under "fess_year" and
 * rebuilds the single-page pager through setupViewPager, and MainOthers1PagerAdapter reads its
 * pages from the shared fragments and titles lists. maybeShowAd shares the "cat_shown" counter
 * with Main_others and loads an interstitial on every fifth call. Both the back key and the
 * toolbar item checked in onOptionsItemSelected run the same exit flow: a confirm dialog when an
 * ad is loaded, otherwise an immediate finish, optionally followed by Main_open.
 */
package brinoria.malayalam.calendar;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.AdIds;
import app.calendar.CalendarUtils;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;
import app.calendar.month.FestivalListFragment;

public class Main_others_1 extends AppCompatActivity {

   private TabLayout tabLayout;
    private ViewPager viewPager;
    DbHelper dataHelper;
    Toolbar toolbar;
    PrefsHelper prefs;
    /**
     * Null until maybeShowAd reaches its threshold on this open; every use below checks for null
     * first.
     */
    InterstitialAd interstitialAd;
    AppBarLayout appBarLayout;
    /**
     * Page lists for MainOthers1PagerAdapter, indexed by position; the two lists must stay the
     * same length, since the count comes from fragments and the titles from titles.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Zero-based month for the chosen year: the current Calendar.MONTH for the current year,
     * otherwise 0, which is January.
     */
    int selectedMonth = 0;

    /**
     * The dismissal callback is the only one with code. It is reached after the user chose the ad
     * in an exit dialog, so it finishes the exit.
     */
    private final InterstitialAdListener exitAdListener = new InterstitialAdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {

        }

        @Override
        public void onAdLoaded(Ad ad) {}


        @Override
        public void onAdClicked(Ad ad) {}

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback

        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Interstitial displayed callback
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // 0 means close this screen only; any other value also opens Main_open after
            // finishing.
            if (prefs.getInt(Main_others_1.this, "Main_Daily_Click") == 0) {
                finish();
            } else {
                finish();
                Intent intent = new Intent(Main_others_1.this, Main_open.class);
                startActivity(intent);
            }

        }


    };

    private void setupViewPager(ViewPager viewPager) {
        // Emptied on each call because every spinner selection lands here; otherwise each year
        // change would add another page.
        fragments.clear();
        titles.clear();

        FestivalListFragment fes = new FestivalListFragment();
        fragments.add(fes);
        // Placeholder title, never shown because the tab strip is hidden.
        titles.add("title");

        // A fresh adapter makes the pager discard the old page and build the new fragment.
        viewPager.setAdapter(new MainOthers1PagerAdapter(getSupportFragmentManager()));
    }

    /**
     * With "cat_shown" starting at 0, calls one to four store 1, 2, 3 and 4. The fifth call finds
     * 4, writes 0 and begins loading the interstitial. Main_others advances the same key.
     */
    public void maybeShowAd() {
        System.out.println("ad show position : " + prefs.getInt(Main_others_1.this, "cat_shown"));
        if (prefs.getInt(Main_others_1.this, "cat_shown") == 4) {
            prefs.putInt(Main_others_1.this, "cat_shown", 0);
                interstitialAd = new InterstitialAd(Main_others_1.this, AdIds.interstitial);
                // The ad loads in the background; the exit paths offer it only after isAdLoaded
                // returns true.
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(exitAdListener).build());

        } else {
            prefs.putInt(Main_others_1.this, "cat_shown", prefs.getInt(Main_others_1.this, "cat_shown") + 1);
        }
    }

    /**
     * "tab_flag" 0 parses the string under "color_codee" with Color.parseColor, which throws on
     * text it cannot read. Flags 1 to 4 use fixed colours, and every other value uses the int
     * under "color_vibrant".
     */
    public void applyToolbarColor() {
        if (prefs.getInt(Main_others_1.this, "tab_flag") == 0) {
            toolbar.setBackgroundColor(Color.parseColor(prefs.getString(Main_others_1.this, "color_codee")));
            appBarLayout.setBackgroundColor(Color.parseColor(prefs.getString(Main_others_1.this, "color_codee")));
        } else if (prefs.getInt(Main_others_1.this, "tab_flag") == 1) {
            toolbar.setBackgroundColor(Color.parseColor("#3A7CEC"));
            appBarLayout.setBackgroundColor(Color.parseColor("#3A7CEC"));
        } else if (prefs.getInt(Main_others_1.this, "tab_flag") == 2) {
            toolbar.setBackgroundColor(Color.parseColor("#C79500"));
            appBarLayout.setBackgroundColor(Color.parseColor("#C79500"));
        } else if (prefs.getInt(Main_others_1.this, "tab_flag") == 3) {
            toolbar.setBackgroundColor(Color.parseColor("#274200"));
            appBarLayout.setBackgroundColor(Color.parseColor("#274200"));
        } else if (prefs.getInt(Main_others_1.this, "tab_flag") == 4) {
            toolbar.setBackgroundColor(Color.parseColor("#6FBF00"));
            appBarLayout.setBackgroundColor(Color.parseColor("#6FBF00"));
        } else {
            toolbar.setBackgroundColor(prefs.getInt(Main_others_1.this, "color_vibrant"));
            appBarLayout.setBackgroundColor(prefs.getInt(Main_others_1.this, "color_vibrant"));
        }
    }

    @Override
    public void onBackPressed() {
        // A loaded ad turns the back press into a question; the activity stays open until a button
        // is chosen.
        if ((interstitialAd != null) && interstitialAd.isAdLoaded()) {

            final Dialog dialog = new Dialog(Main_others_1.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.ad_exitdailog);
            dialog.setCanceledOnTouchOutside(false);

            Button yesButton = dialog.findViewById(R.id.btn_yes);
            Button noButton = dialog.findViewById(R.id.btn_no);
            AppCompatTextView editText = dialog.findViewById(R.id.editText1);
            yesButton.setText("അതെ");
            noButton.setText("ഇല്ല");

            dialog.show();

            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // After the ad is closed, exitAdListener.onInterstitialDismissed performs the
                    // exit.
                    interstitialAd.show();
                }
            });

            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user stays here, and the ad is kept for the next attempt to leave.
                    dialog.dismiss();
                }
            });

        } else {
            // Same exit rule as the ad listener, taken when no ad is ready.
            if (prefs.getInt(Main_others_1.this, "Main_Daily_Click") == 0) {
                finish();
            } else {
                finish();
                Intent i = new Intent(Main_others_1.this, Main_open.class);
                startActivity(i);
            }
        }


    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_festival);

        prefs = new PrefsHelper();
        dataHelper = new DbHelper(this);

        toolbar = findViewById(R.id.app_bar);
        appBarLayout = findViewById(R.id.app_bar_lay);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The empty-string prefix makes the title a String even when the preference is null, which
        // then reads "null".
        toolbar.setTitle("" + prefs.getString(Main_others_1.this, "fess_title"));
        getSupportActionBar().setTitle("" + prefs.getString(Main_others_1.this, "fess_title"));
        AppCompatSpinner yearSpinner = findViewById(R.id.spin_year);
        yearSpinner.setVisibility(View.VISIBLE);
        // The "string" argument is passed through to CalendarUtils.getYearsAfter2019, whose
        // entries are compared as text with the current year below.
        yearSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, CalendarUtils.getYearsAfter2019(dataHelper,"string")));


        // Selects the entry equal to the current year; if none matches, the spinner keeps its
        // first entry.
        String currentDate = "" + Calendar.getInstance().get(Calendar.YEAR);
        // The array is fetched from CalendarUtils again on each pass of the loop.
        for (int y = 0; y < CalendarUtils.getYearsAfter2019(dataHelper,"string").length; y++) {
            if (CalendarUtils.getYearsAfter2019(dataHelper,"string")[y].equals(currentDate)) {
                yearSpinner.setSelection(y);
                break;
            }

        }

        viewPager = findViewById(R.id.viewpager);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-1, -1);
        params1.setMargins(0, 5, 0, 0);
        viewPager.setLayoutParams(params1);
        // The pager gets its content only from this listener, so it stays empty until a selection
        // is reported.
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                Calendar calendar = Calendar.getInstance();
                if (yearSpinner.getSelectedItem().toString().equals("" + calendar.get(Calendar.YEAR))) {
                    selectedMonth = calendar.get(Calendar.MONTH);
                } else {
                    selectedMonth = 0;
                }
                // Stored before the rebuild, so the saved year matches the spinner by the time the
                // new fragment is created.
                prefs.putString(Main_others_1.this, "fess_year", "" + yearSpinner.getSelectedItem().toString());
                setupViewPager(viewPager);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        this.tabLayout = findViewById(R.id.tabs);
        // A single page needs no tab strip.
        tabLayout.setVisibility(View.GONE);

        LinearLayout linearLayout = findViewById(R.id.ads_lay);
        RelativeLayout relativeLayout = findViewById(R.id.adLayoutMain);
        // Offline, the banner area is hidden; online, it is emptied first so it holds just the new
        // banner.
        if (!CalendarUtils.isNetworkAvailable(this)) {
            relativeLayout.setVisibility(View.GONE);
        } else {
            linearLayout.removeAllViews();
            linearLayout.addView(Main_open.createBannerAd(Main_others_1.this, AdIds.banner));
            relativeLayout.setVisibility(View.VISIBLE);
        }

        applyToolbarColor();
        // Every opening of this screen advances the shared counter once.
        maybeShowAd();
    }


    /**
     * Pages come directly from the activity's lists, so those lists must not change without a new
     * adapter being set, as setupViewPager does.
     */
    class MainOthers1PagerAdapter extends FragmentStatePagerAdapter {
        public MainOthers1PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return (CharSequence) titles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) fragments.get(i);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // For the item with this id, the exit flow from onBackPressed is repeated here in full
        // rather than called.
        if (menuItem.getItemId() == 16908332) {
            if ((interstitialAd != null) && interstitialAd.isAdLoaded()) {

                // Same confirm dialog as onBackPressed: "yes" shows the ad and "no" keeps the
                // screen open.
                final Dialog dialog = new Dialog(Main_others_1.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.ad_exitdailog);
                dialog.setCanceledOnTouchOutside(false);

                Button yesButton = dialog.findViewById(R.id.btn_yes);
                Button noButton = dialog.findViewById(R.id.btn_no);
                AppCompatTextView editText = dialog.findViewById(R.id.editText1);
                yesButton.setText("അതെ");
                noButton.setText("ഇല്ല");

                dialog.show();

                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // exitAdListener finishes the activity when this ad is dismissed.
                        interstitialAd.show();
                    }
                });

                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            } else {
                // Without a ready ad, the screen finishes and, for a nonzero "Main_Daily_Click",
                // opens Main_open.
                if (prefs.getInt(Main_others_1.this, "Main_Daily_Click") == 0) {
                    finish();
                } else {
                    finish();
                    Intent i = new Intent(Main_others_1.this, Main_open.class);
                    startActivity(i);
                }
            }


        }
        // super runs even after finish() has been called above.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        // Present only if maybeShowAd loaded an ad this time; destroying it releases the ad
        // together with the screen.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
