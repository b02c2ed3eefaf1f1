/*
 * Shows a paged list of hot activities for the logged-in member, fetched with Retrofit and kept in
 * one list that the adapter renders directly. initData is the single entry point for loading. The
 * first load, the reload button, the EventBus refresh and pull-down all replace the list. Pull-up
 * appends the page that follows the last shown item's activityId. When a response arrives, the
 * mode passed to initData picks replace or append, and the size of the page decides whether
 * pull-up stays enabled.
 */
package com.belnolio.laoshan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.adapter.HuoDongAdapter;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.HuoDongBean;
import com.belnolio.laoshan.bean.MessageEvent;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class MoreHotActivity extends BaseActvity {

    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.ldl)
    LoadDataLayout mLdl;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshList;

    /**
     * Request modes passed to initData; the values 1, 2 and 3 are the literal cases of the switch
     * in onResponse, so they must stay in step with it.
     */
    private static int initialize = 1;
    private static int loadMore = 2;
    private static int reFresh = 3;

    /**
     * Shared with HuoDongAdapter by reference and only cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged is enough to redraw.
     */
    private List<HuoDongBean.ResultBean> data = new ArrayList<>();
    private HuoDongAdapter moreHuoDongAdapter;
    /**
     * Paging cursor: 0 asks for the first page, and after a pull-up it holds the last loaded
     * item's id.
     */
    private int activityId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_hot);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without it onEvent is never called.
        EventBus.getDefault().register(this);

        // initView creates the adapter and sets LOADING before the first request is sent.
        initView();
        initData(initialize, activityId);
        initListener();
    }

    /**
     * The parameter shadows the field, so the caller chooses the cursor. For example, after a page
     * ending with activityId 57, a pull-up calls initData(2, 57) and the new page is appended.
     */
    private void initData(final int status, int activityId) {

        final HashMap<String, Object> map = new HashMap<>();
        // With no member result bean held, no request is made and the layout keeps its current
        // status.
        if (VipInfoInstance.getInstance().getResultBean() != null) {
            map.put("vipId", "" + VipInfoInstance.getInstance().getResultBean().getVipId());
            map.put("activityId", "" + activityId);
            Call<HuoDongBean> call = ApiFactory.getSmartParkApiSingleton().getActivityData(map);
            call.enqueue(new retrofit2.Callback<HuoDongBean>() {
                @Override
                public void onResponse(Call<HuoDongBean> call, Response<HuoDongBean> response) {
                    // Retrofit on Android delivers this callback on the main thread, so views are
                    // updated directly.
                    mLdl.setStatus(LoadDataLayout.SUCCESS);
                    mPullRefreshList.onRefreshComplete();
                    if (response.body() == null) {
                        mLdl.setStatus(LoadDataLayout.ERROR);
                        return;
                    }
                    List<HuoDongBean.ResultBean> list = response.body().getResult();
                    // An empty page leaves only pull-down enabled, so pull-up cannot ask past the
                    // end; any non-empty page turns pull-up back on.
                    if (list.size() == 0) {
                        mPullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        mPullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    // Initialize and refresh replace the list, while load-more appends: for
                    // example, 10 shown rows plus a page of 10 gives 20.
                    switch (status) {
                        case 1://初始化
                            data.clear();
                            data.addAll(list);
                            break;
                        case 2://上拉加载
                            data.addAll(list);
                            break;
                        case 3://下拉刷新
                            data.clear();
                            data.addAll(list);
                            break;
                    }
                    moreHuoDongAdapter.notifyDataSetChanged();
                    // Checked after merging, so an empty appended page keeps earlier rows, while
                    // an empty first load or refresh switches the layout to EMPTY.
                    if (data.size() == 0) {
                        mLdl.setStatus(LoadDataLayout.EMPTY);
                    }
                }

                @Override
                public void onFailure(Call<HuoDongBean> call, Throwable t) {
                    // On failure the refresh ends and the status changes; data is left as it was.
                    mLdl.setStatus(LoadDataLayout.ERROR);
                    mPullRefreshList.onRefreshComplete();
                }
            });
        }
    }

    private void initView() {
        // Texts and reload click area for the layout's empty and error states; LOADING stays
        // until the first response.
        mLdl.setEmptyText("热门活动暂时没有内容")
                .setErrorText("出错啦")
                .setErrorImage(R.drawable.ic_no_network)
                .setReloadBtnText("点我重新加载")
                .setReloadClickArea(LoadDataLayout.BUTTON);
        mLdl.setStatus(LoadDataLayout.LOADING);

        moreHuoDongAdapter = new HuoDongAdapter(data);
        mPullRefreshList.setAdapter(moreHuoDongAdapter);
    }

    private void initListener() {
        // Glide requests are paused while the list is dragged or flung and resumed once it stops.
        mPullRefreshList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        //当屏幕停止滚动时为滚动状态 SCROLL_STATE_IDLE
                        //重新加载图片
                        Glide.with(MoreHotActivity.this).resumeRequests();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        //暂停加载图片
                        Glide.with(MoreHotActivity.this).pauseRequests();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        //暂停加载图片
                        Glide.with(MoreHotActivity.this).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        mLdl.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Returns to LOADING and repeats an initialize load of the first page,
                // replacing the list.
                mLdl.setStatus(LoadDataLayout.LOADING);
                initData(initialize, 0);
            }
        });
        mPullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The data index is position - 1. Type 12 opens ActivityBigTypeActivity, and any
                // other non-null type opens ActivityDetails; both receive the item as a Parcelable
                // extra. A null type ignores the tap.
                Integer activityType = data.get(position - 1).getActivityType();
                if (activityType != null) {
                    if (activityType.intValue() == 12) {
                        Intent intent = new Intent(MyApplication.getContext(), ActivityBigTypeActivity.class);
                        intent.putExtra("personalStatus", data.get(position - 1));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyApplication.getContext(), ActivityDetails.class);
                        intent.putExtra("personalStatus", data.get(position - 1));
                        startActivity(intent);
                    }
                }
            }
        });
        mPullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "onPullDownToRefresh");
                // Resetting the cursor to 0 fetches the first page, which then replaces the list.
                activityId = 0;
                initData(reFresh, activityId);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "onPullUpToRefresh");
                // Uses the last row's id as the cursor; pull-up is only enabled after a non-empty
                // page.
                activityId = data.get(data.size() - 1).getActivityId();
                initData(loadMore, activityId);
            }
        });

        mPullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "onPullDownToRefresh");
                activityId = 0;
                initData(reFresh, activityId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "onPullUpToRefresh");
                activityId = data.get(data.size() - 1).getActivityId();
                initData(loadMore, activityId);
            }
        });
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Messages "1" and "3" reload the first page in initialize mode; other
        // messages are ignored.
        if (event.getMsg().equals("1") || event.getMsg().equals("3")) {
            initData(initialize, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering events to this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
