/*
 * Shows an app-update prompt with a title, a message, a cancel button and an update button. The
 * Builder creates the dialog in its constructor and writes text and listeners straight into its
 * private fields, and build returns that same instance. onCreate inflates the layout and looks up
 * the four views; show then copies the stored text and listeners onto them. Text left unset keeps
 * the layout's own wording, and a listener left unset falls back to one that cancels the dialog.
 */
package com.galdara.commonbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.galdara.commonbase.R;

/**
 * apk更新提示
 */

public class UpdateApkDialog extends Dialog {


    private TextView titleView, messageView, cancelView, updateView;
    private String titleText, messageText;
    private String cancelText;
    private String updateText;
    /**
     * Calls cancel(), which runs any OnCancelListener set through the Builder and then dismisses
     * the dialog.
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cancel();
        }
    };
    /**
     * Both buttons start with the cancelling listener, so a button whose listener is never set
     * still closes the dialog.
     */
    private View.OnClickListener cancelListener = dismissListener;
    private View.OnClickListener updateListener = dismissListener;

    /**
     * Private, so instances are made only through Builder.
     */
    private UpdateApkDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upadte_apk_dialog);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        updateView = findViewById(R.id.tv_update_now);
        cancelView = findViewById(R.id.tv_cancel_update);
    }

    @Override
    public void show() {
        // super.show() must run first: on the first show Dialog runs onCreate, which finds the
        // views; calling applyContent earlier would use null view fields.
        super.show();
        applyContent(this);
    }

    /**
     * Runs on every show, so fields changed through a retained Builder before a later show are
     * applied then.
     */
    private void applyContent(UpdateApkDialog holder) {
        // 文本内容
        if (!TextUtils.isEmpty(holder.titleText)) holder.titleView.setText(holder.titleText);
        // Null or empty text leaves the layout's default text in place.
        if (!TextUtils.isEmpty(holder.messageText)) holder.messageView.setText(holder.messageText);

        //取消按钮
        holder.cancelView.setOnClickListener(holder.cancelListener);
        if (!TextUtils.isEmpty(holder.cancelText)) holder.cancelView.setText(holder.cancelText);
        //升级按钮
        holder.updateView.setOnClickListener(holder.updateListener);
        if (!TextUtils.isEmpty(holder.updateText)) holder.updateView.setText(holder.updateText);
    }


    public static class Builder {

        private UpdateApkDialog dialog;

        public Builder(Context context) {
            dialog = new UpdateApkDialog(context);
        }

        public Builder setTitle(String text) {
            dialog.titleText = text;
            return this;
        }

        public Builder setMessage(String text) {
            dialog.messageText = text;
            return this;
        }

        public Builder setUpdateListener(View.OnClickListener listener) {
            dialog.updateListener = listener;
            return this;
        }

        /**
         * Sets label and listener together; setUpdateListener replaces only the listener and keeps
         * the label.
         */
        public Builder setUpdateButton(String text, View.OnClickListener listener) {
            dialog.updateText = text;
            dialog.updateListener = listener;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener listener) {
            dialog.cancelListener = listener;
            return this;
        }

        public Builder setCancelButton(String text, View.OnClickListener listener) {
            dialog.cancelText = text;
            dialog.cancelListener = listener;
            return this;
        }

        /**
         * These three forward to Dialog at once, unlike text and button listeners, which wait for
         * show.
         */
        public Builder setCancelable(boolean flag) {
            dialog.setCancelable(flag);
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            dialog.setOnCancelListener(listener);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dialog.setOnDismissListener(listener);
            return this;
        }
        /**
         * Returns the one dialog the Builder holds, so repeated calls give the same instance.
         */
        public UpdateApkDialog build() {
            return dialog;
        }
    }
}
