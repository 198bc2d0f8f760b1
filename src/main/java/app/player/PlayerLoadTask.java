/*
 * Runnable that installs a freshly parsed video list into the player activity and builds its
 * vertical, one-page-at-a-time list: a layout manager, a snap helper, an adapter using a
 * ButtonClickHandler, a scroll listener, then a jump to the start position.
 * VideoListResponseListener posts it, and it reaches the activity through that listener's host.
 */
package app.player;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.dorviren.tikindia.PlayerActivity;

import java.util.ArrayList;

public class PlayerLoadTask implements Runnable {
    public final VideoListResponseListener owner;

    public final ArrayList<VideoItem> videos;

    public PlayerLoadTask(VideoListResponseListener owner, ArrayList<VideoItem> videos) {

        this.owner = owner;
        this.videos = videos;


    }


    @Override
    public void run() {

        PlayerOwner host = owner.host;
        // The host must be a PlayerActivity.VideoRequestCallback, or this cast throws.
        PlayerActivity.VideoRequestCallback callback = (PlayerActivity.VideoRequestCallback) host;
        callback.activity.videos.clear();
        PlayerActivity activity = callback.activity;
        activity.videos = videos;
        LinearLayoutManager layoutManager = (LinearLayoutManager) (activity.layoutManager = new LinearLayoutManager(activity.activity, LinearLayoutManager.VERTICAL, false));
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.setHasFixedSize(false);
        // Snap to one video per page
        new PagerSnapHelper().attachToRecyclerView(activity.recyclerView);
        VideoAdapter adapter = new VideoAdapter(activity.activity, activity.videos, new ButtonClickHandler(activity));
        activity.videoAdapter = adapter;
        adapter.setHasStableIds(false);
        activity.recyclerView.setAdapter(activity.videoAdapter);
        activity.recyclerView.addOnScrollListener(new PlayerScrollListener(activity));
        // Runs after the adapter is set, so startPosition refers to an item of the new list.
        activity.recyclerView.scrollToPosition(activity.startPosition);

    }
}
