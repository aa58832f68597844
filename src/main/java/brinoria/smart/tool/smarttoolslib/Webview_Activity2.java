/*
 * Shows one web page in a WebView, taking its title and address from the title and message extras
 * of the starting Intent, as MainActivity sends them. The WebViewClient shows a CommonUtils
 * progress dialog while each page loads and dismisses it when loading finishes, except for the
 * page titled Blood Donor. Links on the app's own site load in the same WebView, and all others
 * are passed to CommonUtils.openUrl. Back steps through the page history first, then finishes the
 * screen, starting MainActivity again when Main_Daily_Click is not 0.
 */
package brinoria.smart.tool.smarttoolslib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

public class Webview_Activity2 extends AppCompatActivity {

    PreferenceStore prefs;
    WebView webView;
    LinearLayout rootLayout;
    String pageTitle;
    String pageUrl;
    /**
     * Stays empty unless extras are present, in which case it copies pageTitle.
     */
    String currentTitle = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityWebview);
        prefs = new PreferenceStore();
        webView = findViewById(ViewIds.webView);
        rootLayout = findViewById(ViewIds.rootLayout);

        Bundle extras = getIntent().getExtras();
        // Without extras pageTitle stays null; the equals calls in the page listeners then throw
        // inside their try blocks, so no progress dialog is shown or dismissed.
        if (extras != null) {

            pageTitle = extras.getString("title");


            pageUrl =  extras.getString("message");

            currentTitle = pageTitle;
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(pageUrl);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming long presses keeps the WebView's own long-press handling from running.
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {

                // Dismisses the shared CommonUtils.progressDialog that onPageStarted showed; any
                // exception, such as one from a null pageTitle, is ignored so the default handling
                // still runs.
                try {
                    if (!pageTitle.equals("Blood Donor"))
                        CommonUtils.progressDialog.dismiss();

                } catch (Exception e) {
                }
                super.onPageFinished(view, url);

            }

            @Override

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    if (!pageTitle.equals("Blood Donor"))
                        CommonUtils.showProgressDialog(Webview_Activity2.this, "Loading ... Wait a Moment...", true).show();
                } catch (Exception e) {
                }
                super.onPageStarted(view, url, favicon);

            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Own site stays in the WebView, everything else opens outside
                if (url.startsWith("https://apps.example/") || url.startsWith("https://www.apps.example/")) {
                    view.loadUrl(url);

                } else {

                    try {
                        CommonUtils.openUrl(Webview_Activity2.this, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @SuppressWarnings("deprecation")

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });

        if (!prefs.readBoolean(this, "add_remove")) {
            prefs.readInt(this, "Main_Daily_Click");
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (keyCode) {


                case KeyEvent.KEYCODE_BACK:

                    // Back walks the WebView history first and leaves only when there is none. If
                    // Webview_Activity_add is 1 it is reset to 0 before leaving. Leaving finishes
                    // this screen, and when Main_Daily_Click is not 0 it also starts a new
                    // MainActivity.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else if (prefs.readInt(this, "Webview_Activity_add") == 1) {
                        prefs.writeInt(this, "Webview_Activity_add", 0);
                        if (prefs.readInt(this, "Main_Daily_Click") == 0) {
                            finish();
                        } else {
                            Intent i = new Intent(Webview_Activity2.this, MainActivity.class);
                            finish();
                            startActivity(i);
                        }

                    } else {
                        if (prefs.readInt(this, "Main_Daily_Click") == 0) {
                            finish();
                        } else {
                            Intent i = new Intent(Webview_Activity2.this, MainActivity.class);
                            finish();
                            startActivity(i);
                        }
                    }


                    // Consuming Back stops the default handling, which would also finish the
                    // activity.
                    return true;
            }

        }
        // Other keys, and Back events that are not key-down, get the default handling.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!prefs.readBoolean(this, "add_remove")) {
            prefs.readInt(this, "Main_Daily_Click");
        }
    }
}
