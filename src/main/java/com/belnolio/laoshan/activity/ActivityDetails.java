/*
 * Shows one activity's details as a web page and its group routes on a map, and drives the sign-up
 * button from the server's participation status. onCreate binds the views and sets up the map and
 * helpers, then initView wires the WebView, retry and marker listeners, and initData sends the
 * status, route and page requests. The route response fills the legend and line lists and calls
 * drawLine, which also fills the point lists that the marker listener reads. The button's text is
 * the only record of the current state: the status response, the EventBus handler and a successful
 * cancellation set it, and onViewClicked reads it back to choose what a tap does.
 */
package com.belnolio.laoshan.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.adapter.LegendAdapter;
import com.belnolio.laoshan.bean.ActivityLineBean;
import com.belnolio.laoshan.bean.ActivitySignBean;
import com.belnolio.laoshan.bean.BaseBean;
import com.belnolio.laoshan.bean.GroupNameBean;
import com.belnolio.laoshan.bean.HuoDongBean;
import com.belnolio.laoshan.bean.LegendBean;
import com.belnolio.laoshan.bean.LineBean;
import com.belnolio.laoshan.bean.MessageEvent;
import com.belnolio.laoshan.listener.OnOperItemClickL;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.BitmapUtils;
import com.belnolio.laoshan.utils.DialogHelp;
import com.belnolio.laoshan.utils.MapUtil;
import com.belnolio.laoshan.utils.ToastUtil;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.belnolio.laoshan.view.GroupDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 加载活动详情WebView页面和活动路线地图
 */
public class ActivityDetails extends BaseActvity {

