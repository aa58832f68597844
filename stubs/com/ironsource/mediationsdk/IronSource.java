// Stand-in for com.ironsource.mediationsdk.IronSource of the ironSource SDK, which no registry here serves.
// An interstitial load never fills: it ends in the listener's onInterstitialAdLoadFailed, and
// isInterstitialReady() answers false.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Keeps the last listener statically and posts each load's failure to it on the main looper; init,
 * showInterstitial, onResume and onPause do nothing here.
 */
public final class IronSource {

    public enum AD_UNIT { INTERSTITIAL }

    private static InterstitialListener interstitialListener;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        final InterstitialListener listener = interstitialListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdLoadFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"));
            }
        });
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial(String placementName) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
