/*
 * Shows a grid of picked images with a trailing add cell while fewer than maxCount are picked. The
 * add cell always sits at index list.size(), so every lower position maps straight into the list.
 * A deleted thumbnail is removed from the very list passed to setData, so the caller sees the
 * removal too. The full redraw that follows brings the add cell back once the count drops below
 * maxCount.
 */
package com.galdara.commonbase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galdara.commonbase.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图网格：已选图片的缩略图（可删除），未满 maxCount 张时末尾是一个“添加”格。
 * 点添加格回调 OnAddPictureListener，点缩略图回调 OnPictureClickListener。
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater inflater;
    private final OnAddPictureListener addPictureListener;
    private OnPictureClickListener pictureClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int maxCount = 9;

    public ImageGridAdapter(Context context, OnAddPictureListener addPictureListener) {
        this.inflater = LayoutInflater.from(context);
        this.addPictureListener = addPictureListener;
    }

    /**
     * Keeps the caller's list object; deletions made in the grid change it directly.
     */
    public void setData(List<LocalMedia> list) {
        this.list = list;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnPictureClickListener(OnPictureClickListener listener) {
        this.pictureClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: with maxCount 9, three pictures give 4 cells, three plus the add cell, while
        // nine pictures give 9 cells and no add cell.
        return list.size() < maxCount ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position reaches list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both cell types share one layout, and onBindViewHolder fills it according to the type.
        return new ViewHolder(inflater.inflate(R.layout.item_image_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // A recycled holder may have been a picture cell, so the delete icon is hidden and the
            // click listener replaced here.
            holder.ivImage.setImageResource(R.drawable.base_ic_add_picture);
            holder.ivDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPictureListener.onAddPicture();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // Uses the compressed file when there is one, otherwise the original path.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(holder.itemView.getContext()).load(path).into(holder.ivImage);
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because earlier deletions make the bound
                // position stale. The checks skip a holder that is detached or no longer inside
                // the list.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full refresh also redraws the add cell, which may need to appear again
                    // after the removal.
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pictureClickListener != null) {
                    // The position is taken at click time and can be NO_POSITION while the holder
                    // is being removed.
                    pictureClickListener.onPictureClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_grid_image);
            ivDelete = itemView.findViewById(R.id.iv_grid_delete);
        }
    }

    public interface OnAddPictureListener {
        void onAddPicture();
    }

    public interface OnPictureClickListener {
        void onPictureClick(int position, View v);
    }
}
