/*
 * Displays news items handed in by the caller and opens the tapped item's address in
 * WebviewDetailActivity under the extra "url". onCreate binds the views first. initData then
 * replaces the list field with the parcelable list from the intent and hands it to the adapter.
 * initEvent attaches item clicks, which look up entries in that same list by position.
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

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.adapter.LaoShanNewsAdapter;
import com.belnolio.laoshan.bean.ShouYeBean;

import java.util.ArrayList;

/**
 * Description: 老山资讯列表界面
 */

public class LaoShanNewsActivity extends BaseActvity {

    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.lv_laoshannews)
    ListView mLvLaoshannews;
    /**
     * This empty list is replaced in initData. Click positions index into the replacement, which
     * matches the adapter's rows only because both use the same list.
     */
    private ArrayList<ShouYeBean.LaoShanInfosBean> mLaoShanNewsBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lao_shan_news);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    /**
     * 事件监听
     */
    private void initEvent() {
        mLvLaoshannews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the adapter row, which equals the index in mLaoShanNewsBeanList
                // because the adapter was built from that list.
                String laoshanInfoUrl = mLaoShanNewsBeanList.get(position).getLaoshanInfoUrl();
                Intent intent = new Intent(LaoShanNewsActivity.this, WebviewDetailActivity.class);
                intent.putExtra("url", laoshanInfoUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * 读取传入的资讯列表
     */
    private void initData() {
        // The caller must put a parcelable ArrayList under this exact key; Android returns null
        // when the extra is missing.
        mLaoShanNewsBeanList = getIntent().getParcelableArrayListExtra("mLaoShanNewsBeanList");
        LaoShanNewsAdapter laoShanNewsAdapter = new LaoShanNewsAdapter(mLaoShanNewsBeanList);
        mLvLaoshannews.setAdapter(laoShanNewsAdapter);

    }

    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
        finish();
    }
}
