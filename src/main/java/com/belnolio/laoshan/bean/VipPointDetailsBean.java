/*
 * A list of point records held under result, each with the time the points were got, the points
 * and the reason; neither class has setters.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

public class VipPointDetailsBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String getPointTime;
        private Integer point;
        private String reason;

        public String getGetPointTime() {
            return getPointTime;
        }

        /**
         * Integer, so an entry may carry no point value (null).
         */
        public Integer getPoint() {
            return point;
        }

        public String getReason() {
            return reason;
        }
    }
}
