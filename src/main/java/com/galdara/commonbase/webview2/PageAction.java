/*
 * Single callback with no arguments and no result, named onFinished.
 */
package com.galdara.commonbase.webview2;

public interface PageAction {
    void onFinished();
}
