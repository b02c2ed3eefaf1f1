/*
 * Write-only request data for a comment, with setters and no getters. Each field is an Integer or
 * String, so any field left unset stays null.
 */
package com.belnolio.laoshan.bean;

public class CommentBean {

    private Integer commenterId;
    private Integer postId;
    private String content;
    private Integer targetId;

    public void setCommenterId(Integer commenterId) {
        this.commenterId = commenterId;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }
}
