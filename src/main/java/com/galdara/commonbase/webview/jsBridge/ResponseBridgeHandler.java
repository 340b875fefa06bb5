/*
 * Contract for bridge handlers that take data with a callback, and responses.
 */
package com.galdara.commonbase.webview.jsBridge;

public interface ResponseBridgeHandler {
    void handle(String data, BridgeCallback jsCallback);

    void handleResponse(String callbackData);
}
