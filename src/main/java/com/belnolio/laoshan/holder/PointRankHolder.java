/*
 * Shows one participant's ranking row: place number, rank, total time and average pace. The time
 * and pace are taken from the item as ready-made strings.
 */
package com.belnolio.laoshan.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.VipScoreBean;

/**
 * =============================================================================
 * Description: 单个参赛人排名 ViewHolder
 * =============================================================================
 */

public class PointRankHolder extends BasicHolder<VipScoreBean.ResultBean.PointRankListBean> {

    @Bind(R.id.tv_place)
    TextView mTvPlace;
    @Bind(R.id.tv_rank)
    TextView mTvRank;
    @Bind(R.id.tv_timeuse)
    TextView mTvTimeuse;
    @Bind(R.id.tv_average_speed)
    TextView mTvAverageSpeed;

    @Override
    protected View createView() {
        return View.inflate(MyApplication.getContext(), R.layout.point_score_item, null);
    }

    @Override
    public void bindView(VipScoreBean.ResultBean.PointRankListBean data) {
        if (data != null) {
            // The numbers are turned into strings before setText, which would otherwise treat an
            // int as a resource id. A null item leaves the row unchanged.
            mTvPlace.setText(data.getNumber() + "");
            mTvRank.setText(data.getRank() + "");
            mTvTimeuse.setText(data.getCostTimeStr());
            mTvAverageSpeed.setText(data.getPaceStr());
        }
    }
}
