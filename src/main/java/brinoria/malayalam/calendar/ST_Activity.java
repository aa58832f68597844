/*
 * Shows one notification item, whose title and message come in as intent extras, in a WebView. A
 * message starting with "http" is loaded as a page, and any other message is wrapped in a small
 * HTML document. The user can save or unsave the item in a second database, copy it to the
 * clipboard, or share it through an app picked from a dialog. A preference counter loads an
 * interstitial ad on every third opening, and that ad is offered when the user goes back. Leaving
 * either finishes the screen or opens Main_open, depending on a stored flag. Both databases are
 * opened in onCreate and closed in onDestroy.
 */
package brinoria.malayalam.calendar;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.calendar.AdIds;
import app.calendar.ShareAdapter;
import app.calendar.PrefsHelper;
import app.calendar.CalendarUtils;

/**
 * Screen that displays and acts on a single notification entry; nearly all wiring happens in
 * onCreate, and the listeners it installs share the fields below.
 */
public class ST_Activity extends AppCompatActivity {
    /**
     * Table holding received notifications; onCreate creates it if absent and marks the shown row
     * as closed.
     */
    String tableName = "noti_cal";
    WebView webView;
    String title = "";
    /**
     * mainDb holds the notification tables and savedDb holds the user's saved items; both stay
     * open for the activity's lifetime.
     */
    SQLiteDatabase mainDb, savedDb;
    NestedScrollView scrollView;
    FloatingActionButton saveFab;
    /**
     * itemId is the notification row id from the extras and stays 0 when no extras arrive;
     * NotiAdFlag is copied into preferences, where the exit logic reads it.
     */
    int itemId, NotiAdFlag;
    InterstitialAd interstitialAd;
    PrefsHelper prefs;
    PackageManager packageManager;
    String extraTitle, message;
    /**
     * Filled each time the share dialog opens; the list click handler indexes it by position, so
     * it must match the adapter's order.
     */
    List<ResolveInfo> shareApps;
    LinearLayout NotiBanAds;
    AppCompatButton btnclose;

