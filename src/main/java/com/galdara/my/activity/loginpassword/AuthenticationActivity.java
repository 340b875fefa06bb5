/*
 * Confirms which account a password is being recovered for and starts the SMS step of that
 * recovery. initViews registers the activity with ActivityStackManager. It shows the stored user's
 * number formatted by PhoneUtils and a sentence with the user name highlighted, then appends a
 * clickable customer service span that opens the dialer. Tapping the code row posts the phone to
 * the SMS endpoint and, on success, opens ForgetPwdCodeActivity with the user id and number as
 * extras. Without a stored user the labels get no account text and the tap sends nothing.
 */
package com.galdara.my.activity.loginpassword;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.ActivityStackManager;
import com.galdara.commonbase.utils.ClickUtils;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.PhoneUtils;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.my.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.tv_find_pwd)
    TextView tvFindPwd;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.ll_authentication_code)
    LinearLayout llAuthenticationCode;
    @BindView(R.id.tv_login_agreement)
    TextView tvLoginAgreement;

    /**
     * Loaded in initViews; when it is null, the account labels are skipped and onViewClicked sends
     * no request.
     */
    private UserInfoBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_authentication;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.login_authentication), true);
        setTitleColor(ResourceUtils.getColor(R.color.text_grey));
        setTitleSize(14);
        // Pushed onto the shared ActivityStackManager stack, as ForgetPwdCodeActivity also does in
        // its initViews, so both screens of the flow are tracked there.
        ActivityStackManager.getInstance().pushActivity(AuthenticationActivity.this);
        userInfo = UserUtils.getUserInfo();
        if (userInfo != null) {
            tvPhoneNum.setText(PhoneUtils.formatPhone(userInfo.getPhone()));

            String str = "您正在找回账号为" + userInfo.getUserName() + "密码";
            // The span starts at index 8, right after the fixed eight-character prefix, and runs
            // for the user name's length. For a five-character name it covers indices 8 to 13 and
            // leaves the trailing two characters uncoloured.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
            // highlight the user name that follows the 8-character prefix
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.login_user_agreement_color)), 8, 8 + userInfo.getUserName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // append adds the sentence after any text the layout already gives tvFindPwd rather
            // than replacing it.
            tvFindPwd.append(spannableString);
        }
        setupServiceLink();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }


    /**
     * Builds the contact line from a string resource. The span end of 13 is exclusive, so four
     * characters become the link, and the resource must be at least 13 characters long or setSpan
     * rejects the range.
     */
    private void setupServiceLink() {
        String tip = getString(R.string.login_contact_customer_service);
        SpannableStringBuilder s = new SpannableStringBuilder(tip);
        // characters 9..13 of the tip are the clickable customer service link
        s.setSpan(customerServiceSpan, 9, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvLoginAgreement.append(s);
        // A transparent highlight stops the tapped span from flashing a background colour.
        // LinkMovementMethod is what routes touches on the text to the ClickableSpan.
        tvLoginAgreement.setHighlightColor(Color.TRANSPARENT);
        tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through AuthenticationActivity_ViewBinding, which looks them
        // up in the window's decor view.
        ButterKnife.bind(this);
    }

    /**
     * ACTION_DIAL only opens the dialer with a fixed tel: number filled in, so it needs no call
     * permission. updateDrawState gives the link the agreement colour and turns off the default
     * underline.
     */
    public ClickableSpan customerServiceSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "0000-1234567");
            intent.setData(data);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ResourceUtils.getColor(R.color.login_user_agreement_color));
            ds.setUnderlineText(false);
        }
    };

    @OnClick(R.id.ll_authentication_code)
    public void onViewClicked() {
        if (ClickUtils.isFastClick(R.id.ll_authentication_code)) {
            LogUtils.error("重复点击了");
            return;
        }
        // The request only goes out when a user is stored, because both the body and the next
        // screen's extras come from userInfo.
        if (userInfo != null) {
            Map<String, String> params = new HashMap<>();

            params.put("phone", userInfo.getPhone());

            JSONObject object = new JSONObject(params);
            OkGo.<ResponseBean>post(ApiUrls.SEND_SMS_CODE)
                    .tag(this)
                    .upJson(object)
                    .execute(new JsonCallback<ResponseBean>(this) {
                        @Override
                        public void onSuccess(Response<ResponseBean> response) {
                            // On success the user id and phone are passed to ForgetPwdCodeActivity
                            // as userId and mobNum, the keys that screen reads in its initViews.
                            LogUtils.error("获取验证码成功 ： " + response.body().code);
                            Intent intent = new Intent(AuthenticationActivity.this, ForgetPwdCodeActivity.class);
                            intent.putExtra("userId", userInfo.getUserId());
                            intent.putExtra("mobNum", userInfo.getPhone());
                            startActivity(intent);
                            Toast.makeText(AuthenticationActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onError(Response<ResponseBean> response) {
                            super.onError(response);
                        }
                    });
        }
    }
}
