/*
 * Supplies ShouYeBean.VisitorNoticeBean entries to BasicAdapter and builds a VnHolder whenever a
 * holder is requested.
 */
package com.belnolio.laoshan.adapter;

import com.belnolio.laoshan.bean.ShouYeBean;
import com.belnolio.laoshan.holder.BasicHolder;
import com.belnolio.laoshan.holder.VnHolder;

import java.util.List;

public class VnAdapter extends BasicAdapter<ShouYeBean.VisitorNoticeBean>{
    public VnAdapter(List<ShouYeBean.VisitorNoticeBean> showItems) {
        super(showItems);
    }

    /**
     * Ignores the position, so every row gets a new VnHolder.
     */
    @Override
    public BasicHolder createViewHolder(int postion) {
        return new VnHolder();
    }
}
