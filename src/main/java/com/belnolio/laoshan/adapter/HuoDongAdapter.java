/*
 * Gives HuoDongBean.ResultBean items to BasicAdapter and creates a HuoDongHolder for each holder
 * request.
 */
package com.belnolio.laoshan.adapter;

import com.belnolio.laoshan.bean.HuoDongBean;
import com.belnolio.laoshan.holder.BasicHolder;
import com.belnolio.laoshan.holder.HuoDongHolder;

import java.util.List;

public class HuoDongAdapter extends BasicAdapter<HuoDongBean.ResultBean>{

    public HuoDongAdapter(List<HuoDongBean.ResultBean> showItems) {
        super(showItems);
    }

    /**
     * Returns a new holder on each call, whatever position is passed in.
     */
    @Override
    public BasicHolder createViewHolder(int postion) {
        return new HuoDongHolder();
    }
}
