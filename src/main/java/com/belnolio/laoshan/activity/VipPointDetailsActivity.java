/*
 * Loads the current member's points records and lists them, using LoadDataLayout to switch between
 * loading, empty, error and content views. initData runs once in onCreate and again from the
 * reload button. Each success refills mDatas in place and notifies mAdapter, because the adapter
 * holds the same list instance.
 */
package com.belnolio.laoshan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.adapter.VipPointDetailsAdapter;
import com.belnolio.laoshan.bean.VipPointDetailsBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.ganxin.library.LoadDataLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 积分明细界面
 */

public class VipPointDetailsActivity extends BaseActvity {

    private LoadDataLayout mLdl;
    /**
     * This exact instance is handed to the adapter. It must be changed in place, never reassigned,
     * or the adapter keeps showing the old list.
     */
    private List<VipPointDetailsBean.ResultBean> mDatas = new ArrayList<>();
    private VipPointDetailsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_point_details);
        findViewById(R.id.iv_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new VipPointDetailsAdapter(mDatas);
        ((ListView) findViewById(R.id.lv_point_details)).setAdapter(mAdapter);
        mLdl = (LoadDataLayout) findViewById(R.id.ldl);
        // Only the button area triggers a reload, not taps anywhere on the error view.
        mLdl.setEmptyText("暂无积分明细").setErrorText("出错啦").setErrorImage(R.drawable.ic_no_network)
                .setReloadBtnText("点我重新加载").setReloadClickArea(LoadDataLayout.BUTTON);
        mLdl.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // The reload repeats the whole request and starts again from LOADING.
                initData();
            }
        });
        initData();
    }

    private void initData() {
        // Set first on every call, so a reload from ERROR or EMPTY shows the loading state while
        // waiting.
        mLdl.setStatus(LoadDataLayout.LOADING);
        Call<VipPointDetailsBean> call = ApiFactory.getSmartParkApiSingleton().getPointDetailsRecord(VipInfoInstance.getInstance().getResultBean().getVipId());
        call.enqueue(new Callback<VipPointDetailsBean>() {
            @Override
            public void onResponse(Call<VipPointDetailsBean> call, Response<VipPointDetailsBean> response) {
                // A null body, a null result or an empty list shows EMPTY. mDatas is not cleared
                // on this path.
                if (response.body() == null || response.body().getResult() == null || response.body().getResult().isEmpty()) {
                    mLdl.setStatus(LoadDataLayout.EMPTY);
                    return;
                }
                // Clearing before addAll makes a repeated load replace the rows rather than add to
                // them.
                mDatas.clear();
                mDatas.addAll(response.body().getResult());
                // The adapter is notified before SUCCESS reveals the list, so the list appears
                // with the new rows.
                mAdapter.notifyDataSetChanged();
                mLdl.setStatus(LoadDataLayout.SUCCESS);
            }

            @Override
            public void onFailure(Call<VipPointDetailsBean> call, Throwable t) {
                mLdl.setStatus(LoadDataLayout.ERROR);
            }
        });
    }
}
