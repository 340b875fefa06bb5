/*
 * The submit path runs a chain of guards before any request: a fast-click check, a non-empty check
 * on the trimmed text, then a special-character check, and each failure shows a toast. Cancel
 * closes the screen, and the clear icon empties the field. The request result is judged by the
 * body's code. Only 200 updates and saves the cached UserInfoBean, posts the event
 * UserInfoActivity listens for, and finishes. Any other code shows the server's msg.
 */
package com.galdara.my.activity.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.event.EventMessage;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.ClickUtils;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.PhoneUtils;
import com.galdara.commonbase.utils.ToastUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.my.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Edits the nickname. The name is prefilled from the caller, checked, sent by PUT to
 * ApiUrls.UPDATE_USER_INFO, then saved locally and announced with code 9.
 */
public class SettingUserNameActivity extends BaseActivity {
    @BindView(R.id.tv_setting_name_cancel)
    TextView tvSettingNameCancel;
    @BindView(R.id.tv_setting_name_submit)
    TextView tvSettingNameSubmit;
    @BindView(R.id.et_new_user_name)
    EditText etNewUserName;
    @BindView(R.id.iv_clearaway)
    ImageView ivClearaway;

    /**
     * Cached user read in initViews. The submit path reads its userId and, on success, changes and
     * saves this same object.
     */
    private UserInfoBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_setting_user_name;
    }

    @Override
    protected void initViews() {
        // UserInfoActivity fills this with the name it currently displays, already trimmed.
        String userInfoName = getIntent().getStringExtra("user_info_name");
        etNewUserName.setText(userInfoName);
        userInfo = UserUtils.getUserInfo();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.tv_setting_name_cancel, R.id.tv_setting_name_submit, R.id.iv_clearaway})
    public void onViewClicked(View view) {
        int id = view.getId();
        // All three bound views share this handler, which branches on the clicked view's id.
        if (id == R.id.tv_setting_name_cancel) {
            finish();
        } else if (id == R.id.tv_setting_name_submit) {
            // When isFastClick reports true for the submit id, the tap is dropped before any check
            // or request.
            if (ClickUtils.isFastClick(R.id.tv_setting_name_submit)) {
                return;
            }
            // The text is trimmed, so a name of only spaces counts as empty. For example, "  Ann "
            // is checked and sent as "Ann".
            if (!TextUtils.isEmpty(etNewUserName.getText().toString().trim())) {
                //判断用户名是否有特殊字符
                if (!PhoneUtils.containsSpecialChar(etNewUserName.getText().toString().trim())) {
                    Map<String, String> params = new HashMap<>();
                    // userId is sent as a string, so the body looks like
                    // {"userId":"42","nickname":"Ann"}.
                    params.put("userId", userInfo.getUserId().toString());
                    params.put("nickname", etNewUserName.getText().toString().trim());
                    JSONObject jsonObject = new JSONObject(params);
                    // Logs the untrimmed text, which can differ from the value that was sent.
                    LogUtils.error("nickname" + etNewUserName.getText().toString());
                    OkGo.<ResponseBean<String>>put(ApiUrls.UPDATE_USER_INFO)
                            .tag(this)
                            .upJson(jsonObject.toString())
                            .execute(new JsonCallback<ResponseBean<String>>(this) {
                                @Override
                                public void onSuccess(Response<ResponseBean<String>> response) {
                                    LogUtils.error("改名字 response+ : " + String.valueOf(response.body()));
                                    // onSuccess covers transport success only. The body's code
                                    // decides whether the rename was accepted.
                                    if (response.body().code == 200) {
                                        // The name is read from the field again at response time,
                                        // not taken from the value that was sent.
                                        userInfo.setNickName(etNewUserName.getText().toString().trim());
                                        // Saving comes before the event, because UserInfoActivity
                                        // refreshes by re-reading the saved user info.
                                        UserUtils.saveUserInfo(userInfo);
                                        Toast.makeText(SettingUserNameActivity.this, getString(R.string.setting_user_info_nickname_success), Toast.LENGTH_SHORT).show();
                                        // Code 9 carries the new name. UserInfoActivity refreshes
                                        // only when this payload is non-empty, which the checks
                                        // above ensure.
                                        EventBus.getDefault().post(new EventMessage(9, etNewUserName.getText().toString().trim()));
                                        finish();
                                    } else {
                                        // The screen stays open so the user can edit and submit
                                        // again.
                                        Toast.makeText(SettingUserNameActivity.this, response.body().msg, Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onError(Response<ResponseBean<String>> response) {
                                    LogUtils.error("改名字 response- :" + String.valueOf(response.body()));
                                    // A local fallback text is shown instead of any server
                                    // message.
                                    Toast.makeText(SettingUserNameActivity.this, getString(R.string.setting_user_info_nickname_error), Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    // The special-character rule lives in PhoneUtils.containsSpecialChar, and
                    // nothing is sent when it reports true.
                    ToastUtils.showToast(this, getString(R.string.setting_user_info_nickname_special));
                }
            } else {
                Toast.makeText(this, getString(R.string.setting_user_info_nickname_null), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.iv_clearaway) {
            // Only clears the field. Nothing is sent or saved.
            etNewUserName.setText("");
        }
    }


}
