/*
 * Handles one bridge message's string data and replies through the given callback.
 */
package com.galdara.commonbase.webview.jsBridge;

public interface BridgeHandler {
    void handle(String data, BridgeCallback callback);
}
