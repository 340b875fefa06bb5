/*
 * Shows a two-button confirm dialog built from dialog_custom, with the message and both button
 * labels fixed at construction.
 */
package com.galdara.commonbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galdara.commonbase.R;

/**
 * 确认对话框：一段提示文字，确定、取消两个按钮。
 * 监听可在 show() 之后再设置，按钮点击时才读取；没有监听时点按钮只关闭对话框。
 */
public class CustomDialog extends Dialog {

    /**
     * Read on each click, so setting or replacing it later changes what the next click does.
     */
    private ConfirmListener listener;

    public CustomDialog(Context context, String message, String confirmText, String cancelText) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        TextView tvConfirm = findViewById(R.id.tv_dialog_confirm);
        TextView tvCancel = findViewById(R.id.tv_dialog_cancel);
        tvConfirm.setText(confirmText);
        tvCancel.setText(cancelText);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a listener is set, it takes over closing: neither the confirm nor the
                // cancel path dismisses here, so the listener must call dismiss itself if the
                // dialog should close.
                if (listener != null) {
                    listener.onConfirm();
                } else {
                    dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
