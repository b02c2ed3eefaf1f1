/*
 * Draws the member's monthly play counts as a bar chart. It reuses GameTimeAnalysisActivity's
 * screen, chart (mChart) and loading layout (mLdl) and replaces only the title and the data load.
 * initData requests the counts for the current member's vip id, turns each month into a bar entry
 * and passes them to showBars. GameDiatanceAnalysisActivity builds on this class in turn.
 */
package com.belnolio.laoshan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.GameCountAnalyBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.ganxin.library.LoadDataLayout;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 游玩次数分析，按月的柱状图（图表设置同 GameTimeAnalysisActivity）
 */

public class GameAnalysisActivity extends GameTimeAnalysisActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is set after super.onCreate, because tv_title can only be found once the
        // parent has set the content view.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(getAnalysisTitle());
    }

    /**
     * Title hook: GameDiatanceAnalysisActivity overrides it, and this class's onCreate reads it.
     */
    protected String getAnalysisTitle() {
        return "次数分析";
    }

    @Override
    protected void initData() {
        Call<GameCountAnalyBean> call = ApiFactory.getSmartParkApiSingleton().getGameCountAnalysis(VipInfoInstance.getInstance().getResultBean().getVipId());
        call.enqueue(new Callback<GameCountAnalyBean>() {
            @Override
            public void onResponse(Call<GameCountAnalyBean> call, Response<GameCountAnalyBean> response) {
                // A null body or null result shows EMPTY. A non-null result whose month list is
                // empty still reaches showBars and shows SUCCESS with no bars.
                if (response.body() == null || response.body().getResult() == null) {
                    mLdl.setStatus(LoadDataLayout.EMPTY);
                    return;
                }
                List<BarEntry> entries = new ArrayList<>();
                for (GameCountAnalyBean.ResultBean.VipCountTotalListBean bean : response.body().getResult().getVipCountTotalList()) {
                    // Month is the x value and count the bar height. For example, month 3 with
                    // count 5 draws a bar 5 high at x = 3.
                    entries.add(new BarEntry(bean.getMonth(), bean.getCount()));
                }
                showBars(entries, response.body().getResult().getYear());
            }

            @Override
            public void onFailure(Call<GameCountAnalyBean> call, Throwable t) {
                mLdl.setStatus(LoadDataLayout.ERROR);
            }
        });
    }

    /**
     * Shared with the distance subclass. It builds one data set labelled "The year " plus the year
     * (a null year prints "null"), all in one colour.
     */
    protected void showBars(List<BarEntry> entries, Integer year) {
        mLdl.setStatus(LoadDataLayout.SUCCESS);
        BarDataSet set = new BarDataSet(entries, "The year " + year);
        set.setColors(new int[]{Color.parseColor("#8FDDC7")});
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        // setData replaces any earlier chart data, and invalidate makes the chart redraw with it.
        mChart.setData(new BarData(dataSets));
        mChart.invalidate();
    }
}
