/*
 * A main-thread timer that finishes the given Activity after five minutes with no onScanned call.
 * The constructor starts it, onScanned restarts it, and release cancels it. The pending task holds
 * the activity until it runs or release removes it.
 */
package com.galdara.commonbase.view.scan.camera;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页的空闲计时：一段时间内没有扫到码就关闭扫码页，避免相机一直开着。
 * onScanned() 重新计时，release() 停止计时。
 */
public class CameraHelper {

    /**
     * 5 * 60 * 1000 = 300000 ms, which is five minutes of idle time.
     */
    private static final long IDLE_TIMEOUT = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public CameraHelper(final Activity activity) {
        finishTask = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        onScanned();
    }

    public void onScanned() {
        // The old task is removed before a new one is posted, so at most one finish is ever
        // pending.
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, IDLE_TIMEOUT);
    }

    public void release() {
        handler.removeCallbacks(finishTask);
    }
}
