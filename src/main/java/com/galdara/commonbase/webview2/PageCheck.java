/*
 * Single check with no arguments that returns a boolean from shouldHandle.
 */
package com.galdara.commonbase.webview2;

public interface PageCheck {
    boolean shouldHandle();
}
