/*
 * Builds the video list screen: on creation it binds the icon views, keeps the screen on, starts a
 * native ad load and a storage permission request, then sends one GET for the video list through a
 * Volley queue it builds and starts itself, with the response listener and error handler sharing
 * one VideoRequestCallback owner. Camera and profile taps open ComingSoonActivity, downloadVideo
 * fetches a clip to external storage and may offer it for sharing, and the lifecycle methods pause
 * or release the player only when that field is non-null.
 */
package com.dorviren.tikindia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.NativeAdLoader;
import app.player.PlayerErrorHandler;
import app.player.PlayerOwner;
import app.player.VideoAdapter;
import app.player.VideoItem;
import app.player.VideoListResponseListener;
import app.util.AppUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.dorviren.tikindia.Activity.ThankyouActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen video list screen. It also receives player callbacks through the Player.EventListener
 * methods below.
 */
public class PlayerActivity extends AppCompatActivity implements Player.EventListener, View.OnClickListener {

    public RecyclerView recyclerView;
    public VideoAdapter videoAdapter;
    public RecyclerView.LayoutManager layoutManager;
    public ImageView home,myProfile,Camera;
    /**
     * Read by the lifecycle callbacks, each of which null-checks it before use;
     * onPlayerStateChanged touches only progressBar.
     */
    public SimpleExoPlayer player;
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public ProgressBar progressBar;
    public int selectedIndex = -1;
    public int startPosition = 0;
    public FrameLayout frameLayout;
    public FrameLayout layoutSmallNativeAd;
  /**
   * Set to this in onCreate and used as the Context for the intents and progress dialog; it is
   * null until onCreate runs, so startComingSoonActivity and downloadVideo depend on that.
   */
  public   Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        activity=this;

        //Hide status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        recyclerView = findViewById(R.id.rcvVideos);
        home = findViewById(R.id.home);

        // Home taps reach onClick but match no case there, so they end in the default branch and
        // do nothing.
        home.setOnClickListener(this);

        myProfile = findViewById(R.id.myProfile);
        myProfile.setOnClickListener(this);

        Camera = findViewById(R.id.Camera);
        Camera.setOnClickListener(this);


        progressBar = findViewById(R.id.p_bar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        frameLayout = findViewById(R.id.ad_layout);
        layoutSmallNativeAd = findViewById(R.id.smallnativeContainer);

        new NativeAdLoader(this, layoutSmallNativeAd, frameLayout);

        AppUtils.requestStoragePermissions(PlayerActivity.this);

        PlayerOwner playerOwner = new VideoRequestCallback(this);

        // Only the first page is requested; with page 0 the URL is AppUtils.baseUrl followed by
        // all-video-list?page=0.
        int page = 0;
            StringBuilder link = new StringBuilder();
            link.append(AppUtils.baseUrl);
            link.append("all-video-list?");
            link.append("page="+page);

            String url = link.toString();
        // The request is a GET, with the list listener and error handler sharing the
        // same owner.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new VideoListResponseListener(playerOwner), new PlayerErrorHandler(playerOwner,this));


        File cacheDir = getCacheDir();

        // Responses are cached on disk in a volley folder under the app cache directory, and
        // HurlStack sends requests over HttpURLConnection.
        File cacheFile = new File(cacheDir, "volley");
        HurlStack stack = new HurlStack();
        BasicNetwork network = new BasicNetwork(stack);
        DiskBasedCache cache = new DiskBasedCache(cacheFile);
// Instantiate the RequestQueue with the cache and network. Start the queue.
        RequestQueue requestQueue = new RequestQueue(cache, network);

        // Dispatchers already running are flagged and interrupted first, so restarting the queue
        // never leaves two sets of threads serving it.
        // Start the cache dispatcher and one network dispatcher per slot
        requestQueue.start();

        // 60 second timeout, no retries
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

// Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * The owner that the list listener and error handler share; PlayerLoadTask reads the activity
     * from it.
     */
    public static final class VideoRequestCallback implements PlayerOwner {
        /**
         * Keeps a strong reference to the screen for as long as the listener and handler hold this
         * owner.
         */
        public final PlayerActivity activity;

        public VideoRequestCallback(PlayerActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Static entry point for code holding only a PlayerActivity reference; it forwards the flag
     * unchanged to startComingSoonActivity.
     */
    public static void openComingSoon(PlayerActivity activity, boolean isAdShow) {
        activity.startComingSoonActivity(isAdShow);


    }

    @Override
    public void onClick(View v) {
        // The profile case has no break and falls into default, which only breaks, so the camera
        // and profile icons both open ComingSoonActivity with isAdShow true.
        switch (v.getId()) {

            case R.id.Camera:
                startComingSoonActivity(true);
                break;

            case R.id.myProfile:

                startComingSoonActivity(true);

            default:
                break;
        }
    }

    public final void startComingSoonActivity(boolean isAdShow) {

        // Carries the flag as the boolean extra isAdShow, the same key onActivityResult reads
        // back.
        startActivity(new Intent(activity, ComingSoonActivity.class).putExtra("isAdShow", isAdShow));
    }

    /**
     * Shows the progress dialog, then downloads item.videoUrl into a TikIndia folder on external
     * storage; both outcomes dismiss AppUtils.progressDialog, so that field must be non-null by
     * the time either callback runs.
     */
    public void downloadVideo(final VideoItem item, final boolean isShare) {

        AppUtils.showProgress(activity, false, false);
        // PRDownloader is initialized on every call, with the application context rather than the
        // activity.
        Context context = getApplicationContext();
        // Both timeouts are 20000.
        PRDownloader.initialize(context, PRDownloaderConfig.newBuilder()
                .setReadTimeout(20000)
                .setConnectTimeout(20000)
                .build());

        String url = item.videoUrl;
        // For an item with id 42 the file lands at the external storage root plus
        // /TikIndia/42video.mp4, the id joined to the name with no separator.
        String directory = Environment.getExternalStorageDirectory() + "/" + "TikIndia" + "/";
        String fileName = item.id + "video.mp4";
        // Built from the same directory and name as the download, so the share intent points at
        // the saved file.
        final File file = new File(directory, fileName);

        // Register the request and hand it to the download executor
        PRDownloader.download(url, directory, fileName).build().start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                AppUtils.progressDialog.dismiss();
                // Share offers the saved file to other apps.
                if (isShare) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    startActivity(Intent.createChooser(share, "Share video"));
                }
            }

            @Override
            public void onError(Error error) {
                // Errors only close the dialog; no file is shared and nothing is reported.
                AppUtils.progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release frees the player, whereas onPause and onStop only clear play-when-ready and
        // leave the player intact.
        if (player != null) player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) player.setPlayWhenReady(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) player.setPlayWhenReady(false);
    }
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Buffering shows the spinner and ready hides it. Any other state leaves its visibility
        // unchanged.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                progressBar.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK is handled, and the result must then carry an
        // intent, since data is dereferenced directly.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            boolean isAdShow = data.getBooleanExtra("isAdShow", false);
            // A missing isAdShow extra defaults to false, so no ad is shown.
            if (isAdShow) {
                AdManager.show(this);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back opens ThankyouActivity; super.onBackPressed is not called, so this screen is not
        // finished and stays in the back stack.
        this.startActivity(new Intent(activity, ThankyouActivity.class));
    }
}
