/*
 * A list of past activities with id, name and a start-time string. activityId is a primitive int,
 * so an entry without one reads 0; the time stays a preformatted string.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

public class HistoryMarkBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int activityId;
        private String name;
        private String timeBeginString;

        public int getActivityId() {
            return activityId;
        }

        public String getName() {
            return name;
        }

        public String getTimeBeginString() {
            return timeBeginString;
        }
    }
}
