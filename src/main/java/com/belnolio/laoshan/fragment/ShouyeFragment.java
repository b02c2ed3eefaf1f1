/*
 * Builds the home tab: it inflates and binds the layout, then asks the server for weather and for
 * the home data, and fills the screen when each asynchronous callback returns. The home data fills
 * four sections: hot activities, visitor notices, scenic knowledge and news. Each section shows at
 * most two entries and falls back to placeholder text when entries are missing. The lists from the
 * last successful fetch stay in fields, so the click handler opens the same items that are shown,
 * and whole lists are handed to the "more" screens. A reload can come from the reload button, from
 * pull-to-refresh or from a MessageEvent carrying "1" or "3". Each of these sets the loading
 * status first and then calls initData. Because onDestroyView unbinds every view field, the
 * response callbacks check a bound field for null before touching the UI.
 */
package com.belnolio.laoshan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.activity.ActivityBigTypeActivity;
import com.belnolio.laoshan.activity.ActivityDetails;
import com.belnolio.laoshan.activity.LaoShanNewsActivity;
import com.belnolio.laoshan.activity.LaoShanSpotIntroduceActivity;
import com.belnolio.laoshan.activity.MoreHotActivity;
import com.belnolio.laoshan.activity.ScenicKnowledgeActivity;
import com.belnolio.laoshan.activity.VisitorNoticeActivity;
import com.belnolio.laoshan.activity.WebviewDetailActivity;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.HuoDongBean;
import com.belnolio.laoshan.bean.MessageEvent;
import com.belnolio.laoshan.bean.ShouYeBean;
import com.belnolio.laoshan.bean.WeatherBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.DataString;
import com.belnolio.laoshan.utils.ToastUtil;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.belnolio.laoshan.view.PullScrollView;
import com.jaeger.library.StatusBarUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页
 */
public class ShouyeFragment extends Fragment {

