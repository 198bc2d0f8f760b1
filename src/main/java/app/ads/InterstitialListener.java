/*
 * Reacts to a Facebook interstitial ad's events: dismissal hands control to AdManager with the
 * context given at construction, errors are logged, and the other callbacks do nothing.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialListener implements InterstitialAdListener {

    public final Context context;

    public InterstitialListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {}

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Closing the ad, not showing it, is the point where AdManager continues.
        AdManager.onInterstitialClosed(context);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("onError", "onError: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {}

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
