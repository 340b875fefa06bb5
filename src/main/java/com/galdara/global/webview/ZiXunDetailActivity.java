/*
 * Binds the back arrow, title text, more icon and content container of the web view layout through
 * ButterKnife, while all page loading, title and key handling is inherited from
 * CommonWebViewActivity.
 */
package com.galdara.global.webview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galdara.commonbase.webview.CommonWebViewActivity;
import com.galdara.global.R;

/**
 * 资讯详情页：在网页页里打开资讯链接（WEBVIEW_URL），标题跟随网页，返回键先后退网页，
 * 右上角按页面设置分享或上传。
 */
public class ZiXunDetailActivity extends CommonWebViewActivity {

    @BindView(R.id.iv_webview_back)
    ImageView ivWebviewBack;
    @BindView(R.id.tv_webview_title)
    TextView tvWebviewTitle;
    @BindView(R.id.iv_webview_more)
    ImageView ivWebviewMore;
    @BindView(R.id.container)
    LinearLayout container;
}
