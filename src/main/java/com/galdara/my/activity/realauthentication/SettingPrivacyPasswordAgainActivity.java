/*
 * Second step of setting a privacy password: the user enters the code again and it is compared
 * with the "privacy_password" extra. If they match and a user is cached, the password is sent by
 * PUT to ApiUrls.UPDATE_USER_INFO. On success the user is marked as having a privacy password and
 * saved, code 10006 is posted, and the screens are closed. If they do not match, code 10004 goes
 * back to SettingPrivacyPasswordActivity, which shows its reminder, and this screen finishes so
 * the user returns there.
 */
package com.galdara.my.activity.realauthentication;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.event.EventMessage;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.ActivityStackManager;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.commonbase.view.VerificationCodeInput;
import com.galdara.global.keys.StorageKeys;
import com.galdara.my.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 设置隐私密码再次输入
 */
public class SettingPrivacyPasswordAgainActivity extends BaseActivity implements VerificationCodeInput.InputCompleteListener {
    @BindView(R.id.tv_privacy_passw_again_cancel)
    TextView tvPrivacyPasswAgainCancel;
    @BindView(R.id.vci_privacy_password_again_input)
    VerificationCodeInput vciPrivacyPasswordAgainInput;
    @BindView(R.id.tv_passw_again_remind)
    TextView tvPasswAgainRemind;

    /**
     * Value from the first step. onInputComplete calls equals on it, so it must be set before
     * input completes.
     */
    private String privacyPassword;
    /**
     * Cached user, read once in initViews. When it is null, the matching branch sends nothing and
     * the screen stays open.
     */
    private UserInfoBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_privacy_password_again;
    }

    @Override
    protected void initViews() {
        privacyPassword = getIntent().getStringExtra("privacy_password");
        userInfo = UserUtils.getUserInfo();
        vciPrivacyPasswordAgainInput.setInputCompleteListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onInputComplete(VerificationCodeInput vcInput, String content) {
        // Exact string comparison. For example, a first entry of 1234 and a second of 1243 take
        // the mismatch branch.
        if (privacyPassword.equals(content)) {
            if (null != userInfo) {
                Map<String, String> params = new HashMap<>();
                // The body is a JSON object with two string fields, for example
                // {"userId":"42","privacyPwd":"1234"}.
                params.put("userId", userInfo.getUserId().toString());
                params.put("privacyPwd", content);
                JSONObject jsonObject = new JSONObject(params);
                OkGo.<ResponseBean<String>>put(ApiUrls.UPDATE_USER_INFO)
                        .tag(this)
                        .upJson(jsonObject.toString())
                        .execute(new JsonCallback<ResponseBean<String>>(this) {
                            @Override
                            public void onSuccess(Response<ResponseBean<String>> response) {
                                // This runs only in onSuccess. The local flag is set to "1" only
                                // after the server call, so a failed request leaves the stored
                                // user unchanged.
                                ActivityStackManager.getInstance().finishAllActivities();
                                userInfo.setIsPrivacyPassword("1");
                                UserUtils.saveUserInfo(userInfo);
                                // Code 10006 with StorageKeys.eventPrivacyPassword tells
                                // subscribers that the password is now set.
                                EventBus.getDefault().post(new EventMessage(10006, StorageKeys.eventPrivacyPassword));

                                finish();

                            }

                            @Override
                            public void onError(Response<ResponseBean<String>> response) {
                                // Error handling is left to JsonCallback, and the screen stays
                                // open for another try.
                                super.onError(response);
                            }
                        });
            }

        } else {
            //密码输入不一致
            EventBus.getDefault().post(new EventMessage(10004, StorageKeys.eventPrivacyPasswordAgain));
            // With ThreadMode.MAIN and a post from the main thread, the first screen's subscriber
            // has already run, so the reminder is visible when the user returns.
            finish();
        }
    }

    @OnClick(R.id.tv_privacy_passw_again_cancel)
    public void onViewClicked() {
        finish();
    }
}
