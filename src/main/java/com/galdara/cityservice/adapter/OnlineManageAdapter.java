/*
 * Shows each online-service project as its name in tv_item_online_manage_title and an icon that
 * Glide loads from the item's icon link into iv_item_online_manage_icon.
 */
package com.galdara.cityservice.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdara.cityservice.R;
import com.galdara.commonbase.bean.cityServiceBean.CityServiceSubPageBean;

public class OnlineManageAdapter extends BaseQuickAdapter<CityServiceSubPageBean.Model2Bean.ListBeanX, BaseViewHolder> {

    public OnlineManageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityServiceSubPageBean.Model2Bean.ListBeanX item) {
        helper.setText(R.id.tv_item_online_manage_title,item.getProjectName());
        Glide.with(mContext).load(item.getIconLink()).into((ImageView) helper.getView(R.id.iv_item_online_manage_icon));
    }
}
