/*
 * First step of setting a privacy password. Once the code input is full, the entered value goes to
 * SettingPrivacyPasswordAgainActivity in the "privacy_password" extra for confirmation. This
 * activity stays open underneath and listens on EventBus. When the confirming screen posts code
 * 10004 with StorageKeys.eventPrivacyPasswordAgain, a red mismatch reminder appears here so the
 * user can retry. It also registers itself with ActivityStackManager, whose finishAllActivities
 * the confirming screen calls on success.
 */
package com.galdara.my.activity.realauthentication;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.event.EventMessage;
import com.galdara.commonbase.utils.ActivityStackManager;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.view.VerificationCodeInput;
import com.galdara.global.keys.StorageKeys;
import com.galdara.my.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置隐私密码
 */
public class SettingPrivacyPasswordActivity extends BaseActivity implements VerificationCodeInput.InputCompleteListener {
    @BindView(R.id.tv_privacy_passw_cancel)
    TextView tvPrivacyPasswCancel;
    @BindView(R.id.vci_privacy_password_input)
    VerificationCodeInput vciPrivacyPasswordInput;
    @BindView(R.id.tv_privacy_password_reminder)
    TextView tvPrivacyPasswordReminder;


    @Override
    public int getLayoutId() {
        return R.layout.my_activity_setting_privacy_password;
    }

    @Override
    protected void initViews() {
        ActivityStackManager.getInstance().pushActivity(this);
        // The guard keeps a repeated initViews from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Without this listener nothing moves on to the confirmation step.
        vciPrivacyPasswordInput.setInputCompleteListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }
    @OnClick(R.id.tv_privacy_passw_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onInputComplete(VerificationCodeInput vcInput, String content) {
        // The activity is not finished here, so it stays below the confirmation screen and can
        // still receive the mismatch event.
        Intent intent = new Intent(this, SettingPrivacyPasswordAgainActivity.class);
        intent.putExtra("privacy_password", content);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        int code = message.code;
        // Only 10004 is handled, and other codes are ignored. The payload is cast to String, so a
        // 10004 message must carry a String in data.
        if (code == 10004) {
            String event = (String) message.data;
            LogUtils.error("refresh :" + event);
            // The constant is on the left of equals, so a null payload just fails the check.
            if (StorageKeys.eventPrivacyPasswordAgain.equals(event)) {
                //密码不一致
                tvPrivacyPasswordReminder.setText(getString(R.string.set_privacy_passw_inconformity));
                tvPrivacyPasswordReminder.setTextColor(getResources().getColor(R.color.text_red));
            }
        }
    }
}
