/*
 * Shows a screen where the user picks an address near their current position. It asks for
 * fine-location permission and runs a repeating high-accuracy location client. Each successful fix
 * starts an asynchronous nearby POI search centred on that fix. Results from the POI search or
 * from input tips become City12345SearchLocationInfoBean rows, kept in searchResults and handed to
 * the adapter. Tapping a row returns its address and closes the screen. The client built in
 * initLocation is shared by onRestart, onStop and onDestroy, which start, stop and release it.
 */
package com.galdara.cityservice.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.AMapLocationQualityReport;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdara.cityservice.R;
import com.galdara.cityservice.adapter.SearchLocationAdapter;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.cityServiceBean.City12345SearchLocationInfoBean;
import com.galdara.commonbase.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class City12345LocationActivity extends BaseActivity implements TextWatcher, View.OnClickListener, PoiSearch.OnPoiSearchListener, EasyPermissions.PermissionCallbacks {
    private static final int LOCATION_PERMISSION_REQUEST = 0x01;
    /**
     * Result code set when a row is chosen; the caller reads the chosen address from the
     * "changeAddress" extra.
     */
    private static final int RESULT_CHANGE_ADDRESS = 0x15;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_location_search)
    EditText etLocationSearch;
    @BindView(R.id.iv_location_search)
    ImageView ivLocationSearch;
    @BindView(R.id.rv_location_search)
    RecyclerView rvLocationSearch;
    @BindView(R.id.tv_location_result)
    TextView tvLocationResult;
    /**
     * Created in initLocation and set back to null by releaseLocationClient.
     */
    public AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Passed as the nearby search page number; nothing here changes it, so only the first page of
     * up to 200 items is requested.
     */
    private int pageIndex = 0;
    private SearchLocationAdapter adapter;
    /**
     * Null until the first successful search, then replaced by a fresh list on each successful POI
     * or tip search; the item click indexes it by position, so its order must match the adapter's
     * rows.
     */
    private List<City12345SearchLocationInfoBean> searchResults; // 选项列表


    @Override
    public int getLayoutId() {
        return R.layout.activity_12345_location;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // initRecyclerView runs before initLocation so the adapter already exists when results
        // from a fix-triggered search arrive.
        tvTitle.setText(getString(R.string.city_12345_location_title));
        ivCancel.setOnClickListener(this);
        initRecyclerView();
        initLocation();
        etLocationSearch.addTextChangedListener(this);
        requestLocationPermission();//动态获取定位权限
    }

    /**
     * Uses the application context for the client, applies the options and sets the fix listener
     * before updates are started.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());

        locationOption = createLocationOption();

//设置定位参数
        locationClient.setLocationOption(locationOption);
// 设置定位监听
        locationClient.setLocationListener(reportLocationListener);
        // Kept as a separate method so onRestart can start updates again with the same stored
        // option.
        startLocation();
    }

    /**
     * 设置定位参数并启动定位
     */
    private void startLocation() {
// 设置定位参数
        locationClient.setLocationOption(locationOption);
// 启动定位
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption createLocationOption() {
//初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置是否gps优先
        option.setGpsFirst(true);
//设置网络请求超时时间
        option.setHttpTimeOut(30000);
//设置定位间隔，单位为毫秒
        option.setInterval(800);
//设置是否返回地址信息
        option.setNeedAddress(true);
//设置是否只定位一次
        option.setOnceLocation(false);
        // With both once-location flags off the client keeps reporting, about every 800 ms, and
        // each successful report starts another nearby search.
        option.setOnceLocationLatest(false);
// 设置网络请求的协议（http或者https）
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
//设置是否开启传感器
        option.setSensorEnable(false);
//设置是否开启wifi扫描
        option.setWifiScan(true);
//设置是否使用缓存定位
        option.setLocationCacheEnable(true);
//设置地址语言类型
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }

    /**
     * Handles every fix. Only a successful fix (error code 0) starts a nearby search; a failed one
     * carries no usable coordinates.
     */
    AMapLocationListener reportLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null fix only writes a message to tvLocationResult; no search is made.
            if (null != loc) {
                LogUtils.error("City12345LocationActivity 11: " + loc.getAddress());
//解析定位结果
                StringBuffer sb = new StringBuffer();
                if (loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + loc.getLocationType() + "\n");
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + loc.getProvider() + "\n");

                    sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + loc.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + loc.getSatellites() + "\n");
                    sb.append("国    家    : " + loc.getCountry() + "\n");
                    sb.append("省            : " + loc.getProvince() + "\n");
                    sb.append("市            : " + loc.getCity() + "\n");
                    sb.append("城市编码 : " + loc.getCityCode() + "\n");
                    sb.append("区            : " + loc.getDistrict() + "\n");
                    sb.append("区域 码   : " + loc.getAdCode() + "\n");
                    sb.append("地    址    : " + loc.getAddress() + "\n");
                    sb.append("兴趣点    : " + loc.getPoiName() + "\n");
