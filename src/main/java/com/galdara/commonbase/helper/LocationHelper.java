/*
 * Runs continuous AMap location updates for an activity and forwards each result to an optional
 * LocationCallback. The constructor builds the client, applies a fixed set of options, registers
 * the listener and starts locating, so updates begin as soon as the object exists. Each update is
 * also logged as a readable report that ends with a quality section. stopLocation and
 * destroyLocation use the client field, which destroyLocation sets to null, so stopLocation may
 * only be called before destroyLocation. Permission results are routed through EasyPermissions.
 */
package com.galdara.commonbase.helper;

import android.Manifest;
import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galdara.commonbase.R;
import com.galdara.commonbase.application.CommonApplication;
import com.galdara.commonbase.listener.LocationCallback;
import com.galdara.commonbase.utils.LogUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class LocationHelper implements EasyPermissions.PermissionCallbacks {

    /**
     * Public, so callers can reach the client directly; it is null after destroyLocation.
     */
    public AMapLocationClient locationClient = null;
    //声明mLocationOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * This value ties the permission request to the AfterPermissionGranted annotation below; the
     * two must stay equal.
     */
    private static final int requestCode = 1;
    private Activity activity;
    private int retryCount = 0;

    private LocationCallback locationCallback;

    public LocationHelper(Activity activity) {
        this.activity = activity;
        initLocation();
    }

    public void initLocation() {

        // The client gets the application context, not the activity, so it is not bound to the
        // activity's context.
        locationClient = new AMapLocationClient(CommonApplication.getInstance());
        //初始化定位参数
        locationOption = buildLocationOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // startLocation sets the option again before starting, so a changed locationOption field
        // takes effect on each start.
        startLocation();
    }

    private void startLocation(){
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption buildLocationOption() {
        // This local object shadows the field; initLocation stores the returned object in the
        // field.
        AMapLocationClientOption locationOption = new AMapLocationClientOption();

        //设置定位模式为高精度
          locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置优先返回GPS定位结果
        locationOption.setGpsFirst(true);
        //设置http访问超时时间，单位为毫秒
        locationOption.setHttpTimeOut(30000);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(30000);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置为持续定位
        locationOption.setOnceLocation(false);
        locationOption.setOnceLocationLatest(false);
        //设置定位协议为HTTPS
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        //设置不使用设备传感器
        locationOption.setSensorEnable(false);
        //设置开启wifi扫描
        locationOption.setWifiScan(true);
        //设置启用定位缓存
        locationOption.setLocationCacheEnable(true);
        //设置逆地理信息的语言为默认
        locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);


        return locationOption;
    }

    /**
     * 定位监听
     */
     private AMapLocationListener locationListener = new AMapLocationListener() {
         @Override
         public void onLocationChanged(AMapLocation location) {
             // A null result is skipped entirely: it reaches neither the callback nor the log.
             if (null != location) {
                 LogUtils.error("AMapLocation location : " + location.getLatitude() + " lon : " + location.getLongitude());
                 if(locationCallback != null){
                     // The callback receives failed results as well as successful ones, so it has
                     // to check getErrorCode itself.
                     locationCallback.onLocationChanged(location);
                 }

                 StringBuffer sb = new StringBuffer();
                 // An error code of 0 selects the success report; any other code selects the
                 // failure report with the code, info and detail.
                 if (location.getErrorCode() == 0) {
                     sb.append("定位成功" + "\n");
                     sb.append("定位类型: " + location.getLocationType() + "\n");
                     sb.append("经    度    : " + location.getLongitude() + "\n");
                     sb.append("纬    度    : " + location.getLatitude() + "\n");
                     sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                     sb.append("提供者    : " + location.getProvider() + "\n");

                     sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                     sb.append("角    度    : " + location.getBearing() + "\n");
                     // 获取当前提供定位服务的卫星个数
                     sb.append("星    数    : " + location.getSatellites() + "\n");
                     sb.append("国    家    : " + location.getCountry() + "\n");
                     sb.append("省            : " + location.getProvince() + "\n");
                     sb.append("市            : " + location.getCity() + "\n");
                     sb.append("城市编码 : " + location.getCityCode() + "\n");
                     sb.append("区            : " + location.getDistrict() + "\n");
                     sb.append("区域 码   : " + location.getAdCode() + "\n");
                     sb.append("地    址    : " + location.getAddress() + "\n");
                     sb.append("兴趣点    : " + location.getPoiName() + "\n");
                     //定位完成的时间
                     sb.append("定位时间: " + "\n");
                 } else {
                     //定位失败
                     sb.append("定位失败" + "\n");
                     sb.append("错误码:" + location.getErrorCode() + "\n");
                     sb.append("错误信息:" + location.getErrorInfo() + "\n");
                     sb.append("错误描述:" + location.getLocationDetail() + "\n");
                 }

                 // The quality section is appended to the same buffer, so each log entry holds
                 // either the success or the failure details followed by the quality report;
                 // getLocationQualityReport is dereferenced without a null check.
                 LogUtils.error("AMapLocation : " + sb.append("***定位质量报告***").append("\n")
                         .append("* WIFI开关：").append(location.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n")
                         .append("* GPS状态：").append(gpsStatusMessage(location.getLocationQualityReport().getGPSStatus())).append("\n")
                         .append("* GPS星数：").append(location.getLocationQualityReport().getGPSSatellites()).append("\n")
                         .append("* 网络类型：" + location.getLocationQualityReport().getNetworkType()).append("\n")
                         .append("* 网络耗时：" + location.getLocationQualityReport().getNetUseTime()).append("\n")
                         .append("****************").append("\n")
                         .toString());

             }
         }
     };

    /**
     * 停止定位
     *
     */
    public void stopLocation(){
        // Stops updates but keeps the client; it relies on the client still existing.
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     *
     */
    public void destroyLocation(){
        // The null check makes repeated calls harmless: only the first one destroys the client.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationClient = null;
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied, and it re-runs
        // any method annotated with this request code once all of its permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @AfterPermissionGranted(requestCode)
    private void requestLocationPermissions() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (!EasyPermissions.hasPermissions(activity, perms)) {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(activity, requestCode, perms)
                    .setRationale("需要相关权限")
                    .setTheme(R.style.my_fancy_style)
                    .build());
        }
    }

    public void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    /**
     * Maps status codes 0 to 4 to readable texts, for example 2 to a message saying GPS is off and
     * should be turned on; any other value returns the empty string.
     */
    private String gpsStatusMessage(int status) {
        String strStatus = "";

        switch (status) {
            case 0:
                strStatus = "GPS状态正常";
                break;
            case 1:
                strStatus = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case 2:
                strStatus = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case 3:
                strStatus = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case 4:
                strStatus = "没有GPS定位权限，建议开启gps定位权限";
                break;
        }
        return strStatus;
    }
}
