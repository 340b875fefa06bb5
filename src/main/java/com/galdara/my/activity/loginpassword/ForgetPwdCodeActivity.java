/*
 * Runs the SMS code step of password recovery: it shows the number passed in and waits for
 * VerificationCodeInput to report a complete code. It then checks that code with the server and,
 * on success, moves to SetNewPwdActivity. A 60-second SendCodeTimer starts in initViews and again
 * on each resend tap. While it runs the send button is hidden and a countdown is shown, and when
 * it ends the button returns. The mobNum and userId extras read in initViews feed both requests
 * and the next screen, and onDestroy cancels the current timer.
 */
package com.galdara.my.activity.loginpassword;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.ActivityStackManager;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.view.VerificationCodeInput;
import com.galdara.my.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * describe 找回密码时用到的验证码
 * <p>
 * 立即获取验证码--拿到code后-下一步修改状态
 */
public class ForgetPwdCodeActivity extends BaseActivity implements VerificationCodeInput.InputCompleteListener {

    @BindView(R.id.tv_forget_number)
    TextView tvForgetNumber;
    @BindView(R.id.vci_forget_code_input)
    VerificationCodeInput vciForgetCodeInput;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.tv_new_send_time)
    TextView tvNewSendTime;
    @BindView(R.id.tv_send_millis)
    TextView tvSendMillis;

    /**
     * Set to 0 when the userId extra is absent, and forwarded unchanged to SetNewPwdActivity.
     */
    private int userId;
    private String mobileNumber;
    private SendCodeTimer sendTimer;


    @Override
    public int getLayoutId() {
        return R.layout.my_activity_forget_passw_code;
    }

    @Override
    protected void initViews() {
        ActivityStackManager.getInstance().pushActivity(ForgetPwdCodeActivity.this);
        setToolbarTitle(getString(R.string.oldphone_verification_code_title), true);
        mobileNumber = getIntent().getStringExtra("mobNum");
        userId = getIntent().getIntExtra("userId", 0);
        tvForgetNumber.setText(mobileNumber);
        vciForgetCodeInput.setInputCompleteListener(this);
        // The timer runs for 60000 ms with a tick every 1000 ms, so the label counts down from
        // about 60 seconds until onFinish restores the send button.
        sendTimer=new SendCodeTimer(60000, 1000);
        sendTimer.start();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onInputComplete(VerificationCodeInput view, String code) {
        Map<String, String> params = new HashMap<>();

        params.put("phone", mobileNumber);
        params.put("verification", code);
        JSONObject object = new JSONObject(params);
        OkGo.<ResponseBean<String>>post(ApiUrls.CHECK_VERIFICATION_CODE)
                .tag(this)
                .upJson(object.toString())
                .execute(new JsonCallback<ResponseBean<String>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        Intent intent = new Intent(ForgetPwdCodeActivity.this, SetNewPwdActivity.class);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                        // Finishing removes this code screen, so Back from the new-password screen
                        // does not return to it.
                        finish();
                    }
                });
        LogUtils.error(" OldPhoneVerificationCode... ");
    }

    @OnClick(R.id.btn_send_code)
    public void onViewClicked() {
        vciForgetCodeInput.setInputCompleteListener(this);
        sendTimer=new SendCodeTimer(60000, 1000);
        sendTimer.start();
        OkGo.<ResponseBean>post(ApiUrls.SEND_SMS_CODE)
                .tag(this)
                .params("phone", mobileNumber)
                .execute(new JsonCallback<ResponseBean>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                        LogUtils.error("获取验证码成功 ： " + response.body().code);
                    }

                    @Override
                    public void onError(Response<ResponseBean> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls that would otherwise update views of
        // a destroyed activity.
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
    }

    /**
     * An inner class, so its callbacks can reach the activity's bound views. onTick hides the send
     * button and shows the seconds left, and onFinish brings the button back with a prompt to
     * request a new code.
     */
    class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnSendCode.setVisibility(View.GONE);
            tvSendMillis.setVisibility(View.VISIBLE);
            tvNewSendTime.setTextColor(ResourceUtils.getColor(R.color.text_milles));
            // Integer division truncates: with 59400 ms left, the label shows 59 followed by the
            // login_new_send_millis text.
            tvNewSendTime.setText(millisUntilFinished / 1000 + getString(R.string.login_new_send_millis));
        }

        @Override
        public void onFinish() {
            tvNewSendTime.setText("请重新获取验证码");
            tvNewSendTime.setTextColor(ResourceUtils.getColor(R.color.text_e4));
            tvSendMillis.setVisibility(View.GONE);
            btnSendCode.setVisibility(View.VISIBLE);
        }

    }
}
