/*
 * Sets up app-wide services once at process start: a greenDAO database session, ARouter and OkGo's
 * HTTP client. The instance and the session sit in static fields for global lookup, so they are
 * null until onCreate has run. The HTTP client looks up the stored user on every request.
 */
package com.galdara.commonbase.application;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.bean.userBean.UserInfoBean;

import com.galdara.commonbase.greendao.DaoMaster;
import com.galdara.commonbase.greendao.DaoSession;
import com.galdara.commonbase.greendao.UserInfoBeanDao;
import com.galdara.commonbase.utils.UserUtils;
import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 应用基类: 启动时建立数据库(当前用户)、路由和网络请求.
 */
public class CommonApplication extends Application {

    private static final String DB_NAME = "common.db";

    private static CommonApplication instance;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reached from the setup calls below can already use getInstance.
        instance = this;
        initDatabase();
        ARouter.init(this);
        initOkGo();
    }

    private void initDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        // One writable session is opened for the whole process and shared by every caller of
        // getDaoSession and getUserInfoBeanDao.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * 已登录时每个请求都带上用户的 token(请求头 "token"), 服务端据此认出用户.
     */
    private void initOkGo() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // Looking the user up on each request means a login or logout counts from
                        // the next call, without rebuilding the client.
                        UserInfoBean user = UserUtils.getUserInfo();
                        // The request is sent unchanged when no user is stored or the user has no
                        // token.
                        if (user == null || user.getToken() == null) {
                            return chain.proceed(chain.request());
                        }
                        // header() replaces any value already set for that name instead of adding
                        // a second one.
                        return chain.proceed(chain.request().newBuilder().header("token", user.getToken()).build());
                    }
                })
                .build();
        OkGo.getInstance().setOkHttpClient(client);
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