    @Bind(R.id.iv_finish)
    ImageView mIvFinish;
    @Bind(R.id.mv)
    MapView mMv;
    @Bind(R.id.bt_signUp)
    Button mBtSignUp;
    @Bind(R.id.wv)
    WebView mWebView;
    @Bind(R.id.bt_routline)
    Button mBtRoutline;
    @Bind(R.id.bt_activity_details)
    Button mBtActivityDetails;
    @Bind(R.id.lv_legend)
    ListView mLvLegend;
    @Bind(R.id.layout_loading)
    LinearLayout mLayoutLoading;
    @Bind(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @Bind(R.id.activity_details)
    RelativeLayout mActivityDetails;
    /**
     * Taken from mMv only after ButterKnife has bound the views; initView attaches the marker
     * click listener to it.
     */
    private BaiduMap mBaiduMap;
    private MapUtil mMapUtil;
    /**
     * Color codes given to route groups in order; filled with 1 to 9 by initData before any route
     * response can arrive, so the modulo in the route callback never divides by zero.
     */
    private List<Integer> mColor = new ArrayList<>();
    /**
     * One LineBean per group line, in response order; drawLine draws from it and the "enter game"
     * branch passes it on to the next screen.
     */
    private ArrayList<LineBean> mLineDataList = new ArrayList<LineBean>();// 路线的点集合
    /**
     * Backs mLegendAdapter, so it must be changed only together with notifyDataSetChanged; shares
     * its LegendBean objects with mLineDataList.
     */
    private ArrayList<LegendBean> mLegendBeanList = new ArrayList<>();
    private LegendAdapter mLegendAdapter;
    /**
     * Read from the launch Intent in initData; every request and every sign-up branch uses its
     * activity id, so the page cannot work without that extra.
     */
    private HuoDongBean.ResultBean mHuoDongDetailBean;
    /**
     * Last status code from the sign-info request; the click handler branches on the button text
     * rather than on this field.
     */
    private int mPersonalStatus;//个人活动状态
    private ProgressDialog mGetNameDialog;
    private Call<GroupNameBean> mGroupNameCall;//查询活动分组请求,页面关闭时取消
    /**
     * Every route point across all lines, rebuilt on each drawLine call; index i lines up with
     * ptsName index i.
     */
    private ArrayList<LatLng> pts;
    private ArrayList<String> ptsName;
    /**
     * Sticky page-error flag: the WebView callbacks only ever set it to true, and only a tap on
     * the empty layout resets it to false.
     */
    private boolean isLoadError = false;//网页加载是否出错

    /**
     * Order matters: views must be bound before mMv.getMap(), BitmapUtils and MapUtil must be
     * ready before drawLine can run, and initView must run before initData so the WebView client
     * is in place when the page load starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        mBaiduMap = mMv.getMap();
        BitmapUtils.init();
        mMapUtil = MapUtil.getInstance();
        mMapUtil.init(mMv, true);
        mLegendAdapter = new LegendAdapter(mLegendBeanList);
        mLvLegend.setAdapter(mLegendAdapter);
        // Registered here and unregistered in onDestroy; the subscriber method is onMessageEvent.
        EventBus.getDefault().register(this);//注册EventBus
        mGetNameDialog=DialogHelp.getWaitDialog(this,"活动分组查询中...");

        initView();
        initData();
    }


    /**
     * 初始化控件
     */
    private void initView() {
        // Configures the WebView and installs the listeners for page errors, retry and map
        // markers; it only attaches listeners and starts no loading.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置WebView属性，能够执行Javascript脚本
        webSettings.setAllowContentAccess(true);//允许访问内容提供者
        webSettings.setAppCacheMaxSize(1024l);//设置缓冲的大小
        // Keeps navigation inside this screen: each callback below shows or hides the empty layout
        // from isLoadError, and onPageFinished also hides the loading layout.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL containing the image prefix, read from the "laoshan.img" system property
                // with a default, opens in WebviewDetailActivity; any other URL loads in this same
                // WebView.
                if (url!=null&&url.contains(System.getProperty("laoshan.img", "http://203.0.113.10/img/"))) {
                    Intent intent = new Intent(ActivityDetails.this, WebviewDetailActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView the URL was handled here, which is why the else
                // branch must call loadUrl itself.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The OR keeps an earlier failure: a later sub-resource error (isForMainFrame
                // false) cannot clear a main-frame error recorded before it.
                isLoadError=isLoadError||request.isForMainFrame();//图片等子资源出错不算页面出错
                if (isLoadError) {
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    mLayoutEmpty.setVisibility(View.GONE);
                }

            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The older callback carries no frame information, so any error it reports counts
                // as a page error.
                isLoadError=true;
                if (isLoadError) {
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    mLayoutEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading layout goes away whether or not the page failed; only the empty
                // layout depends on isLoadError.
                mLayoutLoading.setVisibility(View.GONE);
                if (isLoadError) {
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    mLayoutEmpty.setVisibility(View.GONE);
                }


            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Some error pages load without an error callback, so a title containing "error"
                // in any letter case also marks the load as failed, e.g. a title of "Server
                // Error".
                if(!TextUtils.isEmpty(title)&&title.toLowerCase().contains("error")){
                    mLayoutLoading.setVisibility(View.GONE);
                    isLoadError=true;
                    if (isLoadError) {
                        mLayoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutEmpty.setVisibility(View.GONE);
                    }
                }
            }
        });

        /**
         * 加载失败布局点击监听，点击布局重新加载页面
         */
        mLayoutEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must be cleared before reload, or the next onPageFinished would still
                // see the old error and show the empty layout again.
                isLoadError=false;
                mWebView.reload();
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
            }
        });

        /**
         * 地图覆盖物点击事件
         */
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Finds which route point was tapped by comparing the marker position with each
                // entry in pts and shows the name at the same index; if two points share a
                // position, each match shows a toast.
                LatLng pt = marker.getPosition();
                for (int i = 0; i < pts.size(); i++) {
                    if (pts.get(i).equals(pt)) {
                        ToastUtil.showToast(ptsName.get(i));
                    }
                }
                // Returning true consumes the click so the map does not handle it further.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view has its own lifecycle and needs the activity's onResume and onPause
        // forwarded to it.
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
        BitmapUtils.clear();
        EventBus.getDefault().unregister(this);//取消注册EventBus
        mWebView.removeAllViews();
        mWebView.destroy();
        mMv.onDestroy();
        // Cancelling the group-name request makes its onFailure see isCanceled() and return early,
        // so it does not touch the dialog after the screen is gone.
        if (mGroupNameCall != null) {
            mGroupNameCall.cancel();
        }
    }

    /**
     * 创建EventBus接收方法
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Message "1" flips the button to the "cancel sign-up" text, which onViewClicked maps to
        // action 2, so the next tap offers cancellation.
        if (messageEvent.getMsg().equals("1")) {
            mBtSignUp.setText("取消报名");
        }
    }

    /*
     * 画路线
     */
    private void drawLine() {
        // Turns mLineDataList into map polylines and refills pts and ptsName, which the marker
        // listener reads.
        if (mLineDataList != null && mLineDataList.size() > 0) {
            pts = new ArrayList<LatLng>();
            ptsName = new ArrayList<String>();
            // 每条路线
            for (int i = 0; i < mLineDataList.size(); i++) {
                // Each line's points are appended to the shared pts list, and start marks where
                // this line begins; e.g. a first line of 3 points is drawn from subList(0, 3) and
                // a second line of 2 points from subList(3, 5).
                int start = pts.size();
                List<ActivityLineBean.ResultBean.GroupLineEntityListBean.PointListBean> pointList = mLineDataList.get(i).getPointListBeen();
                for (ActivityLineBean.ResultBean.GroupLineEntityListBean.PointListBean pointBean : pointList) {
                    // 路线上的每个点
                    LatLng pt = new LatLng(pointBean.getLat(), pointBean.getLon());
                    pts.add(pt);
                    ptsName.add(pointBean.getName());

                }
                // Drawn with its legend's color, so each line on the map matches its entry in the
                // legend list.
                mMapUtil.drawHistoryTrack(pts.subList(start, pts.size()), false, mLineDataList.get(i).getLegendBean().getColor(), true);
            }
        }

    }

    private void initData() {
        // Nine color codes; group index i gets mColor.get(i % 9), so the tenth group (i = 9)
        // reuses code 1.
        mColor.add(1);
        mColor.add(2);
        mColor.add(3);
        mColor.add(4);
        mColor.add(5);
        mColor.add(6);
        mColor.add(7);
        mColor.add(8);
        mColor.add(9);

        // The detail bean is stored under the extra key "personalStatus"; the sign-info request,
        // the page URL and the route request all depend on it.
        mHuoDongDetailBean = getIntent().getParcelableExtra("personalStatus");
        /**
         * 获取活动参加状态信息，更改按钮显示
         */
        Call<BaseBean> signInfo = ApiFactory.getSmartParkApiSingleton().getSignInfo(VipInfoInstance.getInstance().getResultBean().getVipId()
                , mHuoDongDetailBean.getActivityId());
        // The status code is shown only through the button text: 10 to 18 each set a fixed text,
        // 13 and 17 also grey the button, and any other code hides it.
        signInfo.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response != null && response.body() != null) {
                    mPersonalStatus = response.body().getResult();
                    switch (mPersonalStatus) {
                        case 10:
                            mBtSignUp.setText("报名未开始");
                            break;
                        case 11:
                            mBtSignUp.setText("我要报名");
                            break;
                        case 12:
                            mBtSignUp.setText("取消报名");
                            break;
                        case 13:
                            mBtSignUp.setText("报名已截止");
                            mBtSignUp.setBackgroundResource(R.color.gray);
                            break;
                        case 14:
                            mBtSignUp.setText("进入比赛");
                            break;
                        case 15:
                            mBtSignUp.setText("查看成绩");
                            break;
                        case 16:
                            mBtSignUp.setText("未参加");
                            break;
                        case 17:
                            mBtSignUp.setText("已取消");
                            mBtSignUp.setBackgroundResource(R.color.gray);
                            break;
                        case 18:
                            mBtSignUp.setText("活动进行中");
                            break;

                        default:
                            // Unknown codes hide the button, so no click can reach onViewClicked
                            // with a stale text.
                            mBtSignUp.setVisibility(View.GONE);
                            break;
                    }

                } else {
                    // Both the empty-body and the network-failure paths set a placeholder text
                    // that matches no case in onViewClicked, so a tap then falls to the default
                    // branch and only shows a toast.
                    ToastUtil.showToast("报名状态查询失败");
                    mBtSignUp.setBackgroundResource(R.color.gray);
                    mBtSignUp.setText("报名信息丢失了");
                }

            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.showToast("报名状态查询失败");
                mBtSignUp.setBackgroundResource(R.color.gray);
                mBtSignUp.setText("报名信息丢失了");

            }
        });

        // Loads the detail page; the progress and error layouts are driven by the clients set in
        // initView.
        mWebView.loadUrl(mHuoDongDetailBean.getActivityDetailUrl());

        /**
         * 根据获取的活动id获取活动路线信息
         */
        Call<ActivityLineBean> call = ApiFactory.getSmartParkApiSingleton().getActivityLine(mHuoDongDetailBean.getActivityId());
        call.enqueue(new Callback<ActivityLineBean>() {
            @Override
            public void onResponse(Call<ActivityLineBean> call, Response<ActivityLineBean> response) {
                // A null body or an empty result leaves the map and legend empty, and drawLine is
                // never called.
                ActivityLineBean activityLineBean = response.body();
                if (null != activityLineBean) {
                    List<ActivityLineBean.ResultBean> result = activityLineBean.getResult();
                    if (null != result && result.size() > 0) {
                        for (int i = 0; i < result.size(); i++) {
                            String groupName = result.get(i).getGroupName();//分组名称
                            int groupId = result.get(i).getGroupId();// 分组id

                            // One legend entry per group, colored by group index;
                            // notifyDataSetChanged runs after each add so the list stays in step
                            // with its adapter.
                            LegendBean legendBean = new LegendBean(groupName, groupId, mColor.get(i % mColor.size()));
                            mLegendBeanList.add(legendBean);
                            mLegendAdapter.notifyDataSetChanged();
                            List<ActivityLineBean.ResultBean.GroupLineEntityListBean> groupLineEntityList = result.get(i).getGroupLineEntityList();
                            for (int j = 0; j < groupLineEntityList.size(); j++) {
                                ActivityLineBean.ResultBean.GroupLineEntityListBean groupLineEntityListBean = groupLineEntityList.get(j);
                                List<ActivityLineBean.ResultBean.GroupLineEntityListBean.PointListBean> pointList = groupLineEntityListBean.getPointList();
                                // Each of a group's lines gets the same LegendBean, so all lines
                                // of one group share one color.
                                LineBean lineBean = new LineBean(legendBean, pointList);
                                mLineDataList.add(lineBean);
                            }
                        }
                        // Drawn once after every group has been added, so pts covers the points of
                        // all lines.
                        drawLine();
                    }
                }
            }

            @Override
            public void onFailure(Call<ActivityLineBean> call, Throwable t) {
                ToastUtil.showToast("服务器错误，活动路线查询失败");
            }
        });

    }


    /**
     * Handles the back icon, the sign-up button and the two tabs that switch between the web page
     * and the route map.
     */
    @OnClick({R.id.iv_finish, R.id.bt_signUp, R.id.bt_routline, R.id.bt_activity_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.bt_signUp:
                /**
                 * 根据当前活动参与的状态，点击执行不同的操作
                 */
                int signAction;
                // The button text carries the state: each status text maps to an action equal to
                // its status code minus 10, e.g. status 12 sets "取消报名", which gives action 2; any
                // other text gives -1.
                String signText = mBtSignUp.getText().toString();
                switch (signText) {
                    case "我要报名":
                        signAction = 1;
                        break;
                    case "取消报名":
                        signAction = 2;
                        break;
                    case "报名未开始":
                        signAction = 0;
                        break;
                    case "报名已截止":
                        signAction = 3;
                        break;
                    case "进入比赛":
                        signAction = 4;
                        break;
                    case "查看成绩":
                        signAction = 5;
                        break;
                    case "未参加":
                        signAction = 6;
                        break;
                    case "已取消":
                        signAction = 7;
                        break;
                    case "活动进行中":
                        signAction = 8;
                        break;
                    default:
                        signAction = -1;
                        break;
                }
                switch (signAction) {
                    case 1:
                        /**
                         * 执行报名操作
                         */
                        mGetNameDialog.show();
                        // Kept in a field so onDestroy can cancel it if the screen closes while
                        // the group query is running.
                        Call<GroupNameBean> call = ApiFactory.getSmartParkApiSingleton().getGroupName(mHuoDongDetailBean.getActivityId());
                        mGroupNameCall = call;
                        call.enqueue(new Callback<GroupNameBean>() {
                            @Override
                            public void onResponse(Call<GroupNameBean> call, Response<GroupNameBean> response) {
                                // The wait dialog is dismissed before the body is checked, so a
                                // null body simply ends the flow with nothing shown.
                                mGetNameDialog.dismiss();
                                GroupNameBean groupNameBean = response.body();
                                if (null != groupNameBean) {
                                    final List<GroupNameBean.ResultBean> result = groupNameBean.getResult();
                                    // More than one group needs a choice from a dialog; exactly
                                    // one group goes straight to confirmation; zero groups or a
                                    // null list shows an error toast.
                                    if (null != result && result.size() > 1) {
                                        int size = result.size();
                                        final List<LegendBean> groups = new ArrayList<LegendBean>();
                                        for (int i = 0; i < size; i++) {
                                            String name = result.get(i).getName();
                                            int groupId = result.get(i).getGroupId();
                                            LegendBean legendBean = new LegendBean(name, groupId);
                                            groups.add(legendBean);
                                        }
                                        final GroupDialog groupDialog = new GroupDialog(ActivityDetails.this, groups, "请选择分组");
                                        groupDialog.show();
                                        groupDialog.setCanceledOnTouchOutside(false);
                                        // Choosing a row opens a confirmation; only when that is
                                        // confirmed does the group dialog close and the sign-up
                                        // screen open with the chosen group's id.
                                        groupDialog.setOnOperItemClickL(new OnOperItemClickL() {
                                            @Override
                                            public void onOperItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                                DialogHelp.getConfirmDialog(ActivityDetails.this, "确定报这个活动项目吗?", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        groupDialog.dismiss();
                                                        // The sign-up bean carries activity id, activity
                                                        // type, group id, the member's sex and member id;
                                                        // the group comes from the tapped row through the
                                                        // final position.
                                                        ActivitySignBean activitySignBean = new ActivitySignBean(mHuoDongDetailBean.getActivityId()
                                                                , mHuoDongDetailBean.getActivityType().intValue()
                                                                , groups.get(position).getGroupId()
                                                                , VipInfoInstance.getInstance().getResultBean().getSex()
                                                                , VipInfoInstance.getInstance().getResultBean().getVipId().intValue());
                                                        Intent intent = new Intent(ActivityDetails.this, ActivitySignUpActivity.class);
                                                        intent.putExtra("activitySignBean", activitySignBean);
                                                        System.out.println(activitySignBean.toString() + "-------------");
                                                        startActivity(intent);

                                                    }
                                                }, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                            }

                                            @Override
                                            public void disMissDialog() {
                                                groupDialog.dismiss();
                                            }
                                        });

                                    } else if (null != result && result.size() == 1) {
                                        // The only group, result index 0, is used without asking
                                        // the member to choose.
                                        DialogHelp.getConfirmDialog(ActivityDetails.this, "确定报这个活动项目吗?", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ActivitySignBean activitySignBean = new ActivitySignBean(mHuoDongDetailBean.getActivityId()
                                                        , mHuoDongDetailBean.getActivityType().intValue()
                                                        , result.get(0).getGroupId()
                                                        , VipInfoInstance.getInstance().getResultBean().getSex()
                                                        , VipInfoInstance.getInstance().getResultBean().getVipId().intValue());
                                                Intent intent = new Intent(ActivityDetails.this, ActivitySignUpActivity.class);
                                                intent.putExtra("activitySignBean", activitySignBean);
                                                startActivity(intent);
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();

                                    } else {
                                        ToastUtil.showToast("活动信息错误");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<GroupNameBean> call, Throwable t) {
                                // A cancelled request came from onDestroy, so the handler returns
                                // without dismissing the dialog or showing a toast.
                                if (call.isCanceled()) {
                                    return;
                                }
                                mGetNameDialog.dismiss();
                                ToastUtil.showToast("查询数据出错，请检查网络！");
                            }
                        });
                        break;
                    case 2:
                        /**
                         * 执行取消报名操作
                         */
                        DialogHelp.getConfirmDialog(ActivityDetails.this, "确定取消报名吗?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancellation needs only the activity id and member id, sent as a
                                // JSON request body serialized with Gson.
                                ActivitySignBean activitySignBean = new ActivitySignBean(mHuoDongDetailBean.getActivityId()
                                        , VipInfoInstance.getInstance().getResultBean().getVipId().intValue());
                                Gson gson = new Gson();
                                String jsonStr = gson.toJson(activitySignBean);
                                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
                                Call<BaseBean> cancelRegist = ApiFactory.getSmartParkApiSingleton().cancelRegist(requestBody);
                                cancelRegist.enqueue(new Callback<BaseBean>() {
                                    @Override
                                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                        // A result of 1 means success; the button goes back to the
                                        // sign-up text so the next tap takes action 1 again.
                                        if (response.body()!=null&&response.body().getResult() == 1) {
                                            ToastUtil.showToast("取消报名成功！");
                                            // Message "3" is posted for other subscribers; this
                                            // activity's own handler acts only on "1", so it
                                            // ignores it.
                                            EventBus.getDefault().post(new MessageEvent("3"));
                                            mBtSignUp.setText("我要报名");
                                        } else {
                                            ToastUtil.showToast("取消报名失败！");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseBean> call, Throwable t) {
                                        ToastUtil.showToast("网络出错了,取消报名失败,请稍后重试!");
                                    }
                                });
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case 0:
                        /**
                         * 报名未开始
                         */
                        DialogHelp.getConfirmDialog(ActivityDetails.this, "活动报名时间还未开始,请等候!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).show();
                        // Actions 0 and 3 only show an information dialog with a single dismiss
                        // button.
                        break;
                    case 3:
                        /**
                         * 报名已截止
                         */
                        DialogHelp.getConfirmDialog(ActivityDetails.this, "活动报名时间已截止", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).show();
                        break;
                    case 4:
                        /**
                         *进入比赛
                         */
                        if (mHuoDongDetailBean.getActivityType().intValue() == 10) {
                            // Activity type 10 opens SmallTypeActivity; other types open
                            // Go2GameActivity, which also receives the activity and member ids.
                            // Both get the legend and line lists.
                            Intent intent = new Intent(ActivityDetails.this, SmallTypeActivity.class);
                            intent.putExtra("activitype", mHuoDongDetailBean.getActivityType());
                            intent.putParcelableArrayListExtra("mLegendBeanList", mLegendBeanList);
                            intent.putParcelableArrayListExtra("mLineDataList", mLineDataList);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ActivityDetails.this, Go2GameActivity.class);
                            intent.putExtra("activityId", mHuoDongDetailBean.getActivityId());
                            intent.putExtra("vipId", VipInfoInstance.getInstance().getResultBean().getVipId());
                            intent.putExtra("activitype", mHuoDongDetailBean.getActivityType());
                            intent.putParcelableArrayListExtra("mLegendBeanList", mLegendBeanList);
                            intent.putParcelableArrayListExtra("mLineDataList", mLineDataList);
                            startActivity(intent);

                        }
                        break;
                    case 5:
                        /**
                         * 查看成绩
                         */
                        Intent resultIntent = new Intent(ActivityDetails.this, GameResultActivity.class);
                        // attend 1 opens results for a member who took part; the "did not take
                        // part" branch below sends attend 2.
                        resultIntent.putExtra("activityId", mHuoDongDetailBean.getActivityId());
                        resultIntent.putExtra("vipId", VipInfoInstance.getInstance().getResultBean().getVipId());
                        resultIntent.putExtra("attend", 1);
                        startActivity(resultIntent);

                        break;
                    case 6:
                        /**
                         * 未参加
                         */
                        DialogHelp.getConfirmDialog(ActivityDetails.this, "活动已结束,您未参加活动,点击确定查看成绩", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Results open only after the member confirms the dialog.
                                Intent resultIntent = new Intent(ActivityDetails.this, GameResultActivity.class);
                                resultIntent.putExtra("activityId", mHuoDongDetailBean.getActivityId());
                                resultIntent.putExtra("vipId", VipInfoInstance.getInstance().getResultBean().getVipId());
                                resultIntent.putExtra("attend", 2);
                                startActivity(resultIntent);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case 7:
                        /**
                         * 已取消
                         */
                        break;
                    // Action 7 (cancelled) does nothing; action 8 only shows a toast.
                    case 8:
                        /**
                         * 活动进行中
                         */
                        ToastUtil.showToast("活动已进行，您未参加该活动！");
                        break;
                    default:
                        // Reached by the failure placeholder text or by any text not set from a
                        // known status.
                        ToastUtil.showToast("活动报名参与状态信息获取中");
                        break;

                }
                break;
            case R.id.bt_activity_details:
                // Switches to the details tab: it swaps tab colors and backgrounds, hides the map
                // and legend, and shows the WebView.
                mBtRoutline.setTextColor(getResources().getColor(R.color.white));
                mBtRoutline.setBackgroundResource(R.drawable.applock_tabright_normal_shape);
                mBtActivityDetails.setTextColor(getResources().getColor(R.color.title_bg));
                mBtActivityDetails.setBackgroundResource(R.drawable.applock_tableft_pressed_shape);
                mMv.setVisibility(View.GONE);
                mLvLegend.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                // The routes tab always hides the empty layout, so coming back here restores it
                // from the sticky error flag.
                if (isLoadError) {
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    mLayoutEmpty.setVisibility(View.GONE);
                }
                break;
            case R.id.bt_routline:
                /**
                 * 查看活动路线
                 */
                mBtRoutline.setTextColor(getResources().getColor(R.color.title_bg));
                // Switches to the routes tab by swapping tab styles and showing the map and legend
                // in place of the WebView.
                mBtRoutline.setBackgroundResource(R.drawable.applock_tabright_pressed_shape);
                mBtActivityDetails.setTextColor(getResources().getColor(R.color.white));
                mBtActivityDetails.setBackgroundResource(R.drawable.applock_tableft_normal_shape);
                mMv.setVisibility(View.VISIBLE);
                mLvLegend.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                // The loading layout is hidden so it does not cover the map; switching back to the
                // details tab does not show it again.
                if (mLayoutLoading.getVisibility() == View.VISIBLE) {
                    mLayoutLoading.setVisibility(View.GONE);
                }
                break;

        }
    }

}
