/*
 * Builds work-website rows from the inherited dataList, setting title, address, open days and
 * opening hours as text. Taps are forwarded to an optional OnItemActionListener: a tap on the row
 * goes to onItemClick, and a tap on the image goes to onIconClick. Both callbacks get the row's
 * position and bean.
 */
package com.galdara.cityservice.adapter;

import android.content.Context;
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
import com.galdara.commonbase.bean.cityServiceBean.CityServiceSubPageBean;

public class CityServiceWorkWebsiteAdapter extends BaseRecyclerAdapter<CityServiceSubPageBean.Model3Bean.ListBeanXX> {

    private Context context;
    private LayoutInflater inflater;
    private OnItemActionListener listener = null;

    public CityServiceWorkWebsiteAdapter(Context context) {
        this.context = context;
        // The inflater is taken once from the constructor's context and reused for every row this
        // adapter creates.
        inflater = LayoutInflater.from(this.context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_cityservice_work_website,parent,false);
        return new WorkWebsiteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        WorkWebsiteViewHolder viewHolder = (WorkWebsiteViewHolder) holder;
        // The getter results are passed to setText unchecked, so a null field leaves its TextView
        // empty.
        final CityServiceSubPageBean.Model3Bean.ListBeanXX item = dataList.get(position);
        String openDate = item.getOpenDate();
        String openTime = item.getOpenTime();
        String title = item.getTitle();
        String address = item.getAddress();
        viewHolder.tvItemWorkWebsiteTitle.setText(title);
        viewHolder.tvItemWorkWebsiteLocation.setText(address);
        viewHolder.tvItemWorkWebsiteWorkday.setText(openDate);
        viewHolder.tvItemWorkWebsiteTime.setText(openTime);
        // The listener field is read when the tap happens, not when the row is bound. A listener
        // set after binding still gets the clicks, and with no listener a tap does nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                    listener.onItemClick(position,item);
            }
        });
        // The image has its own click listener and consumes its taps, so they report onIconClick
        // instead of onItemClick.
        viewHolder.ivItemWorkWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                    listener.onIconClick(position,item);

            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }




    /**
     * ButterKnife.bind fills these fields in the constructor, so they are usable as soon as the
     * holder exists.
     */
    static class WorkWebsiteViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_item_work_website_title)
        TextView tvItemWorkWebsiteTitle;
        @BindView(R.id.iv_item_work_website)
        ImageView ivItemWorkWebsite;
        @BindView(R.id.tv_item_work_website_location)
        TextView tvItemWorkWebsiteLocation;
        @BindView(R.id.tv_item_work_website_workday)
        TextView tvItemWorkWebsiteWorkday;
        @BindView(R.id.tv_item_work_website_time)
        TextView tvItemWorkWebsiteTime;

        WorkWebsiteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public void setListener(OnItemActionListener listener){
        this.listener=listener;
    }
    /**
     * Callbacks for row taps and image taps. Implementers receive the position given at bind time
     * and the bean instance taken from dataList.
     */
    public  interface  OnItemActionListener{
        void onItemClick(int position, CityServiceSubPageBean.Model3Bean.ListBeanXX item);
        void onIconClick(int position, CityServiceSubPageBean.Model3Bean.ListBeanXX item);
    }
}
