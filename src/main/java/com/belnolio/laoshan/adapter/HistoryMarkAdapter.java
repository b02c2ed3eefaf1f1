/*
 * Passes HistoryMarkBean.ResultBean items up to BasicAdapter and supplies a new HistoryMarkHolder
 * each time a holder is requested.
 */
package com.belnolio.laoshan.adapter;

import com.belnolio.laoshan.bean.HistoryMarkBean;
import com.belnolio.laoshan.holder.BasicHolder;
import com.belnolio.laoshan.holder.HistoryMarkHolder;

import java.util.List;

public class HistoryMarkAdapter extends BasicAdapter<HistoryMarkBean.ResultBean> {

    public HistoryMarkAdapter(List<HistoryMarkBean.ResultBean> showItems) {
        super(showItems);
    }

    /**
     * Position is never consulted, so all rows share one holder class, whatever their index.
     */
    @Override
    public BasicHolder createViewHolder(int postion) {
        return new HistoryMarkHolder();
    }
}
