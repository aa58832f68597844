/*
 * WebView subclass for layouts that enables JavaScript, hides both scrollbars and consumes long
 * presses.
 */
package brinoria.smart.tool.smarttoolslib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class RichEditor1 extends WebView {

    public RichEditor1(Context context, AttributeSet attrs) {
        // Used for XML inflation; forwards to the three-argument constructor with the platform's
        // default WebView style.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public RichEditor1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getSettings().setJavaScriptEnabled(true);
		setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);
		setScrollbarFadingEnabled(false);
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the press, so the WebView's default long-press handling
                // does not run.
                return true;
            }
        });
    }
}
