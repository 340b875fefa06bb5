/*
 * Shows a splash screen whose layout depends on screen height, then after 3 seconds moves on to
 * one of three screens. If ISLOGIN is true it opens FuPinActivity. Otherwise, if IS_FIRST is not
 * yet true, it opens GuideActivity, which sets that flag. In every other case it opens
 * FpLoginActivity. Key presses are ignored while the splash is shown, and onDestroy cancels the
 * pending move.
 */
package com.quadato.helppoor.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.galdara.cityservice.activity.FuPinActivity;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.ScreenUtils;
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.quadato.helppoor.R;

/**
 * des： 扶贫云 闪屏页
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Created with the activity, so posted runnables run on the thread that created it. The same
     * instance is used in onDestroy, where its pending work is removed.
     */
    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        // For example, a height of 2340 gives the long layout, while 1920 or exactly 2000 gives
        // the normal one.
        int heightPixels = ScreenUtils.getScreenSize(this).height;
        LogUtils.error("heightPixels = " + heightPixels);
        // 屏幕高度超过 2000 像素时使用长屏布局
        if (heightPixels > 2000) {
            LogUtils.error("走了长屏 = " + heightPixels);
            return R.layout.activity_long_splash;
        }else {
            LogUtils.error("走了短屏 = " + heightPixels);
            return R.layout.activity_splash;
        }
    }

    @Override
    protected void initViews() {
        navigateNext();
    }

    public void navigateNext() {
        // ISLOGIN is read once when the delay is posted, so a change during the 3 seconds is not
        // seen. IS_FIRST is read only when the runnable fires.
        boolean isLogin = SharedPrefUtils.getInstance(this).getBoolean("ISLOGIN", false);
        // Posts to the looper of the calling thread, 3000 ms later; onDestroy removes it if still
        // pending. Each branch finishes so back cannot return to the splash.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLogin) {
                    Intent intent = new Intent(SplashActivity.this, FuPinActivity.class);
                    startActivity(intent);
                    finish();
                } else if (!SharedPrefUtils.getInstance(SplashActivity.this).getBoolean("IS_FIRST", false)) {
                    // 首次启动先看引导页, 引导页结束时写入 IS_FIRST
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, FpLoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 3 * 1000);
    }



    @Override
    protected void initData() {


    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("SplashActivity","onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("SplashActivity","onReStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("SplashActivity","onPause");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("SplashActivity","onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("SplashActivity","onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback on this handler, so the delayed navigation
        // cannot start a screen after the splash is destroyed.
        handler.removeCallbacksAndMessages(null);
        Log.i("SplashActivity","onPause");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling super, so back does not close the splash
        // during the wait.
        return false;
    }
}
