package com.dorviren.tikindia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import b.b.k.h;

import app.ads.AdManager;
import app.ads.NativeAdLoader;
import app.player.PlayerErrorHandler;
import app.player.PlayerOwner;
import app.player.VideoAdapter;
import app.player.VideoItem;
import app.player.VideoListResponseListener;
import app.util.AppUtils;

import c.a.c.f;
import c.a.c.i;
import c.d.e_2;
import c.d.j.c_2;
import c.d.n.d_2;
import c.f.a.a.a0;
import c.f.a.a.h1.c0;
import c.f.a.a.n0;
import c.f.a.a.q0;
import c.f.a.a.w0;
import c.f.a.a.x0;

import com.dorviren.tikindia.Activity.ThankyouActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Full-screen video list screen. It also receives player callbacks through the q0.a_2 methods
 * below.
 */
public class PlayerActivity extends h implements q0.a_2, View.OnClickListener {

    public RecyclerView rcvVideos;
    public VideoAdapter adapter;
    public RecyclerView.o layoutManager;
    public ImageView home,myProfile,Camera;
    public w0 player;
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public ProgressBar progressBar;
    public int selectedIndex = -1;
    public int currentPosition = 0;
    public FrameLayout frameLayout;
    public FrameLayout layoutSmallNativeAd;
  public   Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        activity=this;

        //Hide status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        rcvVideos = findViewById(R.id.rcvVideos);
        home = findViewById(R.id.home);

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

        PlayerOwner playerOwner = new PlayerOwner() {
        };

        // Only the first page is requested here.
        int page = 0;
            StringBuilder link = new StringBuilder();
            link.append(AppUtils.baseUrl);
            link.append("all-video-list?");
            link.append("page="+page);

            String url = link.toString();
        // Method 0 is passed to the request, with the list listener and error handler sharing the
        // same owner.
        c.a.c.h stringRequest = new c.a.c.p.b_2(0, url, new VideoListResponseListener(playerOwner), new PlayerErrorHandler(playerOwner,this));


        // The response cache lives in a "volley" folder under the app cache dir, so the system may
        // clear it.
        File cacheDir = getCacheDir();

        File cacheFile = new File(cacheDir, "volley");
        c.a.c.o.b_2.a();
        c.a.c.q.d_2 stack = new c.a.c.q.d_2();
        c.a.c.q.a_2 network = new c.a.c.q.a_2(stack);
        c.a.c.m.a_2 cache = new c.a.c.m.a_2(cacheFile);
// Instantiate the RequestQueue with the cache and network. Start the queue.
        i requestQueue = new i(cache, network);

        // Stop any dispatchers that are already running
        c.a.c.b_2 cacheDispatcher = requestQueue.j;
        // Dispatchers already running are flagged and interrupted first, so restarting the queue
        // never leaves two sets of threads serving it.
        if (cacheDispatcher != null) {
            cacheDispatcher.f = true;
            cacheDispatcher.interrupt();
        }
        for (int index = 0; index < requestQueue.i.length; index++) {
            if (requestQueue.i[index] != null) {
                f runningDispatcher = requestQueue.i[index];
                runningDispatcher.f = true;
                runningDispatcher.interrupt();
            }
        }

        // Start the cache dispatcher and one network dispatcher per slot
        (requestQueue.j = new c.a.c.b_2(requestQueue.d, requestQueue.e, requestQueue.f, requestQueue.h)).start();
        // One network dispatcher per slot in the array, so the array length sets the parallel
        // request count.
        for (int index = 0; index < requestQueue.i.length; index++) {
            f networkDispatcher = new f(requestQueue.e, requestQueue.g, requestQueue.f, requestQueue.h);
            requestQueue.i[index] = networkDispatcher;
            networkDispatcher.start();
        }

