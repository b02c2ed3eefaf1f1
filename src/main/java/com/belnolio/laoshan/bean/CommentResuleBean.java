/*
 * Wraps a single CommentItem under result.
 */
package com.belnolio.laoshan.bean;

public class CommentResuleBean {

    private CommentItem result;

    public CommentItem getResult() {
        return result;
    }
}
