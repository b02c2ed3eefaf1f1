/*
 * Read-only comment record: its id, author, the user replied to, and the text.
 */
package com.belnolio.laoshan.bean;

public class CommentItem {

    private String id;
    private User user;
    private User toReplyUser;
    private String content;

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public User getToReplyUser() {
        return toReplyUser;
    }

    public String getContent() {
        return content;
    }
}
