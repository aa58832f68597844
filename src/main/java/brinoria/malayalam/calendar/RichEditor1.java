/*
 * A WebView set up for display-only content. Both constructors end in the three-argument one,
 * which turns on JavaScript and hides the scroll bars.
 */
package brinoria.malayalam.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class RichEditor1 extends WebView {

    public RichEditor1(Context context, AttributeSet attrs) {
        // Layout inflation calls this two-argument form. Passing the platform webViewStyle
        // attribute keeps the default WebView styling.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditor1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getSettings().setJavaScriptEnabled(true);
        this.setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);
        this.setScrollbarFadingEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        // Consume long clicks so no text selection or context menu appears
        this.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
    }

}
