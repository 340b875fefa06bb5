/*
 * Shows news entries, one per CityServiceSubPageBean.Model4Bean.ListBeanXXX in the base class's
 * dataList, each with a title, a label and an image loaded by Glide. onCreateViewHolder inflates
 * the news item layout with the inflater made once from the constructor's Context.
 * onBindViewHolder fills the views and sets a tap that passes the entry's jumpTo value to
 * OnNewsClickListener as route. The listener is read at tap time, so it may be set after binding.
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
 * 描    述： 城市新闻
 * ================================================
 */

public class CityServiceNewsAdapter extends BaseRecyclerAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setClickListener is called, and taps are ignored while it is null.
     */
    private OnNewsClickListener clickListener = null;

    public CityServiceNewsAdapter(Context mContext) {
        context = mContext;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_cityservice_news, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder viewHolder = (NewsViewHolder) holder;
        // The cast requires each dataList item to be a ListBeanXXX. The item is final so the tap
        // handler reads this row's jumpTo.
        final CityServiceSubPageBean.Model4Bean.ListBeanXXX listBeanXXX = (CityServiceSubPageBean.Model4Bean.ListBeanXXX) dataList.get(position);
        viewHolder.tvItemNewsTitle.setText(listBeanXXX.getTitle());
        viewHolder.tvItemNewsClassify.setText(listBeanXXX.getLabel());
        // With no placeholder set, the view shows nothing until the image arrives. A new load also
        // replaces the request of the holder's previous row.
        Glide.with(context).load(listBeanXXX.getImage()).into(viewHolder.ivItemNews);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onNewsClick(v, listBeanXXX.getJumpTo());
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
     * CityServiceNewsAdapter$NewsViewHolder_ViewBinding.
     */
    static class NewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_news_title)
        TextView tvItemNewsTitle;
        @BindView(R.id.tv_item_news_classify)
        TextView tvItemNewsClassify;
        @BindView(R.id.iv_item_news)
        ImageView ivItemNews;

        NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickListener(OnNewsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnNewsClickListener {
        /**
         * route is the item's jumpTo string, passed on unchanged.
         */
        void onNewsClick(View v, String route);
    }

}
