/*
 * Drives the whole app through AppDriver against StandInServer to check the home screen's update
 * flow. Each end-to-end test publishes a release (version name, notes, a forced flag and package
 * bytes), signs in its own phone number, launches and grants, then judges the result from the
 * screen text that describe() returns. Setup clears the updater singleton and FileProvider's
 * static root cache. Teardown publishes a 1.0.1 release with no package, a version the last test
 * shows is not offered. That last test calls checkUpdate directly to pin down which version names
 * count as newer.
 */
package com.galdara.commonbase.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.galdara.server.StandInServer;
import com.quadato.helppoor.AppDriver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The update check of the home screen (launcher, signed-in user) against the server stand-in's
 * published release: the offer, the download with its progress, and the hand-off to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {

    /**
     * The package bytes the server hands out; untilInstalled compares the saved file against them
     * byte for byte.
     */
    private static final byte[] APK = "stand-in apk".getBytes(StandardCharsets.UTF_8);

    private AppDriver app;

    @Before
    public void start() {
        AppDriver.startServer();
        app = new AppDriver();
        // the updater and FileProvider's roots are made once per app run; each test is a new run with its own storage
        AppUpdater.instance = null;
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @After
    public void unpublish() {
        // Runs after every test, so a later test never meets a newer release or a package left
        // over from this one.
        StandInServer.publishRelease("1.0.1", "", 0, null);
    }

    /**
     * Waits 3.5 s after launch so the home screen's update check has run before the prompt is
     * answered with allow. The returned snapshot then already holds the offer dialog.
     */
    private String homeAfterGrant(String phone) {
        AppDriver.signIn(phone);
        app.launch();
        app.waitMs(3500);
        app.allow();
        return app.describe();
    }

    /**
     * Polls up to 50 times at 100 ms, about 5 s. Each snapshot is appended rather than replaced,
     * so text that shows only briefly still counts. The loop stops early once the installer
     * hand-off appears. Reaching the limit does not fail by itself; the file check after it does.
     * For example, versionName "1.1" is read from downloads/helppoor-1.1.apk under external
     * storage.
     */
    private String untilInstalled(String versionName) throws Exception {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 50 && !seen.toString().contains("intent to another app"); i++) {
            app.waitMs(100);
            seen.append(app.describe());
        }
        File apk = new File(Environment.getExternalStorageDirectory(), "downloads/helppoor-" + versionName + ".apk");
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        return seen.toString();
    }

    @Test
    public void newerReleaseIsOfferedDownloadedWithProgressAndInstalled() throws Exception {
        StandInServer.publishRelease("1.0.2", "修复已知问题", 0, APK);
        String screen = homeAfterGrant("13900000641");
        // The offer appears as a dialog that carries the release notes.
        assertTrue(screen, screen.contains("dialog:") && screen.contains("修复已知问题"));
        app.click("tv_update_now");

        String installed = untilInstalled("1.0.2");
        // The installer receives a content URI under the app's provider authority and the
        // package-archive MIME type, not a file path.
        assertTrue(installed, installed.contains("content://com.quadato.helppoor.provider")
                && installed.contains("application/vnd.android.package-archive"));
        NotificationManager nm = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification is the download's; its progress extra reads 100 once the download
        // is done.
        Notification progress = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS));
    }

    @Test
    public void forcedReleaseCannotBeDismissedAndDownloadsUnderAProgressDialog() throws Exception {
        // Forced flag 1.
        StandInServer.publishRelease("1.1", "必须更新", 1, APK);
        homeAfterGrant("13900000642");
        Dialog offer = ShadowDialog.getLatestDialog();
        // A back press must not close a forced offer.
        offer.onBackPressed();
        assertTrue(offer.isShowing());
        app.click("tv_update_now");
        // A forced download shows a ProgressDialog over the screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        assertTrue(untilInstalled("1.1").contains("application/vnd.android.package-archive"));
        // The progress dialog is gone once the package has been handed to the installer.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedForcedDownloadSaysSoAndOffersTheUpdateAgain() throws Exception {
        StandInServer.publishRelease("1.2", "必须更新", 1, null);   // the server has no package yet
        homeAfterGrant("13900000643");
        app.click("tv_update_now");
        String seen = "";
        // Only the latest snapshot is kept here, so the check below sees the screen as it stands
        // when the toast appears.
        for (int i = 0; i < 50 && !seen.contains("toast:"); i++) {
            app.waitMs(100);
            seen = app.describe();
        }
        // The failure toast shows and the forced offer with its notes is on screen again.
        assertTrue(seen, seen.contains("toast: 下载失败,请稍后再试") && seen.contains("必须更新"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        // The same version is republished, now with a package, and the second tap downloads it.
        StandInServer.publishRelease("1.2", "必须更新", 1, APK);
        app.click("tv_update_now");
        assertTrue(untilInstalled("1.2").contains("application/vnd.android.package-archive"));
    }

    @Test
    public void onlyAStrictlyNewerVersionIsOffered() {
        // A bare Activity is enough as host; the call passes the version, a download URL, empty
        // notes and forced 0.
        Activity home = Robolectric.setupActivity(Activity.class);
        String url = "http://localhost/app/download/x.apk";
        // An equal version with a trailing ".0", and a shorter "1.0", both count as not newer.
        for (String same : new String[]{"1.0.1", "1.0.0", "0.9", "1.0", "1.0.1.0"}) {
            // Resetting first makes getLatestDialog report only the dialog from this call, or
            // null.
            ShadowDialog.reset();
            AppUpdater.getInstance().checkUpdate(home, same, url, "", 0);
            assertEquals(same, null, ShadowDialog.getLatestDialog());
        }
        for (String newer : new String[]{"1.0.2", "1.1", "2.0.0", "1.0.1.1", "1.0.10"}) {
            ShadowDialog.reset();
            AppUpdater.getInstance().checkUpdate(home, newer, url, "", 0);
            assertTrue(newer, ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
