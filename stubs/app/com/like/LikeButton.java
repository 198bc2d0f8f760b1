// Stand-in for the LikeButton library's view, which no registry here serves: a plain view that
// draws a placeholder, red when enabled and grey when disabled; see README.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View {

    /**
     * No (Context) constructor here, unlike the library's view.
     */
    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(isEnabled() ? 0xFFE53935 : 0xFF9E9E9E);
    }
}
