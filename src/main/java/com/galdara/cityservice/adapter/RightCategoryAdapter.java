/*
 * Shows each phone category as a title, a coloured dot and an embedded grid of contacts, with a
 * new PhoneInfoAdapter built for each bind. This class is that inner adapter's SelectionListener.
 * A call tap opens the dialler with the number. A copy tap writes the number to the clipboard,
 * reads it back and shows a toast when the read gives text. context is captured only when a view
 * holder is created, so dialling and copying depend on a row having been created first.
 */
package com.galdara.cityservice.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdara.cityservice.R;
import com.galdara.cityservice.listener.SelectionListener;
import com.galdara.cityservice.view.GridViewForScrollView;
import com.galdara.commonbase.adapter.BaseRecyclerAdapter;
import com.galdara.commonbase.bean.cityServiceBean.CityServiceCommonPhoneBean;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RightCategoryAdapter extends BaseRecyclerAdapter<CityServiceCommonPhoneBean> implements SelectionListener {

    /**
     * Set from the parent's context in createRightViewHolder rather than in a constructor, and
     * null until then.
     */
    private Context context;
    private List<CityServiceCommonPhoneBean.InfoListBean> infoList = null;
    private List<CityServiceCommonPhoneBean.InfoListBean> cachedList = new ArrayList<>();
    private List<Integer> colorList = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRightViewHolder(parent, viewType);
    }

    public void setData(List<CityServiceCommonPhoneBean> data) {
        if (data != null) {
            // A null argument is ignored and the current list is kept. A non-null list replaces
            // dataList by reference, and all rows are redrawn.
            dataList = data;
            notifyDataSetChanged();
        }
    }

    @NonNull
    public RightCategoryViewHolder createRightViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_right_category, parent, false);
        return new RightCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RightCategoryViewHolder holder = (RightCategoryViewHolder) viewHolder;
        CityServiceCommonPhoneBean data = dataList.get(position);
        holder.typeNameView.setText(data.getPhoneTypeName());
        List<CityServiceCommonPhoneBean.InfoListBean> detailsList = data.getInfoList();
        // Each bind appends seven more colours, so colorList repeats the set and index position
        // picks colour position mod 7. This is the same mapping LeftCategoryAdapter uses for its
        // line.
        colorList.addAll(buildColorList());
        // This cast needs tv_dot's background to be a GradientDrawable; each row recolours its own copy.
        GradientDrawable drawable = (GradientDrawable) holder.colorDotView.getBackground().mutate();
        drawable.setColor(colorList.get(position));

        // A new inner adapter is built on each bind, so a recycled row drops the previous
        // category's contacts and shows only this category's.
        PhoneInfoAdapter adapter = new PhoneInfoAdapter(this.context, detailsList);
        holder.phoneListView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onCall(String phoneNumber) {
        dialPhone(phoneNumber);
    }

    /**
     * The copy path comes in through SelectionListener.onCopy; the toast shows only when reading
     * the clipboard back gives a non-empty string.
     */
    @Override
    public void onCopy(String info) {
        String number = copyToClipboard(info);
        if (!TextUtils.isEmpty(number)) {
            ToastUtils.showToast(context, "复制成功");
        }
    }

    @NonNull
    private String copyToClipboard(String phone) {
        // The clip is written and then read straight back, and the text returned is what onCopy
        // checks before showing the toast.
        ClipboardManager cmb = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", phone);
        cmb.setPrimaryClip(clipData);
        ClipData temp =cmb.getPrimaryClip();
        String resultString = temp.getItemAt(0).getText().toString();
        return resultString;
    }

    public class RightCategoryViewHolder extends RecyclerView.ViewHolder {

        private final TextView typeNameView;
        private final TextView colorDotView;
        private final GridViewForScrollView phoneListView;

        public RightCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // The category name view is looked up under the id blank in item_right_category.
            typeNameView = itemView.findViewById(R.id.blank);
            colorDotView = itemView.findViewById(R.id.tv_dot);
            phoneListView = itemView.findViewById(R.id.gridView);
        }
    }

    /**
     * ACTION_DIAL opens the dialler with the number filled in and leaves placing the call to the
     * user.
     */
    public void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    private List<Integer> buildColorList() {
        List<Integer> colors = new ArrayList<>();
        colors.add(ResourceUtils.getColor(R.color.common_phone_color1));
        colors.add(ResourceUtils.getColor(R.color.common_phone_color2));
        colors.add(ResourceUtils.getColor(R.color.common_phone_color3));
        colors.add(ResourceUtils.getColor(R.color.common_phone_color4));
        colors.add(ResourceUtils.getColor(R.color.common_phone_color5));
        colors.add(ResourceUtils.getColor(R.color.common_phone_color6));
        colors.add(ResourceUtils.getColor(R.color.common_phone_color7));
        return colors;
    }
}
