/*
 * Single callback with no arguments and no result, invoked to refresh.
 */
package com.galdara.commonbase.listener;

public interface RefreshListener {
    void onRefresh();
}
