/*
 * Runs the form for filing a city service report: the reporter's name, an address, up to 140
 * characters of text and up to nine pictures, sent in one multipart request. The form is filled
 * first from the user profile, then from a draft saved as JSON in shared preferences, and a
 * location fix fills the address only while it is empty. Name and address can be replaced by the
 * results of two child screens. Closing the form can save its state as the draft for next time,
 * and a successful upload deletes the draft. The selectedMedia list is shared by the picture grid,
 * the preview, the picker limit, the draft and the upload.
 */
package com.galdara.cityservice.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.galdara.cityservice.R;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.adapter.ImageGridAdapter;
import com.galdara.commonbase.bean.cityServiceBean.City12345RepotrReserveBean;
import com.galdara.commonbase.bean.cityServiceBean.CityServiceReportBean;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.dialog.BottomSheetDialog;
import com.galdara.commonbase.dialog.CustomDialog;
import com.galdara.commonbase.event.EventMessage;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.listener.LocationCallback;
import com.galdara.commonbase.helper.LocationHelper;
import com.galdara.commonbase.utils.ToastUtils;
import com.galdara.commonbase.utils.ClickUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.commonbase.utils.JsonUtils;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.CameraPermissionHelper;
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.galdara.commonbase.view.my.FullyGridLayoutManager;
import com.galdara.global.keys.StorageKeys;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 市民非紧急电话上报
 */
@Route(path = "/cityService/report12345")
public class City12345ReportActivity extends BaseActivity implements TextWatcher {

