/*
 * Lists online-handling entries, one per CityServiceSubPageBean.Model2Bean.ListBeanX in the base
 * class's dataList, each with an icon loaded by Glide and a project name. onCreateViewHolder
 * inflates the item layout with the inflater built from the constructor's Context.
 * onBindViewHolder fills both views and sets a tap that passes the view, the item's address link
 * and its bind-time position to OnOnlineManageClickListener. The listener is read at tap time and
 * may be set at any point.
 */
package com.galdara.cityservice.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdara.cityservice.R;
import com.galdara.commonbase.adapter.BaseRecyclerAdapter;
import com.galdara.commonbase.bean.cityServiceBean.CityServiceSubPageBean;

/**
 * 描    述： 在线办理
 * ================================================
 */

public class CityServiceOnlineManageAdapter extends BaseRecyclerAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setClickListener is called, and taps are ignored while it is null.
     */
    private OnOnlineManageClickListener clickListener = null;

    public CityServiceOnlineManageAdapter(Context mContext) {
        context = mContext;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_cityservice_online_manage, parent, false);
        return new OnlineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        OnlineViewHolder viewHolder = (OnlineViewHolder) holder;
        // Each dataList item must be a ListBeanX, or this cast throws.
        final CityServiceSubPageBean.Model2Bean.ListBeanX item = (CityServiceSubPageBean.Model2Bean.ListBeanX) dataList.get(position);
        Glide.with(context).load(item.getIconLink()).into(viewHolder.ivItemOnlineManageIcon);
        viewHolder.tvItemOnlineManageTitle.setText(item.getProjectName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The address link is read from the item when the tap happens, not at bind
                    // time.
                    clickListener.onOnlineManageClick(v, item.getAddressLink(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getDataList().size();
    }

    /**
     * Static, so holders keep no reference to the adapter. Fields are filled through
     * CityServiceOnlineManageAdapter$OnlineViewHolder_ViewBinding.
     */
    static class OnlineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_online_manage_icon)
        ImageView ivItemOnlineManageIcon;
        @BindView(R.id.tv_item_online_manage_title)
        TextView tvItemOnlineManageTitle;

        OnlineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickListener(OnOnlineManageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnOnlineManageClickListener {
        /**
         * route is the item's address link, and position is the bind-time index.
         */
        void onOnlineManageClick(View v, String route, int position);
    }
}
