/*
 * Key handler with the shape of onKeyDown: a key code and event in, a boolean out.
 */
package com.galdara.commonbase.listener;

import android.view.KeyEvent;

/**
 * 按键监听器，重写 keyDown
 */
public interface KeyListener {
    boolean onKeyDown(int keycode, KeyEvent event);
}
