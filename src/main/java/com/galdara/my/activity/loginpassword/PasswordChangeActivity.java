/*
 * Lets the signed-in user either change an existing login password or set one for the first time.
 * initViews reads the cached user once and uses its isPassword flag to show or hide the
 * old-password row. onViewClicked checks the fields in order and, depending on that same flag,
 * calls changePassword (old and new password) or setNewPassword (new password only). Both send a
 * JSON body by HTTP PUT through OkGo and close the loading dialog on success or error; on success
 * they finish the screen, and setNewPassword also updates the cached user and posts an EventBus
 * message.
 */
package com.galdara.my.activity.loginpassword;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.event.EventMessage;
import com.galdara.commonbase.greendao.UserInfoBeanDao;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.ActivityStackManager;
import com.galdara.commonbase.utils.PhoneUtils;
import com.galdara.commonbase.utils.ClickUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.global.keys.StorageKeys;
import com.galdara.my.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PasswordChangeActivity extends BaseActivity {


    @BindView(R.id.tv_password_account_name)
    TextView tvPasswordAccountName;
    @BindView(R.id.et_former_password)
    EditText etFormerPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password_notarize)
    EditText etNewPasswordNotarize;
    @BindView(R.id.btn_password_change_finsh)
    Button btnPasswordChangeFinsh;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.ll_password_former)
    LinearLayout llPasswordFormer;

    /**
     * Read once in initViews; null when no user is cached, and then the screen sends nothing.
     */
    private UserInfoBean userInfo;
    private UserInfoBeanDao userInfoDao;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_password_change;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.password_change_title), true);
        // Registering with the shared activity stack lets another screen close this one, for
        // example through finishAllActivities in SetNewPwdActivity.
        ActivityStackManager.getInstance().pushActivity(this);

        userInfo = UserUtils.getUserInfo();
        if (userInfo != null) {
            // The account label shows the cached user name; it stays unset when no user is cached.
            tvPasswordAccountName.setText(userInfo.getUserName().toString());
        }
        // No cached user or "0" hides the old-password row, any other value shows it.
        if (userInfo == null || userInfo.getIsPassword().equals("0")) {
            llPasswordFormer.setVisibility(View.GONE);
        } else {
            llPasswordFormer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_password_change_finsh, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Without a stored user the submit button does nothing.
        if (id == R.id.btn_password_change_finsh && userInfo != null) {
            // "1" means the account already has a password, so the old password is required and
            // changePassword is used; any other value goes to setNewPassword.
            if (userInfo.getIsPassword().equals("1")) {
                // The checks run in a fixed order: empty, then format, then the two new entries
                // matching. The first failure shows a toast and returns before any request. Values
                // are trimmed first, so a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(etFormerPassword.getText().toString().trim()) || TextUtils.isEmpty(etNewPassword.getText().toString().trim()) || TextUtils.isEmpty(etNewPasswordNotarize.getText().toString().trim())) {
                    Toast.makeText(PasswordChangeActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!PhoneUtils.isValidPassword(etFormerPassword.getText().toString().trim()) || !PhoneUtils.isValidPassword(etNewPassword.getText().toString().trim()) || !PhoneUtils.isValidPassword(etNewPasswordNotarize.getText().toString().trim())) {
                    Toast.makeText(PasswordChangeActivity.this, "请输入6-12位的数字和字母", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!etNewPassword.getText().toString().trim().equals(etNewPasswordNotarize.getText().toString().trim())) {
                    Toast.makeText(PasswordChangeActivity.this, "请确认两次密码输入相同", Toast.LENGTH_SHORT).show();
                    return;
                }

                // isFastClick is keyed on the button id, so a second quick tap only writes a log
                // line and no second request is sent.
                if (ClickUtils.isFastClick(R.id.btn_password_change_finsh))
                    LogUtils.error("重复点击了");
                else {
                    // The dialog is shown before the request, and each callback below dismisses
                    // it, whether the request succeeds or fails.
                    loadingDialog.show();
                    changePassword();
                }

            } else {
                //没有原密码
                if (TextUtils.isEmpty(etNewPassword.getText().toString().trim())
                        || TextUtils.isEmpty(etNewPasswordNotarize.getText().toString().trim())) {
                    Toast.makeText(PasswordChangeActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!PhoneUtils.isValidPassword(etNewPassword.getText().toString().trim()) || !PhoneUtils.isValidPassword(etNewPasswordNotarize.getText().toString().trim())) {
                    Toast.makeText(PasswordChangeActivity.this, "请确认是同时包含字母和数字的6-12位字符", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!etNewPassword.getText().toString().trim().equals(etNewPasswordNotarize.getText().toString().trim())) {
                    Toast.makeText(PasswordChangeActivity.this, "请确认两次密码输入相同", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ClickUtils.isFastClick(R.id.btn_password_change_finsh))
                    LogUtils.error("重复点击了");
                else {
                    loadingDialog.show();
                    setNewPassword();
                }
            }

        } else if (id == R.id.tv_forget_password) {
            // The forgot-password link opens AuthenticationActivity. This screen is not finished,
            // so it stays beneath the new one.
            Intent intent = new Intent(PasswordChangeActivity.this, AuthenticationActivity.class);
            startActivity(intent);
        }

    }

    private void setNewPassword() {
        // The body carries only userId and the trimmed new password. No old password is sent,
        // because this path is for accounts without one.
        HashMap hashMap = new HashMap();
        hashMap.put("userId", userInfo.getUserId().toString());
        hashMap.put("password", etNewPassword.getText().toString().trim());
        JSONObject jsonObject = new JSONObject(hashMap);
        // tag(this) marks the request with this activity, so OkGo can cancel requests by that tag.
        OkGo.<ResponseBean<String>>put(ApiUrls.SET_NEW_PASSWORD)
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new JsonCallback<ResponseBean<String>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        loadingDialog.dismiss();
                        LogUtils.error("设置新密码 response:" + response.body().code);
                        // Setting the flag to "1" and saving the user means the next visit shows
                        // the old-password row and takes the changePassword path.
                        if (userInfo != null) {
                            userInfo.setIsPassword("1");
                            UserUtils.saveUserInfo(userInfo);
                        }

                        // Other EventBus subscribers receive a message carrying
                        // StorageKeys.eventLoginPassword after a password has been set.
                        EventBus.getDefault().post(new EventMessage(10005, StorageKeys.eventLoginPassword));

                        // The toast shows the server's msg field, and then the screen closes.
                        Toast.makeText(PasswordChangeActivity.this, response.body().msg, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        // On error the screen stays open, so the user can correct the input and
                        // submit again.
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

    private void changePassword() {
        // The body sends the user id, user name, trimmed old and new passwords, and a fixed type
        // value.
        HashMap hashMap = new HashMap();
        hashMap.put("userId", userInfo.getUserId().toString());
        hashMap.put("username", userInfo.getUserName());
        hashMap.put("oldPassword", etFormerPassword.getText().toString().trim());
        hashMap.put("newPassword", etNewPassword.getText().toString().trim());
        hashMap.put("type", "2");//2修改
        JSONObject jsonObject = new JSONObject(hashMap);
        OkGo.<ResponseBean<String>>put(ApiUrls.UPDATE_PASSWORD_URL)
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new JsonCallback<ResponseBean<String>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        loadingDialog.dismiss();
                        LogUtils.error("更改密码 response:" + response.body().code);
                        Toast.makeText(PasswordChangeActivity.this, response.body().msg, Toast.LENGTH_SHORT).show();
                        // Unlike setNewPassword, a successful change leaves the cached user
                        // unchanged and posts no event.
                        finish();
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        // As with setNewPassword, an error leaves the fields filled in so the user
                        // can retry.
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

}
