/*
 * Checks the vertical video feed of PlayerActivity against a local ApiServer. It covers how list
 * entries become bound pages, how the single ExoPlayer follows the selected page and taps, and
 * which list responses are accepted. The page helper binds a holder directly, so any position can
 * be checked without scrolling. The scroll tests move one screen height at a time and wait for
 * layout.
 */
package com.dorviren.tikindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import apistub.ApiServer;
import app.player.VideoAdapter;
import app.player.VideoListResponseListener;
import app.util.AppUtils;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        AppUtils.baseUrl = server.baseUrl;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Creates a holder with view type 0 and binds it to the given position, the same calls the
     * RecyclerView makes, without attaching it.
     */
    static VideoAdapter.VideoViewHolder page(PlayerActivity activity, int position) {
        VideoAdapter.VideoViewHolder holder = activity.videoAdapter.createViewHolder(activity.recyclerView, 0);
        activity.videoAdapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void theStandInsListBecomesOnePagePerVideo() throws Exception {
        // Made before the activity is built. The checks below expect four pages, and an empty
        // likes text for the fourth entry, whose likes is JSON null.
        server.data.put("per_page", 4);
        server.data.getJSONArray("videos").getJSONObject(3).put("likes", JSONObject.NULL);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        Wait.until(() -> activity.videoAdapter != null);

        assertEquals(4, activity.videoAdapter.getItemCount());
        VideoAdapter.VideoViewHolder first = page(activity, 0);
        assertEquals("Morning Raga", first.soundName.getText().toString());
        assertEquals("Sunrise over the river", first.description.getText().toString());
        // Like counts use the short form checked in LibraryRulesTest: 1.5K here, 999 unchanged
        // below, 2M on the third page, and empty text for null.
        assertEquals("1.5K", first.likesText.getText().toString());
        // Only the form, three digits then K, is checked, not the number.
        assertTrue(first.gifText.getText().toString().matches("\\d{3}K"));
        assertNotNull(first.profileImage.getDrawable());
        assertFalse(first.likeButton.isEnabled());
        VideoAdapter.VideoViewHolder second = page(activity, 1);
        assertEquals("", second.soundName.getText().toString());
        assertEquals("999", second.likesText.getText().toString());
        assertEquals("2M", page(activity, 2).likesText.getText().toString());
        assertEquals("", page(activity, 3).likesText.getText().toString());
    }

    @Test
    public void firstPagePlaysAndAPageChangeSwapsThePlayerAndATapTogglesIt() {
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        PlayerActivity activity = controller.get();
        Wait.until(() -> activity.player != null && activity.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // Once ready, the first page plays in a loop and the spinner is hidden.
        assertTrue(activity.player.getPlayWhenReady());
        assertEquals(Player.REPEAT_MODE_ALL, activity.player.getRepeatMode());

        View playerView = activity.layoutManager.findViewByPosition(0).findViewById(R.id.videoView);
        tap(playerView);
        assertFalse(activity.player.getPlayWhenReady());
        tap(playerView);
        assertTrue(activity.player.getPlayWhenReady());

        SimpleExoPlayer first = activity.player;
        // Scrolling one full height moves to page 1. The old player is expected to go idle and a
        // new one to be built for clip2.
        activity.recyclerView.scrollBy(0, activity.recyclerView.getHeight());
        Wait.until(() -> activity.player != first);
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        assertEquals(1, activity.selectedIndex);
        assertTrue(activity.player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("clip2.mp4"));
        Wait.until(() -> activity.player.getPlaybackState() == Player.STATE_READY);

        // Pausing the activity must pause playback of the current player.
        controller.pause();
        assertFalse(activity.player.getPlayWhenReady());
    }

    @Test
    public void eachPageScrolledToShowsItsOwnVideo() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        Wait.until(() -> activity.layoutManager != null && activity.layoutManager.findViewByPosition(0) != null);
        String[] descriptions = {"Sunrise over the river", "Street food tour", "Dance in the rain"};
        for (int position = 1; position < descriptions.length; position++) {
            activity.recyclerView.scrollBy(0, activity.recyclerView.getHeight());
            // Lets the scroll settle before reading the page at the new position.
            Wait.idle(200);
            TextView description = activity.layoutManager.findViewByPosition(position).findViewById(R.id.description);
            assertEquals(descriptions[position], description.getText().toString());
        }
    }

    /**
     * Sends a down and an up 50 ms apart at the same point, which the test expects the player view
     * to take as one tap toggling play and pause.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void onlyAWholeListWithStatusOneFillsTheScreen() {
        // Points the activity's own request at the missing/ prefix, which the test expects to
        // yield no list. Only the responses passed to the listener below can then fill the
        // adapter.
        AppUtils.baseUrl = server.baseUrl + "missing/";
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        VideoListResponseListener listener = new VideoListResponseListener(new PlayerActivity.VideoRequestCallback(activity));
        // An entry template whose %s slot either adds a videoUrl field or leaves it out.
        String entry = "{\"id\":\"1\",\"audio_name\":\"a\",\"audio_id\":\"2\",\"frdprofileuri\":\"\",\"isdraft\":\"false\","
                + "\"likes\":\"5\",\"profileKey\":\"k\",\"strDescription\":\"d\"%s}";
        String list = "{\"status\":\"%s\",\"data\":{\"current_page\":0,\"data\":[" + entry + "]}}";

        // Each of these must be rejected: status 0, an entry without videoUrl, and text that is
        // not JSON. The adapter stays null.
        listener.onResponse(String.format(list, "0", ",\"videoUrl\":\"" + server.baseUrl + "clips/clip1.mp4\""));
        listener.onResponse(String.format(list, "1", ""));
        listener.onResponse("not json");
        Wait.idle(1500);
        assertNull(activity.videoAdapter);

        // Only status 1 with every entry complete builds the adapter, here with one item.
        listener.onResponse(String.format(list, "1", ",\"videoUrl\":\"" + server.baseUrl + "clips/clip1.mp4\""));
        Wait.idle(1500);
        assertEquals(1, activity.videoAdapter.getItemCount());
    }
}
