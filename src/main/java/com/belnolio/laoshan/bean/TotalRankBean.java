/*
 * Groups a list of VipScoreBean total-rank entries under one group name. The list is held by
 * reference, so later changes by whoever built it show through getTotalRankList.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

public class TotalRankBean {
    private String groupName;
    private List<VipScoreBean.ResultBean.TotalRankListBean> mTotalRankList;

    public TotalRankBean(String groupName, List<VipScoreBean.ResultBean.TotalRankListBean> totalRankList) {
        this.groupName = groupName;
        mTotalRankList = totalRankList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<VipScoreBean.ResultBean.TotalRankListBean> getTotalRankList() {
        return mTotalRankList;
    }

    public void setTotalRankList(List<VipScoreBean.ResultBean.TotalRankListBean> totalRankList) {
        mTotalRankList = totalRankList;
    }

    /**
     * Renders the list with its own toString, so the output grows with the number of entries and
     * with each entry's text.
     */
    @Override
    public String toString() {
        return "TotalRankBean{" +
                "groupName='" + groupName + '\'' +
                ", mTotalRankList=" + mTotalRankList +
                '}';
    }

}
