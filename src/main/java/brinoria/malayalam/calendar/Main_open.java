/*
 * Drives the calendar's home screen. On the first launch of each version code, onCreate copies the
 * bundled calendar database, then fills the header from today's row in main_table. It also creates
 * local SQLite tables, builds the menu grid, schedules the morning and evening alarms and starts
 * the ad SDKs. State between launches lives in the static prefs: once-per-day keys built from
 * currentDateString, theme colours re-read in every onResume, and the review, policy and alarm
 * flags. Menu taps from MenuAdapter and slide_click are routed to other activities, dialogs or
 * link fetches. The back key leads through showRateFeedbackDialog, whose paths end in an
 * interstitial or in showExitDialog, which finishes the activity.
 */
package brinoria.malayalam.calendar;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import app.menu.KeyboardHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import brinoria.smart.tool.smarttoolslib.MainActivity;

import app.calendar.AdIds;
import app.calendar.CalendarUtils;
import app.calendar.DatabaseCopier;
import app.calendar.DbHelper;
import app.calendar.HttpPoster;
import app.calendar.PrefsHelper;
import app.resources.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most methods read fields assigned in onCreate (dbHelper, prefs, db and the view fields), so they
 * only work after onCreate has run.
 */
public class Main_open extends AppCompatActivity {

	/**
	 * Assigned at the start of onCreate, before any other preference access. Every read and write
	 * in this class goes through it and passes a Context.
	 */
	static PrefsHelper prefs;
	Toolbar toolbar;
	DbHelper dbHelper;
	/**
	 * db holds noti_cal, notify_mark, notify_saved and notes. db1 holds only its own notify_saved
	 * table. onCreate opens both and creates their tables if absent.
	 */
	SQLiteDatabase db, db1;
	Context activityContext;
	ActionBarDrawerToggle drawerToggle;
	private BroadcastReceiver registrationReceiver;
	private DrawerLayout drawerLayout;
	/**
	 * Stays 0 until a button in the rate dialogs is pressed. The dismiss listeners in
	 * showRateFeedbackDialog compare it to tell a button-driven dismissal from one caused by the
	 * back key.
	 */
	int rateFlag;
	String pendingTitle = "", pendingMessage = "", pendingTag = "";
	/**
	 * Starts at 2016 and is raised in onCreate to the current year whenever that year is 2016 or
	 * later.
	 */
	int minYear = 2016;
	Button notiButton, notiTextButton, alarmTextButton;
	String currentDate;
	RelativeLayout appBarLayout;
	LinearLayout appBarLayout1;
	TextView timeText, timeTextBlink, timeTextAm;
	CollapsingToolbarLayout collapsingToolbar, collapsingToolbar1;
	TextView dateText, tamDate, tamFestival, quote, quote1, quoteMoonrise, quote1Moonset, satrText, thitiText,
			vcodeText, gcmText, versionText;
	TextView moonTxt1, moonTxt2;
	RecyclerView recyclerView;
	/**
	 * Counts back presses outside the drawer. The first press only shows a toast. Nothing here
	 * resets it, so later presses go straight to showRateFeedbackDialog.
	 */
	int exitPressCount = 0;
	MenuAdapter adapter;
	private LinearLayout navigationDrawer;

	/**
	 * Registered in onCreate and unregistered in onDestroy. It is static, so a new activity
	 * instance replaces the reference held by an older one.
	 */
	public static BroadcastReceiver timeTickReceiver;

	/**
	 * Fallback interstitial, loaded only after IronSource reports a load failure. Set back to null
	 * once it has been dismissed, so the exit paths then fall through to showExitDialog.
	 */
	private AdManagerInterstitialAd interstitialAd;

	/**
	 * Built by inflateNativeBanner and placed into the Ads row by showNativeAd. loadNativeBanner
	 * clears it to null before each load, so the Ads row stays empty until a load succeeds.
	 */
	static NativeAdLayout nativeAdLayout;

	/**
	 * Banner and request created by loadAdManagerBanner, only when a network is available, and
	 * kept static so showAdManagerAd can reattach the same view.
	 */
	static AdManagerAdView adManagerView;
	static AdManagerAdRequest adRequest;
	/**
	 * Each exit path shows an interstitial only while this is 0.
	 */
	int exitAdShown = 0;

