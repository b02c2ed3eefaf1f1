/*
 * Point ranking result: the member's own avatar, rank and vipPoint, plus a list of ranked entries
 * each with name, avatar and points. Getters only return what was written into the fields.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

public class MyPointBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String avatarUrl;
        /**
         * The member's own rank and points are boxed and may be null; unboxing them without a
         * check throws NullPointerException.
         */
        private Integer rank;
        private Integer vipPoint;
        private List<PointRankListBean> pointRankList;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public Integer getRank() {
            return rank;
        }

        public Integer getVipPoint() {
            return vipPoint;
        }

        public List<PointRankListBean> getPointRankList() {
            return pointRankList;
        }

        public static class PointRankListBean {

            /**
             * An entry's rank is a primitive int, so a missing rank reads 0, while its points are
             * boxed and read null when missing.
             */
            private int rank;
            private String vipName;
            private String avatarUrl;
            private Integer points;

            public int getRank() {
                return rank;
            }

            public String getVipName() {
                return vipName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public Integer getPoints() {
                return points;
            }
        }
    }
}
