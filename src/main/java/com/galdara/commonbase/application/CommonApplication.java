package com.galdara.commonbase.application;

import android.app.Application;

import com.galdara.commonbase.greendao.DaoMaster;
import com.galdara.commonbase.greendao.DaoSession;
import com.galdara.commonbase.greendao.UserInfoBeanDao;

/**
 * 应用基类: 启动时建立数据库(当前用户).
 */
public class CommonApplication extends Application {

    private static final String DB_NAME = "common.db";

    private static CommonApplication instance;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initDatabase();
    }

    private void initDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static CommonApplication getInstance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return daoSession.getUserInfoBeanDao();
    }
}
