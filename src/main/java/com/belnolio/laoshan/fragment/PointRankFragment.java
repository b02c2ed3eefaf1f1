/*
 * Check-in point ranking list built on RankListFragment. The constructor binds a PointRankAdapter
 * to the inherited mRankList, and each Message event handled on the main thread passes that
 * message's point rank list to show.
 */
package com.belnolio.laoshan.fragment;

import com.belnolio.laoshan.adapter.PointRankAdapter;
import com.belnolio.laoshan.bean.Message;
import com.belnolio.laoshan.bean.VipScoreBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 成绩界面的签到点排行
 */

public class PointRankFragment extends RankListFragment<VipScoreBean.ResultBean.PointRankListBean> {

    public PointRankFragment() {
        mAdapter = new PointRankAdapter(mRankList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        // getPointRankBean() must be non-null on every Message delivered here, or this line throws
        // NullPointerException.
        show(message.getPointRankBean().getPointRankList());
    }
}
