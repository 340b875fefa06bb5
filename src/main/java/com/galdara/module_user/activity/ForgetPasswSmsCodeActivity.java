/*
 * Verifies an SMS code for a phone number before opening the new-password screen. On entry it
 * shows the number passed in and starts a 60-second resend countdown. Once the code input reports
 * a complete entry, it posts the phone and code to the verification endpoint. A successful
 * response opens LoginSetNewPwdActivity with the user id and nickname and closes this screen. The
 * send button posts the phone to the SMS endpoint and restarts the countdown. sendCodeTimer is
 * shared by initViews, the button handler and onDestroy, which cancels it.
 */
package com.galdara.module_user.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.utils.ActivityStackManager;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.view.VerificationCodeInput;
import com.galdara.module_user.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgetPasswSmsCodeActivity extends BaseActivity implements VerificationCodeInput.InputCompleteListener {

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
     * Read from the "mobNum" extra and used as the phone value in both the verify request and the
     * resend request.
     */
    private String mobileNumber;
    /**
     * Only checked for emptiness: when the "type" extra is missing or empty, a completed code is
     * never sent for verification.
     */
    private String type;
    private SendCodeTimer sendCodeTimer;
    private String nickName;
    /**
     * Defaults to 0 when the "userId" extra is absent, and is forwarded unchanged to the next
     * screen.
     */
    private int userId;

    @Override
    public int getLayoutId() {
        return  R.layout.user_activity_forget_passw_code;
    }

    @Override
    protected void initViews() {
        // Registers this screen with the shared stack manager; LoginSetNewPwdActivity later calls
        // finishAllActivities on the same manager.
        ActivityStackManager.getInstance().pushActivity(this);

        setToolbarTitle(getString(R.string.oldphone_verification_code_title), true);

        mobileNumber = getIntent().getStringExtra("mobNum");
        nickName = getIntent().getStringExtra("mNickName");
        type = getIntent().getStringExtra("type");

        userId = getIntent().getIntExtra("userId", 0);

        tvForgetNumber.setText(mobileNumber);

        vciForgetCodeInput.setInputCompleteListener(this);

        // 60000 ms in total with a tick every 1000 ms, so the label counts down second by second
        // until onFinish shows the send button again.
        sendCodeTimer = new SendCodeTimer(60000, 1000);
        sendCodeTimer.start();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onInputComplete(VerificationCodeInput view , String inputContent) {
        if(!TextUtils.isEmpty(type)){
            checkVerificationCode(inputContent);
        }
    }

    //发送验证码
    private void checkVerificationCode(final String inputContent) {
        // The request body is a JSON object with the keys phone and verification, built from this
        // map.
        Map<String,Object> map = new HashMap<>();
        map.put("phone",mobileNumber);
        map.put("verification",inputContent);
        JSONObject jsonObject = new JSONObject(map);
        // Requests are tagged with this activity, so OkGo can cancel them by that tag.
        OkGo.<ResponseBean<String>>post(ApiUrls.CHECK_VERIFICATION_CODE)
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new JsonCallback<ResponseBean<String>>(this){

                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        // Runs only on JsonCallback's success path. finish() then removes this
                        // screen, so pressing back does not return to code entry.
                        Intent intent = new Intent(ForgetPasswSmsCodeActivity.this, LoginSetNewPwdActivity.class);
                        intent.putExtra("userId",userId);
                        intent.putExtra("mNickName",nickName);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @OnClick(R.id.btn_send_code)
    public void onViewClicked() {
        vciForgetCodeInput.setInputCompleteListener(this);

        // Restarts the countdown before the request goes out, so the button is hidden from the
        // first tick whatever the server replies.
        sendCodeTimer = new SendCodeTimer(60000, 1000);
        sendCodeTimer.start();

        //获取验证码
        Map<String,Object> map = new HashMap<>();
        map.put("phone",mobileNumber);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<ResponseBean>post(ApiUrls.SEND_SMS_CODE)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<ResponseBean>(this){

                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                        // Only logs the server code; the screen is driven by the timer, not by
                        // this response.
                        LogUtils.error("获取验证码成功 ： "+response.body().code);
                    }
        });
    }

    class SendCodeTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnSendCode.setVisibility(View.GONE);
            tvSendMillis.setVisibility(View.VISIBLE);
            tvNewSendTime.setTextColor(ResourceUtils.getColor(R.color.text_milles));
            // Seconds come from integer division, so a tick with 59,990 ms left shows 59 followed
            // by the suffix string.
            tvNewSendTime.setText((millisUntilFinished  / 1000) + getString(R.string.login_new_send_millis));
        }

        @Override
        public void onFinish() {
            tvNewSendTime.setText("请重新获取验证码");
            tvNewSendTime.setTextColor(ResourceUtils.getColor(R.color.text_e4));
            tvSendMillis.setVisibility(View.GONE);
            // Showing the button again is the only route back to a resend, since every tick hides
            // it.
            btnSendCode.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick/onFinish calls, which would otherwise keep updating
        // views after the activity is destroyed.
        if(sendCodeTimer != null){
            sendCodeTimer.cancel();
            sendCodeTimer = null;
        }
    }
}
