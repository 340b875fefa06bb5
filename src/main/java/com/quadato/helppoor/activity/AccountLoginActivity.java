/*
 * Password login screen. The user enters an account and a password, and these are posted as JSON
 * to the account-login URL. On success the screen sets the ISLOGIN flag, replaces the one cached
 * user row in the local database, posts an EventMessage with code 20002, finishes the stacked
 * activities and then navigates to the "/main/fupin" route. While the soft keyboard is open, a
 * layout listener slides the form up so it stays visible, and slides it back when the keyboard
 * closes. initViews sets the threshold and the DAO that the layout and network callbacks read
 * later.
 */
package com.quadato.helppoor.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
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
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.galdara.commonbase.utils.ToastUtils;
import com.galdara.commonbase.view.FullScreenLayoutHelper;
import com.galdara.module_user.activity.RetrievePasswordActivity;
import com.quadato.helppoor.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AccountLoginActivity extends BaseActivity {


    /**
     * These view fields are filled in by AccountLoginActivity_ViewBinding and are set back to null
     * when it unbinds, so they must not be used after unbind.
     */
    @BindView(R.id.iphone_editText)
    EditText mEtUsername;
    @BindView(R.id.password_editText)
    EditText mEtPassword;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.constrain)
    ConstraintLayout constrain;
    @BindView(R.id.tv_copyright)
    TextView tv_Copyright;

    /**
     * This stays null until initViews calls initUserInfoDao. The success callback uses it to
     * rewrite the cached user.
     */
    private UserInfoBeanDao userInfoDao;



    @Override
    protected void initEvents() {

    }

    private int screenHeight = 0;//屏幕高度

    /**
     * For example, a 1920-pixel-high screen gives a threshold of 640. A change in the scroll
     * view's bottom edge is treated as the keyboard opening or closing only if it is larger than
     * that.
     */
    private int scrollThreshold = 0;//键盘由弹起到隐藏还是由隐藏到弹起的临界值

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.account_login),false);
        // FullScreenLayoutHelper is attached only when the window carries FLAG_FULLSCREEN.
        if(isFullScreen(this)) FullScreenLayoutHelper.attach(this);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        scrollThreshold = screenHeight / 3;

        initKeyboardListener();
        initUserInfoDao();
    }

    /**
     * This masks the window flags with FLAG_FULLSCREEN and returns true only when that bit is set.
     */
    public boolean isFullScreen(Activity activity){
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    private void initKeyboardListener(){

        // Returning true consumes every touch, so the user cannot scroll the form. It is moved
        // only by the animations in the layout listener below.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //消费触摸事件，禁止手动滑动
                return true;
            }
        });
        // The scroll view's bottom edge moves when the window is resized for the keyboard.
        // Comparing the new bottom with the old one tells the two directions apart.
        mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A bottom of 0 on either side is skipped, which covers the first layout pass.
                // Example: oldBottom 1800 and bottom 1000 give a shrink of 800, which is above a
                // threshold of 640, so this is treated as the keyboard opening.
                if(oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > scrollThreshold){
                    Log.e("layout_debug", "up------>" + (oldBottom - bottom));
                    Log.e("layout_debug", "bottom------>" + bottom);
                    int dist = constrain.getBottom() - bottom ;
                    Log.e("layout_debug", "dist------>" + dist);
                    Log.e("layout_debug", "mContent.getBottom()------>" + constrain.getBottom());
                    Log.e("layout_debug", "mScrollView.getBottom()------>" + mScrollView.getBottom());
                    if(dist>0){
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(constrain,
                                "translationY", 0.0f, -dist);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                        tv_Copyright.setVisibility(View.GONE);
                    }
                }
                else if(oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > scrollThreshold){
                    Log.e("layout_debug", "down------>" + (bottom - oldBottom));
                    int dist = constrain.getBottom() - oldBottom ;
                    if(dist>0){
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(constrain,
                                "translationY", constrain.getTranslationY(), 0);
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
        userInfoDao = CommonApplication.getDaoSession().getUserInfoBeanDao();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_login;
    }



    @Override
    protected void initData() {

    }


    /**
     * FpLoginActivity opens this screen, so finishing on the code-login link returns the user
     * there.
     */
    @OnClick({R.id.login_button, R.id.tv_code_login, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_button://登录
              doLogin();
                break;
            case R.id.tv_code_login://切换到验证码登录
                finish();
                break;
            case R.id.tv_forget_pwd://忘记密码
                startActivity(new Intent(this, RetrievePasswordActivity.class));
                break;
        }
    }

    //密码登录操作
    private void doLogin() {
        //获取控件的输入--电话/用户名
        String username = mEtUsername.getText().toString().trim();
        //获取控件的输入--密码
        String password = mEtPassword.getText().toString().trim();
        //判断不为空的情况下
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            // The loading dialog is dismissed in both onSuccess and onError.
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
            String url = ApiUrls.accountLoginUrl;
            // The request is tagged with this activity, and its body is the JSON object
            // {"username": ..., "password": ...} built from the trimmed inputs.
            OkGo.<ResponseBean<LoginBean>>post(url)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new JsonCallback<ResponseBean<LoginBean>>(AccountLoginActivity.this) {
                        @Override
                        public void onSuccess(Response<ResponseBean<LoginBean>> response) {
                            LogUtils.error("账号登录 ： " + String.valueOf(response.body()));
                            // The ISLOGIN flag is written before the response data is read.
                            SharedPrefUtils.getInstance(AccountLoginActivity.this).putBoolean("ISLOGIN", true);
                            loadingDialog.dismiss();
                            LoginBean loginBean = response.body().data;
                            String token = loginBean.getToken();
                            String isIdentify = loginBean.getIsIdentify();

                            // deleteAll runs before insertOrReplace, so the table keeps only the
                            // user who just logged in.
                            userInfoDao.deleteAll();
                            UserInfoBean userInfoBean = new UserInfoBean();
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
                            userInfoBean.setIsIdentify(isIdentify);
                            userInfoBean.setToken(token);

                            userInfoDao.insertOrReplace(userInfoBean);
                            // The event with code 20002 is posted on the default EventBus for any
                            // subscriber, before the screens are finished.
                            EventBus.getDefault().post(new EventMessage(20002));

                            //清楚栈中所有的activity
                            ActivityStackManager.getInstance().finishAllActivities();
                            finish();
                            //跳转
                            ARouter.getInstance().build("/main/fupin").navigation();
                        }

                        @Override
                        public void onError(Response<ResponseBean<LoginBean>> response) {
                            // The parent callback handles the error first. Then the dialog is
                            // closed, and the typed inputs stay in place so the user can try
                            // again.
                            super.onError(response);
                            loadingDialog.dismiss();


                        }

                    });

        } else {
            // This toast appears when either field is empty after trimming. No request is sent in
            // that case.
            ToastUtils.showToast(this, "输入的账号或密码不正确");
        }
    }






}
