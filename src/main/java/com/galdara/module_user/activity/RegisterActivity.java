/*
 * Shows a phone-number screen that serves either plain registration or, when the launching intent
 * carries a positive "type", binding a phone number to a third-party login whose openid, icon URL
 * and nickname arrive as extras. Tapping the SMS button validates the number. checkPhoneBound then
 * runs a bound-check request, but only in binding mode, before sendSmsCode posts the number. On
 * success the number and the launch extras go on to SmsAuthenticationCodeActivity. The agreement
 * line holds two tappable spans that open the privacy statement and the user agreement in
 * CommonWebViewActivity.
 */
package com.galdara.module_user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.bean.userBean.LoginBean;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.utils.ActivityStackManager;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.PhoneUtils;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.webview.CommonWebViewActivity;
import com.galdara.module_user.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.et_mob_num)
    EditText etMobNum;
    @BindView(R.id.btn_sms_code)
    Button btnSmsCode;
    @BindView(R.id.tv_login_agreement)
    TextView tvLoginAgreement;
    /**
     * Zero, the default when the "type" extra is absent, means registration; any positive value
     * switches the title to phone binding and adds the bound-check request before the SMS code is
     * sent.
     */
    private int loginType;
    /**
     * These three values, like loginType, come from the launching intent and are only forwarded
     * unchanged to SmsAuthenticationCodeActivity.
     */
    private String openId;
    private String iconUrl;
    private String nickName;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_register;
    }

    @Override
    protected void initViews() {
        // Added to the ActivityStackManager stack, as the other screens of this flow also do in
        // initViews.
        ActivityStackManager.getInstance().pushActivity(this);
        openId = getIntent().getStringExtra("openid");
        loginType = getIntent().getIntExtra("type", 0);
        iconUrl = getIntent().getStringExtra("iconurl");
        nickName = getIntent().getStringExtra("nickName");
        // For example a launch with type 2 shows the binding title, while one without the extra
        // reads 0 and shows the registration title.
        if (loginType > 0) {
            //绑定手机号
            setToolbarTitle(getString(R.string.login_binding_phone_number), true);
        } else {
            //注册
            setToolbarTitle(getString(R.string.login_account_register), true);
        }
        setTitleColor(ResourceUtils.getColor(R.color.text_black));
        setTitleSize(14);
        setAgreementText();  //设置用户协议载片
    }

    /**
     * 设置隐私声明和用户协议载片
     */
    private void setAgreementText() {
        // The spannable is appended rather than set, so any text the layout already gives
        // tvLoginAgreement stays in front of it.
        String string = ResourceUtils.getString(R.string.login_agreement_privacy_statement);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // The privacy span covers characters 10 to 16 and the user agreement span runs from 16 to
        // the end, so the string resource must have its two link texts at those indexes; a shorter
        // string makes setSpan throw.
        spannableStringBuilder.setSpan(privacyAgreementSpan, 10, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(userAgreementSpan, 16, string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvLoginAgreement.append(spannableStringBuilder);

        // A transparent highlight hides the selection colour that would otherwise show over a span
        // while it is pressed.
        tvLoginAgreement.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so
        // neither link would open.
        tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 隐私声明载片点击事件
     */
    public ClickableSpan privacyAgreementSpan = new ClickableSpan() {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(RegisterActivity.this, CommonWebViewActivity.class);
            intent.putExtra("WEBVIEW_URL", ApiUrls.PRIVACY_AGREEMENT_URL);
            intent.putExtra("WEBVIEW_TITLE", CommonWebViewActivity.TITLE_PRIVACY);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base call applies the paint's default link styling first; the colour and
            // underline set after it override that, so the link shows in the agreement colour
            // without an underline.
            super.updateDrawState(ds);
            ds.setColor(ResourceUtils.getColor(R.color.login_user_agreement_color));
            ds.setUnderlineText(false);
        }
    };

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
    }


    @OnClick(R.id.btn_sms_code)
    public void onViewClicked() {
        // Nothing happens for an empty field or a number PhoneUtils rejects: no message is shown
        // and no request is sent.
        String mobNum = etMobNum.getText().toString();
        if (!TextUtils.isEmpty(mobNum)) {
            if (PhoneUtils.isMobileNumber(mobNum)) {
                // The button takes its active look only once the number passes validation, just
                // before the network step.
                btnSmsCode.setBackgroundResource(R.drawable.user_shape_login_btn_bg);
                btnSmsCode.setTextColor(ResourceUtils.getColor(R.color.white));
                checkPhoneBound(mobNum);
            }
        }
    }

    /**
     * 用户协议
     */
    public ClickableSpan userAgreementSpan = new ClickableSpan() {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(RegisterActivity.this, CommonWebViewActivity.class);
            intent.putExtra("WEBVIEW_URL", ApiUrls.USER_AGREEMENT_URL);
            intent.putExtra("WEBVIEW_TITLE", CommonWebViewActivity.TITLE_USER_AGREEMENT);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Styled the same way as privacyAgreementSpan so both links in the line look alike.
            super.updateDrawState(ds);
            ds.setColor(ResourceUtils.getColor(R.color.login_user_agreement_color));
            ds.setUnderlineText(false);
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a checked state restyles the button; unchecking leaves whatever look it already
        // has.
        if (isChecked) {
            btnSmsCode.setBackgroundResource(R.drawable.user_shape_login_btn_bg);
            btnSmsCode.setTextColor(ResourceUtils.getColor(R.color.white));
        }
    }

    /**
     * 检查手机号是否绑定过（仅在 type 大于 0 时请求）
     */
    private void checkPhoneBound(final String phone) {
        // Shown before the branch: in binding mode the callbacks below dismiss it, and in
        // registration mode the callbacks of sendSmsCode do.
        loadingDialog.show();
        LogUtils.error("验证手机号是否绑定过：" + ApiUrls.CHECK_PHONE_BOUND_URL + phone + "&type=" + loginType);
        if (loginType > 0) {
            // The phone number is appended straight to CHECK_PHONE_BOUND_URL and the login type
            // added as a second query parameter, e.g. phone 12345678901 with type 1 gives the
            // constant followed by 12345678901&type=1; tag(this) makes this activity the request's
            // OkGo tag.
            OkGo.<ResponseBean<LoginBean>>get(ApiUrls.CHECK_PHONE_BOUND_URL + phone + "&type=" + loginType)
                    .tag(this)
                    .execute(new JsonCallback<ResponseBean<LoginBean>>(RegisterActivity.this) {
                        @Override
                        public void onSuccess(Response<ResponseBean<LoginBean>> response) {
                            // Reached only with a success code (JsonCallback hands a refusal to
                            // onError); the answer is logged and the SMS code requested.
                            LogUtils.error("手机号绑定过么 ： " + response.body().code);
                            // The dialog closes here, before sendSmsCode starts its request, so in
                            // binding mode the SMS request runs without it on screen.
                            loadingDialog.dismiss();
                            sendSmsCode(phone);
                        }

                        @Override
                        public void onError(Response<ResponseBean<LoginBean>> response) {
                            // The base handler runs first; this screen then only closes the dialog
                            // and logs, so the user stays here and no SMS code is requested.
                            super.onError(response);
                            loadingDialog.dismiss();
                            LogUtils.error("手机号绑定过么失败 ： " + response.body());
                        }
                    });
        } else {
            sendSmsCode(phone);
        }

    }


    /**
     * 获取短信验证码
     */
    private void sendSmsCode(String phone) {
        LogUtils.error("手机号  ： " + phone);
        // The body is a JSON object with the single key phone, e.g. {"phone":"12345678901"}, sent
        // through upJson.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        JSONObject jsonObject = new JSONObject(params);
        LogUtils.error("获取短信验证码  ： " + jsonObject);
        OkGo.<ResponseBean<String>>post(ApiUrls.SEND_SMS_CODE)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<ResponseBean<String>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        // Closes the dialog left open by checkPhoneBound in registration mode; in
                        // binding mode it was already closed.
                        loadingDialog.dismiss();
                        LogUtils.error("手机号 获取验证码成功 ： " + response.body());
                        // The next screen gets the number under mobNum plus the openid, type,
                        // nickName and iconurl values this screen was launched with, so the
                        // binding context carries over.
                        Intent intent = new Intent(RegisterActivity.this, SmsAuthenticationCodeActivity.class);
                        intent.putExtra("mobNum", phone);
                        intent.putExtra("openid", openId);
                        intent.putExtra("type", loginType);
                        intent.putExtra("nickName", nickName);
                        intent.putExtra("iconurl", iconUrl);
                        // The toast shows the msg text from the server's response body.
                        Toast.makeText(RegisterActivity.this, response.body().msg, Toast.LENGTH_SHORT).show();
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        // On failure the user stays on this screen with the dialog closed; any
                        // other feedback is left to the base JsonCallback handler.
                        super.onError(response);
                        loadingDialog.dismiss();

                    }
                });
    }

}
