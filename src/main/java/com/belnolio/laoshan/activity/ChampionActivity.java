/*
 * Shows a ranking of champions for a chosen period (month, quarter or year) and fetches it from
 * the park API. onCreate binds the views, sets up the loading layout and adapter, then requests
 * the default period. A period button restyles the three tabs, shows the loading state and asks
 * again. Callbacks fill the shared list or set an empty or error state. The champType field is the
 * one piece of selection state, and the callbacks check it so that a slow, outdated reply is
 * ignored.
 */
package com.belnolio.laoshan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.adapter.ChampionAdapter;
import com.belnolio.laoshan.bean.ChampionBean;
import com.belnolio.laoshan.net.ApiFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChampionActivity extends BaseActvity {

    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.lv_champ)
    ListView mLvChamp;
    @Bind(R.id.bt_camp_month)
    Button mBtCampMonth;
    @Bind(R.id.bt_camp_quarter)
    Button mBtCampQuarter;
    @Bind(R.id.bt_camp_year)
    Button mBtCampYear;
    @Bind(R.id.ldl)
    LoadDataLayout mLdl;

    /**
     * Every request reads this field when it starts and checks it again when its reply arrives.
     */
    private int champType = 10;//默认查询月冠军，10为月，11为季度，12为年
    private ChampionAdapter mChampionAdapter;

    /**
     * The adapter holds this same list object, so updates must clear and refill it in place and
     * then notify; assigning a new list would leave the adapter showing old rows.
     */
    private List<ChampionBean.ResultBean> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_champion);
        ButterKnife.bind(this);
        initView();
        initData(champType);
    }

    private void initData(int champType) {
        // The period is sent as text, so 11 becomes "11"; the two "*" arguments are passed through
        // unchanged.
        Call<ChampionBean> call = ApiFactory.getSmartParkApiSingleton().getChampion(champType + "", "*","*");
        call.enqueue(new Callback<ChampionBean>() {
            @Override
            public void onResponse(Call<ChampionBean> call, Response<ChampionBean> response) {
                // The parameter hides the field. If the user switches from month to year before
                // the month reply arrives, 10 != 12, so that reply is dropped.
                if (champType != ChampionActivity.this.champType) {
                    return;
                }
                // SUCCESS is set first and replaced below by EMPTY or ERROR when the reply has no
                // rows or no body.
                mLdl.setStatus(LoadDataLayout.SUCCESS);
                if (response != null && response.body() != null) {
                    // A null or empty result leaves the earlier rows in mDatas but hides them
                    // behind the EMPTY state.
                    if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                        mDatas.clear();
                        mDatas.addAll(response.body().getResult());
                        mChampionAdapter.notifyDataSetChanged();
                    } else {
                        mLdl.setStatus(LoadDataLayout.EMPTY);
                    }
                } else {
                    mLdl.setStatus(LoadDataLayout.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ChampionBean> call, Throwable t) {
                if (champType != ChampionActivity.this.champType) {
                    return;
                }
                mLdl.setStatus(LoadDataLayout.ERROR);
            }
        });
    }

    private void initView() {
        mLdl.setEmptyText("暂无数据").setErrorText("出错啦").
                setErrorImage(R.drawable.ic_no_network)
                .setReloadBtnText("点我重新加载")
                .setReloadClickArea(LoadDataLayout.BUTTON);
        // Starts in LOADING because onCreate requests data right after this method returns.
        mLdl.setStatus(LoadDataLayout.LOADING);
        mLdl.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLdl.setStatus(LoadDataLayout.LOADING);
                // Reload asks again for whatever period is currently selected, not the default.
                initData(champType);
            }
        });
        // Must exist before any reply can arrive, which is why onCreate calls this before
        // initData.
        mChampionAdapter = new ChampionAdapter(mDatas);
        mLvChamp.setAdapter(mChampionAdapter);
    }

    @OnClick({R.id.iv_fanhui, R.id.bt_camp_month, R.id.bt_camp_quarter, R.id.bt_camp_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.bt_camp_month:
                // Each tab marks itself with the highlight color and its pressed shape, resets the
                // other two, and refetches; tapping the tab already selected fetches again.
                champType = 10;
                mBtCampMonth.setTextColor(getResources().getColor(R.color.title_bg));
                mBtCampMonth.setBackgroundResource(R.drawable.applock_tableft_pressed_shape);
                mBtCampQuarter.setTextColor(getResources().getColor(R.color.white));
                mBtCampQuarter.setBackgroundResource(R.drawable.applock_tabmiddle_normal_shape);
                mBtCampYear.setTextColor(getResources().getColor(R.color.white));
                mBtCampYear.setBackgroundResource(R.drawable.applock_tabright_normal_shape);
                mLdl.setStatus(LoadDataLayout.LOADING);
                initData(champType);
                break;
            case R.id.bt_camp_quarter:
                champType = 11;
                mBtCampMonth.setTextColor(getResources().getColor(R.color.white));
                mBtCampMonth.setBackgroundResource(R.drawable.applock_tableft_normal_shape);
                mBtCampQuarter.setTextColor(getResources().getColor(R.color.title_bg));
                mBtCampQuarter.setBackgroundResource(R.drawable.applock_tabmiddle_pressed_shape);
                mBtCampYear.setTextColor(getResources().getColor(R.color.white));
                mBtCampYear.setBackgroundResource(R.drawable.applock_tabright_normal_shape);
                mLdl.setStatus(LoadDataLayout.LOADING);
                initData(champType);
                break;
            case R.id.bt_camp_year:
                champType = 12;
                mBtCampMonth.setTextColor(getResources().getColor(R.color.white));
                mBtCampMonth.setBackgroundResource(R.drawable.applock_tableft_normal_shape);
                mBtCampQuarter.setTextColor(getResources().getColor(R.color.white));
                mBtCampQuarter.setBackgroundResource(R.drawable.applock_tabmiddle_normal_shape);
                mBtCampYear.setTextColor(getResources().getColor(R.color.title_bg));
                mBtCampYear.setBackgroundResource(R.drawable.applock_tabright_pressed_shape);
                mLdl.setStatus(LoadDataLayout.LOADING);
                initData(champType);
                break;
        }
    }
}
