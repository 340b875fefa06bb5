/*
 * Shows one thumbnail per grid cell in the nested list of a location 4 news row, loading each URL
 * with Glide into iv_three_item_news.
 */
package com.galdara.global.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galdara.global.R;

public class ThreeImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ThreeImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        // Uses the same placeholder, error image and full disk caching as the outer adapter's
        // rows, and is built again for every cell.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_home_placeholder)
                .error(R.drawable.ic_home_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(mContext)
                    .load(url)
                    .apply(options)
                    .into((ImageView) holder.getView(R.id.iv_three_item_news));

    }

}
