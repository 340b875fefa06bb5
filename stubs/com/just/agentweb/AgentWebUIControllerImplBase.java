// Stand-in for AgentWeb's default UI controller (not served here): the two prompts the app's
// subclass overrides: a message (logged) and a choice among ways to open a link (a list dialog).
package com.just.agentweb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;

public class AgentWebUIControllerImplBase {

    protected String TAG = getClass().getSimpleName();

    public void onShowMessage(String message, String intent) {
        Log.i(TAG, message + " (" + intent + ")");
    }

    public void onSelectItemsPrompt(WebView view, String url, String[] ways, final Handler.Callback callback) {
        new AlertDialog.Builder(view.getContext())
                .setTitle(url)
                .setItems(ways, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.handleMessage(Message.obtain(null, which));
                    }
                })
                .show();
    }
}
