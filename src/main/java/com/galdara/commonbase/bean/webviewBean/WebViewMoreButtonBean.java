/*
 * Carries the data a web page sends for its extra-button action: a button type, a list of button
 * or submit definitions, share text and image, and a preview index with an image list. Only
 * getters are present, so the fields are filled by whatever parses the page's message.
 */
package com.galdara.commonbase.bean.webviewBean;

import java.util.List;

/**
 * 网页传来的按钮/分享/预览数据; btnType 为 "camera" 或 "setting".
 */
public class WebViewMoreButtonBean {

    private String btnType;
    /** 页面发来的键是 "btnList" */
    private List<BtnListBean> btnList;
    private ShareBean share;
    /**
     * A String, not a number, so any caller that treats it as a position in images has to parse it
     * first.
     */
    private String index;
    private List<String> images;

    public String getBtnType() {
        return btnType;
    }

    /**
     * Exposes btnList under the shorter name getList, so the getter name does not follow the key.
     */
    public List<BtnListBean> getList() {
        return btnList;
    }

    public ShareBean getShare() {
        return share;
    }

    public String getIndex() {
        return index;
    }

    public List<String> getImages() {
        return images;
    }

    public static class BtnListBean {

        /**
         * Public, unlike its sibling fields, so it can be read directly as well as through
         * getTitle.
         */
        public String title;
        private String btnTitle;
        private String textViewDefaultText;
        private String submitImageURL;
        private String submitDataURL;
        private int submitType;

        public String getTitle() {
            return title;
        }

        public String getBtnTitle() {
            return btnTitle;
        }

        public String getTextViewDefaultText() {
            return textViewDefaultText;
        }

        public String getSubmitImageURL() {
            return submitImageURL;
        }

        public String getSubmitDataURL() {
            return submitDataURL;
        }

        public int getSubmitType() {
            return submitType;
        }
    }

    public static class ShareBean {

        private String title;
        private String content;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }
    }
}
