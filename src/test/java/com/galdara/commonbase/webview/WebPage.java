package com.galdara.commonbase.webview;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.galdara.commonbase.webview.jsBridge.BridgeMessage;
import com.galdara.commonbase.webview.jsBridge.BridgeWebView;
import com.quadato.helppoor.AppDriver;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The web page shown in a screen's BridgeWebView, as the tests play it (under Robolectric a WebView
 * runs no JavaScript): sends bridge messages as the page's script does and reads the native replies.
 */
public class WebPage {

    public final BridgeWebView view;
    private final AppDriver app;

    /** The page the app's current screen shows. */
    public WebPage(AppDriver app) {
        this.app = app;
        // The current screen's whole view tree is searched, and the first BridgeWebView found is
        // used.
        view = find(app.current().getWindow().getDecorView());
        if (view == null) throw new IllegalStateException(app.current().getClass().getSimpleName() + " shows no web page");
    }

    /**
     * Depth-first, first match wins; null if the tree holds none.
     */
    private static BridgeWebView find(View v) {
        if (v instanceof BridgeWebView) return (BridgeWebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BridgeWebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    public String url() {
        return shadowOf(view).getLastLoadedUrl();
    }

    /** WebViewJavascriptBridge.callHandler(handler, data[, callback]) as the page calls it; callbackId null = no callback. */
    public void call(String handler, String data, String callbackId) throws Exception {
        BridgeMessage m = new BridgeMessage();
        m.setHandlerName(handler);
        m.setData(data);
        m.setCallbackId(callbackId);
        // Messages enter through the object registered as "NativeBridge", the same way the page's
        // script sends them.
        Object bridge = shadowOf(view).getJavascriptInterface("NativeBridge");
        Method send = bridge.getClass().getMethod("send", String.class);
        // The bridge object's class may not be public, and invoking its method by reflection would
        // then fail without this.
        send.setAccessible(true);
        send.invoke(bridge, m.toJson());
        // Runs queued main-thread work so the handler's effects and its reply are in place when
        // call returns.
        app.settle();
    }

    /** The last message the app sent back to the page's script, as the script parses it, or null. */
    public JSONObject lastReply() throws JSONException {
        String js = shadowOf(view).getLastEvaluatedJavascript();
        // Null until the app has sent anything to the page.
        if (js == null) return null;
        // The reply is a call with one string literal argument, e.g.
        // f("{\"responseId\":\"cb_1\",...}"); nextValue unquotes the literal and the result is
        // parsed again as JSON.
        String arg = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
        return new JSONObject((String) new JSONTokener(arg).nextValue());
    }
}
