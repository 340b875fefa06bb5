/*
 * Shows each location search result as an address name in tv_addr_name and a detail line in
 * tv_addr_detail. BaseQuickAdapter calls convert once for each bound row.
 */
package com.galdara.cityservice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdara.cityservice.R;
import com.galdara.commonbase.bean.cityServiceBean.City12345SearchLocationInfoBean;

public class SearchLocationAdapter extends BaseQuickAdapter<City12345SearchLocationInfoBean, BaseViewHolder> {

    public SearchLocationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, City12345SearchLocationInfoBean item) {
        helper.setText(R.id.tv_addr_name, item.getAddress());
        helper.setText(R.id.tv_addr_detail, item.getAddressDetail());
    }
}
