// Stand-in for com.facebook.ads.AudienceNetworkAds of the Facebook Audience Network SDK, which no registry
// here serves.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
