/*
 * Holds two integer values, a favorite flag and a click count, as a Serializable bean with plain
 * getters and setters and no checks, so both read 0 until set.
 */
package com.galdara.commonbase.bean.homeBean;

import java.io.Serializable;

public class NewsDetailWebViewBean implements Serializable{

    private int isFavorite;
    private int clickNumber;

    public int getIsFavorite() {
        return isFavorite;
    }

    public int getClickNumber() {
        return clickNumber;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setClickNumber(int clickNumber) {
        this.clickNumber = clickNumber;
    }
}
