/*
 * Fills a list-type widget with contact rows for one phone category, reusing row views through a
 * holder kept in each view's tag. RightCategoryAdapter creates one of these for each category row
 * and registers itself as the listener, so taps here dial or copy there.
 */
package com.galdara.cityservice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdara.cityservice.R;
import com.galdara.cityservice.listener.SelectionListener;
import com.galdara.commonbase.bean.cityServiceBean.CityServiceCommonPhoneBean;

import java.util.List;

/**
 * ListView-style adapter for the contacts of one phone category. Call taps send the number to the
 * listener's onCall, and copy taps send it to onCopy.
 */
public class PhoneInfoAdapter extends BaseAdapter {

    /**
     * The list passed in is held as given, and getCount, getItem and getView all read it directly.
     */
    private List<CityServiceCommonPhoneBean.InfoListBean> infoList = null;
    private Context context;
    private SelectionListener listener;

    public PhoneInfoAdapter(Context context, List<CityServiceCommonPhoneBean.InfoListBean> data) {
        this.context = context;
        this.infoList = data;
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CityServiceCommonPhoneBean.InfoListBean item = infoList.get(position);
        PhoneInfoViewHolder holder = null;
        // A new row inflates item_right_category_detail and caches its four views in a holder on
        // the tag. A recycled convertView skips the findViewById calls and reads the holder back.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_right_category_detail, null);
            holder = new PhoneInfoViewHolder();
            holder.addressView = convertView.findViewById(R.id.tv_phone_addr);
            holder.phoneView = convertView.findViewById(R.id.tv_phone_num);
            holder.callButton = convertView.findViewById(R.id.iv_call_phone);
            holder.copyButton = convertView.findViewById(R.id.iv_copy_phone);
            convertView.setTag(holder);
        } else {
            holder = (PhoneInfoViewHolder) convertView.getTag();
        }

        holder.addressView.setText(item.getContactAddr());
        holder.phoneView.setText(item.getContactPhone());
        // Both button listeners are set again on every getView, so a recycled row's buttons act on
        // the current item rather than the one shown before.
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCall(item.getContactPhone());
                }
            }
        });
        final PhoneInfoViewHolder finalHolder1 = holder;
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The number copied is read from phoneView at tap time. It holds the same text
                    // that was set from getContactPhone above.
                    String phone = finalHolder1.phoneView.getText().toString();
                    listener.onCopy(phone);
                }
            }
        });

        return convertView;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    private static class PhoneInfoViewHolder {
        private TextView addressView;
        private TextView phoneView;
        private ImageView callButton;
        private ImageView copyButton;
    }
}
