/*
 * Extends the AgentWeb UI controller base class so that each shown message is also logged at info
 * level, keeping the base behaviour otherwise.
 */
package com.galdara.commonbase.utils;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

public class WebLogChromeClient extends com.just.agentweb.AgentWebUIControllerImplBase {
    private Activity activity;

    public WebLogChromeClient(Activity activity){
        this.activity=activity;
    }
    @Override
    public void onShowMessage(String message, String detail) {
        super.onShowMessage(message, detail);
        // Logs under the tag field TAG inherited from the base class.
        Log.i(TAG,"message:"+message);
    }

    @Override
    public void onSelectItemsPrompt(WebView webView, String url, String[] permissions, Handler.Callback callback) {
        // Delegates straight to the base implementation, so item prompts behave exactly as in the
        // base class.
        super.onSelectItemsPrompt(webView, url, permissions, callback);
    }
}
