/*
 * Feeds VipScoreBean.ResultBean.TotalRankListBean entries to BasicAdapter and answers each holder
 * request with a fresh TotalRankHolder.
 */
package com.belnolio.laoshan.adapter;

import com.belnolio.laoshan.bean.VipScoreBean;
import com.belnolio.laoshan.holder.BasicHolder;
import com.belnolio.laoshan.holder.TotalRankHolder;

import java.util.List;

public class TotalRankAdapter extends BasicAdapter<VipScoreBean.ResultBean.TotalRankListBean> {

    public TotalRankAdapter(List<VipScoreBean.ResultBean.TotalRankListBean> showItems) {
        super(showItems);
    }

    /**
     * The position argument is not read, so all rows get the same holder class.
     */
    @Override
    public BasicHolder createViewHolder(int postion) {
        return new TotalRankHolder();
    }
}