	/**
	 * Moves the single shared native ad view into adsLayout. It does nothing while no ad has
	 * loaded (nativeAdLayout null). Any exception is printed rather than thrown, so a bind in the
	 * adapter never fails on it.
	 */
	public static void showNativeAd(Context context, LinearLayout adsLayout) {

		try {

			// A View can have only one parent. Adding it to adsLayout while it still sits in an
			// earlier row would throw, so the old parent is emptied first.
			if (nativeAdLayout != null) {

				ViewGroup parent = (ViewGroup) nativeAdLayout.getParent();
				if (parent != null) {

					// This clears every child of the old parent, not just the ad view. That is
					// harmless for the row containers the adapter passes in, because the ad is all
					// they hold.
					parent.removeAllViews();
				}

				adsLayout.removeAllViews();
				adsLayout.addView(nativeAdLayout);
				adsLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {

			System.out.println("Ad Exception date " + e);
		}
	}

	/**
	 * Copies the bundled database on a worker thread while a blocking progress dialog is shown,
	 * then loads today's record once the copy is done. onCreate calls it instead of
	 * loadTodayRecord when the per-version copy flag is still 0.
	 */
	private void copyDatabaseAsync() {

		final ProgressDialog progress = new ProgressDialog(this);
		progress.setMessage("\u0d32\u0d47\u0d3e\u0d21\u0d41\u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d28\u0d4d\u0d28\u0d41. \u0d15\u0d3e\u0d24\u0d4d\u0d24\u0d3f\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d15 \u2026");
		progress.show();

		// Created on the calling thread's looper. onCreate calls this from the main thread, so
		// handleMessage already runs there, and runOnUiThread executes the runnable at once.
		final Handler handler = new Handler(Looper.myLooper()) {
			@Override
			public void handleMessage(Message msg) {

				Runnable r = new Runnable() {
					@Override
					public void run() {

						// Runs only after the copy, because the query reads main_table from the
						// copied database.
						loadTodayRecord();
						try {

							progress.dismiss();
						} catch (Exception e) {
							System.out.println(e.getMessage());
						}
					}
				};
				runOnUiThread(r);
			}
		};
		Thread t = new Thread() {
			public void run() {

				// createDatabase, then openDatabase, then close, all on the worker, so the disk
				// copy stays off the main thread.
				DatabaseCopier copier = new DatabaseCopier(Main_open.this);
				copier.createDatabase();
				copier.openDatabase();
				copier.close();
				// Keying the flag by version code makes each new version copy the database once.
				// onCreate tests the same key to choose between copying and a direct load.
				prefs.putInt(getApplicationContext(), "DB_MOVE_neww" + CalendarUtils.getVersionCode(Main_open.this), 1);
				prefs.putInt(getApplicationContext(), "DB_MOVE_YES", 1);
				// The empty message carries no data; it only signals completion back to the
				// handler.
				handler.sendEmptyMessage(0);
			}
		};
		t.start();
	}

	/**
	 * Despite its name, this holds the AppUpdateManager created in requestReviewInfo.
	 * handleUpdateResult uses it, so it is only valid after requestReviewInfo has run.
	 */
	AppUpdateManager reviewManager;

	/**
	 * Asks the Play review API for a ReviewInfo, then hands the resulting task to
	 * launchReviewFlow, which shows the flow only if the request succeeded.
	 */
	private void requestReview() {
		ReviewManager reviewManager = ReviewManagerFactory.create(this);
		reviewManager.requestReviewFlow().addOnCompleteListener(task -> launchReviewFlow(reviewManager, task));

	}

	/**
	 * Called with the update info fetched by requestReviewInfo. When an update is offered it
	 * starts the update flow. Otherwise it may ask for a review once ten or more calendar days
	 * have passed since review_time, and only until a review flow has completed.
	 */
	private void handleUpdateResult(AppUpdateInfo appUpdateInfo) {
		// Both the availability value and the allowed-type argument are compared against the
		// integer codes written here; only when both checks pass is the update flow started.
		if (appUpdateInfo.updateAvailability() == 2
				&& appUpdateInfo.isUpdateTypeAllowed(1)) {
			try {
				// Request code 200 is matched in onActivityResult, which shows a toast when the
				// update result is not RESULT_OK.
				reviewManager.startUpdateFlowForResult(appUpdateInfo, 1, this,
						200);
			} catch (IntentSender.SendIntentException e) {
				e.printStackTrace();
			}
		} else {
			// review_complete is set by onReviewComplete, so one finished review flow stops all
			// later prompts. An empty review_time, set in onCreate only on a repeat launch of the
			// day, means there is no baseline yet.
			if (prefs.getString(this, "review_complete").equals("")
					&& !prefs.getString(this, "review_time").equals("")) {
				long review_time = Long.parseLong(prefs.getString(this, "review_time"));

				long today_dt = Calendar.getInstance().getTimeInMillis();
				// Both instants are formatted to day/month/year and parsed back, which discards
				// the time of day before subtracting. For example, a baseline at 23:00 and "now"
				// at 01:00 ten days later gives exactly 10 days, not 9 days and 2 hours truncated
				// to 9.
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

				String strDate = dateFormat.format(today_dt);
				String dueDate = dateFormat.format(review_time);

				// If parsing fails, diff stays 0, so no review is requested on that run.
				long diff = 0;
				try {
					long different = dateFormat.parse(strDate).getTime()
							- dateFormat.parse(dueDate).getTime();
					diff = TimeUnit.DAYS.convert(different,
							TimeUnit.MILLISECONDS);
					System.out.println("new Version " + diff);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				// Requires a network as well, since the review flow needs the store service.
				if ((int) diff >= 10) {
					System.out.println("new Version 1 " + diff);
					if (CalendarUtils.isNetworkAvailable(this)) {
						requestReview();
					}
				}

			}
		}
	}

	/**
	 * Marks the review as done as soon as the flow task finishes, whatever its outcome, which
	 * disables the checks in handleUpdateResult.
	 */
	private void onReviewComplete(Task<Void> task) {
		prefs.putString(this, "review_complete", "review_completed");
	}

	/**
	 * Launches the in-app review only when fetching ReviewInfo succeeded. A failed request just
	 * leaves review_complete empty, so a later launch can try again.
	 */
	private void launchReviewFlow(ReviewManager reviewManager,
								  Task<ReviewInfo> task) {
		if (task.isSuccessful()) {
			ReviewInfo reviewInfo = task.getResult();
			Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
			flow.addOnCompleteListener(done -> onReviewComplete(done));
		}
	}

	/**
	 * Detaches the shared AdManagerAdView from any previous container, then places it as the only
	 * child of ad_lay. Exceptions are only printed. It relies on loadAdManagerBanner having set
	 * adManagerView.
	 */
	public static void showAdManagerAd(Context context, LinearLayout ad_lay) {

		System.out.println("------------ad load_addFromMain_Ads : " + adManagerView);
		try {

			if (adManagerView != null) {
				ViewGroup parent = (ViewGroup) adManagerView.getParent();
				if (parent != null) {
					parent.removeAllViews();
				}
			}
			ad_lay.setVisibility(View.VISIBLE);
			try {
				ad_lay.removeAllViews();
			} catch (Exception e) {
				System.out.println("------------ad load_addFromMain_Ads error: " + e);
			}
			// If adManagerView is still null here, addView throws; the outer catch prints that
			// exception.
			ad_lay.addView(adManagerView);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("------------ad load_addFromMain_Ads e: " + e);
		}
	}

	/**
	 * Builds an Audience Network banner of the 50-high size, starts loading it with a listener
	 * that ignores every event, and returns the view so the caller can place it.
	 */
	public static AdView createBannerAd(Context context, String placementId) {

		AdView adView = new AdView(context, placementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

		AdListener adListener = new AdListener() {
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

		adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

		return adView;
	}

	/**
	 * Creates the 320x50 Ad Manager banner and starts loading it. onCreate calls this only when a
	 * network is available. Load results are just printed; the view is shown only when
	 * showAdManagerAd attaches it.
	 */
	private void loadAdManagerBanner(Context context) {

		adManagerView = new AdManagerAdView(Main_open.this);
		adManagerView.setAdSizes(new com.google.android.gms.ads.AdSize(320, 50));
		adManagerView.setAdUnitId("YOUR_AD_MANAGER_AD_UNIT_ID");
		adManagerView.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError adError) {

				super.onAdFailedToLoad(adError);
				System.out.println("------------ad faild : " + adError.getMessage());
			}

			@Override
			public void onAdLoaded() {

				System.out.println("------------ad ok");
				super.onAdLoaded();
			}

		});
		adRequest = new AdManagerAdRequest.Builder().build();
		adManagerView.loadAd(adRequest);
	}

	/**
	 * Rebuilds menuItems from the two parallel arrays, inserts the ad item when online, and
	 * chooses the grid layout. onCreate calls it once, and onResume calls it again whenever the
	 * change preference is 1.
	 */
	private void setupMenuGrid() {

		// The span lookup below is attached only to this manager, so the full-width ad row applies
		// only when grid_type is 0.
		GridLayoutManager manager = new GridLayoutManager(this, 3);
		manager.setSpanCount(3);
		if (CalendarUtils.isNetworkAvailable(this)) {

			// The ad item at position 3 spans the full row
			manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {

					if (position == 3) {
						return 3;
					} else
						return 1;
				}
			});
		}

		// A grid_type of 0 means the default three-column grid. Any other value is used directly
		// as the column count, with every cell one span wide.
		if (prefs.getInt(this, "grid_type") == 0) {

			recyclerView.setLayoutManager(manager);
		} else {
			recyclerView.setLayoutManager(new GridLayoutManager(this, prefs.getInt(this, "grid_type")));
		}

		// Cleared first, so repeated calls from onResume do not append duplicate items.
		menuItems.clear();
		for (int i = 0; i < malayalamLabels.length; i++) {
			// Ids are the label indexes 0 to 17 and stay with each item. This lets onMenuItemClick
			// route by id no matter where the ad row shifts the items. Both arrays must keep the
			// same length, because iconNames is indexed with the label index.
			KeyboardHelper item = new KeyboardHelper(malayalamLabels[i], iconNames[i], i + "", "0");
			menuItems.add(item);
		}

		// The ad item is titled Ads, which the adapter checks to render the native ad. Inserting
		// it at index 3 pushes label 3 and everything after it down one cell. That is why the span
		// lookup widens position 3.
		if (CalendarUtils.isNetworkAvailable(this)) {
			KeyboardHelper item = new KeyboardHelper("Ads", "", "3", "0");
			menuItems.add(3, item);
		}

		// The adapter holds the same list object, so the change is only seen after this notify.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Registers the FCM token with DeviceRegistrar on a worker thread under a blocking progress
	 * dialog, then records the current version code under fcm_update on the main thread.
	 */
	private void updateFcmToken(final String token) {

		final ProgressDialog progress = new ProgressDialog(this);
		progress.setMessage("\u0d32\u0d47\u0d3e\u0d21\u0d41\u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d28\u0d4d\u0d28\u0d41. \u0d15\u0d3e\u0d24\u0d4d\u0d24\u0d3f\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d15 \u2026");
		progress.show();

		final Handler handler = new Handler(Looper.myLooper()) {
			@Override
			public void handleMessage(Message msg) {

				Runnable r = new Runnable() {
					@Override
					public void run() {

						// Written only after the worker's register call has returned.
						prefs.putInt(Main_open.this, "fcm_update", CalendarUtils.getVersionCode(Main_open.this));
						try {

							progress.dismiss();
						} catch (Exception e) {
							System.out.println(e.getMessage());
						}
					}
				};
				runOnUiThread(r);
			}
		};
		Thread t = new Thread() {
			public void run() {

				// Sends the token together with the Android id, version name and version code.
				DeviceRegistrar.register(token, CalendarUtils.getAndroidId(Main_open.this), CalendarUtils.getVersionName(Main_open.this), CalendarUtils.getVersionCode(Main_open.this), Main_open.this);
				handler.sendEmptyMessage(0);
			}
		};
		t.start();
	}

	/**
	 * Creates the AppUpdateManager kept in reviewManager and, once the update info arrives, passes
	 * it to handleUpdateResult. Failure of the update info task is not handled here.
	 */
	public void requestReviewInfo() {

		reviewManager = AppUpdateManagerFactory.create(this);

		reviewManager.getAppUpdateInfo().addOnSuccessListener(updateInfo -> handleUpdateResult(updateInfo));

	}

	/**
	 * Builds the date key as day/month/year with no zero padding, adding one to the zero-based
	 * Calendar month. For example, the fifth day of the third month gives "5/3/" followed by the
	 * year. The main_table date column must use the same form, and the once-per-day preference
	 * keys append it.
	 */
	public String currentDateString() {

		final Calendar c = Calendar.getInstance();
		int crrMonth = c.get(Calendar.MONTH);
		int crrYear = c.get(Calendar.YEAR);

		int crrDay = c.get(Calendar.DAY_OF_MONTH);
		int crrMonth_1 = crrMonth + 1;

		return crrDay + "/" + crrMonth_1 + "/" + crrYear;
	}

	/**
	 * Menu titles in index order. Entries 6 to 8 are image URLs rather than text, and the adapter
	 * loads them as images because they contain https.
	 */
	String[] malayalamLabels = {"\u0d26\u0d3f\u0d35\u0d38 \u0d38\u0d42\u0d1a\u0d15\u0d02",
			"\u0d2e\u0d3e\u0d38 \u0d38\u0d42\u0d1a\u0d15\u0d02",
			"\u0d35\u0d3f\u0d35\u0d3e\u0d39 \u0d2e\u0d42\u0d39\u0d42\u0d7c\u0d24\u0d4d\u0d24\u0d02",
			"\u0d2a\u0d4a\u0d24\u0d41 \u0d05\u0d35\u0d27\u0d3f \u0d26\u0d3f\u0d35\u0d38\u0d19\u0d4d\u0d19\u0d7e",
			"\u0d39\u0d3f\u0d28\u0d4d\u0d26\u0d41 \u0d09\u0d24\u0d4d\u0d38\u0d35\u0d19\u0d4d\u0d19\u0d7e",
			"\u0d2e\u0d41\u0d38\u0d4d\u0d32\u0d3f\u0d02 \u0d09\u0d24\u0d4d\u0d38\u0d35\u0d19\u0d4d\u0d19\u0d7e",
			"https://cdn.example/dynamic_button/mc_txt1.webp",
			"https://cdn.example/dynamic_button/mc_txt2.webp",
			"https://cdn.example/dynamic_button/mc_txt3.webp",
			"\u0d15\u0d4d\u0d30\u0d3f\u0d38\u0d4d\u0d24\u0d4d\u0d2f\u0d7b \u0d09\u0d24\u0d4d\u0d38\u0d35\u0d19\u0d4d\u0d19\u0d7e",
			"\u0d38\u0d4d\u0d2e\u0d3e\u0d7c\u0d1f\u0d4d\u0d1f\u0d4d \u0d1f\u0d42\u0d33\u0d41\u0d15\u0d7e",
			"\u0d06\u0d18\u0d4b\u0d37\u0d19\u0d4d\u0d19\u0d7e",
			"\u0d05\u0d37\u0d4d\u0d1f\u0d2e\u0d3f, \u0d28\u0d35\u0d2e\u0d3f",
			"\u0d13\u0d7c\u0d2e\u0d4d\u0d2e\u0d2a\u0d4d\u0d2a\u0d46\u0d1f\u0d41\u0d24\u0d4d\u0d24\u0d7d",
			"\u0d15\u0d4d\u0d30\u0d2e\u0d40\u0d15\u0d30\u0d23\u0d19\u0d4d\u0d19\u0d7e",
			"\u0d28\u0d3f\u0d30\u0d15\u0d4d\u0d15\u0d4d",
			"\u0d2b\u0d40\u0d21\u0d4d\u0d2c\u0d3e\u0d15\u0d4d\u0d15\u0d4d",
			"\u0d2a\u0d19\u0d4d\u0d15\u0d35\u0d2f\u0d4d\u0d15\u0d4d\u0d15\u0d41\u0d15",};

	/**
	 * Drawable resource names, looked up at bind time with getIdentifier. Entries 6 to 8 are image
	 * URLs, paired with the URL titles at the same indexes.
	 */
	String[] iconNames = {"daily_icon", "monthly_icon",
			"moogr2", "gov_leave", "hundu_fes", "mus_fes",
			"https://cdn.example/dynamic_button/mc_img1.webp",
			"https://cdn.example/dynamic_button/mc_img2.webp",
			"https://cdn.example/dynamic_button/mc_img3.webp", "chirs_fes",
			"other_services", "viratha_icon", "kari_icon",
			"notes_icon", "set_icon", "rate_icon", "feed_icon",
			"share_icon",};

	/**
	 * The three link sources that onMenuItemClick fetches for ids 6, 7 and 8, in that order.
	 */
	String[] linkUrls = {"https://cdn.example/dynamic_button/mc_link1.html",
			"https://cdn.example/dynamic_button/mc_link2.html",
			"https://cdn.example/dynamic_button/mc_link3.html"};

	/**
	 * Backing list shared with MenuAdapter and filled by setupMenuGrid.
	 */
	List<KeyboardHelper> menuItems = new ArrayList<>();

	/**
	 * Routes a menu tap by the item id in str, not by grid position, so the inserted ad row does
	 * not change the mapping. The ad item is never clickable, because the adapter hides its item
	 * layout. Ids 0 and 1 open the day and month screens. Several ids store a title in fess_title
	 * for the screen they open. Ids 6 to 8 fetch a link, and ids 15 to 17 open the rate, feedback
	 * and share actions.
	 */
	public void onMenuItemClick(String str, String pos) {

		int position = Integer.parseInt(str);
		if (position == 0) {

			// These preferences tell the day screen to show today's date rather than a tapped one.
			prefs.putInt(this, "month_click", 0);
			Intent di = new Intent(this, Temp_date_2.class);
			prefs.putInt(this, "adss_val", 0);
			prefs.putString(this, "click_date1", "" + CalendarUtils.getDateOffset(0));
			prefs.putString(this, "click_year", "");
			startActivity(di);

		} else if (position == 1) {

			Intent di = new Intent(this, Temp_month_1.class);
			prefs.putInt(this, "adss_val", 0);
			prefs.putString(this, "click_date1", "");
			prefs.putString(this, "click_year", "");
			startActivity(di);
		} else if (position == 2) {

			prefs.putString(this, "fess_title", "\u0d35\u0d3f\u0d35\u0d3e\u0d39 \u0d2e\u0d42\u0d39\u0d42\u0d7c\u0d24\u0d4d\u0d24\u0d02");
			startActivity(new Intent(this, Main_others.class));

		} else if (position == 3) {

			prefs.putString(this, "fess_title", "\u0d2a\u0d4a\u0d24\u0d41 \u0d05\u0d35\u0d27\u0d3f \u0d26\u0d3f\u0d35\u0d38\u0d19\u0d4d\u0d19\u0d7e");
			startActivity(new Intent(this, Main_others.class));

		} else if (position == 4) {

			prefs.putString(this, "fess_title", "\u0d39\u0d3f\u0d28\u0d4d\u0d26\u0d41 \u0d09\u0d24\u0d4d\u0d38\u0d35\u0d19\u0d4d\u0d19\u0d7e");
			startActivity(new Intent(this, Main_others_1.class));

		} else if (position == 5) {

			prefs.putString(this, "fess_title", "\u0d2e\u0d41\u0d38\u0d4d\u0d32\u0d3f\u0d02 \u0d09\u0d24\u0d4d\u0d38\u0d35\u0d19\u0d4d\u0d19\u0d7e");
			startActivity(new Intent(this, Main_others_1.class));

		} else if (position == 6) {

			// Links are fetched only with a network; otherwise a toast asks the user to connect.
			if (CalendarUtils.isNetworkAvailable(this)) {
				try {
					fetchLinkAndOpen(linkUrls[0]);

				} catch (Exception e) {

					e.printStackTrace();
				}
			} else {
				CalendarUtils.showCenteredToast(this, "Please connect the internet");
			}
		} else if (position == 7) {
			if (CalendarUtils.isNetworkAvailable(this)) {

				fetchLinkAndOpen(linkUrls[1]);

			} else {
				CalendarUtils.showCenteredToast(this, "Please connect the internet");
			}
		} else if (position == 8) {
			if (CalendarUtils.isNetworkAvailable(this)) {
				fetchLinkAndOpen(linkUrls[2]);

			} else {
				CalendarUtils.showCenteredToast(this, "Please connect the internet");
			}
		} else if (position == 9) {

			prefs.putString(this, "fess_title", "\u0d15\u0d4d\u0d30\u0d3f\u0d38\u0d4d\u0d24\u0d4d\u0d2f\u0d7b \u0d09\u0d24\u0d4d\u0d38\u0d35\u0d19\u0d4d\u0d19\u0d7e");
			startActivity(new Intent(this, Main_others_1.class));

		} else if (position == 10) {

			// Passes the stored theme colour to CommonUtils before opening the tools activity.
			CommonUtils.setThemeColor(this, prefs.getString(this, "color_codee"));
			startActivity(new Intent(this, MainActivity.class));

		} else if (position == 11) {

			prefs.putString(this, "fess_title", "\u0d06\u0d18\u0d4b\u0d37\u0d19\u0d4d\u0d19\u0d7e");
			startActivity(new Intent(this, Main_viratha.class));
		} else if (position == 12) {

			prefs.putString(this, "fess_title", "\u0d05\u0d37\u0d4d\u0d1f\u0d2e\u0d3f, \u0d28\u0d35\u0d2e\u0d3f");
			startActivity(new Intent(this, Main_astami.class));
		} else if (position == 13) {

			prefs.putString(this, "fess_title", "\u0d13\u0d7c\u0d2e\u0d4d\u0d2e\u0d2a\u0d4d\u0d2a\u0d46\u0d1f\u0d41\u0d24\u0d4d\u0d24\u0d7d");
			startActivity(new Intent(this, NotsList_Fragment.class));
		} else if (position == 14) {

			startActivity(new Intent(this, Set_Fragment.class));
		} else if (position == 15) {

			showRateAppDialog();
		} else if (position == 16) {
			showFeedbackDialog("");
		} else if (position == 17) {
			shareApp();
		}
	}

	/**
	 * Handles only request code 200, the update flow started by handleUpdateResult. A non-OK
	 * result shows a retry toast.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 200 && resultCode != Activity.RESULT_OK) {
			CalendarUtils.showCenteredToast(this, "Update Failed.... Please try again");
		}
	}

	/**
	 * Final step of every exit path. It shows the full-screen exit layout, then finishes the
	 * activity 1.5 seconds later and dismisses the dialog. It cannot be cancelled or dismissed by
	 * an outside touch, so the delay always runs its course.
	 */
	public void showExitDialog() {
		final Dialog dialog = new Dialog(Main_open.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.exit_lay);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);

		// finish runs before dismiss, and the dismiss is wrapped in a try so that an exception
		// raised as the dialog's window goes away is only printed.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				finish();
				try {
					dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 1500);
		// The activity can already be finishing when an ad callback calls this method. Showing a
		// dialog on a finishing activity would fail, so it is skipped; the delayed finish still
		// runs.
		if (!isFinishing()) {
			dialog.show();
		}
	}

