/*
 * Main screen with two bottom tabs over a pager. It also requests camera, storage and fine
 * location access, checks for app updates and saves the device position to shared preferences.
 * initViews builds the tabs and then checks permissions. When all four are already held, the
 * update check runs at once and a LocationHelper is created. Otherwise EasyPermissions asks for
 * them and reports back through onPermissionsGranted, onPermissionsDenied and the
 * @AfterPermissionGranted method. The location helper follows the activity's lifecycle: stopped in
 * onStop, started again in onRestart and destroyed in onDestroy. Back needs two presses within
 * 2000 ms to exit.
 */
package com.quadato.helppoor.activity;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.CheckApkUpdateBean;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.helper.LocationHelper;
import com.galdara.commonbase.listener.LocationCallback;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.update.AppUpdater;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.galdara.commonbase.view.NoTouchViewPager;
import com.galdara.commonbase.view.bottom_tab.NavigationController;
import com.galdara.commonbase.view.bottom_tab.PageNavigationView;
import com.galdara.commonbase.view.bottom_tab.item.BaseTabItem;
import com.galdara.commonbase.view.bottom_tab.item.NormalItemView;
import com.quadato.helppoor.R;
import com.quadato.helppoor.adapter.MainPagerAdapter;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Registers this activity with ARouter under "/app/MainActivity", so other modules can open it by
 * path.
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    /**
     * Prefix for this activity's lifecycle log lines.
     */
    private final String logTag = "ZiXunDetailActivity";
    private static final int REQUEST_CODE_QR_PERMISSIONS = 1;
    /**
     * Null until fine location has been granted or was already held; every lifecycle method checks
     * for null before using it.
     */
    private LocationHelper locationHelper;

    @BindView(R.id.viewPager)
    NoTouchViewPager viewPager;
    @BindView(R.id.tab)
    PageNavigationView tab;

    @Override
    public int getLayoutId() {

        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initViews() {
        // The tabs are set up before permissions are requested, so the pager is ready whatever the
        // permission outcome.
        setupTabs();
        initExtras();
        requestCodeQRCodePermissions();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs only for configuration changes that the manifest says this activity handles itself.
        // It logs the font scale after super has applied the change.
        LogUtils.error(logTag + " : onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        float fontSize = getResources().getConfiguration().fontScale;
        LogUtils.error(logTag + " : onConfigurationChanged" + fontSize);
    }


    /**
     * 设置底部tab
     */
    private void setupTabs() {

        // Items are added in display order: city services first, then "mine".
        NavigationController naviController = tab.builder()
                .addItem(createTabItem(R.drawable.ic_home_city_unselect, R.drawable.ic_home_city_select, "城市服务"))
                .addItem(createTabItem(R.drawable.ic_home_my_unselect, R.drawable.ic_home_my_select, "我的"))
                .build();
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));

        //将底部导航与ViewPage关联
        naviController.setupWithViewPager(viewPager);
    }

    /**
     * 检查app更新
     */
    private void checkAppUpdate() {
        // The request is tagged with this activity, so it can be matched by tag in OkGo.
        String url = ApiUrls.CHECK_APK_UPDATE;
        OkGo.<ResponseBean<CheckApkUpdateBean>>get(url).tag(this)  // 请求方式和请求url
                .execute(new JsonCallback<ResponseBean<CheckApkUpdateBean>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<CheckApkUpdateBean>> response) {
                        LogUtils.error("apk更新 ：" + response.body().data.getVersionName());
                        CheckApkUpdateBean bean = response.body().data;
                        String versionName = bean.getVersionName();
                        String downloadUrl = bean.getDownloadUrl();
                        String content = bean.getVersionContent();
                        // The forced-update flag goes to AppUpdater as an int, exactly as the
                        // server sent it.
                        int isForce = bean.getIsForced();
                        AppUpdater.getInstance().checkUpdate(MainActivity.this, versionName, downloadUrl, content, isForce);

                    }

                    @Override
                    public void onError(Response<ResponseBean<CheckApkUpdateBean>> response) {
                        super.onError(response);
                    }

                });
    }



    /**
     * 创建tab
     */
    private BaseTabItem createTabItem(int unselectIcon, int selectedIcon, String title) {
        // Each tab shows its unselected icon and text color by default and switches to the
        // selected icon and color when checked.
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(unselectIcon, selectedIcon, title);
        normalItemView.setTextDefaultColor(getResources().getColor(R.color.home_bottom_nochecked));
        normalItemView.setTextCheckedColor(getResources().getColor(R.color.home_bottom_checked));
        return normalItemView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.error(logTag + " : onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Location stopped in onStop starts again when the screen comes back.
        if (null != locationHelper) {
        locationHelper.locationClient.startLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.error(logTag + " : onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.error(logTag + " : onPause");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions, which splits it into onPermissionsGranted and
        // onPermissionsDenied. If every permission was granted, it also calls the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Called with whatever subset was granted, not only when every permission was; location
        // starts from here once location is among them.
        if (!perms.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        // The callback saves each position fix as strings: latitude 31.2 and longitude 121.5
        // become "31.2" and "121.5" under the keys latitude and longitude.
        locationHelper = new LocationHelper(this);
        locationHelper.setLocationCallback(new LocationCallback() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                SharedPrefUtils.getInstance(MainActivity.this).putString("longitude", String.valueOf(longitude));
                SharedPrefUtils.getInstance(MainActivity.this).putString("latitude", String.valueOf(latitude));
                LogUtils.error("MainActivity2 latitude1 : " + latitude + " ;longitude = " + longitude);
            }
        });
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Reads the current state of each permission group instead of the denied list, so the
        // result reflects everything held now.
        String[] storagePerms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean storageGranted = EasyPermissions.hasPermissions(this, storagePerms);
        String[] cameraPerms = {Manifest.permission.CAMERA};
        boolean cameraGranted = EasyPermissions.hasPermissions(this, cameraPerms);
        String[] locationPerms = {Manifest.permission.ACCESS_FINE_LOCATION};
        boolean locationGranted = EasyPermissions.hasPermissions(this, locationPerms);
        LogUtils.error("用户拒绝了权限1 ： " + storageGranted );
        LogUtils.error("用户拒绝了权限2 ： " + cameraGranted );
        LogUtils.error("用户拒绝了权限3 ： " + locationGranted );
        // Both camera and location held means nothing happens here. Otherwise an update check runs
        // only if storage is held. For example, camera denied while storage and location are
        // granted leads to checkAppUpdate.
        if (cameraGranted && locationGranted){

        }else if (storageGranted){
            //检查app更新
            checkAppUpdate();

        }
    }

    /**
     * 检查使用二维码需要的权限
     */
    @AfterPermissionGranted(REQUEST_CODE_QR_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        // All four permissions must be held to take the else branch; missing any one of them
        // starts a request for the whole set.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String[] storagePerms = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        LogUtils.error("perms = " + EasyPermissions.hasPermissions(this, perms));
        LogUtils.error("perms1 = " + EasyPermissions.hasPermissions(this, storagePerms));
        if (!EasyPermissions.hasPermissions(this, perms)) {

            // EasyPermissions shows the rationale in the given theme when it explains why the
            // permissions are needed.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, REQUEST_CODE_QR_PERMISSIONS, perms)
                            .setRationale("需要相关权限")
                            .setTheme(R.style.my_fancy_style)
                            .build());
        } else {
            //检查app更新
            checkAppUpdate();

            // Permissions are already held, so location starts right away, after the update check
            // above; after a grant onPermissionsGranted has already started it.
            if (locationHelper == null) {
            locationHelper = new LocationHelper(this);
            locationHelper.setLocationCallback(new LocationCallback() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    SharedPrefUtils.getInstance(MainActivity.this).putString("longitude", String.valueOf(longitude));
                    SharedPrefUtils.getInstance(MainActivity.this).putString("latitude", String.valueOf(latitude));
                    LogUtils.error("MainActivity2 latitude : " + latitude + " ;longitude = " + longitude);
                }
            });
            }
        }
    }



    /**
     * Time of the last back press that showed the toast; 0 until the first press.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Same rule as the guide screen: presses at t and t + 1500 exit, while t and t + 2500
            // show the toast twice.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(), ResourceUtils.getString(R.string.two_back), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                // Kills the process after finishing, so no other activities of the app remain.
                System.exit(0);
            }
            // Super is not called for back, so the default back handling does not also close the
            // activity.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void checkLoginToken(Context context, String version, String safeCodeNew, String restResult, int isauthok) {
        TextUtils.isEmpty(AppUpdater.getInstance().getVersionName(context));
    }

    private void onExtraAction(Context context, String securityDescript, String version, String restResult, int isauthok) {

    }

    private void initExtras() {

    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.error(logTag + " : onStop");
        // The helper exists only after a grant, hence the null check. Stopping here halts updates
        // while the screen is hidden; onRestart starts them again.
        if (null != locationHelper) {
        locationHelper.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the location client. onRestart does not run after this, so location is not
        // started again.
        super.onDestroy();
        LogUtils.error(logTag + " : onDestroy");
        if (null != locationHelper) {
           locationHelper.destroyLocation();

        }
    }
}
