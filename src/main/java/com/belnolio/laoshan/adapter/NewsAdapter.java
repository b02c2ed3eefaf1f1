/*
 * Hands VipMessageBean items to BasicAdapter and builds a NewsHolder whenever a row holder is
 * requested.
 */
package com.belnolio.laoshan.adapter;

import com.belnolio.laoshan.bean.VipMessageBean;
import com.belnolio.laoshan.holder.BasicHolder;
import com.belnolio.laoshan.holder.NewsHolder;

import java.util.List;

public class NewsAdapter extends BasicAdapter<VipMessageBean> {

    public NewsAdapter(List<VipMessageBean> showItems) {
        super(showItems);
    }

    /**
     * Position is not read; every call returns a new NewsHolder.
     */
    @Override
    public BasicHolder createViewHolder(int postion) {
        return new NewsHolder();
    }
}
