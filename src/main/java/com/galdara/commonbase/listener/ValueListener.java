package com.galdara.commonbase.listener;

public interface ValueListener {
    /**
     * Tab选择
     * @param val
     */
    void onTabSelected(int val);

    /**
     * Tab不被选择
     * @param val
     */
    void onTabUnselected(int val);
}
