/*
 * A full-screen image viewer. start() puts the URL list, the start index and an optional
 * placeholder size into the Intent. initViews reads the URLs and size and sets the adapter.
 * initEvents keeps the indicator in step with swipes. initData jumps to the start page and fills
 * the indicator, using the fields initViews set. Each page is a FrameLayout holding a centred
 * ImageView that Glide loads. While loading, the image view has the placeholder size; once loaded
 * it fills the page. Tapping the image closes the activity.
 */
package com.galdara.commonbase.view.imagePager;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galdara.commonbase.R;
import com.galdara.commonbase.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看大图：左右滑动切换，顶部显示 “第几张/共几张”，点图片关闭。
 * 加载完成前图片按点击的缩略图大小居中显示。
 */
public class ImagePagerActivity extends BaseActivity {

    /**
     * These keys link start() to the reads in initViews and initData, so each must match on both
     * sides.
     */
    private static final String EXTRA_URLS = "image_urls";
    private static final String EXTRA_POSITION = "image_position";
    private static final String EXTRA_SIZE = "image_size";

    private ViewPager viewPager;
    private TextView tvIndicator;
    private List<String> urls;
    private ImagePagerSize size;

    public static void start(Context context, List<String> urls, int position, ImagePagerSize size) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // putStringArrayListExtra needs an ArrayList, so any List type is copied into one.
        intent.putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls));
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_SIZE, size);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initViews() {
        viewPager = findViewById(R.id.vp_image_pager);
        tvIndicator = findViewById(R.id.tv_image_pager_indicator);
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // This is null when start() was given no size, and the adapter then fills each page from
        // the start.
        size = (ImagePagerSize) getIntent().getSerializableExtra(EXTRA_SIZE);
        viewPager.setAdapter(new ImageAdapter());
    }

    @Override
    protected void initEvents() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    @Override
    protected void initData() {
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // ViewPager clamps an out-of-range index. For example, 9 with three URLs gives page index
        // 2.
        viewPager.setCurrentItem(position);
        // The indicator uses getCurrentItem so it shows the clamped page. It is set here because
        // moving to the page already shown, such as 0, fires no onPageSelected.
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // The one-based page number and the total go into the format string. For example, index 0
        // of 5 URLs passes 1 and 5.
        tvIndicator.setText(getString(R.string.base_image_pager_indicator, position + 1, urls.size()));
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the page view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Both dimensions must be positive to use the placeholder size. Otherwise the image
            // view fills the page from the start.
            boolean hasSize = size != null && size.width > 0 && size.height > 0;
            page.addView(imageView, new FrameLayout.LayoutParams(
                    hasSize ? size.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    hasSize ? size.height : ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            // Only the image view closes the activity. While it has the small placeholder size,
            // taps on the empty area around it do nothing.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            Glide.with(ImagePagerActivity.this)
                    .load(urls.get(position))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide. The image view
                            // keeps its placeholder size.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // Once the image is ready, the view grows to fill the page, and
                            // FIT_CENTER scales the image to fit. Returning false lets Glide still
                            // set the drawable into the view.
                            imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                            return false;
                        }
                    })
                    .into(imageView);
            // The page has to be added to the container and also returned, because
            // isViewFromObject compares them.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 大图加载前占位的宽高（像素）
     */
    public static class ImagePagerSize implements Serializable {
        /**
         * Placeholder width and height in pixels for the image view before its image has loaded.
         */
        final int width;
        final int height;

        public ImagePagerSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
