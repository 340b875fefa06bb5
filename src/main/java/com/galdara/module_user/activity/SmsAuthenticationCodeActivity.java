/*
 * Drives the SMS code step of login. It reads the phone number and optional third-party account
 * details from the launching Intent, runs a 60-second resend countdown, and waits for the code
 * input to report a complete code. Depending on the type extra, it then posts that code to either
 * the SMS login endpoint or the third-party bind endpoint. Both success paths replace the stored
 * user row with the returned LoginBean data, set the ISLOGIN preference, post an EventBus message,
 * clear the activity stack and open the main route. The countdown timer is shared by initViews,
 * the resend click and onDestroy, which cancels it.
 */
package com.galdara.module_user.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.application.CommonApplication;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.bean.userBean.LoginBean;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.event.EventMessage;
import com.galdara.commonbase.greendao.UserInfoBeanDao;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.utils.ActivityStackManager;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.galdara.commonbase.view.VerificationCodeInput;
import com.galdara.module_user.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 短信验证码页面
 */
public class SmsAuthenticationCodeActivity extends BaseActivity implements VerificationCodeInput.InputCompleteListener {

    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;    // 显示输入的手机号码
    @BindView(R.id.pv_code)
    VerificationCodeInput pvCode;   // 输入验证码
    @BindView(R.id.tv_new_send_time)
    TextView tvNewSendTime; // 显示倒计时的 文本
    @BindView(R.id.btn_send_code)
    Button btnSendCode;     //重新发送验证码的 按钮
    @BindView(R.id.tv_send_millis)
    TextView tvSendMillis;  //倒计时 秒颗 文本
    /**
     * Third-party account type from the "type" extra; 0, the default when the extra is absent,
     * selects plain SMS login and any positive value selects the bind request.
     */
    private int type;
    /**
     * Created and started in initViews, restarted on resend, and cancelled and set to null in
     * onDestroy; the null checks guard use after that point.
     */
    private CodeCountDownTimer countDownTimer;
    private String mobileNumber;
    private String openId;
    /**
     * Set by initUserInfoDao at the end of initViews; both success callbacks use it to rewrite the
     * stored user.
     */
    private UserInfoBeanDao userInfoDao;
    /**
     * Third-party avatar URL and nickname from the extras; only bindThirdPartyWithSms sends them.
     */
    private String iconUrl;
    private String nickName;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_sms_code;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.login_verify_phone_number), true);
        setTitleColor(ResourceUtils.getColor(R.color.text_grey));
        setTitleSize(14);
        // Registers this activity so onInputComplete receives the finished code.
        pvCode.setInputCompleteListener(this);
        //进入页面即开始倒计时，1分钟后可重新获取验证码
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        // Each tick hides the resend button, so it can only be tapped after onFinish, 60 seconds
        // later.
        countDownTimer.start();
        // 获取登录页面的手机号码
        mobileNumber = getIntent().getStringExtra("mobNum");
        openId = getIntent().getStringExtra("openid");
        type = getIntent().getIntExtra("type", 0);
        iconUrl = getIntent().getStringExtra("iconurl");
        nickName = getIntent().getStringExtra("nickName");
        // A missing or empty number leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mobileNumber)) {
            tvPhoneNum.setText(mobileNumber);
        }
        // 初始化 user 数据库
        initUserInfoDao();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    private void initUserInfoDao() {
        userInfoDao = CommonApplication.getDaoSession().getUserInfoBeanDao();
    }


    @OnClick(R.id.btn_send_code)
    public void onViewClicked(View view) {
        // start() on an Android CountDownTimer counts again from the full 60 seconds and ticks at
        // once, so the button hides again right after the tap.
        if (view.getId() == R.id.btn_send_code) {
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            // 重新发送验证码请求
            requestSmsCode(mobileNumber);
        }
    }

    /**
     * 实现短信发送验证码网络请求
     */
    private void requestSmsCode(String phoneNum) {
        // The body is the JSON object {"phone": phoneNum}, and tag(this) marks the request with
        // this activity. Success only logs the response; no error handler is overridden, so
        // JsonCallback's default handling applies.
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<ResponseBean>post(ApiUrls.SEND_SMS_CODE)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<ResponseBean>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                        LogUtils.error("获取验证码成功 ： " + response.body());
                    }
                });
    }

    /**
     * 退出短信登录页面时需要将countDownTimer 倒计时取消并且置空
     */
    @Override
    protected void onDestroy() {
        // cancel() stops further onTick and onFinish calls, which would otherwise keep updating
        // views of a destroyed activity.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    /**
     * 验证码输入完成的回调
     */
    @Override
    public void onInputComplete(VerificationCodeInput input, String content) {
        LogUtils.error(" SmsAuthenticationCodeActivity " + content);
        // Example: opened with no "type" extra, type is 0, so the code goes to loginWithSmsCode; a
        // type of 1 or more sends it to bindThirdPartyWithSms.
        if (type > 0) {
            bindThirdPartyWithSms(content);
        } else {
            loginWithSmsCode(content);
        }
    }

    /**
     * 短信验证码登录接口
     *
     * @param content 用户输入的验证码
     */
    private void loginWithSmsCode(String content) {
        // The phone number is sent as "username" and the entered code as "password".
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("username", mobileNumber);
        stringStringHashMap.put("password", content);

        JSONObject jsonObject = new JSONObject(stringStringHashMap);
        OkGo.<ResponseBean<LoginBean>>post(ApiUrls.SMS_CODE_LOGIN)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<ResponseBean<LoginBean>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<LoginBean>> response) {
                        LogUtils.error("手机短信登录成功 body");
                        // data is the LoginBean payload inside the ResponseBean wrapper; every
                        // field copied below comes from it.
                        LoginBean data = response.body().data;

                        //需要将LoginBean的数据保存到数据库
                        userInfoDao.deleteAll();
                        // The table is emptied just before this insert, so after a successful
                        // login it holds only this one user row.
                        UserInfoBean userInfoBean = new UserInfoBean();
                        userInfoBean.setUserId(Integer.valueOf(data.getUserId()));
                        userInfoBean.setUserName(data.getUsername());
                        userInfoBean.setNickName(data.getNickname());
                        userInfoBean.setUserIcon(data.getAvatar());
                        userInfoBean.setToken(data.getToken());
                        userInfoBean.setPhone(data.getPhone());
                        userInfoBean.setIsIdentify(data.getIsIdentify());
                        userInfoBean.setIsPrivacyPassword(data.getPrivacyPwd());
                        userInfoBean.setIsPassword(data.getPassword());
                        userInfoBean.setQqID(data.getBindQq());
                        userInfoBean.setWxID(data.getBindWechat());
                        userInfoBean.setWbID(data.getBindWeibo());

                        userInfoDao.insertOrReplace(userInfoBean);
                        // Stores true under "ISLOGIN" in shared preferences, then posts
                        // EventMessage code 20002 to EventBus subscribers.
                        SharedPrefUtils.getInstance(SmsAuthenticationCodeActivity.this).putBoolean("ISLOGIN", true);
                        EventBus.getDefault().post(new EventMessage(20002));

                        //finish 本页面 短信验证码界面
                        finish();
                        // After this page finishes, the activities tracked by ActivityStackManager
                        // are closed, and then the "/app/MainActivity" route is opened through
                        // ARouter.
                        ActivityStackManager.getInstance().finishAllActivities();
                        ARouter.getInstance().build("/app/MainActivity").navigation();
                    }
                });
    }


    /**
     * 第三方登录的  短信验证码登录
     *
     */
    private void bindThirdPartyWithSms(String code) {
        // Logs every value sent in the request, including the entered code.
        LogUtils.error("第三方登录短信验证 openid ： " + openId
                + " ;mType :" + type + " ;code : " + code + " ;mMobNum : " + mobileNumber);

        // Object values let type stay a JSON number while the other entries are strings; the
        // server receives openId, type, code, phone, avatar and name.
        HashMap<String, Object> map = new HashMap<>();
        map.put("openId", openId);
        map.put("type", type);
        map.put("code", code);
        map.put("phone", mobileNumber);
        map.put("avatar", iconUrl);
        map.put("name", nickName);

        JSONObject jsonObject = new JSONObject(map);
        OkGo.<ResponseBean<LoginBean>>post(ApiUrls.THIRD_PARTY_BIND)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<ResponseBean<LoginBean>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<LoginBean>> response) {
                        LogUtils.error("第三方登录绑定成功 ： " + response.body());
                        // Same storage, flag, event and navigation steps as loginWithSmsCode; only
                        // the order of the setter calls differs.
                        LoginBean data = response.body().data;
                        //需要将LoginBean的数据保存到数据库
                        userInfoDao.deleteAll();
                        UserInfoBean userInfoBean = new UserInfoBean();
                        userInfoBean.setUserId(Integer.valueOf(data.getUserId()));
                        userInfoBean.setUserName(data.getUsername());
                        userInfoBean.setNickName(data.getNickname());
                        userInfoBean.setToken(data.getToken());
                        userInfoBean.setPhone(data.getPhone());
                        userInfoBean.setIsIdentify(data.getIsIdentify());
                        userInfoBean.setIsPrivacyPassword(data.getPrivacyPwd());
                        userInfoBean.setIsPassword(data.getPassword());
                        userInfoBean.setQqID(data.getBindQq());
                        userInfoBean.setWxID(data.getBindWechat());
                        userInfoBean.setWbID(data.getBindWeibo());
                        userInfoBean.setUserIcon(data.getAvatar());
                        userInfoDao.insertOrReplace(userInfoBean);
                        SharedPrefUtils.getInstance(SmsAuthenticationCodeActivity.this).putBoolean("ISLOGIN", true);
                        EventBus.getDefault().post(new EventMessage(20002));

                        //退出本页面 短信验证码界面
                        finish();
                        ActivityStackManager.getInstance().finishAllActivities();
                        ARouter.getInstance().build("/app/MainActivity").navigation();
                    }

                    // Runs JsonCallback's default error handling first, then logs the body;
                    // nothing is stored and the page stays open on failure.
                    @Override
                    public void onError(Response<ResponseBean<LoginBean>> response) {
                        super.onError(response);
                        LogUtils.error("第三方登录绑定失败 ： " + response.body());
                    }
                });
    }

    /**
     * Inner, not static, so its callbacks can reach the bound views; it switches the screen
     * between the countdown state and the resend state.
     */
    class CodeCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总计时长
         * @param countDownInterval 各计时间隔时长
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Example: with 42300 ms left, 42300 / 1000 gives 42, which is shown followed by the
         * login_new_send_millis string.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            btnSendCode.setVisibility(View.GONE);
            tvSendMillis.setVisibility(View.VISIBLE);
            tvNewSendTime.setTextColor(ResourceUtils.getColor(R.color.text_milles));

            tvNewSendTime.setText((millisUntilFinished / 1000) + getString(R.string.login_new_send_millis));
        }

        /**
         * Restores the resend state: the hint text in the text_e4 color, the seconds label hidden
         * and the resend button shown.
         */
        @Override
        public void onFinish() {
            tvNewSendTime.setText("请重新获取验证码");
            tvNewSendTime.setTextColor(ResourceUtils.getColor(R.color.text_e4));
            tvSendMillis.setVisibility(View.GONE);
            btnSendCode.setVisibility(View.VISIBLE);
        }
    }
}
