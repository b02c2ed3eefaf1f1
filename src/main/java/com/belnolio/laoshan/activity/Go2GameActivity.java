/*
 * Shows a map with route lines, a live position marker and the member's result for one activity.
 * onCreate registers with EventBus and binds the views. initView then places a starting marker and
 * reads activityId and vipId. Unless activitype is 12, it also reads the legend and line lists
 * from the intent and draws them, then requests the result. Location events arrive on the main
 * thread and move the marker; the first one after start or refresh also centres the map. drawLine
 * fills pts and ptsName as parallel lists, which the marker-click listener uses to find a point's
 * name. The lifecycle methods forward to the MapView.
 */
package com.belnolio.laoshan.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import com.belnolio.laoshan.bean.RankBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.BitmapUtils;
import com.belnolio.laoshan.utils.DialogHelp;
import com.belnolio.laoshan.utils.MapUtil;
import com.belnolio.laoshan.utils.ToastUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Go2GameActivity extends BaseActvity {
    @Bind(R.id.mv1)
    MapView mMv;
    @Bind(R.id.iv_finish)
    ImageView mIvFinish;
    @Bind(R.id.tv_distance1)
    TextView mTvDistance;
    @Bind(R.id.tv_rank)
    TextView mTvRank;
    @Bind(R.id.tv_power_use)
    TextView mTvPowerUse;
    @Bind(R.id.tv_time_use1)
    TextView mTvTimeUse;
    @Bind(R.id.tv_speed)
    TextView mTvSpeed;
    @Bind(R.id.iv_refresh)
    ImageView mIvRefresh;
    @Bind(R.id.lv_legend)
    ListView mLvLegend;
    @Bind(R.id.activity_go2_game)
    AutoRelativeLayout mActivityGo2Game;
    private BaiduMap mBaiduMap;
    /**
     * If the extra is missing, this defaults to -11 and is sent to getRank unchanged, as is vipId.
     */
    private int activityId;
    private int vipId;
    private ProgressDialog mWaitDialog;
    /**
     * One MarkerOptions object is reused; each location update only changes its position.
     */
    private MarkerOptions opt;
    /**
     * The current position marker. It is removed and replaced on every location update, so only
     * one is ever shown.
     */
    private Overlay mOverlay;
    private List<LineBean> mLineDataList = new ArrayList<>();
    private MapUtil mMapUtil;
    /**
     * Parallel to pts: entry i is the name of point pts.get(i).
     */
    private ArrayList<String> ptsName = new ArrayList<>();
    /**
     * When true, the next location update centres and zooms the map. The update then clears it,
     * and a refresh sets it again.
     */
    private boolean isIncenter = true;
    private List<LegendBean> mLegendBeanList = new ArrayList();
    /**
     * All points of all drawn lines, in drawing order.
     */
    private ArrayList<LatLng> pts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go2_game);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initEvent() {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //获得marker中的地理坐标
                LatLng latLng = marker.getPosition();
                // Every point is compared, so several points sharing the clicked coordinate each
                // show their name.
                for (int i = 0; i < pts.size(); i++) {
                    if (pts.get(i).equals(latLng)) {
                        ToastUtil.showToast(ptsName.get(i));
                    }
                }
                // Returning true marks the marker click as handled.
                return true;
            }
        });
    }

    private void drawLine() {
        // The line list comes from the intent and can be null if the extra was not supplied.
        if (mLineDataList != null && mLineDataList.size() > 0) {
            for (int i = 0; i < mLineDataList.size(); i++) {
                // start records where this line's points begin in pts. For example, a first line
                // with 5 points uses range 0 to 5, and a second line with 3 points uses range 5 to
                // 8.
                int start = pts.size();
                for (ActivityLineBean.ResultBean.GroupLineEntityListBean.PointListBean pointListBean : mLineDataList.get(i).getPointListBeen()) {
                    LatLng latLng = new LatLng(pointListBean.getLat(), pointListBean.getLon());
                    pts.add(latLng);
                    ptsName.add(pointListBean.getName());
                }
                // Draws only this line's slice of pts, in the colour from its legend entry.
                mMapUtil.drawHistoryTrack(pts.subList(start, pts.size()), false, mLineDataList.get(i).getLegendBean().getColor(), true);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initLocation(LatLng lng) {
        if (lng != null) {
            mOverlay.remove();
            opt.position(lng);
            mOverlay = mBaiduMap.addOverlay(opt);
            if (isIncenter) {
                MapStatus.Builder builder = new MapStatus.Builder();
                // Centres on the new position at zoom 18, only while isIncenter is set.
                builder.target(lng).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                isIncenter = false;
            }
        }
    }

    private void initData() {
        Call<RankBean> call = ApiFactory.getSmartParkApiSingleton().getRank(activityId, vipId);
        call.enqueue(new Callback<RankBean>() {
            @Override
            public void onResponse(Call<RankBean> call, Response<RankBean> response) {
                // The wait dialog is shown only by a refresh, but it is dismissed on every reply.
                mWaitDialog.dismiss();
                RankBean rankBean = response.body();
                // With no result, every field shows a placeholder: "-" for distance and rank, and
                // "---" for the rest.
                if (rankBean == null || rankBean.getResult() == null) {
                    mTvDistance.setText("-");
                    mTvRank.setText("-");
                    mTvPowerUse.setText("---");
                    mTvTimeUse.setText("---");
                    mTvSpeed.setText("---");
                } else {
                    RankBean.ResultBean result = rankBean.getResult();
                    if (result.getDistance() == null) {
                        mTvDistance.setText("-");
                    } else {
                        mTvDistance.setText(result.getDistance() + "");
                    }
                    if (result.getRank() == null) {
                        mTvRank.setText("-");
                    } else {
                        mTvRank.setText(result.getRank() + "");
                    }
                    if (result.getCalories() == null) {
                        mTvPowerUse.setText("---");
                    } else {
                        mTvPowerUse.setText(result.getCalories() + "");
                    }
                    // Unlike the other fields, the time-cost text is checked for emptiness rather
                    // than null.
                    if (result.getTimeCostStr().isEmpty()) {
                        mTvTimeUse.setText("---");
                    } else {
                        mTvTimeUse.setText(result.getTimeCostStr());
                    }
                    if (result.getSpeed() == null) {
                        mTvSpeed.setText("---");
                    } else {
                        mTvSpeed.setText(result.getSpeed() + "");
                    }
                }
            }

            @Override
            public void onFailure(Call<RankBean> call, Throwable t) {
                mWaitDialog.dismiss();
                // Leaves the previously shown values in place and only shows a service-unavailable
                // message.
                ToastUtil.showToast("当前服务不可用,请稍后查看成绩");
            }
        });
    }


    private void initView() {
        mBaiduMap = mMv.getMap();
        // Loads the marker bitmaps, which must exist before opt.icon uses bmArrowPoint. They are
        // released in onDestroy.
        BitmapUtils.init();
        mMapUtil = MapUtil.getInstance();
        mMapUtil.init(mMv, false);
        //获取条目覆盖物
        opt = new MarkerOptions();
        opt.icon(BitmapUtils.bmArrowPoint);
        // A fixed starting coordinate holds the marker until the first location event arrives.
        opt.position(new LatLng(32.118337, 118.624570));
        mOverlay = mBaiduMap.addOverlay(opt);

        activityId = getIntent().getIntExtra("activityId", -11);
        vipId = getIntent().getIntExtra("vipId", -11);

        // For activitype 12, the legend and route lines are skipped. A missing extra defaults to
        // 0, so the lines are drawn.
        if (getIntent().getIntExtra("activitype", 0) != 12) {
            mLegendBeanList = getIntent().getParcelableArrayListExtra("mLegendBeanList");
            mLineDataList = getIntent().getParcelableArrayListExtra("mLineDataList");
            LegendAdapter mLegendAdapter = new LegendAdapter(mLegendBeanList);
            mLvLegend.setAdapter(mLegendAdapter);
            drawLine();
        }

        // The dialog is created here but not shown, so the first request loads without it.
        mWaitDialog = DialogHelp.getWaitDialog(this, "成绩刷新中...");

        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView must receive the activity's resume, pause and destroy calls.
        mMv.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMv.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the marker bitmaps and unregisters from EventBus, so no location events reach
        // this destroyed activity.
        BitmapUtils.clear();
        EventBus.getDefault().unregister(this);
        mMv.onDestroy();
    }

    @OnClick({R.id.iv_finish, R.id.iv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_refresh:
                // A refresh re-enables centring on the next location, shows the wait dialog and
                // requests the result again.
                isIncenter = true;
                mWaitDialog.show();
                initData();
                break;
        }
    }
}
