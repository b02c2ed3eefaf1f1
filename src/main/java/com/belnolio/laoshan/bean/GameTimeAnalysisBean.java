/*
 * Yearly time breakdown: a year and per-month entries, each with a boxed month and a primitive
 * stayTime. Getters only return what was written into the fields.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

public class GameTimeAnalysisBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private Integer year;
        private List<VipTimeTotalListBean> vipTimeTotalList;

        public Integer getYear() {
            return year;
        }

        public List<VipTimeTotalListBean> getVipTimeTotalList() {
            return vipTimeTotalList;
        }

        public static class VipTimeTotalListBean {

            private Integer month;
            /**
             * A primitive double, so a month with no value reads 0.0, while the boxed month reads
             * null.
             */
            private double stayTime;

            public Integer getMonth() {
                return month;
            }

            public double getStayTime() {
                return stayTime;
            }
        }
    }
}
