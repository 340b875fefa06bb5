/*
 * Binds local-selection cards in a BaseQuickAdapter list. For each bound row, convert loads the
 * card image with Glide and sets the two title texts.
 */
package com.galdara.cityservice.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdara.cityservice.R;
import com.galdara.commonbase.bean.cityServiceBean.CityServiceBean;

/**
 * Shows each local-selection card as an image with main and assist titles, plus a tv_used view set
 * up through helper.addOnClickListener.
 */
public class LocalSelectAdapter extends BaseQuickAdapter<CityServiceBean.DataBean.LocalSelectListBean, BaseViewHolder> {

    public LocalSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityServiceBean.DataBean.LocalSelectListBean item) {
        // The same drawable is shown while loading and when a load fails. DiskCacheStrategy.ALL
        // keeps both the fetched data and the decoded image on disk for later binds.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_home_placeholder).error(R.drawable.ic_home_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(mContext)
                .load(item.getImageLink())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_cityservice_local_selection));
        helper.setText(R.id.tv_city_choiceness_main_title, item.getMainTitle());
        helper.setText(R.id.tv_city_choiceness_assist_title, item.getAssistTitle());
        // Taps on tv_used reach the host through the adapter's item-child click listener, together
        // with the row position.
        helper.addOnClickListener(R.id.tv_used);
    }

}
