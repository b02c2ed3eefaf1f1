/*
 * Shows a Baidu map with an arrow marker for the current position, which moves whenever a LatLng
 * event arrives on the EventBus. Unless the launching intent's activitype is 12, it also shows a
 * legend and draws one coloured track per line, using the parcelled data in the intent. Tapping a
 * track point shows that point's name. The location button re-arms centering, so the next position
 * fix moves the camera there.
 */
package com.belnolio.laoshan.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.adapter.LegendAdapter;
import com.belnolio.laoshan.bean.ActivityLineBean;
import com.belnolio.laoshan.bean.LegendBean;
import com.belnolio.laoshan.bean.LineBean;
import com.belnolio.laoshan.utils.BitmapUtils;
import com.belnolio.laoshan.utils.DialogHelp;
import com.belnolio.laoshan.utils.MapUtil;
import com.belnolio.laoshan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmallTypeActivity extends BaseActvity {

    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.map)
    MapView mMap;
    @Bind(R.id.lv_legend)
    ListView mLvLegend;
    @Bind(R.id.iv_location)
    ImageView mIvLocation;
    private BaiduMap mBaiduMap;
    private Overlay mOverlay;
    private MarkerOptions opt;
    /**
     * While true, the next non-null position fix animates the camera to zoom 18 on that point,
     * dismisses the wait dialog and clears the flag. It starts true and is set again by the
     * location button.
     */
    private boolean isIncenter = true;
    private ProgressDialog mWaitDialog;
    private MapUtil mMapUtil;
    private List<LineBean> mLineDataList;
    /**
     * ptsName and pts are filled together in drawLine, so the name at index i belongs to the point
     * at index i.
     */
    private List<String> ptsName = new ArrayList<>();
    private ArrayList<LatLng> pts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_type);
        // Registration here is paired with unregistering in onDestroy, so initLocation only
        // receives events while the activity exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Paired with BitmapUtils.init in initView.
        BitmapUtils.clear();
        EventBus.getDefault().unregister(this);
        mMap.onDestroy();
    }

    /**
     * Delivered on the main thread. The previous marker overlay is removed and the same options
     * are re-added at the new position. A null position dismisses the wait dialog and shows a
     * toast asking the user to turn on GPS.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initLocation(LatLng lng) {
        if (lng != null) {
            mOverlay.remove();
            opt.position(lng);
            mOverlay = mBaiduMap.addOverlay(opt);
            if (isIncenter) {
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(lng).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                isIncenter = false;
                mWaitDialog.dismiss();
            }
        } else {
            mWaitDialog.dismiss();
            ToastUtil.showToast("当前位置定位失败,请确定GPS是否打开!");
        }
    }

    private void initEvent() {
        // Compares the tapped marker's position with every stored point using equals and shows the
        // name of each match. A marker matching no point, such as the position arrow, shows
        // nothing. Returning true marks the tap as handled.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LatLng ll = marker.getPosition();
                for (int i = 0; i < pts.size(); i++) {
                    if (pts.get(i).equals(ll)) {
                        ToastUtil.showToast(ptsName.get(i));
                    }
                }
                return true;
            }
        });
    }

    private void initView() {
        mWaitDialog = DialogHelp.getWaitDialog(SmallTypeActivity.this, "定位到当前位置中...");
        mBaiduMap = mMap.getMap();
        BitmapUtils.init();
        mMapUtil = MapUtil.getInstance();
        mMapUtil.init(mMap, false);
        opt = new MarkerOptions();
        opt.icon(BitmapUtils.bmArrowPoint);
        // Fixed starting position for the arrow until the first position fix arrives.
        opt.position(new LatLng(32.118337, 118.62457));
        mOverlay = mBaiduMap.addOverlay(opt);
        // The default of -11 means a missing extra also takes the drawing branch; only an explicit
        // 12 skips the legend and lines.
        if (getIntent().getIntExtra("activitype", -11) != 12) {
            List<LegendBean> mLegendBeanList = getIntent().getParcelableArrayListExtra("mLegendBeanList");
            mLineDataList = getIntent().getParcelableArrayListExtra("mLineDataList");
            LegendAdapter mLegendAdapter = new LegendAdapter(mLegendBeanList);
            mLvLegend.setAdapter(mLegendAdapter);
            drawLine();
        }
    }

    /**
     * start records where each line's points begin in the shared pts list, so subList covers only
     * that line. For example, a first line of 3 points fills indices 0 to 2, and a second line of
     * 4 points gets start 3 and subList(3, 7). Each track uses its line's legend colour.
     */
    private void drawLine() {
        if (mLineDataList != null && mLineDataList.size() > 0) {
            for (int i = 0; i < mLineDataList.size(); i++) {
                int start = pts.size();
                for (ActivityLineBean.ResultBean.GroupLineEntityListBean.PointListBean pointListBean : mLineDataList.get(i).getPointListBeen()) {
                    LatLng point = new LatLng(pointListBean.getLat(), pointListBean.getLon());
                    pts.add(point);
                    ptsName.add(pointListBean.getName());
                }
                mMapUtil.drawHistoryTrack(pts.subList(start, pts.size()), false, mLineDataList.get(i).getLegendBean().getColor(), true);
            }
        }
    }

    /**
     * Back closes the activity. Location shows the wait dialog and sets isIncenter, so the next
     * position event re-centres the map and closes the dialog.
     */
    @OnClick({R.id.iv_fanhui, R.id.iv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.iv_location:
                mWaitDialog.show();
                isIncenter = true;
                break;
        }
    }
}
