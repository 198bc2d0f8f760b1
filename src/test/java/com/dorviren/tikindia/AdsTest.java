/*
 * Checks ad behaviour under Robolectric. A native banner on the thank-you screen either fills its
 * container or hides the ad frame. The interstitial is shown only once loaded, and each dismissal
 * replaces AdManager.interstitialAd with a newly loaded one.
 */
package com.dorviren.tikindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdManager;
import app.util.AppUtils;

import com.dorviren.tikindia.Activity.ThankyouActivity;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void nativeAdFillsItsContainerOrHidesTheFrame() {
        AppUtils.nativeBannerId = "stub-native-banner-1";
        ThankyouActivity shown = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        assertEquals(1, ((FrameLayout) shown.findViewById(R.id.smallnativeContainer)).getChildCount());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ad_layout).getVisibility());

        // The second screen is expected to get no ad, so its container stays empty and the whole
        // frame is gone rather than left blank.
        AppUtils.nativeBannerId = "";
        ThankyouActivity failed = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        assertEquals(0, ((FrameLayout) failed.findViewById(R.id.smallnativeContainer)).getChildCount());
        assertEquals(View.GONE, failed.findViewById(R.id.ad_layout).getVisibility());
    }

    @Test
    public void interstitialShowsOnlyWhenLoadedAndItsDismissalLoadsTheNext() {
        AppUtils.interstitialId = "";
        AdManager.init(RuntimeEnvironment.getApplication());
        InterstitialAd failed = AdManager.interstitialAd;
        assertFalse(failed.isAdLoaded());
        AdManager.show(RuntimeEnvironment.getApplication());
        // An unloaded ad is never shown, so no dismissal runs and init is not called again; the
        // same instance stays.
        assertSame(failed, AdManager.interstitialAd);

        AppUtils.interstitialId = "stub-interstitial-1";
        AdManager.init(RuntimeEnvironment.getApplication());
        InterstitialAd loaded = AdManager.interstitialAd;
        assertTrue(loaded.isAdLoaded());
        AdManager.show(RuntimeEnvironment.getApplication());
        // Showing the loaded ad leads to its dismissal, whose handler calls init and puts a new,
        // already loaded instance in place.
        assertNotSame(loaded, AdManager.interstitialAd);
        assertTrue(AdManager.interstitialAd.isAdLoaded());
    }
}
