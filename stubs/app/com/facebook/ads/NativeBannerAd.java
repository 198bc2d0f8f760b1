// Stand-in for the ad SDK's native banner: a load with a placement id succeeds, an empty id
// fails; see README.
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;

public class NativeBannerAd implements Ad {
    public final String placementId;
    public NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(placementId)) {
            listener.onError(this, new AdError(1002, "Empty placement id"));
        } else {
            listener.onAdLoaded(this);
        }
    }
}
