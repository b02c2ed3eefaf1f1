/*
 * Shows the same monthly bar chart as GameAnalysisActivity but with walking distance per month. It
 * inherits that class's onCreate and showBars and overrides only the title hook and the data
 * request.
 */
package com.belnolio.laoshan.activity;

import com.belnolio.laoshan.bean.GameDistanceAnalyBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.ganxin.library.LoadDataLayout;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 游玩距离分析，按月的柱状图
 */

public class GameDiatanceAnalysisActivity extends GameAnalysisActivity {

    @Override
    protected String getAnalysisTitle() {
        // Read by GameAnalysisActivity's onCreate after the layout is set.
        return "距离分析";
    }

    @Override
    protected void initData() {
        Call<GameDistanceAnalyBean> call = ApiFactory.getSmartParkApiSingleton().getGameDistanceAnalysis(VipInfoInstance.getInstance().getResultBean().getVipId());
        call.enqueue(new Callback<GameDistanceAnalyBean>() {
            @Override
            public void onResponse(Call<GameDistanceAnalyBean> call, Response<GameDistanceAnalyBean> response) {
                // Same rules as the count screen: a null body or null result shows EMPTY. An empty
                // month list still shows a chart with no bars.
                if (response.body() == null || response.body().getResult() == null) {
                    mLdl.setStatus(LoadDataLayout.EMPTY);
                    return;
                }
                List<BarEntry> entries = new ArrayList<>();
                for (GameDistanceAnalyBean.ResultBean.VipDistanceTotalListBean bean : response.body().getResult().getVipDistanceTotalList()) {
                    // BarEntry takes floats, so the distance is narrowed to float. For example,
                    // 12.5 in month 4 draws a bar 12.5 high at x = 4.
                    entries.add(new BarEntry(bean.getMonth(), (float) bean.getDistance()));
                }
                showBars(entries, response.body().getResult().getYear());
            }

            @Override
            public void onFailure(Call<GameDistanceAnalyBean> call, Throwable t) {
                mLdl.setStatus(LoadDataLayout.ERROR);
            }
        });
    }
}
