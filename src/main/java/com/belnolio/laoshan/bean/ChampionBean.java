/*
 * Read-only holder for a result list of entries, each with a name, avatar URL, points and date
 * string.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

public class ChampionBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String vipName;
        private String avatarUrl;
        /**
         * An Integer rather than an int, so a missing value stays null.
         */
        private Integer points;
        private String date;

        public String getVipName() {
            return vipName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public Integer getPoints() {
            return points;
        }

        public String getDate() {
            return date;
        }
    }
}
