/*
 * Takes a new phone number, checks its format on the device, and asks the server to send an SMS
 * code to it. Once the server answers, it opens NewPhoneVerificationCodeActivity with the number
 * under the extra key "newMobNum". BaseActivity drives setup through getLayoutId and initViews.
 * The button handler drops repeated taps, validates the number, shows the loading dialog and posts
 * the request. The static instance lets the success screen later in the flow close this screen,
 * which stays open under the verification and success screens until then.
 */
package com.galdara.my.activity.changephone;

import android.content.Intent;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.ClickUtils;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.PhoneUtils;
import com.galdara.my.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BindingNewPhoneActivity extends BaseActivity {

    /**
     * Static handle so BindingSucceedActivity can close this screen at the end of the flow. It
     * is null until initViews has run and again after onDestroy.
     */
    public static BindingNewPhoneActivity instance = null;

    @BindView(R.id.et_input_newphone_number)
    EditText etInputNewphoneNumber;
    @BindView(R.id.btn_binding_newphone_nextstep)
    Button btnBindingNewphoneNextstep;


    @Override
    public int getLayoutId() {
        return R.layout.my_activity_binding_newphone;
    }

    @Override
    protected void initViews() {
        instance = this;
        setToolbarTitle(getString(R.string.binding_newphone_title), true);
        // The phone input type only chooses the keypad. The format is checked separately in
        // onViewClicked.
        etInputNewphoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @OnClick(R.id.btn_binding_newphone_nextstep)
    public void onViewClicked() {
        // ClickUtils.isFastClick is keyed by the button id and is true for a tap that comes too
        // soon after the last one. Such taps are only logged and send nothing.
        if (!ClickUtils.isFastClick(R.id.btn_binding_newphone_nextstep)) {

            // The number is trimmed before validation. An invalid number never reaches the
            // network; the user sees a fixed toast instead.
            if (PhoneUtils.isMobileNumber(etInputNewphoneNumber.getText().toString().trim())) {
                // The dialog is dismissed in both onSuccess and onError. Any new exit path from
                // the callback must dismiss it too, or it stays on screen.
                loadingDialog.show();

                Map<String, Object> map = new HashMap<>();
                map.put("phone", etInputNewphoneNumber.getText().toString().trim());

                // This builds a body of the form {"phone": "<trimmed number>"}.
                JSONObject jsonObject = new JSONObject(map);

                // Tagging with this activity gives OkGo the key it uses to cancel requests by tag.
                OkGo.<ResponseBean<String>>post(ApiUrls.SEND_SMS_CODE)
                        .tag(this)
                        .upJson(jsonObject)
                        .execute(new JsonCallback<ResponseBean<String>>(BindingNewPhoneActivity.this) {
                            @Override
                            public void onSuccess(Response<ResponseBean<String>> response) {
                                loadingDialog.dismiss();
                                LogUtils.error("获取验证码成功 ： " + response.body().code);
                                Intent intent = new Intent(BindingNewPhoneActivity.this, NewPhoneVerificationCodeActivity.class);
                                // The number is read from the field again when the response
                                // arrives, not captured when the request was sent.
                                intent.putExtra("newMobNum", etInputNewphoneNumber.getText().toString().trim());
                                Toast.makeText(BindingNewPhoneActivity.this, response.body().msg, Toast.LENGTH_SHORT).show();
                                startActivity(intent);
                            }

                            @Override
                            public void onError(Response<ResponseBean<String>> response) {
                                // JsonCallback's own error handling runs first, then the dialog is
                                // dismissed.
                                super.onError(response);
                                loadingDialog.dismiss();

                            }
                        });
            } else {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            }


        } else {
            LogUtils.error("重复点击了");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance that has already replaced the static field
        // from being cleared by an older one being destroyed.
        if (instance == this) {
            instance = null;
        }
    }
}
