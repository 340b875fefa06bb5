/*
 * Shows one image per item of the base class's dataList, where each item is a
 * CityServiceSubPageBean.Model5Bean.ListBeanXXXX loaded with Glide. onCreateViewHolder inflates
 * the item layout with the inflater built once from the constructor's Context. onBindViewHolder
 * loads the image and sets a tap that hands the item's jumpTo string to the OnImageClickListener.
 * The listener is read at tap time, so setClickListener can be called before or after binding.
 */
package com.galdara.cityservice.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galdara.cityservice.R;
import com.galdara.commonbase.adapter.BaseRecyclerAdapter;
import com.galdara.commonbase.bean.cityServiceBean.CityServiceSubPageBean;

/**
 * 描    述： 活动图片
 * ================================================
 */

public class CityServiceActionImageAdapter extends BaseRecyclerAdapter {

    /**
     * Used both to build the inflater and in Glide.with, which scopes each image request to this
     * context.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stays null until setClickListener is called, and taps are ignored until then.
     */
    private OnImageClickListener clickListener = null;

    public CityServiceActionImageAdapter(Context mContext) {
        context = mContext;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_cityservice_action_image, parent, false);
        return new ActionImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ActionImageViewHolder viewHolder = (ActionImageViewHolder) holder;
        // A new RequestOptions is built on every bind. The same placeholder drawable is passed to
        // both placeholder and error.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_city_action_placeholder)
                .error(R.drawable.ic_city_action_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Every dataList item must be a ListBeanXXXX, or this cast throws ClassCastException.
        final CityServiceSubPageBean.Model5Bean.ListBeanXXXX listBeanXXXX = (CityServiceSubPageBean.Model5Bean.ListBeanXXXX) dataList.get(position);
        // Loading into the same ImageView replaces the request from the holder's previous row, so
        // a recycled holder does not later show the old row's image. DiskCacheStrategy.ALL keeps
        // both the fetched data and the decoded result on disk.
        Glide.with(context).load(listBeanXXXX.getImage()).apply(requestOptions).into(viewHolder.ivItemActionImage);
        // Each bind sets a new listener, replacing the one captured for the holder's previous row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onImageClick(v, listBeanXXXX.getJumpTo());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getDataList().size();
    }

    /**
     * Static, so holders keep no reference to the adapter. Its field is filled through
     * CityServiceActionImageAdapter$ActionImageViewHolder_ViewBinding.
     */
    static class ActionImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_action_image)
        ImageView ivItemActionImage;

        ActionImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickListener(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * jumpTo is passed on exactly as the item holds it, so null or empty values reach the listener
     * unchanged.
     */
    public interface OnImageClickListener {
        void onImageClick(View v, String jumpTo);
    }
}
