/*
 * Declares the nested types of a 12345 carousel response; the outer classes have no fields, only
 * the nested InfoListBean holding one request.
 */
package com.galdara.commonbase.bean.cityServiceBean;

/**
 * 12345 首页轮播的诉求.
 */
public class City12345BannerBean {
    /**
     * A container for InfoListBean only; it has no fields or getters of its own.
     */
    public static class CustomBean {

        /**
         * infoType: "1" 办理中, "2" 已办结.
         */
        public static class InfoListBean {

            /**
             * All six fields are private and have no setters, so only reflection, such as a JSON
             * parser, can fill them.
             */
            private String rqstHintTitle;
            private String rqstHintContent;
            private String rqstContent;
            private String serialNum;
            private String rqstTime;
            /**
             * Held as a string, so compare it with equals("1") or equals("2"), not as a number.
             */
            private String infoType;

            public String getRqstHintTitle() {
                return rqstHintTitle;
            }

            public String getRqstHintContent() {
                return rqstHintContent;
            }

            public String getRqstContent() {
                return rqstContent;
            }

            public String getSerialNum() {
                return serialNum;
            }

            public String getRqstTime() {
                return rqstTime;
            }

            public String getInfoType() {
                return infoType;
            }
        }
    }
}
