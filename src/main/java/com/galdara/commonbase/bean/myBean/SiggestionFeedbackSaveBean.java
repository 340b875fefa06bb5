/*
 * Collects one feedback entry from its parts: the text content, contact details and the media
 * items picked for it, each held as a plain property without checks.
 */
package com.galdara.commonbase.bean.myBean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SiggestionFeedbackSaveBean {

    private String content;
    private String contactInfo;
    /**
     * The setter keeps the given list itself, so later changes the caller makes to that list show
     * up here too.
     */
    private List<LocalMedia> mediaList;

    public void setContent(String content) {
        this.content = content;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public String getContent() {
        return content;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }
}
