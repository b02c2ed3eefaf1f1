/*
 * Share content for a match result. It holds a title, a text, a logo and an HTML string, all plain
 * strings returned as stored and null when not filled.
 */
package com.belnolio.laoshan.bean;

public class GameResultShareBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String title;
        private String content;
        private String logo;
        /**
         * Returned as a raw string; nothing here checks or escapes the HTML.
         */
        private String vipMatchShareHtml;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLogo() {
            return logo;
        }

        public String getVipMatchShareHtml() {
            return vipMatchShareHtml;
        }
    }
}