    /**
     * Sends gg, wrapped between a fixed lead text and a trailer, to the chosen target. For one
     * hard-coded package the action is switched to VIEW with a custom-scheme URI that carries the
     * encoded text, so the earlier SEND action and type do not decide the launch. Every other
     * target gets a SEND intent with the text as EXTRA_TEXT, aimed at the exact package and
     * activity from resolveInfo.
     */
    private void shareToApp(ResolveInfo resolveInfo, String gg) {
        Intent share;
        if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {
            share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/*");
            share.putExtra(Intent.EXTRA_SUBJECT, title);
            Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode("മലയാളം കലണ്ടറിലൂടെ പങ്കുവെക്കൂ പ്രൊസസ്സർ ഡൗൺലോഡ് ചെയ്യുക https://goo.gl/9nYn33\n\n" + gg + " \nനിങ്ങളുടെ Android ഫോണിൽ സൌജന്യമായി മലയാളം കലണ്ടർ ഡൌൺലോഡ് ചെയ്യാൻ ഇനിപ്പറയുന്ന ലിങ്ക് ക്ലിക്കുചെയ്യുക\n" +
                    "   https://goo.gl/9nYn33"));
            share.setAction(Intent.ACTION_VIEW);
            share.setData(uri);
            share.setPackage("com.whatsapp");
            startActivity(share);
        } else {
            share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, title);
            share.putExtra(Intent.EXTRA_TEXT, "മലയാളം കലണ്ടറിലൂടെ പങ്കുവെക്കൂ പ്രൊസസ്സർ ഡൗൺലോഡ് ചെയ്യുക https://goo.gl/9nYn33\n\n" + gg + " \nനിങ്ങളുടെ Android ഫോണിൽ സൌജന്യമായി മലയാളം കലണ്ടർ ഡൌൺലോഡ് ചെയ്യാൻ ഇനിപ്പറയുന്ന ലിങ്ക് ക്ലിക്കുചെയ്യുക\n" +
                    "   https://goo.gl/9nYn33");
            share.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            share.setType("text/*");
            startActivity(share);
        }
    }

    /**
     * Lists every activity that can receive an ACTION_SEND of text/plain. The returned list feeds
     * the share dialog's adapter, and shareToApp is then called with the element at the tapped
     * position.
     */
    private List<ResolveInfo> getShareTargets() {

        List<ResolveInfo> resInfo = new ArrayList<>();
        Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        shareIntent.setType("text/plain");
        PackageManager pManager = getPackageManager();
        List<ResolveInfo> resolveInfo = pManager.queryIntentActivities(shareIntent, 0);
        return resolveInfo;
    }


    /**
     * Renders a single bold line of text onto a bitmap sized to fit it, so the floating buttons
     * can show word labels. The baseline is placed at -ascent so the glyph tops touch y=0. For
     * example, ascent -20 and descent 5 give a baseline of 20 and a height of 25, and the width is
     * the measured text width truncated to an int.
     */
    public static Bitmap textToBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(paint.getTypeface(), Typeface.BOLD));
        float baseline = -paint.ascent(); // ascent() is negative

        int width = (int) (paint.measureText(text) + 0.0f);
        int height = (int) (baseline + paint.descent() + 0.0f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * Confirmation shown after an item is saved. It cannot be dismissed with back; the first
     * button closes it and then runs onBackPressed, so the ad prompt or the exit follows, while
     * the second button only closes it and keeps the user here.
     */
    public void show_Dialog() {

        final Dialog dia = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dia.setContentView(R.layout.info_dia);

        dia.setCancelable(false);

        CardView cancel_card = dia.findViewById(R.id.cancel_card);
        Button ok = dia.findViewById(R.id.btnSend);
        Button cancel = dia.findViewById(R.id.btncancel);
        TextView msg = dia.findViewById(R.id.textt);
        cancel_card.setVisibility(View.VISIBLE);
        CardView ok_card = dia.findViewById(R.id.ok_card);
        // This local title shadows the field of the same name; it is the dialog's header view,
        // which is only coloured here.
        TextView title = dia.findViewById(R.id.textView1);
        cancel_card.setCardBackgroundColor(CalendarUtils.getThemeColor(this));
        ok_card.setCardBackgroundColor(CalendarUtils.getThemeColor(this));
        title.setBackgroundColor(CalendarUtils.getThemeColor(this));

        ok.setText("പുറത്ത്");
        cancel.setText("തുടരുക");

        msg.setText("ഈ വിവരം സംരക്ഷിക്കപ്പെട്ടു. സംരക്ഷിച്ച വിവരങ്ങൾ ഹോംപേജിൽ സംരക്ഷിക്കാൻ ബട്ടൺ ക്ലിക്കുചെയ്യുക.");

        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dia.dismiss();
                onBackPressed();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dia.dismiss();

            }
        });
        dia.show();
    }

    /**
     * When an interstitial has finished loading, a yes/no dialog asks first; "yes" shows the ad,
     * and the ad's dismissal callback in onCreate then performs the same exit as the else branch.
     * "No" stays on the screen. Without a loaded ad the activity exits at once.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {

            final Dialog dialog = new Dialog(ST_Activity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.ad_exitdailog);
            dialog.setCanceledOnTouchOutside(false);
            Button yes = (Button) dialog.findViewById(R.id.btn_yes);
            Button no = (Button) dialog.findViewById(R.id.btn_no);
            AppCompatTextView ed1 = dialog.findViewById(R.id.editText1);
            yes.setText("അതെ");
            no.setText("ഇല്ല");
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
            // A stored Noti_add of 1 means the main screen is opened on exit; the flag is reset to
            // 0 first so the redirect happens only once.
            if (prefs.getInt(ST_Activity.this, "Noti_add") == 1) {
                prefs.putInt(ST_Activity.this, "Noti_add", 0);
                Intent i = new Intent(ST_Activity.this, Main_open.class);
                finish();
                startActivity(i);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_lay);

        prefs = new PrefsHelper();
        saveFab = findViewById(R.id.fab);

        // Two separate database files: notification data in myDB and saved items in myDB1.
        mainDb = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        savedDb = openOrCreateDatabase("myDB1", MODE_PRIVATE, null);

        packageManager = getPackageManager();
        // Columns isclose and isshow are small integer flags; only isclose is written here, near
        // the end of onCreate.
        mainDb.execSQL("CREATE TABLE IF NOT EXISTS " + tableName
                + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,"
                + "isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR"
                + ");");
        mainDb.execSQL("CREATE TABLE IF NOT EXISTS notify_mark"
                + " (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "id integer"
                + ");");

        savedDb.execSQL("CREATE TABLE IF NOT EXISTS notify_saved"
                + " (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "id integer,title VARCHAR,message VARCHAR"
                + ");");

        System.out.println("Ins noti ad count : " + prefs.getInt(this, "Noti_content_show"));
        // Counter cycle starting from 0: opening 1 sets it to 1, opening 2 sets it to 2, and
        // opening 3 finds 2, resets it to 0 and loads the ad. So only every third opening can
        // offer an interstitial.
        if (prefs.getInt(this, "Noti_content_show") == 2) {
            prefs.putInt(this, "Noti_content_show", 0);
            interstitialAd = new InterstitialAd(this, AdIds.interstitialId);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                // Runs the same exit logic as onBackPressed once the user closes the ad, so
                // watching the ad ends this screen.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (prefs.getInt(ST_Activity.this, "Noti_add") == 1) {
                        prefs.putInt(ST_Activity.this, "Noti_add", 0);
                        Intent i = new Intent(ST_Activity.this, Main_open.class);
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
            // Loading is asynchronous; onBackPressed only offers the ad after isAdLoaded becomes
            // true, so an early back press exits without it.
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
            System.out.println("Ins noti ad count : ad loaded");
        } else {
            prefs.putInt(this, "Noti_content_show", prefs.getInt(ST_Activity.this, "Noti_content_show") + 1);
        }
        webView = findViewById(R.id.web);
        scrollView = findViewById(R.id.scrool);
        NotiBanAds = findViewById(R.id.ads_lay);

        // Without extras, title keeps its empty-string default and message stays null, and the
        // rest of onCreate runs with those values.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            itemId = extras.getInt("idd");
            NotiAdFlag = extras.getInt("Noti_add");
            extraTitle = extras.getString("title");
            message = extras.getString("message");
            // Stored in preferences, not just the field, because the back handler and the ad
            // callback read the flag from there.
            prefs.putInt(getApplicationContext(), "Noti_add", NotiAdFlag);

            title = extraTitle;
        }


        // Saved rows are matched by title and message text rather than by id, so the button reads
        // "Unsave" for any saved entry with identical content.
        Cursor cursor = null;
        try {
            cursor = savedDb.rawQuery("select * from notify_saved where  title = ? and message = ?",
                    new String[]{String.valueOf(title), String.valueOf(message)});
            if (cursor.getCount() == 0) {
                saveFab.setImageBitmap(textToBitmap("Save", this.getResources().getDimension(R.dimen.txt_25), Color.WHITE));
            } else {
                saveFab.setImageBitmap(textToBitmap("Unsave", this.getResources().getDimension(R.dimen.txt_25), Color.WHITE));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }


        // Toggles the saved state with the same title and message lookup. An insert stores the id
        // as a string and opens the confirmation dialog, while a delete removes every row with
        // that title and message and shows a toast.
        saveFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Cursor cur = null;
                try {
                    cur = savedDb.rawQuery("select * from notify_saved where title = ? and message = ?",
                            new String[]{String.valueOf(title), String.valueOf(message)});
                    if (cur.getCount() == 0) {
                        savedDb.execSQL("INSERT INTO notify_saved(id,title,message) values (?,?,?);",
                                new Object[]{String.valueOf(itemId), String.valueOf(title), String.valueOf(message)});
                        saveFab.setImageBitmap(textToBitmap("Unsave", ST_Activity.this.getResources().getDimension(R.dimen.txt_25), Color.WHITE));
                        show_Dialog();

                    } else {
                        savedDb.execSQL("delete from notify_saved where title = ? and message = ?",
                                new Object[]{String.valueOf(title), String.valueOf(message)});
                        saveFab.setImageBitmap(textToBitmap("Save", ST_Activity.this.getResources().getDimension(R.dimen.txt_25), Color.WHITE));

                        CalendarUtils.showCenteredToast(ST_Activity.this, "ഈ സംരക്ഷിച്ച വിവരം ഇല്ലാതാക്കി");
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                } finally {
                    cur.close();
                }
            }
        });


        // Consuming the long click stops the WebView's own long-press handling, such as text
        // selection.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        TextView sticky_head = findViewById(R.id.sticky);
        sticky_head.setText(title);
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);

        // Writes a default hex colour when the stored colour preference is empty.
        if (prefs.getString(this, "color_codee").length() == 0) {
            prefs.putString(this, "color_codee", "#CC004C");
        }

        sticky_head.setBackgroundColor(CalendarUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(CalendarUtils.getThemeColor(this));
        collapsingToolbarLayout.setContentScrimColor(CalendarUtils.getThemeColor(this));


        webView.getSettings().setJavaScriptEnabled(true);

        // Wrapper document that puts the raw message into the body and declares an asset font; it
        // is built even when the message is loaded as a URL instead.
        String text = "<!DOCTYPE html> <html><head><style> body { font-size:20px; } table { font-size:20px; <font face='bamini' > }</style>" +
                "<style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> </head> <body ><br>" + message + "<br></body></html>";

        if (message != null) {
            if (message.length() > 4) {
                if (message.substring(0, 4).equals("http")) {
                    webView.loadUrl(message);
                } else {
                    webView.loadDataWithBaseURL("", text, "text/html", "utf-8", null);
                }
            } else {
                webView.loadDataWithBaseURL("", text, "text/html", "utf-8", null);
            }
        } else {
            webView.loadDataWithBaseURL("", text, "text/html", "utf-8", null);
        }

        // A progress dialog is shown when each page starts and dismissed when it finishes;
        // failures of either call are ignored so page loading goes on.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {

                try {
                    CalendarUtils.progressDialog.dismiss();
                } catch (Exception e) {
                }
                super.onPageFinished(view, url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    CalendarUtils.createProgressDialog(ST_Activity.this, "\u0d32\u0d47\u0d3e\u0d21\u0d41\u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d28\u0d4d\u0d28\u0d41. \u0d15\u0d3e\u0d24\u0d4d\u0d24\u0d3f\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d15 \u2026", true)
                            .show();
                } catch (Exception e) {
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
            }

            // Returning true for every link keeps the WebView on the current content and hands
            // each tapped link to a custom tab instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                try {

                    CalendarUtils.openUrlInCustomTab(ST_Activity.this, url);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });


        // The close button follows the same path as the system back button, ad prompt included.
        btnclose = findViewById(R.id.btn_close);
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        FloatingActionButton fab_share = findViewById(R.id.fab_share);
        FloatingActionButton fab_copy = findViewById(R.id.fab_copy);

        fab_copy.setImageBitmap(
                textToBitmap("Copy", ST_Activity.this.getResources().getDimension(R.dimen.txt_25), Color.WHITE)
        );
        // Copies plain text made by stripping HTML from the message, after the title and a
        // newline, wrapped in the same kind of lead and trailer text used for sharing.
        fab_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Spanned spanned = Html.fromHtml(message);
                String HtmlToTxt = spanned.toString();
                String shareBody = title + "\n" + HtmlToTxt;
                String ClipText = "മലയാളം കലണ്ടറിലൂടെ പങ്കുവെക്കൂ പ്രൊസസ്സർ ഡൗൺലോഡ് ചെയ്യുക https://goo.gl/jThxNQ\n\n" + shareBody + " " +
                        "\nനിങ്ങളുടെ Android ഫോണിൽ സൌജന്യമായി മലയാളം കലണ്ടർ ഡൌൺലോഡ് ചെയ്യാൻ ഇനിപ്പറയുന്ന ലിങ്ക് ക്ലിക്കുചെയ്യുക\n   https://goo.gl/jThxNQ";

                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip;
                myClip = ClipData.newPlainText("text label", ClipText);
                myClipboard.setPrimaryClip(myClip);
                CalendarUtils.showCenteredToast(ST_Activity.this, "വിവരം പകർത്തി");
            }
        });
        // Builds the share text in the same way as copy, then shows a dialog listing the apps that
        // accept text. Tapping one calls shareToApp with shareBody captured here and closes the
        // dialog. When the lookup returns null, the dialog opens with an empty list.
        fab_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Spanned spanned = Html.fromHtml(message);
                String HtmlToTxt = spanned.toString();
                String shareBody = title + "\n" + HtmlToTxt;
                ListView ListShare;
                final Dialog dialog = new Dialog(ST_Activity.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);
                ListShare = dialog.findViewById(R.id.share_list);
                shareApps = getShareTargets();
                if (shareApps != null) {
                    ShareAdapter shareAdapter = new ShareAdapter(ST_Activity.this, packageManager, shareApps);
                    ListShare.setAdapter(shareAdapter);
                    ListShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                            ResolveInfo resolveInfo = shareApps.get(pos);
                            shareToApp(resolveInfo, shareBody);
                            dialog.dismiss();
                        }
                    });
                }
                dialog.show();
            }
        });


        // The banner is added only when a network is available; otherwise the whole ad area is
        // hidden so it takes no space.
        final RelativeLayout adLayoutMain = findViewById(R.id.adLayoutMain);
        if (!CalendarUtils.isNetworkAvailable(this)) {

            adLayoutMain.setVisibility(View.GONE);
        } else {

            NotiBanAds.removeAllViews();
            NotiBanAds.addView(Main_open.createBannerAd(this, AdIds.bannerId));
            adLayoutMain.setVisibility(View.VISIBLE);
        }
        // Marks this notification as closed; with no extras itemId is 0, so the update targets id
        // '0'.
        mainDb.execSQL("update " + tableName + " set isclose='1' where id='" + itemId + "'");

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Closes both databases opened in onCreate before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (mainDb != null) {
            mainDb.close();
        }
        if (savedDb != null) {
            savedDb.close();
        }
        super.onDestroy();
    }


}
