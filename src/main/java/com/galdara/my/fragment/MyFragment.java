/*
 * Runs the personal-center screen, which shows the user's nickname, avatar, verification badge and
 * a logout button, plus setting rows that open other screens. When UserUtils has a stored user,
 * initData fetches user-center data from the server, copies it into the stored user record and
 * updates the views. On a request error, and when some EventBus events arrive, refreshUserInfo
 * redraws the same views from the stored record with no network call. onViewClicked routes each
 * click by view id, and most rows first pass a LoginGuard check. The logout path uses
 * userInfoBeanDao, which initViews sets, and posts code 20002, which this fragment also receives
 * and answers by calling initData again.
 */
package com.galdara.my.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.commonbase.base.BaseFragment;
import com.galdara.commonbase.bean.myBean.UserCenterBean;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.dialog.CustomDialog;
import com.galdara.commonbase.event.EventMessage;
import com.galdara.commonbase.greendao.UserInfoBeanDao;
import com.galdara.commonbase.helper.LoginGuard;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.global.keys.StorageKeys;
import com.galdara.my.R;
import com.galdara.my.activity.AccountSecurityActivity;
import com.galdara.my.activity.EnshrineActivity;
import com.galdara.my.activity.userinfo.UserInfoActivity;
import com.galdara.my.store.StoreManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的Fragment
 */

