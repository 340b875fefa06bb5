package com.quadato.helppoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.galdara.commonbase.utils.SharedPrefUtils;
import com.galdara.server.StandInServer;
import com.quadato.helppoor.activity.MainActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen, opened as the local entrance opens it: tabs over the pager, the permission
 * request, then the update check and the device location stored once the permissions are granted.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void server() {
        AppDriver.startServer();
    }

    @After
    public void unpublish() {
        StandInServer.publishRelease("1.0.1", "", 0, null);
    }

    @Test
    public void mainScreenAsksPermissionsStoresLocationAndSwitchesTabs() throws Exception {
        AppDriver app = new AppDriver();
        app.fixAt(34.03, 113.85);

        // The release is published before the screen opens because the update check runs only
        // after app.allow() grants the permissions.
        StandInServer.publishRelease("1.0.2", "新版本说明", 0, null);
        MainActivity main = (MainActivity) app.open(new Intent(AppDriver.app(), MainActivity.class));
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        app.allow();
        assertTrue(app.describe().contains("新版本说明"));   // the update check offers the newer release
        ShadowDialog.getLatestDialog().dismiss();

        SharedPrefUtils prefs = SharedPrefUtils.getInstance(main);
        // The location is stored asynchronously. The fix is fed again every 50 ms, up to 100
        // times, which is about 5 s before the assertion below fails.
        for (int i = 0; i < 100 && prefs.getString("latitude", null) == null; i++) {
            app.fixAt(34.03, 113.85);
            Thread.sleep(50);
        }
        assertNotNull("no location stored", prefs.getString("latitude", null));
        // AMap answers in its own (GCJ-02) coordinates, a few hundred metres off the GPS fix
        assertEquals(34.03, Double.parseDouble(prefs.getString("latitude", null)), 0.01);
        assertEquals(113.85, Double.parseDouble(prefs.getString("longitude", null)), 0.01);

        ViewPager pager = main.findViewById(R.id.viewPager);
        // The first page is 城市服务 at index 0 and 我的 is index 1. Tapping each tab title moves the
        // pager to that index.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(app.describe().contains("城市服务"));
        app.tap("我的");
        assertEquals(1, pager.getCurrentItem());
        app.tap("城市服务");
        assertEquals(0, pager.getCurrentItem());
    }
}
