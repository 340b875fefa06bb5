/*
 * Holds the settings for an image upload screen: a title, a button label, a default text, one URL
 * for images and one for data, a submit type, and a nested object with two string ids. Each field
 * is a plain property with a getter and a setter and no checks, so strings and the nested object
 * stay null, and the type stays 0, until set.
 */
package com.galdara.commonbase.bean.webviewBean;

import java.io.Serializable;

public class PushUploadImageViewBean implements Serializable {

    private String title;
    private String btnTitle;
    private String textViewDefaultText;
    private String submitImageURL;
    private String submitDataURL;
    /**
     * Held by reference, so changes made to the nested object after it is set are seen through
     * this bean.
     */
    private SubmitDicBean submitDic;
    /**
     * An int with no defined range here; it reads 0 until set.
     */
    private int submitType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public String getTextViewDefaultText() {
        return textViewDefaultText;
    }

    public void setTextViewDefaultText(String textViewDefaultText) {
        this.textViewDefaultText = textViewDefaultText;
    }

    public String getSubmitImageURL() {
        return submitImageURL;
    }

    public void setSubmitImageURL(String submitImageURL) {
        this.submitImageURL = submitImageURL;
    }

    public String getSubmitDataURL() {
        return submitDataURL;
    }

    public void setSubmitDataURL(String submitDataURL) {
        this.submitDataURL = submitDataURL;
    }

    public SubmitDicBean getSubmitDic() {
        return submitDic;
    }

    public void setSubmitDic(SubmitDicBean submitDic) {
        this.submitDic = submitDic;
    }

    public int getSubmitType() {
        return submitType;
    }

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }

    /**
     * Static nested, so instances are built and filled on their own and then attached through
     * setSubmitDic.
     */
    public static class SubmitDicBean {

        private String poorHomeId;
        private String helperId;

        public String getPoorHomeId() {
            return poorHomeId;
        }

        public void setPoorHomeId(String poorHomeId) {
            this.poorHomeId = poorHomeId;
        }

        public String getHelperId() {
            return helperId;
        }

        public void setHelperId(String helperId) {
            this.helperId = helperId;
        }
    }
}
