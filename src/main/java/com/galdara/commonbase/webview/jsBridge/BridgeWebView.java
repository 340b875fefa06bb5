/*
 * A WebView with JavaScript and DOM storage turned on. It exposes a NativeBridge object to the
 * page and injects BRIDGE_JS after each page finishes loading. The page's callHandler sends a JSON
 * message through NativeBridge.send. send posts it to the UI thread, and dispatch runs the handler
 * registered under its name. A handler's reply is sent back with responseId set to the message's
 * callbackId, which runs and then removes the page's stored callback. Registering a name twice
 * keeps only the later handler.
 */
package com.galdara.commonbase.webview.jsBridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 带 JS 桥的 WebView。页面加载完后注入 window.WebViewJavascriptBridge，页面这样调用原生：
 * WebViewJavascriptBridge.callHandler(handlerName, data, function(responseData){...})。
 * 消息是 BridgeMessage 的 JSON；原生按 handlerName 找到 registerHandler 注册的处理器
 * （找不到用 DefaultBridgeHandler），处理器的回复带着 responseId 回到页面的回调。
 */
public class BridgeWebView extends WebView {

    /**
     * The script returns early if the bridge already exists on the page, so injecting it again
     * keeps the pending callbacks. Callback ids run cb_1, cb_2 and so on, and are created only
     * when a callback is given. Non-string data is JSON-stringified before sending.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var seq=0,callbacks={};"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var m={handlerName:name,"
            + "data:(typeof data==='string')?data:JSON.stringify(data)};"
            + "if(cb){m.callbackId='cb_'+(++seq);callbacks[m.callbackId]=cb;}"
            + "NativeBridge.send(JSON.stringify(m));},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final BridgeHandler defaultHandler = new DefaultBridgeHandler();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The name given here must match the NativeBridge.send call inside BRIDGE_JS.
        addJavascriptInterface(new NativeBridge(), "NativeBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A new page starts with a fresh window, so the bridge is injected after each
                // finished load.
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    private void dispatch(BridgeMessage message) {
        BridgeHandler handler = handlers.get(message.getHandlerName());
        final String callbackId = message.getCallbackId();
        (handler != null ? handler : defaultHandler).handle(message.getData(), new BridgeCallback() {
            @Override
            public void onResponse(String data) {
                // Without a callbackId the page gave no callback, so the reply is dropped.
                if (callbackId == null) {
                    return;
                }
                BridgeMessage response = new BridgeMessage();
                response.setResponseId(callbackId);
                response.setResponseData(data);
                // JSONObject.quote turns the reply JSON into a quoted, escaped JavaScript string,
                // which _handleMessageFromNative parses with JSON.parse.
                evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative("
                        + JSONObject.quote(response.toJson()) + ");", null);
            }
        });
    }

    /** 页面通过它把消息交给原生；在 JS 线程调用，转到主线程处理 */
    private class NativeBridge {
        @JavascriptInterface
        public void send(final String json) {
            // Methods marked @JavascriptInterface run off the UI thread, so the message is posted
            // to this view's thread before handlers can touch views.
            post(new Runnable() {
                @Override
                public void run() {
                    dispatch(BridgeMessage.fromJson(json));
                }
            });
        }
    }
}
