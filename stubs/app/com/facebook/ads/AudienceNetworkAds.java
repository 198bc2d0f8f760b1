// Stand-in for the ad SDK's entry point (its served build runs only on a device); see README.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    public static void initialize(Context context) {
        // Nothing to start: the stand-in serves its ads locally.
    }
}
