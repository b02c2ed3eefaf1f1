/*
 * Read-only holder for a registration result: a ret code, a begin time and a location, nested
 * under result.
 */
package com.belnolio.laoshan.bean;

public class ActivityRegistResutleBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int ret;
        private String timeBegin;
        private String location;

        public int getRet() {
            return ret;
        }

        public String getTimeBegin() {
            return timeBegin;
        }

        public String getLocation() {
            return location;
        }
    }
}
