/*
 * Set only through the constructor; there are no setters.
 */
package com.belnolio.laoshan.bean;

public class FavortItem {

    private String id;
    private User user;

    public FavortItem(String id, User user) {
        this.id = id;
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }
}
