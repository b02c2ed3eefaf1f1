/*
 * Feeds ShouYeBean.LaoShanInfosBean entries to BasicAdapter and builds a LaoShanNewsHolder for
 * every row it is asked about.
 */
package com.belnolio.laoshan.adapter;

import com.belnolio.laoshan.bean.ShouYeBean;
import com.belnolio.laoshan.holder.BasicHolder;
import com.belnolio.laoshan.holder.LaoShanNewsHolder;

import java.util.List;

public class LaoShanNewsAdapter extends BasicAdapter<ShouYeBean.LaoShanInfosBean> {
    public LaoShanNewsAdapter(List<ShouYeBean.LaoShanInfosBean> showItems) {
        super(showItems);
    }

    /**
     * Position is unused, so every row uses this one holder class.
     */
    @Override
    public BasicHolder createViewHolder(int postion) {
        return new LaoShanNewsHolder();
    }
}
