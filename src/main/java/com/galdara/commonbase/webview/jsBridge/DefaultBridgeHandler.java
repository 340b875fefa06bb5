/*
 * Fallback handler that ignores the incoming data and answers with a fixed string, but only when a
 * callback is supplied.
 */
package com.galdara.commonbase.webview.jsBridge;

public class DefaultBridgeHandler implements  BridgeHandler{
    String TAG="DefaultHandler";

    @Override
    public void handle(String data, BridgeCallback callback) {
        if(callback!=null){
            callback.onResponse("DefaultHandler response data");
        }
    }
}
