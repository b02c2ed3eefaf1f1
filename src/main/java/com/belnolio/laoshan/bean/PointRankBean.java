/*
 * Groups a list of VipScoreBean point-rank entries under one group name. The list is kept by
 * reference, so later changes by whoever built it remain visible through getPointRankList.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

public class PointRankBean {
    private String groupName;
    private List<VipScoreBean.ResultBean.PointRankListBean> mPointRankList;

    public PointRankBean(String groupName, List<VipScoreBean.ResultBean.PointRankListBean> pointRankList) {
        this.groupName = groupName;
        mPointRankList = pointRankList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<VipScoreBean.ResultBean.PointRankListBean> getPointRankList() {
        return mPointRankList;
    }

    public void setPointRankList(List<VipScoreBean.ResultBean.PointRankListBean> pointRankList) {
        mPointRankList = pointRankList;
    }

    /**
     * Renders the list through its own toString, so the output grows with the number of entries
     * and with each entry's text.
     */
    @Override
    public String toString() {
        return "PointRankBean{" +
                "groupName='" + groupName + '\'' +
                ", mPointRankList=" + mPointRankList +
                '}';
    }

}
