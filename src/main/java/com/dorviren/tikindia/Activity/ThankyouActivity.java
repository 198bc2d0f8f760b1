/*
 * Shows a full-screen closing page with a native ad loaded into its container. The close button
 * calls finishAffinity, which finishes this activity and the ones below it in the task that share
 * its affinity.
 */
package com.dorviren.tikindia.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.NativeAdLoader;

import com.dorviren.tikindia.R;

public class ThankyouActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView closeButton;

    public FrameLayout adLayout;
    public FrameLayout nativeContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_thankyou);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(ThankyouActivity.this);


        adLayout = findViewById(R.id.ad_layout);
        nativeContainer = findViewById(R.id.smallnativeContainer);

        // Both ad views are looked up first, because NativeAdLoader is handed the inner container
        // and the outer layout together.
        new NativeAdLoader(ThankyouActivity.this,nativeContainer,adLayout);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finishAffinity();
        }
    }
}
