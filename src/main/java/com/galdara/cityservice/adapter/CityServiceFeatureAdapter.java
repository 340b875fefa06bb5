/*
 * Shows feature cards, one per CityServiceSubPageBean.Model1Bean.ListBean in the base class's
 * dataList, each with a title, a subtitle and a picture loaded by Glide. Each card has two tap
 * targets. The whole card reports to OnFeatureClickListener, and the tvUsed text reports to
 * OnFeatureUseListener. Both pass the item's service content link, its position and the item
 * itself. Both listeners are optional and are read at tap time.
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
 * 描    述： 城市功能
 * ================================================
 */

public class CityServiceFeatureAdapter extends BaseRecyclerAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Both listeners stay null until they are set, and a tap with no listener does nothing.
     */
    private OnFeatureClickListener clickListener = null;
    private OnFeatureUseListener useListener = null;

    public CityServiceFeatureAdapter(Context mContext) {
        context = mContext;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_cityservice_feature, parent, false);
        return new FeatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        FeatureViewHolder viewHolder = (FeatureViewHolder) holder;
        // Every dataList item must be a Model1Bean.ListBean, or this cast throws.
        final CityServiceSubPageBean.Model1Bean.ListBean item = (CityServiceSubPageBean.Model1Bean.ListBean) dataList.get(position);
        viewHolder.tvItemFeatureTitle.setText(item.getMainTitle());
        viewHolder.tvItemFeatureViceTitle.setText(item.getAssistTitle());
        Glide.with(context).load(item.getPictureLink()).into(viewHolder.ivItemFeature);
        // Read once at bind, so both handlers pass the same link.
        final String link = item.getServiceContentLink();
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onFeatureClick(link, position, item);
                }
            }
        });
        // tvUsed has its own click listener, so taps on it are handled there and go to
        // useListener, not to the card's clickListener.
        viewHolder.tvUsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (useListener != null) {
                    useListener.onFeatureUse(link, position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty dataList gives no cards.
        return dataList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter. Fields are filled through
     * CityServiceFeatureAdapter$FeatureViewHolder_ViewBinding.
     */
    static class FeatureViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_feature)
        ImageView ivItemFeature;
        @BindView(R.id.tv_item_feature_title)
        TextView tvItemFeatureTitle;
        @BindView(R.id.tv_item_feature_vice_title)
        TextView tvItemFeatureViceTitle;
        @BindView(R.id.tv_used)
        TextView tvUsed;

        FeatureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickListener(OnFeatureClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setUseListener(OnFeatureUseListener useListener) {
        this.useListener = useListener;
    }

    /**
     * url is the item's service content link, and position is the index captured at bind time.
     */
    public interface OnFeatureClickListener {
        void onFeatureClick(String url, int position, CityServiceSubPageBean.Model1Bean.ListBean item);
    }

    /**
     * Receives the same three values as onFeatureClick, but for taps on tvUsed.
     */
    public interface OnFeatureUseListener {
        void onFeatureUse(String url, int position, CityServiceSubPageBean.Model1Bean.ListBean item);
    }
}