    /**
     * Each request code pairs with a result code: 11 with 21 for the address screen, and 12 with
     * 20 for the name screen. onActivityResult accepts a result only when both codes match.
     */
    private static final int REQUEST_CODE_LOCATION = 11;
    private static final int RESULT_CODE_ADDRESS = 21;
    /**
     * The name screen returns 20 as its result code, so RESULT_CODE_NAME must keep the same value
     * as the constant there.
     */
    private static final int REQUEST_CODE_NAME = 12;
    private static final int RESULT_CODE_NAME = 20;
    private static final int RESULT_CODE_DEFAULT = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_cityservice_report_content)
    EditText etCityserviceReportContent;
    @BindView(R.id.rv_cityservice_report_picture)
    RecyclerView rvCityserviceReportPicture;
    @BindView(R.id.tv_cityservice_report_name)
    TextView tvCityserviceReportName;
    @BindView(R.id.tv_cityservice_report_location)
    TextView tvCityserviceReportLocation;
    @BindView(R.id.tv_cityservice_report_phonenumber)
    TextView tvCityserviceReportPhonenumber;
    @BindView(R.id.ll_cityservice_name)
    LinearLayout llCityserviceName;
    @BindView(R.id.ll_cityservice_location)
    LinearLayout llCityserviceLocation;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.nsllv_cityservice)
    NestedScrollView nsllvCityservice;
    @BindView(R.id.tv_cityservice_report_content_length)
    TextView tvCityserviceReportContentLength;

    //已选择的图片
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    //最多可选图片数
    private int maxPictureCount = 9;
    /**
     * Released in onStop and onDestroy.
     */
    private LocationHelper locationHelper;
    /**
     * Shows selectedMedia, and through the adapter's callback it opens the add-picture chooser.
     */
    private ImageGridAdapter pictureAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_service_report;
    }

    //恢复缓存对象
    private City12345RepotrReserveBean reportReserve;


    /**
     * Fills the form from the user profile, then lets a saved draft override the name, address and
     * content. A location fix fills the address only if none is shown.
     */
    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.cityservice_report_title));

        //用户信息实体类
        UserInfoBean userInfoBean = UserUtils.getUserInfo();
        if (userInfoBean != null) {
            //获取用户姓名
            String nickName = userInfoBean.getNickName();
            //获取手机号
            String phone = userInfoBean.getPhone();
            tvCityserviceReportName.setText(nickName);
            tvCityserviceReportPhonenumber.setText(phone);
        }

        //页面初始化-定位
        locationHelper = new LocationHelper(this);
        locationHelper.setLocationCallback(new LocationCallback() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A successful fix fills the address only while none is shown (restored or chosen by hand).
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS && TextUtils.isEmpty(tvCityserviceReportLocation.getText())) {
                    tvCityserviceReportLocation.setText(location.getPoiName());
                }
            }
        });
        // 图片选择器
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rvCityserviceReportPicture.setLayoutManager(manager);
        // addPictureListener is a field initializer, so it is already set when construction ends
        // and is never null here, even though it is declared further down.
        pictureAdapter = new ImageGridAdapter(this, addPictureListener);
        //恢复缓存数据
        SharedPrefUtils preferences = SharedPrefUtils.getInstance(this);
        // With no draft stored, the string is null and Gson returns null, so reportReserve stays
        // null and the profile values remain.
        String reserveData = preferences.getString(StorageKeys.CITY12345_REPORT_RESERVE,null);
        Gson gson = new Gson();
        reportReserve = gson.fromJson(reserveData,new TypeToken<City12345RepotrReserveBean>() {
        }.getType());
        if (reportReserve!=null){
            if (reportReserve.getRqstPerson()!=null){
                tvCityserviceReportName.setText(reportReserve.getRqstPerson());
            }
            if (reportReserve.getRqstAddress()!=null){
                tvCityserviceReportLocation.setText(reportReserve.getRqstAddress());
            }
            if (reportReserve.getRqstContent()!=null){
                etCityserviceReportContent.setText(reportReserve.getRqstContent());
            }
            List<LocalMedia> rqstImageList = reportReserve.getRqstImageList();
            // Restored pictures are appended to the same list that the grid, the preview and the
            // upload read.
            if (rqstImageList!=null&&rqstImageList.size()!=0){
                selectedMedia.addAll(rqstImageList);
                pictureAdapter.setData(selectedMedia);
                pictureAdapter.setMaxCount(maxPictureCount - rqstImageList.size());
            }
        }
        // Puts the cursor after any restored text.
        etCityserviceReportContent.setSelection(etCityserviceReportContent.getText().length());
        // Set directly from the field's current length, so the counter already counts restored
        // text before the first edit.
        tvCityserviceReportContentLength.setText("(" + etCityserviceReportContent.length() + "/140)");
        pictureAdapter.setData(selectedMedia);
        pictureAdapter.setMaxCount(maxPictureCount);
        rvCityserviceReportPicture.setAdapter(pictureAdapter);
    }


    /**
     * Opens the chooser when the grid's add cell is tapped. The keyboard is hidden first so the
     * bottom sheet is not drawn under it.
     */
    private ImageGridAdapter.OnAddPictureListener addPictureListener = new ImageGridAdapter.OnAddPictureListener() {
        @Override
        public void onAddPicture() {
            hideKeyboard();
            showPhotoChooser();
        }
    };

    @Override
    protected void initData() {

    }

    /**
     * Uses pictureAdapter, which initViews creates, so initViews must have run before this method.
     */
    @Override
    protected void initEvents() {
        //图片点击效果
        pictureAdapter.setOnPictureClickListener(new ImageGridAdapter.OnPictureClickListener() {
            @Override
            public void onPictureClick(int position, View v) {
                // position indexes into selectedMedia, the same list the grid shows.
                if (selectedMedia.size() > 0) {
                    PictureSelector.create(City12345ReportActivity.this).externalPicturePreview(position, selectedMedia);
                }
            }
        });

        // addTextChangedListener
        etCityserviceReportContent.addTextChangedListener(this);
    }

    //隐藏输入法
    private void hideKeyboard() {
        // Both checks are needed because getCurrentFocus can return null when no view has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //点击图片选项
    private void showPhotoChooser() {
        // The item order sets the positions below: 0 is the camera and 1 is the album.
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.take_pictures));
        items.add(getString(R.string.photo_album));
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.show();
        dialog.setItems(items);
        dialog.setListener(new BottomSheetDialog.OnSheetActionListener() {
            @Override
            public void onItemSelected(int position) {
                if (position == 0) {
                    //判断摄像头权限是否开启
                    CameraPermissionHelper cameraPermissionHelper = new CameraPermissionHelper(City12345ReportActivity.this, false);
                    cameraPermissionHelper.takePhoto();
                } else if (position == 1) {
                    // 打开相册选择
                    CameraPermissionHelper.openPictureSelector(City12345ReportActivity.this, false, false, maxPictureCount - selectedMedia.size(), 2, true);
                }
            }
            @Override
            public void onCancel() {
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: 图片选择返回
        if ((resultCode == RESULT_OK) || (requestCode == CameraPermissionHelper.CHOOSE_REQUEST)) {
            if (requestCode == CameraPermissionHelper.CHOOSE_REQUEST) {
                // Newly picked pictures are appended to the ones already chosen, and the grid is
                // then redrawn.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                selectedMedia.addAll(list);
                pictureAdapter.setData(selectedMedia);
                pictureAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CODE_NAME && resultCode == RESULT_CODE_NAME) {
           // The name screen puts the new name under "changeName".
           String result = data.getStringExtra("changeName");
            tvCityserviceReportName.setText(result);
        } else if (requestCode == REQUEST_CODE_LOCATION && resultCode == RESULT_CODE_ADDRESS) {
            String addressName = data.getStringExtra("changeAddress");
            // A filled address also stops later location fixes from overwriting it, because the
            // callback writes only into an empty field.
            tvCityserviceReportLocation.setText(addressName);
        }
    }

    @OnClick({R.id.iv_cancel, R.id.tv_submit, R.id.ll_cityservice_name, R.id.ll_cityservice_location})
    public void onViewClicked(View view) {
        // The values are read before the dialog opens, so the saved draft holds the form as it was
        // when cancel was tapped.
        if (view.getId() == R.id.iv_cancel) {
            //提交内容获取
             final String content = etCityserviceReportContent.getText().toString().trim();
             final String name = tvCityserviceReportName.getText().toString().trim();
             final String location = tvCityserviceReportLocation.getText().toString().trim();
            // If there is no text (after trimming) and no picture, the screen closes without a
            // dialog, and any saved draft is left untouched.
            if (TextUtils.isEmpty(content)&&selectedMedia.size()==0) {
                finish();
            } else {
                //信息提示提示
                final CustomDialog dialog = new CustomDialog(City12345ReportActivity.this, getString(R.string.give_up_this_editing),
                        getString(R.string.retain), getString(R.string.unretain));
                dialog.show();
                dialog.setListener(new CustomDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //删除缓存
                        SharedPrefUtils preferences = SharedPrefUtils.getInstance(City12345ReportActivity.this);
                        // The old draft is removed and the current name, address, text and picture
                        // list are written in its place.
                        preferences.remove(StorageKeys.CITY12345_REPORT_RESERVE);
                        //储存内容、图片、标题、地址
                        City12345RepotrReserveBean bean = new City12345RepotrReserveBean();
                        bean.setRqstPerson(name);
                        bean.setRqstImageList(selectedMedia);
                        bean.setRqstAddress(location);
                        bean.setRqstContent(content);
                        Gson gson = new Gson();
                        String json = gson.toJson(bean);
                        preferences.putString(StorageKeys.CITY12345_REPORT_RESERVE,json);
                        dialog.dismiss();
                        finish();
                    }
                    @Override
                    public void onCancel() {
                        //取消就是删除已有的缓存对象
                        SharedPrefUtils preferences = SharedPrefUtils.getInstance(City12345ReportActivity.this);
                        // This path discards the draft, so the next visit starts from the profile
                        // again.
                        preferences.remove(StorageKeys.CITY12345_REPORT_RESERVE);
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        } else if (view.getId() == R.id.tv_submit) {
            //上报提交
            if (!ClickUtils.isFastClick(R.id.tv_submit)) {
                // The report is sent only when ClickUtils.isFastClick returns false. Otherwise the
                // click is only logged.
                submitReport();
            }else{
                LogUtils.error("重复点击了");
            }
        } else if (view.getId() == R.id.ll_cityservice_name) {
            //修改姓名
            Intent intent = new Intent(City12345ReportActivity.this, City12345ReportNameActivity.class);
            // The key must match the extra that the name screen reads to prefill its field.
            intent.putExtra("CityServiceReportNameActivity_name", tvCityserviceReportName.getText().toString());
            startActivityForResult(intent, REQUEST_CODE_NAME);
        } else if (view.getId() == R.id.ll_cityservice_location) {
            //选点定位
            Intent intent = new Intent(City12345ReportActivity.this, City12345LocationActivity.class);
            // The chosen address comes back in onActivityResult under request code 11 and result
            // code 21.
            startActivityForResult(intent, REQUEST_CODE_LOCATION);
        }
    }

    //上报提交
    private void submitReport() {
        // The text is sent as typed; the empty check trims it, as the check on cancel does.
        String reportContent = etCityserviceReportContent.getText().toString();
        String reportName = tvCityserviceReportName.getText().toString().trim();
        String reportLocation = tvCityserviceReportLocation.getText().toString().trim();
        if (TextUtils.isEmpty(reportContent.trim())) {
            //如果提交内容为空，不能提交
            ToastUtils.showToast(this,"诉求上报内容不能为空");
        } else {
            //提交信息到服务器端
            loadingDialog.show();
            //User id
            Integer userid = null;
            // Both values stay null when there is no user profile, and they are put into the
            // request as they are.
            String phone = null;
            UserInfoBean userInfoBean = UserUtils.getUserInfo();
            if (userInfoBean != null) {
                userid = UserUtils.getUserInfo().getUserId();
                // The phone number comes from the profile, not from the view, and it fills both
                // link number fields.
                phone = UserUtils.getUserInfo().getPhone();
                LogUtils.error("用户ID" + userid);
            }
            /**
             * 组装成json
             */
            //所有的请求参数封装在params中
            Map<String, Object> params = new HashMap<String, Object>();
            //commonParams
            params.put("rqstSource", "AP");
            // The title is always sent empty, and only the content carries the text.
            params.put("rqstTitle", "");
            //params
            params.put("rqstContent", reportContent);
            params.put("webUserGuid", userid);
            params.put("rqstPerson", reportName);
            params.put("rqstAreaCode", "411202");
            params.put("rqstAddress", TextUtils.isEmpty(reportLocation) ? "" : reportLocation);
            params.put("linkNumber", phone);
            params.put("linkNumberBak", phone);
            params.put("isPublic", "1");

            //将params放入body中
            Map<String, Object> body = new HashMap<String, Object>();
            // The request fields sit under "params", next to "token". JSONObject turns the nested
            // map into a nested object, and the whole body is sent as one string form field also
            // named "params".
            body.put("params", params);
            /**
             * 传验证规则码
             */
            body.put("token", "验证规则码");
            //再将body放入Json中
            JSONObject json = new JSONObject(body);
            //上传文件
            PostRequest<String> request = OkGo.<String>post(ApiUrls.CITY12345_REPORT)//
                    .tag(this)//
                    .isMultipart(true)//
                    .params("params", json.toString());
            // Each picture is sent as a file built from the path returned by getCompressPath.
            for (int i = 0; i < selectedMedia.size(); i++) {
                // The pictures shown (restored or picked, less those removed) are sent as a0, a1, … in order.
                request.params("a" + i, new File(selectedMedia.get(i).getCompressPath()));
            }
            request.execute(new JsonCallback<String>(this) {

                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.error("诉求上报成功 : "+response.body());
                    // The loading dialog is dismissed in both onSuccess and onError, so it does
                    // not stay on screen after either outcome.
                    loadingDialog.dismiss();
                    CityServiceReportBean cityServiceReportBean = JsonUtils.fromJson(response.body(), CityServiceReportBean.class);
                    // The outcome comes from the status inside the body, not from the HTTP status.
                    // Only code "1" counts as success.
                    String resultcode = cityServiceReportBean.getStatus().getCode();
                    String text = cityServiceReportBean.getStatus().getText();
                    //成功操作
                    if (resultcode.equals("1")) {
                        //删除缓存数据
                        SharedPrefUtils.getInstance(City12345ReportActivity.this).remove(StorageKeys.CITY12345_REPORT_RESERVE);
                        // Posts an EventMessage with code 20004 to the default EventBus for any
                        // subscribers.
                        EventBus.getDefault().post(
                                new EventMessage(20004));
                        ToastUtils.showToast(City12345ReportActivity.this,"提交成功");
                        finish();
                    } else {
                        // On a refused report the server's text is shown and the form stays open
                        // with its data.
                        ToastUtils.showToast(City12345ReportActivity.this,text);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    loadingDialog.dismiss();
                    LogUtils.error("诉求上报失败 : "+response.body());
                }
            });
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The null checks guard against initViews not having created the helper yet.
        if (null != locationHelper) {
            // stop定位
            locationHelper.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != locationHelper) {
            // 销毁定位
            locationHelper.destroyLocation();
        }
    }


    //edittext change方法
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputed on each edit from the field's full length, not from the change counts passed
        // in. Nothing here stops the text from going past 140.
        tvCityserviceReportContentLength.setText("(" + etCityserviceReportContent.length() + "/140)");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
