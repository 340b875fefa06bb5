/*
 * Holds 12345 case progress: custom wraps infoList, and each entry is a step name and its time,
 * both strings.
 */
package com.galdara.commonbase.bean.cityServiceBean;

import java.util.List;

/**
 * 12345 办件进度.
 */
public class City12345DoThingProgressBean {

    private CustomBean custom;

    public CustomBean getCustom() {
        return custom;
    }

    public static class CustomBean {

        /**
         * Has no default value, so it is null until something fills it; check it before iterating.
         */
        private List<InfoListBean> infoList;

        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        public static class InfoListBean {

            private String stepName;
            private String stepTime;

            public String getStepName() {
                return stepName;
            }

            public String getStepTime() {
                return stepTime;
            }
        }
    }
}
