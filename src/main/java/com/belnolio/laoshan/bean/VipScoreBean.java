/*
 * Plain data holders for a score and ranking response: a status code, a message, a count and a
 * list of groups. Each group holds the member's own result, an overall ranking and a ranking per
 * collect point. The classes only store and return values, with no checks and no logic beyond
 * `toString`.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

/**
 * Top-level envelope. Callers reach the rankings through `getResult`, then through each group's
 * lists.
 */
public class VipScoreBean {

    /**
     * Status code kept as text, so callers compare it as a String, not as a number.
     */
    private String code;
    private String msg;
    /**
     * An int, so it reads 0 when never set. Nothing here ties it to the size of `result`.
     */
    private int count;
    /**
     * One entry per group. It stays null until `setResult` is called, so callers must check it
     * before iterating.
     */
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One group, by `groupId` and `groupName`, with the member's own result and two ranking lists.
     */
    public static class ResultBean {

        private int groupId;
        private String groupName;
        /**
         * The requesting member's own placing in this group. It is held apart from the two lists.
         */
        private PersonalMatchBean personalMatch;
        /**
         * Overall ranking rows. These rows type avatar and vipName as String, unlike
         * `PersonalMatchBean`.
         */
        private List<TotalRankListBean> totalRankList;
        /**
         * Per-collect-point timing rows for this group.
         */
        private List<PointRankListBean> pointRankList;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public PersonalMatchBean getPersonalMatch() {
            return personalMatch;
        }

        public void setPersonalMatch(PersonalMatchBean personalMatch) {
            this.personalMatch = personalMatch;
        }

        public List<TotalRankListBean> getTotalRankList() {
            return totalRankList;
        }

        public void setTotalRankList(List<TotalRankListBean> totalRankList) {
            this.totalRankList = totalRankList;
        }

        public List<PointRankListBean> getPointRankList() {
            return pointRankList;
        }

        public void setPointRankList(List<PointRankListBean> pointRankList) {
            this.pointRankList = pointRankList;
        }

        /**
         * The member's own rank, time cost and distance. Avatar and vipName are typed as Object
         * here.
         */
        public static class PersonalMatchBean {

            /**
             * Primitive int, so an unset rank reads as 0 rather than null.
             */
            private int rank;
            private String timeCost;
            /**
             * A boxed Float, so it can be null. Unboxing the result of `getDistance` into a float
             * would then throw.
             */
            private Float distance;
            /**
             * Object-typed, so callers must cast or call `toString` before using avatar or vipName
             * as text.
             */
            private Object avatar;
            private Object vipName;

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public String getTimeCost() {
                return timeCost;
            }

            public void setTimeCost(String timeCost) {
                this.timeCost = timeCost;
            }

            /**
             * The class has no setter for distance, so none of its methods ever assign it.
             */
            public Float getDistance() {
                return distance;
            }


            public Object getAvatar() {
                return avatar;
            }

            public void setAvatar(Object avatar) {
                this.avatar = avatar;
            }

            public Object getVipName() {
                return vipName;
            }

            public void setVipName(Object vipName) {
                this.vipName = vipName;
            }
        }

        /**
         * One row of the overall ranking. `toString` prints every field of the row.
         */
        public static class TotalRankListBean {

            private String avatar;
            private int rank;
            private String timeCost;
            /**
             * Also has only a getter, so no method of this class sets distance.
             */
            private Float distance;
            private String vipName;

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public String getTimeCost() {
                return timeCost;
            }

            public void setTimeCost(String timeCost) {
                this.timeCost = timeCost;
            }

            public Float getDistance() {
                return distance;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getVipName() {
                return vipName;
            }

            public void setVipName(String vipName) {
                this.vipName = vipName;
            }

            /**
             * Quotes the String fields and leaves rank and distance bare. For example it gives
             * `TotalRankListBean{avatar='a', rank=1, timeCost='t', distance=null, vipName='v'}`.
             */
            @Override
            public String toString() {
                return "TotalRankListBean{" +
                        "avatar='" + avatar + '\'' +
                        ", rank=" + rank +
                        ", timeCost='" + timeCost + '\'' +
                        ", distance=" + distance +
                        ", vipName='" + vipName + '\'' +
                        '}';
            }
        }

        /**
         * One row of a collect-point ranking: the point, the rank, times, pace, the collect time
         * and ids.
         */
        public static class PointRankListBean {

            /**
             * The point name is an Object, while the point number next to it is a String.
             */
            private Object collectPointName;
            private String collectPointNo;
            private int rank;
            /**
             * Raw cost time as an Object, kept next to its text form in `costTimeStr`. `pace` and
             * `paceStr` follow the same pairing.
             */
            private Object costTime;
            private String costTimeStr;
            private Object pace;
            private String paceStr;
            /**
             * A primitive long, so an unset value reads 0.
             */
            private long dataCollectTime;
            private int cpId;
            /**
             * Object-typed, unlike the int `groupId` of `ResultBean`.
             */
            private Object groupId;
            /**
             * A boxed Integer with a getter only. It is also absent from `toString`.
             */
            private Integer number;

            public Object getCollectPointName() {
                return collectPointName;
            }

            public void setCollectPointName(Object collectPointName) {
                this.collectPointName = collectPointName;
            }

            public String getCollectPointNo() {
                return collectPointNo;
            }

            public void setCollectPointNo(String collectPointNo) {
                this.collectPointNo = collectPointNo;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public Object getCostTime() {
                return costTime;
            }

            public void setCostTime(Object costTime) {
                this.costTime = costTime;
            }

            public String getCostTimeStr() {
                return costTimeStr;
            }

            public void setCostTimeStr(String costTimeStr) {
                this.costTimeStr = costTimeStr;
            }

            public Object getPace() {
                return pace;
            }

            public void setPace(Object pace) {
                this.pace = pace;
            }

            public String getPaceStr() {
                return paceStr;
            }

            public void setPaceStr(String paceStr) {
                this.paceStr = paceStr;
            }

            public long getDataCollectTime() {
                return dataCollectTime;
            }

            public void setDataCollectTime(long dataCollectTime) {
                this.dataCollectTime = dataCollectTime;
            }

            public int getCpId() {
                return cpId;
            }

            public void setCpId(int cpId) {
                this.cpId = cpId;
            }

            public Object getGroupId() {
                return groupId;
            }

            public void setGroupId(Object groupId) {
                this.groupId = groupId;
            }

            /**
             * Prints each field except `number`, quoting only the String fields.
             */
            @Override
            public String toString() {
                return "PointRankListBean{" +
                        "collectPointName=" + collectPointName +
                        ", collectPointNo='" + collectPointNo + '\'' +
                        ", rank=" + rank +
                        ", costTime=" + costTime +
                        ", costTimeStr='" + costTimeStr + '\'' +
                        ", pace=" + pace +
                        ", paceStr='" + paceStr + '\'' +
                        ", dataCollectTime=" + dataCollectTime +
                        ", cpId=" + cpId +
                        ", groupId=" + groupId +
                        '}';
            }

            public Integer getNumber() {
                return number;
            }
        }
    }
}