    @Bind(R.id.tv_locationCity)
    TextView mTvLocationCity;
    @Bind(R.id.iv_located)
    ImageView mIvLocated;
    @Bind(R.id.iv_hotActPic1)
    ImageView mIvHotActPic1;
    @Bind(R.id.iv_hotActPic2)
    ImageView mIvHotActPic2;
    @Bind(R.id.iv_laoshannews1)
    ImageView mIvLaoshannews1;
    @Bind(R.id.iv_laoshannews2)
    ImageView mIvLaoshannews2;
    @Bind(R.id.iv_scenicKnowledge1)
    ImageView mIvScenicKnowledge1;
    @Bind(R.id.iv_scenicKnowledge2)
    ImageView mIvScenicKnowledge2;
    @Bind(R.id.iv_notice1)
    ImageView mIvNotice1;
    @Bind(R.id.iv_notice2)
    ImageView mIvNotice2;
    @Bind(R.id.tv_remen_titile)
    TextView mTvRemenTitile;
    @Bind(R.id.tv_remen_time)
    TextView mTvRemenTime;
    @Bind(R.id.tv_remen_titile1)
    TextView mTvRemenTitile1;
    @Bind(R.id.tv_remen_time1)
    TextView mTvRemenTime1;
    @Bind(R.id.tv_laoshannews1_title)
    TextView mTvLaoshannews1Title;
    @Bind(R.id.tv_laoshannews1_content)
    TextView mTvLaoshannews1Content;
    @Bind(R.id.tv_laoshannews2_title)
    TextView mTvLaoshannews2Title;
    @Bind(R.id.tv_laoshannews2_content)
    TextView mTvLaoshannews2Content;
    @Bind(R.id.tv_scenicKnowledge1_title)
    TextView mTvScenicKnowledge1Title;
    @Bind(R.id.tv_scenicKnowledge1_content)
    TextView mTvScenicKnowledge1Content;
    @Bind(R.id.tv_scenicKnowledge2_title)
    TextView mTvScenicKnowledge2Title;
    @Bind(R.id.tv_scenicKnowledge2_content)
    TextView mTvScenicKnowledge2Content;
    @Bind(R.id.tv_notice1_title)
    TextView mTvNotice1Title;
    @Bind(R.id.tv_notice1_content)
    TextView mTvNotice1Content;
    @Bind(R.id.tv_notice2_title)
    TextView mTvNotice2Title;
    @Bind(R.id.tv_notice2_content)
    TextView mTvNotice2Content;
    @Bind(R.id.arl_hotActivity)
    AutoRelativeLayout mArlHotActivity;
    @Bind(R.id.arl_laoshannews)
    AutoRelativeLayout mArlLaoshannews;
    @Bind(R.id.all_laoshannews1)
    AutoLinearLayout mAllLaoshannews1;
    @Bind(R.id.all_laoshannews2)
    AutoLinearLayout mAllLaoshannews2;
    @Bind(R.id.arl_scenicKnowledge)
    AutoRelativeLayout mArlScenicKnowledge;
    @Bind(R.id.all_scenicKnowledge1)
    AutoLinearLayout mAllScenicKnowledge1;
    @Bind(R.id.all_scenicKnowledge2)
    AutoLinearLayout mAllScenicKnowledge2;
    @Bind(R.id.arl_visitorNotice)
    AutoRelativeLayout mArlVisitorNotice;
    @Bind(R.id.all_notice1)
    AutoLinearLayout mAllNotice1;
    @Bind(R.id.all_notice2)
    AutoLinearLayout mAllNotice2;
    @Bind(R.id.tv_noscience1)
    TextView mTvNoscience1;
    @Bind(R.id.tv_noscience2)
    TextView mTvNoscience2;
    @Bind(R.id.tv_novisitor1)
    TextView mTvNovisitor1;
    @Bind(R.id.tv_novisitor2)
    TextView mTvNovisitor2;
    @Bind(R.id.tv_laoshannews1)
    TextView mTvLaoshannews1;
    @Bind(R.id.tv_laoshannews2)
    TextView mTvLaoshannews2;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.iv_weather_pic)
    ImageView mIvWeatherPic;
    @Bind(R.id.tv_weather_tem)
    TextView mTvWeatherTem;
    @Bind(R.id.tv_weather_content)
    TextView mTvWeatherContent;
    @Bind(R.id.tv_fuyanglizi)
    TextView mTvFuyanglizi;
    @Bind(R.id.tv_pm25)
    TextView mTvPm25;
    @Bind(R.id.tv_pm10)
    TextView mTvPm10;
    @Bind(R.id.tv_aqi)
    TextView mTvAqi;
    @Bind(R.id.tv_wind)
    TextView mTvWind;
    @Bind(R.id.tv_shidu)
    TextView mTvShidu;
    @Bind(R.id.pull)
    PullScrollView mPull;


    /**
     * The inflated layout is kept across onCreateView calls, so the layout is inflated once per
     * fragment instance; later calls bind the same view tree again.
     */
    private View view;
    /**
     * Holds the hot activities from the last successful home response, in server order. Index 0
     * feeds the first picture and index 1 feeds the second, both when filling views and when
     * handling clicks.
     */
    private List<HuoDongBean.ResultBean> mActivityBeanList = new ArrayList<>();
    /**
     * Declared as ArrayList rather than List because the click handler passes it through
     * putParcelableArrayListExtra; the same holds for the two lists below.
     */
    private ArrayList<ShouYeBean.ScenicKnowledgeBean> mScenicKnowledgeBeanList = new ArrayList<>();
    private ArrayList<ShouYeBean.VisitorNoticeBean> mVisitorNoticeBeanList = new ArrayList<>();
    private ArrayList<ShouYeBean.LaoShanInfosBean> mLaoShanNewsBeanList = new ArrayList<>();
    /**
     * Wraps the content and switches between loading, success and error displays; initData's
     * callbacks set the final status.
     */
    @Bind(R.id.ldl)
    LoadDataLayout mLdl;

    /**
     * Order matters here: bind must run before initView and initListener, because both dereference
     * bound fields. The two requests are only enqueued here, so their results arrive later, in the
     * callbacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.tab_shouyes, container, false);
        }
        // Tints the status bar each time the view is created, with an alpha argument of 0.
        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.statusbarcolor), 0);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once; EventBus throws if an already registered subscriber registers again.
        EventBus.getDefault().register(this);
        initView();
        initWeather();
        initData();
        initListener();
        return view;
    }

    private void initWeather() {
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, so the callbacks may touch views directly.
        Call<WeatherBean> call = ApiFactory.getSmartParkApiSingleton().getWeather();
        call.enqueue(new Callback<WeatherBean>() {
            @Override
            public void onResponse(Call<WeatherBean> call, Response<WeatherBean> response) {
                if (mIvWeatherPic == null) return; // the view is gone: it asks again when it is made again
                // The view is filled only when the response, its body and the result are all
                // present; any missing level shows the same toast as a network failure.
                if ((response != null && response.body() != null) && (response.body().getResult() != null)) {
                    WeatherBean.ResultBean resultBean = response.body().getResult();
                    // Picks the icon by matching the weather type text exactly. A type that
                    // matches no case falls to default, which reuses the same icon as the "阴"
                    // case.
                    switch (resultBean.getType()) {
                        case "暴雨":
                            mIvWeatherPic.setBackgroundResource(R.drawable.baoyu);
                            break;
                        case "冰雹":
                            mIvWeatherPic.setBackgroundResource(R.drawable.bingbao);
                            break;
                        case "大雪":
                            mIvWeatherPic.setBackgroundResource(R.drawable.daxue);
                            break;
                        case "大雨":
                            mIvWeatherPic.setBackgroundResource(R.drawable.dayu);
                            break;
                        case "多云":
                            mIvWeatherPic.setBackgroundResource(R.drawable.duoyun);
                            break;
                        case "多云转阴":
                            mIvWeatherPic.setBackgroundResource(R.drawable.duoyunzhuanyin);
                            break;
                        case "雷阵雨":
                            mIvWeatherPic.setBackgroundResource(R.drawable.leizhenyu);
                            break;
                        case "晴":
                            mIvWeatherPic.setBackgroundResource(R.drawable.qing);
                            break;
                        case "雾":
                            mIvWeatherPic.setBackgroundResource(R.drawable.wu);
                            break;
                        case "小雪":
                            mIvWeatherPic.setBackgroundResource(R.drawable.xiaoxue);
                            break;
                        case "小雨":
                            mIvWeatherPic.setBackgroundResource(R.drawable.xiaoyu);
                            break;
                        case "阴":
                            mIvWeatherPic.setBackgroundResource(R.drawable.yin);
                            break;
                        case "雨夹雪":
                            mIvWeatherPic.setBackgroundResource(R.drawable.yujiaxue);
                            break;
                        case "中雪":
                            mIvWeatherPic.setBackgroundResource(R.drawable.zhongxue);
                            break;
                        case "中雨":
                            mIvWeatherPic.setBackgroundResource(R.drawable.zhongyu);
                            break;
                        case "阵雨":
                            mIvWeatherPic.setBackgroundResource(R.drawable.zhongyu);
                            break;
                        default:
                            mIvWeatherPic.setBackgroundResource(R.drawable.yin);
                            break;
                    }
                    // If the temperature carries a fraction, the int cast drops it toward zero, so
                    // 23.7 displays as "23°C" and -2.5 as "-2°C".
                    mTvWeatherTem.setText((int) resultBean.getWend() + "°C");
                    mTvWeatherContent.setText(resultBean.getType());
                    // intValue likewise drops any fraction, so 3.9 shows as "3".
                    mTvFuyanglizi.setText(resultBean.getNongd().intValue() + "");
                    // Appending "" turns the number into a String, so setText does not treat it as
                    // a string resource id; the three lines below rely on the same step.
                    mTvPm25.setText(resultBean.getPm25() + "");
                    mTvPm10.setText(resultBean.getPm10() + "");
                    mTvAqi.setText(resultBean.getAqi() + "");
                    // The wind direction is shown as the server sends it, with no conversion.
                    mTvWind.setText(resultBean.getWindDirection());
                    mTvShidu.setText(resultBean.getShid() + "");
                } else {
                    ToastUtil.showToast("天气数据查询失败");
                }
            }

            @Override
            public void onFailure(Call<WeatherBean> call, Throwable t) {
                // A failed request shows the same toast as an empty response; it needs no bound
                // view, so it has no null guard.
                ToastUtil.showToast("天气数据查询失败");
            }
        });
    }

    /**
     * 收到 "1" 或 "3" 时重新加载首页数据
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        if (msg.getMsg().equals("1") || msg.getMsg().equals("3")) {
            // Shows the loading display first, so the user sees progress until a callback sets
            // SUCCESS or ERROR.
            mLdl.setStatus(LoadDataLayout.LOADING);
            initData();
        }
    }

    private void initListener() {
        // Called from the reload control set up in initView, which appears in the error state; it
        // follows the same loading-then-fetch steps as the other reload paths.
        mLdl.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLdl.setStatus(LoadDataLayout.LOADING);
                initData();
            }
        });
        // Pull-to-refresh reuses initData; both initData callbacks call stopRefresh, which ends
        // the pull indicator whether the fetch succeeds or fails.
        mPull.setOnRefreshListener(new PullScrollView.onRefreshListener() {
            @Override
            public void refresh() {
                mLdl.setStatus(LoadDataLayout.LOADING);
                initData();
            }
        });
    }

    /**
     * The setters chain because each one returns the layout; the texts and image set here are what
     * the empty and error states display.
     */
    private void initView() {
        //设置提示文字,显示加载状态
        mLdl.setEmptyText("首页暂时没有内容").setErrorText("出错啦").setErrorImage(R.drawable.ic_no_network).setReloadBtnText("点我重新加载").setReloadClickArea(LoadDataLayout.BUTTON);
        // Starts in the loading state, which lasts until initData's response or failure callback
        // changes it.
        mLdl.setStatus(LoadDataLayout.LOADING);
        // The date is computed once, when the view is created, and is not updated on refresh.
        mTvDate.setText(DataString.StringData());
    }

    /**
     * Sends a request only when VipInfoInstance holds a result bean, passing its vip id. Otherwise
     * the method returns without a request, and the status set by the caller is left as it is.
     */
    private void initData() {
        if (VipInfoInstance.getInstance().getResultBean() != null) {
            Call<ShouYeBean> call = ApiFactory.getSmartParkApiSingleton().getShouYeData(VipInfoInstance.getInstance().getResultBean().getVipId());
            call.enqueue(new Callback<ShouYeBean>() {
                @Override
                public void onResponse(Call<ShouYeBean> call, Response<ShouYeBean> response) {
                    if (mLdl == null) return; // the view is gone: it loads anew when it is made again
                    // SUCCESS is set before the body is checked; the branches below replace it
                    // with ERROR when the body or its result is missing.
                    mLdl.setStatus(LoadDataLayout.SUCCESS);
                    mPull.stopRefresh();
                    // Retrofit delivers non-2xx responses here too, with a null body; the check on
                    // the next lines sends those to ERROR.
                    if (response != null) {
                        ShouYeBean shouYeBean = response.body();
                        if (shouYeBean != null && shouYeBean.getResult() != null) {
                            // Each list is cleared before it is refilled, so the click handler
                            // only sees the newest data and old entries never mix with new ones.
                            mActivityBeanList.clear();
                            mActivityBeanList.addAll(shouYeBean.getResult().getHotActivity());
                            mScenicKnowledgeBeanList.clear();
                            mScenicKnowledgeBeanList.addAll(shouYeBean.getResult().getScenicKnowledge());
                            mVisitorNoticeBeanList.clear();
                            mVisitorNoticeBeanList.addAll(shouYeBean.getResult().getVisitorNotice());
                            mLaoShanNewsBeanList.clear();
                            mLaoShanNewsBeanList.addAll(shouYeBean.getResult().getLaoShanInfos());

                            //热门活动
                            if (mActivityBeanList != null && mActivityBeanList.size() >= 2) {
                                HuoDongBean.ResultBean resultHotPic1 = mActivityBeanList.get(0);
                                HuoDongBean.ResultBean resultHotPic2 = mActivityBeanList.get(1);
                                Glide.with(getActivity()).load(resultHotPic1.getLogoUrl()).into(mIvHotActPic1);
                                Glide.with(getActivity()).load(resultHotPic2.getLogoUrl()).into(mIvHotActPic2);
                                mTvRemenTitile.setText(resultHotPic1.getName());
                                mTvRemenTime.setText("活动开始时间  " + resultHotPic1.getTimeBeginString());
                                mTvRemenTitile1.setText(resultHotPic2.getName());
                                mTvRemenTime1.setText("活动开始时间  " + resultHotPic2.getTimeBeginString());
                            } else if (mActivityBeanList != null && mActivityBeanList.size() == 1) {
                                HuoDongBean.ResultBean resultHotPic1 = mActivityBeanList.get(0);
                                Glide.with(getActivity()).load(resultHotPic1.getLogoUrl()).into(mIvHotActPic1);
                                mTvRemenTitile.setText(resultHotPic1.getName());
                                mTvRemenTime.setText("活动开始时间  " + resultHotPic1.getTimeBeginString());
                                // With a single activity, only the second title changes to the
                                // placeholder; the second picture and time are not touched.
                                mTvRemenTitile1.setText("暂无活动");
                            } else {
                                mTvRemenTitile.setText("暂无活动");
                                mTvRemenTitile1.setText("暂无活动");
                            }
                            //游客须知
                            mTvNovisitor1.setVisibility(View.GONE);
                            mTvNovisitor2.setVisibility(View.GONE);
                            if (mVisitorNoticeBeanList != null & mVisitorNoticeBeanList.size() >= 2) {
                                ShouYeBean.VisitorNoticeBean visitorNotice1 = mVisitorNoticeBeanList.get(0);
                                ShouYeBean.VisitorNoticeBean visitorNotice2 = mVisitorNoticeBeanList.get(1);
                                // A null logo URL loads the local login_logo drawable instead, and
                                // a load that fails shows im_pub_no_image; the other sections use
                                // the same fallback pair.
                                Glide.with(getActivity()).load(visitorNotice1.getLogoUrl() == null ? R.drawable.login_logo : visitorNotice1.getLogoUrl()).error(R.drawable.im_pub_no_image).into(mIvNotice1);
                                Glide.with(getActivity()).load(visitorNotice2.getLogoUrl() == null ? R.drawable.login_logo : visitorNotice2.getLogoUrl()).error(R.drawable.im_pub_no_image).into(mIvNotice2);
                                mTvNotice1Title.setText(visitorNotice1.getTitle());
                                mTvNotice1Content.setText(visitorNotice1.getContent());
                                mTvNotice2Title.setText(visitorNotice2.getTitle());
                                mTvNotice2Content.setText(visitorNotice2.getContent());
                            } else if (mVisitorNoticeBeanList != null & mVisitorNoticeBeanList.size() == 1) {
                                ShouYeBean.VisitorNoticeBean visitorNotice1 = mVisitorNoticeBeanList.get(0);
                                Glide.with(getActivity()).load(visitorNotice1.getLogoUrl() == null ? R.drawable.login_logo : visitorNotice1.getLogoUrl()).error(R.drawable.im_pub_no_image).into(mIvNotice1);
                                mTvNotice1Title.setText(visitorNotice1.getTitle());
                                mTvNotice1Content.setText(visitorNotice1.getContent());
                                mTvNovisitor2.setVisibility(View.VISIBLE);
                            } else {
                                mTvNovisitor1.setVisibility(View.VISIBLE);
                                mTvNovisitor2.setVisibility(View.VISIBLE);
                            }
                            //景区知识
                            mTvNoscience1.setVisibility(View.GONE);
                            mTvNoscience2.setVisibility(View.GONE);
                            if (mScenicKnowledgeBeanList != null && mScenicKnowledgeBeanList.size() >= 2) {
                                ShouYeBean.ScenicKnowledgeBean science1 = mScenicKnowledgeBeanList.get(0);
                                ShouYeBean.ScenicKnowledgeBean science2 = mScenicKnowledgeBeanList.get(1);
                                Glide.with(getActivity()).load(science1.getLogoUrl() == null ? R.drawable.login_logo : science1.getLogoUrl()).error(R.drawable.im_pub_no_image).into(mIvScenicKnowledge1);
                                Glide.with(getActivity()).load(science2.getLogoUrl() == null ? R.drawable.login_logo : science2.getLogoUrl()).error(R.drawable.im_pub_no_image).into(mIvScenicKnowledge2);
                                mTvScenicKnowledge1Title.setText(science1.getTitle());
                                mTvScenicKnowledge1Content.setText(science1.getContent());
                                mTvScenicKnowledge2Title.setText(science2.getTitle());
                                mTvScenicKnowledge2Content.setText(science2.getContent());
                            } else if (mScenicKnowledgeBeanList != null && mScenicKnowledgeBeanList.size() == 1) {
                                ShouYeBean.ScenicKnowledgeBean science1 = mScenicKnowledgeBeanList.get(0);
                                Glide.with(getActivity()).load(science1.getLogoUrl() == null ? R.drawable.login_logo : science1.getLogoUrl()).error(R.drawable.im_pub_no_image).into(mIvScenicKnowledge1);
                                mTvScenicKnowledge1Title.setText(science1.getTitle());
                                mTvScenicKnowledge1Content.setText(science1.getContent());
                                mTvNoscience2.setVisibility(View.VISIBLE);
                            } else {
                                mTvNoscience1.setVisibility(View.VISIBLE);
                                mTvNoscience2.setVisibility(View.VISIBLE);
                            }
                            //老山资讯
                            mTvLaoshannews1.setVisibility(View.GONE);
                            mTvLaoshannews2.setVisibility(View.GONE);
                            if (mLaoShanNewsBeanList != null && mLaoShanNewsBeanList.size() >= 2) {
                                ShouYeBean.LaoShanInfosBean news1 = mLaoShanNewsBeanList.get(0);
                                ShouYeBean.LaoShanInfosBean news2 = mLaoShanNewsBeanList.get(1);
                                Glide.with(getActivity()).load(news1.getLogoUrl() == null ? R.drawable.login_logo : news1.getLogoUrl()).error(R.drawable.im_pub_no_image).into(mIvLaoshannews1);
                                Glide.with(getActivity()).load(news2.getLogoUrl() == null ? R.drawable.login_logo : news2.getLogoUrl()).error(R.drawable.im_pub_no_image).into(mIvLaoshannews2);
                                mTvLaoshannews1Title.setText(news1.getTitle());//老山资讯标题
                                mTvLaoshannews1Content.setText(news1.getContent());//老山正文
                                mTvLaoshannews2Title.setText(news2.getTitle());
                                mTvLaoshannews2Content.setText(news2.getContent());

                            } else if (mLaoShanNewsBeanList != null && mLaoShanNewsBeanList.size() == 1) {
                                ShouYeBean.LaoShanInfosBean news1 = mLaoShanNewsBeanList.get(0);
                                Glide.with(getActivity()).load(news1.getLogoUrl() == null ? R.drawable.login_logo : news1.getLogoUrl()).error(R.drawable.im_pub_no_image).into(mIvLaoshannews1);
                                mTvLaoshannews1Title.setText(news1.getTitle());//老山资讯标题
                                mTvLaoshannews1Content.setText(news1.getContent());//老山正文
                                mTvLaoshannews2.setVisibility(View.VISIBLE);
                            } else {
                                mTvLaoshannews1.setVisibility(View.VISIBLE);
                                mTvLaoshannews2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A body without a result counts as an error, so the SUCCESS set above
                            // is replaced and the reload button appears.
                            mLdl.setStatus(LoadDataLayout.ERROR);
                        }
                    } else {
                        mLdl.setStatus(LoadDataLayout.ERROR);
                    }
                }

                @Override
                public void onFailure(Call<ShouYeBean> call, Throwable t) {
                    // Guards the same way as onResponse, because the view may have been destroyed
                    // while the request was running.
                    if (mLdl == null) return;
                    mLdl.setStatus(LoadDataLayout.ERROR);
                    // Ends the pull indicator on failure as well as on success, so a refresh
                    // gesture never stays active.
                    mPull.stopRefresh();
                }
            });
        }
    }


    /**
     * Unbinding sets the view fields to null, which the pending callbacks check for. Unregistering
     * stops events from reaching a fragment without views, and it lets the next onCreateView
     * register again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routes each tap by view id. Every branch first checks the matching list's size, so tapping a
     * slot with no data does nothing instead of indexing past the list; for example, with one
     * activity, tapping the second picture is ignored.
     */
    @OnClick({R.id.iv_located, R.id.arl_hotActivity, R.id.iv_hotActPic1, R.id.iv_hotActPic2, R.id.arl_laoshannews, R.id.all_laoshannews1, R.id.all_laoshannews2, R.id.arl_scenicKnowledge, R.id.all_scenicKnowledge1, R.id.all_scenicKnowledge2, R.id.arl_visitorNotice, R.id.all_notice1, R.id.all_notice2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_located:
                startActivity(new Intent(getActivity(), LaoShanSpotIntroduceActivity.class));
                break;
            case R.id.arl_hotActivity:
                // Opens the more screen when there is at least one hot activity; this screen is
                // started without the list as an extra.
                if (mActivityBeanList.size() > 0) {
                    Intent intent = new Intent(getActivity(), MoreHotActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("没有更多热门活动！");
                }
                break;
            case R.id.iv_hotActPic1://热门活动大图1
                if (mActivityBeanList.size() >= 1) {
                    // A null activity type makes the tap do nothing. When the type equals 12,
                    // ActivityBigTypeActivity opens; any other type opens ActivityDetails. Both
                    // get the same bean under the "personalStatus" extra.
                    Integer activityType = mActivityBeanList.get(0).getActivityType();
                    if (activityType != null) {
                        if (activityType == 12) {
                            Intent intent = new Intent(MyApplication.getContext(), ActivityBigTypeActivity.class);
                            intent.putExtra("personalStatus", mActivityBeanList.get(0));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MyApplication.getContext(), ActivityDetails.class);
                            intent.putExtra("personalStatus", mActivityBeanList.get(0));
                            startActivity(intent);
                        }
                    }
                }

                break;
            case R.id.iv_hotActPic2://热门活动大图2
                if (mActivityBeanList.size() >= 2) {
                    // Same routing as the first picture, applied to the second activity.
                    Integer activityType = mActivityBeanList.get(1).getActivityType();
                    if (activityType != null) {
                        if (activityType == 12) {
                            Intent intent = new Intent(MyApplication.getContext(), ActivityBigTypeActivity.class);
                            intent.putExtra("personalStatus", mActivityBeanList.get(1));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MyApplication.getContext(), ActivityDetails.class);
                            intent.putExtra("personalStatus", mActivityBeanList.get(1));
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.arl_laoshannews:
                // The news "more" screen needs at least two items, unlike hot activities, which
                // need only one. With a single news item the toast is shown instead.
                if (mLaoShanNewsBeanList.size() >= 2) {
                    Intent intent = new Intent(getActivity(), LaoShanNewsActivity.class);
                    // The whole list travels as a parcelable ArrayList extra, which is why the
                    // field's element type must be Parcelable and the field is typed as ArrayList.
                    intent.putParcelableArrayListExtra("mLaoShanNewsBeanList", mLaoShanNewsBeanList);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("没有更多老山资讯！");
                }
                break;
            case R.id.all_laoshannews1:
                if (mLaoShanNewsBeanList.size() >= 1) {
                    // The item's link opens in WebviewDetailActivity under the "url" extra; the
                    // scenic and notice taps below use the same key.
                    String laoshanInfoUrl = mLaoShanNewsBeanList.get(0).getLaoshanInfoUrl();
                    Intent intent = new Intent(getActivity(), WebviewDetailActivity.class);
                    intent.putExtra("url", laoshanInfoUrl);
                    startActivity(intent);
                }
                break;
            case R.id.all_laoshannews2:
                if (mLaoShanNewsBeanList.size() >= 2) {
                    String laoshanInfoUrl = mLaoShanNewsBeanList.get(1).getLaoshanInfoUrl();
                    Intent intent = new Intent(getActivity(), WebviewDetailActivity.class);
                    intent.putExtra("url", laoshanInfoUrl);
                    startActivity(intent);
                }
                break;
            case R.id.arl_scenicKnowledge:
                // Like news, the scenic knowledge "more" screen needs at least two items, or the
                // toast is shown.
                if (mScenicKnowledgeBeanList.size() >= 2) {
                    Intent intent = new Intent(getActivity(), ScenicKnowledgeActivity.class);
                    intent.putParcelableArrayListExtra("mScenicKnowledgeBeanList", mScenicKnowledgeBeanList);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("没有更多景区知识！");
                }
                break;
            case R.id.all_scenicKnowledge1:
                if (mScenicKnowledgeBeanList.size() >= 1) {
                    String scenicKnowledgeUrl = mScenicKnowledgeBeanList.get(0).getScenicKnowledgeUrl();
                    Intent intent = new Intent(getActivity(), WebviewDetailActivity.class);
                    intent.putExtra("url", scenicKnowledgeUrl);
                    startActivity(intent);
                }
                break;
            case R.id.all_scenicKnowledge2:
                if (mScenicKnowledgeBeanList.size() >= 2) {
                    String scenicKnowledgeUrl = mScenicKnowledgeBeanList.get(1).getScenicKnowledgeUrl();
                    Intent intent = new Intent(getActivity(), WebviewDetailActivity.class);
                    intent.putExtra("url", scenicKnowledgeUrl);
                    startActivity(intent);
                }
                break;
            case R.id.arl_visitorNotice:
                // The visitor notice "more" screen needs at least two items, the same as the
                // sections above.
                if (mVisitorNoticeBeanList.size() >= 2) {
                    Intent intent = new Intent(getActivity(), VisitorNoticeActivity.class);
                    intent.putParcelableArrayListExtra("mVisitorNoticeBeanList", mVisitorNoticeBeanList);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("没有更多游客须知！");
                }
                break;
            case R.id.all_notice1:
                if (mVisitorNoticeBeanList.size() >= 1) {
                    // Visitor notice items take their link from getScenicKnowledgeUrl, the same
                    // getter the scenic knowledge items use.
                    String scenicKnowledgeUrl = mVisitorNoticeBeanList.get(0).getScenicKnowledgeUrl();
                    Intent intent = new Intent(getActivity(), WebviewDetailActivity.class);
                    intent.putExtra("url", scenicKnowledgeUrl);
                    startActivity(intent);
                }
                break;
            case R.id.all_notice2:
                if (mVisitorNoticeBeanList.size() >= 2) {
                    String scenicKnowledgeUrl = mVisitorNoticeBeanList.get(1).getScenicKnowledgeUrl();
                    Intent intent = new Intent(getActivity(), WebviewDetailActivity.class);
                    intent.putExtra("url", scenicKnowledgeUrl);
                    startActivity(intent);
                }
                break;
        }
    }
}
