/*
 * Reads and writes the logged-in user through the UserInfoBean DAO of the application's database
 * session.
 */
package com.galdara.commonbase.utils;

import com.galdara.commonbase.application.CommonApplication;
import com.galdara.commonbase.bean.userBean.UserInfoBean;

import java.util.List;

/**
 * 当前登录用户: 登录时写入数据库(只保留一行), 未登录时为 null.
 */
public class UserUtils {

    public static UserInfoBean getUserInfo() {
        List<UserInfoBean> users = CommonApplication.getDaoSession().getUserInfoBeanDao().loadAll();
        // When several rows exist, the first one loadAll returns is used.
        return users.isEmpty() ? null : users.get(0);
    }

    public static void saveUserInfo(UserInfoBean userInfo) {
        // This replaces the row with the same primary key, or inserts a new row when there is no
        // such row.
        CommonApplication.getDaoSession().getUserInfoBeanDao().insertOrReplace(userInfo);
    }
}
