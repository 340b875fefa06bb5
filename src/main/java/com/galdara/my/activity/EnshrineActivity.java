/*
 * Shows a toolbar title over its layout and nothing more. No events are wired and no data is
 * loaded, so everything else on screen comes from the layout file.
 */
package com.galdara.my.activity;

import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.my.R;

/**
 * 我的收藏：收藏功能没有接口，页面只显示暂无收藏。
 */
public class EnshrineActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_enshrine;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.my_new_enshrine), true);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
    }
}
