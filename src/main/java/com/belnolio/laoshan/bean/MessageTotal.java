package com.belnolio.laoshan.bean;

public class MessageTotal {
    private TotalRankBean mTotalRankBeanList;

    public MessageTotal(TotalRankBean totalRankBeanList) {
        mTotalRankBeanList = totalRankBeanList;
    }

    public TotalRankBean getTotalRankBeanList() {
        return mTotalRankBeanList;
    }

    public void setTotalRankBeanList(TotalRankBean totalRankBeanList) {
        mTotalRankBeanList = totalRankBeanList;
    }
}
