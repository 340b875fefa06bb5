/*
 * Confirms the SMS code sent to the new number and commits the phone change. initViews reads the
 * number from the "newMobNum" extra and shows it. It registers this activity for completed code
 * entry and starts a 60-second countdown that hides the resend button until it ends. A complete
 * code triggers a PUT of the phone and code. On success, the stored user info gets the new number,
 * an EventBus message is posted, and the success screen opens. Then PhoneNumberActivity, if still
 * alive, and this activity both finish. The resend button restarts the countdown and requests a
 * fresh code.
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
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.event.EventMessage;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.commonbase.view.VerificationCodeInput;
import com.galdara.global.keys.StorageKeys;
import com.galdara.my.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NewPhoneVerificationCodeActivity extends BaseActivity implements VerificationCodeInput.InputCompleteListener {

    @BindView(R.id.tv_newphone_number)
    TextView tvNewphoneNumber;
    @BindView(R.id.vci_newphone_code_input)
    VerificationCodeInput vciNewphoneCodeInput;
    @BindView(R.id.tv_newphone_code_countdown)
    TextView tvNewphoneCodeCountdown;
    @BindView(R.id.tv_send_millis)
    TextView tvSendMillis;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;

    /**
     * This holds the extra exactly as received. It is used both for the change request and for any
     * resend.
     */
    private String phoneNumber;
    /**
     * Created once in initViews, restarted on resend, and cancelled and nulled in onDestroy. After
     * that, ticks can no longer change the views.
     */
    private NewPhoneCountdownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_newphone_verification_code;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.newphone_verification_code_title), true);
        setTitleColor(getResources().getColor(R.color.text_black));

        phoneNumber = getIntent().getStringExtra("newMobNum");
        tvNewphoneNumber.setText(phoneNumber);
        //验证码输入完毕回调
        vciNewphoneCodeInput.setInputCompleteListener(this);

        //倒计时
        countDownTimer = new NewPhoneCountdownTimer(60000, 1000);
        // The countdown starts at once, because the previous screen has already requested a code
        // for this number.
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
        // The change request uses PUT. The old-number check uses POST.
        OkGo.<ResponseBean<String>>put(ApiUrls.CHANGE_PHONE)
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new JsonCallback<ResponseBean<String>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        // The cached user info is updated before the event is posted. A subscriber
                        // that reads UserUtils then sees the new number.
                        UserInfoBean infoBean = UserUtils.getUserInfo();
                        infoBean.setPhone(phoneNumber);
                        UserUtils.saveUserInfo(infoBean);

                        // The event carries the code 14 and the key
                        // StorageKeys.eventMyChangePhone.
                        EventBus.getDefault().post(new EventMessage(14, StorageKeys.eventMyChangePhone));
                        Intent intent = new Intent(NewPhoneVerificationCodeActivity.this, BindingSucceedActivity.class);
                        startActivity(intent);
                        // BindingNewPhoneActivity is not closed here. The success screen closes
                        // it.
                        if (PhoneNumberActivity.instance != null) {
                            PhoneNumberActivity.instance.finish();
                        }
                        // This screen finishes after starting the success screen, so the back
                        // button cannot return to code entry.
                        finish();
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        super.onError(response);
                    }
                });
    }

    @OnClick(R.id.btn_send_code)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                //点击发送验证码
                if(countDownTimer!=null){
                    // start resets the end time, so the countdown runs again from the full 60
                    // seconds.
                    countDownTimer.start();
                }
                sendVerificationCode(phoneNumber);
                break;
        }
    }

    class NewPhoneCountdownTimer extends CountDownTimer {
        public NewPhoneCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick reapplies the hidden/visible state, so the resend button stays hidden for
            // the whole countdown.
            btnSendCode.setVisibility(View.GONE);
            tvSendMillis.setVisibility(View.VISIBLE);
            tvNewphoneCodeCountdown.setTextColor(ResourceUtils.getColor(R.color.text_milles));
            // Integer division floors the value. For example, 42,700 ms left gives 42, followed by
            // the resource suffix.
            tvNewphoneCodeCountdown.setText(millisUntilFinished / 1000 + getString(R.string.login_new_send_millis));
        }

        @Override
        public void onFinish() {
            // When the time runs out, the prompt is shown again, tvSendMillis is hidden and the
            // resend button reappears.
            tvNewphoneCodeCountdown.setText("请重新获取验证码");
            tvNewphoneCodeCountdown.setTextColor(ResourceUtils.getColor(R.color.text_e4));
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
        OkGo.<ResponseBean>post(ApiUrls.SEND_SMS_CODE)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<ResponseBean>(NewPhoneVerificationCodeActivity.this) {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                        // The response code is only logged. Both branches below show the server's
                        // msg in a toast.
                        LogUtils.error("获取验证码成功 ： " + response.body().code);
                        if(response.body().code==200){
                            Toast.makeText(NewPhoneVerificationCodeActivity.this, response.body().msg, Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(NewPhoneVerificationCodeActivity.this, response.body().msg, Toast.LENGTH_SHORT).show();
                        }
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
        if (countDownTimer != null) {
            // cancel removes the pending ticks, so onTick and onFinish cannot run on views of a
            // destroyed activity.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
