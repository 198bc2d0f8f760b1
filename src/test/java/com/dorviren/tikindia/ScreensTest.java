/*
 * Checks navigation and ads across the screens: the page and bottom-bar buttons of PlayerActivity,
 * the thank-you and coming-soon screens, and BackActivity, which lists apps from the exit endpoint
 * and keeps a cached copy in PrefsHelper. Every test starts a local ApiServer and a loaded
 * interstitial, and ad display is judged by whether AdManager.interstitialAd was replaced. The
 * exit tests seed the cache and its time, clear the server's request log, then read what was
 * fetched.
 */
package com.dorviren.tikindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import apistub.ApiServer;
import app.ads.AdManager;
import app.prefs.PrefsHelper;
import app.util.AppUtils;

import com.dorviren.tikindia.Activity.BackActivity;
import com.dorviren.tikindia.Activity.ThankyouActivity;
import com.facebook.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        AppUtils.baseUrl = server.baseUrl;
        // A placement that loads, so every screen that asks for an ad can show one.
        AppUtils.interstitialId = "stub-interstitial-1";
        AdManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Compares instances: a different one means show ran, the same one means it did not.
     */
    static void assertInterstitialShown(boolean shown, InterstitialAd before) {
        // Each shown ad is dismissed at once, and its dismissal loads the next one.
        if (shown) {
            assertNotSame(before, AdManager.interstitialAd);
        } else {
            assertSame(before, AdManager.interstitialAd);
        }
    }

    @Test
    public void pageButtonsOpenTheExitScreenTheStoreAndComingSoon() {
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        Wait.until(() -> player.layoutManager != null && player.layoutManager.findViewByPosition(0) != null);
        View page = player.layoutManager.findViewByPosition(0);
        ShadowActivity shadow = shadowOf(player);
        // Drains activities started during setup.
        shadow.getNextStartedActivity();

        page.findViewById(R.id.ivMore).performClick();
        ShadowActivity.IntentForResult more = shadow.getNextStartedActivityForResult();
        // The more button starts BackActivity for a result with request code 1000, which the exit
        // test later answers.
        assertEquals(1000, more.requestCode);
        assertOpens(BackActivity.class, more.intent);

        page.findViewById(R.id.llAdIcon).performClick();
        assertEquals("market://details?id=com.example.promotedapp", shadow.getNextStartedActivity().getDataString());
        // From here Robolectric requires started intents to resolve. The store link does not, so
        // the screen shows its toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page.findViewById(R.id.llAdIcon).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.ivFrndProfile).performClick();
        Intent profile = shadow.getNextStartedActivity();
        assertOpens(ComingSoonActivity.class, profile);
        // The friend profile opens coming soon with isAdShow set, so that screen shows an
        // interstitial.
        assertTrue(profile.getBooleanExtra("isAdShow", false));
    }

    @Test
    public void bottomBarOpensComingSoonAndBackOpensThankYou() {
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(player);
        shadow.getNextStartedActivity();
        for (int id : new int[] {R.id.Camera, R.id.myProfile}) {
            player.findViewById(id).performClick();
            Intent intent = shadow.getNextStartedActivity();
            assertOpens(ComingSoonActivity.class, intent);
            assertTrue(intent.getBooleanExtra("isAdShow", false));
        }
        // Back opens the thank-you screen and keeps the player alive.
        player.onBackPressed();
        assertOpens(ThankyouActivity.class, shadow.getNextStartedActivity());
        assertFalse(player.isFinishing());
    }

    @Test
    public void thankYouCloseEndsTheTask() {
        ThankyouActivity activity = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingSoonShowsTheInterstitialOnlyWhenAsked() {
        InterstitialAd before = AdManager.interstitialAd;
        Intent quiet = new Intent(RuntimeEnvironment.getApplication(), ComingSoonActivity.class);
        // The same intent is reused, and putExtra overwrites the flag, so only the second screen
        // asks for an ad.
        Robolectric.buildActivity(ComingSoonActivity.class, quiet.putExtra("isAdShow", false)).setup();
        assertInterstitialShown(false, before);
        Robolectric.buildActivity(ComingSoonActivity.class, quiet.putExtra("isAdShow", true)).setup();
        assertInterstitialShown(true, before);
    }

    @Test
    public void exitScreenFetchesAndShowsTheAppsAndReturnsIsAdShow() {
        InterstitialAd before = AdManager.interstitialAd;
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        Wait.until(() -> player.layoutManager != null && player.layoutManager.findViewByPosition(0) != null);
        player.layoutManager.findViewByPosition(0).findViewById(R.id.ivMore).performClick();
        Intent more = shadowOf(player).getNextStartedActivityForResult().intent;

        // Built with the intent from the more button, the exit screen shows an interstitial on
        // creation.
        BackActivity back = Robolectric.buildActivity(BackActivity.class, more).setup().get();
        assertInterstitialShown(true, before);
        GridView grid = back.findViewById(R.id.gvAppList);
        Wait.until(() -> grid.getChildCount() > 0);
        // The fetched list and its time are cached under exit_json and time_of_get_app_EXIT.
        assertTrue(back.prefs.getString("exit_json").contains("Photo Frames"));
        assertTrue(!back.prefs.getString("time_of_get_app_EXIT").isEmpty());
        assertEquals(3 * 40, grid.getAdapter().getCount());
        View first = grid.getChildAt(0);
        assertEquals("Photo Frames", ((TextView) first.findViewById(R.id.txtname)).getText().toString());
        Wait.until(() -> ((ImageView) first.findViewById(R.id.imglogo)).getDrawable() != null);

        ShadowActivity shadow = shadowOf(back);
        // Positions 1 and 5 pick different apps, each opening its own store link.
        grid.performItemClick(first, 1, 1);
        assertEquals("market://details?id=com.example.cutter", shadow.getNextStartedActivity().getDataString());
        grid.performItemClick(first, 5, 5);
        assertEquals("market://details?id=com.example.ringtones", shadow.getNextStartedActivity().getDataString());
        back.findViewById(R.id.btnZigZag).performClick();
        assertEquals("market://details?id=com.photolab.zigzag", shadow.getNextStartedActivity().getDataString());

        back.findViewById(R.id.back).performClick();
        assertTrue(back.isFinishing());
        // Closing returns RESULT_OK with isAdShow true, and feeding that result back to the player
        // shows one more interstitial.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("isAdShow", false));
        InterstitialAd beforeResult = AdManager.interstitialAd;
        shadowOf(player).receiveResult(more, Activity.RESULT_OK, shadow.getResultIntent());
        assertInterstitialShown(true, beforeResult);
    }

    /**
     * Goes back the given hours plus one minute. So hoursAgo(6) is 6 h 1 min ago, just past the
     * six-hour mark, and hoursAgo(5) is well inside it. The text uses the day-month-year form
     * stored with the cache.
     */
    static String hoursAgo(int hours) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, -hours * 60 - 1);
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(time.getTime());
    }

    /**
     * Seeds the cached list and fetch time, and clears the request log so only this screen's
     * fetches are counted. It then waits a second for any fetch to end.
     */
    BackActivity exitScreenWithCache(String json, String time) {
        PrefsHelper prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("exit_json", json);
        prefs.putString("time_of_get_app_EXIT", time);
        server.requests.clear();
        BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().get();
        Wait.idle(1000);
        return back;
    }

    static String firstName(BackActivity back) {
        GridView grid = back.findViewById(R.id.gvAppList);
        // Builds row 0 directly from the adapter, so the name is read without the grid having laid
        // out.
        return ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.txtname)).getText().toString();
    }

    @Test
    public void exitAppsAreFetchedAgainOnlyWhenSixHoursOldAndOnline() throws Exception {
        String cached = "{\"data\":[{\"application_name\":\"Cached App\",\"application_link\":\"market://x\",\"icon\":\"c.png\"}]}";
        BackActivity fresh = exitScreenWithCache(cached, hoursAgo(5));
        assertEquals("Cached App", firstName(fresh));
        // Under six hours the cache is used and nothing is requested.
        assertTrue(server.requests.isEmpty());

        BackActivity stale = exitScreenWithCache(cached, hoursAgo(6));
        assertEquals("Photo Frames", firstName(stale));
        // At six hours the list is fetched once, from exit_13/786, and replaces the cache.
        assertEquals("[exit_13/786]", server.requests.toString());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the stale cache is kept and no request is made.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BackActivity offline = exitScreenWithCache(cached, hoursAgo(6));
        assertEquals("Cached App", firstName(offline));
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void anEmptyAppListIsFetchedOnceNotInALoop() throws Exception {
        server.data.put("apps", new JSONArray());
        BackActivity back = exitScreenWithCache("", "");
        // An empty app list from the server leads to exactly one request and no adapter.
        assertEquals("[exit_13/786]", server.requests.toString());
        assertNull(((GridView) back.findViewById(R.id.gvAppList)).getAdapter());

        // A second server answers 200 with no body and counts each request; one fetch shows an
        // empty reply does not start another.
        HttpServer emptyReply = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger fetches = new AtomicInteger();
        emptyReply.createContext("/", exchange -> {
            fetches.incrementAndGet();
            // Length -1 sends the headers with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        emptyReply.start();
        // Redirects the app to the new server before the exit screen is built.
        AppUtils.baseUrl = "http://127.0.0.1:" + emptyReply.getAddress().getPort() + "/";
        exitScreenWithCache("", "");
        emptyReply.stop(0);
        assertEquals(1, fetches.get());
    }
}
