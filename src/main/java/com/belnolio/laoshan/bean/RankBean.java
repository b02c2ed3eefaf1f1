/*
 * A single ranking result with distance, rank, calories, a preformatted time-cost string and
 * speed. Every numeric field is boxed, so any of them may be null, and unboxing a null into a
 * primitive throws NullPointerException.
 */
package com.belnolio.laoshan.bean;

public class RankBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private Double distance;
        private Integer rank;
        private Double calories;
        /**
         * Kept as text; nothing here converts it to a number.
         */
        private String timeCostStr;
        private Double speed;

        public Double getDistance() {
            return distance;
        }

        public Integer getRank() {
            return rank;
        }

        public Double getCalories() {
            return calories;
        }

        public String getTimeCostStr() {
            return timeCostStr;
        }

        public Double getSpeed() {
            return speed;
        }
    }
}
