/*
 * Builds the day pager from the date rows main_table returns and keeps one shared native banner ad
 * in the static adLayout, which each page pulls in through attachAdView. onCreate applies
 * notification extras to prefs, reads the dates, picks the start page, wires the pager and starts
 * the ad load. When the ad arrives, bindNativeBannerAd fills adLayout and the current page is
 * asked to load ads; each later page selection asks again.
 */
package brinoria.malayalam.calendar;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

import app.calendar.AdFragment;
import app.calendar.AdIds;
import app.calendar.CalendarUtils;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;
import app.calendar.month.DayFragment;

/**
 * The day view: one DayFragment page per date of main_table from 2016 on, the twin of the month pager
 * Temp_month_1. It opens on the date in pref click_date1 ("d/M/yyyy"), today when that is "". A daily
 * notification opens it with extras type "dn" and title = the date; a reminder with type "alm" and
 * alarm_id, which opens that reminder's note over today's page. Opened from a notification, Back goes
 * to the home screen (adss_val 1) and the Month button shows (month_click 0).
 */
public class Temp_date_2 extends AppCompatActivity {
    public static ViewPager viewPager;
    DbHelper dbHelper;
    DayPagerAdapter adapter;
    PrefsHelper prefs = new PrefsHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_date_lay);
        dbHelper = new DbHelper(Temp_date_2.this);

        Bundle extras = getIntent().getExtras();
        // With no extras, or extras without a type, the prefs stay as they are, so the page opens
        // on whatever click_date1 already holds.
        if (extras != null && extras.getString("type") != null) {
            prefs.putInt(this, "adss_val", 1);
            // Not opened over the month view, so the day view shows its Month button again.
            prefs.putInt(this, "month_click", 0);
            if (extras.getString("type").equals("dn")) {
                prefs.putString(this, "click_date1", extras.getString("title"));
            } else if (extras.getString("type").equals("alm")) {
                // Clearing click_date1 is what makes the pager below open on today.
                prefs.putString(this, "click_date1", "");
                Intent note = new Intent(this, NotesView_Activity.class);
                note.putExtra("alarm_id", extras.getInt("alarm_id"));
                startActivity(note);
            }
        }

        List<String> dates = new ArrayList<>();
        // A page's index is its index in dates, so page order is the row order this query returns.
        Cursor cursor = dbHelper.query("select date from main_table where  year > '2015' ");
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            dates.add(cursor.getString(0));
        }
        cursor.close();
        // A stored date earlier than 2016 has no entry in dates, so the pager then opens on its
        // first page.
        String date = prefs.getString(this, "click_date1");
        // As CalendarUtils.findRowIndex answers, the date's last row or else 0, from the dates read above.
        int position = Math.max(0, dates.lastIndexOf(date.equals("") ? CalendarUtils.getDateOffset(0) : date));

        adapter = new DayPagerAdapter(getSupportFragmentManager(), dates);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        // The current item is set before the listener is added, so this first jump does not call
        // loadAds; the first page gets its ad from onAdLoaded instead.
        viewPager.setCurrentItem(position);
        // instantiateItem returns the fragment already made for that position, or makes one, so
        // the page now shown is the one told to load ads.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                ((AdFragment) adapter.instantiateItem(viewPager, i)).loadAds();
            }
        });

        loadNativeBannerAd(Temp_date_2.this, AdIds.nativeBannerId);
    }

    /**
     * Moves the shared adLayout into the page's ad area; with no ad bound it leaves the area as it is.
     */
    public static void attachAdView(Context context, LinearLayout containers) {
        // A View can have only one parent, so adLayout is first detached from the page that last
        // showed it; this is how the one ad moves from page to page. The target area is emptied so
        // the ad does not stack on earlier content.
        try {
            if (adLayout != null) {
                ViewGroup parent = (ViewGroup) adLayout.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                containers.removeAllViews();
                containers.addView(adLayout);
                containers.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            System.out.println("Ad Exception date " + e);
        }
    }

    /**
     * Shared by every page and every Temp_date_2 instance; while it is null, attachAdView does
     * nothing.
     */
    public static NativeAdLayout adLayout;

    public void bindNativeBannerAd(Context context, NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();
        // Each bind makes a new NativeAdLayout, replacing the one pages may still hold; the next
        // attachAdView moves the new one in.
        adLayout = new NativeAdLayout(context);
        LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.native_banner_layout, adLayout, false);
        adLayout.addView(adView);

        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(new AdOptionsView(context, nativeBannerAd, adLayout), 0);

        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = (MediaView) adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the title and the call-to-action button react to taps; the icon is passed
        // separately as the media view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    public void loadNativeBannerAd(final Context context, String placementId) {
        // Cleared before loading, so until the new ad arrives pages attach nothing rather than a
        // layout from an earlier activity.
        adLayout = null;
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, placementId);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A callback for some other ad object, or one that arrives while the activity is
                // closing, binds nothing.
                if (nativeBannerAd != ad || isFinishing()) {
                    return;
                }
                // After binding, the current page is asked to load ads so it picks up adLayout at
                // once; other pages get it when they are selected.
                bindNativeBannerAd(context, nativeBannerAd);
                ((AdFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem())).loadAds();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    @Override
    public boolean onKeyDown(int kCode, KeyEvent ev) {
        if (kCode == KeyEvent.KEYCODE_BACK) {
            // With adss_val 1, set when a notification opened this screen, Back starts Main_open
            // instead of going back to whatever was below.
            if (prefs.getInt(Temp_date_2.this, "adss_val") == 0) {
                finish();
            } else {
                Intent b = new Intent(Temp_date_2.this, Main_open.class);
                finish();
                startActivity(b);
            }
            return true;
        }
        return super.onKeyDown(kCode, ev);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // As in Temp_month_1: a recreated activity builds its pages again in onCreate.
        outState.clear();
    }

    /** Pages are made as the pager asks for them, each with its date as the "title" argument. */
    public static class DayPagerAdapter extends FragmentStatePagerAdapter {
        private final List<String> dates;

        /**
         * The adapter keeps the caller's list and indexes it directly, so positions and dates stay
         * in step only while that list is left unchanged.
         */
        public DayPagerAdapter(FragmentManager fm, List<String> dates) {
            super(fm);
            this.dates = dates;
        }

        @Override
        public int getCount() {
            return dates.size();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new DayFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", dates.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
