package com.belnolio.laoshan.bean;

import java.util.List;

public class PointRankBean {
    private String groupName;
    private List<VipScoreBean.ResultBean.PointRankListBean> mTotalRankList;

    public PointRankBean(String groupName, List<VipScoreBean.ResultBean.PointRankListBean> totalRankList) {
        this.groupName = groupName;
        mTotalRankList = totalRankList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<VipScoreBean.ResultBean.PointRankListBean> getTotalRankList() {
        return mTotalRankList;
    }

    public void setTotalRankList(List<VipScoreBean.ResultBean.PointRankListBean> totalRankList) {
        mTotalRankList = totalRankList;
    }

    @Override
    public String toString() {
        return "PointRankBean{" +
                "groupName='" + groupName + '\'' +
                ", mTotalRankList=" + mTotalRankList +
                '}';
    }

}
