/*
 * A list of past play records, each with an entry-time string and a path string. Each also has a
 * boxed step count that is null when not filled, so unboxing it into an int would throw
 * NullPointerException.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

public class HistoryPlayBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String entryTimeStr;
        private String path;
        private Integer steps;

        public String getEntryTimeStr() {
            return entryTimeStr;
        }

        public String getPath() {
            return path;
        }

        public Integer getSteps() {
            return steps;
        }
    }
}
