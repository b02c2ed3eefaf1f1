/*
 * A list of spot entries, each with title, text, logo and link URLs and a position. lat and lon
 * are primitive doubles, so an entry without coordinates reads 0.0, 0.0 rather than null.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

public class LaoShanSpotDetailsBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String title;
        private String content;
        private String logoUrl;
        private String linkUrl;
        /**
         * Coordinates have no null state, so a spot placed at 0.0, 0.0 and one with no position
         * are indistinguishable by value.
         */
        private double lat;
        private double lon;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
