/*
 * Lets the user enter the current privacy password in a code-input view and has the server check
 * it before moving on to setting a new one. When the input view reports completion, the entered
 * value goes out in a GET request. A success opens SettingPrivacyPasswordActivity and closes this
 * screen. An error keeps the screen open and turns the hint text into a red error message.
 */
package com.galdara.my.activity.realauthentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.view.VerificationCodeInput;
import com.galdara.my.R;

public class ChangePrivacyPasswordActivity extends BaseActivity implements VerificationCodeInput.InputCompleteListener {

    @BindView(R.id.vci_change_privacy_password_input)
    VerificationCodeInput vciChangePrivacyPasswordInput;
    @BindView(R.id.tv_change_privacy_passw_cancel)
    TextView        tvChangePrivacyPasswCancel;
    @BindView(R.id.tv_change_privacy_passw_inconformity)
    TextView        tvChangePrivacyPasswInconformity;
    /**
     * Set in initViews and cleared in onDestroy.
     */
    public  static  ChangePrivacyPasswordActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_change_privacy_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void initViews() {
        instance = this;
        // Registers this activity as the completion callback, so onInputComplete runs once the
        // code input is filled.
        vciChangePrivacyPasswordInput.setInputCompleteListener(this);
    }

    @Override
    protected void initEvents() {
        tvChangePrivacyPasswCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes this screen; no request is sent.
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onInputComplete(VerificationCodeInput input, String pwd) {

        // 校验当前隐私密码，正确后进入设置新密码界面
        OkGo.<ResponseBean<String>>get(ApiUrls.CHECK_PRIVACY_PASSWORD)//
                .tag(this)//
                .params("pwd",pwd)
                .execute(new JsonCallback<ResponseBean<String>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        LogUtils.error("response"+response.body());
                        // Starting the next screen and then finishing this one means that going
                        // back from the new-password screen skips this verification step.
                        startActivity(new Intent(ChangePrivacyPasswordActivity.this,SettingPrivacyPasswordActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        // The error path changes only the hint view's text and color, reusing the
                        // same view, and leaves the screen open for another attempt.
                        tvChangePrivacyPasswInconformity.setText(getString(R.string.change_privacy_passw_error));
                        tvChangePrivacyPasswInconformity.setTextColor(getResources().getColor(R.color.text_red));
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static is cleared only while it still points at this object, so destroying an older
        // instance does not wipe a newer one that has already taken its place.
        if (instance == this) {
            instance = null;
        }
    }
}
