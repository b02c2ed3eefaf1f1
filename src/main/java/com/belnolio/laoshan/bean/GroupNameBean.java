/*
 * A list of groups as name and id pairs. groupId is a primitive int and reads 0 when not filled.
 */
package com.belnolio.laoshan.bean;

import java.util.List;

public class GroupNameBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String name;
        private int groupId;

        public String getName() {
            return name;
        }

        public int getGroupId() {
            return groupId;
        }
    }
}
