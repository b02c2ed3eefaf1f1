/*
 * Yearly count breakdown: a year plus a list of per-month entries. Nothing in these classes
 * assigns the fields, so every getter returns whatever was written in from outside, or null (0 for
 * primitives) if nothing was.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

public class GameCountAnalyBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private Integer year;
        private List<VipCountTotalListBean> vipCountTotalList;

        public Integer getYear() {
            return year;
        }

        public List<VipCountTotalListBean> getVipCountTotalList() {
            return vipCountTotalList;
        }

        public static class VipCountTotalListBean {

            private Integer month;
            /**
             * count is a primitive int, so an entry without a count reads 0; a month with no data
             * and a month with a real zero look the same. month is boxed and may be null.
             */
            private int count;

            public Integer getMonth() {
                return month;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
