/*
 * Shows one message in a WebView, with a title, a backdrop image and, unless the boolean pref
 * "add_remove" is set, banner and interstitial ads. onCreate reads the "title", "message" and
 * "url" extras. The message is either loaded as a page or wrapped in styled HTML, and url becomes
 * the backdrop. Leaving goes through onBackPressed, which the close button also calls, and may
 * offer the interstitial first. On each path that closes the screen, a "Noti_add" pref of 1 is
 * reset to 0 and Main_open is started instead of a plain finish.
 */
package brinoria.malayalam.calendar;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.calendar.AdIds;
import app.calendar.CalendarUtils;
import app.calendar.PrefsHelper;

public class ST_Activity1 extends AppCompatActivity {
    WebView webView;
    NestedScrollView scrollView;
    PrefsHelper prefs;
    /**
     * Filled from the launching intent's extras; they stay null when the intent carries no extras.
     */
    String title, message, url;
    LinearLayout adsLayout;
    ImageView backdropImage;
    AppCompatButton closeButton;
    /**
     * Both ad objects stay null when ads are turned off, which is why onDestroy checks them before
     * destroying.
     */
    InterstitialAd interstitialAd;
    AdView bannerAdView;

    /**
     * Adds a BANNER_HEIGHT_50 banner to the given container and starts loading it. The container
     * is made visible only once an ad arrives, and load errors are just printed. The view is kept
     * in bannerAdView so onDestroy can release it.
     */
    public void loadBannerAd(final LinearLayout container) {
        AdView adView = new AdView(this, AdIds.bannerId, AdSize.BANNER_HEIGHT_50);
        bannerAdView = adView;
        container.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                System.out.println("Banner Ad Error==" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * With ads off, or with no interstitial ready, the screen closes at once; with an interstitial
     * loaded, a yes/no dialog asks first. Closing means: if the int pref "Noti_add" is 1, set it
     * back to 0 and open Main_open; otherwise just finish. Because the flag is cleared, Main_open
     * is opened once per time the flag is set.
     */
    @Override
    public void onBackPressed() {
        if (!prefs.getBoolean(this, "add_remove")) {
            // If the interstitial has not finished loading, the user is not kept waiting for it.
            if ((interstitialAd == null) || !interstitialAd.isAdLoaded()) {
                if ((prefs.getInt(this, "Noti_add")) == 1) {
                    prefs.putInt(this, "Noti_add", 0);
                    Intent i = new Intent(this, Main_open.class);
                    finish();
                    startActivity(i);
                } else {
                    finish();
                }
            } else {
                // Exit dialog built from ad_exitdailog. Touches outside it don't close it, so the
                // user answers with one of the two buttons.
                final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.ad_exitdailog);
                dialog.setCanceledOnTouchOutside(false);
                final Button btn_yes = dialog.findViewById(R.id.btn_yes);
                final Button btn_no = dialog.findViewById(R.id.btn_no);
                final AppCompatTextView head = dialog.findViewById(R.id.editText1);
                btn_yes.setText("അതെ");
                btn_no.setText("ഇല്ല");
                dialog.show();
                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Yes shows the interstitial. The actual exit happens later, in
                        // onInterstitialDismissed, which applies the same Noti_add rule.
                        dialog.dismiss();
                        interstitialAd.show();
                    }
                });

                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No only closes the dialog and leaves the user on this screen.
                        dialog.dismiss();
                    }
                });
            }
        } else {
            if ((prefs.getInt(this, "Noti_add")) == 1) {
                prefs.putInt(getApplicationContext(), "Noti_add", 0);
                Intent i = new Intent(ST_Activity1.this, Main_open.class);
                finish();
                startActivity(i);
            } else {
                finish();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_lay1);
        prefs = new PrefsHelper();
        backdropImage = (ImageView) findViewById(R.id.backdrop);
        // The interstitial is requested at startup so it can be ready by the time the user leaves.
        // Only its dismissal callback does anything; the other callbacks are empty.
        if (!prefs.getBoolean(this, "add_remove")) {
            interstitialAd = new InterstitialAd(this, AdIds.interstitialId);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Closing the ad completes the exit that the dialog's Yes button started.
                    if ((prefs.getInt(ST_Activity1.this, "Noti_add")) == 1) {
                        prefs.putInt(ST_Activity1.this, "Noti_add", 0);
                        Intent i = new Intent(ST_Activity1.this, Main_open.class);
                        finish();
                        startActivity(i);
                    } else {
                        finish();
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
        }
        webView = findViewById(R.id.web);
        scrollView = findViewById(R.id.scrool);
        adsLayout = findViewById(R.id.ads_lay);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            title = extras.getString("title");
            message = extras.getString("message");
            url = extras.getString("url");

        }
        // Long presses are consumed so the message can't be selected or bring up a context menu.
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
        TextView txt = findViewById(R.id.sticky);
        txt.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);

        // Wraps message in an HTML page with a 20px size for body and tables and a 'bamini' font
        // face loaded from the app's assets. Three line breaks sit above the text. The message is
        // inserted as raw HTML, so any markup in it is rendered.
        String text = "<!DOCTYPE html>" +
                " <html><head><style>" +
                " body { font-size:20px; } table { font-size:20px; " +
                "<font face='bamini' > }</style><style>" +

                " @font-face { " +
                "font-family:'bamini'; " +
                "src: url('file:///android_asset/baamini.ttf') } " +
                "</style> </head> <body ><br><br><br>" + message + "<br></body></html>";
        // A message that is itself a link is opened directly
        if (message.startsWith("http")) {
            webView.loadUrl(message);
        } else {
            webView.loadDataWithBaseURL("", text, "text/html", "utf-8", null);
        }

        // Each page load shows a progress dialog from CalendarUtils when it starts and dismisses
        // the shared progressDialog when it finishes. Exceptions from either step are swallowed so
        // they don't interrupt loading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    CalendarUtils.progressDialog.dismiss();
                } catch (Exception e) {
                }
                super.onPageFinished(view, url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    CalendarUtils.createProgressDialog(ST_Activity1.this, "\u0d32\u0d47\u0d3e\u0d21\u0d41\u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d28\u0d4d\u0d28\u0d41. \u0d15\u0d3e\u0d24\u0d4d\u0d24\u0d3f\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d15 \u2026", Boolean.TRUE).show();
                } catch (Exception e) {
                }
                super.onPageStarted(view, url, favicon);
            }

            // Returning true stops the WebView from following the link itself; the URL is opened
            // through CalendarUtils.openUrlInCustomTab instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                CalendarUtils.openUrlInCustomTab(ST_Activity1.this, url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }


        });

        // Loads url as the backdrop with no memory or disk cache, so it is fetched again on each
        // visit. The "" + url turns a null url into the text "null" rather than passing null.
        // empty_photo shows while loading and on failure.
        Glide.with(this)
                .load("" + url)
                .placeholder(R.drawable.empty_photo)
                .error(R.drawable.empty_photo)
                .transition(DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(backdropImage);
        if (!prefs.getBoolean(this, "add_remove")) {
            loadBannerAd(adsLayout);
        }
        // The close button takes the same route as the back key, including the ad dialog.
        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Releases the ad objects created in onCreate before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
