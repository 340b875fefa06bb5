/*
 * Confirms password recovery for one account, showing the nickname highlighted inside a prompt and
 * the phone number with its middle four digits masked, both passed in by the previous screen.
 * Tapping the code row posts that phone to the SMS endpoint. On success it opens
 * ForgetPasswSmsCodeActivity with the user id, phone, nickname and the fixed LOGIN_FORGET_PWD
 * type. A customer-service span in the bottom text opens the dialer.
 */
package com.galdara.module_user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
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
import com.galdara.module_user.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RetrievePasswordAuthenticationActivity extends BaseActivity {
    @BindView(R.id.tv_find_pwd)
    TextView tvFindPwd;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.ll_authentication_code)
    LinearLayout llAuthenticationCode;
    @BindView(R.id.tv_login_agreement)
    TextView tvLoginAgreement;
    private String nickName;
    private String phone;
    /**
     * Zero when the userId extra is missing; passed on unchanged to the next screen.
     */
    private int userId;
    /**
     * Never changed in this class; it is sent as the type extra of the next screen.
     */
    private String smsType = "LOGIN_FORGET_PWD";

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_authentication;
    }

    @Override
    protected void initViews() {
        ActivityStackManager.getInstance().pushActivity(this);
        setToolbarTitle(getString(R.string.login_authentication), true);
        setTitleColor(ResourceUtils.getColor(R.color.text_grey));
        setTitleSize(14);
        nickName = getIntent().getStringExtra("nickName");
        phone = getIntent().getStringExtra("phone");
        userId = getIntent().getIntExtra("userId", 0);
        // With no nickname the prompt is not built, so tvFindPwd keeps only its layout text.
        if (!TextUtils.isEmpty(nickName)) {
            setNickNameText();
        }

        //手机号中间四位隐藏
        if (!TextUtils.isEmpty(phone)) {
            // Masks the first run of eleven digits, e.g. 12345678901 becomes 123****8901; text
            // with no such run is shown unchanged.
            String hidePhoneNum = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvPhoneNum.setText(hidePhoneNum);
        }
        setCustomerServiceText();
    }

    /**
     * 昵称颜色
     */
    private void setNickNameText() {
        // The fixed prefix before the nickname is eight characters long, which is why the colour
        // span starts at 8; for nickname abc it covers indexes 8 to 11.
        String string = "您正在找回账号为" + nickName + "密码";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.login_user_agreement_color)),
                8,
                8 + nickName.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvFindPwd.append(spannableStringBuilder);
    }

    /**
     * 联系客服文字
     */
    private void setCustomerServiceText() {
        String string = getString(R.string.login_contact_customer_service);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // The span covers characters 9 to 13 of the string resource, so that resource needs at
        // least 13 characters, with the link text at those indexes.
        spannableStringBuilder.setSpan(customerServiceSpan, 9, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvLoginAgreement.append(spannableStringBuilder);
        // A transparent highlight and LinkMovementMethod let the span respond to taps without a
        // coloured press overlay.
        tvLoginAgreement.setHighlightColor(Color.TRANSPARENT);
        tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 联系客服
     */
    public ClickableSpan customerServiceSpan = new ClickableSpan() {

        @Override
        public void onClick(View widget) {
            // ACTION_DIAL only fills in the number in the dialer; the user still places the call,
            // so no call permission is needed.
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            phoneIntent.setData(Uri.parse("tel:" + "0000-000 0000"));
            startActivity(phoneIntent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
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

    @OnClick(R.id.ll_authentication_code)
    public void onViewClicked() {
        requestSmsCode();
    }

    /**
     * 获取短信验证码
     */
    private void requestSmsCode() {
        Map<String, String> params = new HashMap<>();
        // The body is a JSON object holding only the phone, the same shape that sendSmsCode in
        // RegisterActivity sends.
        params.put("phone", phone);
        JSONObject jsonObject = new JSONObject(params);
        LogUtils.error("获取验证码成功 mPhone： " + phone);
        OkGo.<ResponseBean<String>>post(ApiUrls.SEND_SMS_CODE)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<ResponseBean<String>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        LogUtils.error("获取验证码成功 ： " + response.body().code);
                        // The nickname is sent under mNickName and the number under mobNum, not
                        // under the nickName and phone keys this screen itself reads.
                        Intent intent = new Intent(RetrievePasswordAuthenticationActivity.this, ForgetPasswSmsCodeActivity.class);
                        intent.putExtra("userId", userId);
                        intent.putExtra("mobNum", phone);
                        intent.putExtra("mNickName", nickName);
                        intent.putExtra("type", smsType);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        // On failure the user stays on this screen; only the base handler reacts.
                        super.onError(response);
                    }
                });
    }

}