@Route(path = "/myHome/main")
public class MyFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_right_content)
    TextView tvRightContent;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.btn_my_exit_account)
    Button btnMyExitAccount;
    @BindView(R.id.ll_my_setting)
    LinearLayout llMySetting;
    @BindView(R.id.ll_my_user_info)
    LinearLayout llMyUserInfo;
    @BindView(R.id.iv_my_verified)
    ImageView ivMyVerified;

    /**
     * Local store of user records, taken from StoreManager in initViews. The logout confirmation
     * deletes every row through it, so it must be set before that button is used.
     */
    private UserInfoBeanDao userInfoBeanDao;


    @Override
    public int getLayoutId() {
        return R.layout.my_fragment_my;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        //Toolbar初始操作
        rlToolbar.setVisibility(View.VISIBLE);
        // An empty Toolbar title keeps the toolbar's own title out of view, so only the centered
        // tvTitles text is shown.
        toolbar.setTitle("");
        tvTitles.setText("我的");
        tvTitles.setTextSize(17);
        tvTitles.getPaint().setFakeBoldText(true);
        tvTitles.setTextColor(Color.parseColor("#333333"));

    }


    @Override
    protected void initViews() {
        // Registration is guarded so a second initViews call does not register the same subscriber
        // twice; the sticky onEvent subscriber may receive a stored event as soon as it is
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadingDialog.dismiss();
        initToolbar();
        // Kept in a field because the logout dialog's onConfirm callback needs it later.
        userInfoBeanDao = StoreManager.getInstance().getUserInfoBeanDao();
        ((TextView) llMySetting.findViewById(R.id.include_my_accountsecurity).findViewById(R.id.tv_my_item_list_name)).setText(getString(R.string.my_accountsecurity));
        ((TextView) llMySetting.findViewById(R.id.include_my_enshrine).findViewById(R.id.tv_my_item_list_name)).setText(getString(R.string.my_new_enshrine));
        ((TextView) llMySetting.findViewById(R.id.include_my_feedback).findViewById(R.id.tv_my_item_list_name)).setText(getString(R.string.my_feedback));
        ((TextView) llMySetting.findViewById(R.id.include_my_version_information).findViewById(R.id.tv_my_item_list_name)).setText(getString(R.string.my_version_information));
    }


    /**
     * 网络请求数据
     */
    @Override
    public void initData() {
        // A stored user record decides whether the network fetch runs. With no record, no request
        // is made and the logged-out state is drawn directly.
        if (UserUtils.getUserInfo() != null) {
            loadingDialog.show();//打开dialog
            // The request is tagged with this fragment so OkGo can look it up by tag.
            OkGo.<ResponseBean<UserCenterBean.DataBean>>get(ApiUrls.USER_CENTER_URL)
                    .tag(this)
                    .execute(new JsonCallback<ResponseBean<UserCenterBean.DataBean>>(getActivity()) {
                        @Override
                        public void onSuccess(Response<ResponseBean<UserCenterBean.DataBean>> response) {
                            LogUtils.error("MyFragment : " + String.valueOf(response.body()));
                            // data can be null, and then only the loading dialog is closed and
                            // every view keeps its current state.
                            UserCenterBean.DataBean userCenterBean = response.body().data;
                            loadingDialog.dismiss(); //关闭dialog
                            if (userCenterBean != null) {
                                //更新本地用户数据
                                UserInfoBean userInfo = UserUtils.getUserInfo();
                                if (userInfo != null) {
                                    userInfo.setUserIcon(userCenterBean.getAvatar());
                                    userInfo.setIsIdentify(userCenterBean.getIsIdentify());
                                    userInfo.setNickName(userCenterBean.getNickname());
                                    userInfo.setUserName(userCenterBean.getUsername());
                                    userInfo.setIsPassword(userCenterBean.getPassword());
                                    userInfo.setPhone(userCenterBean.getPhone());
                                    userInfo.setQqID(userCenterBean.getBindQq());
                                    userInfo.setWxID(userCenterBean.getBindWechat());
                                    userInfo.setWbID(userCenterBean.getBindWeibo());
                                    userInfo.setUserId(userCenterBean.getUserId());
                                    // Saving here means later refreshUserInfo calls, after an
                                    // error or an event, show these server values.
                                    UserUtils.saveUserInfo(userInfo);
                                }

                                //更新界面信息
                                if (userCenterBean.getNickname() != null) {
                                    tvUserName.setText(userCenterBean.getNickname());
                                    LogUtils.error("MyFragment : " + userCenterBean.getNickname());
                                }
                                // "0" means not verified and any other value shows the badge;
                                // as in refreshUserInfo, a null value leaves the badge as it was.
                                if ("0".equals(userCenterBean.getIsIdentify())) {
                                    ivMyVerified.setVisibility(View.INVISIBLE);
                                } else if (userCenterBean.getIsIdentify() != null) {
                                    ivMyVerified.setVisibility(View.VISIBLE);
                                }
                                // The avatar is circle-cropped and shows the placeholder while
                                // loading and on failure. DiskCacheStrategy.ALL caches both the
                                // downloaded image and the cropped result.
                                if (userCenterBean.getAvatar() != null) { //加载头像
                                    RequestOptions requestOptions = RequestOptions.circleCropTransform()
                                            .placeholder(R.drawable.ic_head_placeholder)
                                            .error(R.drawable.ic_head_placeholder)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                                    Glide.with(getActivity()).load(userCenterBean.getAvatar())
                                            .apply(requestOptions).into(ivUserIcon);
                                }
                                // The logout button only becomes visible once the server has
                                // returned user data.
                                btnMyExitAccount.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Response<ResponseBean<UserCenterBean.DataBean>> response) {
                            super.onError(response);
                            loadingDialog.dismiss(); //关闭dialog
                            // The screen falls back to the locally stored record, so it still
                            // shows the last known user when the fetch fails.
                            refreshUserInfo();
                        }
                    });
        } else {
            // The logged-out state: a fixed label, hidden logout button and badge, and the
            // no-login head image.
            tvUserName.setText("未登录");
            btnMyExitAccount.setVisibility(View.INVISIBLE);
            ivMyVerified.setVisibility(View.INVISIBLE);
            // getResources() supplies the resources for the default head image.
            ivUserIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_login_head));

        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 跳转及点击事件
     *
     * @param view
     */
    @OnClick({R.id.ll_my_user_info, R.id.include_my_accountsecurity, R.id.include_my_enshrine,
            R.id.include_my_feedback, R.id.include_my_version_information, R.id.btn_my_exit_account})
    public void onViewClicked(View view) {
        // Each branch below matches one of the ids listed in @OnClick, and any other id does
        // nothing.
        final int id = view.getId();

        if (id == R.id.ll_my_user_info) {
            // This row opens the login route itself when no user is logged in. The other guarded
            // rows only act on checkLoggedIn's result.
            if (LoginGuard.getInstance(getActivity()).isLoggedIn()) {
                startActivity(new Intent(getActivity(), UserInfoActivity.class)); //用户信息
            } else {
                ARouter.getInstance().build("/test/login").navigation();
            }

        } else if (id == R.id.include_my_accountsecurity) {
            if (LoginGuard.getInstance(getActivity()).checkLoggedIn()) {
                startActivity(new Intent(getActivity(), AccountSecurityActivity.class)); //账号安全
            }

        } else if (id == R.id.include_my_enshrine) {
            if (LoginGuard.getInstance(getActivity()).checkLoggedIn()) {
                startActivity(new Intent(getActivity(), EnshrineActivity.class));
            }

        } else if (id == R.id.include_my_feedback) { //意见反馈
            if (LoginGuard.getInstance(getActivity()).checkLoggedIn()) {
                //获取用户手机号
                UserInfoBean user = UserUtils.getUserInfo();
                // The phone defaults to an empty string when no user record exists.
                String phone = "";
                if (user != null) {
                    phone = user.getPhone();
                }
                // The phone is wrapped in a JSON object and sent as the "submitDic" string,
                // together with the feedback and upload URLs and the texts. These bundle keys must
                // match what the picture-select route reads.
                HashMap<String, Object> param = new HashMap<>();
                param.put("phone", phone);
                JSONObject params = new JSONObject(param);
                //传递值
                Bundle bundle = new Bundle();
                bundle.putString("submitDic", params.toString());
                bundle.putString("upDataUrl", ApiUrls.FEEDBACK_URL);
                bundle.putString("submitImageURL", ApiUrls.UPLOAD_FILES);
                bundle.putString("title", getString(R.string.siggestion_feedback_title));
                bundle.putString("hintString", getString(R.string.siggestion_feedback_content));
                bundle.putInt("submitType", 1);
                ARouter.getInstance().build("/global/pictureselect")
                        .withBoolean("isWeb", false)
                        .withBundle("bundle", bundle)
                        .navigation();
            }
        } else if (id == R.id.include_my_version_information) {
            // The preference is written before navigation so the guest screen can read where it
            // was entered from.
            SharedPrefUtils.getInstance(getActivity()).putString("GUESTENTRANCE", "OTHER_PLACES");
            ARouter.getInstance().build("/guest/outsider").navigation();
            // Finishing the host activity removes this screen, so going back does not return to
            // it.
            getActivity().finish();

        } else if (id == R.id.btn_my_exit_account) {
            // Nothing is cleared until the user confirms. Cancel only closes the dialog.
            final CustomDialog dialog = new CustomDialog(getContext(), getString(R.string.out_login_account),
                    getString(R.string.btn_true), getString(R.string.btn_cancel));
            dialog.show();
            dialog.setListener(new CustomDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Stored users are deleted first, then the login-related preference keys are
                    // removed, and only then is 20002 posted. Because of that order, the initData
                    // it triggers here sees the cleared state.
                    userInfoBeanDao.deleteAll();
                    //清除sp存储
                    SharedPrefUtils.getInstance(getContext()).remove("NAME");
                    SharedPrefUtils.getInstance(getContext()).remove("ISLOGIN");
                    SharedPrefUtils.getInstance(getActivity()).remove(StorageKeys.USER_TYPE);
                    SharedPrefUtils.getInstance(getActivity()).remove(StorageKeys.USER_INFO);
                    // This fragment is itself a subscriber, so onEvent case 20002 reruns initData
                    // and redraws from whatever UserUtils.getUserInfo returns now.
                    EventBus.getDefault().post(new EventMessage(20002));
                    dialog.dismiss();
                    ARouter.getInstance().build("/test/login").navigation();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
        }
    }


    /**
     * EventBus 事件处理
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMessage event) {
        // Because the subscriber is sticky, a stored event posted before registration is delivered
        // as soon as initViews registers. MAIN mode runs this on the main thread, which is
        // required for the view updates. Codes 12, 13 and 9 cast data to String, and any other
        // code is ignored.
        switch (event.code) {
            case 12:
                String refreshFirst = (String) event.data;
                LogUtils.error("refresh :" + refreshFirst);
                // The constant is compared first, so null data just skips the refresh.
                if (StorageKeys.LOGIN_FIRST_REFRESH.equals(refreshFirst)) {
                    refreshUserInfo(); //刷新界面
                }
                break;
            case 13:
                String refreshSet = (String) event.data;
                LogUtils.error("refresh :" + refreshSet);
                if (StorageKeys.eventMyUserinfoHeadPhoto.equals(refreshSet)) {
                    refreshUserInfo(); //刷新界面
                }
                break;

            case 20002:
                // Unlike the other codes, this one runs the full network fetch again instead of a
                // local redraw.
                initData();
                LogUtils.error("登录成功更新数据");
                break;
            case 9:
                String nickname = (String) event.data;
                LogUtils.error("refresh :" + nickname);
                // Any non-empty payload triggers the refresh. The nickname shown comes from the
                // stored record, not from this payload.
                if (!TextUtils.isEmpty(nickname)) {
                    refreshUserInfo();    //刷新界面
                }
                break;
        }
    }


    /**
     * 从本地获取用户信息刷新用户信息
     */
    private void refreshUserInfo() {
        // The record comes from UserUtils, which initData's success path updates, so this shows
        // the last data saved there.
        UserInfoBean user = UserUtils.getUserInfo();
        if (user != null) {
            btnMyExitAccount.setVisibility(View.VISIBLE);
            tvUserName.setText(user.getNickName());
            if (!TextUtils.isEmpty(user.getUserIcon())) {
                RequestOptions requestOptions = RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_head_placeholder) //占位图
                        .error(R.drawable.ic_head_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // Glide.with(this) ties the load to this fragment's lifecycle, whereas the success
                // path in initData ties it to the activity.
                Glide.with(this)
                        .load(user.getUserIcon())
                        .apply(requestOptions)
                        .into(ivUserIcon);
            } else {
                // An empty icon gets the first-login head image, which is different from the
                // no-login image used when there is no user at all.
                ivUserIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_first_login_head));
            }

            // A null identify value leaves the badge as it was. "0" hides it, and any other value
            // shows it.
            if (user.getIsIdentify() != null) {
                if (user.getIsIdentify().equals("0")) {
                    ivMyVerified.setVisibility(View.INVISIBLE);
                } else {
                    ivMyVerified.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // This matches the logged-out state drawn in initData when no user is stored.
            tvUserName.setText("未登录");
            btnMyExitAccount.setVisibility(View.INVISIBLE);
            ivMyVerified.setVisibility(View.INVISIBLE);
            ivUserIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_login_head));
        }
    }



}
