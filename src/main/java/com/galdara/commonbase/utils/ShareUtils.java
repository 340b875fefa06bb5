/*
 * Shares a web link with a title, description and thumbnail to one chosen platform through the
 * com.umeng.socialize ShareAction API, and reports the outcome with toasts. The thumbnail is a
 * remote picture when a URL is given, otherwise a local drawable. Each toast is posted through
 * runOnUiThread, so it is shown on the main thread whichever thread delivers the share callback.
 */
package com.galdara.commonbase.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
	
	public static void  shareWebLink(final Activity activity, String targetUrl, String title, String description, String picUrl,int resId, SHARE_MEDIA platform){
		
		UMWeb web = new UMWeb(targetUrl);
		web.setTitle(title);//标题
		web.setDescription(description);//描述
		// An empty or null picUrl falls back to the drawable resId; otherwise the thumbnail is
		// loaded from the URL string.
		if(TextUtils.isEmpty(picUrl)) {
			web.setThumb(new UMImage(activity, resId));
		} else {
			web.setThumb(new UMImage(activity, picUrl));
		}
		new ShareAction(activity).setPlatform(platform)
				.withMedia(web)
				.setCallback(new UMShareListener() {
					@Override
					public void onStart(SHARE_MEDIA share_media) {
						LogUtils.error(share_media+" : 分享成功+");
					}
					@Override
					public void onResult(SHARE_MEDIA share_media) {
						LogUtils.error(share_media+" : 分享成功+");
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								// The WEIXIN_FAVORITE platform gets a saved-to-favourites toast;
								// every other platform gets a generic success toast.
								if(share_media.name().equals("WEIXIN_FAVORITE")){
									Toast.makeText(activity,share_media + " 收藏成功",Toast.LENGTH_SHORT).show();
								}else{
									LogUtils.error(share_media + " : 分享成功");
									Toast.makeText(activity,"分享成功" , Toast.LENGTH_SHORT).show();
								}
							}
						});

					}

					@Override
					public void onError(SHARE_MEDIA share_media, Throwable throwable) {
						if(throwable!=null){
							Log.d("throw","throw:"+throwable.getMessage());
						}
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								if(throwable!=null){
									LogUtils.error("友盟分享失败 ："+throwable.toString());
									LogUtils.error("友盟分享失败 ："+throwable.getMessage());
									// The not-installed message is shown as a fixed short text,
									// any other error shows the raw throwable message, and a null
									// throwable produces no toast.
									if(throwable.getMessage()!=null&&throwable.getMessage().contains("没有安装应用")){
										Toast.makeText(activity,"没有安装应用" , Toast.LENGTH_SHORT).show();
									}else{
										Toast.makeText(activity,throwable.getMessage() , Toast.LENGTH_SHORT).show();
									}
								}
							}
						});
					}

					@Override
					public void onCancel(SHARE_MEDIA share_media) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(activity,"分享取消",Toast.LENGTH_SHORT).show();
							}
						});
					}
				}).share();
	}



}
