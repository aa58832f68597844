// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of the Google Mobile Ads SDK, which no
// registry here serves.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
