/*
 * Builds a one-button alert from the shared dialog_custom layout. The private constructor hides
 * the cancel button and its divider. AlertBuilder collects the title, the button text and the
 * listener, and create applies them. create only builds the dialog; the caller still has to call
 * show.
 */
package com.galdara.commonbase.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.galdara.commonbase.R;

/**
 * 提示对话框：一行标题文字和一个按钮，用 AlertBuilder 构建。
 */
public class CustomAlertDialog extends Dialog {

    /**
     * Private, so instances come only from AlertBuilder.create.
     */
    private CustomAlertDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_custom);
        findViewById(R.id.tv_dialog_cancel).setVisibility(View.GONE);
        findViewById(R.id.v_dialog_button_divider).setVisibility(View.GONE);
    }

    public static class AlertBuilder {
        private final Activity activity;
        private String title;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public AlertBuilder(Activity activity) {
            this.activity = activity;
        }

        public AlertBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AlertBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CustomAlertDialog create() {
            final CustomAlertDialog dialog = new CustomAlertDialog(activity);
            ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(title);
            TextView tvPositive = dialog.findViewById(R.id.tv_dialog_confirm);
            tvPositive.setText(positiveText);
            tvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener set, the dialog stays open unless the listener dismisses it,
                    // using the dialog passed as its first argument. Without a listener, a click
                    // just closes it.
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return dialog;
        }
    }
}
