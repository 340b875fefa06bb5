/*
 * Single-method callback through which a bridge handler returns its string reply.
 */
package com.galdara.commonbase.webview.jsBridge;

public interface BridgeCallback {
    void onResponse(String data);
}
