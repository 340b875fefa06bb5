/*
 * Collects a real name and an ID-card number, validates them locally and submits them to the
 * server for identity verification. The two clear icons empty their fields. The verify button runs
 * its checks in order: both fields non-empty, ID format valid, and not a repeated fast click. Only
 * then does it show the loading dialog and post the data. On success the cached user info is
 * marked as identified and the screen closes; on error only the dialog is dismissed, so the user
 * can try again.
 */
package com.galdara.my.activity.realauthentication;

import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.myBean.RealAuthenticationBean;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.utils.ClickUtils;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.PhoneUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.my.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registers the class under this route path, so other modules can open it through ARouter without
 * referencing the class.
 */
@Route(path = "/fupin/realauthentication")
public class RealAuthenticationNoActivity extends BaseActivity {

    @BindView(R.id.et_real_authentication_name)
    EditText   etRealAuthenticationName;
    @BindView(R.id.iv_real_name_clear)
    ImageView  ivRealNameClear;
    @BindView(R.id.et_real_authentication_id)
    EditText   etRealAuthenticationId;
    @BindView(R.id.iv_real_id_clear)
    ImageView   ivRealIdClear;
    @BindView(R.id.bt_real_start_verify)
    Button      btRealStartVerify;

    @BindView(R.id.nsv_real)
    NestedScrollView nsvReal;
    @BindView(R.id.ll_real)
    LinearLayout     llReal;
    private String         sourceType;        //  从哪个界面进入本界面
    private UserInfoBean userInfo;

    @Override
    public int getLayoutId() {

        return R.layout.my_activity_real_authentication_no;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.no_real_authentication_title), true);
        // User info is read once here, and submitIdentity later updates this same object, so it
        // must be non-null by the time verification succeeds.
        userInfo = UserUtils.getUserInfo();

        // Null when the launching intent has no Type extra; RealAuthenticationActivity passes
        // "RealAuthenticationActivity".
        sourceType = getIntent().getStringExtra("Type");
    }

    @Override
    protected void initEvents() {

    }
    @Override
    protected void initData() {

    }
    @OnClick({R.id.iv_real_name_clear, R.id.iv_real_id_clear, R.id.bt_real_start_verify})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_real_name_clear) {
            etRealAuthenticationName.setText("");
        } else if (id == R.id.iv_real_id_clear) {
            etRealAuthenticationId.setText("");
        } else if (id == R.id.bt_real_start_verify) {

            // Both values are trimmed, so input made only of spaces counts as empty in the next
            // check.
            String name = etRealAuthenticationName.getText().toString().trim();
            String  cardId   = etRealAuthenticationId.getText().toString().trim();

            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(cardId)) {
                Toast.makeText(RealAuthenticationNoActivity.this, "姓名或身份证号不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            // The format check runs on a lower-cased copy, while the submitted value keeps the
            // case the user typed. For example, a trailing lowercase x stays lowercase in the
            // request.
            if (!PhoneUtils.isIdCard(cardId.toLowerCase())) {
                Toast.makeText(RealAuthenticationNoActivity.this, "请输入有效身份证号", Toast.LENGTH_SHORT).show();
                return;
            }

            // The fast-click check runs only after validation passes, so attempts rejected with a
            // toast never reach it.
            if (ClickUtils.isFastClick(R.id.bt_real_start_verify)) {
                LogUtils.error("重复点击了");
                return;
            }
            loadingDialog.show();
            submitIdentity(name, cardId);

        }
    }

    private void submitIdentity(String name, String cardId) {
        // The two values are wrapped in a JSON object with the keys idCard and name and sent as
        // the POST body.
        Map<String, String> map = new HashMap<>();
        map.put("idCard", cardId);
        map.put("name", name);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<ResponseBean<RealAuthenticationBean.DataBean>>post(ApiUrls.REAL_AUTHENTICATION).tag(this)
                .upJson(jsonObject.toString())// json传递
                .execute(new JsonCallback<ResponseBean<RealAuthenticationBean.DataBean>>(RealAuthenticationNoActivity.this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<RealAuthenticationBean.DataBean>> response) {
                        loadingDialog.dismiss();
                        //更新用户信息
                        userInfo.setIsIdentify("1");
                        UserUtils.saveUserInfo(userInfo);

                        Toast.makeText(RealAuthenticationNoActivity.this, "身份认证成功", Toast.LENGTH_SHORT).show();
                        finish();
                        LogUtils.error("+Respons" + response.body());
                    }

                    @Override
                    public void onError(Response<ResponseBean<RealAuthenticationBean.DataBean>> response) {
                        // Both outcomes dismiss the loading dialog shown before the call. On
                        // error, the base callback's handling runs first.
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });


    }

}
