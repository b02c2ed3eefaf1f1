/*
 * Read-only result wrapper holding one favor's id and user.
 */
package com.belnolio.laoshan.bean;

public class FavorBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private User user;

        public String getId() {
            return id;
        }

        public User getUser() {
            return user;
        }
    }
}
