/*
 * Builds an ARouter navigation for a path and casts the result to BaseFragment.
 */
package com.galdara.commonbase.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.base.BaseFragment;

/**
 * 路由工具.
 */
public class RouterUtils {

    /**
     * 路由路径对应的页面 Fragment; 没有该路由时为 null.
     */
    public static BaseFragment getFragment(String path) {
        // A route whose target is not a BaseFragment makes this cast throw ClassCastException.
        return (BaseFragment) ARouter.getInstance().build(path).navigation();
    }
}
