/*
 * At process start, initialises the Audience Network ads SDK and replaces the StrictMode VM policy
 * with one built from an empty builder, which enables no checks.
 */
package com.dorviren.tikindia.Activity;

import android.app.Application;
import android.os.StrictMode;

import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }
}
