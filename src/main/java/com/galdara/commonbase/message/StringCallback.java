/*
 * Single callback that delivers one String message through onMessage.
 */
package com.galdara.commonbase.message;

public interface StringCallback {
    void onMessage(String message);
}
