/*
 * Lists phone categories down the left side. The row at selectedPosition gets a white background
 * and a visible coloured line, and the other rows get background_f1 and a hidden line. A tap only
 * records that row's colour in selectedColor and notifies OnCategorySelectListener. The highlight
 * moves only when setSelectedPosition is called, which redraws all rows.
 */
package com.galdara.cityservice.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdara.cityservice.R;
import com.galdara.commonbase.adapter.BaseRecyclerAdapter;
import com.galdara.commonbase.bean.cityServiceBean.CityServiceCommonPhoneBean;
import com.galdara.commonbase.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class LeftCategoryAdapter extends BaseRecyclerAdapter<CityServiceCommonPhoneBean> {

    private OnCategorySelectListener listener;
    private List<Integer> colors = null;
    /**
     * Starts at 0, so the first category shows as selected before any tap.
     */
    private int selectedPosition = 0;
    /**
     * Stays 0 until a row is tapped while a listener is set. After that, getSelectedColor returns
     * that row's line colour.
     */
    private int selectedColor = 0;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createLeftViewHolder(parent, viewType);
    }

    public LeftCategoryAdapter() {
        colors = new ArrayList<>();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // notifyDataSetChanged rebinds every visible row, which clears the old highlight and draws
        // the new one.
        notifyDataSetChanged();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @NonNull
    public LeftCategoryViewHolder createLeftViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_left_category, parent, false);
        return new LeftCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        LeftCategoryViewHolder holder = (LeftCategoryViewHolder) viewHolder;
        final CityServiceCommonPhoneBean leftItem = dataList.get(position);
        holder.nameView.setText(leftItem.getPhoneTypeName());
        // Each bind appends the seven colours from buildColorList again, so colors holds that set
        // repeated back to back. Index i gives colour i mod 7; for example, position 9 reads
        // common_phone_color3.
        colors.addAll(buildColorList());
        if (selectedPosition == position) {
            holder.nameView.setBackgroundColor(Color.WHITE);
            holder.nameView.setTextColor(ResourceUtils.getColor(R.color.text_black));
            holder.lineView.setVisibility(View.VISIBLE);
            holder.lineView.setBackgroundColor(colors.get(position));
        } else {
            holder.nameView.setBackgroundColor(ResourceUtils.getColor(R.color.background_f1));
            holder.nameView.setTextColor(ResourceUtils.getColor(R.color.text_black));
            // INVISIBLE rather than GONE keeps the line's space, so selected and unselected rows
            // lay out alike.
            holder.lineView.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored entirely, including the selectedColor
                // update.
                if (listener != null) {
                    selectedColor = colors.get(position);
                    listener.onItemSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns the seven common_phone colours in a fixed order. RightCategoryAdapter builds the
     * same list, so a category's line here matches its dot there at the same position.
     */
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

    public void setListener(OnCategorySelectListener listener) {
        this.listener = listener;
    }

    public interface OnCategorySelectListener {
        void onItemSelected(int position);
    }

    class LeftCategoryViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        View lineView;

        LeftCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_name);
            lineView = itemView.findViewById(R.id.view_line);
        }
    }
}
