/*
 * Starts password recovery: the user types a username and a four-character picture code shown in
 * ivCode, and a correct code triggers a lookup of that username. The nickname, phone and user id
 * from the lookup go to RetrievePasswordAuthenticationActivity, after which the code field is
 * cleared and a fresh picture drawn. Tapping the picture also redraws it, so the code checked is
 * the one from the latest drawing.
 */
package com.galdara.module_user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.bean.userBean.RetrievePasswordBean;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.utils.ActivityStackManager;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.utils.VerifyCodeUtils;
import com.galdara.module_user.R;

public class RetrievePasswordActivity extends BaseActivity {
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private String retrieveType;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_retrieve_pwd;
    }

    @Override
    protected void initViews() {
        ActivityStackManager.getInstance().pushActivity(this);
        setToolbarTitle(getString(R.string.login_find_pwd), true);
        setTitleColor(ResourceUtils.getColor(R.color.text_black));
        setTitleSize(14);
        // The same settings (white background, four characters, font size 20, two lines, CHARS
        // type) are repeated on tap and after a successful lookup, so a change to the picture has
        // to be made in all three places to keep them alike.
        VerifyCodeUtils.getInstance().backgroundColor(0xffffff)
                .codeLength(4).fontSize(20).lineNumber(2)
                .type(VerifyCodeUtils.VerifyCodeType.CHARS)
                .into(ivCode);

        retrieveType = getIntent().getStringExtra("RETRIEVE_PASSWORD");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
    }

    @OnClick({R.id.iv_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                VerifyCodeUtils.getInstance().backgroundColor(0xffffff)
                        .codeLength(4).fontSize(20).lineNumber(2)
                        .type(VerifyCodeUtils.VerifyCodeType.CHARS)
                        .into(ivCode);
                break;
            case R.id.btn_login:
                String username = etUsername.getText().toString();
                if (!TextUtils.isEmpty(username)) {
                    // The expected code is read from VerifyCodeUtils for the CHARS type, the same
                    // type used when drawing, so it belongs to the latest picture in ivCode.
                    String code = VerifyCodeUtils.forType(VerifyCodeUtils.VerifyCodeType.CHARS).getCode();
                    LogUtils.error("验证码 ：" + code);
                    // The typed text is lowercased before equals, so for a generated code abcd the
                    // entries ABCD and abcd both pass, while any other text shows the error toast.
                    if (code.equals(etCode.getText().toString().toLowerCase())) {
                        requestUserInfo(username);
                    } else {
                        Toast.makeText(this, "验证码输入错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An empty username stops here, before the picture code is checked.
                    Toast.makeText(this, "用户名为空", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求用户信息
     */
    private void requestUserInfo(final String username) {
        // The username is appended directly to RETRIEVE_PASSWORD_USER_URL as the end of the
        // address, and the request is tagged with this activity.
        OkGo.<ResponseBean<RetrievePasswordBean.DataBean>>get(ApiUrls.RETRIEVE_PASSWORD_USER_URL + username)
                .tag(this)
                .execute(new JsonCallback<ResponseBean<RetrievePasswordBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<RetrievePasswordBean.DataBean>> response) {
                        LogUtils.error("忘记密码3" + response.body());
                        // Reads the three values the next screen needs from the data part of the
                        // response body.
                        RetrievePasswordBean.DataBean data = response.body().data;
                        String nickName = data.getUsername();
                        String phone = data.getPhone();
                        int userId = data.getUserId();
                        LogUtils.error("nickName" + nickName);
                        Intent intent = new Intent(RetrievePasswordActivity.this, RetrievePasswordAuthenticationActivity.class);
                        intent.putExtra("nickName", nickName);
                        intent.putExtra("phone", phone);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                        //重置验证码
                        etCode.setText("");
                        VerifyCodeUtils.getInstance().backgroundColor(0xffffff)
                                .codeLength(4).fontSize(20).lineNumber(2)
                                .type(VerifyCodeUtils.VerifyCodeType.CHARS)
                                .into(ivCode);
                    }

                    @Override
                    public void onError(Response<ResponseBean<RetrievePasswordBean.DataBean>> response) {
                        // Failure leaves the screen as it is apart from what the base handler
                        // does, so the entered code and picture stay valid for another try.
                        super.onError(response);
                        LogUtils.error("忘记密码" + response.body());
                    }
                });
    }
}
