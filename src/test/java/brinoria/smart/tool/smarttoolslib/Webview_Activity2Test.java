/*
 * Opens Webview_Activity2 with a title and a URL in "message". The test checks that the URL is
 * loaded exactly as given, that links on apps.example stay in the WebView while other hosts go to
 * an ACTION_VIEW intent, and that back steps through the WebView history before finishing the
 * activity.
 */
package brinoria.smart.tool.smarttoolslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class Webview_Activity2Test {

    @Test
    public void loadsTheUrlKeepsOwnLinksAndOpensOthersOutside() {
        // The URL contains a raw space, and it must reach loadUrl as given.
        String url = "https://www.apps.example/ifsc/?from=Malayalam Calendar";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Webview_Activity2.class)
                .putExtra("title", "IFSC").putExtra("message", url);
        Webview_Activity2 a = Robolectric.buildActivity(Webview_Activity2.class, intent).setup().get();
        WebView web = a.findViewById(ViewIds.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // An own link stays in the WebView; another site goes to a browser.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://apps.example/page");
        assertEquals("https://apps.example/page", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/");
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://other.example/"), view.getData());

        // Back walks the history first, then leaves.
        shadowOf(web).setCanGoBack(true);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }
}
