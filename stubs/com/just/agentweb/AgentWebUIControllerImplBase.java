// Stand-in for AgentWeb's default UI controller (not served here): the two prompts the app's
// subclass overrides: a message (logged) and a choice among ways to open a link (nothing shown).
package com.just.agentweb;

import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

public class AgentWebUIControllerImplBase {

    protected String TAG = getClass().getSimpleName();

    public void onShowMessage(String message, String intent) {
        Log.i(TAG, message + " (" + intent + ")");
    }

    /**
     * Shows nothing and never calls the callback, unlike AgentWeb, which offers the ways in a
     * dialog.
     */
    public void onSelectItemsPrompt(WebView view, String url, String[] ways, final Handler.Callback callback) {
    }
}
