/*
 * Shows results for the event and person ids passed in the launching intent. It fetches per-group
 * scores from the API and fills a spinner with one entry per group. Four lists (group ids,
 * total-rank beans, checkpoint-rank beans and personal-match entries) are filled in the same loop,
 * so one spinner position indexes the same group in all of them. Picking a group shows rank, time
 * and distance and posts that group's two rank beans over EventBus. A ViewPager with a tab
 * indicator hosts the two ranking fragments, and the share button fetches share content for the
 * chosen group before opening the one-key share sheet.
 */
package com.belnolio.laoshan.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.adapter.MainShowAdpter;
import com.belnolio.laoshan.bean.FragmentInfo;
import com.belnolio.laoshan.bean.GameResultShareBean;
import com.belnolio.laoshan.bean.Message;
import com.belnolio.laoshan.bean.MessageTotal;
import com.belnolio.laoshan.bean.PointRankBean;
import com.belnolio.laoshan.bean.TotalRankBean;
import com.belnolio.laoshan.bean.VipScoreBean;
import com.belnolio.laoshan.fragment.PointRankFragment;
import com.belnolio.laoshan.fragment.TotalRankFragment;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.DialogHelp;
import com.belnolio.laoshan.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameResultActivity extends BaseActvity {
    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.tv_time_use)
    TextView mTvTimeUse;
    @Bind(R.id.tv_distance)
    TextView mTvDistance;
    @Bind(R.id.vp_main_show_layout)
    ViewPager mViewPager;
    @Bind(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @Bind(R.id.spi)
    Spinner mSpi;
    @Bind(R.id.iv_share)
    ImageView mIvShare;
    @Bind(R.id.activity_gamen_result_acytivity)
    AutoLinearLayout mActivityGamenResultAcytivity;
    @Bind(R.id.tv_score_rank)
    TextView mTvScoreRank;
    @Bind(R.id.ldl)
    LoadDataLayout mLdl;
    private MainShowAdpter mMainShowAdpter;
    /**
     * Pager pages in tab order, total ranking first and checkpoint ranking second. It is filled in
     * initView and handed to the pager adapter in onCreate.
     */
    private List<FragmentInfo> mShowItems = new ArrayList<>();
    /**
     * This is the spinner adapter's own list, so appending to it and then calling
     * notifyDataSetChanged is how spinner entries appear.
     */
    private List<String> groupNameList = new ArrayList<>();
    private List<TotalRankBean> mTotalRankBeanList = new ArrayList<>();//总排行
    private List<PointRankBean> mPointRankBeanList = new ArrayList<>();//签到点排行
    /**
     * Entries may be null when a group has no personal match, and onItemSelected shows dashes for
     * those.
     */
    private List<VipScoreBean.ResultBean.PersonalMatchBean> mPersonalMatchBeanList = new ArrayList<>();//个人成绩
    private List<Integer> groupIdList = new ArrayList<>();//组成绩id

    private int activityId;//赛事id
    /**
     * Stays 0 until a spinner item is selected, and it is the group id sent with the share
     * request.
     */
    private int groupId;//组成绩id
    private int vipId;//选手id
    private ProgressDialog mWaitDialog;//分享数据加载dialog
    private ArrayAdapter<String> mAdapter;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamen_result_acytivity);
        // Binding must come first because initView and initListener use the bound views straight
        // away.
        ButterKnife.bind(this);
        initView();
        // initView must run before initData because the response callback refreshes the spinner
        // adapter created in initView.
        initData();
        initListener();
        // The pager adapter is built only after initView has added both fragments to mShowItems.
        mMainShowAdpter = new MainShowAdpter(getSupportFragmentManager(), mShowItems);
        mViewPager.setAdapter(mMainShowAdpter);
    }

    private void initListener() {
        mLdl.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // A reload shows the loading state again and repeats the request with the same
                // intent ids.
                mLdl.setStatus(LoadDataLayout.LOADING);
                initData();
            }
        });

        //选择组成绩
        mSpi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is valid for all four lists because each list gains exactly one
                // element per group in the same response loop. For example, the second group in
                // the response sits at position 1 in the spinner names, in groupIdList and in the
                // three bean lists.
                groupId = groupIdList.get(position);
                VipScoreBean.ResultBean.PersonalMatchBean personalMatchBean = mPersonalMatchBeanList.get(position);
                if (null != personalMatchBean) {
                    // Concatenating with an empty string turns the rank and the distance into text
                    // before they are passed to setText.
                    mTvScoreRank.setText(personalMatchBean.getRank() + "");//名次
                    mTvTimeUse.setText(personalMatchBean.getTimeCost());//用时
                    mTvDistance.setText(personalMatchBean.getDistance() + "");//里程
                } else {
                    mTvScoreRank.setText("-");
                    mTvTimeUse.setText("-");
                    mTvDistance.setText("-");
                }

                TotalRankBean totalRankBean = mTotalRankBeanList.get(position);
                // Both rank beans go to the default EventBus, so any registered subscriber for
                // MessageTotal or Message receives the newly chosen group's rankings.
                EventBus.getDefault().post(new MessageTotal(totalRankBean));
                PointRankBean pointRankBean = mPointRankBeanList.get(position);
                EventBus.getDefault().post(new Message(pointRankBean));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //获取页面数据
    private void initData() {
        // When an extra is missing, -11 is used as the id and sent to the API unchanged.
        activityId = getIntent().getIntExtra("activityId", -11);
        vipId = getIntent().getIntExtra("vipId", -11);

        Call<VipScoreBean> call = ApiFactory.getSmartParkApiSingleton().getVipScoreData(activityId, vipId);
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // changed directly inside them.
        call.enqueue(new Callback<VipScoreBean>() {
            @Override
            public void onResponse(Call<VipScoreBean> call, Response<VipScoreBean> response) {
                // SUCCESS is set first and is replaced by EMPTY below when the body is missing or
                // has no groups. Non-2xx replies also reach onResponse, and they arrive with a
                // null body.
                mLdl.setStatus(LoadDataLayout.SUCCESS);
                if (null != response && null != response.body()) {
                    VipScoreBean vipScoreBean = response.body();
                    List<VipScoreBean.ResultBean> result = vipScoreBean.getResult();
                    if (result.size() > 0) {
                        // Sharing is offered if at least one group has a personal match. For
                        // example, personal matches of [null, present] end with true and the share
                        // icon visible.
                        boolean isCanShare = false;
                        for (VipScoreBean.ResultBean resultBean : result) {
                            groupNameList.add(resultBean.getGroupName());//组名字
                            groupIdList.add(resultBean.getGroupId());//组成绩id
                            TotalRankBean totalRankBean = new TotalRankBean(resultBean.getGroupName(), resultBean.getTotalRankList());
                            mTotalRankBeanList.add(totalRankBean);//ToTalFragment数据
                            PointRankBean pointRankBean = new PointRankBean(resultBean.getGroupName(), resultBean.getPointRankList());
                            mPointRankBeanList.add(pointRankBean);//PointFragment数据
                            mPersonalMatchBeanList.add(resultBean.getPersonalMatch());
                            if (null != resultBean.getPersonalMatch()) {
                                isCanShare = true;
                            }
                        }
                        if (isCanShare) {
                            mIvShare.setVisibility(View.VISIBLE);
                        } else {
                            mIvShare.setVisibility(View.GONE);
                        }
                        // The loop appended to groupNameList, which the adapter holds, so this
                        // refresh is what makes the new groups show in the spinner.
                        mAdapter.notifyDataSetChanged();
                        mTvTitle.setVisibility(View.GONE);
                        mSpi.setVisibility(View.VISIBLE);
                    } else {
                        mTvTitle.setVisibility(View.VISIBLE);
                        mSpi.setVisibility(View.GONE);
                        // An empty result list shows the empty state with the title in place of
                        // the spinner, and leaves the lists and groupId unchanged.
                        mLdl.setStatus(LoadDataLayout.EMPTY);
                    }
                } else {
                    mTvTitle.setVisibility(View.VISIBLE);
                    mSpi.setVisibility(View.GONE);
                    mLdl.setStatus(LoadDataLayout.EMPTY);
                }
            }

            @Override
            public void onFailure(Call<VipScoreBean> call, Throwable t) {
                mTvTitle.setVisibility(View.VISIBLE);
                mSpi.setVisibility(View.GONE);
                // A failed call shows the error state, whose reload button runs the listener set
                // in initListener.
                mLdl.setStatus(LoadDataLayout.ERROR);
            }
        });
    }

    private void initView() {
        // These set the text and image for the empty and error states. Only the reload button, not
        // the whole area, starts a reload.
        mLdl.setEmptyText("未查到成绩信息")
                .setErrorText("出错啦")
                .setErrorImage(R.drawable.ic_no_network)
                .setReloadBtnText("点我重新加载")
                .setReloadClickArea(LoadDataLayout.BUTTON);
        mLdl.setStatus(LoadDataLayout.LOADING);
        // The wait dialog is created once here, shown on each share click, and dismissed in both
        // share callbacks.
        mWaitDialog = DialogHelp.getWaitDialog(GameResultActivity.this, "分享信息获取中...");

        // spinner_item is used for the closed spinner and the platform dropdown layout for the
        // open list.
        mAdapter = new ArrayAdapter<>(GameResultActivity.this, R.layout.spinner_item, groupNameList);
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpi.setAdapter(mAdapter);
        mShowItems.add(new FragmentInfo("总排行", new TotalRankFragment()));
        mShowItems.add(new FragmentInfo("签到点排行", new PointRankFragment()));

        mMagicIndicator.setBackgroundResource(R.color.title_bg);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mShowItems, so there are two tabs matching the two pager
                // pages.
                return mShowItems == null ? 0 : mShowItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#B0E1D0"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#EAF7F2"));
                // Each tab takes the FragmentInfo title at the same index as its pager page, and
                // clicking the tab moves the pager to that index.
                colorTransitionPagerTitleView.setText(mShowItems.get(index).getTitle());
                colorTransitionPagerTitleView.setTextSize(20);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY with a 10 dp line width draws a fixed-width white line under the
                // selected tab.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // The helper animates the indicator with an overshoot of tension 2.0 over 300 ms. It only
        // moves when the page listener below reports a newly selected page.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mMagicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }

        });
    }


    @OnClick({R.id.iv_fanhui, R.id.iv_share})
    public void onViewClicked(View view) {
        // Both bound images share this handler, and the view id decides whether to close the
        // screen or start sharing.
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.iv_share:
                mWaitDialog.show();
                // The current groupId is sent, so sharing uses whichever group the spinner last
                // selected.
                getShareResult(activityId, groupId, vipId);
                break;
            default:
                break;
        }
    }

    //取分享结果
    private void getShareResult(int activityId, int groupId, int vipId) {
        Call<GameResultShareBean> call = ApiFactory.getSmartParkApiSingleton().getGameResultShare(activityId, groupId, vipId);
        call.enqueue(new Callback<GameResultShareBean>() {
            @Override
            public void onResponse(Call<GameResultShareBean> call, Response<GameResultShareBean> response) {
                // The dialog is dismissed first in both callbacks, so it closes whether the share
                // data arrives, comes back empty or the call fails.
                mWaitDialog.dismiss();
                // The share sheet opens only when the body and its result are both present. The
                // share page address serves as the title link, the link and the site link.
                if (null != response && null != response.body() && null != response.body().getResult()) {
                    GameResultShareBean.ResultBean result = response.body().getResult();

                    // 分享
                    OnekeyShare oks = new OnekeyShare();
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();
                    // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
                    oks.setTitle(result.getTitle());
                    // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
                    oks.setTitleUrl(result.getVipMatchShareHtml());
                    // text是分享文本，所有平台都需要这个字段
                    oks.setText(result.getContent());
                    //分享网络图片
                    oks.setImageUrl(result.getLogo());
                    // url仅在微信（包括好友和朋友圈）中使用
                    oks.setUrl(result.getVipMatchShareHtml());
                    // site是分享此内容的网站名称，仅在QQ空间使用
                    oks.setSite(getString(R.string.app_name));
                    // siteUrl是分享此内容的网站地址，仅在QQ空间使用
                    oks.setSiteUrl(result.getVipMatchShareHtml());
                    // 启动分享GUI
                    oks.show(GameResultActivity.this);
                } else {
                    // This toast is the same one onFailure shows, so an empty reply and a failed
                    // call look the same to the user.
                    ToastUtil.showToast("成绩分享信息获取失败");
                }
            }

            @Override
            public void onFailure(Call<GameResultShareBean> call, Throwable t) {
                mWaitDialog.dismiss();
                ToastUtil.showToast("成绩分享信息获取失败");
            }
        });
    }

}
