/*
 * Gates actions on the stored user. checkAccess tests at most one requirement, trying privacy
 * password first, then identity, then login, and returns true when none is requested. Failed
 * checks either show a one-button alert or route to the login page. getInstance stores the
 * activity in a static field that showDialog uses, so it must be called with the current activity
 * before any check that may show a dialog.
 */
package com.galdara.commonbase.helper;

import android.app.Activity;
import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.dialog.CustomAlertDialog;
import com.galdara.commonbase.utils.UserUtils;

public class LoginGuard {

    private static LoginGuard instance;
    private static Activity activity;
    private static UserInfoBean currentUser;

    public LoginGuard() {}

    public static LoginGuard getInstance(Activity context) {
        activity = context; // 保存上下文
        if (instance == null) {
            instance = new LoginGuard();
        }
        return instance;
    }

    // 依次按隐私密码、实名认证、登录的优先级校验
    public boolean checkAccess(int needIdentity, int needLogin, int needPrivacyPassword) {
        // Only the value 1 marks a requirement; for example, checkAccess(1, 1, 0) runs
        // checkIdentity alone and does not separately route to login.
        if(needPrivacyPassword == 1){
            if(checkPrivacyPassword()) return true;
            return false;
        }else if(needIdentity == 1){
            if(checkIdentity()) return true;
            return false;
        }else if(needLogin == 1){
            if(checkLoggedIn()) return true;
            return false;
        }
        return true;
    }

    private void showDialog(String message) {
        // Uses the activity stored by the latest getInstance call.
        CustomAlertDialog.AlertBuilder MyDialog = new CustomAlertDialog.AlertBuilder(activity);
        MyDialog.setTitle(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        MyDialog.create().show();
    }


    // 检测登录状态，未登录则跳转登录页
    public boolean checkLoggedIn() {
        UserInfoBean userInfoBean = UserUtils.getUserInfo();
        if (userInfoBean == null) {
            // Navigation starts and false is returned at once; the caller is not told when a login
            // completes.
            ARouter.getInstance().build("/test/login").navigation();
            return false;
        }
        return true;
    }
    /**
     * The same test as checkLoggedIn, but without navigating.
     */
    public boolean isLoggedIn() {
        UserInfoBean userInfoBean = UserUtils.getUserInfo();
        if (userInfoBean == null) {
            return false;
        }
        return true;
    }

    public boolean checkIdentity() {
        UserInfoBean userInfoBean = UserUtils.getUserInfo();
        if (userInfoBean != null) {
            // Only "0" fails; any other value passes, and a missing user fails with the same
            // message plus "!".
            if (userInfoBean.getIsIdentify().equals("0")) {
                showDialog("请到我的-账号与安全-实名认证-进行实名认证操作");
                return false;
            }
        }else {
            showDialog("请到我的-账号与安全-实名认证-进行实名认证操作!");
            return false;
        }
        return true;
    }


    public boolean checkPrivacyPassword() {
        UserInfoBean userInfoBean = UserUtils.getUserInfo();
        if (userInfoBean != null) {
            // The same pattern as checkIdentity: "0" or a missing user shows the alert and returns
            // false.
            if (userInfoBean.getIsPrivacyPassword().equals("0")) {
                showDialog("请到我的-账号与安全-实名认证-隐私密码进行设置");
                return false;
            }
        }else {
            showDialog("请到我的-账号与安全-实名认证-隐私密码进行设置!");
            return false;
        }
        return true;
    }


    public boolean isHttpUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }
}
