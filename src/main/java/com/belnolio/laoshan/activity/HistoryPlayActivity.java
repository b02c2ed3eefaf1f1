/*
 * Lists the member's past park visits and opens the route of the one that is tapped. onCreate sets
 * up the load layout in LOADING state and binds HistoryPlayAdapter to mDatas. initData then asks
 * getHisPlayRecord for the current member's visits and refills mDatas when the result is not
 * empty. Tapping a row sends that visit's entryTimeStr and path to HisPlayRouteActivity, and the
 * reload button sends the request again.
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
import com.belnolio.laoshan.adapter.HistoryPlayAdapter;
import com.belnolio.laoshan.bean.HistoryPlayBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.VipInfoInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryPlayActivity extends BaseActvity {

    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.lv_hisplay)
    ListView mLvHisplay;
    @Bind(R.id.ldl)
    LoadDataLayout mLdl;
    private HistoryPlayAdapter mHistoryPlayAdapter;
    /**
     * Passed to the adapter when it is built, and only changed in place by clear and addAll, so
     * the list object itself is never replaced.
     */
    private List<HistoryPlayBean.ResultBean> mDatas=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_play);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        mLvHisplay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HistoryPlayActivity.this, HisPlayRouteActivity.class);
                // HisPlayRouteActivity reads these two extras and sends them as searchDate and
                // path.
                intent.putExtra("entryTimeStr", mDatas.get(position).getEntryTimeStr());
                intent.putExtra("path", mDatas.get(position).getPath());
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
        Call<HistoryPlayBean> call=ApiFactory.getSmartParkApiSingleton().getHisPlayRecord(VipInfoInstance.getInstance().getResultBean().getVipId());
        call.enqueue(new Callback<HistoryPlayBean>() {
            @Override
            public void onResponse(Call<HistoryPlayBean> call, Response<HistoryPlayBean> response) {
                // SUCCESS is set before the result is checked, and the branches below switch it to
                // EMPTY or ERROR.
                mLdl.setStatus(LoadDataLayout.SUCCESS);
                if (response!=null&&response.body()!=null){
                    if (response.body().getResult()!=null&&response.body().getResult().size()>0){
                        // The list is cleared before addAll so a reload replaces the rows and does
                        // not add them again.
                        mDatas.clear();
                        List<HistoryPlayBean.ResultBean> result = response.body().getResult();
                        mDatas.addAll(result);
                        mHistoryPlayAdapter.notifyDataSetChanged();
                    }else {
                        mLdl.setStatus(LoadDataLayout.EMPTY);
                    }
                }else {
                    // A null body, which Retrofit gives for a reply that is not a success, shows
                    // the error view here, where HistoryMarkActivity shows the empty view.
                    mLdl.setStatus(LoadDataLayout.ERROR);
                }

            }

            @Override
            public void onFailure(Call<HistoryPlayBean> call, Throwable t) {
                mLdl.setStatus(LoadDataLayout.ERROR);
            }
        });
    }

    private void initView() {
        mLdl.setEmptyText("暂时没有游玩记录").setErrorText("出错啦").setErrorImage(R.drawable.ic_no_network)
                .setReloadBtnText("点我重新加载").setReloadClickArea(LoadDataLayout.BUTTON);
        mLdl.setStatus(LoadDataLayout.LOADING);
        // The adapter is created over the still-empty mDatas, and the rows appear after initData
        // fills it and calls notifyDataSetChanged.
        mHistoryPlayAdapter = new HistoryPlayAdapter(mDatas);
        mLvHisplay.setAdapter(mHistoryPlayAdapter);
        
    }

    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
        finish();

    }
}
