/*
 * Yearly distance breakdown: a year and per-month entries, each with a boxed month and a primitive
 * distance. Nothing here assigns the fields, so the getters only return values written in from
 * outside.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

public class GameDistanceAnalyBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private Integer year;
        private List<VipDistanceTotalListBean> vipDistanceTotalList;

        public Integer getYear() {
            return year;
        }

        public List<VipDistanceTotalListBean> getVipDistanceTotalList() {
            return vipDistanceTotalList;
        }

        public static class VipDistanceTotalListBean {

            private Integer month;
            /**
             * A primitive double reads 0.0 when unset, so a missing distance and a real 0.0 can't
             * be told apart; month, being an Integer, can be null.
             */
            private double distance;

            public Integer getMonth() {
                return month;
            }

            public double getDistance() {
                return distance;
            }
        }
    }
}
