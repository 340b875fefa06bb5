/*
 * Lets the user set a new password for the user id passed in. It shows the nickname and validates
 * the two password fields when the confirm button is pressed. The trimmed password and the user id
 * are then sent as a PUT request. A response code of 200 calls finishAllActivities on
 * ActivityStackManager, where this screen and the SMS code screen registered themselves. Any other
 * code shows the server's message in a toast.
 */
package com.galdara.module_user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.utils.ActivityStackManager;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.PhoneUtils;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.utils.ToastUtils;
import com.galdara.module_user.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginSetNewPwdActivity extends BaseActivity {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_affirm_new_pwd)
    EditText etAffirmNewPwd;
    @BindView(R.id.btn_true)
    Button btnTrue;

    private String nickName;
    private int type;
    private int userId;

    @Override
    public int getLayoutId() {
        return  R.layout.user_activity_set_new_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window's views; they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        ActivityStackManager.getInstance().pushActivity(this);

        setToolbarTitle(getString(R.string.login_set_new_pwd), true);
        setTitleColor(ResourceUtils.getColor(R.color.text_grey));
        setTitleSize(14);

        // Defaults to 0 if the extra is missing, and that value is still sent in the request.
        userId = getIntent().getIntExtra("userId",0);
        nickName = getIntent().getStringExtra("mNickName");
        type = getIntent().getIntExtra("type",0);

        // With no nickname, the account label keeps the text from its layout.
        if(!TextUtils.isEmpty(nickName)){
            tvAccount.setText(nickName);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }


    @OnClick(R.id.btn_true)
    public void onViewClicked() {
        // Checks run in order: both fields non-empty after trimming, both accepted by
        // PhoneUtils.isValidPassword, then equal. The first check that fails picks the toast.
        // Because of trimming, inputs that differ only by outer spaces count as equal.
        if (!TextUtils.isEmpty(etNewPwd.getText().toString().trim()) && !TextUtils.isEmpty(etAffirmNewPwd.getText().toString().trim())) {
            if (PhoneUtils.isValidPassword(this.etNewPwd.getText().toString().trim()) && PhoneUtils.isValidPassword(this.etAffirmNewPwd.getText().toString().trim())) {
                if(etNewPwd.getText().toString().trim().equals(etAffirmNewPwd.getText().toString().trim())){//两次密码是否相同
                    submitNewPassword();
                } else {//两次密码不同
                    ToastUtils.showToast(this, getString(R.string.two_different_passwords));
                }
            } else {
                ToastUtils.showToast(this, getString(R.string.login_pwd_explain));
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.login_pwd_null));
        }
    }

    private void submitNewPassword() {

        Map<String, Object> map = new HashMap<>();
        map.put("userId",userId);
        // The trimmed value is sent, which matches what was validated.
        map.put("password",etNewPwd.getText().toString().trim());
        //忘记密码请求
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<ResponseBean>put(ApiUrls.SET_NEW_PASSWORD)
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new JsonCallback<ResponseBean>(this){

                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                        LogUtils.error("设置新密码 response:"+response.body().code);

                        // Reaching onSuccess is not enough: the body's own code still decides, and
                        // only 200 counts as success.
                        if(response.body().code == 200){
                            ActivityStackManager.getInstance().finishAllActivities();
                        }else{
                            Toast.makeText(LoginSetNewPwdActivity.this,response.body().msg,Toast.LENGTH_SHORT).show();
                        }
                    }
        });
    }
}
