/*
 * Public fields with no accessors or checks; callers set and read them directly.
 */
package com.belnolio.laoshan.bean;

/**
 * 评论输入框的配置：评论哪条动态，公开评论还是回复某人
 */
public class CommentConfig {

    public enum Type {
        PUBLIC, REPLY
    }

    public int circlePosition;
    public Type commentType;
    public User replyUser;
}
