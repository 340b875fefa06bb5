/*
 * Sets a new login password for the cached user and then closes every screen on the shared
 * activity stack. initViews shows the account name. onViewClicked validates the two password
 * fields in order and, if they pass, calls submitNewPassword. That method sends a JSON PUT to
 * SET_NEW_PASSWORD, closes the loading dialog on any outcome, and on success finishes all stacked
 * activities.
 */
package com.galdara.my.activity.loginpassword;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.myBean.UserCenterBean;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.ActivityStackManager;
import com.galdara.commonbase.utils.ToastUtils;
import com.galdara.commonbase.utils.PhoneUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.my.R;

import java.util.HashMap;

import org.json.JSONObject;

public class SetNewPwdActivity extends BaseActivity {


    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_affirm_new_pwd)
    EditText etAffirmNewPwd;
    @BindView(R.id.btn_true)
    Button btnTrue;

    private UserCenterBean.DataBean userCenterData;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_set_new_pwd;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.login_set_new_pwd), true);
        // The toolbar title uses the grey text color and a size of 14.
        setTitleColor(ResourceUtils.getColor(R.color.text_grey));
        setTitleSize(14);
        // Pushing this screen onto the stack means finishAllActivities on success closes it
        // together with the others.
        ActivityStackManager.getInstance().pushActivity(this);

        // The account label comes from the cached user's name.
        tvAccount.setText(UserUtils.getUserInfo().getUserName());
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_true)
    public void onViewClicked() {

        // The checks run in order: empty, then format, then matching. Each failure shows a toast
        // from a string resource and returns before the dialog is shown, so nothing is sent.
        if (TextUtils.isEmpty(etNewPwd.getText().toString().trim()) || TextUtils.isEmpty(etAffirmNewPwd.getText().toString().trim())) {
            Toast.makeText(SetNewPwdActivity.this, getString(R.string.password_change_null), Toast.LENGTH_SHORT).show();
            return;
        } else if (!PhoneUtils.isValidPassword(etNewPwd.getText().toString().trim())
                || !PhoneUtils.isValidPassword(etAffirmNewPwd.getText().toString().trim())) {
            Toast.makeText(SetNewPwdActivity.this, getString(R.string.password_change_input_reminder), Toast.LENGTH_SHORT).show();
            return;
        } else if (!etNewPwd.getText().toString().trim().equals(etAffirmNewPwd.getText().toString().trim())) {
            ToastUtils.showToast(SetNewPwdActivity.this, getString(R.string.two_different_passwords));
            return;
        }
        // There is no isFastClick check here. The only guard against repeated taps is the
        // debouncing listener in the binding.
        loadingDialog.show();
        submitNewPassword();
    }

    private void submitNewPassword() {
        HashMap hashMap = new HashMap();
        // The user id is read from UserUtils at send time, not from a field of this activity.
        hashMap.put("userId", UserUtils.getUserInfo().getUserId().toString());
        hashMap.put("password", etNewPwd.getText().toString().trim());
        JSONObject jsonObject = new JSONObject(hashMap);
        OkGo.<ResponseBean>put(ApiUrls.SET_NEW_PASSWORD)
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new JsonCallback<ResponseBean>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                        loadingDialog.dismiss();
                        LogUtils.error("设置新密码 response:" + response.body().code);
                        // finishAllActivities closes every screen pushed onto the stack, including
                        // this one. The success toast is shown after that call.
                        ActivityStackManager.getInstance().finishAllActivities();
                        Toast.makeText(SetNewPwdActivity.this, "新密码设置成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Response<ResponseBean> response) {
                        // On error only the dialog closes, and the screen stays open for another
                        // attempt.
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }


}
