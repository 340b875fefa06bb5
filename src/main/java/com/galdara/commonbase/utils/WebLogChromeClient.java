package com.galdara.commonbase.utils;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

/**
 * Adds logging of messages on top of the AgentWeb chrome client base class.
 */
public class WebLogChromeClient extends com.just.agentweb.h {
    private Activity activity;

    public WebLogChromeClient(Activity activity){
        this.activity=activity;
    }
    @Override
    public void a(String message, String detail) {
        super.a(message, detail);
        // Logs under the tag field c inherited from the base class.
        Log.i(c,"message:"+message);
    }

    @Override
    public void a(WebView webView, String url, String[] permissions, Handler.Callback callback) {
        super.a(webView, url, permissions, callback);
    }
}
