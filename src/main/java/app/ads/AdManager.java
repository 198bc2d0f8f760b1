package app.ads;

import android.content.Context;

import app.util.AppUtils;

import com.facebook.ads.InterstitialAd;

/**
 * Keeps one interstitial ad for the placement in AppUtils.interstitialId, and loads the next one
 * after each is closed.
 */
public final class AdManager {
    public static InterstitialAd interstitialAd;

    /**
     * Replaces any previous instance and starts its load; a show() call before the load finishes
     * does nothing.
     */
    public static void init(Context context) {
        interstitialAd = new InterstitialAd(context, AppUtils.interstitialId);
        interstitialAd.setAdListener(new InterstitialListener(context));
        interstitialAd.loadAd();
    }

    /**
     * Shows the ad only when one has loaded; otherwise does nothing.
     */
    public static void show(Context context) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Each closed ad is dropped and a fresh one is loaded, so the next show() has its own ad.
     */
    public static void onInterstitialClosed(Context context) {
        init(context);
    }
}
