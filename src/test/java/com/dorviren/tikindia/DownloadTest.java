/*
 * Drives the download and share buttons of the first player page against a local ApiServer. It
 * checks the file written under TikIndia in external storage, the progress dialog in AppUtils and
 * any started activity. Each test builds a fresh PlayerActivity, waits for page 0 to be laid out,
 * and stops the server afterwards. Storage permission is granted per test, so its absence can be
 * checked too.
 */
package com.dorviren.tikindia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import apistub.ApiServer;
import app.player.VideoItem;
import app.util.AppUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    ApiServer server;
    PlayerActivity player;
    View page;
    File saved;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        AppUtils.baseUrl = server.baseUrl;
        // Reset so a test can tell whether any dialog was created at all; the shared static field
        // would otherwise keep one from an earlier test.
        AppUtils.progressDialog = null;
        player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        Wait.until(() -> player.layoutManager != null && player.layoutManager.findViewByPosition(0) != null);
        page = player.layoutManager.findViewByPosition(0);
        // As the tests expect, the file is named from the video id plus video.mp4: the first
        // video, id 101, lands here, and the failing one below would be 999video.mp4.
        saved = new File(Environment.getExternalStorageDirectory(), "TikIndia/101video.mp4");
        // Drains any activity started during setup, so later getNextStartedActivity checks see
        // only what the clicks start.
        shadowOf(player).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void downloadSavesTheClipAndClosesTheDialogAndAFailedOneClosesItToo() throws Exception {
        grantStorage();
        page.findViewById(R.id.llDownload).performClick();
        assertTrue(AppUtils.progressDialog.isShowing());
        Wait.until(() -> !AppUtils.progressDialog.isShowing());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/clips/clip1.mp4").toPath()), Files.readAllBytes(saved.toPath()));
        // A plain download starts no activity, unlike share.
        assertNull(shadowOf(player).getNextStartedActivity());

        VideoItem missing = new VideoItem();
        missing.id = "999";
        missing.videoUrl = server.baseUrl + "clips/none.mp4";
        // A download from clips/none.mp4 is expected to fail, yet the dialog must still close and
        // no 999video.mp4 may be left.
        player.downloadVideo(missing, false);
        Wait.until(() -> !AppUtils.progressDialog.isShowing());
        assertFalse(new File(saved.getParentFile(), "999video.mp4").exists());
    }

    @Test
    public void shareOffersTheSavedFile() {
        grantStorage();
        page.findViewById(R.id.llshare).performClick();
        Wait.until(() -> !AppUtils.progressDialog.isShowing());
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(saved.exists());
    }

    @Test
    public void withoutStoragePermissionOnlyTheRequestIsMade() {
        page.findViewById(R.id.llDownload).performClick();
        page.findViewById(R.id.llshare).performClick();
        // Without permission, both buttons end in the request with code 124 and nothing else: no
        // dialog, no file after half a second, no chooser.
        assertEquals(124, shadowOf(player).getLastRequestedPermission().requestCode);
        assertNull(AppUtils.progressDialog);
        Wait.idle(500);
        assertFalse(saved.exists());
        assertNull(shadowOf(player).getNextStartedActivity());
    }
}
