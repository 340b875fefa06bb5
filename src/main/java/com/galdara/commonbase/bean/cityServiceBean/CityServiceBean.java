/*
 * Maps a response with an int code, a msg string and a DataBean payload; the payload groups one
 * BannerBean with four lists of entries. HotListBean and SortListBean have the same fields but are
 * separate types, so moving an entry between the two lists means copying it field by field. Every
 * class here only stores and returns values, with no validation, defaulting or copying, and each
 * implements Serializable so the whole response can be serialized together once its lists are
 * serializable objects.
 */
package com.galdara.commonbase.bean.cityServiceBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared in this file, so each class's id is computed from its fields;
 * changing any field breaks reading copies serialized before the change.
 */
public class CityServiceBean implements Serializable{


    /**
     * Primitive int, so a response that never sets code leaves it at 0, which cannot be told apart
     * from a real 0.
     */
    private int code;
    private String msg;
    /**
     * Null until set; callers reading chains such as getData().getHotList() must check each level
     * for null first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given DataBean reference, so later changes to that object are seen through
     * getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it is built without an outer CityServiceBean; its five fields are
     * independent and any of them may be null.
     */
    public static class DataBean implements Serializable {

        private BannerBean banner;
        /**
         * Each list field from here to localSelectList holds whatever list object its setter
         * received, in the order given; getters return that same list, so edits made through a
         * getter change this bean.
         */
        private List<HotListBean> hotList;
        private List<SortListBean> sortList;
        private List<InfoNoticeListBean> infoNoticeList;
        private List<LocalSelectListBean> localSelectList;

        public BannerBean getBanner() {
            return banner;
        }

        public void setBanner(BannerBean banner) {
            this.banner = banner;
        }

        public List<HotListBean> getHotList() {
            return hotList;
        }

        public void setHotList(List<HotListBean> hotList) {
            this.hotList = hotList;
        }

        public List<SortListBean> getSortList() {
            return sortList;
        }

        public void setSortList(List<SortListBean> sortList) {
            this.sortList = sortList;
        }

        public List<InfoNoticeListBean> getInfoNoticeList() {
            return infoNoticeList;
        }

        public void setInfoNoticeList(List<InfoNoticeListBean> infoNoticeList) {
            this.infoNoticeList = infoNoticeList;
        }

        public List<LocalSelectListBean> getLocalSelectList() {
            return localSelectList;
        }

        public void setLocalSelectList(List<LocalSelectListBean> localSelectList) {
            // Like the other list setters, stores the reference as is; passing null leaves the
            // field null.
            this.localSelectList = localSelectList;
        }

        /**
         * Holds one cityServiceId with two string links; the id is a primitive int and defaults to
         * 0 when unset.
         */
        public static class BannerBean implements Serializable {

            private int cityServiceId;
            private String sourceLink;
            private String jumpLink;

            public int getCityServiceId() {
                return cityServiceId;
            }

            public void setCityServiceId(int cityServiceId) {
                this.cityServiceId = cityServiceId;
            }

            public String getSourceLink() {
                return sourceLink;
            }

            public void setSourceLink(String sourceLink) {
                this.sourceLink = sourceLink;
            }

            public String getJumpLink() {
                return jumpLink;
            }

            public void setJumpLink(String jumpLink) {
                this.jumpLink = jumpLink;
            }
        }

        /**
         * One entry of hotList; its fields mirror SortListBean exactly.
         */
        public static class HotListBean implements Serializable {

            private int serviceId;
            private String iconLink;
            private String serviceName;
            private String jumpLink;
            /**
             * Only stored; nothing here sorts hotList by this value, so any ordering has to be
             * applied by the caller.
             */
            private int hotServiceOrder;
            /**
             * isLogin, isAuth and isPri are int flags rather than booleans; any int is accepted,
             * and an absent value reads as 0.
             */
            private int isLogin;
            private int isAuth;
            private int isPri;
            /**
             * displayType is an unchecked int, so code that branches on it must handle values it
             * does not expect, including the default 0.
             */
            private int displayType;

            public int getServiceId() {
                return serviceId;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }

            public String getIconLink() {
                return iconLink;
            }

