/*
 * Shows a remote privacy page in a WebView with JavaScript enabled, after clearing its cache and
 * history. A WebViewClient shows a progress dialog from CalendarUtils.createProgressDialog when a
 * page starts loading and dismisses CalendarUtils.progressDialog when it finishes, while long
 * presses on the page are consumed.
 */
package brinoria.malayalam.calendar;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.calendar.CalendarUtils;

public class Main_policy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().setFlags(8192, 8192);
        }
        setContentView(R.layout.activity_main_policy);


        WebView webView = findViewById(R.id.webb);
        // Cache and history are cleared so the page is fetched fresh rather than shown from an
        // earlier visit.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.loadUrl("https://www.calendar-app.example/privacy.php");
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true marks the long press as handled, so the WebView's default
                // long-press action does not run.
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Any exception is swallowed, so a missing or already closed dialog does not break
                // the finish callback.
                try {
                    CalendarUtils.progressDialog.dismiss();
                } catch (Exception e) {

                }

                super.onPageFinished(view, url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start shows a new dialog on the UI thread; the finish callback
                // dismisses whatever CalendarUtils.progressDialog holds.
                Main_policy.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CalendarUtils.createProgressDialog(Main_policy.this, "\u0d32\u0d47\u0d3e\u0d21\u0d41\u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d28\u0d4d\u0d28\u0d41. \u0d15\u0d3e\u0d24\u0d4d\u0d24\u0d3f\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d15 \u2026", Boolean.FALSE).show();
                    }
                });
                super.onPageStarted(view, url, favicon);
            }


        });

    }

}
