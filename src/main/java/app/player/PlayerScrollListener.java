/*
 * On each vertical scroll, works out which full-height page is showing and, when that page
 * changes, swaps the activity's shared ExoPlayer. The old player is released, and a new one is
 * built, given a progressive source for the item's videoUrl, attached to the item's PlayerView and
 * started. The activity's selectedIndex, player, videos and layoutManager are the shared state,
 * and the activity also serves as the player listener.
 */
package app.player;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviren.tikindia.PlayerActivity;
import com.dorviren.tikindia.R;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

public class PlayerScrollListener extends RecyclerView.OnScrollListener {
    public final PlayerActivity activity;

    public PlayerScrollListener(PlayerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Each page is one RecyclerView height tall, so integer division floors to the page whose
        // top has been scrolled past: with height 800, an offset of 1700 gives 2.
        int newIndex = recyclerView.computeVerticalScrollOffset()/recyclerView.getHeight();

        // Only a page change rebuilds the player; small scrolls within a page keep the current
        // one.
        if(newIndex!=activity.selectedIndex){

            activity.selectedIndex = newIndex;

            // The listener is removed before release so the old player stops reporting to the
            // activity.
            if(activity.player!=null){
                activity.player.removeListener(activity);
                activity.player.release();
            }




            int pos = activity.selectedIndex;
            VideoItem videoItem = activity.videos.get(pos);

            DefaultTrackSelector trackSelector = new DefaultTrackSelector(activity.activity);
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(activity.activity);
            DefaultLoadControl loadControl = new DefaultLoadControl();

            // The player runs on the calling thread's looper, or on the main looper if that thread
            // has none; scroll callbacks arrive on the main thread.
            Looper looper = Util.getCurrentOrMainLooper();

            AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.DEFAULT);

            DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(activity.activity);

            Clock clock = Clock.DEFAULT;

            SimpleExoPlayer player = new SimpleExoPlayer.Builder(activity.activity, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .setBandwidthMeter(bandwidthMeter)
                    .setAnalyticsCollector(analyticsCollector)
                    .setClock(clock)
                    .setLooper(looper)
                    .build();


            //Load the video source
            Context context = activity.activity;

            /* Create a DataSource Factory object
             * This step is to obtain the media from where we are getting the localfile or stream url*/
            String userAgent = "ExoPlayerLib/2.11.7";
            // The user agent reads label/version (Linux;Android release) followed by the library
            // string: version 1.4 on Android 11 gives label/1.4 (Linux;Android 11) and then that
            // string. An unknown package yields ? as the version.
            String versionName;
            try {
                String packageName = context.getPackageName();
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                versionName = "?";
            }
            userAgent = "TikTok" + "/" + versionName +
                    " (Linux;Android " + Build.VERSION.RELEASE +
                    ") " + userAgent;

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,userAgent);
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            Uri mediaUri = Uri.parse(videoItem.videoUrl);
            DefaultExtractorsFactory mExtractorsFactory = new DefaultExtractorsFactory();
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, mExtractorsFactory)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setContinueLoadingCheckIntervalBytes(ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES)
                    .createMediaSource(MediaItem.fromUri(mediaUri));
        /* Finally, the MediaSource is passed to the player.
         */
            // Any earlier source is detached from the collector, and its periods reported
            // released, before the new source is set.
            player.prepare(mediaSource);
            // REPEAT_MODE_ALL loops the single clip.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);



            player.addListener(activity);


            boolean playWhenReady = true;

            // The item view at pos must already be laid out, because findViewByPosition is used
            // directly and its PlayerView receives the new player.
            PlayerView playerView = activity.layoutManager.findViewByPosition(pos).findViewById(R.id.videoView);
            playerView.setPlayer(player);
            player.setPlayWhenReady(playWhenReady);

            // Stored only after setup, so the next page change can release this instance.
            activity.player = player;


            // Each player gets its own touch listener, so tap-to-pause acts on this instance.
            playerView.setOnTouchListener(new VideoTouchListener(activity,player));

        }

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
}
