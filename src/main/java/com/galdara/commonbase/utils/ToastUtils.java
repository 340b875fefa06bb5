/*
 * Reuses one shared Toast and replaces its text, so a new message replaces the one on screen
 * instead of queueing.
 */
package com.galdara.commonbase.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtils {
	private static Toast toast=null;
	private static Handler handler=new Handler();
	
	public static void showToast(Context context,String msg){
		if(toast==null){
			toast=Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		}
		toast.setText(msg);
		toast.show();
	}
	public static void showToastAsync(final Context context,final String msg){
		new Thread(){
			@Override
			public void run(){
				// The toast is shown on the thread whose looper handler was bound to when the
				// class loaded.
				handler.post(new Runnable() {
					@Override
					public void run() {
						ToastUtils.showToast(context, msg);
					}
				});
			}
		}.start();
	}

}
