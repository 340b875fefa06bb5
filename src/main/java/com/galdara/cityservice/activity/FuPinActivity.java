/*
 * Shows a category page for template service 6, and its content comes from one template request.
 * initViews binds five RecyclerViews to their adapters, with this activity as each adapter's
 * listener, reads the stored user's token and asks for storage permissions. When those permissions
 * are held, an app update check runs. initData fetches the template, gives each of its five models
 * to an adapter, and shows or hides each section by that model's isShow flag. Click handlers open
 * CommonWebViewActivity with the shared serviceId and token, log out, route to real-name
 * authentication, open the full online-handling list, or hand a route to an installed map app.
 */
package com.galdara.cityservice.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galdara.cityservice.R;
import com.galdara.cityservice.adapter.CityServiceActionImageAdapter;
import com.galdara.cityservice.adapter.CityServiceFeatureAdapter;
import com.galdara.cityservice.adapter.CityServiceNewsAdapter;
import com.galdara.cityservice.adapter.CityServiceOnlineManageAdapter;
import com.galdara.cityservice.adapter.CityServiceWorkWebsiteAdapter;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.application.CommonApplication;
import com.galdara.commonbase.bean.CheckApkUpdateBean;
import com.galdara.commonbase.bean.cityServiceBean.CityServiceSubPageBean;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.dialog.BottomSheetDialog;
import com.galdara.commonbase.dialog.CustomDialog;
import com.galdara.commonbase.update.AppUpdater;
import com.galdara.commonbase.greendao.UserInfoBeanDao;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.utils.AppUtils;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.galdara.commonbase.utils.ToastUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.commonbase.webview.CommonWebViewActivity;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 城市服务分类页面
 * 用注解的方式来取代设置点击监听器的方式
 */
