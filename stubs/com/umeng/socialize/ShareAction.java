// Stand-in for the umeng share SDK's ShareAction (plain stand-in, no WeChat/QQ service): share()
// hands the link to the phone's own share sheet (ACTION_SEND) and reports start and result.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        StringBuilder text = new StringBuilder();
        if (web.getTitle() != null) {
            text.append(web.getTitle()).append('\n');
        }
        if (web.getDescription() != null) {
            text.append(web.getDescription()).append('\n');
        }
        text.append(web.getUrl());
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, web.getTitle()));
        // This is reported as soon as the chooser opens, whatever the user picks; umeng reports
        // only after the platform confirms. The chosen platform is not used.
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
