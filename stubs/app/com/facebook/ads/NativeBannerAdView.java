// Stand-in for the ad SDK's banner renderer: a plain placeholder view of the asked height; see
// README.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NativeBannerAdView {

    public enum Type {
        /**
         * This stub has only one size; the SDK's enum also has HEIGHT_50 and HEIGHT_100.
         */
        HEIGHT_120(120);

        public final int height;

        Type(int height) {
            this.height = height;
        }
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF000000);
        view.setBackgroundColor(0xFFFFEB3B);
        int height = (int) (type.height * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }
}
