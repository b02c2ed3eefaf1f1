/*
 * Holds either a PointRankBean or a plain text message, depending on which constructor built it.
 * The other field stays null.
 */
package com.belnolio.laoshan.bean;

public class Message {
    private PointRankBean mPointRankBean;
    private String msg;

    public Message(PointRankBean pointRankBean) {
        mPointRankBean = pointRankBean;
    }

    /**
     * msg has no setter, so the text passed here is fixed for the object's life.
     */
    public Message(String msg) {
        this.msg = msg;
    }

    public PointRankBean getPointRankBean() {
        return mPointRankBean;
    }

    public void setPointRankBean(PointRankBean pointRankBean) {
        mPointRankBean = pointRankBean;
    }

    public String getMsg() {
        return msg;
    }
}
