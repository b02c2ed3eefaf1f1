/*
 * Lists the member's past game results. onCreate sets up the load layout in LOADING state, binds
 * HistoryMarkAdapter to mDatas, and then initData asks getHistoryMark for the current member's
 * records. A non-empty result replaces the contents of mDatas and refreshes the list, and an empty
 * one shows the empty text. Tapping a row opens GameResultActivity with that row's activityId and
 * the member id, and the reload button sends the request again.
 */
package com.belnolio.laoshan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.adapter.HistoryMarkAdapter;
import com.belnolio.laoshan.bean.HistoryMarkBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.VipInfoInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryMarkActivity extends BaseActvity {

    @Bind(R.id.iv_finish)
    ImageView mIvFinish;
    @Bind(R.id.lv_hismark)
    ListView mLvHismark;
    @Bind(R.id.ldl)
    LoadDataLayout mLdl;
    /**
     * Passed to the adapter when it is built. initData only changes it in place with clear and
     * addAll and then calls notifyDataSetChanged, so the list object itself is never replaced.
     */
    private List<HistoryMarkBean.ResultBean> mDatas=new ArrayList<>();
    private HistoryMarkAdapter mHistoryMarkAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_mark);
        ButterKnife.bind(this);
        initView();
        initData();
        iniListener();
    }

    private void iniListener() {
        mLvHismark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(HistoryMarkActivity.this,GameResultActivity.class);
                // position is used as an index into mDatas, the list the adapter was built from.
                intent.putExtra("activityId", mDatas.get(position).getActivityId());
                intent.putExtra("vipId", VipInfoInstance.getInstance().getResultBean().getVipId());
                startActivity(intent);
            }
        });
        mLdl.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLdl.setStatus(LoadDataLayout.LOADING);
                initData();
            }
        });
    }

    private void initData() {
        // getResultBean is dereferenced here, so a member result must already be stored in
        // VipInfoInstance when this screen loads.
        Call<HistoryMarkBean> historyMark = ApiFactory.getSmartParkApiSingleton().getHistoryMark(VipInfoInstance.getInstance().getResultBean().getVipId());
        historyMark.enqueue(new Callback<HistoryMarkBean>() {
            @Override
            public void onResponse(Call<HistoryMarkBean> call, Response<HistoryMarkBean> response) {
                // SUCCESS is set before the result is checked, and the branches below switch to
                // EMPTY when there is nothing to show.
                mLdl.setStatus(LoadDataLayout.SUCCESS);
                if (response!=null&&response.body()!=null){
                    HistoryMarkBean historyMarkBean = response.body();
                    if (historyMarkBean.getResult() != null && historyMarkBean.getResult().size() > 0) {
                        // The list is cleared before addAll so a reload replaces the rows and does
                        // not add them again.
                        mDatas.clear();
                        mDatas.addAll(historyMarkBean.getResult());
                        mHistoryMarkAdapter.notifyDataSetChanged();
                    } else {
                        mLdl.setStatus(LoadDataLayout.EMPTY);
                    }

                } else {
                    // Retrofit gives a null body for a reply that is not a success, and this
                    // screen shows the empty view for it, not the error view.
                    mLdl.setStatus(LoadDataLayout.EMPTY);
                }
            }

            @Override
            public void onFailure(Call<HistoryMarkBean> call, Throwable t) {
                // Failures in transport or conversion show the error view, whose button runs
                // initData again.
                mLdl.setStatus(LoadDataLayout.ERROR);
            }
        });
    }

    private void initView() {
        mLdl.setEmptyText("暂时没有历史成绩!").setErrorText("出错啦").setErrorImage(R.drawable.ic_no_network)
                .setReloadBtnText("点我重新加载").setReloadClickArea(LoadDataLayout.BUTTON);
        mLdl.setStatus(LoadDataLayout.LOADING);
        // The adapter is created over the still-empty mDatas, and rows appear once initData fills
        // it.
        mHistoryMarkAdapter = new HistoryMarkAdapter(mDatas);
        mLvHismark.setAdapter(mHistoryMarkAdapter);
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }
}
