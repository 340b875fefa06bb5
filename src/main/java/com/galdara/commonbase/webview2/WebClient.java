/*
 * Receives page events from a WebView: URL override requests, page start with its favicon, and
 * page finish; none return a value.
 */
package com.galdara.commonbase.webview2;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface WebClient {
    public void shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

    public void onPageFinished(WebView view, String url);

    public void onPageStarted(WebView view, String url, Bitmap favicon);
}
