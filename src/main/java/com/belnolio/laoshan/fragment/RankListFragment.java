/*
 * Base class for the score screen's rank lists. A subclass sets mAdapter over mRankList, and the
 * fragment shows that adapter in a plain ListView. The subclass's event handlers pass each
 * received list to show(), which refills the rows and redraws them; the fragment listens only
 * between onCreate and onDestroy.
 */
package com.belnolio.laoshan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 成绩界面的排行列表，显示 GameResultActivity 通过 EventBus 发送的所选组的排行；
 * 在 onCreate 中注册，早于第一次发送
 */

public abstract class RankListFragment<T> extends Fragment {

    /**
     * show() refills this list in place instead of replacing it, because subclasses hand this same
     * object to their adapter.
     */
    protected List<T> mRankList = new ArrayList<>();
    /**
     * The subclass constructor must set this, since onCreateView and show() use it without a null
     * check.
     */
    protected BaseAdapter mAdapter;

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

    /**
     * A null list just empties the rows.
     */
    protected void show(List<T> rankList) {
        mRankList.clear();
        if (rankList != null) {
            mRankList.addAll(rankList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
