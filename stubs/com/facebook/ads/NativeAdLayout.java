// Stand-in for com.facebook.ads.NativeAdLayout of the Facebook Audience Network SDK, which no registry here
// serves: a plain container the native ad's views are added to.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context) {
        super(context);
    }
}