	/**
	 * Renders a loaded native banner into a new NativeAdLayout stored in the static
	 * nativeAdLayout, ready for showNativeAd to place.
	 */
	public void inflateNativeBanner(Context context, NativeBannerAd ad) {
		// Drops any view binding the ad may already hold before it is registered on the new layout
		// below.
		ad.unregisterView();
		nativeAdLayout = new NativeAdLayout(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_layout, nativeAdLayout, false);
		nativeAdLayout.addView(adView);

		RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

		// The ad-choices view is tied to this ad and its layout, and is inserted at index 0 of the
		// emptied container.
		AdOptionsView adOptionsView = new AdOptionsView(context, ad, nativeAdLayout);
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);

		TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
		TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
		TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
		MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
		Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
		nativeAdCallToAction.setText(ad.getAdCallToAction());
		// INVISIBLE rather than GONE, so the button keeps its space and the row layout does not
		// shift when an ad has no call to action.
		nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdTitle.setText(ad.getAdvertiserName());
		nativeAdSocialContext.setText(ad.getAdSocialContext());
		sponsoredLabel.setText(ad.getSponsoredTranslation());

		// Only the title and the call-to-action button are passed as clickable; the icon goes in
		// as the media view.
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		ad.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
	}

	/**
	 * Shows a non-cancellable progress dialog, reads the text at url on a worker thread, and opens
	 * the last non-blank line of the response in a custom tab on the main thread. A read failure
	 * leaves the result as an empty string, which is still passed on.
	 */
	public void fetchLinkAndOpen(String url) {
		CalendarUtils.createProgressDialog(
				this,
				"\u0d32\u0d4b\u0d21\u0d41\u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d28\u0d4d\u0d28\u0d41 ... \u0d12\u0d30\u0d41 \u0d28\u0d3f\u0d2e\u0d3f\u0d37\u0d02 \u0d15\u0d3e\u0d24\u0d4d\u0d24\u0d3f\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d15 ...",
				Boolean.FALSE
		).show();

		// A handler to process the result from the background thread.
		final Handler handler = new Handler(Looper.myLooper()) {
			@Override
			public void handleMessage(Message message) {
				Runnable r = new Runnable() {
					@Override
					public void run() {
						// Dismisses the dialog that the createProgressDialog call above left in
						// CalendarUtils.progressDialog.
						CalendarUtils.progressDialog.dismiss();
						try {
							System.out.println("linkkkk : " + message.obj.toString());
							// Any exception while opening the link ends in the catch, which shows
							// a try-again toast.
							if (message.obj.toString() != null) {
								CalendarUtils.openUrlInCustomTab(Main_open.this, "" + message.obj
										.toString());
							}
						} catch (Exception e) {
							System.out.println("linkkkk : " + e);
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									CalendarUtils.showCenteredToast(Main_open.this, "Try again...");
								}
							});
						}
					}
				};
				runOnUiThread(r);
			}
		};

		// The network thread; keeps the last non-empty line of the response
		Thread t = new Thread() {
			public void run() {
				// Blank lines never replace the result. For example, a response of a link line
				// followed by two empty lines yields the link line.
				String line = "";
				String finalResult = "";

				try {
					URL url1 = new URL(url);
					try (BufferedReader bufferedReader
							= new BufferedReader(new InputStreamReader(url1.openStream()))) {

						while ((line = bufferedReader.readLine()) != null) {
							if (line.trim().length() != 0) {
								finalResult = line;
							}
							System.out.println("linkkkk : " + finalResult);

						}
					}
				} catch (IOException e) {
					e.printStackTrace();
					System.out.println("linkkkk : " + e);
				}

				// Always sent, even after an IOException, so the handler can dismiss the progress
				// dialog.
				Message m = new Message();
				m.obj = finalResult;
				handler.sendMessage(m);
			}
		};
		t.start();
	}

	/**
	 * Loads an Audience Network native banner. On success it renders the ad through
	 * inflateNativeBanner and refreshes the grid, so the Ads row rebinds and picks up the new view
	 * through showNativeAd.
	 */
	public void loadNativeBanner(Context context, String placementID) {

		// Cleared before loading, so rows bound before this load finishes show no ad instead of an
		// earlier one.
		nativeAdLayout = null;

		final NativeBannerAd banner = new NativeBannerAd(context, placementID);
		banner.loadAd(banner.buildLoadAdConfig().withAdListener(new NativeAdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {

				System.out.println("Ad loaded false");
				// Native ad failed to load
				Log.e("DataAdapter",
						"Native ad failed to load: " + adError.getErrorMessage());

			}

			@Override
			public void onAdLoaded(Ad ad) {

				System.out.println("Ad loaded true");
				// Ignores load callbacks for any ad other than the banner created here.
				if (banner == null || banner != ad) {
					return;
				}
				// Inflate Native Banner Ad into Container
				inflateNativeBanner(context, banner);

				// onCreate calls this before the adapter is created, so a load that completes
				// first finds adapter still null and skips the refresh.
				if (!isFinishing() && adapter != null) {
					adapter.notifyDataSetChanged();
				}

			}

			@Override
			public void onAdClicked(Ad ad) {

				// Native ad clicked
				Log.d("DataAdapter", "Native ad clicked!");
			}

			@Override
			public void onLoggingImpression(Ad ad) {

				// Native ad impression
				Log.d("DataAdapter", "Native ad impression logged!");
			}

			@Override
			public void onMediaDownloaded(Ad ad) {

				// Native ad finished downloading all assets
				Log.e("DataAdapter", "Native ad finished downloading all assets.");
			}
		}).build());
	}

	/**
	 * Header fields filled by loadTodayRecord from today's row: day number, month name, weekday
	 * and year.
	 */
	TextView slideDate, slideMonth, slideDay, slideYear;

	// Registered with the activity, as a result launcher must be before the activity is started.
	final ActivityResultLauncher<Intent> dateSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

	});

	/**
	 * Shown when today's date has no row in main_table. Either button dismisses it, and the
	 * dismiss listener then finishes the activity. The settings button launches the system date
	 * settings first.
	 */
	public void showNoDateDialog() {
		final Dialog dialog = new Dialog(Main_open.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.nodate_dia);
		dialog.setCancelable(false);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		Button btnSet = (Button) dialog.findViewById(R.id.btnSet);
		Button btnok = (Button) dialog.findViewById(R.id.btnok);

		btnSet.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opened through the launcher registered at construction, whose result callback
				// does nothing.
				Intent i1 = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
				dateSettingsLauncher.launch(i1);
				dialog.dismiss();
			}
		});
		btnok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Runs on every dismissal, including the one after opening date settings, so the home
		// screen always closes.
		dialog.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

				finish();
			}
		});
		dialog.show();
	}

	/**
	 * Queries main_table for the row matching currentDateString and fills the header views from
	 * its columns by index, following the order of the select list. With no matching row it hides
	 * the date views and shows showNoDateDialog. It recurses when the query returns a null cursor.
	 */
	public void loadTodayRecord() {

		System.out.println("current month : " + currentDateString());
		// The date value is concatenated into the SQL, so its format must match the table's stored
		// day/month/year text exactly.
		Cursor cursor = dbHelper.query("select day,month,year,malayalam_month,malayalam_year,weekday,malayalam_day,date,importan_days,suriya_udhayam,suriya_ashtham,Thithi,Nakshatra,Holidays,moonrise,moonset from main_table where date = '"
				+ currentDateString() + "'");
		System.out.println("current date===" + currentDateString());

		if (cursor != null) {
			if (cursor.getCount() != 0) {

				cursor.moveToFirst();

				// Column 0 is the day and column 1 the month name, converted to a number. Both are
				// padded to two digits, giving dd-MM-yyyy.
				dateText.setText(CalendarUtils.padTwoDigits(cursor.getString(0)) + "-" + CalendarUtils.padTwoDigits(CalendarUtils.monthNameToNumber(cursor
						.getString(1)) + "") + "-" + cursor.getString(2));

				slideDate.setText("" + CalendarUtils.padTwoDigits(cursor.getString(0)));
				slideMonth.setText("" + cursor.getString(1));
				slideDay.setText("" + cursor.getString(5));
				slideYear.setText("" + cursor.getString(2));

				tamDate.setText(cursor.getString(3) + " - " + cursor.getString(6) + "\n" + cursor.getString(5));

				// Joins importan_days and Holidays after stripping hyphens. For example, "-" and
				// "X" give "X", "A" and "B" give "A, B", and "-" and "-" give an empty string,
				// which hides the festival view.
				String str = cursor.getString(8).replace("-", "");
				if (str.length() > 0) {
					if (cursor.getString(13).replace("-", "").length() > 0) {
						str += ", " + cursor.getString(13).replace("-", "");
					}
				} else {
					str += cursor.getString(13).replace("-", "");
				}
				if (!str.equals("")) {

					tamFestival.setText("" + str);
					tamFestival.setVisibility(View.VISIBLE);
				} else {
					tamFestival.setVisibility(View.GONE);
				}
				// Moonrise and moonset are shown only for rows whose year column is 2021. For any
				// other year, both values and their labels are hidden.
				if (cursor.getString(cursor.getColumnIndexOrThrow("year")).equals("2021")) {

					quoteMoonrise.setText("" + cursor.getString(cursor
							.getColumnIndexOrThrow("moonrise")));
					quote1Moonset.setText("" + cursor.getString(cursor
							.getColumnIndexOrThrow("moonset")));

				} else {

					quoteMoonrise.setVisibility(View.GONE);
					quote1Moonset.setVisibility(View.GONE);
					moonTxt1.setVisibility(View.GONE);
					moonTxt2.setVisibility(View.GONE);
				}
				quote.setText("" + cursor.getString(9));
				quote1.setText("" + cursor.getString(10));
				// Thithi and Nakshatra values are split onto separate lines at each comma.
				thitiText.setText("" + cursor.getString(11).replaceAll(",", "\n"));
				satrText.setText("" + cursor.getString(12).replaceAll(",", "\n"));

			} else {
				// Hides the date views before the no-date dialog, which finishes the activity when
				// dismissed.
				dateText.setVisibility(View.GONE);
				tamDate.setVisibility(View.GONE);
				tamFestival.setVisibility(View.GONE);
				showNoDateDialog();
			}
			// Closed in both branches, after the data has been read.
			cursor.close();

		} else {
			loadTodayRecord();
		}

	}

	/**
	 * Setup order matters. prefs must exist before any preference call, dbHelper and every header
	 * view must be assigned before loadTodayRecord, and the adapter must exist before
	 * setupMenuGrid. The once-per-day "open" key then decides between the welcome dialog and the
	 * review check.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open);

		// permitAll lets network and disk work run on the main thread without StrictMode flagging
		// it. sendFeedback posts over HTTP on the calling thread, a worker started by the send buttons.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		// Both ad SDKs are initialised before the native banner load and the interstitial listener
		// below use them.
		AudienceNetworkAds.initialize(this);
		IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);

		// Created here and held statically; everything after this line reads and writes through
		// it.
		prefs = new PrefsHelper();
		dbHelper = new DbHelper(this);
		// CREATE TABLE IF NOT EXISTS makes these statements safe to repeat on every launch;
		// existing rows are kept.
		db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
		db1 = openOrCreateDatabase("myDB1", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "noti_cal"
				+ " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
		db.execSQL("CREATE TABLE IF NOT EXISTS notify_mark (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer);");
		db.execSQL("CREATE TABLE IF NOT EXISTS notify_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer,title VARCHAR,message VARCHAR);");
		db1.execSQL("CREATE TABLE IF NOT EXISTS notify_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer,title VARCHAR,message VARCHAR);");
		db.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
		// Resets the flag that onResume checks to rebuild the menu grid, so the first onResume
		// does not rebuild it again.
		prefs.putInt(this, "change", 0);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		toolbar = (Toolbar) findViewById(R.id.app_bar);
		setSupportActionBar(toolbar);
		appBarLayout = (RelativeLayout) findViewById(R.id.app_bar_lay);
		appBarLayout1 = (LinearLayout) findViewById(R.id.app_bar_lay1);
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
				R.string.drawer_open, R.string.drawer_close);

		// Registers the toggle with the drawer and syncs its icon to the drawer's current state.
		drawerLayout.addDrawerListener(drawerToggle);
		drawerToggle.syncState();
		navigationDrawer = (LinearLayout) findViewById(R.id.navigation_drawer);


		versionText = (TextView) findViewById(R.id.verrsion_txt);
		vcodeText = (TextView) findViewById(R.id.vcode_txt);
		gcmText = (TextView) findViewById(R.id.GCM_txt);


		// Initial values written on every launch, for reading outside this activity.
		prefs.putInt(this, "Main_Daily_Click", 0);
		prefs.putInt(this, "ads_loading_listn", 0);

		adsLayout = (LinearLayout) findViewById(R.id.ads_lay);

		moonTxt1 = (TextView) findViewById(R.id.txt1_moontxt);
		moonTxt2 = (TextView) findViewById(R.id.txt2_moontxt);

		dateText = (TextView) findViewById(R.id.date_txt);

		tamDate = (TextView) findViewById(R.id.tam_date);

		timeText = (TextView) findViewById(R.id.time_txt);
		timeTextBlink = (TextView) findViewById(R.id.time_txt_blink);
		timeTextAm = (TextView) findViewById(R.id.time_txt_am);
		tamFestival = (TextView) findViewById(R.id.tam_fes);
		quote = (TextView) findViewById(R.id.quote);
		quote1 = (TextView) findViewById(R.id.quote1);
		quoteMoonrise = (TextView) findViewById(R.id.quote_moonrise);
		quote1Moonset = (TextView) findViewById(R.id.quote1_moonset);
		satrText = (TextView) findViewById(R.id.satrr);
		thitiText = (TextView) findViewById(R.id.thiti);
		slideDate = (TextView) findViewById(R.id.slide_date);
		slideMonth = (TextView) findViewById(R.id.slide_month);
		slideDay = (TextView) findViewById(R.id.slide_day);
		slideYear = (TextView) findViewById(R.id.slide_year);

		// Starts the native banner load before the adapter exists; loadNativeBanner's null check
		// on adapter covers a fast load.
		loadNativeBanner(this, AdIds.nativeBannerId);

		IronSource.setInterstitialListener(new InterstitialListener() {

			@Override
			public void onInterstitialAdReady() {
				System.out.println("Interstitial main ad ready");
			}

			@Override
			public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
				System.out.println("Interstitial main ad load failed");
				try {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							AdManagerInterstitialAd.load(Main_open.this, "YOUR_AD_MANAGER_AD_UNIT_ID", new AdManagerAdRequest.Builder().build(), new AdManagerInterstitialAdLoadCallback() {

								@Override
								public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
									// Keeps the loaded ad and attaches a callback, so dismissing
									// it clears the field and continues to the exit dialog.
									Main_open.this.interstitialAd = interstitialAd;
									Main_open.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

										@Override
										public void onAdDismissedFullScreenContent() {
											super.onAdDismissedFullScreenContent();
											Main_open.this.interstitialAd = null;
											showExitDialog();

										}
									});
								}
							});
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("erroerload failed====" + e.getMessage());
				}
			}

			@Override
			public void onInterstitialAdOpened() {
				System.out.println("Interstitial main ad open");
			}

			// Closing the IronSource interstitial preloads the next one if needed and then
			// finishes through showExitDialog.
			@Override
			public void onInterstitialAdClosed() {
				if (!IronSource.isInterstitialReady()) {
					IronSource.loadInterstitial();
				}
				showExitDialog();
				System.out.println("Interstitial main ad closed");
			}

			@Override
			public void onInterstitialAdShowSucceeded() {
				System.out.println("Interstitial main ad Show Succeeded");
			}

			// A failed show only triggers a reload; no exit dialog follows from this callback.
			@Override
			public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
				System.out.println("Interstitial main ad Show failed===" + ironSourceError);
				if (!IronSource.isInterstitialReady()) {
					IronSource.loadInterstitial();
				}
			}

			@Override
			public void onInterstitialAdClicked() {
			}
		});
		// Tapping the date or the Malayalam date text opens today's day view, with the same
		// preferences as menu id 0.
		dateText.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("static-access")
			@Override
			public void onClick(View v) {

				prefs.putInt(Main_open.this, "month_click", 0);

				Intent di = new Intent(Main_open.this, Temp_date_2.class);
				prefs.putInt(Main_open.this, "adss_val", 0);
				prefs.putString(Main_open.this, "click_date1", ""
						+ CalendarUtils.getDateOffset(0));
				prefs.putString(Main_open.this, "click_year", "");
				startActivity(di);
			}
		});
		tamDate.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("static-access")
			@Override
			public void onClick(View v) {
				prefs.putInt(Main_open.this, "month_click", 0);

				Intent di = new Intent(Main_open.this, Temp_date_2.class);
				prefs.putInt(Main_open.this, "adss_val", 0);
				prefs.putString(Main_open.this, "click_date1", ""
						+ CalendarUtils.getDateOffset(0));
				prefs.putString(Main_open.this, "click_year", "");
				startActivity(di);
			}
		});

		collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
		collapsingToolbar1 = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout1);
		recyclerView = (RecyclerView) findViewById(R.id.listt);
		// The adapter shares menuItems, which stays empty until setupMenuGrid fills it further
		// down.
		adapter = new MenuAdapter(this, menuItems);

		recyclerView.setAdapter(adapter);

		// The copy flag is keyed by version code, so a new version copies once. Until then,
		// loadTodayRecord would query a database that is not yet in place.
		if (prefs.getInt(getApplicationContext(), "DB_MOVE_neww" + CalendarUtils.getVersionCode(this)) == 0) {
			copyDatabaseAsync();
		} else {
			loadTodayRecord();
		}

		Calendar c = Calendar.getInstance();
		if (c.get(Calendar.YEAR) >= 2016) {
			minYear = c.get(Calendar.YEAR);
		}


		// Reschedules both alarms while the stored value is 2 or less, then stores 3, so this
		// block runs only once while that value is kept.
		if (prefs.getInt(this, "alarm_sett") <= 2) {
			AlarmManager_eve alarm = new AlarmManager_eve();
			try {
				alarm.cancelAlarm(this);
				// Each alarm is cancelled before it is scheduled, so no duplicate is left behind.
				// The evening alarm passes 17 and 0, the morning alarm 5 and 30, to
				// resolveAlarmDay.
				alarm.scheduleAlarm(this, AlarmManager_eve.resolveAlarmDay("17", "0"));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			AlarmManager_morn alarm1 = new AlarmManager_morn();
			try {
				alarm1.cancelAlarm(this);
				alarm1.setAlarm(this, AlarmManager_morn.resolveAlarmDay("5", "30"));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			prefs.putInt(this, "alarm_sett", 3);
		}

		// Reset on every launch; the exit paths show an ad only while this is 0.
		prefs.putInt(getApplicationContext(), "Noti_add", 0);

		Button alarm_but, share_but;
		alarm_but = (Button) findViewById(R.id.alarm_but);
		share_but = (Button) findViewById(R.id.share_but);
		notiButton = (Button) findViewById(R.id.noti_but);
		notiTextButton = (Button) findViewById(R.id.noti_text);
		alarmTextButton = (Button) findViewById(R.id.alarm_text);

		notiButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Main_open.this, Noti_Fragment.class);
				startActivity(i);
			}
		});
		notiTextButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Main_open.this, Noti_Fragment.class);
				startActivity(i);
			}
		});
		share_but.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				shareApp();
			}
		});

		alarm_but.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Main_open.this, NotsList_Fragment.class);
				startActivity(i);
			}
		});
		alarmTextButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Main_open.this, NotsList_Fragment.class);
				startActivity(i);
			}
		});

		activityContext = this;

		setupMenuGrid();

		storeScreenMetrics();

		// Subscribes to the FCM topic global when a local registrationComplete broadcast arrives.
		// Registration happens in onResume and unregistration in onPause, so it only listens while
		// the activity is in the foreground.
		registrationReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				if (intent.getAction().equals("registrationComplete")) {

					FirebaseMessaging.getInstance().subscribeToTopic("global");
				}
			}
		};

		// Re-registers the stored token while the per-version isvalid flag is 0, and only if a
		// non-empty token has been saved.
		if (prefs.getInt(this, "isvalid"
				+ CalendarUtils.getVersionCode(activityContext)) == 0) {

			if (prefs.getString(this, "token").length() > 0) {
				updateFcmToken(prefs.getString(this,
						"token"));
			}
		}

		// The policy dialog keeps appearing on each launch until its agree button stores 1 in
		// policy_dia_open.
		if (prefs.getInt(this, "policy_dia_open") == 0) {

			showPolicyDialog();
		}

		if (CalendarUtils.isNetworkAvailable(this)) {
			loadAdManagerBanner(this);
		}

		// Fills the clock at once; after that the time-tick receiver refreshes it once a minute.
		updateClock();

		// The first launch of a day shows the welcome dialog and marks the day. Later launches
		// that day set the review baseline if it is missing and run the update and review check.
		if (prefs.getInt(Main_open.this, "open" + currentDateString()) == 0) {
			prefs.putInt(Main_open.this, "open" + currentDateString(), 1);

			if (!isFinishing()) {
				showOpenDialog();
			}
		} else {
			if (prefs.getString(this, "review_time").equals("")) {
				long timeInMillis = Calendar.getInstance().getTimeInMillis();
				prefs.putString(this, "review_time", timeInMillis + "");
			}

			requestReviewInfo();
		}

		// The blinking animation runs on the separator view, while updateClock fills the hour and
		// minute views.
		Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking);
		timeTextBlink.startAnimation(animation);

		timeTickReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// compareTo returns 0 only when the action string equals ACTION_TIME_TICK, which
				// the system sends each minute.
				if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
					updateClock();
				}
			}
		};

		registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

		System.out.println("android_id : " + CalendarUtils.getAndroidId(Main_open.this));
		CalendarUtils.getAndroidId(Main_open.this);
		Log.i("android_id : ", CalendarUtils.getAndroidId(Main_open.this));
	}

	/**
	 * Unregisters the time-tick receiver, ignoring the exception that is thrown if it was never
	 * registered. When shouldClearCache allows it, saves a future date under clr_chace and prunes
	 * the notification tables.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {
			if (timeTickReceiver != null) {
				unregisterReceiver(timeTickReceiver);
			}
		} catch (RuntimeException e) {
			System.out.println("onDestroy : " + e);
		}

		System.out.println("onDestroy : " + CalendarUtils.shouldClearCache(Main_open.this));

		if (CalendarUtils.shouldClearCache(Main_open.this)) {

			CalendarUtils.saveFutureDate(Main_open.this, "clr_chace", 7);
			// Keeps only the 150 highest ids in noti_cal and empties notify_mark.
			db.execSQL("delete from  noti_cal where id NOT IN (SELECT id from  noti_cal  order by id desc limit 150)");
			db.execSQL("delete from  notify_mark");
		}
	}

	/**
	 * Handles the back key: a first press with the drawer open closes it. Outside the drawer, the
	 * first press shows a toast and any later press opens showRateFeedbackDialog. Returning true
	 * stops the default back action from finishing the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (drawerLayout.isDrawerOpen(Gravity.START)) {
					drawerLayout.closeDrawer(Gravity.START);
				} else if (exitPressCount != 0) {
					showRateFeedbackDialog();
				} else {
					exitPressCount++;
					CalendarUtils.showCenteredToast(this, "Press one more time to exit");
				}
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Mirrors onResume: the registration receiver and IronSource are paused together.
	 */
	@Override
	protected void onPause() {
		LocalBroadcastManager.getInstance(this)
				.unregisterReceiver(registrationReceiver);

		super.onPause();

		IronSource.onPause(this);
	}

	/**
	 * Assigned in onCreate from the ads_lay view.
	 */
	LinearLayout adsLayout;

	/**
	 * Re-registers the registration receiver, keeps an IronSource interstitial loading, and
	 * refreshes the version text. It also reapplies the theme colour, rebuilds the grid if
	 * settings changed, and updates the notification and reminder count badges.
	 */
	@SuppressWarnings("static-access")
	@Override
	protected void onResume() {
		LocalBroadcastManager.getInstance(this)
				.registerReceiver(registrationReceiver, new IntentFilter("registrationComplete"));

		super.onResume();

		// Gives color_codee a default before the tab_flag 0 branch parses it, since parsing an
		// empty string would throw.
		if (prefs.getString(this, "color_codee").equals("")) {

			prefs.putString(this, "color_codee", "#CC004C");
		}

		if (!IronSource.isInterstitialReady()) {
			IronSource.loadInterstitial();
		}
		IronSource.onResume(this);

		versionText.setText("V Code : " + CalendarUtils.getVersionName(this));
		vcodeText.setText("V Num : " + CalendarUtils.getVersionCode(Main_open.this));
		// Shows the per-version isvalid value that decides token re-registration in onCreate.
		gcmText.setText("FCM : "
				+ prefs.getInt(getApplicationContext(), "isvalid" + CalendarUtils.getVersionCode(this)));

		// tab_flag 0 uses the stored colour string, and values 1 to 4 use the fixed colours in
		// each branch. Any other value uses the integer stored in color_vibrant.
		if (prefs.getInt(this, "tab_flag") == 0) {

			recyclerView.setBackgroundColor(
					Color.parseColor(prefs.getString(this, "color_codee")));
			toolbar.setBackgroundColor(
					Color.parseColor(prefs.getString(this, "color_codee")));
			appBarLayout.setBackgroundColor(
					Color.parseColor(prefs.getString(this, "color_codee")));
			appBarLayout1.setBackgroundColor(
					Color.parseColor(prefs.getString(this, "color_codee")));
			collapsingToolbar.setContentScrimColor(
					Color.parseColor(prefs.getString(this, "color_codee")));
			collapsingToolbar1.setContentScrimColor(
					Color.parseColor(prefs.getString(this, "color_codee")));

		} else if (prefs.getInt(this, "tab_flag") == 1) {

			recyclerView.setBackgroundColor(
					Color.parseColor("#3A7CEC"));
			toolbar.setBackgroundColor(Color.parseColor("#3A7CEC"));
			appBarLayout1.setBackgroundColor(Color.parseColor("#3A7CEC"));
			appBarLayout.setBackgroundColor(
					Color.parseColor("#3A7CEC"));
			collapsingToolbar.setContentScrimColor(
					Color.parseColor("#3A7CEC"));
			collapsingToolbar1.setContentScrimColor(
					Color.parseColor("#3A7CEC"));
		} else if (prefs.getInt(this, "tab_flag") == 2) {

			recyclerView.setBackgroundColor(
					Color.parseColor("#C79500"));
			toolbar.setBackgroundColor(Color.parseColor("#C79500"));
			appBarLayout1.setBackgroundColor(
					Color.parseColor("#C79500"));
			appBarLayout.setBackgroundColor(
					Color.parseColor("#C79500"));
			collapsingToolbar.setContentScrimColor(
					Color.parseColor("#C79500"));
			collapsingToolbar1.setContentScrimColor(
					Color.parseColor("#C79500"));
		} else if (prefs.getInt(this, "tab_flag") == 3) {

			recyclerView.setBackgroundColor(
					Color.parseColor("#274200"));
			toolbar.setBackgroundColor(
					Color.parseColor("#274200"));
			appBarLayout.setBackgroundColor(
					Color.parseColor("#274200"));
			appBarLayout1.setBackgroundColor(
					Color.parseColor("#274200"));
			collapsingToolbar.setContentScrimColor(
					Color.parseColor("#274200"));
			collapsingToolbar1.setContentScrimColor(
					Color.parseColor("#274200"));
		} else if (prefs.getInt(this, "tab_flag") == 4) {

			recyclerView.setBackgroundColor(
					Color.parseColor("#6FBF00"));
			toolbar.setBackgroundColor(Color.parseColor("#6FBF00"));
			appBarLayout1.setBackgroundColor(
					Color.parseColor("#6FBF00"));
			appBarLayout.setBackgroundColor(
					Color.parseColor("#6FBF00"));
			collapsingToolbar.setContentScrimColor(
					Color.parseColor("#6FBF00"));
			collapsingToolbar1.setContentScrimColor(
					Color.parseColor("#6FBF00"));
		} else {

			recyclerView.setBackgroundColor(
					prefs.getInt(this, "color_vibrant"));
			toolbar.setBackgroundColor(
					prefs.getInt(this, "color_vibrant"));
			appBarLayout.setBackgroundColor(
					prefs.getInt(this, "color_vibrant"));
			appBarLayout1.setBackgroundColor(
					prefs.getInt(this, "color_vibrant"));
			collapsingToolbar.setContentScrimColor(
					prefs.getInt(this, "color_vibrant"));
			collapsingToolbar1.setContentScrimColor(
					prefs.getInt(this, "color_vibrant"));
		}

		// Another screen sets change to 1 to ask for a grid rebuild. It is cleared before
		// rebuilding, so the rebuild happens once per request.
		if (prefs.getInt(this, "change") == 1) {
			prefs.putInt(this, "change", 0);
			setupMenuGrid();
		}

		// Counts noti_cal rows not yet closed. The badge is hidden at 0, shows the count from 1 to
		// 9, and shows 9+ above that.
		Cursor notiCursor = db.rawQuery(
				"select id from " + "noti_cal" + " where isclose = '0'",
				null);
		if (notiCursor.getCount() != 0) {
			notiTextButton.setVisibility(View.VISIBLE);
			if (notiCursor.getCount() > 9) {
				notiTextButton.setText("9+");
			} else {
				notiTextButton
						.setText(notiCursor.getCount() + "");
			}
		} else {
			notiTextButton.setVisibility(View.GONE);
		}
		notiCursor.close();

		// Same badge rule for notes with reminders set.
		Cursor alarmCursor = db.rawQuery(
				"select id from notes where isremaind = '1'", null);
		if (alarmCursor.getCount() != 0) {
			alarmTextButton.setVisibility(View.VISIBLE);
			if (alarmCursor.getCount() > 9) {
				alarmTextButton.setText("9+");
			} else {
				alarmTextButton
						.setText(alarmCursor.getCount() + "");
			}
		} else {
			alarmTextButton.setVisibility(View.GONE);

		}
		alarmCursor.close();
	}

	/**
	 * Clears the cache at most once per calendar day, using a preference key made from clr plus
	 * the current date string.
	 */
	@SuppressWarnings("static-access")
	@Override
	protected void onStart() {
		super.onStart();


		if (prefs.getInt(this, "clr" + currentDateString()) == 0) {
			CalendarUtils.clearCache(this);
			prefs.putInt(this, "clr" + currentDateString(), 1);
		}
	}

	/**
	 * Full-screen welcome dialog that cannot be cancelled and dismisses itself after 2.5 seconds.
	 * onCreate shows it on the first launch of each day.
	 */
	public void showOpenDialog() {
		final Dialog dialog = new Dialog(Main_open.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.open_lay);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 2500);
		dialog.show();
	}

	/**
	 * Reuses the no-date dialog layout as a privacy notice by hiding its usual header and
	 * relabelling its buttons. It cannot be cancelled, so agreeing is the only way to close it.
	 * The policy button opens the policy screen when online and leaves the dialog showing.
	 */
	public void showPolicyDialog() {

		final Dialog dialog = new Dialog(Main_open.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		dialog.setContentView(R.layout.nodate_dia);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.parseColor("#B3000000")));

		Button btnSet = (Button) dialog.findViewById(R.id.btnSet);
		Button btnok = (Button) dialog.findViewById(R.id.btnok);
		TextView textView2 = (AppCompatTextView) dialog.findViewById(R.id.head_txt);
		TextView textView3 = (AppCompatTextView) dialog.findViewById(R.id.head_txt1);
		LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.head_layyy);
		textView2.setVisibility(View.GONE);
		layout.setVisibility(View.VISIBLE);
		TextView textView = (AppCompatTextView) dialog.findViewById(R.id.editText1);

		textView3.setText("Privacy & Terms");
		layout.setBackgroundColor(CalendarUtils.getThemeColor(Main_open.this));
		btnSet.setBackgroundColor(CalendarUtils.getThemeColor(Main_open.this));
		btnok.setBackgroundColor(CalendarUtils.getThemeColor(Main_open.this));
		textView.setText("Thanks for downloading or updating Daybook  App.\n\nBy clicking privacy policy tab you can read our privacy policy and agree to the terms of privacy policy to continue using Daybook App.");
		btnok.setText("Agree & Continue");
		btnSet.setText("Privacy Policy");

		btnSet.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (CalendarUtils.isNetworkAvailable(Main_open.this)) {
					Intent im = new Intent(Main_open.this, Main_policy.class);
					startActivity(im);
				} else {
					CalendarUtils.showCenteredToast(Main_open.this, "\u0d35\u0d46\u0d2c\u0d4d\u0d38\u0d48\u0d31\u0d4d\u0d31\u0d4d \u0d38\u0d47\u0d35\u0d28\u0d02 \u0d2a\u0d30\u0d3f\u0d36\u0d4b\u0d27\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d15 ");
				}
			}
		});
		btnok.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("static-access")
			@Override
			public void onClick(View v) {
				// Stored so that onCreate stops showing this dialog on later launches.
				prefs.putInt(Main_open.this, "policy_dia_open", 1);
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Offers to open the app's store page. The store intent sits in a try, so a device that cannot
	 * handle the market URI only skips the launch before the dialog is dismissed.
	 */
	public void showRateAppDialog() {
		final Dialog dialog = new Dialog(Main_open.this,
				android.R.style.Theme_Translucent_NoTitleBar);

		dialog.setContentView(R.layout.rate1);

		Button rate = (Button) dialog.findViewById(R.id.button2);
		Button cancel = (Button) dialog.findViewById(R.id.button1);
		LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.icon_back);
		TextView textView = (AppCompatTextView) dialog.findViewById(R.id.msg_txt);
		CardView cardd = (CardView) dialog.findViewById(R.id.cardd);

		linearLayout.setBackgroundColor(CalendarUtils.getThemeColor(Main_open.this));
		textView.setTextColor(CalendarUtils.getThemeColor(Main_open.this));
		cancel.setTextColor(CalendarUtils.getThemeColor(Main_open.this));
		cardd.setCardBackgroundColor(CalendarUtils.getThemeColor(Main_open.this));

		rate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					String app_package_name = getPackageName();

					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package_name));
					startActivity(intent);
				} catch (Exception e) {
					System.out.println();
				}

				dialog.dismiss();
			}
		});
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Builds three dialogs: dialog (the first prompt), dialog1 (the store prompt) and custom_d
	 * (feedback). It shows dialog when shouldShowRateDialog allows, otherwise it goes straight to
	 * the exit path. Every branch ends in finish, an interstitial or showExitDialog, unless the
	 * user answers No in the exit confirmation.
	 */
	public void showRateFeedbackDialog() {

		final Dialog dialog = new Dialog(Main_open.this,
				android.R.style.Theme_Translucent_NoTitleBar);

		dialog.setContentView(R.layout.rate);

		Button rate = (Button) dialog.findViewById(R.id.button2);
		Button cancel = (Button) dialog.findViewById(R.id.button1);

		LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.icon_back);
		TextView textView = (AppCompatTextView) dialog.findViewById(R.id.msg_txt);
		CardView cardd = (CardView) dialog.findViewById(R.id.cardd);

		// Second step, reached from the first dialog's rate button.
		final Dialog dialog1 = new Dialog(Main_open.this,
				android.R.style.Theme_Translucent_NoTitleBar);

		dialog1.setContentView(R.layout.rate1);

		Button rate1 = (Button) dialog1.findViewById(R.id.button2);
		Button cancel1 = (Button) dialog1.findViewById(R.id.button1);
		LinearLayout linearLayout1 = (LinearLayout) dialog1.findViewById(R.id.icon_back);
		TextView textView1 = (AppCompatTextView) dialog1.findViewById(R.id.msg_txt);
		CardView cardd1 = (CardView) dialog1.findViewById(R.id.cardd);

		linearLayout1.setBackgroundColor(CalendarUtils.getThemeColor(Main_open.this));
		linearLayout.setBackgroundColor(CalendarUtils.getThemeColor(Main_open.this));
		textView1.setTextColor(CalendarUtils.getThemeColor(Main_open.this));
		textView.setTextColor(CalendarUtils.getThemeColor(Main_open.this));
		cancel1.setTextColor(CalendarUtils.getThemeColor(Main_open.this));
		cancel.setTextColor(CalendarUtils.getThemeColor(Main_open.this));
		cardd1.setCardBackgroundColor(CalendarUtils.getThemeColor(Main_open.this));
		cardd.setCardBackgroundColor(CalendarUtils.getThemeColor(Main_open.this));

		// Feedback step, reached from either cancel button. Sending or dismissing it continues to
		// the exit path.
		final Dialog custom_d = new Dialog(Main_open.this,
				android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);

		custom_d.setContentView(R.layout.send_feedback);

		TextView textView2 = (TextView) custom_d.findViewById(R.id.textView1);
		CardView cardView = (CardView) custom_d.findViewById(R.id.butcard);
		TextView textView3 = (AppCompatTextView) custom_d.findViewById(R.id.polcy_txt);
		View view = custom_d.findViewById(R.id.viewww);

		textView2.setBackgroundColor(CalendarUtils.getThemeColor(Main_open.this));
		textView3.setTextColor(CalendarUtils.getThemeColor(Main_open.this));
		view.setBackgroundColor(CalendarUtils.getThemeColor(Main_open.this));
		cardView.setCardBackgroundColor(CalendarUtils.getThemeColor(Main_open.this));

		final Button btnSend = (AppCompatButton) custom_d.findViewById(R.id.btnSend);

		final AppCompatEditText editText = (AppCompatEditText) custom_d.findViewById(R.id.editText1);
		final AppCompatEditText fmail = (AppCompatEditText) custom_d.findViewById(R.id.mail_txt);

		textView3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (CalendarUtils.isNetworkAvailable(Main_open.this)) {

					Intent im = new Intent(Main_open.this, Main_policy.class);
					startActivity(im);
				} else {
					CalendarUtils.showToast(Main_open.this, "\u0d35\u0d46\u0d2c\u0d4d\u0d38\u0d48\u0d31\u0d4d\u0d31\u0d4d \u0d38\u0d47\u0d35\u0d28\u0d02 \u0d2a\u0d30\u0d3f\u0d36\u0d4b\u0d27\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d15");
				}
			}
		});

		fmail.requestFocus();
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				editText.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Sends the feedback with type Good, then dismisses custom_d, which starts its exit
		// listener.
		btnSend.setOnClickListener(new RatingFeedbackClickListener(editText, fmail, custom_d));
		rate1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					String app_package_name = getPackageName();

					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package_name));
					startActivity(intent);
				} catch (Exception e) {
					System.out.println();
				}

				// After opening the store page, the activity is finished directly, without any
				// exit ad.
				dialog1.dismiss();
				finish();
			}
		});
		cancel1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Set before showing feedback, so dialog1's dismiss listener skips the exit path
				// and custom_d's listener handles it instead.
				rateFlag = 1;
				custom_d.show();
				dialog1.dismiss();
			}
		});
		rate.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("static-access")
			@Override
			public void onClick(View v) {
				rateFlag = 1;

				// Both first-step buttons set ratecheckval and rateFlag before dismissing.
				// dialog's own listener therefore acts only when it is dismissed some other way,
				// such as with the back key.
				prefs.putInt(getApplicationContext(), "ratecheckval", 1);
				dialog.dismiss();
				dialog1.show();
			}
		});
		cancel.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("static-access")
			@Override
			public void onClick(View v) {

				prefs.putInt(getApplicationContext(), "ratecheckval", 1);
				rateFlag = 1;
				dialog.dismiss();

				custom_d.show();
			}
		});
		// Decides the exit path after an unanswered dismissal. It finishes outright when ads are
		// removed, an exit ad is already marked, or Noti_add is set. Otherwise it shows the
		// IronSource interstitial, then the Ad Manager one, then the exit dialog, in that order of
		// availability.
		dialog1.setOnDismissListener(new OnDismissListener() {

			@SuppressWarnings("static-access")
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (rateFlag == 0) {
					if (!prefs.getBoolean(Main_open.this, "add_remove")) {
						if (exitAdShown == 0 && prefs.getInt(Main_open.this, "Noti_add") == 0) {
							if (IronSource.isInterstitialReady()) {
								IronSource.showInterstitial("App_Exit_Ins");
							} else {
								if (interstitialAd == null) {
									showExitDialog();
								} else {
									interstitialAd.show(Main_open.this);
								}
							}
						} else {
							finish();
						}
					} else {
						finish();
					}
				}
			}
		});
		dialog.setOnDismissListener(new OnDismissListener() {

			@SuppressWarnings("static-access")
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (rateFlag == 0) {
					if (!prefs.getBoolean(Main_open.this, "add_remove")) {
						if (exitAdShown == 0 && prefs.getInt(Main_open.this, "Noti_add") == 0) {
							if (IronSource.isInterstitialReady()) {
								IronSource.showInterstitial("App_Exit_Ins");
							} else {
								if (interstitialAd == null) {
									showExitDialog();
								} else {
									interstitialAd.show(Main_open.this);
								}
							}
						} else {
							finish();
						}
					} else {
						finish();
					}
				}
			}
		});
		// Same exit path, but gated on rateFlag being 1, which both routes into the feedback
		// dialog set.
		custom_d.setOnDismissListener(new OnDismissListener() {

			@SuppressWarnings("static-access")
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (rateFlag == 1) {
					if (!prefs.getBoolean(Main_open.this, "add_remove")) {
						if (exitAdShown == 0 && prefs.getInt(Main_open.this, "Noti_add") == 0) {
							if (IronSource.isInterstitialReady()) {
								IronSource.showInterstitial("App_Exit_Ins");
							} else {
								if (interstitialAd == null) {
									showExitDialog();
								} else {
									interstitialAd.show(Main_open.this);
								}
							}
						} else {
							finish();
						}
					} else {
						finish();
					}
				}
			}
		});
		// Without the rate prompt, it asks for exit confirmation before showing an interstitial.
		// With no interstitial loaded, it goes straight to showExitDialog. The ad callbacks then
		// lead to showExitDialog after the ad closes.
		if (CalendarUtils.shouldShowRateDialog(this)) {
			dialog.show();
		} else {
			if (!prefs.getBoolean(Main_open.this, "add_remove")) {
				if (exitAdShown == 0 && prefs.getInt(Main_open.this, "Noti_add") == 0) {
					if (IronSource.isInterstitialReady()) {

						// Choosing No only dismisses this dialog, and the activity stays open.
						final Dialog dia = new Dialog(Main_open.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

						dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dia.setContentView(R.layout.ad_exitdailog);
						dia.setCanceledOnTouchOutside(false);

						RelativeLayout rel = (RelativeLayout) dia.findViewById(R.id.lay_home);
						rel.setBackgroundColor(Color.parseColor("#E9919191"));
						Button yesbut = (Button) dia.findViewById(R.id.btn_yes);
						Button nobut = (Button) dia.findViewById(R.id.btn_no);

						TextView tv = (AppCompatTextView) dia.findViewById(R.id.editText1);

						tv.setText("Do you want to exit from this application?");
						yesbut.setText("Yes");
						nobut.setText("No");

						dia.show();
						yesbut.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								dia.dismiss();
								IronSource.showInterstitial("App_Exit_Ins");
							}
						});
						nobut.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								dia.dismiss();
							}
						});

					} else {
						if (interstitialAd == null) {
							showExitDialog();
						} else {
							final Dialog dia = new Dialog(Main_open.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

							dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dia.setContentView(R.layout.ad_exitdailog);
							dia.setCanceledOnTouchOutside(false);

							RelativeLayout rel = (RelativeLayout) dia.findViewById(R.id.lay_home);
							rel.setBackgroundColor(Color.parseColor("#E9919191"));
							Button yesbut = (Button) dia.findViewById(R.id.btn_yes);
							Button nobut = (Button) dia.findViewById(R.id.btn_no);

							TextView tv = (AppCompatTextView) dia.findViewById(R.id.editText1);

							tv.setText("Do you want to exit from this application?");
							yesbut.setText("Yes");
							nobut.setText("No");

							dia.show();
							yesbut.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dia.dismiss();
									interstitialAd.show(Main_open.this);
								}
							});
							nobut.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dia.dismiss();
								}
							});
						}
					}
				} else {
					finish();
				}
			} else {
				finish();
			}
		}
	}

	/**
	 * Handles taps on drawer items, routing on the view's tag string. Tags 3 and 15 both open
	 * Noti_Mark, and tags 5 and 6 both open Set_Fragment. Tags with no branch do nothing, but the
	 * drawer is still closed.
	 */
	public void slide_click(View view) {

		final Object tag = view.getTag();
		String tagText = tag.toString();

		if (tagText.equals("1")) {

			prefs.putInt(this, "month_click", 0);

			Intent di = new Intent(Main_open.this, Temp_date_2.class);
			prefs.putInt(this, "adss_val", 0);
			prefs.putString(this, "click_date1", ""
					+ CalendarUtils.getDateOffset(0));
			prefs.putString(this, "click_year", "");
			startActivity(di);

		} else if (tagText.equals("2")) {

			Intent di = new Intent(Main_open.this, Temp_month_1.class);
			prefs.putInt(this, "adss_val", 0);
			prefs.putString(this, "click_date1", "");
			prefs.putString(this, "click_year", "");
			startActivity(di);
		} else if (tagText.equals("3")) {

			startActivity(new Intent(Main_open.this, Noti_Mark.class));
		} else if (tagText.equals("4")) {

			startActivity(new Intent(Main_open.this, NotsList_Fragment.class));
		} else if (tagText.equals("5")) {

			startActivity(new Intent(Main_open.this, Set_Fragment.class));
		} else if (tagText.equals("6")) {

			startActivity(new Intent(Main_open.this, Set_Fragment.class));
		} else if (tagText.equals("7")) {

			showRateAppDialog();
		} else if (tagText.equals("8")) {

			shareApp();
		} else if (tagText.equals("9")) {
			showFeedbackDialog("");
		} else if (tagText.equals("11")) {
			if (CalendarUtils.isNetworkAvailable(Main_open.this)) {
				startActivity(new Intent(Main_open.this, Main_policy.class));
			} else {
				CalendarUtils.showCenteredToast(Main_open.this, "\u0d35\u0d46\u0d2c\u0d4d\u0d38\u0d48\u0d31\u0d4d\u0d31\u0d4d \u0d38\u0d47\u0d35\u0d28\u0d02 \u0d2a\u0d30\u0d3f\u0d36\u0d4b\u0d27\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d15");
			}
		} else if (tagText.equals("15")) {

			startActivity(new Intent(Main_open.this, Noti_Mark.class));
		}

		// Closes the drawer after every tap, including ones that matched no tag.
		drawerLayout.closeDrawer(navigationDrawer);
	}

	/**
	 * Shows the feedback form; a non-empty emails replaces the header text. The same string
	 * becomes the feedback type and is appended to the email field on send, so the menu's call
	 * with "" sends an empty type.
	 */
	public void showFeedbackDialog(String emails) {
		final Dialog custom_d = new Dialog(Main_open.this,
				android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);

		custom_d.setContentView(R.layout.send_feedback);

		final Button btnSend = (AppCompatButton) custom_d.findViewById(R.id.btnSend);
		TextView textView2 = (TextView) custom_d.findViewById(R.id.textView1);
		CardView cardView = (CardView) custom_d.findViewById(R.id.butcard);
		TextView textView3 = (AppCompatTextView) custom_d.findViewById(R.id.polcy_txt);
		View view = custom_d.findViewById(R.id.viewww);

		textView2.setBackgroundColor(CalendarUtils.getThemeColor(Main_open.this));
		textView3.setTextColor(CalendarUtils.getThemeColor(Main_open.this));
		view.setBackgroundColor(CalendarUtils.getThemeColor(Main_open.this));
		cardView.setCardBackgroundColor(CalendarUtils.getThemeColor(Main_open.this));
		if (emails.length() > 0) {
			textView2.setText("" + emails);
		}

		final AppCompatEditText editText = (AppCompatEditText) custom_d.findViewById(R.id.editText1);

		final AppCompatEditText fmail = (AppCompatEditText) custom_d.findViewById(R.id.mail_txt);
		fmail.requestFocus();

		textView3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (CalendarUtils.isNetworkAvailable(Main_open.this)) {

					Intent im = new Intent(Main_open.this, Main_policy.class);
					startActivity(im);
				} else {
					CalendarUtils.showToast(Main_open.this, "\u0d35\u0d46\u0d2c\u0d4d\u0d38\u0d48\u0d31\u0d4d\u0d31\u0d4d \u0d38\u0d47\u0d35\u0d28\u0d02 \u0d2a\u0d30\u0d3f\u0d36\u0d4b\u0d27\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d15");
				}
			}
		});
		// FeedbackClickListener validates the form, posts it on a worker thread and dismisses the
		// dialog.
		btnSend.setOnClickListener(new FeedbackClickListener(editText, fmail, emails, custom_d));

		custom_d.show();

	}

	/**
	 * Posts one feedback entry as JSON through HttpPoster and prints the response. The feedback
	 * text and type are URL-encoded before being placed in the JSON; the email is not. An
	 * IOException, which includes an unsupported encoding, is printed rather than thrown.
	 */
	public void sendFeedback(String feedback, String emal, String type_string) {
		try {
			HttpPoster poster = new HttpPoster();
			String enc_feedback = URLEncoder.encode(feedback, "UTF-8");
			String type_str = URLEncoder.encode(type_string, "UTF-8");

			String response = "";

			JSONObject json = new JSONObject();
			try {
				json.put("type", "Malayalam_Calendar");
				json.put("feedback", enc_feedback);
				json.put("feedtype", type_str);
				json.put("email", emal);
				json.put("vcode", CalendarUtils.getVersionCode(this) + "");
				json.put("model", CalendarUtils.getDeviceInfo());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			response = poster.post(
					"https://feedback.example/apps/appfeedback.php", json);
			System.out.println("response : " + response);

		} catch (IOException e) {
			System.err.println(e);
		}
	}

	/**
	 * Opens the system chooser with a Malayalam subject and a share text ending in the store link.
	 */
	public void shareApp() {
		Intent iShare = new Intent(android.content.Intent.ACTION_SEND);
		iShare.setType("text/*");

		String shareBody = "\u0d26\u0d3f\u0d35\u0d38\u0d47\u0d28\u0d2f\u0d41\u0d33\u0d4d\u0d33 \u0d05\u0d2a\u0d4d\u0d21\u0d47\u0d31\u0d4d\u0d31\u0d41\u0d15\u0d7e, \u0d09\u0d24\u0d4d\u0d38\u0d35 \u0d26\u0d3f\u0d35\u0d38\u0d19\u0d4d\u0d19\u0d7e, \u0d05\u0d35\u0d27\u0d3f \u0d26\u0d3f\u0d35\u0d38\u0d19\u0d4d\u0d19\u0d7e, \u0d2a\u0d4d\u0d30\u0d27\u0d3e\u0d28 \u0d24\u0d40\u0d2f\u0d24\u0d3f\u0d15\u0d7e \u0d24\u0d41\u0d1f\u0d19\u0d4d\u0d19\u0d3f\u0d2f\u0d35\u0d2f\u0d4d\u0d15\u0d4d\u0d15\u0d4a\u0d2a\u0d4d\u0d2a\u0d02 \u0d08 \u0d38\u0d4c\u0d1c\u0d28\u0d4d\u0d2f \u0d2e\u0d32\u0d2f\u0d3e\u0d33 \u0d15\u0d32\u0d23\u0d4d\u0d1f\u0d7c \u0d21\u0d4c\u0d7a\u0d32\u0d4b\u0d21\u0d4d \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d3e\u0d2f\u0d3f \u0d24\u0d3e\u0d34\u0d46 \u0d2a\u0d31\u0d2f\u0d41\u0d28\u0d4d\u0d28 \u0d32\u0d3f\u0d19\u0d4d\u0d15\u0d3f\u0d7d \u0d15\u0d4d\u0d32\u0d3f\u0d15\u0d4d\u0d15\u0d4d \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15.\n\nhttps://share.example/app";

		iShare.putExtra(Intent.EXTRA_SUBJECT, "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02  \u0d15\u0d32\u0d23\u0d4d\u0d1f\u0d7c");
		iShare.putExtra(Intent.EXTRA_TEXT, shareBody);

		startActivity(Intent.createChooser(iShare, "Share via"));
	}

	/**
	 * Formats the time as "hh:mm a" and splits it at the colon. For example, "09:05 PM" gives "09"
	 * for the hour view and "05 PM" for the minute-and-marker view.
	 */
	public void updateClock() {
		SimpleDateFormat df1 = new SimpleDateFormat("hh:mm a");
		String millisInString1 = df1.format(new Date());
		String[] tim = millisInString1.split(":");
		timeText.setText(tim[0]);
		timeTextAm.setText(tim[1]);
		System.out.println("time " + millisInString1);
	}

	/**
	 * Saves the screen size in pixels, the density dpi and the smallest width in dp as preference
	 * strings. dp equals px divided by density. For example, 1080x2340 px at density 3.0 gives
	 * 360x780 dp, so smallestWidth is stored as 360.0.
	 */
	public void storeScreenMetrics() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		int widthScreen = displayMetrics.widthPixels;
		int heightScreen = displayMetrics.heightPixels;
		float scaleFactor = displayMetrics.density;
		float widthDp = widthScreen / scaleFactor;
		float heightDp = heightScreen / scaleFactor;
		float smallestWidth = Math.min(widthDp, heightDp);

		System.out.println("Width Pixels : " + widthScreen);
		System.out.println("Height Pixels : " + heightScreen);
		System.out.println("Dots per inch : " + displayMetrics.densityDpi);
		System.out.println("Scale Factor : " + scaleFactor);
		System.out.println("Smallest Width : " + smallestWidth);

		prefs.putString(getApplicationContext(), "smallestWidth", smallestWidth + "");
		prefs.putString(getApplicationContext(), "widthPixels", widthScreen + "");
		prefs.putString(getApplicationContext(), "heightPixels", heightScreen + "");
		prefs.putString(getApplicationContext(), "density", displayMetrics.densityDpi + "");
	}

	/**
	 * Send handler for the feedback dialog built in showRateFeedbackDialog. It tags the email with
	 * " from Rating" and sends the type Good.
	 */
	private class RatingFeedbackClickListener implements OnClickListener {
		private AppCompatEditText editText;
		private AppCompatEditText fmail;
		private Dialog custom_d;

		public RatingFeedbackClickListener(AppCompatEditText editText, AppCompatEditText fmail, Dialog custom_d) {
			this.editText = editText;
			this.fmail = fmail;
			this.custom_d = custom_d;
		}

		@Override
		public void onClick(View v) {

			// The feedback text must be non-blank. The email is optional, but if present it must
			// pass isEmailValid. Each failure shows an error and leaves the dialog open.
			if (editText.getText().toString().trim().equals("")) {
				editText.setError(Html.fromHtml("<font color='red' family='sans-serif-medium' >ഈ ഫീൽഡ് ശൂന്യമാണ്</font>"));
			} else if (!fmail.getText().toString().trim().equals("")
					&& !isEmailValid(fmail.getText().toString())) {

				CalendarUtils.showCenteredToast(Main_open.this, "ശരിയായ ഇമെയിൽ നൽകുക");

			} else {
				final String feedback = editText.getText().toString();
				// A blank email still gets the suffix, so an empty field sends " from Rating".
				final String mail = fmail.getText().toString() + " from Rating";
				new Thread() {
					public void run() {
						sendFeedback(feedback, mail, "Good");
					}
				}.start();

				CalendarUtils.showCenteredToast(Main_open.this, "സ്വീകരിച്ച ഫീഡ്ബാക്ക്");

				editText.setText("");
				fmail.setText("");
				// Dismissing here triggers custom_d's dismiss listener, which continues to the
				// exit path because rateFlag is already 1.
				custom_d.dismiss();
			}
		}

	}

	/**
	 * Send handler for showFeedbackDialog. It applies the same checks as
	 * RatingFeedbackClickListener, but uses the caller's emails string as both the type and the
	 * email suffix.
	 */
	private class FeedbackClickListener implements OnClickListener {
		private AppCompatEditText editText;
		private AppCompatEditText fmail;
		private String emails;
		private Dialog custom_d;

		public FeedbackClickListener(AppCompatEditText editText, AppCompatEditText fmail, String emails, Dialog custom_d) {
			this.editText = editText;
			this.fmail = fmail;
			this.emails = emails;
			this.custom_d = custom_d;
		}

		@Override
		public void onClick(View v) {

			if (editText.getText().toString().trim().equals("")) {
				editText.setError(Html.fromHtml("<font color='red' family='sans-serif-medium' >ഈ ഫീൽഡ് ശൂന്യമാണ്</font>"));
			} else if (!fmail.getText().toString().trim().equals("")
					&& !isEmailValid(fmail.getText().toString())) {

				CalendarUtils.showCenteredToast(Main_open.this, "ശരിയായ ഇമെയിൽ നൽകുക");

			} else {
				final String feedback = editText.getText().toString();
				final String mail = fmail.getText().toString() + " from " + emails;
				final String type = emails;
				new Thread() {
					public void run() {
						sendFeedback(feedback, mail, type);
					}
				}.start();

				CalendarUtils.showCenteredToast(Main_open.this, "സ്വീകരിച്ച ഫീഡ്ബാക്ക്");

				editText.setText("");
				fmail.setText("");
				custom_d.dismiss();
			}
		}
	}

	/**
	 * Matches the whole string case-insensitively: a local part of word characters, dots, plus or
	 * hyphen, then @, then one or more labels each ending in a dot, then at least two letters. A
	 * value with no dot after the @ therefore fails.
	 */
	private static boolean isEmailValid(String email) {
		boolean isValid = false;

		String expression = "^[\\w.+-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
		CharSequence inputStr = email;

		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Grid adapter over menuItems. Items titled Ads show the shared native ad; titles containing
	 * https load remote images; all others use a drawable icon and a text label. Taps call
	 * onMenuItemClick with the item id.
	 */
	public class MenuAdapter
			extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

		private List<KeyboardHelper> items;
		Context context;

		public MenuAdapter(Context context, List<KeyboardHelper> items) {
			this.items = items;
			this.context = context;
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public void onBindViewHolder(final MenuViewHolder holder, int position) {

			// Reads the item at the holder's adapter position rather than the position argument.
			final KeyboardHelper item = items.get(holder.getAdapterPosition());

			if (!item.getTitle().equals("Ads")) {

				holder.itemLayout.setVisibility(View.VISIBLE);
				holder.adsCard.setVisibility(View.GONE);

				// Remote items stay hidden until the icon image arrives, and are never shown while
				// offline. Both images skip the memory and disk caches, so they are downloaded
				// again on each bind.
				if (item.getTitle().contains("https")) {

					holder.itemLayout.setVisibility(View.GONE);

					if (CalendarUtils.isNetworkAvailable(context)) {

						RequestBuilder<Drawable> requestBuilder = Glide.with(Main_open.this)
								.load(item.getTitle())
								.skipMemoryCache(true)
								.diskCacheStrategy(DiskCacheStrategy.NONE);

						requestBuilder.into(holder.nameImage);

						RequestBuilder<Drawable> requestBuilder1 = Glide.with(Main_open.this)
								.load(item.getIcon())
								.placeholder(R.drawable.ic_refreshing)
								.skipMemoryCache(true)
								.diskCacheStrategy(DiskCacheStrategy.NONE)
								.listener(new RequestListener<Drawable>() {
									@Override
									public boolean onLoadFailed(GlideException e, Object model,
													 Target<Drawable> target, boolean isFirstResource) {

										return false;
									}

									@Override
									public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResourse) {

										// Once the icon is ready, the item appears with the image
										// label in place of the text, and get_loadd is stored as
										// okk.
										prefs.putString(context, "get_loadd", "okk");
										holder.itemLayout.setVisibility(View.VISIBLE);
										holder.nameImage.setVisibility(View.VISIBLE);
										holder.nameText.setVisibility(View.GONE);
										return false;
									}
								});
						requestBuilder1.into(holder.icon);
					}
				} else {

					holder.nameImage.setVisibility(View.GONE);
					holder.nameText.setVisibility(View.VISIBLE);
					holder.icon.setVisibility(View.VISIBLE);

					// getIdentifier returns 0 for a name with no matching drawable.
					int resId = context.getResources().getIdentifier(item.getIcon(),
							"drawable", context.getPackageName());
					holder.icon.setImageResource(resId);
					holder.nameText.setText(item.getTitle());
				}


				// Items built by setupMenuGrid pass "0" as the flag, so the dot stays hidden for
				// them.
				if (item.getBadgeFlag().contains("1")) {
					holder.dotImage.setVisibility(View.VISIBLE);
				} else {
					holder.dotImage.setVisibility(View.GONE);
				}
				// All three tap targets send the item id, so tapping the card, the icon or the
				// label gives the same action.
				holder.itemLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						onMenuItemClick(item.getId() + "", holder.getAdapterPosition() + "");
					}
				});
				holder.icon.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						onMenuItemClick(item.getId() + "", holder.getAdapterPosition() + "");
					}
				});
				holder.nameText.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						onMenuItemClick(item.getId() + "", holder.getAdapterPosition() + "");
					}
				});
			} else {


				// The ad row hides the normal cell and lets showNativeAd move the shared ad view
				// into it.
				holder.itemLayout.setVisibility(View.GONE);
				holder.adsCard.setVisibility(View.VISIBLE);
				showNativeAd(Main_open.this, holder.layItemAds);
			}
		}

		@Override
		public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item,
					parent, false);

			return new MenuViewHolder(view);
		}

		/**
		 * Each position gets its own view type, so a holder is never reused for a different
		 * position, and the ad row keeps its own view.
		 */
		@Override
		public int getItemViewType(int position) {
			return position;
		}

		/**
		 * The view lookups are field initialisers, which run after super(itemView) has set
		 * itemView, so itemView is already available to them.
		 */
		public class MenuViewHolder
				extends RecyclerView.ViewHolder {

			CardView itemLayout = (CardView) itemView.findViewById(R.id.item_layout);

			TextView nameText = (TextView) itemView.findViewById(R.id.tvName);
			ImageView nameImage = (ImageView) itemView.findViewById(R.id.tvName1);
			ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
			ImageView dotImage = (ImageView) itemView.findViewById(R.id.dot_img);
			LinearLayout layItem = (LinearLayout) itemView.findViewById(R.id.lay_item);
			LinearLayout mainLayout = (LinearLayout) itemView.findViewById(R.id.main_layy);
			CardView adsCard = (CardView) itemView.findViewById(R.id.ads_lay);
			LinearLayout layItemAds = (LinearLayout) itemView.findViewById(R.id.lay_item_);

			public MenuViewHolder(View itemView) {
				super(itemView);

			}
		}
	}
}
