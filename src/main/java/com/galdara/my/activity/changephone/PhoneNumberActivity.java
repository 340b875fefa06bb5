/*
 * Shows the stored user's current phone number and, on a button tap, asks the server to send an
 * SMS code to it before moving on to OldPhoneVerificationCodeActivity. initViews reads the user
 * once into userInfo and publishes this activity through the static instance field. onViewClicked
 * reuses that same userInfo for the request body and for the next screen's mobNum extra. A loading
 * dialog is shown before the request is posted and dismissed in both onSuccess and onError.
 * onDestroy clears the static reference only if it still points at this activity.
 */
package com.galdara.my.activity.changephone;

import android.content.Intent;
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
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.utils.ClickUtils;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.my.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * describe 原手机号验证界面
 * 更换手机号步骤
 */
public class PhoneNumberActivity extends BaseActivity {

    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.btn_change_phone_number)
    Button btnChangePhoneNumber;
    /**
     * Holds the most recently created instance. It is set in initViews and cleared in onDestroy.
     */
    public static PhoneNumberActivity instance=null;
    /**
     * Read once in initViews. It is null when UserUtils has no stored user; then the number label
     * is left unset and button taps send nothing.
     */
    private UserInfoBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_my_phone_number;
    }

    @Override
    protected void initViews() {
        instance = this;
        setToolbarTitle(getString(R.string.phone_number_title),true);
        userInfo = UserUtils.getUserInfo();
        if (userInfo != null) {
            tvPhoneNumber.setText(userInfo.getPhone());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @OnClick(R.id.btn_change_phone_number)
    public void onViewClicked() {
        // Taps that ClickUtils flags as too quick for this button id are logged and ignored rather
        // than sending another SMS request.
        if (ClickUtils.isFastClick(R.id.btn_change_phone_number)) {
            LogUtils.error("重复点击了");
            return;
        }
        // Without a stored user there is no number to send a code to.
        if (userInfo == null) {
            return;
        }
        // The dialog opens before the request, and each of the two callbacks below dismisses it,
        // so an error does not leave it on screen.
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();

        params.put("phone", userInfo.getPhone());

        JSONObject object = new JSONObject(params);
        // The request is tagged with this activity and posts a JSON body whose only key is phone.
        OkGo.<ResponseBean<String>>post(ApiUrls.SEND_SMS_CODE)
                .tag(this)
                .upJson(object)
                .execute(new com.galdara.commonbase.http.callback.JsonCallback<ResponseBean<String>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        loadingDialog.dismiss();
                        LogUtils.error("获取验证码成功 ： " + response.body().code);
                        Intent intent = new Intent(PhoneNumberActivity.this, OldPhoneVerificationCodeActivity.class);
                        // The next screen receives the same number that was sent to the server,
                        // under the mobNum key.
                        intent.putExtra("mobNum", userInfo.getPhone());
                        Toast.makeText(PhoneNumberActivity.this, response.body().msg, Toast.LENGTH_SHORT).show();
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance, set by its own initViews, from being cleared
        // when an older one is destroyed afterwards.
        if (instance == this) {
            instance = null;
        }
    }
}
