/*
 * Robolectric tests of SplashActivity against the local ApiServer. setUp starts a server, points
 * AppUtils.baseUrl at it and empties both ad ids, and tearDown stops the server. The first test
 * covers a launch with nothing cached: the splash fetches main_3/786, caches the reply with a
 * time, applies the ids, posts the app name once across two launches and opens PlayerActivity. The
 * second covers cached ids, which skip the fetch and open the player only after about five
 * seconds. The third covers a splash left before then, which finishes without opening the player.
 */
package com.dorviren.tikindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import apistub.ApiServer;
import app.prefs.PrefsHelper;
import app.util.AppUtils;

import com.dorviren.tikindia.Activity.SplashActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    ApiServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        AppUtils.baseUrl = server.baseUrl;
        // Emptied so the assertions below pass only if the splash itself sets the ids.
        AppUtils.interstitialId = "";
        AppUtils.nativeBannerId = "";
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstLaunchFetchesAdIdsSendsTheNameOnceAndOpensThePlayer() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The fetch runs off the main thread, so the looper is stepped until an activity start is
        // queued; peek leaves the intent queued for the get below.
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(splash.prefs.getString("splash1_json").contains("stub-interstitial-1"));
        assertTrue(!splash.prefs.getString("time_of_get_app_splash").isEmpty());
        // Paths are recorded without their leading slash, as ApiServer.handle stores them.
        assertTrue(server.requests.contains("main_3/786"));
        assertEquals("stub-interstitial-1", AppUtils.interstitialId);
        assertEquals("stub-native-banner-1", AppUtils.nativeBannerId);
        // The name is posted separately from the ad fetch, so the test waits for it before
        // checking the gm flag in the package-named preferences.
        Wait.until(() -> !server.appNames.isEmpty());
        assertEquals("1", app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("gm", ""));

        // A second launch, given a second of looper time, must not post the name again, so the
        // list still holds one entry.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Wait.idle(1000);
        assertEquals(Collections.singletonList("TikIndia"), server.appNames);
    }

    @Test
    public void cachedAdIdsAreAppliedWithNoFetchAndPlayerOpensAfterFiveSeconds() {
        // The cache uses the same key and field names that the first test's fetched reply is
        // stored and read under.
        PrefsHelper.getInstance(app).putString("splash1_json",
                "{\"fb_intestial_id\":\"cached-i\",\"fb_native_banner_id\":\"cached-n\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The ids are applied during setup, before any looper time passes.
        assertEquals("cached-i", AppUtils.interstitialId);
        assertEquals("cached-n", AppUtils.nativeBannerId);

        // Nothing has started 4.8 s in, and the player has started by 5.1 s, which puts the delay
        // between the two.
        Wait.idle(4800);
        assertNull(shadowOf(app).peekNextStartedActivity());
        Wait.idle(300);
        assertEquals(PlayerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(!server.requests.contains("main_3/786"));
    }

    @Test
    public void splashLeftBeforeFiveSecondsClosesInsteadOfOpeningThePlayer() {
        PrefsHelper.getInstance(app).putString("splash1_json", "{\"fb_intestial_id\":\"cached-i\"}");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing before the delay ends makes the splash finish itself instead of starting the
        // player.
        controller.pause();
        Wait.idle(5100);
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(controller.get().isFinishing());
    }
}
