package com.galdara.cityservice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdara.cityservice.R;
import com.galdara.commonbase.bean.cityServiceBean.CommonPhoneSearchBean;

/**
 * Shows each phone search result as an address and a number, and sets up the call and copy icons
 * through addOnClickListener.
 */
public class PhoneSearchAdapter extends BaseQuickAdapter<CommonPhoneSearchBean.ListBean, BaseViewHolder> {

    public PhoneSearchAdapter(int layoutResId) {
        super(layoutResId);
    }



    @Override
    protected void convert(BaseViewHolder helper, CommonPhoneSearchBean.ListBean item) {
        helper.addOnClickListener(R.id.iv_call_phone)
                .addOnClickListener(R.id.iv_copy_phone)
                .setText(R.id.tv_phone_addr,item.getContactAddr())
                .setText(R.id.tv_phone_num,item.getContactPhone());
    }


}
