/*
 * Shows the user's real-name verification details in masked form and offers entry points for
 * changing, setting or recovering the privacy password. initData reads the locally cached user
 * info and picks which password rows to show from the privacy-password flag. It then fills the
 * fields from the cache or, when no cached ID exists, fetches them from the server and writes them
 * back into the cache. The screen subscribes to EventBus in initViews, and a matching
 * privacy-password event reruns initData so the rows follow the new flag.
 */
package com.galdara.my.activity.realauthentication;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.myBean.RealAuthenticationBean;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.event.EventMessage;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.PhoneUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.global.keys.StorageKeys;
import com.galdara.my.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealAuthenticationActivity extends BaseActivity {

    @BindView(R.id.tv_real_name)
    TextView    tvRealName;
    @BindView(R.id.tv_real_papers_type)
    TextView    tvRealPapersType;
    @BindView(R.id.tv_real_papers_id)
    TextView    tvRealPapersId;
    @BindView(R.id.ll_real_change_passw)
    LinearLayout        llRealChangePassw;
    @BindView(R.id.ll_real_forget_passw)
    LinearLayout        llRealForgetPassw;
    @BindView(R.id.iv_real_verification_fingerprint)
    ImageView           ivRealVerificationFingerprint;
    @BindView(R.id.ll_real_set_passw)
    LinearLayout        llRealSetPassw;
    @BindView(R.id.ll_have_privacy)
    LinearLayout        llHavePrivacy;

    private UserInfoBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_real_authentication;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.real_authentication_title), true);
        // The registration is guarded because EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        userInfo = UserUtils.getUserInfo();
        if (userInfo != null) {
            // A flag of "0" means no privacy password is set yet, so only llHavePrivacy is hidden
            // and the set-password row keeps its layout state. Any other value hides the set row
            // and shows llHavePrivacy.
            if (userInfo.getIsPrivacyPassword().equals("0")) {
                llHavePrivacy.setVisibility(View.GONE);
            } else {
                llRealSetPassw.setVisibility(View.GONE);
                llHavePrivacy.setVisibility(View.VISIBLE);
            }
            // A non-empty cached ID is taken to mean the cached name and document type are filled
            // as well.
            if (!TextUtils.isEmpty(userInfo.getRealID())) {
                tvRealName.setText(maskName(userInfo.getRealName()));
                tvRealPapersType.setText(userInfo.getRealType());
                tvRealPapersId.setText(PhoneUtils.maskIdCard(userInfo.getRealID()));
            } else {
                requestRealAuthInfo();
            }
        } else {
            requestRealAuthInfo();
        }
    }

    /**
     * Replaces every character except the last with an asterisk. For example, "ABC" has length 3,
     * so the loop adds two stars and substring(2) appends "C", giving "**C". A one-character name
     * comes back unchanged. The name must be non-null and at least one character long, because
     * substring(length - 1) needs a valid index.
     */
    private String maskName(String name) {
        String maskName = "";
        for (int i = 0; i < name.length() - 1; i++) {
            maskName += "*";
        }

        maskName += name.substring(name.length() - 1);
        return maskName;
    }

    private void requestRealAuthInfo() {
        OkGo.<ResponseBean<RealAuthenticationBean.DataBean>>get(ApiUrls.GET_REAL_AUTHENTICATION)//
                .tag(this)//
                .execute(new JsonCallback<ResponseBean<RealAuthenticationBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<RealAuthenticationBean.DataBean>> response) {
                        // The ID is upper-cased before it is masked and cached, so a lowercase
                        // letter from the server is shown and stored in upper case. The document
                        // type is not read from the response; it is set to the identity-card
                        // string.
                        RealAuthenticationBean.DataBean data = response.body().data;
                        tvRealName.setText(maskName(data.getName()));
                        tvRealPapersId.setText(PhoneUtils.maskIdCard(data.getIdCard().toUpperCase()));
                        tvRealPapersType.setText(getString(R.string.real_authentication_papers_type_identity));
                        //更新本地保存的数据
                        if (userInfo != null) {
                            userInfo.setRealName(data.getName());
                            userInfo.setRealID(data.getIdCard().toUpperCase());
                            userInfo.setRealType(getString(R.string.real_authentication_papers_type_identity));
                            UserUtils.saveUserInfo(userInfo);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<RealAuthenticationBean.DataBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @OnClick({R.id.ll_real_change_passw, R.id.ll_real_forget_passw, R.id.ll_real_set_passw, R.id.iv_real_verification_fingerprint})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_real_change_passw) {//       修改密码
            startActivity(new Intent(this,ChangePrivacyPasswordActivity.class));
        } else if (id == R.id.ll_real_forget_passw) {//        忘记密码
            // The Type extra tells RealAuthenticationNoActivity which screen opened it; that
            // activity stores the value as sourceType.
            Intent intent = new Intent(this,RealAuthenticationNoActivity.class);
            intent.putExtra("Type","RealAuthenticationActivity");
            startActivity(intent);
        } else if (id == R.id.ll_real_set_passw) {//        设置隐私密码
            startActivity(new Intent(this,SettingPrivacyPasswordActivity.class));

        } else if (id == R.id.iv_real_verification_fingerprint) {//        指纹验证
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.code) {

            case 10006:
                // The cast assumes every 10006 event carries a String payload; events with other
                // codes are ignored.
                String eventData = (String) event.data;
                LogUtils.error("refresh :" + eventData);
                if (StorageKeys.eventPrivacyPassword.equals(eventData)) {
                    // Rerunning initData re-reads the cache, so the password rows reflect a
                    // password that was just set or changed on another screen.
                    initData();
                }
                break;
        }
    }

}
