/*
 * Shows the total ranking. The adapter is built over the inherited list when the fragment is
 * constructed, and each MessageTotal event, handled on the main thread, replaces the rows with its
 * total rank list.
 */
package com.belnolio.laoshan.fragment;

import com.belnolio.laoshan.adapter.TotalRankAdapter;
import com.belnolio.laoshan.bean.MessageTotal;
import com.belnolio.laoshan.bean.VipScoreBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 成绩界面的总排行
 */

public class TotalRankFragment extends RankListFragment<VipScoreBean.ResultBean.TotalRankListBean> {

    public TotalRankFragment() {
        mAdapter = new TotalRankAdapter(mRankList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageTotal messageTotal) {
        // A null message or TotalRankBean throws here; a null list inside only empties the rows.
        show(messageTotal.getTotalRankBean().getTotalRankList());
    }
}
