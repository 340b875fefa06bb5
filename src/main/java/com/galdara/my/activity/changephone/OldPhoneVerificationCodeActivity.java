/*
 * Checks an SMS code for the current number before the new number is entered. initViews reads the
 * number from the "mobNum" extra and shows it. It registers for completed code entry and starts a
 * 60-second countdown at once, which hides the resend button. A complete code is posted with the
 * number to the old-phone check. On success, BindingNewPhoneActivity opens and this screen
 * finishes. The resend button restarts the countdown and posts a new SMS request for the same
 * number.
 */
package com.galdara.my.activity.changephone;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.view.VerificationCodeInput;
import com.galdara.my.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OldPhoneVerificationCodeActivity extends BaseActivity implements VerificationCodeInput.InputCompleteListener {

    @BindView(R.id.tv_oldphone_number)
    TextView tvOldphoneNumber;
    @BindView(R.id.vci_oldphone_code_input)
    VerificationCodeInput vciOldphoneCodeInput;
    @BindView(R.id.tv_oldphone_code_countdown)
    TextView tvOldphoneCodeCountdown;
    @BindView(R.id.tv_send_millis)
    TextView tvSendMillis;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;

    /**
     * Both the verification body and any resend use this number exactly as it arrived in the
     * extra.
     */
    private String phoneNumber;
    /**
     * Cancelled and nulled in onDestroy, so ticks cannot reach views after the activity is gone.
     */
    private OldPhoneCountdownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_oldphone_verification_code;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.oldphone_verification_code_title), true);
        setTitleColor(getResources().getColor(R.color.text_black));

        phoneNumber = getIntent().getStringExtra("mobNum");
        tvOldphoneNumber.setText(phoneNumber);
        //验证码输入完毕回调
        vciOldphoneCodeInput.setInputCompleteListener(this);

        //倒计时
        countDownTimer = new OldPhoneCountdownTimer(60000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }


    @Override
    public void onInputComplete(VerificationCodeInput vci, String code) {
        // This builds a body of the form {"phone": <number>, "verification": <entered code>}.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phoneNumber);
        map.put("verification", code);

        JSONObject jsonObject = new JSONObject(map);
        OkGo.<ResponseBean<String>>post(ApiUrls.VERIFY_OLD_PHONE)
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new JsonCallback<ResponseBean<String>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        Intent intent = new Intent(OldPhoneVerificationCodeActivity.this, BindingNewPhoneActivity.class);
                        startActivity(intent);
                        // Finishing here means the back button on the new-number screen skips this
                        // one.
                        finish();
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        super.onError(response);

                    }
                });
        // This line runs right after the request is queued, before any response arrives.
        LogUtils.error(" OldPhoneVerificationCode... ");
    }

    @OnClick(R.id.btn_send_code)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                //点击发送验证码
                if (countDownTimer != null) {
                    // start resets the end time, so a resend restarts the full 60 seconds.
                    countDownTimer.start();
                }
                sendVerificationCode(phoneNumber);
                break;
        }
    }

    class OldPhoneCountdownTimer extends CountDownTimer {
        public OldPhoneCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnSendCode.setVisibility(View.GONE);
            tvSendMillis.setVisibility(View.VISIBLE);
            tvOldphoneCodeCountdown.setTextColor(ResourceUtils.getColor(R.color.text_milles));
            // Integer division floors the value. For example, 9,400 ms left shows 9, followed by
            // the resource suffix.
            tvOldphoneCodeCountdown.setText(millisUntilFinished / 1000 + getString(R.string.login_new_send_millis));
        }

        @Override
        public void onFinish() {
            // When the timer ends, the prompt is shown again and the resend button comes back.
            tvOldphoneCodeCountdown.setText("请重新获取验证码");
            tvOldphoneCodeCountdown.setTextColor(ResourceUtils.getColor(R.color.text_e4));
            tvSendMillis.setVisibility(View.GONE);
            btnSendCode.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 发送验证码
     */
    private void sendVerificationCode(String mobNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mobNum);

        JSONObject jsonObject = new JSONObject(map);
        // This callback has no onError override, so failures get only JsonCallback's default
        // handling.
        OkGo.<ResponseBean<String>>post(ApiUrls.SEND_SMS_CODE)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<ResponseBean<String>>(OldPhoneVerificationCodeActivity.this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        LogUtils.error("获取验证码成功 ： " + response.body().code);
                        // The server's msg is shown whatever the response code is.
                        Toast.makeText(OldPhoneVerificationCodeActivity.this, response.body().msg, Toast.LENGTH_SHORT).show();
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // cancel stops pending callbacks before the reference is dropped.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
