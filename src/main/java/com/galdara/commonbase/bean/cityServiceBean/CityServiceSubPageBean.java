/*
 * Describes a city service sub page as five sections, model1 to model5, each with a name, an
 * isShow flag and a list of entries of its own type. The sections hold feature cards with titles
 * and links, online services with an icon and address link, service points with opening hours and
 * coordinates, news items and event images. Only the online-service entries are Serializable, so
 * only they can go into an Intent or Bundle as a Serializable extra.
 */
package com.galdara.commonbase.bean.cityServiceBean;

import java.io.Serializable;
import java.util.List;

/**
 * 城市服务子页面模板: 五个版块, isShow 为 0 时隐藏.
 */
public class CityServiceSubPageBean {

    /**
     * No section field has a default, so any section is null until filled; check it before reading
     * isShow.
     */
    private Model1Bean model1;
    private Model2Bean model2;
    private Model3Bean model3;
    private Model4Bean model4;
    private Model5Bean model5;

    public Model1Bean getModel1() {
        return model1;
    }

    public Model2Bean getModel2() {
        return model2;
    }

    public Model3Bean getModel3() {
        return model3;
    }

    public Model4Bean getModel4() {
        return model4;
    }

    public Model5Bean getModel5() {
        return model5;
    }

    /**
     * 特色服务.
     */
    public static class Model1Bean {

        private String name;
        /**
         * An int, so a value left unset reads as 0, the hidden value.
         */
        private int isShow;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public int getIsShow() {
            return isShow;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Four strings with getters and no setters, so they can only be filled by reflection, such
         * as a JSON parser.
         */
        public static class ListBean {

            private String mainTitle;
            private String assistTitle;
            private String pictureLink;
            private String serviceContentLink;

            public String getMainTitle() {
                return mainTitle;
            }

            public String getAssistTitle() {
                return assistTitle;
            }

            public String getPictureLink() {
                return pictureLink;
            }

            public String getServiceContentLink() {
                return serviceContentLink;
            }
        }
    }

    /**
     * 在线办理.
     */
    public static class Model2Bean {

        private String name;
        private int isShow;
        /**
         * Only this section has a second flag, isShowAll, next to isShow; it too reads 0 when
         * unset.
         */
        private int isShowAll;
        private List<ListBeanX> list;

        public String getName() {
            return name;
        }

        public int getIsShow() {
            return isShow;
        }

        public int getIsShowAll() {
            return isShowAll;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * Serializable, so entries can go in an Intent or Bundle; this works because every field
         * is a String.
         */
        public static class ListBeanX implements Serializable {

            private String iconLink;
            private String projectName;
            private String addressLink;

            public String getIconLink() {
                return iconLink;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getAddressLink() {
                return addressLink;
            }
        }
    }

    /**
     * 办事网点.
     */
    public static class Model3Bean {

        private String name;
        private int isShow;
        private List<ListBeanXX> list;

        public String getName() {
            return name;
        }

        public int getIsShow() {
            return isShow;
        }

        public List<ListBeanXX> getList() {
            return list;
        }

        public static class ListBeanXX {

            private String title;
            private String address;
            /**
             * Opening date and time stay display strings and are never parsed as dates here.
             */
            private String openDate;
            private String openTime;
            /**
             * Coordinates are strings and must be parsed before any map use.
             * Double.parseDouble("30.5") gives 30.5, while a null or non-numeric value throws.
             */
            private String latitude;
            private String longitude;

            public String getTitle() {
                return title;
            }

            public String getAddress() {
                return address;
            }

            public String getOpenDate() {
                return openDate;
            }

            public String getOpenTime() {
                return openTime;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }

    /**
     * 资讯.
     */
    public static class Model4Bean {

        private String name;
        private int isShow;
        /**
         * Has the same name, isShow and list shape as the other sections, with a news entry type.
         */
        private List<ListBeanXXX> list;

        public String getName() {
            return name;
        }

        public int getIsShow() {
            return isShow;
        }

        public List<ListBeanXXX> getList() {
            return list;
        }

        public static class ListBeanXXX {

            private String title;
            private String label;
            private String image;
            /**
             * jumpTo is a plain string here, in the same form as in the fifth section's entries.
             */
            private String jumpTo;

            public String getTitle() {
                return title;
            }

            public String getLabel() {
                return label;
            }

            public String getImage() {
                return image;
            }

            public String getJumpTo() {
                return jumpTo;
            }
        }
    }

    /**
     * 活动图片.
     */
    public static class Model5Bean {

        private String name;
        private int isShow;
        /**
         * Event images use the same image and jumpTo string pair as the fourth section's entries.
         */
        private List<ListBeanXXXX> list;

        public String getName() {
            return name;
        }

        public int getIsShow() {
            return isShow;
        }

        public List<ListBeanXXXX> getList() {
            return list;
        }

        public static class ListBeanXXXX {

            private String image;
            private String jumpTo;

            public String getImage() {
                return image;
            }

            public String getJumpTo() {
                return jumpTo;
            }
        }
    }
}
