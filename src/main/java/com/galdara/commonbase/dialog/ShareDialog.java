/*
 * Presents a bottom sheet that shares the current page through ShareUtils to four social targets
 * and switches the page text size among three steps. The constructor wires all eight buttons to
 * onClick and marks the starting size. setShareInfo stores the link data and then shows the
 * dialog, so the share buttons only have the link once it has been called. A size choice applies
 * at once to the given WebSettings and leaves the dialog open, while a share or cancel closes it.
 */
package com.galdara.commonbase.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.galdara.commonbase.R;
import com.galdara.commonbase.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 网页“更多”弹窗：把当前网页分享到微信好友、朋友圈、QQ、QQ 空间，
 * 并可调整网页字体大小（mode 为当前选中的字号档位，0 为标准）。setShareInfo 后弹出。
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /** 标准、大、特大 三档字号对应的网页缩放百分比 */
    private static final int[] TEXT_ZOOMS = {100, 115, 130};

    private final Activity activity;
    private final WebSettings webSettings;
    /**
     * Index-aligned with TEXT_ZOOMS: position 0 is standard, 1 is large and 2 is huge.
     */
    private final TextView[] fontViews;
    private String url;
    private String title;
    private String content;
    private String imageUrl;

    public ShareDialog(Activity activity, WebSettings webSettings, int mode) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
        this.webSettings = webSettings;
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int[] ids = {R.id.tv_share_wechat, R.id.tv_share_moments, R.id.tv_share_qq, R.id.tv_share_qzone,
                R.id.tv_font_standard, R.id.tv_font_large, R.id.tv_font_huge, R.id.tv_share_cancel};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        fontViews = new TextView[]{findViewById(R.id.tv_font_standard), findViewById(R.id.tv_font_large),
                findViewById(R.id.tv_font_huge)};
        // A mode outside 0 to 2 leaves every size view unselected, since markFont matches indexes
        // exactly.
        markFont(mode);
    }

    public ShareDialog setShareInfo(String url, String title, String content, String imageUrl) {
        this.url = url;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        show();
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share_wechat) {
            share(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.tv_share_moments) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.tv_share_qq) {
            share(SHARE_MEDIA.QQ);
        } else if (id == R.id.tv_share_qzone) {
            share(SHARE_MEDIA.QZONE);
        } else if (id == R.id.tv_share_cancel) {
            dismiss();
        } else {
            // Any other clicked id is one of the three size views, and its position picks the
            // zoom. For example, the large view sets 115 percent and marks index 1.
            for (int i = 0; i < fontViews.length; i++) {
                if (fontViews[i] == v) {
                    webSettings.setTextZoom(TEXT_ZOOMS[i]);
                    markFont(i);
                }
            }
        }
    }

    private void share(SHARE_MEDIA platform) {
        // The dialog closes right after the link is handed to ShareUtils, whatever the share
        // outcome.
        ShareUtils.shareWebLink(activity, url, title, content, imageUrl, R.drawable.ic_launch, platform);
        dismiss();
    }

    private void markFont(int index) {
        for (int i = 0; i < fontViews.length; i++) {
            fontViews[i].setSelected(i == index);
        }
    }
}
