// Stand-in for com.google.android.gms.ads.AdSize of the Google Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads;

public final class AdSize {
    public AdSize(int width, int height) {
    }
}
