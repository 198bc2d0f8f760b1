package app.player;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import c.f.a.a.a1.a_2;
import c.f.a.a.c0;
import c.f.a.a.h1.s;
import c.f.a.a.l1.t;
import c.f.a.a.m0;
import c.f.a.a.m1.b0;
import c.f.a.a.w0;
import c.f.a.a.x;
import c.f.a.a.z;

import com.dorviren.tikindia.PlayerActivity;
import com.dorviren.tikindia.R;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;

/**
 * Keeps exactly one player: when the page under the screen changes, the old player is dropped and
 * a new one is built for the new page.
 */
public class PlayerScrollListener extends RecyclerView.OnScrollListener {
    public final PlayerActivity activity;

    public PlayerScrollListener(PlayerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Each page fills the list's height, so offset divided by height gives the page; at 1500
        // scrolled and 1000 high that is page 1, until the next page is fully reached.
        int newIndex = recyclerView.computeVerticalScrollOffset()/recyclerView.getHeight();

        // Scroll events fire many times per page, so the player is rebuilt only when the page
        // index changes.
        if(newIndex!=activity.selectedIndex){

            activity.selectedIndex = newIndex;

            // The old player is released before the new one is made, so two videos never play at
            // once.
            if(activity.player!=null){
                com.dorviren.tikindia.R();
                activity.player.c_4.z(activity);
                activity.player.J();
            }




            int pos = activity.selectedIndex;
            VideoItem videoItem = activity.videos.get(pos);

            c.f.a.a.j1.c_2 trackSelector = new c.f.a.a.j1.c_2();
            z renderersFactory = new z(activity.activity);
            x loadControl = new x();

            Looper looper = b0.u();

            a_2 analyticsCollector = new a_2(c.f.a.a.m1.e_2.a);

            c.f.a.a.l1.o bandwidthMeter = c.f.a.a.l1.o.j(activity.activity);

            c.f.a.a.m1.e_2 clock = c.f.a.a.m1.e_2.a;

            w0 player = new w0(activity.activity,renderersFactory,trackSelector,loadControl,null,bandwidthMeter,analyticsCollector,clock,looper);


            //Load the video source
            Context context = activity.activity;

            /* Create a DataSource Factory object
             * This step is to obtain the media from where we are getting the localfile or stream url*/
            String userAgent = "ExoPlayerLib/2.11.7";
            String versionName;
            try {
                String packageName = context.getPackageName();
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                versionName = "?";
            }
            // Gives a header such as "TikTok/1.2 (Linux;Android 10) ExoPlayerLib/2.11.7"; the
            // version is "?" when the package cannot be read.
            userAgent = "TikTok" + "/" + versionName +
                    " (Linux;Android " + Build.VERSION.RELEASE +
                    ") " + userAgent;

            c.f.a.a.l1.q dataSourceFactory = new c.f.a.a.l1.q(context,userAgent);
            t loadErrorHandlingPolicy = new t();
            Uri mediaUri = Uri.parse(videoItem.videoUrl);
            c.f.a.a.e1.f mExtractorsFactory = new c.f.a.a.e1.f();
            c.f.a.a.h1.l mediaSource = new c.f.a.a.h1.p(mediaUri, dataSourceFactory, mExtractorsFactory, loadErrorHandlingPolicy, null,
                     1048576,
                     null,
                     null);
        /* Finally, the MediaSource is passed to the player.
         */
             com.dorviren.tikindia.R();
            s mediaSource2 = player.D;
            // Any earlier source is detached from the collector, and its periods reported
            // released, before the new source is set.
            if (mediaSource2 != null) {
                mediaSource2.e(player.m_2);
                a_2 analyticsCollector2 = player.m_2;



                // The periods are copied first because the loop's calls remove them from the list
                // it reads.
                ArrayList<a_2.a_3> mediaPeriodInfos = new ArrayList<>(analyticsCollector2.e.a);
                for (a_2.a_3 mediaPeriodInfo : mediaPeriodInfos) {
                    analyticsCollector2.G(mediaPeriodInfo.c, mediaPeriodInfo.a);
                }
            }
            player.D = mediaSource;
            mediaSource.i(player.d, player.m_2);
            boolean playWhenReady = player.q();
            player.o.a();
            player.Q(playWhenReady, playWhenReady ? 1 : -1);
            c0 internalPlayer = player.c_4;

            m0 playbackInfo = internalPlayer.b(true, true, true, 2);
            internalPlayer.p = true;
            // The message sent below carries this counter, so both must change together.
            internalPlayer.o++;
            internalPlayer.f.h.a.obtainMessage(0, 1, 1, mediaSource).sendToTarget();
            internalPlayer.U(playbackInfo, false, 4, 1, false);
            com.dorviren.tikindia.R();
            player.c_4.d(2);



            com.dorviren.tikindia.R();
            player.c_4.h.addIfAbsent(new c.f.a.a.s.a_2(activity));


            playWhenReady = true;

            // Throws when the page view is not laid out yet, since findViewByPosition then gives
            // null.
            PlayerView playerView = (PlayerView) activity.layoutManager.findViewByPosition(pos).findViewById(R.id.videoView);
            playerView.setPlayer(player);
            player.e(playWhenReady);

            // Stored after playback starts, so the next page change can release this player.
            activity.player = player;


            playerView.setOnTouchListener(new VideoTouchListener(activity,player));

        }

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
}
