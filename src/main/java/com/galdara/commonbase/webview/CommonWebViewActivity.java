/*
 * A web page screen that loads WEBVIEW_URL in a BridgeWebView wrapped by AgentWeb. initViews reads
 * the extras, sets a fixed title for the two title codes, creates the web view and registers its
 * bridge handlers. initData then attaches the web view and loads the URL. Most handlers forward to
 * the WebViewBridgeHelper singleton, which onResume binds to this activity again. The more button
 * is visible for news_type 1, and the helper's listeners show it too. Back steps through web
 * history before closing the screen.
 */
package com.galdara.commonbase.webview;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdara.commonbase.R;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.dialog.ShareDialog;
import com.galdara.commonbase.utils.CameraPermissionHelper;
import com.galdara.commonbase.webview.jsBridge.BridgeWebView;
import com.galdara.commonbase.webview2.PageAction;
import com.galdara.commonbase.webview2.PageCheck;
import com.just.agentweb.AgentWeb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用网页页：打开 WEBVIEW_URL。WEBVIEW_TITLE 为 10001（隐私声明）、10002（用户协议）时标题固定，
 * 其他情况标题跟随网页。页面通过 JS 桥调用 WebViewBridgeHelper 的功能（选图上传、看大图、
 * 右上角按钮、拍照/相册、导航），getServiceInfo 把 serviceId 和 token 交给页面；
 * news_type 为 1 的资讯页右上角可分享。
 */
public class CommonWebViewActivity extends BaseActivity {

    /**
     * For these two codes the title comes from string resources, and page titles are ignored.
     */
    public static final int TITLE_PRIVACY = 10001;
    public static final int TITLE_USER_AGREEMENT = 10002;

    private TextView tvTitle;
    private View ivMore;
    private BridgeWebView webView;
    private AgentWeb agentWeb;
    private WebViewBridgeHelper bridgeHelper;
    private int titleCode;
    private int serviceId;
    private String token;
    private int newsType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void initViews() {
        tvTitle = findViewById(R.id.tv_webview_title);
        ivMore = findViewById(R.id.iv_webview_more);
        // Missing extras read as 0, or null for token, so without WEBVIEW_TITLE the title follows
        // the page.
        titleCode = getIntent().getIntExtra("WEBVIEW_TITLE", 0);
        serviceId = getIntent().getIntExtra("serviceId", 0);
        token = getIntent().getStringExtra("token");
        newsType = getIntent().getIntExtra("news_type", 0);
        if (titleCode == TITLE_PRIVACY) {
            tvTitle.setText(R.string.base_web_title_privacy);
        } else if (titleCode == TITLE_USER_AGREEMENT) {
            tvTitle.setText(R.string.base_web_title_agreement);
        }
        ivMore.setVisibility(newsType == 1 ? View.VISIBLE : View.GONE);
        // The web view is created and its handlers are registered before initData loads the URL,
        // so the first page's bridge calls find them.
        webView = new BridgeWebView(this);
        bridgeHelper = WebViewBridgeHelper.getInstance(this);
        registerHandlers();
    }

    @Override
    protected void initEvents() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.iv_webview_back).setOnClickListener(listener);
        ivMore.setOnClickListener(listener);
    }

    @Override
    protected void initData() {
        LinearLayout container = findViewById(R.id.container);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setWebView(webView)
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        // A page title replaces the header text only when the title code is not
                        // one of the two fixed ones.
                        if (titleCode != TITLE_PRIVACY && titleCode != TITLE_USER_AGREEMENT) {
                            tvTitle.setText(title);
                        }
                    }
                })
                .createAgentWeb()
                .go(getIntent().getStringExtra("WEBVIEW_URL"));
    }

    private void registerHandlers() {
        // The names here must equal the handlerName values the page passes to callHandler. An
        // unknown name goes to the bridge's default handler.
        webView.registerHandler("openPictureSelect", (data, callback) -> bridgeHelper.openPictureSelect(data, callback));
        webView.registerHandler("previewImage", (data, callback) -> bridgeHelper.previewImage(data, callback, webView));
        webView.registerHandler("setButtonData", (data, callback) -> bridgeHelper.setButtonData(data, callback));
        webView.registerHandler("showImageChooser", (data, callback) -> bridgeHelper.showImageChooser(data, callback));
        webView.registerHandler("openNavigation", (data, callback) -> bridgeHelper.openNavigation(data, callback));
        // The reply is JSON with serviceId and token, and a null token is sent as an empty string.
        // For example, with no extras the page gets {"serviceId":0,"token":""}. If building the
        // JSON throws, the reply is "{}".
        webView.registerHandler("getServiceInfo", (data, callback) -> {
            try {
                callback.onResponse(new JSONObject().put("serviceId", serviceId)
                        .put("token", token == null ? "" : token).toString());
            } catch (JSONException e) {
                callback.onResponse("{}");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 帮助类的页面和监听是静态的，回到本页时重新指向本页
        bridgeHelper = WebViewBridgeHelper.getInstance(this);
        // Both listeners make the more button visible. shouldHandle also returns true each time.
        bridgeHelper.setCameraListener(new PageCheck() {
            @Override
            public boolean shouldHandle() {
                ivMore.setVisibility(View.VISIBLE);
                return true;
            }
        });
        bridgeHelper.setSettingListener(new PageAction() {
            @Override
            public void onFinished() {
                ivMore.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 返回：网页能后退先后退；更多：按页面设置的按钮类型处理，资讯页没有设置时分享本页
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_webview_back) {
            onBackPressed();
        } else if (id == R.id.iv_webview_more) {
            // On a news page where the helper has no button type (null or empty), the button
            // shares the current page. Otherwise the helper decides what to do.
            if (newsType == 1 && TextUtils.isEmpty(bridgeHelper.getBtnType())) {
                // The current URL is passed as the share link and again as the third argument,
                // with the header text as the title.
                new ShareDialog(this, webView.getSettings(), 0)
                        .setShareInfo(webView.getUrl(), tvTitle.getText().toString(), webView.getUrl(), null);
            } else {
                bridgeHelper.dispatchButtonAction(agentWeb, webView);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // agentWeb is null until initData has run. back() is false when the page has no history,
        // so only then does the activity handle Back itself.
        if (agentWeb == null || !agentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful image-choose result reaches the helper, so cancelled picks are
        // ignored.
        if (requestCode == CameraPermissionHelper.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            bridgeHelper.handleImageResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy.
        webView.destroy();
        super.onDestroy();
    }
}