//定位完成的时间
                    sb.append("定位时间: \n");

                } else {
//定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                }
                sb.append("***定位质量报告***").append("\n");
                sb.append("* WIFI开关：").append(
                        loc.getLocationQualityReport().isWifiAble() ? "开启"
                                : "关闭").append("\n");
                sb.append("* GPS状态：").append(getGPSStatusString(loc.getLocationQualityReport().getGPSStatus())).append("\n");
                sb.append("* GPS星数：").append(loc.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + loc.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + loc.getLocationQualityReport().getNetUseTime()).append("\n");
                sb.append("****************").append("\n");
                sb.append("回调时间: " + "\n" + "edittext : " + etLocationSearch.getText().toString());

                if (loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    searchPoiNearby(loc.getLatitude(), loc.getLongitude());
                }
            } else {
                tvLocationResult.setText("定位失败，loc is null");
            }
        }

    };

    /**
     * On a successful fix it uses the fix's POI name as the input-tips keyword; failed fixes are
     * only logged.
     */
    public AMapLocationListener poiLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                if (loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    loc.getLatitude();
                    loc.getLongitude();
                    String poiName = loc.getPoiName();
                    loc.getAoiName();
                    loc.getAddress();
                    searchTips(poiName);
                } else {
                    LogUtils.error("AmapError", "location Error, ErrCode:" + loc.getErrorCode() + ", errInfo:"
                            + loc.getErrorInfo());
                }
            }
        }
    };


    private void searchPoiNearby(double latitude, double longitude) {
        // The keyword is read from the search box each time a fix arrives, so edits take effect at
        // the next fix; the empty second argument sets no type filter.
        PoiSearch.Query query = new PoiSearch.Query(etLocationSearch.getText().toString(), "", "411200");
// keyWord表示搜索词,
// 第二个参数表示poi搜索类型，这里直接填写一个空字符串
// 第三个参数表示限定城市范围的城市编码
        query.setPageSize(200);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageIndex);// 设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        // Limits results to a 5000 m radius around the fix; the results come back in onPoiSearched
        // on this activity.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude),
                5000));// 设置周边搜索的中心点以及半径
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        LogUtils.error("poiResult : " + poiResult + " errcode" + resultCode);
        // Only a success code rebuilds the list; on any other code the rows already shown stay as
        // they were.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {

            // Each PoiItem becomes one row in the order returned, with its title as the address
            // and its snippet as the detail.
            List<PoiItem> list = poiResult.getPois();
            searchResults = new ArrayList<>();

            for (PoiItem item : list) {
                LogUtils.error("poiloacation : " + item);
                City12345SearchLocationInfoBean locationInfoBean = new City12345SearchLocationInfoBean();
                locationInfoBean.setAddress(item.getTitle());
                locationInfoBean.setAddressDetail(item.getSnippet());
                searchResults.add(locationInfoBean);
            }
            // The adapter gets the same list object the click handler reads, which keeps positions
            // aligned.
            adapter.setNewData(searchResults);
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private void initRecyclerView() {
        prepareAdapter();
        rvLocationSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SearchLocationAdapter(R.layout.item_12345_location_search);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                Intent intent = new Intent();
                // Only the address is returned, not the detail; position indexes searchResults,
                // which matches the rows set by the latest setNewData.
                intent.putExtra("changeAddress", searchResults.get(position).getAddress());
                // The result must be set before finish so the caller receives it.
                setResult(RESULT_CHANGE_ADDRESS, intent);
                finish();
            }
        });
        rvLocationSearch.setAdapter(adapter);
    }

    private void prepareAdapter() {
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Starts the updates that onStop stopped again when the screen comes back.
        startLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops updates while hidden, so no new nearby searches are started; onRestart starts them
        // again. The client is always non-null here because initViews creates it.
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void releaseLocationClient() {
        // The null check makes a second call do nothing; after onDestroy the field is cleared so
        // the released client is not reused.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationClient = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseLocationClient();
    }

    @Override
    public void onClick(View v) {
        // Only ivCancel registers this listener, so the click closes the screen without setting a
        // result.
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Trims the text, then requests input tips asynchronously; a successful reply rebuilds
     * searchResults from each tip's name and address and refreshes the adapter.
     */
    private void searchTips(CharSequence s) {
        /**
         * 输入提示请求参数
         */

        final String content = s.toString().trim();
        LogUtils.error("content" + content);
        InputtipsQuery query = new InputtipsQuery(content, "0398");// 第一个参数表示提示关键字，第二个参数默认代表全国，也可以为城市区号
        Inputtips inputTips = new Inputtips(this, query);// 初始化Inputtips
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int resultCode) {
                LogUtils.error("list" + list + " errcode" + resultCode);
                if (resultCode == AMapException.CODE_AMAP_SUCCESS) {//1000代表搜索成功
                    // A success with a null list leaves the current rows untouched.
                    if (list != null) {
                        searchResults = new ArrayList<>();
                        for (int j = 0; j < list.size(); j++) {
                            City12345SearchLocationInfoBean locationInfoBean = new City12345SearchLocationInfoBean();
                            Tip tip = list.get(j);
                            locationInfoBean.setAddress(tip.getName());
                            locationInfoBean.setAddressDetail(tip.getAddress());
                            searchResults.add(locationInfoBean);
                        }
                        adapter.setNewData(searchResults);
                    }
                }

            }
        });
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Hands the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied here and, on a grant, reruns the method annotated with the matching
        // request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial closes the screen; the log line still runs because finish only schedules the
        // close.
        finish();
        LogUtils.error("用户拒绝了权限 ： " + requestCode + " perms: " + perms);
    }

    /**
     * 定位权限
     */
    @AfterPermissionGranted(LOCATION_PERMISSION_REQUEST)
    private void requestLocationPermission() {
        // If the permission is already held nothing happens. Otherwise the rationale dialog is
        // shown, and after a grant the annotation makes EasyPermissions call this again, which
        // then finds the permission held.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, LOCATION_PERMISSION_REQUEST, perms)
                            .setRationale("需要开启定位权限?")
                            .setTheme(R.style.my_fancy_style)
                            .build());
        }

    }

    /**
     * Turns a quality-report GPS status into a message for the fix log; any code not listed gives
     * an empty string.
     */
    private String getGPSStatusString(int statusCode) {
        String str = "";
        switch (statusCode) {
            case AMapLocationQualityReport.GPS_STATUS_OK:
                str = "GPS状态正常";
                break;
            case AMapLocationQualityReport.GPS_STATUS_NOGPSPROVIDER:
                str = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case AMapLocationQualityReport.GPS_STATUS_OFF:
                str = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case AMapLocationQualityReport.GPS_STATUS_MODE_SAVING:
                str = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case AMapLocationQualityReport.GPS_STATUS_NOGPSPERMISSION:
                str = "没有GPS定位权限，建议开启gps定位权限";
                break;
            default:
                break;
        }
        return str;
    }
}
