/*
 * Turns an OkGo HTTP response into the subclass's type argument T. It reads that type by
 * reflection, returns the raw body for String, and otherwise parses JSON through JsonUtils. A null
 * parse result or a ResponseBean whose code is not SUCCESS_CODE is thrown as an exception, which
 * OkGo delivers to onError. onError logs the failure and, when an Activity was given, shows a
 * toast.
 */
package com.galdara.commonbase.http.callback;

import android.app.Activity;

import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.utils.JsonUtils;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.ToastUtils;
import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 接口回调: 按子类声明的类型 T 解析返回内容(String 原样, ResponseBean 及 ResponseBean&lt;X&gt; 按 JSON).
 * ResponseBean 的 code 不是 200 时交给 onError; onError 默认提示用户.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    /** 接口成功的 code */
    private static final int SUCCESS_CODE = 200;

    /**
     * This may be null, and then failures are only logged with no toast.
     */
    private final Activity activity;

    public JsonCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // This requires the subclass to name T directly, as in new
        // JsonCallback<ResponseBean<X>>(...). A subclass that names no type argument makes this
        // cast throw ClassCastException.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // The body can be read only once, so the one string is used for every branch below.
        String body = response.body().string();
        if (type == String.class) {
            // A String type skips parsing and the code check, so error bodies come back as normal
            // results.
            return (T) body;
        }
        T result = JsonUtils.fromJson(body, type);
        if (result == null) {
            // Gson gives null for an empty body, and that case is reported as a parse failure.
            throw new JsonParseException("返回内容为空");
        }
        // Only ResponseBean results are checked. Other parsed types pass through whatever code the
        // server sent.
        if (result instanceof ResponseBean && ((ResponseBean) result).code != SUCCESS_CODE) {
            throw new ServerException(((ResponseBean) result).msg);
        }
        return result;
    }

    /**
     * 默认提示: 接口拒绝时显示其 msg, 其他失败(网络、HTTP 状态、解析)显示通用提示.
     */
    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        LogUtils.error("JsonCallback onError : " + e);
        if (activity == null) {
            return;
        }
        // Only a ServerException that has a message shows the server's text. Every other
        // exception, and a ServerException with a null message, shows the generic text.
        String text = e instanceof ServerException && e.getMessage() != null ? e.getMessage() : "网络出错,请稍后再试";
        ToastUtils.showToast(activity, text);
    }

    /** 接口返回了失败的 code */
    private static class ServerException extends IOException {
        ServerException(String msg) {
            super(msg);
        }
    }
}
