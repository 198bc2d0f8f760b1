package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.AppUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * Loads one native banner ad and renders it into the given container as soon as it arrives.
 */
public class NativeAdLoader {

    public NativeAdLoader(final Activity activity, final ViewGroup nativeAdContainer, final FrameLayout frame) {
        try {
            // Placement id comes from AppUtils.nativeBannerId, which is empty until set elsewhere.
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, AppUtils.nativeBannerId);
            // Set a listener to get notified on changes or when the user interact with the ad.
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("FBNATIVE", "onError: " + adError.getErrorCode());
                    // Hides the whole frame on failure so no empty slot stays on screen.
                    frame.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Inflate Native Banner Ad into Container
                    View adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                    Log.e("Native Ad", "Loaded");
                    // Each successful load appends a view, so reusing the container stacks ads.
                    nativeAdContainer.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native banner ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native banner ad impression logged
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Media Downloaded
                }
            });
            nativeBannerAd.loadAd();
        } catch (Exception e) {
            // Ignore
        }

    }
}