@Route(path = "/main/fupin")
public class FuPinActivity extends BaseActivity implements CityServiceActionImageAdapter.OnImageClickListener, CityServiceFeatureAdapter.OnFeatureUseListener,
        CityServiceNewsAdapter.OnNewsClickListener, CityServiceOnlineManageAdapter.OnOnlineManageClickListener, CityServiceWorkWebsiteAdapter.OnItemActionListener, EasyPermissions.PermissionCallbacks {
    private static final int REQUEST_CODE = 0x0001;
    /**
     * Token of the stored user, copied once in initViews. It stays empty when no user is stored,
     * and every screen launched from here receives it as the "token" extra.
     */
    String token = "";
    /**
     * ButterKnife injects the view fields below by id, so each id must exist in
     * activity_city_service_classify unless the field is marked optional.
     */
    @BindView(R.id.fl_fp_top)
    FrameLayout flFpTop;
    @BindView(R.id.fp_pk_dxgl)
    ImageView fpPkDxgl;
    @BindView(R.id.fp_pk_jbqk)
    ImageView fpPkJbqk;
    @BindView(R.id.fp_pk_jscx)
    ImageView fpPkJscx;
    @BindView(R.id.ll_rootlayout)
    LinearLayout llRootlayout;
    @BindView(R.id.nsv_rootlayout)
    NestedScrollView nsvRootlayout;
    @BindView(R.id.tv_out_login)
    TextView tvOutLogin;
    @BindView(R.id.rv_feature)
    RecyclerView rvFeature;
    @BindView(R.id.ll_feature)
    LinearLayout llFeature;
    @BindView(R.id.tv_feature_title)
    TextView tvFeatureTitle;
    @BindView(R.id.tv_feature_count)
    TextView tvFeatureCount;
    @BindView(R.id.rv_online_manage)
    RecyclerView rvOnlineManage;
    @BindView(R.id.ll_online_manage)
    LinearLayout llOnlineManage;
    @BindView(R.id.tv_online_manage_title)
    TextView tvOnlineManageTitle;
    @BindView(R.id.tv_online_manage_count)
    TextView tvOnlineManageCount;
    @BindView(R.id.rv_activity_image)
    RecyclerView rvActivityImage;
    @BindView(R.id.ll_activity_image)
    LinearLayout llActivityImage;
    @BindView(R.id.tv_activity_image_title)
    TextView tvActivityImageTitle;
    @BindView(R.id.tv_activity_image_count)
    TextView tvActivityImageCount;
    @BindView(R.id.rv_work_website)
    RecyclerView rvWorkWebsite;
    @BindView(R.id.ll_work_website)
    LinearLayout llWorkWebsite;
    @BindView(R.id.tv_work_website_title)
    TextView tvWorkWebsiteTitle;
    @BindView(R.id.tv_work_website_count)
    TextView tvWorkWebsiteCount;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_news_count)
    TextView tvNewsCount;
    @BindView(R.id.tv_online_manage_all)
    TextView tvOnlineManageAll;
    /**
     * Both pull-to-refresh and load-more are switched off in initViews, so the template is loaded
     * only through initData.
     */
    @BindView(R.id.srl_news)
    SmartRefreshLayout srlNews;
    /**
     * Used only on logout, where every stored user row is deleted.
     */
    private UserInfoBeanDao userInfoDao;
    /**
     * Online-handling items from the last template response, reused by the "all" button. It is
     * null until a response with data arrives.
     */
    private List<CityServiceSubPageBean.Model2Bean.ListBeanX> onlineManageList;
    private CityServiceFeatureAdapter featureAdapter;
    private CityServiceOnlineManageAdapter onlineManageAdapter;
    private CityServiceActionImageAdapter actionImageAdapter;
    private CityServiceWorkWebsiteAdapter workWebsiteAdapter;
    private CityServiceNewsAdapter newsAdapter;
    /**
     * Set to 6 in initViews, then appended to TEMPLATE_URL and sent as the "serviceId" extra in
     * every launch.
     */
    private int serviceId;//模板服务Id
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint instead of exiting.
     */
    private long lastBackPressTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_service_classify;
    }

    @Override
    protected void initViews() {
        // The status layout manager wraps the scroll view, which lets initData switch between
        // loading, content and error states.
        setupStatusLayoutManager(nsvRootlayout);
        serviceId = 6;
        setToolbarTitle("扶贫",false);
        LogUtils.error("城市服务子页面 serviceId : " + serviceId);
        // The user may be absent, for example before login; then token keeps its empty default.
        UserInfoBean userInfo = UserUtils.getUserInfo();
        userInfoDao = CommonApplication.getDaoSession().getUserInfoBeanDao();
        if (userInfo != null) {
            token = userInfo.getToken();
        }
        //设置布局管理器
        rvFeature.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each adapter gets this activity as its listener, so all item clicks come back to the
        // callbacks further down.
        featureAdapter = new CityServiceFeatureAdapter(this);
        rvFeature.setAdapter(featureAdapter);//设置适配器
        featureAdapter.setUseListener(this);
        rvOnlineManage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This later call replaces the manager set just above, so online-handling items lay out in
        // a two-column grid.
        rvOnlineManage.setLayoutManager(new GridLayoutManager(this, 2));
        onlineManageAdapter = new CityServiceOnlineManageAdapter(this);
        rvOnlineManage.setAdapter(onlineManageAdapter);

        onlineManageAdapter.setClickListener(this);
        rvActivityImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        actionImageAdapter = new CityServiceActionImageAdapter(this);
        rvActivityImage.setAdapter(actionImageAdapter);
        actionImageAdapter.setClickListener(this);
        rvWorkWebsite.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        workWebsiteAdapter = new CityServiceWorkWebsiteAdapter(this);
        rvWorkWebsite.setAdapter(workWebsiteAdapter);
        workWebsiteAdapter.setListener(this);
        rvNews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        newsAdapter = new CityServiceNewsAdapter(this);
        rvNews.setAdapter(newsAdapter);
        newsAdapter.setClickListener(this);

        srlNews.setEnableRefresh(false);
        srlNews.setEnableLoadMore(false);
        // Runs last in setup. If storage access is already granted it starts the update check at
        // once; otherwise the request dialog is shown.
        requestStoragePermissions();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // Loading stays visible until the request ends: success switches to content, even when the
        // body holds no data, and failure switches to the error view.
        statusLayoutManager.showLoading();
        LogUtils.error("模板url ： " + ApiUrls.TEMPLATE_URL + serviceId);
        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<ResponseBean<CityServiceSubPageBean>>get(ApiUrls.TEMPLATE_URL + serviceId)
                .tag(this).execute(new JsonCallback<ResponseBean<CityServiceSubPageBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<CityServiceSubPageBean>> response) {
                LogUtils.error("模板页请求成功 ： " + response.body().data);
                statusLayoutManager.showContent();
                CityServiceSubPageBean cityServiceSubPageBean = response.body().data;
                // When data is null only a log entry is written, and every section keeps the
                // visibility set in the layout.
                if (cityServiceSubPageBean != null) {
                    List<CityServiceSubPageBean.Model1Bean.ListBean> featureList = cityServiceSubPageBean.getModel1().getList();
                    CityServiceSubPageBean.Model2Bean model2 = cityServiceSubPageBean.getModel2();
                    onlineManageList = model2.getList();
                    List<CityServiceSubPageBean.Model4Bean.ListBeanXXX> newsList = cityServiceSubPageBean.getModel4().getList();
                    // Raw list, passed to the image adapter unchanged and counted only for the
                    // header.
                    List imageList = cityServiceSubPageBean.getModel5().getList();
                    CityServiceSubPageBean.Model1Bean model1 = cityServiceSubPageBean.getModel1();
                    CityServiceSubPageBean.Model5Bean model5 = cityServiceSubPageBean.getModel5();
                    List<CityServiceSubPageBean.Model3Bean.ListBeanXX> workWebsiteList = cityServiceSubPageBean.getModel3().getList();
                    CityServiceSubPageBean.Model3Bean model3 = cityServiceSubPageBean.getModel3();
                    CityServiceSubPageBean.Model4Bean model4 = cityServiceSubPageBean.getModel4();

                    // Adapters are filled before the visibility checks, so a hidden section still
                    // holds its data.
                    featureAdapter.setData(featureList);
                    onlineManageAdapter.setData(onlineManageList);
                    actionImageAdapter.setData(imageList);
                    workWebsiteAdapter.setData(workWebsiteList);
                    newsAdapter.setData(newsList);
                    //展示在线办理全部按钮相关控制
                    if (model2.getIsShowAll() == 0) {
                        tvOnlineManageAll.setVisibility(View.GONE);
                    } else {
                        tvOnlineManageAll.setVisibility(View.VISIBLE);
                    }

                    // Same rule for every section: isShow 0 hides it, and any other value sets the
                    // title and a count. For example, 3 features give "(3)".
                    if (model1.getIsShow() == 0) {
                        llFeature.setVisibility(View.GONE);
                    } else {
                        tvFeatureTitle.setText(model1.getName());
                        tvFeatureCount.setText("(" + featureList.size() + ")");
                        llFeature.setVisibility(View.VISIBLE);
                    }

                    if (model2.getIsShow() == 0) {
                        llOnlineManage.setVisibility(View.GONE);
                    } else {
                        tvOnlineManageTitle.setText(model2.getName());
                        tvOnlineManageCount.setText("(" + String.valueOf(onlineManageList.size()) + ")");
                        llOnlineManage.setVisibility(View.VISIBLE);
                    }

                    if (model5.getIsShow() == 0) {
                        llActivityImage.setVisibility(View.GONE);
                    } else {
                        tvActivityImageTitle.setText(model5.getName());
                        tvActivityImageCount.setText("(" + String.valueOf(imageList.size()) + ")");
                        llActivityImage.setVisibility(View.VISIBLE);
                    }

                    if (model3.getIsShow() == 0) {
                        llWorkWebsite.setVisibility(View.GONE);
                    } else {
                        tvWorkWebsiteTitle.setText(model3.getName());
                        tvWorkWebsiteCount.setText("(" + String.valueOf(workWebsiteList.size()) + ")");
                        llWorkWebsite.setVisibility(View.VISIBLE);
                    }

                    // The news header shows only the title; unlike the other sections it has no
                    // count.
                    if (model4.getIsShow() == 0) {
                        llNews.setVisibility(View.GONE);
                    } else {
                        tvNewsTitle.setText(model4.getName());
                        llNews.setVisibility(View.VISIBLE);
                    }

                } else {
                    LogUtils.error("城市服务模板空了");
                }
            }

            @Override
            public void onError(Response<ResponseBean<CityServiceSubPageBean>> response) {
                super.onError(response);
                statusLayoutManager.showError();
            }
        });
    }

    /**
     * One handler for five view ids, told apart by the clicked view's id.
     */
    @OnClick({R.id.tv_out_login, R.id.fp_pk_jbqk, R.id.fp_pk_dxgl, R.id.fp_pk_jscx, R.id.tv_online_manage_all})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_out_login) {
            CustomDialog customDialog = new CustomDialog(this, getString(R.string.out_login_account), getString(R.string.btn_true), getString(R.string.btn_cancel));
            customDialog.show();
            // The listener is attached after show(), so it must be set before the user taps a
            // button.
            customDialog.setListener(new CustomDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Logout order: delete all stored users, clear the ISLOGIN preference, route
                    // to the login page, then finish this activity.
                    userInfoDao.deleteAll();
                    SharedPrefUtils.getInstance(FuPinActivity.this).remove("ISLOGIN");
                    ARouter.getInstance().build("/test/login").navigation();
                    finish();
                    customDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    customDialog.dismiss();
                }
            });
        } else if (id == R.id.fp_pk_jbqk) {
            // Opens a fixed page in the shared web view, along with the serviceId and token
            // extras.
            Intent fpJbqkIntent = new Intent(this, CommonWebViewActivity.class);
            fpJbqkIntent.putExtra("serviceId", serviceId);
            fpJbqkIntent.putExtra("token", token);
            fpJbqkIntent.putExtra("WEBVIEW_URL", "https://poverty.example/help-poor-tree.html");
            startActivity(fpJbqkIntent);
        } else if (id == R.id.fp_pk_dxgl) {
            // Reads the user again instead of using the token field, because the identification
            // flag is needed here.
            UserInfoBean userInfo = UserUtils.getUserInfo();
            assert userInfo != null;
            // An isIdentify value of "0" sends the user to real-name authentication; any other
            // value opens the card page.
            if (userInfo.getIsIdentify().equals("0")) {
                ARouter.getInstance().build("/fupin/realauthentication").navigation();

            } else {//已实名
                Intent fpDxglIntent = new Intent(this, CommonWebViewActivity.class);
                fpDxglIntent.putExtra("serviceId", serviceId);
                fpDxglIntent.putExtra("token", token);
                fpDxglIntent.putExtra("WEBVIEW_URL", "https://poverty.example/help-poor-card.html");
                startActivity(fpDxglIntent);
            }

        } else if (id == R.id.fp_pk_jscx) {
            Intent fpJscxIntent = new Intent(this, CommonWebViewActivity.class);
            fpJscxIntent.putExtra("serviceId", serviceId);
            fpJscxIntent.putExtra("token", token);
            fpJscxIntent.putExtra("WEBVIEW_URL", "http://www.credit-portal.example/web/pkToIndex.html");
            startActivity(fpJscxIntent);
        } else if (id == R.id.tv_online_manage_all) {
            Intent allIntent = new Intent(this, CityServiceOnlineManageAllActivity.class);
            // The list goes as a Serializable extra under "allData". If no template has loaded
            // yet, the extra is null.
            allIntent.putExtra("allData", (Serializable) onlineManageList);
            allIntent.putExtra("token", token);
            allIntent.putExtra("serviceId", serviceId);
            startActivity(allIntent);
        }
    }

    /**
     * Opens the clicked online-handling item's url in the shared web view with the page's
     * serviceId and token.
     */
    @Override
    public void onOnlineManageClick(View view, String url, int position) {
        Intent onlineManageIntent = new Intent(this, CommonWebViewActivity.class);
        onlineManageIntent.putExtra("serviceId", serviceId);
        onlineManageIntent.putExtra("token", token);
        onlineManageIntent.putExtra("WEBVIEW_URL", url);
        startActivity(onlineManageIntent);
    }

    /**
     * Same launch as online handling, plus a news_type extra of 1.
     */
    @Override
    public void onImageClick(View v, String url) {
        Intent imageIntent = new Intent(this, CommonWebViewActivity.class);
        imageIntent.putExtra("serviceId", serviceId);
        imageIntent.putExtra("token", token);
        imageIntent.putExtra("news_type", 1);
        imageIntent.putExtra("WEBVIEW_URL", url);
        startActivity(imageIntent);
    }

    /**
     * Feature clicks are received but start nothing.
     */
    @Override
    public void onFeatureUse(String linkUrl, int position, CityServiceSubPageBean.Model1Bean.ListBean featureBean) {
    }

    /**
     * Clicks on a work-website row start nothing; only its icon reacts.
     */
    @Override
    public void onItemClick(int position, CityServiceSubPageBean.Model3Bean.ListBeanXX workWebsiteBean) {
    }

    /**
     * Passes the item's latitude, longitude and address strings on unchanged to the map chooser.
     */
    @Override
    public void onIconClick(int position, CityServiceSubPageBean.Model3Bean.ListBeanXX workWebsiteBean) {
        showMapChooser(workWebsiteBean.getLatitude(), workWebsiteBean.getLongitude(), workWebsiteBean.getAddress());
    }

    /**
     * Bottom sheet with a single option. The selected index is not checked, so any choice runs the
     * same install check.
     */
    private void showMapChooser(String latitude, String longitude, String address) {
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.gaode_map));
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.show();
        dialog.setItems(items);
        dialog.setListener(new BottomSheetDialog.OnSheetActionListener() {
            @Override
            public void onItemSelected(int index) {
                // Looks up the map app by package name. If it is not installed, a toast is shown
                // and no intent is sent.
                if (AppUtils.isAppInstalled(getApplicationContext(), "com.autonavi.minimap")) {
                    navigateToAmap(latitude, longitude, address);
                } else {
                    ToastUtils.showToast(FuPinActivity.this, "未安装高德地图");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Opens a news link in the web view with news_type 1, the same as image clicks.
     */
    @Override
    public void onNewsClick(View v, String linkUrl) {
        //跳转WebView
        LogUtils.error("办事指南 ： " + linkUrl);
        Intent newsIntent = new Intent(this, CommonWebViewActivity.class);
        newsIntent.putExtra("serviceId", serviceId);
        newsIntent.putExtra("token", token);
        newsIntent.putExtra("news_type", 1);
        newsIntent.putExtra("WEBVIEW_URL", linkUrl);
        startActivity(newsIntent);
    }

    /**
     * Builds a route URI with the destination latitude and longitude put in as raw strings. Only
     * the address is escaped by Uri.encode, so spaces or '&' in it cannot split the query.
     */
    void navigateToAmap(String latitude, String longitude, String address) {
        //开启 高德地图
        try {
            Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname&sname=我的位置&dlat="
                    + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(address) + "&dev=0&m=0&t=2");
            // Intent.getIntent parses the URI string into an intent; a malformed string ends in
            // the catch block, where only a stack trace is printed.
            startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only back key-down events; other keys go to super. For a back press, super is
        // not called, so the default back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Exit needs two presses no more than 2000 ms apart. A press at 10000 shows the hint
            // and records 10000; a press at 11500 differs by 1500 and exits; a press at 12500
            // instead differs by 2500 and shows the hint again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), ResourceUtils.getString(R.string.two_back), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                // Finishes this activity and then ends the whole process.
                System.exit(0);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes results to EasyPermissions, which calls the granted or denied callbacks below and
        // the method annotated with REQUEST_CODE.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty because the update check starts through the annotated requestStoragePermissions when
     * the request is granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Only queries the current permission state. On denial no update check is started.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * If permissions are missing, asks for them with a themed rationale dialog. If both are held,
     * it goes straight to the update check.
     */
    @AfterPermissionGranted(REQUEST_CODE)
    private void requestStoragePermissions() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        LogUtils.error("perms = " + EasyPermissions.hasPermissions(this, perms));
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, REQUEST_CODE, perms)
                    .setRationale("需要相关权限")
                    .setTheme(R.style.my_fancy_style)
                    .build());
        } else {
            //检查App更新
            checkAppUpdate();
        }
    }

    /**
     * Fetches the latest version info, tagged with this activity like the template request, and
     * passes the version name, download url, release notes and forced flag to AppUpdater, which
     * makes the update decision.
     */
    private void checkAppUpdate() {
        OkGo.<ResponseBean<CheckApkUpdateBean>>get(ApiUrls.CHECK_APK_UPDATE)
                .tag(this).execute(new JsonCallback<ResponseBean<CheckApkUpdateBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<CheckApkUpdateBean>> response) {
                CheckApkUpdateBean checkApkUpdateBean = response.body().data;
                LogUtils.error("apk更新 ：" + checkApkUpdateBean.getVersionName());
                String versionName = checkApkUpdateBean.getVersionName();
                String downloadUrl = checkApkUpdateBean.getDownloadUrl();//Apk下载地址
                String versionContent = checkApkUpdateBean.getVersionContent();//版本内容
                int isForced = checkApkUpdateBean.getIsForced();//是否强制更新
                AppUpdater.getInstance().checkUpdate(FuPinActivity.this, versionName, downloadUrl, versionContent, isForced);
            }

            // A failed update check only runs the base callback's error handling; the page itself
            // does not change.
            @Override
            public void onError(Response<ResponseBean<CheckApkUpdateBean>> response) {
                super.onError(response);
            }
        });
    }

}
