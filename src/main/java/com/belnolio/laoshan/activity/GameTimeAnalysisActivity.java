/*
 * Shows a bar chart of one member's stay time for each month of a year. onCreate binds the views,
 * then sets up the load layout and the chart, then attaches the listeners, and only then sends the
 * request. The Retrofit callback moves the load layout to success, empty or error. On success it
 * turns each month record into an entry (x is the month, y is the stay time) in mDatas. It then
 * either swaps these values into the chart's existing data set or builds a new one. A reload sets
 * the layout to loading and sends the same request again.
 */
package com.belnolio.laoshan.activity;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.GameTimeAnalysisBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameTimeAnalysisActivity extends BaseActvity {
    @Bind(R.id.iv_finish)
    ImageView mIvFinish;
    @Bind(R.id.chart)
    BarChart mChart;
    @Bind(R.id.ldl)
    LoadDataLayout mLdl;
    /**
     * One rectangle is reused by getBarBounds, so selecting a bar does not allocate a new RectF
     * each time.
     */
    private RectF mOnValueSelectedRectF = new RectF();
    /**
     * Holds the chart entries for the latest response. It is cleared and refilled on every
     * successful reply, including replies after a reload.
     */
    private ArrayList<BarEntry> mDatas = new ArrayList<>();
    /**
     * Index 0 is a placeholder, so the month numbers 1 to 12 index their labels directly. For
     * example, x = 3 gives "3月".
     */
    protected String[] mMonths = new String[]{
            "0", "1月", "2月", "3月", "4月", "5月",
            "6月", "7月", "8月", "9月", "10月", "11月", "12月"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_time_analysis);
        // Binding must happen before initView, because initView and initListener use mLdl and
        // mChart right away.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    protected void initData() {
        // Asks for the stay-time totals of the current member's vipId. On Android, Retrofit runs
        // the callback on the main thread, so it can update the views directly.
        Call<GameTimeAnalysisBean> call = ApiFactory.getSmartParkApiSingleton().getGameTimeAnalysis(VipInfoInstance.getInstance().getResultBean().getVipId());
        call.enqueue(new Callback<GameTimeAnalysisBean>() {
            @Override
            public void onResponse(Call<GameTimeAnalysisBean> call, Response<GameTimeAnalysisBean> response) {
                // The status is set to SUCCESS first, and the empty check below may replace it
                // with EMPTY.
                mLdl.setStatus(LoadDataLayout.SUCCESS);
                // A null response, a null body or an empty month list shows the empty text instead
                // of a chart.
                if (response == null || response.body() == null || response.body().getResult().getVipTimeTotalList().isEmpty()) {
                    mLdl.setStatus(LoadDataLayout.EMPTY);
                    return;
                }

                List<GameTimeAnalysisBean.ResultBean.VipTimeTotalListBean> vipTimeTotalList = response.body().getResult().getVipTimeTotalList();
                Integer year = response.body().getResult().getYear();

                mDatas.clear();

                for (GameTimeAnalysisBean.ResultBean.VipTimeTotalListBean vipTimeTotalListBean : vipTimeTotalList) {
                    float stayTime = (float) vipTimeTotalListBean.getStayTime();
                    Integer month = vipTimeTotalListBean.getMonth();
                    // Example: month 3 with a stay time of 12 makes a bar at x = 3 with height 12,
                    // and the axis formatter labels it "3月".
                    mDatas.add(new BarEntry(month, stayTime));
                }
                // After an earlier success, the chart already has a data set. In that case only
                // the values are replaced, and both the data and the chart are notified so the
                // axes are recomputed.
                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                    set1.setValues(mDatas);
                    mChart.getData().notifyDataChanged();
                    mChart.notifyDataSetChanged();

                } else {
                    // The legend label carries the year from the response. Styling and the
                    // 3-second grow-in animation are applied only the first time the data set is
                    // built.
                    BarDataSet set1 = new BarDataSet(mDatas, "The year " + year);
                    set1.setDrawIcons(false);
                    // bar color
                    int[] ints = {Color.parseColor("#8FDDC7")};
                    set1.setColors(ints);
                    ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                    dataSets.add(set1);
                    BarData data = new BarData(dataSets);
                    data.setValueTextSize(10f);
                    // A bar width of 0.9 x-units leaves a small gap between months, which sit 1
                    // unit apart.
                    data.setBarWidth(0.9f);
                    mChart.setData(data);
                    mChart.animateY(3000);
                }
            }

            @Override
            public void onFailure(Call<GameTimeAnalysisBean> call, Throwable t) {
                // A network failure switches to the error view, which shows the error image and
                // the reload button.
                mLdl.setStatus(LoadDataLayout.ERROR);
            }
        });
    }

    private void initListener() {
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {

                if (e == null)
                    return;

                RectF bounds = mOnValueSelectedRectF;
                // Fills the reused rectangle with the pixel bounds of the selected bar.
                mChart.getBarBounds((BarEntry) e, bounds);
                MPPointF position = mChart.getPosition(e, YAxis.AxisDependency.LEFT);

                // getPosition takes its point from MPAndroidChart's pool, so it is returned with
                // recycleInstance.
                MPPointF.recycleInstance(position);
            }

            @Override
            public void onNothingSelected() {
            }
        });

        mLdl.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Shows the loading state again before repeating the request, because the callback
                // replaces it with success, empty or error.
                mLdl.setStatus(LoadDataLayout.LOADING);
                initData();
            }
        });
    }

    private void initView() {
        mLdl.setEmptyText("暂时无分析内容").setErrorText("出错啦").setErrorImage(R.drawable.ic_no_network)
                .setReloadBtnText("点我重新加载").setReloadClickArea(LoadDataLayout.BUTTON);
        // The screen starts in the loading state until the first callback arrives.
        mLdl.setStatus(LoadDataLayout.LOADING);

        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        // Value labels are drawn on the bars only while fewer than 60 entries are visible.
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(8f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        // Both Y axes start at 0, so every bar grows from the baseline.
        rightAxis.setAxisMinimum(0f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = mChart.getXAxis();
        // Month labels are drawn along both the top and the bottom edges.
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {


            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // The modulo keeps the index inside the 13 labels. For example, x = 13 gives index
                // 0 ("0"), and x = 14 gives "1月".
                return mMonths[(int) (value % mMonths.length)];
            }
        });
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        // Clicks reach this method through the debounced listener set up in bind.
        finish();
    }
}
