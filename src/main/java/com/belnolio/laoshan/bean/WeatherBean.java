/*
 * One reading held under result, with getters only: type and wind direction as text, the rest as
 * numbers.
 */
package com.belnolio.laoshan.bean;

public class WeatherBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String type;
        /**
         * A primitive double, so it is 0 when unset, while the other numbers are boxed and can be
         * null.
         */
        private double wend;
        private Double nongd;
        /**
         * pm25, pm10, aqi and shid are Integer, so a caller that unboxes them must handle null.
         */
        private Integer pm25;
        private Integer pm10;
        private Integer aqi;
        private String windDirection;
        private Integer shid;

        public String getType() {
            return type;
        }

        public double getWend() {
            return wend;
        }

        public Double getNongd() {
            return nongd;
        }

        public Integer getPm25() {
            return pm25;
        }

        public Integer getPm10() {
            return pm10;
        }

        public Integer getAqi() {
            return aqi;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public Integer getShid() {
            return shid;
        }
    }
}