        // 60 second timeout, no retries
        stringRequest.l = new c.a.c.c_2(60000, 0, 1.0F);

// Add the request to the RequestQueue.
        stringRequest.h_2 = requestQueue;
        synchronized (requestQueue.c) {
            requestQueue.c.add(stringRequest);
        }
        // Sequence numbers come from an atomic counter, so concurrent adds still get distinct,
        // increasing values.
        stringRequest.g = requestQueue.a.incrementAndGet();
        // Requests that k() marks as non-cacheable skip the cache and go straight to the network
        // queue.
        if (!stringRequest.k()) {
            requestQueue.e.add(stringRequest);
        } else {
            // Cacheable requests with the same cache key wait for the first one
            synchronized (requestQueue.b) {
                String cacheKey = stringRequest.i();
                // If the key is already present, a request for it is in flight. This one waits in
                // a list instead of hitting the network again.
                if (requestQueue.b.containsKey(cacheKey)) {
                    Queue waiting = requestQueue.b.get(cacheKey);
                    if (waiting == null) {
                        waiting = new LinkedList<>();
                    }
                    waiting.add(stringRequest);
                    requestQueue.b.put(cacheKey, waiting);
                } else {
                    // A null entry marks the key as in flight with no waiters yet.
                    requestQueue.b.put(cacheKey, null);
                    requestQueue.d.add(stringRequest);
                }
            }
        }
    }

    public static void openComingSoon(PlayerActivity activity, boolean isAdClose) {
        activity.startComingSoonActivity(isAdClose);


    }

    @Override
    public void onClick(View v) {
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

    /**
     * The flag travels as the "isAdShow" extra.
     */
    public final void startComingSoonActivity(boolean isAdClose) {

        startActivity(new Intent(activity, ComingSoonActivity.class).putExtra("isAdShow", isAdClose));
    }

    public void downloadVideo(final VideoItem item, final boolean isAdClose) {

        AppUtils.showProgress(activity, false, false);
        Context context = getApplicationContext();
        c.d.l.a_2 config = new c.d.l.a_2();
        c.d.m.a_2 holder = c.d.m.a_2.f;
        // Both holder timeouts are 20000.
        holder.a = 20000;
        holder.b = 20000;
        holder.c = "PRDownloader";
        holder.d = config;
        holder.e = new c_2();

        c.d.m.b_2.a();
        String url = item.url;
        // Files go to a TikIndia folder on external storage, named from the item id plus
        // "video.mp4".
        String directory = Environment.getExternalStorageDirectory() + "/" + "TikIndia" + "/";
        String fileName = item.id + "video.mp4";
        final d_2 requestBuilder = new d_2(url, directory, fileName);

        final c.d.n.a_2 request = new c.d.n.a_2(requestBuilder);

        request.m = new e_2() {};

        request.n = new c.d.c_2() {};

        request.k = new c.d.d_2() {};

        request.l = new c.d.b_2() {};

        // The download id is the hash code of the MD5 hex digest of url/directory/fileName
        String key = new StringBuilder().append(request.b).append(File.separator).append(request.c_4)
                .append(File.separator).append(request.d).toString();
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte value : digest) {
            // Masking with 0xff turns a negative byte into 0 to 255 before conversion.
            int unsigned = value & 0xff;
            // Pads single hex digits so every byte gives two characters. For example, 0x0a gives
            // "0a", not "a".
            if (unsigned < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(unsigned));
        }
        // String.hashCode may be negative, and different digests can share an id.
        request.o = hex.toString().hashCode();

        // Register the request and hand it to the download executor
        c.d.m.b_2 downloadQueue = c.d.m.b_2.a();
        // A later request with the same id replaces the earlier entry in the map.
        downloadQueue.a.put(request.o, request);
        request.q = c.d.h.QUEUED;
        // The request is marked QUEUED and given its sequence number before it is submitted, so
        // the worker sees both.
        request.e = downloadQueue.b.incrementAndGet();
        ((c.d.i.b_2) c.d.i.a_2.a().a).a.submit(new c.d.m.c_2(request));
    }

    /**
     * Player fields are null-checked because player is never assigned in this class.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) player.J();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) player.e(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) player.e(false);
    }
    @Override
    public void A(a0 mediaItem) {

    }

    @Override
    public void y(int playbackState) {

    }

    @Override
    public void i(boolean isLoading) {

    }

    @Override
    public void q(c0 trackGroups, c.f.a.a.j1.h trackSelections) {

    }

    @Override
    public void c() {

    }

    @Override
    public void x(n0 error) {

    }

    @Override
    public void f(boolean playWhenReady, int playbackState) {
        // State 2 shows the spinner and 3 hides it. Any other state leaves its visibility
        // unchanged.
        switch (playbackState) {
            case 2:
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 3:
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void t(boolean isLoading) {

    }

    @Override
    public void k(int reason) {

    }

    @Override
    public void v(x0 timeline, Object manifest, int reason) {

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK is handled, and the ad shows only when "isAdShow"
        // came back true.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            boolean isAdClose = data.getBooleanExtra("isAdShow", false);
            if (isAdClose) {
                AdManager.show(this);
            }
        }
    }

    /**
     * super is not called, so pressing back opens ThankyouActivity without finishing this screen.
     */
    @Override
    public void onBackPressed() {

        this.startActivity(new Intent(activity, ThankyouActivity.class));
    }
}
