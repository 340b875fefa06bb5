/*
 * Keeps a subclass adapter's items in dataList. setData swaps that reference and redraws every
 * row, and getDataList returns the same list object, not a copy.
 */
package com.galdara.commonbase.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表 adapter 基类：持有数据列表 dataList，setData 替换数据并刷新。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> dataList = new ArrayList<>();

    public List<T> getDataList() {
        return dataList;
    }

    public void setData(List<T> data) {
        dataList = data;
        notifyDataSetChanged();
    }
}
