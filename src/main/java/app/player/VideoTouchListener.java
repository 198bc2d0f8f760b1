/*
 * Touch listener for a PlayerView that feeds every event to a gesture detector; a single tap
 * toggles playback, and the other gestures change nothing visible.
 */
package app.player;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.dorviren.tikindia.PlayerActivity;

public class VideoTouchListener implements View.OnTouchListener
{
    public final SimpleExoPlayer player;
    public final PlayerActivity activity;
    public GestureDetector gestureDetector;

    public VideoTouchListener(PlayerActivity activity, SimpleExoPlayer player)
    {
        this.activity = activity;
        this.player = player;

        gestureDetector = new GestureDetector(activity.activity, new GestureDetector.SimpleOnGestureListener(){

            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                // The superclass call returns false, and its result is ignored.
                super.onSingleTapUp(e);

                // Reads the play state from the player this listener was built with but toggles
                // activity.player; the two are the same object while this page's player is
                // current.
                if(!player.getPlayWhenReady()){

                    activity.player.setPlayWhenReady(true);

                }else {
                    activity.player.setPlayWhenReady(false);
                }

                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                super.onFling(e1, e2, velocityX, velocityY);

                float absSub = Math.abs(e1.getX()-e2.getX());

                if(absSub>100){

                    int comparison = absSub < 1000 ? -1 : absSub == 1000 ? 0 : 1;
                }



                // Flings are reported as handled in every case.
                return true;
            }
        });

    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        gestureDetector.onTouchEvent(event);
        // Returning true consumes every event, which the detector needs in order to receive the
        // rest of each gesture after ACTION_DOWN.
        return true;
    }
}
