/*
 * Shows the route of one past visit on a Baidu map. onCreate reads the entryTimeStr and path
 * extras and sets up the map helper and the load layout in LOADING state. initData then sends
 * path, member id and date to getHisPlayLine, and when the result is not empty it turns each
 * point's lat and lon into a LatLng in pts and hands them to MapUtil to draw. The load layout
 * moves between loading, success, empty and error, and its reload button runs initData again. The
 * MapView gets the activity's resume, pause and destroy calls.
 */
package com.belnolio.laoshan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.HisPlayLineBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.BitmapUtils;
import com.belnolio.laoshan.utils.MapUtil;
import com.belnolio.laoshan.utils.VipInfoInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HisPlayRouteActivity extends BaseActvity {

    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.map)
    MapView mMap;
    @Bind(R.id.ldl)
    LoadDataLayout mLdl;
    private BaiduMap mBaiduMap;
    private MapUtil mMapUtil;
    /**
     * Holds the route points built from the response and is the list passed to drawHistoryTrack.
     */
    private ArrayList<LatLng> pts = new ArrayList<>();
    private String mEntryTimeStr;
    private String mPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_play_route);
        ButterKnife.bind(this);
        // Both extras are put by HistoryPlayActivity, and getStringExtra returns null for any
        // extra that is absent.
        mEntryTimeStr = getIntent().getStringExtra("entryTimeStr");
        mPath = getIntent().getStringExtra("path");
        // initView has to run before initData because the request callbacks use mMapUtil and mLdl,
        // which are set up there.
        initView();
        initData();
        initListenner();

    }

    private void initListenner() {
        mLdl.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Goes back to LOADING before the request is sent again, so the retry shows the
                // loading view and not the old error.
                mLdl.setStatus(LoadDataLayout.LOADING);
                initData();
            }
        });
    }

    private void initData() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // A null path is sent as the literal text "null" and is not left out of the parameters.
        if (mPath == null) {
            mPath = "null";
        }
        map.put("path", mPath);
        // getResultBean is dereferenced directly, so a member result must already be stored in
        // VipInfoInstance or this line throws.
        map.put("vipId", VipInfoInstance.getInstance().getResultBean().getVipId());
        map.put("searchDate", mEntryTimeStr);
        Call<HisPlayLineBean> call = ApiFactory.getSmartParkApiSingleton().getHisPlayLine(map);
        call.enqueue(new Callback<HisPlayLineBean>() {
            @Override
            public void onResponse(Call<HisPlayLineBean> call, Response<HisPlayLineBean> response) {
                // SUCCESS is set first and then replaced by EMPTY below when there are no points.
                mLdl.setStatus(LoadDataLayout.SUCCESS);
                // A null body, a null result and a result of size zero all lead to the empty view.
                if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                    List<HisPlayLineBean.ResultBean> mData = response.body().getResult();
                    for (HisPlayLineBean.ResultBean resultBean : mData) {
                        // LatLng takes latitude first and longitude second, so lat comes before
                        // lon here.
                        pts.add(new LatLng(resultBean.getLat(), resultBean.getLon()));
                    }
                    mMapUtil.drawHistoryTrack(pts, false, 1, false);
                } else {
                    mLdl.setStatus(LoadDataLayout.EMPTY);
                }
            }

            @Override
            public void onFailure(Call<HisPlayLineBean> call, Throwable t) {
                // A network or conversion failure shows the error view with its reload button.
                mLdl.setStatus(LoadDataLayout.ERROR);
            }
        });
    }

    private void initView() {
        mBaiduMap = mMap.getMap();
        //初始化工具类
        BitmapUtils.init();
        mMapUtil = MapUtil.getInstance();
        // getInstance returns the helper, and init ties it to this activity's MapView before any
        // track is drawn.
        mMapUtil.init(mMap, true);
        mLdl.setEmptyText("未查到历史游玩路线!")
                .setErrorText("出错啦").setErrorImage(R.drawable.ic_no_network)
                .setReloadBtnText("点我重新加载")
                .setReloadClickArea(LoadDataLayout.BUTTON);
        // Stays in LOADING until a request callback sets the final state.
        mLdl.setStatus(LoadDataLayout.LOADING);
    }

    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView has to get the activity's lifecycle calls so it can pause and resume
        // its own rendering.
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with BitmapUtils.init in initView.
        BitmapUtils.clear();
        mMap.onDestroy();
    }
}
