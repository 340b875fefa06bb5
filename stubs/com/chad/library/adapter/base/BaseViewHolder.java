// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (not served here): view lookup,
// setText and child click registration for BaseQuickAdapter. Only what the app calls.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** 子 view 的点击交给 adapter 的 OnItemChildClickListener */
    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseQuickAdapter.OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
                // The stub passes the raw adapter position, while the library's BaseViewHolder
                // subtracts the adapter's header layout count first, so the two differ only when
                // headers are added.
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemChildClick(adapter, v, position);
                }
            }
        });
        return this;
    }
}
