/*
 * Plain mutable holder for one record with two parts: a StatusBean with a code and a text, and a
 * CustomBean with string fields plus a list of AttachFilesBean entries, each an attachFileName and
 * an attachUrl. Nothing here fills in or checks the values; callers set them through the setters
 * and read them back through the getters. Each class in the file implements Serializable, so the
 * whole tree can be written out together, provided the list object stored in attachFiles is itself
 * serializable.
 */
package com.galdara.commonbase.bean.cityServiceBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java computes one from each
 * class's shape; adding, removing or renaming a field changes it, and copies serialized earlier no
 * longer read back.
 */
public class City12345DoThingDetailBean implements Serializable{


    /**
     * Null until setStatus is called; getStatus hands back the same object, so changes made
     * through it show here.
     */
    private StatusBean status;
    private CustomBean custom;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public CustomBean getCustom() {
        return custom;
    }

    public void setCustom(CustomBean custom) {
        this.custom = custom;
    }

    /**
     * Static, so an instance needs no enclosing City12345DoThingDetailBean and can be built on its
     * own.
     */
    public static class StatusBean implements Serializable {

        /**
         * Both code and text are Strings with no check, so any value, including null or empty, is
         * stored as given.
         */
        private String code;
        private String text;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class CustomBean implements Serializable {


        /**
         * Each field from here to rqstTime is a String and stays null if never set; no format is
         * enforced, so time values such as rqstTime and answerTime are kept as raw text for the
         * caller to parse.
         */
        private String rqstContent;
        private String evlStyle;
        private String serialNum;
        private String answerTime;
        private String caseGuid;
        private String evlResult;
        private String finishSparetime;
        private String infoType;
        private String rqstTitle;
        private String isPublic;
        private String answerOu;
        private String rqstPerson;
        private String rqstTime;
        /**
         * Declared as the List interface, so Java serialization succeeds only if the concrete list
         * placed here and every element in it are serializable; AttachFilesBean is.
         */
        private List<AttachFilesBean> attachFiles;

        public String getRqstTime() {
            return rqstTime;
        }

        public void setRqstTime(String rqstTime) {
            this.rqstTime = rqstTime;
        }

        public String getRqstContent() {
            return rqstContent;
        }

        public void setRqstContent(String rqstContent) {
            this.rqstContent = rqstContent;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public String getCaseGuid() {
            return caseGuid;
        }

        public void setCaseGuid(String caseGuid) {
            this.caseGuid = caseGuid;
        }

        public String getEvlResult() {
            return evlResult;
        }

        public void setEvlResult(String evlResult) {
            this.evlResult = evlResult;
        }

        public String getFinishSparetime() {
            return finishSparetime;
        }

        public void setFinishSparetime(String finishSparetime) {
            this.finishSparetime = finishSparetime;
        }

        public String getInfoType() {
            return infoType;
        }

        public void setInfoType(String infoType) {
            this.infoType = infoType;
        }

        public String getRqstTitle() {
            return rqstTitle;
        }

        public void setRqstTitle(String rqstTitle) {
            this.rqstTitle = rqstTitle;
        }

        public String getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(String isPublic) {
            this.isPublic = isPublic;
        }

        public String getAnswerOu() {
            return answerOu;
        }

        public void setAnswerOu(String answerOu) {
            this.answerOu = answerOu;
        }

        public String getRqstPerson() {
            return rqstPerson;
        }

        public void setRqstPerson(String rqstPerson) {
            this.rqstPerson = rqstPerson;
        }

        public String getEvlStyle() {
            return evlStyle;
        }

        public void setEvlStyle(String evlStyle) {
            this.evlStyle = evlStyle;
        }

        public List<AttachFilesBean> getAttachFiles() {
            return attachFiles;
        }

        /**
         * Stores the caller's list reference without copying, so later edits to that list, or a
         * null, are seen by getAttachFiles.
         */
        public void setAttachFiles(List<AttachFilesBean> attachFiles) {
            this.attachFiles = attachFiles;
        }

        public static class AttachFilesBean implements Serializable {

            private String attachFileName;
            private String attachUrl;

            public String getAttachUrl() {
                return attachUrl;
            }

            public void setAttachUrl(String attachUrl) {
                this.attachUrl = attachUrl;
            }

            public String getAttachFileName() {
                return attachFileName;
            }

            public void setAttachFileName(String attachFileName) {
                this.attachFileName = attachFileName;
            }
        }
    }
}
