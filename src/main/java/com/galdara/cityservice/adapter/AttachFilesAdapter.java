/*
 * Loads each attachment's URL into the image cell of its row, cropped to fill it. BaseQuickAdapter
 * calls convert once for each bound row.
 */
package com.galdara.cityservice.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdara.cityservice.R;
import com.galdara.commonbase.bean.cityServiceBean.City12345DoThingDetailBean;

public class AttachFilesAdapter extends BaseQuickAdapter<City12345DoThingDetailBean.CustomBean.AttachFilesBean, BaseViewHolder> {

    public AttachFilesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, City12345DoThingDetailBean.CustomBean.AttachFilesBean item) {
        // centerCrop scales the image to fill iv_image and trims the overflow. It is applied as
        // default options on the Glide request manager before the load is built.
        RequestOptions options = new RequestOptions().centerCrop();
        Glide.with(mContext)
                .applyDefaultRequestOptions(options)
                .load(item.getAttachUrl())
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
