/*
 * Stores HistoryPlayBean.ResultBean items through BasicAdapter and answers every holder request
 * with a fresh HistoryPlayHolder instance.
 */
package com.belnolio.laoshan.adapter;

import com.belnolio.laoshan.bean.HistoryPlayBean;
import com.belnolio.laoshan.holder.BasicHolder;
import com.belnolio.laoshan.holder.HistoryPlayHolder;

import java.util.List;

public class HistoryPlayAdapter extends BasicAdapter<HistoryPlayBean.ResultBean> {

    public HistoryPlayAdapter(List<HistoryPlayBean.ResultBean> showItems) {
        super(showItems);
    }

    /**
     * The position parameter plays no part, so each call yields the same holder type.
     */
    @Override
    public BasicHolder createViewHolder(int postion) {
        return new HistoryPlayHolder();
    }
}
