/*
 * Pairs a member id with a list of `StepLocationBean` records, both set in the constructor.
 */
package com.belnolio.laoshan.bean;

import com.belnolio.laoshan.greendao.gen.StepLocationBean;

import java.util.List;

public class stepUpLoadBean {

    private Integer vipId;
    private List<StepLocationBean> list;

    public stepUpLoadBean(Integer vipId, List<StepLocationBean> list) {
        this.vipId = vipId;
        this.list = list;
    }
}
