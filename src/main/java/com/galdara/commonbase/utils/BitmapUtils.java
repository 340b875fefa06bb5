/*
 * Opens the full-screen image pager at a given position. It passes the list, the start index and a
 * placeholder size to ImagePagerActivity.start.
 */
package com.galdara.commonbase.utils;

import android.app.Activity;

import com.galdara.commonbase.view.imagePager.ImagePagerActivity;

import java.util.List;

/**
 * 图片相关工具。
 */
public class BitmapUtils {

    /**
     * 打开大图浏览，从第 index 张开始；width、height 为加载前占位的大小
     */
    public static void openImagePager(Activity activity, List<String> images, int index, int width, int height) {
        ImagePagerActivity.start(activity, images, index, new ImagePagerActivity.ImagePagerSize(width, height));
    }
}