            public void setIconLink(String iconLink) {
                this.iconLink = iconLink;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public String getJumpLink() {
                return jumpLink;
            }

            public void setJumpLink(String jumpLink) {
                this.jumpLink = jumpLink;
            }

            public int getHotServiceOrder() {
                return hotServiceOrder;
            }

            public void setHotServiceOrder(int hotServiceOrder) {
                this.hotServiceOrder = hotServiceOrder;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }

            public int getIsAuth() {
                return isAuth;
            }

            public void setIsAuth(int isAuth) {
                this.isAuth = isAuth;
            }

            public int getIsPri() {
                return isPri;
            }

            public void setIsPri(int isPri) {
                this.isPri = isPri;
            }

            public int getDisplayType() {
                return displayType;
            }

            public void setDisplayType(int displayType) {
                this.displayType = displayType;
            }
        }

        /**
         * One entry of sortList with the same nine fields as HotListBean; the two share no base
         * type, so a change to one is not carried to the other.
         */
        public static class SortListBean implements Serializable {

            private int serviceId;
            private String iconLink;
            private String serviceName;
            private String jumpLink;
            /**
             * As in HotListBean, hotServiceOrder is only stored; the order of sortList is the
             * order of the list itself.
             */
            private int hotServiceOrder;
            private int isLogin;
            private int isAuth;
            private int isPri;
            private int displayType;

            public int getServiceId() {
                return serviceId;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }

            public String getIconLink() {
                return iconLink;
            }

            public void setIconLink(String iconLink) {
                this.iconLink = iconLink;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public String getJumpLink() {
                return jumpLink;
            }

            public void setJumpLink(String jumpLink) {
                this.jumpLink = jumpLink;
            }

            public int getHotServiceOrder() {
                return hotServiceOrder;
            }

            public void setHotServiceOrder(int hotServiceOrder) {
                this.hotServiceOrder = hotServiceOrder;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }

            public int getIsAuth() {
                return isAuth;
            }

            public void setIsAuth(int isAuth) {
                this.isAuth = isAuth;
            }

            public int getIsPri() {
                return isPri;
            }

            public void setIsPri(int isPri) {
                this.isPri = isPri;
            }

            public int getDisplayType() {
                return displayType;
            }

            public void setDisplayType(int displayType) {
                this.displayType = displayType;
            }
        }

        /**
         * One entry of infoNoticeList; color, background and borderColor are plain strings kept
         * exactly as set, with no format check.
         */
        public static class InfoNoticeListBean implements Serializable {

            /**
             * infoNoticeId is a primitive int, so it defaults to 0 and can never be null.
             */
            private int infoNoticeId;
            private String color;
            private String name;
            private String background;
            private String borderColor;
            private String infoTitle;
            private String infoLink;
            /**
             * isShow is an int here but a String in LocalSelectListBean, so a shared check must
             * compare a number in one case and text in the other.
             */
            private int isShow;

            public int getInfoNoticeId() {
                return infoNoticeId;
            }

            public void setInfoNoticeId(int infoNoticeId) {
                this.infoNoticeId = infoNoticeId;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public String getBorderColor() {
                return borderColor;
            }

            public void setBorderColor(String borderColor) {
                this.borderColor = borderColor;
            }

            public String getInfoTitle() {
                return infoTitle;
            }

            public void setInfoTitle(String infoTitle) {
                this.infoTitle = infoTitle;
            }

            public String getInfoLink() {
                return infoLink;
            }

            public void setInfoLink(String infoLink) {
                this.infoLink = infoLink;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }
        }

        /**
         * One entry of localSelectList, holding an int id and four strings besides isShow.
         */
        public static class LocalSelectListBean implements Serializable {

            private int localSelectId;
            private String imageLink;
            private String mainTitle;
            private String assistTitle;
            private String localSelectLink;
            /**
             * A String, so a missing value reads as null rather than 0, and comparisons must use
             * equals instead of ==.
             */
            private String isShow;

            public int getLocalSelectId() {
                return localSelectId;
            }

            public void setLocalSelectId(int localSelectId) {
                this.localSelectId = localSelectId;
            }

            public String getImageLink() {
                return imageLink;
            }

            public void setImageLink(String imageLink) {
                this.imageLink = imageLink;
            }

            public String getMainTitle() {
                return mainTitle;
            }

            public void setMainTitle(String mainTitle) {
                this.mainTitle = mainTitle;
            }

            public String getAssistTitle() {
                return assistTitle;
            }

            public void setAssistTitle(String assistTitle) {
                this.assistTitle = assistTitle;
            }

            public String getLocalSelectLink() {
                return localSelectLink;
            }

            public void setLocalSelectLink(String localSelectLink) {
                this.localSelectLink = localSelectLink;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }
        }
    }
}
