/*
 * Shows the stored user's avatar and lets the user replace it from the camera or gallery, open the
 * previous avatar, or download the current one into the device's Camera folder. A picked image
 * returns through onActivityResult and is uploaded as a multipart file. The URL the server returns
 * goes to updateAvatar, which sends it to the user-info endpoint. Only when that request succeeds
 * does currentUser move its old icon into previousPhoto, take the new URL, get saved through
 * UserUtils and get announced on EventBus. UserPreviousPhotoActivity re-enters the same
 * updateAvatar path by posting an EventMessage with code 10003, which reaches onEvent only because
 * initViews registers this activity on EventBus.
 */
package com.galdara.my.activity.userinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.event.EventMessage;
import com.galdara.commonbase.dialog.PopupHelper;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.CameraPermissionHelper;
import com.galdara.commonbase.utils.JsonUtils;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.global.keys.StorageKeys;
import com.galdara.my.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 个人中心-个人信息-头像
 */

public class UserPhotoActivity extends BaseActivity {

    @BindView(R.id.iv_user_photo_back)
    ImageView ivUserPhotoBack;
    @BindView(R.id.iv_user_photo_more)
    ImageView ivUserPhotoMore;
    @BindView(R.id.miv_user_photo)
    ImageView mivUserPhoto;
    /**
     * updateAvatar edits this object and writes it back with UserUtils.saveUserInfo.
     */
    private UserInfoBean currentUser;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_user_photo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // EventBus throws if the same subscriber registers twice, so the check lets initViews run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // When no user is stored, currentUser stays null: the default head drawable is shown, the
        // previous-photo option does nothing, and updateAvatar returns early.
        if (UserUtils.getUserInfo()!=null){
            currentUser = UserUtils.getUserInfo();
        }
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getUserIcon())){
            Glide.with(this)
                    .load(currentUser.getUserIcon())
                    .into(mivUserPhoto);
        }else {
            // Covers both a missing user and a user whose icon URL is empty.
            mivUserPhoto.setImageDrawable(getResources().getDrawable(R.drawable.ic_first_login_head));
        }
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_user_photo_back, R.id.iv_user_photo_more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_user_photo_back) {
            finish();
        } else if (id == R.id.iv_user_photo_more) {
            showSelectPhotoDialog();
        }
    }

    /**
     * Builds the popup by hand and gives all five items one shared listener; every branch falls
     * through to dismissPopup, so any tap, including cancel, closes the popup.
     */
    private void showSelectPhotoDialog() {
        View contentView = View.inflate(this, R.layout.my_ppw_user_photp_selectphoto, null);
        TextView tvDialogPhotoCamera = contentView.findViewById(R.id.tv_dialog_photo_camera);
        TextView tvDialogPhotoAlbum = contentView.findViewById(R.id.tv_dialog_photo_album);
        TextView tvDialogPhotoLast = contentView.findViewById(R.id.tv_dialog_photo_last);
        TextView tvDialogPhotoSave = contentView.findViewById(R.id.tv_dialog_photo_save);
        TextView tvDialogPhotoCancel = contentView.findViewById(R.id.tv_dialog_photo_cancel);

        PopupHelper.showPopup(UserPhotoActivity.this, contentView);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.tv_dialog_photo_camera) {
                    new CameraPermissionHelper(UserPhotoActivity.this, true)
                            .takePhoto();

                } else if (id == R.id.tv_dialog_photo_album) {
                    // The numeric and boolean arguments are passed through unchanged; the chosen
                    // media is read back in onActivityResult.
                    CameraPermissionHelper.openPictureSelector(UserPhotoActivity.this, true, false, 2, 1, true);

                } else if (id == R.id.tv_dialog_photo_last) {
                    // The previous photo opens only when a URL is stored, otherwise a toast is
                    // shown; with no current user the tap just closes the popup.
                    if (currentUser!=null){
                        if (!TextUtils.isEmpty(currentUser.getPreviousPhoto())){
                            Intent intent = new Intent(UserPhotoActivity.this,UserPreviousPhotoActivity.class);
                            intent.putExtra("previous_photo",currentUser.getPreviousPhoto());
                            startActivity(intent);
                        }else {
                            Toast.makeText(UserPhotoActivity.this, getString(R.string.user_photo_pop_last_no), Toast.LENGTH_SHORT).show();
                        }
                    }

                } else if (id == R.id.tv_dialog_photo_save) {
                    // Reads the saved user again rather than currentUser, so it downloads whatever
                    // icon was last persisted.
                    if (UserUtils.getUserInfo() != null) {
                        UserInfoBean user = UserUtils.getUserInfo();
                        if (!TextUtils.isEmpty(user.getUserIcon())) {
                            loadingDialog.show();
                            // The millisecond clock value prefixed to the file name keeps repeated
                            // saves from overwriting one another in the Camera folder.
                            OkGo.<File>get(user.getUserIcon())
                                    .tag(this)
                                    .execute(new FileCallback(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator, System.currentTimeMillis() + "xyphoto.jpg") {//文件下载时保存路径和文件名
                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            LogUtils.error("file response" + response.body());
                                            File file = response.body();
                                            // The media-scanner broadcast makes the new file
                                            // visible to gallery apps straight away instead of
                                            // after a later scan.
                                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            Uri uri = Uri.fromFile(new File(file.getPath()));
                                            intent.setData(uri);
                                            sendBroadcast(intent);
                                            loadingDialog.dismiss();
                                            Toast.makeText(UserPhotoActivity.this, "保存成功，请在相册查看", Toast.LENGTH_SHORT).show();

                                        }

                                        @Override
                                        public void onError(Response<File> response) {
                                            // A failed download only closes the loading dialog and
                                            // logs; the user gets no toast.
                                            loadingDialog.dismiss();
                                            LogUtils.error("file-response" + response.body());
                                        }
                                    });
                        }

                    }

                } else if(id == R.id.tv_dialog_photo_cancel){

                }
                PopupHelper.dismissPopup();
            }
        };
        tvDialogPhotoCamera.setOnClickListener(listener);
        tvDialogPhotoAlbum.setOnClickListener(listener);
        tvDialogPhotoLast.setOnClickListener(listener);
        tvDialogPhotoSave.setOnClickListener(listener);
        tvDialogPhotoCancel.setOnClickListener(listener);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is let through whatever the result code, while any other request needs
        // RESULT_OK; the switch only acts on CHOOSE_REQUEST.
        if ((resultCode == RESULT_OK) || requestCode == CameraPermissionHelper.CHOOSE_REQUEST) {
            switch (requestCode) {
                case CameraPermissionHelper.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // Only the first selected item is used, and only its compressed path; an
                        // empty path is rejected by uploadAvatar.
                        uploadAvatar(selectList.get(0).getCompressPath());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * First step of a two-request chain: the loading dialog shown here stays open through the
     * updateAvatar request and is closed in its callbacks, or here if the upload fails or the
     * server code is not 0.
     */
    private void uploadAvatar(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(UserPhotoActivity.this, "请上传有效图片", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(filePath);
        LogUtils.error("file" + filePath);
        loadingDialog.show();

        OkGo.<String>post(ApiUrls.UPLOAD_FILE)
                .tag(UserPhotoActivity.this)
                .params("file", file)
                .isMultipart(true)
                .execute(new JsonCallback<String>(UserPhotoActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.error("头像成功response" + response.code());
                        final ResponseBean result = JsonUtils.fromJson(response.body(), ResponseBean.class);
                        if (result.code == 0) {
                            // The uploaded image's URL is taken from the response's data field as
                            // text.
                            String imgUrl = result.data.toString();
                            updateAvatar(imgUrl);
                        } else {
                            loadingDialog.dismiss();
                            Toast.makeText(UserPhotoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Toast.makeText(UserPhotoActivity.this, "请求服务器失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        LogUtils.error("头像失败response" + response.code());
                    }
                });
    }

    /**
     * Sends userId and the new avatar URL as a JSON body in a PUT request. Local state changes
     * only in onSuccess, so a failed request leaves currentUser as it was. Example: icon A,
     * previous Z, new URL B succeeds, then previous becomes A and icon becomes B; if the icon was
     * empty, previous stays Z.
     */
    private void updateAvatar(String url) {
        if (TextUtils.isEmpty(url) || currentUser==null) {
            return;
        }

        final Map<String, String> map = new HashMap<>();
        map.put("userId", currentUser.getUserId().toString());
        map.put("avatar", url);
        final JSONObject jsonObject = new JSONObject(map);
        OkGo.<ResponseBean<String>>put(ApiUrls.UPDATE_USER_INFO)
                .tag(UserPhotoActivity.this)
                .upJson(jsonObject.toString())
                .execute(new JsonCallback<ResponseBean<String>>(UserPhotoActivity.this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        loadingDialog.dismiss();
                        // The old icon must be copied before setUserIcon overwrites it, or
                        // previousPhoto would receive the new URL.
                        if (!TextUtils.isEmpty(currentUser.getUserIcon())){
                            currentUser.setPreviousPhoto(currentUser.getUserIcon());
                        }
                        currentUser.setUserIcon(url);
                        // Persisting lets later UserUtils.getUserInfo calls, such as the save
                        // option, see the new icon.
                        UserUtils.saveUserInfo(currentUser);
                        Glide.with(UserPhotoActivity.this)
                                .load(url)
                                .into(mivUserPhoto);
                        // Tells other subscribers the head photo changed; both arguments are
                        // passed as they stand.
                        EventBus.getDefault().post(new EventMessage(13,StorageKeys.eventMyUserinfoHeadPhoto));
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        // A restored photo is shown before the request, so the current one comes back.
                        if (!TextUtils.isEmpty(currentUser.getUserIcon())) {
                            Glide.with(UserPhotoActivity.this)
                                    .load(currentUser.getUserIcon())
                                    .into(mivUserPhoto);
                        }
                    }
                });
    }

    /**
     * Runs on the main thread. Code 10003 is posted by UserPreviousPhotoActivity with the previous
     * URL as String data. The image is shown at once, then submitted. On success the two URLs
     * swap: icon B and previous A, restoring A, gives icon A and previous B.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.code == 10003) {
            String previousUrl = (String) event.data;
            LogUtils.error("refresh :" + previousUrl);
            if (!TextUtils.isEmpty(previousUrl)) {
                Glide.with(this)
                        .load(previousUrl)
                        .into(mivUserPhoto);
                updateAvatar(previousUrl);
            }
        }
    }
}
