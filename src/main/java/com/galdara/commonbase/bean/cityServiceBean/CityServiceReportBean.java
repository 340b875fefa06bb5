/*
 * Wraps a report response's status; compare status.getCode() with "1" as a string, and read
 * getText for the message.
 */
package com.galdara.commonbase.bean.cityServiceBean;

/**
 * 12345 诉求上报的结果.
 */
public class CityServiceReportBean {

    private StatusBean status;

    public StatusBean getStatus() {
        return status;
    }

    /**
     * code 为 "1" 时上报成功, text 为说明.
     */
    public static class StatusBean {

        private String code;
        private String text;

        public String getCode() {
            return code;
        }

        public String getText() {
            return text;
        }
    }
}
