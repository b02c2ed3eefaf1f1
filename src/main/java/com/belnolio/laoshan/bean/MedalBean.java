/*
 * Medal result holding vipMedals and a list of Integer medals. Both are references that stay null
 * when not filled, and list elements may themselves be null.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

public class MedalBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private Integer vipMedals;
        private List<Integer> medals;

        public Integer getVipMedals() {
            return vipMedals;
        }

        public List<Integer> getMedals() {
            return medals;
        }
    }
}
