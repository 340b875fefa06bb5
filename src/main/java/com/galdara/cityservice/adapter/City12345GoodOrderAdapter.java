/*
 * Shows every news item in dataList as a good-order row, followed by one extra row holding a
 * hotline number. getItemCount adds one for that row, getItemViewType gives the last position the
 * phone type, and onCreateViewHolder picks the layout and holder by that type. With three items,
 * positions 0 to 2 are order rows and 3 is the phone row; with an empty list only the phone row
 * shows. Tapping an order row reports its link and item to a listener, and tapping the number
 * opens the dialer.
 */
package com.galdara.cityservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.cityservice.R;
import com.galdara.commonbase.adapter.BaseRecyclerAdapter;
import com.galdara.commonbase.bean.homeBean.HomeNewsItemBean;

public class City12345GoodOrderAdapter extends BaseRecyclerAdapter<HomeNewsItemBean.DataBean> {
    /**
     * The two view-type values differ only so that onCreateViewHolder and onBindViewHolder can
     * tell the rows apart.
     */
    private int typePhone = 2;
    private int typeGoodOrder = 1;
    /**
     * May stay null, in which case taps on order rows do nothing.
     */
    private OnItemClickListener itemClickListener = null;
    /**
     * Captured from the parent each time a holder is created, and later used by Glide and by
     * callPhone; a holder is always created before binding, so it is set by then.
     */
    private Context context;

    @Override
    public int getItemViewType(int position) {
        // The extra row after the last item holds the 12345 hotline
        if (position == dataList.size()) {
            return typePhone;
        } else {
            return typeGoodOrder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == typePhone) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_12345_good_order_phone, parent, false);
            return new MyPhoneViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_12345_good_order, parent, false);
            return new MyGoodOrderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyGoodOrderViewHolder) {
            MyGoodOrderViewHolder myGoodOrderViewHolder = (MyGoodOrderViewHolder) holder;
            // Declared final so the click listener below captures this position's item rather than
            // reading the list when tapped.
            final HomeNewsItemBean.DataBean item = dataList.get(position);
            myGoodOrderViewHolder.tvOrderItemTitle.setText(item.getTitle());
            myGoodOrderViewHolder.tvOrderItemTime.setText(item.getCreateTime());
            // The placeholder shows both while loading and when loading fails, and ALL caches the
            // source and the decoded images on disk.
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_home_placeholder).error(R.drawable.ic_home_placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            com.bumptech.glide.Glide.with(context).load(item.getThumbnail()).apply(requestOptions).into(myGoodOrderViewHolder.ivOrderItemImage);

            myGoodOrderViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so one set after binding still
                    // receives clicks.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item.getLink(), item);
                    }
                }
            });
        } else if (holder instanceof MyPhoneViewHolder) {
            ((MyPhoneViewHolder) holder).tv12345Phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone("12345");
                }
            });
        }
    }

    private void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return dataList.size() + 1;
    }

    /**
     * Non-static so its generated binding can be found by ButterKnife.bind; it also keeps a
     * reference to the adapter.
     */
    public class MyGoodOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_order_item_image)
        ImageView ivOrderItemImage;
        @BindView(R.id.tv_order_item_title)
        TextView tvOrderItemTitle;
        @BindView(R.id.tv_order_item_time)
        TextView tvOrderItemTime;

        public MyGoodOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class MyPhoneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_12345_phone)
        TextView tv12345Phone;

        public MyPhoneViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * url receives the item's link, and item is the same bean the row was bound from.
     */
    public interface OnItemClickListener {
        void onItemClick(String url, HomeNewsItemBean.DataBean item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
