/*
 * Shows a full-width bottom sheet whose option rows are built from a list of strings, plus a fixed
 * cancel row. The constructor sets up the window and the cancel click, and setItems rebuilds the
 * option rows. Both click paths read the listener only when clicked, so setListener may come
 * before or after setItems and show.
 */
package com.galdara.commonbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdara.commonbase.R;

import java.util.List;

/**
 * 底部弹出的选项列表加一个取消按钮；选项可在 show() 之后用 setItems 填入。
 * 点选项回调 onItemSelected(位置)，点取消回调 onCancel，然后关闭。
 */
public class BottomSheetDialog extends Dialog {

    /**
     * The container that setItems clears and refills; it holds only the option rows, never the
     * cancel row.
     */
    private final LinearLayout llItems;
    private OnSheetActionListener listener;

    public BottomSheetDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_bottom_sheet);
        Window window = getWindow();
        // Bottom gravity plus a MATCH_PARENT width anchors the sheet to the screen bottom at full
        // width, with the height following the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llItems = findViewById(R.id.ll_sheet_items);
        findViewById(R.id.tv_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
    }

    public void setItems(List<String> items) {
        // Clearing first makes each call replace the rows instead of appending to them. An empty
        // list leaves only the cancel row visible.
        llItems.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            TextView item = (TextView) inflater.inflate(R.layout.item_bottom_sheet, llItems, false);
            item.setText(items.get(i));
            // Copied into a final local so that each row's click reports its own index; for
            // example, the third row reports 2.
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                    dismiss();
                }
            });
            llItems.addView(item);
        }
    }

    public void setListener(OnSheetActionListener listener) {
        this.listener = listener;
    }

    public interface OnSheetActionListener {
        void onItemSelected(int position);

        void onCancel();
    }
}
