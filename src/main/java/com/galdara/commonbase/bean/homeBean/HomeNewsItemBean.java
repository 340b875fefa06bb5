/*
 * Declares only the nested DataBean for one home news item: title, click count, creation time,
 * link and thumbnail data.
 */
package com.galdara.commonbase.bean.homeBean;

/**
 * 首页资讯.
 */
public class HomeNewsItemBean {

    /**
     * thumbnailLocation 决定版式(0..4); thumbnail 为逗号分隔的图片地址.
     */
    public static class DataBean {

        /**
         * An int layout code; the class comment gives its range.
         */
        private int thumbnailLocation;
        private String title;
        private int clickNumber;
        private String createTime;
        /**
         * Split it on commas to get each image: "a.jpg,b.jpg" gives two addresses, and a value
         * without a comma is a single image.
         */
        private String thumbnail;
        private String link;

        public int getThumbnailLocation() {
            return thumbnailLocation;
        }

        public String getTitle() {
            return title;
        }

        public int getClickNumber() {
            return clickNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getLink() {
            return link;
        }
    }
}
