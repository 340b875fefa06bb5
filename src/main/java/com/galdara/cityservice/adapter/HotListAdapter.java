/*
 * Fills each hot-service cell with the service name in tv_name and loads its icon URL into iv_icon
 * with Glide.
 */
package com.galdara.cityservice.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdara.cityservice.R;
import com.galdara.commonbase.bean.cityServiceBean.CityServiceBean;

public class HotListAdapter extends BaseQuickAdapter<CityServiceBean.DataBean.HotListBean, BaseViewHolder> {

    public HotListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityServiceBean.DataBean.HotListBean item) {
        helper.setText(R.id.tv_name,item.getServiceName());
        // Glide ties the load to mContext's lifecycle and replaces any earlier request on a
        // recycled iv_icon.
        Glide.with(mContext)
                .load(item.getIconLink())
                .into((ImageView) helper.getView(R.id.iv_icon));


    }

}
