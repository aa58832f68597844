// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
