package com.belnolio.laoshan.bean;

public class Message {
    private PointRankBean mPointRankBeanList;
    private String msg;

    public Message(PointRankBean pointRankBeanList) {
        mPointRankBeanList = pointRankBeanList;
    }

    public Message(String msg) {
        this.msg = msg;
    }

    public PointRankBean getPointRankBeanList() {
        return mPointRankBeanList;
    }

    public void setPointRankBeanList(PointRankBean pointRankBeanList) {
        mPointRankBeanList = pointRankBeanList;
    }

    public String getMsg() {
        return msg;
    }
}
