/*
 * Shows a blocking loading dialog built from dialog_loading.
 */
package com.galdara.commonbase.dialog;

import android.app.Dialog;
import android.content.Context;

import com.galdara.commonbase.R;

/**
 * 加载中对话框：转圈加文字，点外部不消失。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_loading);
        // Only outside touches are ignored; the back key can still cancel, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
    }
}
