/*
 * Wraps a single TotalRankBean that can be swapped through the setter. It is stored by reference
 * and never copied.
 */
package com.belnolio.laoshan.bean;

public class MessageTotal {
    private TotalRankBean mTotalRankBean;

    public MessageTotal(TotalRankBean totalRankBean) {
        mTotalRankBean = totalRankBean;
    }

    public TotalRankBean getTotalRankBean() {
        return mTotalRankBean;
    }

    public void setTotalRankBean(TotalRankBean totalRankBean) {
        mTotalRankBean = totalRankBean;
    }
}
