/*
 * Passes VipScoreBean.ResultBean.PointRankListBean entries to BasicAdapter and builds a
 * PointRankHolder each time a holder is requested.
 */
package com.belnolio.laoshan.adapter;

import com.belnolio.laoshan.bean.VipScoreBean;
import com.belnolio.laoshan.holder.BasicHolder;
import com.belnolio.laoshan.holder.PointRankHolder;

import java.util.List;

public class PointRankAdapter extends BasicAdapter<VipScoreBean.ResultBean.PointRankListBean> {

    public PointRankAdapter(List<VipScoreBean.ResultBean.PointRankListBean> showItems) {
        super(showItems);
    }

    /**
     * Position is unused here, so every row shares the same holder class.
     */
    @Override
    public BasicHolder createViewHolder(int postion) {
        return new PointRankHolder();
    }
}
