/*
 * An ordered list of lat/lon points. Both coordinates are primitive doubles, so a missing one
 * reads 0.0 rather than null.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

public class HisPlayLineBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
