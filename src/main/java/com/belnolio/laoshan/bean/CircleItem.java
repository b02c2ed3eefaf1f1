/*
 * Read-only post record: its id, author, text, creation time string, and the lists of favors and
 * comments.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

public class CircleItem {

    private int id;
    private User user;
    private String content;
    private String createTime;
    /**
     * The lists are returned as stored, so callers get the same instances, which can be null.
     */
    private List<FavortItem> favorters;
    private List<CommentItem> comments;

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<FavortItem> getFavorters() {
        return favorters;
    }

    public List<CommentItem> getComments() {
        return comments;
    }
}
