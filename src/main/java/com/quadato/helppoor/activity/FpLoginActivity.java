/*
 * SMS-code login screen, registered under the route "/test/login". The send-code link checks the
 * phone number, starts a 60-second countdown that disables the link, and posts the phone number to
 * the send-SMS URL. The login button posts the phone number and the typed code to the SMS-login
 * URL. On success it follows the same steps as the password screen: set the ISLOGIN flag, replace
 * the cached user, post event 20002, clear the activity stack and open "/main/fupin". The screen
 * pushes itself onto ActivityStackManager so that either login screen's stack clearing also closes
 * it. It slides the form up for the keyboard, cancels the timer in onDestroy and passes activity
 * results to UMShareAPI.
 */
package com.quadato.helppoor.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.application.CommonApplication;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.bean.userBean.LoginBean;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.event.EventMessage;
import com.galdara.commonbase.greendao.UserInfoBeanDao;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.ActivityStackManager;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.PhoneUtils;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.galdara.commonbase.utils.ToastUtils;
import com.galdara.commonbase.view.FullScreenLayoutHelper;
import com.galdara.module_user.activity.RegisterActivity;
import com.quadato.helppoor.R;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * ARouter can open this screen by the path "/test/login".
 */
@Route(path = "/test/login")
public class FpLoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.tv_account_login)
    TextView tvAccountLogin;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.constrain)
    ConstraintLayout constrain;
    @BindView(R.id.tv_copyright)
    TextView tv_Copyright;
    @BindView(R.id.iphone_editText)
    EditText mEtUsername;
    /**
     * This TextView serves as the send-code button. SmsCountDownTimer switches its text, colour
     * and clickability.
     */
    @BindView(R.id.textView5)
    TextView VerificationButton;

    /**
     * Although named for a password, this field holds the SMS code, which is sent under the
     * "password" key.
     */
    @BindView(R.id.password_editText)
    EditText mEtPassword;

    /**
     * The timer is created in initViews, started by the send-code click and cancelled in
     * onDestroy.
     */
    private SmsCountDownTimer countDownTimer;

               private UserInfoBeanDao userInfoBeanDao;
    @Override
    protected void initEvents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fp_login;
    }

    @Override
    protected void initViews() {
        // Pushing this screen onto the stack lets finishAllActivities close it later, whether it
        // is called here or from AccountLoginActivity's success path.
        ActivityStackManager.getInstance().pushActivity(this);
        setToolbarTitle("验证码登录", false);
        // The timer runs for 60000 ms with a tick every 1000 ms, so the label counts down in whole
        // seconds from about 60.
        countDownTimer = new SmsCountDownTimer(60000, 1000);
        if (isFullScreen(this)) FullScreenLayoutHelper.attach(this);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // For example, a 1920-pixel-high screen gives 640, and only bottom-edge changes larger
        // than that count as keyboard events.
        scrollThreshold = screenHeight / 3;
        initKeyboardListener();
        initUserInfoDao();

    }


    private int screenHeight = 0;//屏幕高度

    private int scrollThreshold = 0;//键盘由弹起到隐藏还是由隐藏到弹起的临界值

    /**
     * 软键盘监听
     */
    private void initKeyboardListener() {
        // Every touch is consumed so the form cannot be scrolled by hand. Only the animations
        // below move it.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Both bottoms must be non-zero, which skips the first layout pass. Example: going
                // from 1800 to 1000 is a shrink of 800, which is above a threshold of 640, so the
                // keyboard is treated as open.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > scrollThreshold) {
                    Log.e("layout_debug", "up------>" + (oldBottom - bottom));
                    Log.e("layout_debug", "bottom------>" + bottom);
                    int dist = constrain.getBottom() - bottom;
                    Log.e("layout_debug", "dist------>" + dist);
                    Log.e("layout_debug", "mContent.getBottom()------>" + constrain.getBottom());
                    Log.e("layout_debug", "mScrollView.getBottom()------>" + mScrollView.getBottom());
                    if (dist > 0) {
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(constrain, "translationY", 0.0f, -dist);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                        tv_Copyright.setVisibility(View.GONE);
                    }
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > scrollThreshold) {
                    Log.e("layout_debug", "down------>" + (bottom - oldBottom));
                    int dist = constrain.getBottom() - oldBottom;
                    if (dist > 0) {
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(constrain, "translationY", constrain.getTranslationY(), 0);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                        tv_Copyright.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initUserInfoDao() {
        userInfoBeanDao = CommonApplication.getDaoSession().getUserInfoBeanDao();
    }

    /**
     * 判断是否全屏
     *
     * @param activity 当前页面
     * @return true：全屏       false：不是全屏
     */
    public boolean isFullScreen(Activity activity) {
        // This returns true only when the window flags include FLAG_FULLSCREEN.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the label after the screen is gone. This
        // relies on initViews having created the timer.
        countDownTimer.cancel();
    }

    @OnClick({R.id.login_button, R.id.tv_account_login, R.id.textView5, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_button://登录
                doLogin();
                break;
            // The number is not trimmed here, unlike in doLogin. The countdown starts before the
            // request is sent and is not cancelled if the request fails, so the link stays
            // disabled for the full minute either way.
            case R.id.textView5:
                //获取电话号码
                String phone = mEtUsername.getText().toString();
                //验证是否为空
                if (!TextUtils.isEmpty(phone)) {
                    //验证手机可用性
                    if (PhoneUtils.isMobileNumber(phone)) {
                        //开启倒计时
                        countDownTimer.start();
                        //发送验证码
                        sendVerificationCode(phone);
                    } else {
                        ToastUtils.showToast(FpLoginActivity.this, "输入的手机号不正确");
                    }
                } else {
                    // This toast appears when the phone field is empty. No countdown starts and no
                    // request is sent.
                    ToastUtils.showToast(FpLoginActivity.this, "输入的手机号和验证码不正确");
                }
                break;
            case R.id.tv_account_login:
                // AccountLoginActivity finishes itself from its code-login link, which brings the
                // user back here.
                startActivity(new Intent(FpLoginActivity.this, AccountLoginActivity.class));
                break;
            case R.id.tv_register://注册
                startActivity(new Intent(FpLoginActivity.this, RegisterActivity.class));
                break;
        }
    }

    //验证码登录操作
    private void doLogin() {
        //获取控件的输入--电话/用户名
        String username = mEtUsername.getText().toString().trim();
        //获取控件的输入--密码
        String password = mEtPassword.getText().toString().trim();
        //判断不为空的情况下
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            // The dialog is closed again in both callbacks of this request.
            loadingDialog.show();
            //请求的参数
            Map<String, String> map = new HashMap<>();
            //--电话/用户名
            map.put("username", username);
            //--密码
            map.put("password", password);
            //JSONObject对象来放入参数的hashmap
            JSONObject jsonObject = new JSONObject(map);
            //请求的地址
            String url = ApiUrls.SMS_CODE_LOGIN;
            // The body is {"username": phone, "password": code}, built from the trimmed inputs and
            // tagged with this activity.
            OkGo.<ResponseBean<LoginBean>>post(url)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new JsonCallback<ResponseBean<LoginBean>>(FpLoginActivity.this) {
                        @Override
                        public void onSuccess(Response<ResponseBean<LoginBean>> response) {
                            loadingDialog.dismiss();
                            SharedPrefUtils.getInstance(FpLoginActivity.this).putBoolean("ISLOGIN", true);
                            LogUtils.error("手机短信登录成功");

                            LoginBean loginBean = response.body().data;
                            String token = loginBean.getToken();
                            String isIdentify = loginBean.getIsIdentify();

                            // Clearing the table before insertOrReplace leaves only the newly
                            // logged-in user cached.
                            userInfoBeanDao.deleteAll();
                            UserInfoBean userInfoBean = new UserInfoBean();
                            loginBean.setIsIdentify(isIdentify);
                            loginBean.setToken(token);
                            // The server fields are copied one by one into the stored
                            // UserInfoBean.
                            userInfoBean.setUserId(Integer.valueOf(loginBean.getUserId()));
                            userInfoBean.setUserName(loginBean.getUsername());
                            userInfoBean.setNickName(loginBean.getNickname());
                            userInfoBean.setUserIcon(loginBean.getAvatar());
                            userInfoBean.setToken(loginBean.getToken());
                            userInfoBean.setPhone(loginBean.getPhone());
                            userInfoBean.setIsIdentify(loginBean.getIsIdentify());
                            userInfoBean.setIsPrivacyPassword(loginBean.getPrivacyPwd());
                            userInfoBean.setIsPassword(loginBean.getPassword());
                            userInfoBean.setQqID(loginBean.getBindQq());
                            userInfoBean.setWxID(loginBean.getBindWechat());
                            userInfoBean.setWbID(loginBean.getBindWeibo());

                            userInfoBeanDao.insertOrReplace(userInfoBean);
                            // The code 20002 is sent on the default EventBus for any subscriber.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(20002));
                            // This screen finishes, then every activity on the stack is finished,
                            // and then the main route opens. The password screen runs the first
                            // two steps in the opposite order.
                            finish();
                            //清楚栈中所有的activity
                            ActivityStackManager.getInstance().finishAllActivities();
                            //跳转
                            ARouter.getInstance().build("/main/fupin").navigation();

                        }

                        @Override
                        public void onError(Response<ResponseBean<LoginBean>> response) {
                            super.onError(response);
                            // The parent callback reports the error, and the inputs remain so the
                            // user can try again.
                            loadingDialog.dismiss();
                        }

                    });

        } else {
            // This toast appears when the phone or code field is empty after trimming, and nothing
            // is posted.
            ToastUtils.showToast(this, "输入的电话或验证码不正确");
        }
    }


    //将返回结果交给UMShareAPI处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to UMShareAPI so that any third-party authorisation or share it
        // started from this activity can complete.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The loading dialog opened here is closed by the callbacks in requestVerificationCode.
     */
    private void sendVerificationCode(String account) {
        loadingDialog.show();
        requestVerificationCode(account);
    }


    //获取手机短信
    private void requestVerificationCode(String phone) {
        LogUtils.error("手机号  ： " + phone);
        Map<String, String> map = new HashMap<>();
        //--手机号
        map.put("phone", phone);

        JSONObject jsonObject = new JSONObject(map);

        LogUtils.error("获取短信验证码  ： " + jsonObject);
        String url = ApiUrls.SEND_SMS_CODE;
        // The body is {"phone": phone}. A successful reply only closes the dialog and is logged;
        // the user then types the received code into the code field.
        OkGo.<ResponseBean<String>>post(url)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<ResponseBean<String>>(FpLoginActivity.this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        loadingDialog.dismiss();
                        LogUtils.error("手机号 获取验证码成功 ： " + String.valueOf(response.body()));

                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        super.onError(response);
                        loadingDialog.dismiss();

                    }

                });
    }




    /**
     * This is a non-static inner class so it can update VerificationButton and read string
     * resources through the activity.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick turns millisUntilFinished into whole seconds followed by a suffix string. For
         * example, 42500 ms shows 42, and the link stays unclickable throughout.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //处于不可点击状态
            VerificationButton.setClickable(false);
            //设置倒计时文字颜色
            VerificationButton.setTextColor(ResourceUtils.getColor(R.color.text_milles));
            //给控件赋值
            VerificationButton.setText((millisUntilFinished / 1000) + getString
                    (R.string.login_new_send_millis));
        }

        @Override
        public void onFinish() {
            //设置可以点击
            VerificationButton.setText("获取验证码");
            VerificationButton.setTextColor(ResourceUtils.getColor(R.color.login_user_agreement_color));
            VerificationButton.setClickable(true);
        }
    }


}
