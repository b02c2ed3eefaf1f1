/*
 * Wraps a list of LegendBean items in BasicAdapter and creates a LegendHolder whenever a holder is
 * needed.
 */
package com.belnolio.laoshan.adapter;

import com.belnolio.laoshan.bean.LegendBean;
import com.belnolio.laoshan.holder.BasicHolder;
import com.belnolio.laoshan.holder.LegendHolder;

import java.util.List;

public class LegendAdapter extends BasicAdapter<LegendBean> {

    public LegendAdapter(List<LegendBean> showItems) {
        super(showItems);
    }

    /**
     * Ignores the position, so all rows get one holder type.
     */
    @Override
    public BasicHolder createViewHolder(int postion) {
        return new LegendHolder();
    }
}
