package com.galdara.commonbase.listener;

public interface Runnable {
    /**
     * A Runnable callback.
     */
    void run();
}
