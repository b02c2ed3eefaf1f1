/*
 * Shows a pull-to-refresh list of activities for the logged-in member. `onCreateView` binds the
 * views, registers with EventBus, wraps the shared `data` list in an adapter and requests the
 * first page. `initData` sends vipId and an activityId cursor, then replaces or appends `data`
 * depending on a status code. Pull-down, the reload button and events "1" or "3" start again from
 * cursor 0. Pull-up passes the last item's id to get the next page. `onDestroyView` undoes the
 * binding and the EventBus registration, and the network callbacks return early once `mLdl` is
 * null.
 */
package com.belnolio.laoshan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.activity.ActivityBigTypeActivity;
import com.belnolio.laoshan.activity.ActivityDetails;
import com.belnolio.laoshan.adapter.HuoDongAdapter;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.HuoDongBean;
import com.belnolio.laoshan.bean.MessageEvent;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.belnolio.laoshan.view.TitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HuoDongFragment extends Fragment {

    @Bind(R.id.main_title_bar)
    TitleBar mMainTitleBar;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshList;
    @Bind(R.id.ldl)
    LoadDataLayout mLdl;

    /**
     * The inflated layout is cached here, so `inflate` runs only on the first `onCreateView`.
     * Binding and registration still repeat on each call.
     */
    private View view;

    private HuoDongAdapter mHuoDongAdapter;
    /**
     * The same list object is given to the adapter. It is changed in place and followed by
     * `notifyDataSetChanged`, never swapped for a new list.
     */
    private List<HuoDongBean.ResultBean> data = new ArrayList<>();

    /**
     * These codes match the cases 1, 2 and 3 of the switch in `initData`: initial load, load more
     * and refresh.
     */
    private static int initialize = 1;
    private static int loadMore = 2;
    private static int reFresh = 3;
    /**
     * Paging cursor sent to the server. 0 asks for the first page, and any other value is the id
     * of the last item already shown.
     */
    private int activityId=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view==null)
        {
            view = inflater.inflate(R.layout.tab_huodongs,container,false);
        }
        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.statusbarcolor), 0);
        ButterKnife.bind(this, view);
        // This must pair with the `unregister` call in `onDestroyView`. EventBus throws if the
        // same subscriber registers twice.
        EventBus.getDefault().register(this);
        mHuoDongAdapter = new HuoDongAdapter(data);
        mPullRefreshList.setAdapter(mHuoDongAdapter);

        // `initTitle` sets the LOADING state before `initData` runs. The listeners go on last,
        // once the adapter is in place.
        initTitle();
        initData(initialize, 0);
        initListener();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only messages "1" and "3" reload the list, from the first page with the loading view
        // shown.
        if (messageEvent.getMsg().equals("1") || messageEvent.getMsg().equals("3")) {
            mLdl.setStatus(LoadDataLayout.LOADING);
            activityId = 0;
            initData(initialize, activityId);
        }
    }

    private void initListener() {
        mPullRefreshList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Glide's image requests pause while the list is dragged or flinging and resume
                // when it comes to rest, so image loads do not compete with scrolling.
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                        Glide.with(getActivity()).pauseRequests();
                        break;
                    case SCROLL_STATE_IDLE:
                        Glide.with(getActivity()).resumeRequests();
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        Glide.with(getActivity()).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        mPullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is shifted by one because of the pull-to-refresh header
                Integer activityType = data.get(position - 1).getActivityType();
                // An item with a null `activityType` opens nothing. Type 12 opens
                // `ActivityBigTypeActivity`, and any other type opens `ActivityDetails`, both with
                // the item under "personalStatus".
                if (activityType!=null){
                    if (activityType==12){
                        Intent intent = new Intent(MyApplication.getContext(), ActivityBigTypeActivity.class);
                        intent.putExtra("personalStatus", data.get(position - 1));
                        startActivity(intent);
                    }else{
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
                    // Pull-down resets the cursor and uses the refresh code, so the first page
                    // replaces the whole list.
                    activityId=0;
                    initData(reFresh,activityId);
                }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "onPullUpToRefresh");
                    // For example, if the last shown item has id 57, the request carries
                    // activityId 57 and the returned items are appended. After an empty page,
                    // `initData` turns pull-up off.
                    activityId=data.get(data.size()-1).getActivityId();
                    initData(loadMore,activityId);
            }
        });
        mLdl.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // The reload button shows LOADING again and asks for the first page with cursor 0.
                mLdl.setStatus(LoadDataLayout.LOADING);
                initData(initialize, 0);
            }
        });
    }

    private void initTitle() {
        mMainTitleBar.setTitle("活动");
        mMainTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mMainTitleBar.setTitleSize(25);
        mMainTitleBar.setBackgroundColor(getResources().getColor(R.color.title_bg));
        // Sets the texts and image for the empty and error states. Only the button triggers
        // `onReload`.
        mLdl.setEmptyText("暂时没有活动")
                .setErrorText("出错啦")
                .setErrorImage(R.drawable.ic_no_network)
                .setReloadBtnText("点我重新加载")
                .setReloadClickArea(LoadDataLayout.BUTTON);
        mLdl.setStatus(LoadDataLayout.LOADING);
    }

    private void initData(final int status, int activityId) {
        HashMap<String, Object> map = new HashMap<>();
        // With no logged-in member nothing is sent, so the layout keeps whatever status it had.
        if (VipInfoInstance.getInstance().getResultBean() != null) {
            // Both values go as Strings, e.g. vipId "12" and activityId "0".
            map.put("vipId", VipInfoInstance.getInstance().getResultBean().getVipId() + "");
            map.put("activityId", activityId + "");
            Call<HuoDongBean> activityData = ApiFactory.getSmartParkApiSingleton().getActivityData(map);
            activityData.enqueue(new Callback<HuoDongBean>() {
                @Override
                public void onResponse(Call<HuoDongBean> call, Response<HuoDongBean> response) {
                    if (mLdl == null) return; // the view is gone: it loads anew when it is made again
                    // SUCCESS is set first and may be replaced below by ERROR, for a missing body,
                    // or EMPTY, for an empty list.
                    mLdl.setStatus(LoadDataLayout.SUCCESS);
                    // Stops the pull indicator before the body is checked, so it also stops when
                    // the body is missing.
                    mPullRefreshList.onRefreshComplete();
                    if (response == null || response.body() == null) {
                        mLdl.setStatus(LoadDataLayout.ERROR);
                        return;
                    }
                    List<HuoDongBean.ResultBean> list = response.body().getResult();
                    // An empty page leaves only pull-down allowed, which ends paging. A page with
                    // items allows pulling from both ends.
                    if (list.size() == 0) {
                        mPullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        mPullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    // Codes 1 and 3 replace the list, and 2 appends to it. For example, 10 shown
                    // items plus a 5-item page give 15 items after a load-more, but 5 after a
                    // refresh.
                    switch (status) {
                        case 1:
                            data.clear();
                            data.addAll(list);
                            break;
                        case 2:
                            data.addAll(list);
                            break;
                        case 3:
                            data.clear();
                            data.addAll(list);
                            break;
                    }
                    mHuoDongAdapter.notifyDataSetChanged();

                    // EMPTY depends on the whole list, so an empty load-more page after earlier
                    // items leaves the list showing.
                    if (data.size() == 0) {
                        mLdl.setStatus(LoadDataLayout.EMPTY);
                    }

                }

                @Override
                public void onFailure(Call<HuoDongBean> call, Throwable t) {
                    // Same guard as in `onResponse`: the response can arrive after `onDestroyView`
                    // has cleared the fields.
                    if (mLdl == null) return;
                    mLdl.setStatus(LoadDataLayout.ERROR);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which the callbacks check. `unregister` balances
        // the `register` call made in `onCreateView`.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
