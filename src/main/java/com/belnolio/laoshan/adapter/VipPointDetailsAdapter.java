/*
 * Passes VipPointDetailsBean.ResultBean entries up to BasicAdapter and creates a
 * VipPointDetailsHolder each time a row holder is needed.
 */
package com.belnolio.laoshan.adapter;

import com.belnolio.laoshan.bean.VipPointDetailsBean;
import com.belnolio.laoshan.holder.BasicHolder;
import com.belnolio.laoshan.holder.VipPointDetailsHolder;

import java.util.List;

public class VipPointDetailsAdapter extends BasicAdapter<VipPointDetailsBean.ResultBean> {

    public VipPointDetailsAdapter(List<VipPointDetailsBean.ResultBean> showItems) {
        super(showItems);
    }

    /**
     * Position plays no part, so every call yields a new holder of this one type.
     */
    @Override
    public BasicHolder createViewHolder(int postion) {
        return new VipPointDetailsHolder();
    }
}
