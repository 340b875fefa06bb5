// Stand-in for OkGo's com.lzy.okgo.callback.AbsCallback: what a request reports to, on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Callback of one request. convertResponse runs on the network thread; the other methods run on
 * the main thread: onStart, then onSuccess or onError, then onFinish.
 */
public abstract class AbsCallback<T> {

    /** Turns the HTTP answer into the body type; an exception makes the request fail. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onStart(Request<T, ? extends Request> request) {
    }

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }
}
