// Stand-in for com.facebook.ads.AdOptionsView of the Facebook Audience Network SDK, which no registry here
// serves: a plain view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
    }
}
