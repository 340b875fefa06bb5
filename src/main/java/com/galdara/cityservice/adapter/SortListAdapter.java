/*
 * Fills each category cell with its service name and an icon that Glide loads from the item's icon
 * link. It binds the same tv_name and iv_icon ids as HotListAdapter, so one row layout can serve
 * both.
 */
package com.galdara.cityservice.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdara.cityservice.R;
import com.galdara.commonbase.bean.cityServiceBean.CityServiceBean;

public class SortListAdapter extends BaseQuickAdapter<CityServiceBean.DataBean.SortListBean, BaseViewHolder> {

    public SortListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityServiceBean.DataBean.SortListBean item) {
        helper.setText(R.id.tv_name,item.getServiceName());
        Glide.with(mContext)
                .load(item.getIconLink())
                .into((ImageView) helper.getView(R.id.iv_icon));
    }
}
