/*
 * Shows a list of news items in five row layouts, chosen from each item's thumbnail location.
 * getItemViewType maps locations 0 to 4 to a view type, and onCreateViewHolder inflates the layout
 * for that type. onBindViewHolder fills the holder with the item's title, click count and creation
 * time, and loads thumbnails with Glide. Location 4 rows hold a nested three-column grid fed by
 * ThreeImageAdapter. Items come from the inherited dataList, and a listener set through
 * setItemClickListener receives row clicks.
 */
package com.galdara.global.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galdara.commonbase.adapter.BaseRecyclerAdapter;
import com.galdara.commonbase.bean.homeBean.HomeNewsItemBean;
import com.galdara.global.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeNewsRecyclerViewAdapter extends BaseRecyclerAdapter {

    /**
     * Serves both as the inflater's source and as the context each Glide request is started with.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stays null until setItemClickListener is called.
     */
    private OnItemClickListener itemClickListener = null;
    /**
     * Holds the trimmed URL list of the last location 4 row that had more than three thumbnails;
     * each such bind swaps in a new list rather than clearing this one.
     */
    private List<String> cachedThumbnails = new ArrayList<>();
    /**
     * Each view type code equals the thumbnail location that selects it in getItemViewType, so 0
     * to 4 map straight across.
     */
    private int VIEW_TYPE_NO_IMAGE = 0;
    private int VIEW_TYPE_MY = 1;
    private int VIEW_TYPE_RIGHT = 2;
    private int VIEW_TYPE_BIG = 3;
    private int VIEW_TYPE_MORE = 4;

    public HomeNewsRecyclerViewAdapter(Context context) {
        this.context = context;
        // Built once from the given context and reused to inflate every row.
        inflater = LayoutInflater.from(this.context);
    }


    // The view type follows the item's thumbnail location
    @Override
    public int getItemViewType(int position) {
        // Every dataList entry must be a DataBean, or this cast throws. Example: location 3
        // returns VIEW_TYPE_BIG, while a location of 7 matches no branch and defers to the base
        // class.
        int location = ((HomeNewsItemBean.DataBean) dataList.get(position)).getThumbnailLocation();
        if (location == 1) {
            return VIEW_TYPE_MY;
        } else if (location == 2) {
            return VIEW_TYPE_RIGHT;
        } else if (location == 3) {
            return VIEW_TYPE_BIG;
        } else if (location == 4) {
            return VIEW_TYPE_MORE;
        } else if (location == 0) {
            return VIEW_TYPE_NO_IMAGE;
        } else
            return super.getItemViewType(position);
    }

    /**
     * Any viewType other than 1 to 4, including whatever the base class returns for unknown
     * locations, falls through to the no-image layout and holder.
     */
    @Override
    public
    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_MY) {
            // Passing parent with attachToRoot false gives the row parent's layout params and
            // leaves attaching to RecyclerView.
            View view = inflater.inflate(R.layout.adapter_item_home_news_recycle, parent,
                    false);
            return new HomeNewsRecyclerViewAdapter.MyViewHolder(view);
        } else if (viewType == VIEW_TYPE_RIGHT) {
            View view = inflater.inflate(R.layout.adapter_item_home_news_recycle_right, parent,
                    false);
            return new HomeNewsRecyclerViewAdapter.RightViewHolder(view);
        } else if (viewType == VIEW_TYPE_BIG) {
            View view = inflater.inflate(R.layout.adapter_item_home_news_recycle_big, parent,
                    false);
            return new HomeNewsRecyclerViewAdapter.BigViewHolder(view);
        } else if (viewType == VIEW_TYPE_MORE) {
            View view = inflater.inflate(R.layout.adapter_item_home_news_recycle_three, parent,
                    false);
            return new HomeNewsRecyclerViewAdapter.MoreViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.adapter_item_home_news_recycle_no_image, parent,
                    false);
            return new HomeNewsRecyclerViewAdapter.NoImageViewHolder(view);
        }
    }

    /**
     * Called on a row click with the row view, its bound position, the item's link and the item.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, String link, HomeNewsItemBean.DataBean data);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // Fetched once; every branch below and the click handler read this same item.
        final HomeNewsItemBean.DataBean item = (HomeNewsItemBean.DataBean) dataList.get(position);

        // Built on every bind. The placeholder shows while loading and replaces a failed load, and
        // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_home_placeholder)
                .error(R.drawable.ic_home_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // The branches test the holder's class rather than the item's location; the two agree
        // because onCreateViewHolder picked the holder from the view type.
        if (holder instanceof MyViewHolder) {
            ((HomeNewsRecyclerViewAdapter.MyViewHolder) holder).tvNewsItemTitle.setText(item.getTitle());
            ((HomeNewsRecyclerViewAdapter.MyViewHolder) holder).tvNewsItemComment.setText(String.valueOf(item.getClickNumber()));
            ((HomeNewsRecyclerViewAdapter.MyViewHolder) holder).tvNewsItemTime.setText(item.getCreateTime());
            // Loading into the same ImageView cancels the earlier request of a recycled row, so an
            // old thumbnail does not land late.
            Glide.with(context)
                    .load(item.getThumbnail())
                    .apply(options)
                    .into(((HomeNewsRecyclerViewAdapter.MyViewHolder) holder).ivNewsItemImage);

        } else if (holder instanceof RightViewHolder) {
            ((HomeNewsRecyclerViewAdapter.RightViewHolder) holder).tvRightNewsItemTitle.setText(item.getTitle());
            ((HomeNewsRecyclerViewAdapter.RightViewHolder) holder).tvRightNewsItemNumber.setText(String.valueOf(item.getClickNumber()));
            ((HomeNewsRecyclerViewAdapter.RightViewHolder) holder).tvRightNewsItemTime.setText(item.getCreateTime());
            Glide.with(context)
                    .load(item.getThumbnail())
                    .apply(options)
                    .into(((HomeNewsRecyclerViewAdapter.RightViewHolder) holder).ivRightNewsItem);

        } else if (holder instanceof BigViewHolder) {
            ((HomeNewsRecyclerViewAdapter.BigViewHolder) holder).tvBigNewsItemTitle.setText(item.getTitle());
            ((HomeNewsRecyclerViewAdapter.BigViewHolder) holder).tvBigNewsItemNumber.setText(String.valueOf(item.getClickNumber()));
            ((HomeNewsRecyclerViewAdapter.BigViewHolder) holder).tvBigNewsItemTime.setText(item.getCreateTime());
            Glide.with(context)
                    .load(item.getThumbnail())
                    .apply(options)
                    .into(((HomeNewsRecyclerViewAdapter.BigViewHolder) holder).ivBigImage);

        } else if (holder instanceof MoreViewHolder) {
            ((HomeNewsRecyclerViewAdapter.MoreViewHolder) holder).tvThreeTitle.setText(item.getTitle());
            ((HomeNewsRecyclerViewAdapter.MoreViewHolder) holder).tvBigNewsItemNumber.setText(String.valueOf(item.getClickNumber()));
            ((HomeNewsRecyclerViewAdapter.MoreViewHolder) holder).tvBigNewsItemTime.setText(item.getCreateTime());
            // Kept in a final local so the anonymous touch listener can reach the holder's
            // itemView.
            final MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
            // Touches on the inner list go to the item view
            moreViewHolder.rvItemThreeHomeNews.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // When itemView consumes the event, this returns true and the inner list's own
                    // touch handling is skipped.
                    return moreViewHolder.itemView.onTouchEvent(event);
                }
            });
            ((MoreViewHolder) holder).rvItemThreeHomeNews.setNestedScrollingEnabled(false);
            // getThumbnail() must be non-null here. Example: "a,b,c,d" splits into four URLs, of
            // which the branch below keeps a, b and c, while "a,b" yields two and both are shown.
            List<String> PhotoList = Arrays.asList(item.getThumbnail().split(","));
            ((MoreViewHolder) holder).rvItemThreeHomeNews.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            ((MoreViewHolder) holder).rvItemThreeHomeNews.setLayoutManager(new GridLayoutManager(context ,3));
            // A new adapter on every bind keeps a recycled row from showing the previous item's
            // images; the grid set just above lays them out three per row.
            ThreeImageAdapter adapter = new ThreeImageAdapter(R.layout.adapter_news_item_three);
            // Show at most three thumbnails
            if(PhotoList.size()>3){
                // Each row gets its own list, so rows bound later do not change this row's images.
                cachedThumbnails = new ArrayList<>();
                // Copies indices 0, 1 and 2, in order.
                for (int i = 0; i < 3; i++) {
                    cachedThumbnails.add(PhotoList.get(i));
                }
                adapter.setNewData(cachedThumbnails);

            }else {
                // Three or fewer URLs go in unchanged, one per grid cell.
                adapter.setNewData(PhotoList);

            }

            ((MoreViewHolder) holder).rvItemThreeHomeNews.setAdapter(adapter);

        } else {
            ((NoImageViewHolder) holder).tvTitle.setText(item.getTitle());
            ((NoImageViewHolder) holder).tvNumber.setText(String.valueOf(item.getClickNumber()));
            ((NoImageViewHolder) holder).tvTime.setText(item.getCreateTime());
        }

        // Checked at bind time, so rows bound while no listener is set get no click handler, even
        // if one is set later.
        if (itemClickListener != null) {

            // Replaces any click handler left on a recycled holder's itemView.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is reported, and the item's link is
                    // passed as the link argument.
                    itemClickListener.onItemClick(holder.itemView, position, item.getLink(), item);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry of the inherited dataList, which must not be null.
        return dataList.size();
    }

    /**
     * Handlers on rows that are already bound read this field when clicked, so a replacement
     * listener is the one they call.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * Row for location 1, where the click count goes into tvNewsItemComment. ButterKnife.bind in
     * the constructor fills every field, so they are ready before onBindViewHolder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_news_item_image)
        ImageView ivNewsItemImage;
        @BindView(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @BindView(R.id.tv_news_item_time)
        TextView tvNewsItemTime;
        @BindView(R.id.tv_news_item_comment)
        TextView tvNewsItemComment;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Row for location 2, with title, time, click count and one thumbnail.
     */
    class RightViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_right_news_item_title)
        TextView tvRightNewsItemTitle;
        @BindView(R.id.tv_right_news_item_time)
        TextView tvRightNewsItemTime;
        @BindView(R.id.tv_right_news_item_number)
        TextView tvRightNewsItemNumber;
        @BindView(R.id.iv_right_news_item)
        ImageView ivRightNewsItem;

        public RightViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Row for location 3, with title, time, click count and one large thumbnail.
     */
    class BigViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_big_news_item_title)
        TextView tvBigNewsItemTitle;
        @BindView(R.id.tv_big_news_item_time)
        TextView tvBigNewsItemTime;
        @BindView(R.id.tv_big_news_item_number)
        TextView tvBigNewsItemNumber;
        @BindView(R.id.iv_big_image)
        ImageView ivBigImage;


        public BigViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Row for location 4. Its time and count ids match those of the large row, and its nested list
     * shows up to three thumbnails.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_three_title)
        TextView tvThreeTitle;
        @BindView(R.id.tv_big_news_item_time)
        TextView tvBigNewsItemTime;
        @BindView(R.id.tv_big_news_item_number)
        TextView tvBigNewsItemNumber;
        @BindView(R.id.rv_item_three_home_news)
        RecyclerView rvItemThreeHomeNews;


        public MoreViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Row for location 0 and any unmatched view type, with title, time and click count only.
     */
    class NoImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public NoImageViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
