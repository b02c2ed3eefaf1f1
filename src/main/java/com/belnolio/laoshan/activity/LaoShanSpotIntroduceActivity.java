/*
 * Shows scenic spots as markers on a map with a tap-to-open info panel. onCreate binds the views,
 * takes the map from the MapView, requests the spot list asynchronously and registers the map and
 * marker listeners. A successful response fills result and pts in step, so pts.get(i) is the
 * coordinate of result.get(i). A marker tap finds its index by coordinate, fills the panel and
 * keeps the spot's link, and a panel tap opens that link in WebviewDetailActivity. A tap on empty
 * map hides the panel, and the MapView follows the activity's resume, pause and destroy.
 */
package com.belnolio.laoshan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.LaoShanSpotDetailsBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.ToastUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 景点介绍
 */

public class LaoShanSpotIntroduceActivity extends BaseActvity {
    /**
     * Set in initView from the bound MapView; initEvent and the network callback use it, so
     * initView must run first.
     */
    private BaiduMap mBaiduMap;
    /**
     * Link of the most recently tapped spot; starts empty and is sent as the "url" extra when the
     * panel is clicked.
     */
    private String introUrl="";

    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.map)
    MapView mMap;
    @Bind(R.id.iv_spot_logo)
    ImageView mIvSpotLogo;
    @Bind(R.id.tv_spot_title)
    TextView mTvSpotTitle;
    @Bind(R.id.tv_spot_content)
    TextView mTvSpotContent;
    @Bind(R.id.iv_spot_arrow)
    ImageView mIvSpotArrow;
    @Bind(R.id.arl_spot_intro)
    AutoRelativeLayout mArlSpotIntro;

    /**
     * Filled in the same order as result, which lets a marker's position be turned back into an
     * index into result.
     */
    private  List<LatLng> pts = new ArrayList<LatLng>();
    private List<LaoShanSpotDetailsBean.ResultBean> result = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lao_shan_spot_introduce);
        ButterKnife.bind(this);
        // Order matters: binding fills mMap, initView reads the map from it, and initEvent
        // registers listeners on that map.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on blank map dismisses the info panel.
                mArlSpotIntro.setVisibility(View.GONE);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves map POI taps unhandled by this listener.
                return false;
            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LatLng latLng = marker.getPosition();
                // Linear search by LatLng equality; the loop does not stop at a match, so if two
                // spots share a coordinate the later one fills the panel.
                for (int i = 0; i < pts.size(); i++) {
                    if (pts.get(i).equals(latLng)) {
                        mArlSpotIntro.setVisibility(View.VISIBLE);
                        LaoShanSpotDetailsBean.ResultBean resultBean = result.get(i);
                        Glide.with(LaoShanSpotIntroduceActivity.this).load(resultBean.getLogoUrl())
                                .placeholder(R.drawable.login_logo)
                                .error(R.drawable.im_pub_no_image)
                                .into(mIvSpotLogo);
                        mTvSpotTitle.setText(resultBean.getTitle());
                        mTvSpotContent.setText(resultBean.getContent());
                        introUrl=resultBean.getLinkUrl();
                    }
                }
                // Returning true consumes the marker click for every marker, matched or not.
                return true;
            }
        });
    }

    private void initView() {
        mBaiduMap = mMap.getMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is driven by the activity lifecycle and needs each callback forwarded.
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
        mMap.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private void initData() {
        Call<LaoShanSpotDetailsBean> task = ApiFactory.getSmartParkApiSingleton()
                .getIntroduces();
        task.enqueue(new Callback<LaoShanSpotDetailsBean>() {
            @Override
            public void onResponse(Call<LaoShanSpotDetailsBean> call, Response<LaoShanSpotDetailsBean> response) {
                // Only a non-null body with a non-empty result list reaches the map code; anything
                // else shows the failure toast.
                if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                    // result is replaced, while pts is only appended to in the loop below.
                    result.clear();
                    result.addAll(response.body().getResult());
                    for (LaoShanSpotDetailsBean.ResultBean resultBean : result) {
                        pts.add(new LatLng(resultBean.getLat(), resultBean.getLon()));
                    }
                    // Centres on the middle spot: with 5 spots 5/2 = 2 picks the third, and with 1
                    // spot the index is 0.
                    animateMapStatus(pts.get(pts.size()/2));
                    for (int i = 0; i < pts.size(); i++) {
                        // Each marker icon is rendered from an inflated layout that shows the
                        // spot's title.
                        View markerView = LayoutInflater.from(LaoShanSpotIntroduceActivity.this)
                                .inflate(R.layout.baidu_maker_item, null);
                        TextView tv = (TextView) markerView.findViewById(R.id.tv_maker_title);
                        tv.setText(result.get(i).getTitle());
                        OverlayOptions option = new MarkerOptions().position(pts.get(i))
                                .icon(BitmapDescriptorFactory.fromView(markerView))
                                .zIndex(9).draggable(true);
                        // Markers are added in index order, the same order as pts and result.
                        mBaiduMap.addOverlay(option);

                    }
                } else {
                    ToastUtil.showToast("景点介绍查询失败");
                }
            }

            @Override
            public void onFailure(Call<LaoShanSpotDetailsBean> call, Throwable t) {
                // A network or conversion failure shows the same message as an empty response.
                ToastUtil.showToast("景点介绍查询失败");
            }
        });
    }

    //使用animateMapStatus
    public void animateMapStatus(LatLng point) {
        MapStatus.Builder builder = new MapStatus.Builder();
        // Moves the camera to point at a fixed zoom level of 15.
        MapStatus mapStatus = builder.target(point).zoom(15.0f).build();
        //改变地图状态
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    @OnClick({R.id.iv_fanhui, R.id.arl_spot_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                // The back icon closes this screen.
                finish();
                break;
            case R.id.arl_spot_intro:
                Intent intent = new Intent(this, WebviewDetailActivity.class);
                // Passes whichever link the last matched marker tap stored.
                intent.putExtra("url",introUrl);
                startActivity(intent);
                break;
        }
    }
}
