package com.belnolio.laoshan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belnolio.laoshan.adapter.TotalRankAdapter;
import com.belnolio.laoshan.bean.MessageTotal;
import com.belnolio.laoshan.bean.VipScoreBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 成绩界面的总排行，显示所选组的排行（GameResultActivity 通过 EventBus 发送）
 */

public class TotalRankFragment extends Fragment {

    private List<VipScoreBean.ResultBean.TotalRankListBean> mTotalRankList = new ArrayList<>();
    private TotalRankAdapter mAdapter = new TotalRankAdapter(mTotalRankList);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        listView.setAdapter(mAdapter);
        return listView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageTotal messageTotal) {
        mTotalRankList.clear();
        if (messageTotal.getTotalRankBeanList().getTotalRankList() != null) {
            mTotalRankList.addAll(messageTotal.getTotalRankBeanList().getTotalRankList());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
