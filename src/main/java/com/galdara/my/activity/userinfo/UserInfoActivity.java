/*
 * Shows the cached user's avatar and nickname and opens the screens that edit them. Display comes
 * from updateUserInfo. It reads UserUtils.getUserInfo at start-up and again when EventBus delivers
 * code 13 with StorageKeys.eventMyUserinfoHeadPhoto, or code 9 with a non-empty payload.
 * SettingUserNameActivity posts code 9 after saving a new name. Tapping the nickname row passes
 * the displayed name to SettingUserNameActivity as "user_info_name".
 */
package com.galdara.my.activity.userinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.event.EventMessage;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.global.keys.StorageKeys;
import com.galdara.my.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户基本信息设置
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.ll_user_info_photo)
    LinearLayout llUserInfoPhoto;
    @BindView(R.id.ll_user_info_nickname)
    LinearLayout llUserInfoNickname;
    @BindView(R.id.iv_userinfo_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_user_info_name)
    TextView tvName;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_my_user_info;
    }

    @Override
    protected void initViews() {
        // Registered before the first display so that refresh events posted later arrive. The
        // isRegistered guard avoids EventBus's error on double registration.
        if (!EventBus.getDefault().isRegistered(UserInfoActivity.this))
            EventBus.getDefault().register(UserInfoActivity.this);
        setToolbarTitle(getString(R.string.setting_user_info_title), true);
        updateUserInfo();

    }

    /**
     * Re-reads from storage instead of using an event payload, so the last saved values are shown.
     * When no user is cached, the views keep what they showed before.
     */
    private void updateUserInfo() {
        UserInfoBean mUserInfo = UserUtils.getUserInfo();
        LogUtils.error("mUserInfo" + mUserInfo);
        if (mUserInfo != null) {
            tvName.setText(mUserInfo.nickName);
            // A non-empty icon URL loads through Glide, cropped to a circle. The placeholder shows
            // while loading and on error, and DiskCacheStrategy.ALL caches both the source and the
            // transformed image.
            if (!TextUtils.isEmpty(mUserInfo.getUserIcon())) {
                RequestOptions options = RequestOptions.circleCropTransform()
                        .error(R.drawable.ic_head_placeholder)
                        .placeholder(R.drawable.ic_head_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this)
                        .load(mUserInfo.getUserIcon())
                        .apply(options)
                        .into(ivUserIcon);
            } else {
                // Without a URL a fixed default head image is shown, which differs from the
                // loading placeholder.
                ivUserIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_first_login_head));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.ll_user_info_photo, R.id.ll_user_info_nickname})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_user_info_photo) {
            // Opens the avatar screen. The refresh comes back as the code 13 event handled below.
            startActivity(new Intent(this, UserPhotoActivity.class));
        } else if (id == R.id.ll_user_info_nickname) {
            Intent intent = new Intent(this, SettingUserNameActivity.class);
            // The displayed text is passed, not the cached bean, so the editor opens prefilled
            // with what the user sees.
            intent.putExtra("user_info_name", tvName.getText().toString().trim());
            startActivity(intent);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        int code = message.code;
        String event;
        // Codes other than 13 and 9 are ignored. Both branches cast data to String.
        switch (code) {
            case 13://刷新头像
                event = (String) message.data;
                LogUtils.error("refresh :" + event);
                if (StorageKeys.eventMyUserinfoHeadPhoto.equals(event)) {
                    updateUserInfo();
                }
                break;
            case 9://改名字
                event = (String) message.data;
                LogUtils.error("refresh :" + event);
                // Code 9 only needs a non-empty payload. Its value is logged, and the name shown
                // comes from storage.
                if (!TextUtils.isEmpty(event)) {
                    updateUserInfo();
                }
                break;
        }
    }
}
