/*
 * Fills the three account rows with the stored user's current state and sends each row's tap to
 * its own screen. One onClick serves all three rows and tells them apart by view id. The user is
 * read again on every click, so the real-name row always picks its target from the latest stored
 * state rather than from what onResume last showed.
 */
package com.galdara.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.utils.PhoneUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.my.R;
import com.galdara.my.activity.changephone.PhoneNumberActivity;
import com.galdara.my.activity.loginpassword.PasswordChangeActivity;
import com.galdara.my.activity.realauthentication.RealAuthenticationActivity;
import com.galdara.my.activity.realauthentication.RealAuthenticationNoActivity;

/**
 * 账号与安全：手机号、登录密码、实名认证三行，显示当前状态，点进对应页面（隐私密码在实名认证页里）。
 * 状态在每次回到本页时按本地保存的用户重新显示。
 */
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvPhone;
    private TextView tvLoginPassword;
    private TextView tvRealName;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_account_security;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.my_accountsecurity), true);
        tvPhone = findViewById(R.id.tv_security_phone);
        tvLoginPassword = findViewById(R.id.tv_security_login_password);
        tvRealName = findViewById(R.id.tv_security_real_name);
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.ll_security_phone).setOnClickListener(this);
        findViewById(R.id.ll_security_login_password).setOnClickListener(this);
        findViewById(R.id.ll_security_real_name).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfoBean user = UserUtils.getUserInfo();
        // With no stored user the rows keep their layout text, and nothing below this point
        // dereferences a null user.
        if (user == null) {
            return;
        }
        tvPhone.setText(PhoneUtils.formatPhone(user.getPhone()));
        // Only the exact string "1" counts as set. A null, "0" or any other value shows the unset
        // text, because equals is called on the literal.
        tvLoginPassword.setText("1".equals(user.getIsPassword()) ? R.string.security_state_set : R.string.security_state_unset);
        tvRealName.setText(isIdentified(user) ? R.string.security_state_identified : R.string.security_state_unidentified);
    }

    @Override
    public void onClick(View v) {
        // May be null, and only the real-name branch uses it.
        UserInfoBean user = UserUtils.getUserInfo();
        int id = v.getId();
        if (id == R.id.ll_security_phone) {
            startActivity(new Intent(this, PhoneNumberActivity.class));
        } else if (id == R.id.ll_security_login_password) {
            startActivity(new Intent(this, PasswordChangeActivity.class));
        } else if (id == R.id.ll_security_real_name) {
            // 已认证看认证信息，未认证去认证
            Class<?> target = user != null && isIdentified(user) ? RealAuthenticationActivity.class : RealAuthenticationNoActivity.class;
            // A null user always leads to RealAuthenticationNoActivity, because the null check
            // short-circuits before isIdentified is reached.
            startActivity(new Intent(this, target));
        }
    }

    /**
     * Uses the same "1" rule as the password flag, and needs a non-null user, which both callers
     * guarantee.
     */
    private static boolean isIdentified(UserInfoBean user) {
        return "1".equals(user.getIsIdentify());
    }
}
