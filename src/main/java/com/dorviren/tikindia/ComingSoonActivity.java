package com.dorviren.tikindia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

/**
 * Placeholder screen for features not built yet; shows the interstitial when "isAdShow" is true.
 */
public class ComingSoonActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_soon);
        // A missing extra counts as false, so callers must set it explicitly. Even when it is
        // true, show() does nothing until an ad has loaded.
        if (getIntent().getBooleanExtra("isAdShow", false)) {
            AdManager.show(this);
        }
    }
}
