/*
 * Operations a web view host offers: title, URL loading, reload, cache clearing, navigation, stop,
 * running JavaScript strings and registering named bridge handlers.
 */
package com.galdara.commonbase.webview2;

import com.galdara.commonbase.webview.jsBridge.BridgeCallback;

public interface WebActions {
    public void setTitle(String title);

    public void loadUrl(String url);

    public void reload();

    public void clearCache();

    public void goBack();

    public void goForward();

    public void stopLoading();

    public void callJs(String jsString);

    public void registerHandler(String method, BridgeCallback handler);
}
