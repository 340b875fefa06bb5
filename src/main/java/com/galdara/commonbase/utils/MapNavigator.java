/*
 * Shows a bottom sheet with a single map choice. Choosing it launches the map app in AMAP_PACKAGE
 * with a route to the given coordinates, or shows a toast when that app is not installed. One
 * shared instance is kept, and each getInstance call points it at the latest Activity.
 */
package com.galdara.commonbase.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galdara.commonbase.R;
import com.galdara.commonbase.dialog.BottomSheetDialog;

import java.util.Collections;

/**
 * 地图导航：底部弹出可用的地图（高德），选中后由高德地图规划到目的地的路线。
 */
public class MapNavigator {

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    /**
     * All callers share one instance, so only the Activity from the last getInstance call is kept.
     */
    private static MapNavigator instance;
    private Activity activity;

    public static MapNavigator getInstance(Activity activity) {
        if (instance == null) {
            instance = new MapNavigator();
        }
        // The Activity is replaced on every call, even when the instance already exists.
        instance.activity = activity;
        return instance;
    }

    public void showNavigationDialog(final String latitude, final String longitude, final String name) {
        // The listener captures this Activity, so a later getInstance call from another screen
        // does not change which Activity this dialog uses.
        final Activity current = activity;
        BottomSheetDialog dialog = new BottomSheetDialog(current);
        dialog.show();
        // The list has exactly one entry, so the selected position is always 0 and the listener
        // ignores it.
        dialog.setItems(Collections.singletonList(current.getString(R.string.gaode_map)));
        dialog.setListener(new BottomSheetDialog.OnSheetActionListener() {
            @Override
            public void onItemSelected(int position) {
                // Checking that the app is installed first keeps startActivity from failing when
                // no app can handle the route URI.
                if (AppUtils.isAppInstalled(current, AMAP_PACKAGE)) {
                    // Latitude and longitude are inserted without encoding and must already be
                    // plain decimal strings. The app name, the start label and the destination
                    // name are encoded.
                    Uri uri = Uri.parse("androidamap://route?sourceApplication=" + Uri.encode(current.getString(R.string.app_name))
                            + "&sname=" + Uri.encode(current.getString(R.string.base_my_location))
                            + "&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(name) + "&dev=0&m=0&t=2");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Setting the package sends the intent only to that map app, even if other
                    // apps accept the URI.
                    intent.setPackage(AMAP_PACKAGE);
                    current.startActivity(intent);
                } else {
                    ToastUtils.showToast(current, current.getString(R.string.base_amap_not_installed));
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
