/*
 * Shows a swipeable month calendar: onCreate reads each distinct month and year after 2015 from
 * the helper database, adds one page per pair to MonthPagerAdapter, and opens either on today's
 * month or on a month saved in preferences. The page index is kept in the View_page_poss
 * preference, updated on every swipe and reapplied in onResume. A native banner is loaded into the
 * static adLayout and handed to pages through attachAdView. An interstitial is loaded on every
 * fifth visit and shown after a prompt when back is pressed. Leaving either finishes or opens
 * Main_open, depending on the adss_val preference.
 */
package brinoria.malayalam.calendar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.AdFragment;
import app.calendar.AdIds;
import app.calendar.CalendarUtils;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;
import app.calendar.month.MonthFragment;

public class Temp_month_1 extends AppCompatActivity {
    InterstitialAd interstitialAd;
    SQLiteDatabase database;
    DbHelper dbHelper;
    /**
     * Static, so each new instance replaces the pager reached through this field.
     */
    public static ViewPager pager;
    LinearLayout adsContainer;
    MonthPagerAdapter adapter;
    PrefsHelper prefs = new PrefsHelper();
    /**
     * Index of the page to open; stays -1 when no row matches the wanted month, and then onResume
     * does not restore a position.
     */
    int selectedPosition = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_date_lay);
        adsContainer = (LinearLayout) findViewById(R.id.ads_lay);
        dbHelper = new DbHelper(Temp_month_1.this);
        // The notes table is created only if it does not exist, so repeated launches keep rows
        // already stored in this database.
        database = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        String CREATE_HIGH_ANOTHER_TABLE = "CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));";
        database.execSQL(CREATE_HIGH_ANOTHER_TABLE);
        adapter = new MonthPagerAdapter(getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.viewpager);
        // Page index i is row i of this cursor, so the selection check and the added fragment in
        // each pass of the loop refer to the same page.
        Cursor Cur = dbHelper.query("select DISTINCT  month,year from main_table where year > '2015' ");
        for (int i = 0; i < Cur.getCount(); i++) {
            Cur.moveToPosition(i);
            final Calendar cal = Calendar.getInstance();
            // When click_date1 and click_year are both empty, the page for today's month and year
            // is chosen; if either holds a value, both stored values must match the row instead.
            if (prefs.getString(Temp_month_1.this, "click_date1").equals("") && prefs.getString(Temp_month_1.this, "click_year").equals("")) {
                if (Cur.getString(Cur.getColumnIndexOrThrow("month")).equals(CalendarUtils.getMonthName(cal.get(Calendar.MONTH))) && Cur.getString(Cur.getColumnIndexOrThrow("year")).equals("" + cal.get(Calendar.YEAR))) {
                    selectedPosition = i;
                }
            } else {
                if (Cur.getString(Cur.getColumnIndexOrThrow("month")).equals(prefs.getString(Temp_month_1.this, "click_date1")) && Cur.getString(Cur.getColumnIndexOrThrow("year")).equals(prefs.getString(Temp_month_1.this, "click_year"))) {
                    selectedPosition = i;
                }
            }
            // Add month item
            adapter.addFragment(new MonthFragment(), Cur.getString(Cur.getColumnIndexOrThrow("month")) + "," + Cur.getString(Cur.getColumnIndexOrThrow("year")));
        }
        Cur.close();
        pager.setAdapter(adapter);
        pager.setCurrentItem(selectedPosition);
        // Saved at once so a later onResume starts from the same index even if the user never
        // swipes.
        prefs.putInt(Temp_month_1.this, "View_page_poss", selectedPosition);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // instantiateItem returns the fragment already created for that position, or
                // creates it, so loadAds runs on the page now shown; every page must be an
                // AdFragment for this cast to hold.
                AdFragment Afrag = (AdFragment) adapter.instantiateItem(pager, i);
                Afrag.loadAds();
                prefs.putInt(Temp_month_1.this, "View_page_poss", i);

            }
        });

        // Each flag is set to 1 before its dialog shows, so the dialog appears only while the
        // stored value is 0.
        if (prefs.getInt(Temp_month_1.this, "demo_dialog") == 0) {
            prefs.putInt(Temp_month_1.this, "demo_dialog", 1);
            showDemoDialog();
        }

        if (prefs.getInt(Temp_month_1.this, "intro") == 0) {
            prefs.putInt(Temp_month_1.this, "intro", 1);
            showIntroDialog();
        }

        // Loading is asynchronous; the banner only reaches a page after onAdLoaded binds it and
        // refreshes the current page.
        loadNativeBannerAd(Temp_month_1.this, AdIds.nativeBannerId);
        showInterstitialIfDue();
    }

    // Loads an interstitial on every fifth visit and counts the visits in between
    public void showInterstitialIfDue(){
        System.out.println("ad show position : " + prefs.getInt(Temp_month_1.this, "calender_sheet_shown"));
        // The counter starts at 0 and rises by one per visit: visits one to four store 1, 2, 3 and
        // 4, and the fifth visit finds 4, resets it to 0 and loads the ad.
        if (prefs.getInt(Temp_month_1.this, "calender_sheet_shown") == 4){
            prefs.putInt(Temp_month_1.this, "calender_sheet_shown", 0);
            // The ad is only loaded here and shown later from the back-key prompt; on other visits
            // interstitialAd stays null, so back leaves directly.
            interstitialAd = new InterstitialAd(Temp_month_1.this, AdIds.interstitialId);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // After the ad closes, the activity leaves the same way as a plain back press:
                    // it finishes when adss_val is 0, and otherwise opens Main_open too.
                    if(prefs.getInt(Temp_month_1.this, "adss_val") == 0) {
                        finish();
                    }else {
                        Intent b = new Intent(Temp_month_1.this, Main_open.class);
                        finish();
                        startActivity(b);
                    }

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        } else {
            prefs.putInt(Temp_month_1.this, "calender_sheet_shown", prefs.getInt(Temp_month_1.this, "calender_sheet_shown") + 1);
        }
    };
    /**
     * Full-screen translucent dialog with the demo layout; its OK button dismisses it.
     */
    public void showDemoDialog() {
        final Dialog demo_dailog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        demo_dailog.setContentView(R.layout.demo_lay);
        demo_dailog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Button btnok = (Button) demo_dailog.findViewById(R.id.btnok);
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                demo_dailog.dismiss();
            }
        });

        demo_dailog.show();
    }

    /**
     * Plain alert with a fixed Malayalam help text and an Ok button that dismisses it.
     */
    public void showIntroDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Temp_month_1.this);
        builder.setMessage("പ്രതിമാസ തീയതിയിൽ നിങ്ങൾ ക്ലിക്കുചെയ്താൽ, ആ തീയതിയിലെ എല്ലാ വിവരങ്ങളും നിങ്ങൾക്ക് കണ്ടെത്താം, പ്രതിമാസ രേഖയിലെ ഒരു തീയതിയിലെ ലോംഗ് പ്രസ് നിങ്ങളുടെ കുറിപ്പുകളിലും ഓർമ്മപ്പെടുത്തലിലും രേഖപ്പെടുത്താവുന്നതാണ്.");
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert11 = builder.create();
       alert11.show();
    }

    /**
     * Moves the shared adLayout into the given container. A view can have only one parent, so any
     * current parent is emptied first; then the container is cleared, filled and made visible.
     * Exceptions are printed rather than thrown.
     */
    public static void attachAdView(Context context, LinearLayout containers) {
        try {

        if (adLayout != null) {
            ViewGroup parent = (ViewGroup) adLayout.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        containers.removeAllViews();
        containers.addView(adLayout);
        containers.setVisibility(View.VISIBLE);

    }
catch (Exception e){
    System.out.println("Ad Exception month "+e);
}

    }

    /**
     * Shared by all instances and by attachAdView; it is null from the start of loadNativeBannerAd
     * until an ad is bound.
     */
    public static NativeAdLayout adLayout;

    /**
     * Builds a new NativeAdLayout around native_banner_layout for a loaded ad and makes it the
     * shared adLayout. unregisterView first detaches any views registered for this ad before, so
     * binding it again does not leave old views tied to it.
     */
    public void bindNativeBannerAd(Context context, NativeBannerAd nativeBannerAd) {

        nativeBannerAd.unregisterView();

        adLayout = new NativeAdLayout(context);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Add the ad view to your activity layout
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_layout, adLayout, false);
        adLayout.addView(adView);

        RelativeLayout adChoicesContainer = ((RelativeLayout) adView.findViewById(R.id.ad_choices_container));
        // The container is cleared before the choices view goes in at index 0, so repeated binds
        // never stack icons.
        AdOptionsView adChoicesView = new AdOptionsView(context, nativeBannerAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = (MediaView) adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());

        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable; the icon view
        // is passed separately as the media view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }

    public void loadNativeBannerAd(Context context, String placementId) {
        // Cleared first, so attachAdView has no layout from an earlier load until this ad is
        // bound.
        adLayout = null;
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, placementId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                System.out.println("Ad loaded true");
                // Ignores callbacks for any ad other than the one requested here.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                bindNativeBannerAd(context, nativeBannerAd);
                 // After binding, loadAds runs again on the page being shown, the same call made
                 // on each page change.
                 AdFragment Afrag = (AdFragment) adapter.instantiateItem(pager, pager.getCurrentItem());
            Afrag.loadAds();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // Request an ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }


    @Override
    protected void onDestroy() {
        // Both the named database and the helper are closed; dbHelper is set in onCreate, so it is
        // not null here.
        super.onDestroy();
        if (database != null) {
            database.close();
        }
        dbHelper.close();

    }


    @Override
    public boolean onKeyDown(int kCode, KeyEvent ev) {
        // Back is always consumed. With a loaded interstitial, a yes/no prompt appears: yes shows
        // the ad, and the leaving happens in its dismiss callback, while no keeps the user here.
        // Without a loaded interstitial, the activity leaves at once.
        switch (kCode) {
            case KeyEvent.KEYCODE_BACK:
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    final Dialog exitDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                    exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    exitDialog.setContentView(R.layout.ad_exitdailog);
                    // Outside touches do not close the prompt, so only the two buttons or the back
                    // key decide.
                    exitDialog.setCanceledOnTouchOutside(false);

                    Button btn_yes = (Button) exitDialog.findViewById(R.id.btn_yes);
                    Button btn_no = (Button) exitDialog.findViewById(R.id.btn_no);
                    AppCompatTextView editText = (AppCompatTextView) exitDialog.findViewById(R.id.editText1);

                    btn_yes.setText("അതെ");
                    btn_no.setText("ഇല്ല");

                    exitDialog.show();

                    btn_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitDialog.dismiss();
                            interstitialAd.show();

                        }
                    });
                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitDialog.dismiss();
                        }
                    });


                    return true;
                }else {
                    if(prefs.getInt(Temp_month_1.this, "adss_val") == 0) {
                        finish();
                    }else {
                        Intent b = new Intent(Temp_month_1.this, Main_open.class);
                        // finish only schedules the close, so Main_open still starts after it.
                        finish();
                        startActivity(b);
                    }
                    return true;
                }
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(kCode, ev);
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the last selected page, which differs from selectedPosition after swipes;
        // skipped when no starting month matched.
        if (selectedPosition >= 0) {
            pager.setCurrentItem(prefs.getInt(Temp_month_1.this, "View_page_poss"));
        }
    }

    // ON SAVE INSTANCE STATE
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super has filled it means nothing, including fragment state,
        // is handed back on recreation, so onCreate always rebuilds the pages from the database.
        outState.clear();
    }

    /**
     * Keeps every page fragment in a list in the order added; getItem returns the stored instance
     * for a position rather than building a new one.
     */
    public static class MonthPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public MonthPagerAdapter(FragmentManager fm ){
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * The title, such as M,2020 for month M and year 2020, is set as the fragment's title
         * argument before the fragment is added, so it is present when the pager first creates
         * that page.
         */
        public void addFragment(Fragment fragment, String title) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            fragment.setArguments(bundle);

            fragments.add(fragment);
            titles.add(title);
        }

    }
}
