// Stand-in for OkGo's com.lzy.okgo.model.Progress: how far a download has got.
package com.lzy.okgo.model;

/**
 * Download progress; fraction runs from 0 to 1.
 */
public class Progress {

    /**
     * Only the fraction is kept; OkGo's Progress also carries sizes and speed.
     */
    public float fraction;
}
