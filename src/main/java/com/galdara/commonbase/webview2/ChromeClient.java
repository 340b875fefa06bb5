/*
 * Two callbacks with the shape of WebChromeClient's file chooser and JavaScript alert methods,
 * each returning a boolean.
 */
package com.galdara.commonbase.webview2;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface ChromeClient {
    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    boolean onJsAlert(WebView view, String url, String message, JsResult result);
}
