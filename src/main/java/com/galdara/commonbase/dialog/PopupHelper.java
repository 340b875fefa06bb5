/*
 * Keeps at most one bottom PopupWindow in a static field. showPopup closes any previous popup
 * before showing the new content view over the activity's decor view, and dismissPopup closes the
 * popup and forgets it.
 */
package com.galdara.commonbase.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 从屏幕底部弹出的一个 PopupWindow（同一时间只有一个），点外部或返回键关闭。
 */
public class PopupHelper {

    private static PopupWindow popupWindow;

    public static void showPopup(Activity activity, View contentView) {
        dismissPopup();
        // The final true makes the window focusable, so the back key reaches it and closes it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background is set because PopupWindow needs a background for outside
        // touches to close it on older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
