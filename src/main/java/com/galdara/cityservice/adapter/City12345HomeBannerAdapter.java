/*
 * Shows banner cards, one per InfoListBean in infoList, and each card is either a hint card or a
 * report card. onCreateViewHolder inflates the card layout and BannerHolder binds its views.
 * onBindViewHolder picks the card kind from the bean, then resets or sets every view that the
 * other kind changes, because RecyclerView reuses holders across both kinds. Report-card taps go
 * to the single OnBannerClickListener given through setBannerClickListener, which is read at tap
 * time, so it can be set before or after binding.
 */
package com.galdara.cityservice.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.cityservice.R;
import com.galdara.commonbase.adapter.BaseRecyclerAdapter;
import com.galdara.commonbase.bean.cityServiceBean.City12345BannerBean;
import com.galdara.commonbase.utils.ResourceUtils;

import java.util.List;

public class City12345HomeBannerAdapter extends BaseRecyclerAdapter {

    /**
     * Banner items. When this is null, getItemCount returns 0 and onBindViewHolder leaves the
     * holder as it is.
     */
    private List<City12345BannerBean.CustomBean.InfoListBean> infoList;

    /**
     * Receiver of report-card taps. It stays null until setBannerClickListener is called, and a
     * tap before then does nothing.
     */
    private OnBannerClickListener bannerClickListener;

    /**
     * Stores the caller's list by reference. This adapter never changes it.
     */
    public City12345HomeBannerAdapter(List<City12345BannerBean.CustomBean.InfoListBean> infoList) {
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //获取item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_city12345_banner_layout, parent, false);
        //加载进item里面
        return new BannerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BannerHolder bannerHolder = (BannerHolder) holder;
        // Without this guard, the modulo below would divide by zero on an empty list.
        if (infoList == null || infoList.isEmpty()) {
            return;
        }
        // Wraps position into the list's range. With 3 items, position 4 gives 1. Because
        // getItemCount returns the list size, an in-range position such as 2 stays 2.
        int pos = position % (infoList.size());

        // Final so that the click listener below captures this row's bean.
        final City12345BannerBean.CustomBean.InfoListBean bean = infoList.get(pos);

        // The root background must be a GradientDrawable or this cast throws. The status branches
        // below recolour this row's own copy (mutate), not the state shared with other rows.
        GradientDrawable gradientDrawable = (GradientDrawable) bannerHolder.itemView.findViewById(
                R.id.ll_rootlayout).getBackground().mutate();

        String rqstHintContent = bean.getRqstHintContent();
        String rqstHintTitle = bean.getRqstHintTitle();
        // A bean becomes a hint card only when both the hint title and the hint content are
        // non-empty. If either is null or empty, it is shown as a report card.
        if (!TextUtils.isEmpty(rqstHintContent) && !TextUtils.isEmpty(rqstHintTitle)) {
            bannerHolder.tvReportType.setText(rqstHintTitle);
            bannerHolder.tvServiceNumber.setText(rqstHintContent);
            // The number value and the date row are hidden here and made visible again by the
            // report-card branch.
            bannerHolder.tvServiceNumberContent.setVisibility(View.GONE);
            bannerHolder.llRootDate.setVisibility(View.GONE);
            // Hint cards use the banner drawable as the root background instead of a status
            // colour.
            bannerHolder.llRootlayout.setBackgroundResource(R.drawable.ic_12345_banner);
            // A hint card takes no clicks; a recycled report card's listener would report its old item.
            bannerHolder.itemView.setOnClickListener(null);
        } else {
            // These are the same views BannerHolder holds as tvServiceNumberContent and
            // llRootDate, shown again after a recycled hint card hid them.
            bannerHolder.itemView.findViewById(
                    R.id.tv_service_number_content).setVisibility(View.VISIBLE);
            bannerHolder.itemView.findViewById(
                    R.id.ll_root_date).setVisibility(View.VISIBLE);
            // The label as the layout has it, which a recycled hint card replaced with its content.
            bannerHolder.tvServiceNumber.setText("办件编号：");
            bannerHolder.tvReportType.setText(bean.getRqstContent());
            bannerHolder.tvServiceNumberContent.setText(bean.getSerialNum());
            bannerHolder.tvDate.setText(bean.getRqstTime());
            // Any value other than "1" or "2", for example "3", gets the third icon and colour
            // pair, so every report card gets some status look.
            String infoType = bean.getInfoType();
            if (infoType.equals("1")) {//进行中
                bannerHolder.ivInfoType.setBackgroundResource(R.drawable.ic_12345_jinxing);
                gradientDrawable.setColor(ResourceUtils.getColor(R.color.city_12345_jinxingzhong));
            } else if (infoType.equals("2")) {//已完成
                bannerHolder.ivInfoType.setBackgroundResource(R.drawable.ic_12345_wancheng);
                gradientDrawable.setColor(ResourceUtils.getColor(R.color.city_12345_wancheng));
            } else {
                bannerHolder.ivInfoType.setBackgroundResource(R.drawable.ic_12345_shangbaochegg);
                gradientDrawable.setColor(ResourceUtils.getColor(R.color.city_12345_shangbaochengong));
            }
            // The click listener is only set for report cards; a hint card clears it.
            bannerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so a listener set after binding still receives taps.
                    if (bannerClickListener != null) {
                        bannerClickListener.onBannerClick(bean);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Each item appears once, and a null list gives an empty banner.
        if (infoList != null) {
            return infoList.size();
        }
        return 0;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. ButterKnife.bind
     * fills the fields below through City12345HomeBannerAdapter$BannerHolder_ViewBinding.
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_report_type)
        TextView tvReportType;//上报事件事件类型
        @BindView(R.id.tv_service_number)
        TextView tvServiceNumber;
        @BindView(R.id.tv_service_number_content)
        TextView tvServiceNumberContent;//上报事件编号
        @BindView(R.id.ll_service_number)
        LinearLayout llServiceNumber;
        @BindView(R.id.tv_date)
        TextView tvDate;//上报时间
        @BindView(R.id.ll_root_date)
        LinearLayout llRootDate;
        @BindView(R.id.ll_rootlayout)
        LinearLayout llRootlayout;
        @BindView(R.id.iv_info_type)
        ImageView ivInfoType;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for report-card taps. It receives the tapped row's InfoListBean, captured at bind
     * time.
     */
    public interface OnBannerClickListener {
        void onBannerClick(City12345BannerBean.CustomBean.InfoListBean bean);
    }

    /**
     * Replaces any earlier listener. Passing null stops tap delivery without a rebind.
     */
    public void setBannerClickListener(OnBannerClickListener bannerClickListener){
        this.bannerClickListener = bannerClickListener;
    }
}
