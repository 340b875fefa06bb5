/*
 * Opens a city service. getInstance keeps one shared instance and sets its activity to the latest
 * caller, so each openService uses whatever activity was passed most recently. openService asks
 * LoginGuard to check the access flags and stops if the check fails. Display type 1 opens
 * CommonWebViewActivity with the link, the service id and, when a user is saved, the user's token.
 * Any other value treats jumpLink as an ARouter path.
 */
package com.galdara.global.router;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.helper.LoginGuard;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.commonbase.webview.CommonWebViewActivity;

/**
 * 打开城市服务：先按服务要求检查实名、登录、隐私密码，通过后
 * displayType 1 在网页页打开 jumpLink（带 serviceId 和用户 token），2 按路由打开 App 页面。
 */
public class ServiceRouter {

    private static final int DISPLAY_WEB = 1;

    /**
     * The static instance keeps a reference to the last activity until the next getInstance call
     * replaces it.
     */
    private static ServiceRouter instance;
    private Activity activity;

    public static ServiceRouter getInstance(Activity activity) {
        if (instance == null) {
            instance = new ServiceRouter();
        }
        instance.activity = activity;
        return instance;
    }

    public void openService(int serviceId, String serviceName, String jumpLink, int isAuth, int isLogin, int isPri,
                            int displayType) {
        if (!LoginGuard.getInstance(activity).checkAccess(isAuth, isLogin, isPri)) {
            return;
        }
        // Only 1 opens the web page; every other value, not just 2, goes through the router.
        if (displayType == DISPLAY_WEB) {
            Intent intent = new Intent(activity, CommonWebViewActivity.class);
            intent.putExtra("WEBVIEW_URL", jumpLink);
            intent.putExtra("serviceId", serviceId);
            // With no saved user the intent has no token extra, so the page's getServiceInfo
            // receives an empty token.
            UserInfoBean user = UserUtils.getUserInfo();
            if (user != null) {
                intent.putExtra("token", user.getToken());
            }
            activity.startActivity(intent);
        } else {
            ARouter.getInstance().build(jumpLink).navigation();
        }
    }
}
