/*
 * Shows one activity's detail page in a WebView and drives a single sign-up button whose label
 * stands for the member's registration state. onCreate binds the views and registers with
 * EventBus. initView then sets up the WebView's loading and error overlays. initData reads the
 * activity from the intent, asks the server for the sign-up status code and loads the detail URL.
 * The status code is turned into button text, and clicks switch on that text. The label is
 * therefore the state shared by the status request, the EventBus handler, the cancel request and
 * the click handler.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.ActivitySignBean;
import com.belnolio.laoshan.bean.BaseBean;
import com.belnolio.laoshan.bean.GroupNameBean;
import com.belnolio.laoshan.bean.HuoDongBean;
import com.belnolio.laoshan.bean.LegendBean;
import com.belnolio.laoshan.bean.MessageEvent;
import com.belnolio.laoshan.listener.OnOperItemClickL;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.DialogHelp;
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
 * Screen with a full-page WebView for the activity's detail page, a back icon, a sign-up button,
 * and two overlays: one for loading and one for an empty or error state.
 */
public class ActivityBigTypeActivity extends BaseActvity {
    @Bind(R.id.wv_activity_details)
    WebView mWebView;
    @Bind(R.id.bt_signUp)
    Button mBtSignUp;
    @Bind(R.id.iv_finish)
    ImageView mIvFinish;
    @Bind(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @Bind(R.id.layout_loading)
    LinearLayout mLayoutLoading;
    /**
     * Sticky page-failure flag: main-frame errors, the old error callback and any title containing
     * "error" set it, and only a tap on the empty layout clears it. onPageFinished reads it, so
     * the empty overlay stays visible when a failed load still finishes.
     */
    private boolean isLoadError = false;
    /**
     * Comes from the intent extra "personalStatus"; initData and the click handlers dereference it
     * without a null check, so the caller must always supply it.
     */
    private HuoDongBean.ResultBean mHuoDongDetailBean;
    /**
     * Raw status code from getSignInfo; initData maps the values 10 to 20 onto button labels, and
     * clicks use those labels rather than this number.
     */
    private int mPersonalStatus;
    private ProgressDialog mGetNameDialog;//查询活动分组dialog
    /**
     * Kept so that onDestroy can cancel an in-flight group query; onFailure then sees isCanceled()
     * and returns without touching the dialog.
     */
    private Call<GroupNameBean> mGroupNameCall;//查询活动分组请求,页面关闭时取消

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the @Bind fields are looked up
        // in it.
        setContentView(R.layout.activity_big_type);
        ButterKnife.bind(this);
        // Registered before initData so that a MessageEvent posted while the page is open reaches
        // onMessageEvent; onDestroy pairs it with unregister.
        EventBus.getDefault().register(this);
        // One wait dialog is created here and reused for every group query started from the
        // sign-up button.
        mGetNameDialog = DialogHelp.getWaitDialog(this, "活动分组查询中...");
        // The WebView clients must be attached before initData calls loadUrl, or errors from the
        // first load would not update the overlays.
        initView();
        initData();
    }

    private void initView() {

        WebSettings webSettings = mWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);//设置webview js可用
        webSettings.setAllowContentAccess(true);
        // The argument is a size in bytes under the WebSettings API.
        webSettings.setAppCacheMaxSize(1024);

        mWebView.setWebViewClient(new WebViewClient() {
            /**
             * 返回true 点击网页里面的链接还是在当前的webview里跳转，
             * 返回false，则调用系统Activity显示网页。
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL that contains the image prefix, taken from the system property
                // "laoshan.img" or the default given, opens in WebviewDetailActivity through the
                // "url" extra; any other URL loads in this same WebView. Both branches return
                // true, so the WebView never hands the link to another app.
                if (url != null && url.contains(System.getProperty("laoshan.img", "http://203.0.113.10/img/"))) {
                    Intent intent = new Intent(ActivityBigTypeActivity.this, WebviewDetailActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);// 使用当前WebView处理跳转
                }
                return true;//true表示此事件在此处被处理，不需要再广播
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The OR keeps an earlier main-frame failure in place when a later subresource
                // error arrives. A broken image on a good page leaves the flag false and hides the
                // empty layout; a broken image after a failed page leaves it true.
                isLoadError = isLoadError || request.isForMainFrame();//图片等子资源出错不算页面出错
                if (isLoadError) {
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    mLayoutEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isLoadError = true;
                if (isLoadError) {
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    mLayoutEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading overlay is hidden whether or not the load succeeded; only the empty
                // overlay depends on the flag.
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
            public void onReceivedTitle(WebView view, String title) {//获取加载网页的标题
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    // A page that loads but whose title contains "error" in any case is treated as
                    // failed. For example, "Server Error" lowercases to "server error", which sets
                    // the flag and shows the empty overlay even without an error callback.
                    if (title.toLowerCase().contains("error")) {

                        mLayoutLoading.setVisibility(View.GONE);
                        isLoadError = true;
                        if (isLoadError) {
                            mLayoutEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mLayoutEmpty.setVisibility(View.GONE);
                        }
                    }
                }
            }

        });

        mLayoutEmpty.setOnClickListener(new View.OnClickListener() {//layout_empty点击事件
            @Override
            public void onClick(View v) {
                // The flag is reset before reload so that a stale failure does not show the empty
                // overlay over a good retry. The loading overlay stays up until onPageFinished
                // hides it.
                isLoadError = false;
                mWebView.reload();
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that the bus holds no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        // Child views are removed before destroy(), and the WebView must not be used after it.
        mWebView.removeAllViews();
        mWebView.destroy();
        // The group query is the only call this class tracks; cancelling it routes its callback to
        // onFailure, which returns early on isCanceled().
        if (mGroupNameCall != null) {
            mGroupNameCall.cancel();
        }
    }


    /**
     * Runs on the main thread, so the button label can be changed directly. Only the message "1"
     * has an effect: it turns the label into "取消报名", so the next tap offers cancellation. Any
     * other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMsg().equals("1")) {
            mBtSignUp.setText("取消报名");
        }
    }

    private void initData() {
        //获取活动信息
        mHuoDongDetailBean = getIntent().getParcelableExtra("personalStatus");

        //获取报名状态
        Call<BaseBean> call = ApiFactory.getSmartParkApiSingleton().getSignInfo(VipInfoInstance.getInstance().getResultBean().getVipId(), mHuoDongDetailBean.getActivityId());
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // With a missing body, the button turns gray and shows a label that matches no
                // case in onViewClicked, so taps fall through to the default toast.
                if (response == null || response.body() == null) {
                    ToastUtil.showToast("报名状态查询失败");
                    mBtSignUp.setBackgroundResource(R.color.gray);
                    mBtSignUp.setText("报名信息丢失了");
                } else {
                    mPersonalStatus = response.body().getResult();
                    // Code 15 hides the button, and 13 and 17 also gray it out. A code outside 10
                    // to 20 leaves the layout's default label, which reaches the default case when
                    // tapped.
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
                            mBtSignUp.setVisibility(View.GONE);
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
                        case 19:
                            mBtSignUp.setText("审核通过");
                            break;
                        case 20:
                            mBtSignUp.setText("审核未通过");
                            break;
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.showToast("报名状态查询失败");
                mBtSignUp.setBackgroundResource(R.color.gray);
                mBtSignUp.setText("报名信息丢失了");
            }
        });

        // The page load starts right after the status request is queued; the two run
        // independently, and either can finish first.
        mWebView.loadUrl(mHuoDongDetailBean.getActivityDetailUrl());


    }

    /**
     * The back icon finishes the screen; the sign-up button's behaviour depends entirely on its
     * current text.
     */
    @OnClick({R.id.iv_finish, R.id.bt_signUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.bt_signUp:
                // The dispatch uses the visible label rather than mPersonalStatus, so label
                // changes from EventBus or from a successful cancel change what the next tap does.
                // After a cancel succeeds, for example, the label is "我要报名" and the next tap
                // starts a new sign-up.
                switch (mBtSignUp.getText().toString()) {
                    case "活动进行中":
                        ToastUtil.showToast("活动已进行，您未参加该活动！");
                        break;
                    case "进入比赛":
                        // Status 14 leads here and opens SmallTypeActivity with the activity type
                        // as "activitype".
                        Intent intent = new Intent(this, SmallTypeActivity.class);
                        intent.putExtra("activitype", mHuoDongDetailBean.getActivityType());
                        startActivity(intent);
                        break;
                    case "查看成绩":
                        // Opens GameResultActivity with the activity id, the member's vipId, and
                        // "attend" set to 1.
                        Intent intent1 = new Intent(this, GameResultActivity.class);
                        intent1.putExtra("activityId", mHuoDongDetailBean.getActivityId());
                        intent1.putExtra("vipId", VipInfoInstance.getInstance().getResultBean().getVipId());
                        intent1.putExtra("attend", 1);
                        startActivity(intent1);
                        break;
                    case "未参加":
                        DialogHelp.getConfirmDialog(this, "活动已结束,您未参加该活动", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case "审核通过":
                        DialogHelp.getConfirmDialog(this, "您的报名已通过审核，请于活动开始时间准时参加活动吧！", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case "审核未通过":
                        DialogHelp.getConfirmDialog(this, "很抱歉，您的报名未审核通过！", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case "已取消":
                        break;
                    case "报名未开始":
                        DialogHelp.getConfirmDialog(this, "活动报名时间还未开始,请等候!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case "取消报名":
                        // The positive button builds a two-field ActivitySignBean (activity id and
                        // vipId), serializes it with Gson, and posts it as a UTF-8 JSON body to
                        // cancelRegist; the negative button only closes the dialog.
                        DialogHelp.getConfirmDialog(this, "确定取消报名吗?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivitySignBean activitySignBean2 = new ActivitySignBean(mHuoDongDetailBean.getActivityId(),
                                        VipInfoInstance.getInstance().getResultBean().getVipId());
                                String json2 = new Gson().toJson(activitySignBean2);
                                RequestBody requestBody2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json2);
                                Call<BaseBean> call2 = ApiFactory.getSmartParkApiSingleton().cancelRegist(requestBody2);
                                call2.enqueue(new Callback<BaseBean>() {
                                    @Override
                                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                        // A result of 1 means success. Event "3" goes to other
                                        // subscribers; this screen's handler reacts only to "1",
                                        // so the label is reset here directly.
                                        if (response.body() != null && response.body().getResult() == 1) {
                                            ToastUtil.showToast("取消报名成功！");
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
                    case "我要报名":
                        // Sign-up needs a full profile: a non-empty ID number, a blood type that
                        // is neither empty nor "未知", and non-empty getEmergencyPeople and
                        // getEmergencyContact values. If any one is missing, the profile screen
                        // opens instead and no group query is made.
                        if (VipInfoInstance.getInstance().getResultBean().getIdNo() == null
                                || VipInfoInstance.getInstance().getResultBean().getIdNo().isEmpty()
                                || VipInfoInstance.getInstance().getResultBean().getHemotype() == null
                                || VipInfoInstance.getInstance().getResultBean().getHemotype().isEmpty()
                                || VipInfoInstance.getInstance().getResultBean().getHemotype().equals("未知")
                                || VipInfoInstance.getInstance().getResultBean().getEmergencyPeople() == null
                                || VipInfoInstance.getInstance().getResultBean().getEmergencyPeople().isEmpty()
                                || VipInfoInstance.getInstance().getResultBean().getEmergencyContact() == null
                                || VipInfoInstance.getInstance().getResultBean().getEmergencyContact().isEmpty()) {
                            startActivity(new Intent(this, PerSonInfoActivitys.class));
                        } else {
                            // The wait dialog is shown before the request is queued; onResponse
                            // dismisses it, and so does onFailure unless the call was cancelled.
                            mGetNameDialog.show();


                            //查询报名分组
                            Call<GroupNameBean> call1 = ApiFactory.getSmartParkApiSingleton().getGroupName(mHuoDongDetailBean.getActivityId());
                            mGroupNameCall = call1;
                            call1.enqueue(new Callback<GroupNameBean>() {
                                @Override
                                public void onResponse(Call<GroupNameBean> call, Response<GroupNameBean> response) {
                                    // body() is null when the response is not successful, and that
                                    // leads to the retry toast below.
                                    final GroupNameBean groupNameBean = response.body();
                                    mGetNameDialog.dismiss();
                                    if (groupNameBean == null) {
                                        mGetNameDialog.dismiss();
                                        ToastUtil.showToast("查询数据出错，请稍后重试！");
                                    } else {
                                        final List<GroupNameBean.ResultBean> result = groupNameBean.getResult();
                                        // With more than one group, the user picks one from a
                                        // dialog; with exactly one, a confirm dialog appears using
                                        // that group; with a null or empty list, only the "活动信息错误"
                                        // toast is shown.
                                        if (result != null && result.size() > 1) {
                                            int size = result.size();
                                            // The groups keep the server's order, so a list
                                            // position in GroupDialog indexes straight into this
                                            // list.
                                            final List<LegendBean> groups = new ArrayList<>();
                                            for (int i = 0; i < size; i++) {
                                                String str_name = result.get(i).getName();
                                                int int_id = result.get(i).getGroupId();
                                                groups.add(new LegendBean(str_name, int_id));
                                            }

                                            final GroupDialog groupDialog = new GroupDialog(ActivityBigTypeActivity.this, groups, "请选择分组");
                                            groupDialog.show();
                                            // Touching outside the dialog does not close it; it
                                            // closes through disMissDialog or after a group is
                                            // confirmed.
                                            groupDialog.setCanceledOnTouchOutside(false);


                                            groupDialog.setOnOperItemClickL(new OnOperItemClickL() {
                                                @Override
                                                public void onOperItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                                    // On confirm, the group dialog closes and a
                                                    // five-field ActivitySignBean (activity id, type,
                                                    // chosen group id, sex and vipId) goes to
                                                    // ActivitySignUpActivity as "activitySignBean". On
                                                    // cancel, only the confirm closes, so the group
                                                    // picker stays open for another choice.
                                                    DialogHelp.getConfirmDialog(ActivityBigTypeActivity.this, "确定报这个活动项目吗?", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            groupDialog.dismiss();
                                                            groups.get(position).getGroupId();
                                                            ActivitySignBean activitySignBean = new ActivitySignBean(mHuoDongDetailBean.getActivityId(),
                                                                    mHuoDongDetailBean.getActivityType(), groups.get(position).getGroupId(),
                                                                    VipInfoInstance.getInstance().getResultBean().getSex(), VipInfoInstance.getInstance().getResultBean().getVipId());
                                                            Intent intent1 = new Intent(ActivityBigTypeActivity.this, ActivitySignUpActivity.class);
                                                            intent1.putExtra("activitySignBean", activitySignBean);
                                                            startActivity(intent1);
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


                                        } else if (result != null && result.size() == 1) {
                                            // With a single group, the picker is skipped and the
                                            // bean is built from result.get(0) after one
                                            // confirmation.
                                            DialogHelp.getConfirmDialog(ActivityBigTypeActivity.this, "确定报这个活动项目吗?", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    ActivitySignBean activitySignBean = new ActivitySignBean(mHuoDongDetailBean.getActivityId(), mHuoDongDetailBean.getActivityType(),
                                                            result.get(0).getGroupId(), VipInfoInstance.getInstance().getResultBean().getSex(), VipInfoInstance.getInstance().getResultBean().getVipId());
                                                    Intent intent1 = new Intent(ActivityBigTypeActivity.this, ActivitySignUpActivity.class);
                                                    intent1.putExtra("activitySignBean", activitySignBean);
                                                    startActivity(intent1);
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
                                    // A cancel from onDestroy ends here; returning early avoids a
                                    // toast and a dialog dismiss on a closing screen.
                                    if (call.isCanceled()) {
                                        return;
                                    }
                                    // Any real failure, such as no network, closes the wait dialog
                                    // and asks the user to check the connection.
                                    mGetNameDialog.dismiss();
                                    ToastUtil.showToast("查询数据出错，请检查网络！");
                                }
                            });
                        }


                        break;
                    case "报名已截止":
                        // Status 13 leads here; the dialog only tells the user that registration
                        // has closed.
                        DialogHelp.getConfirmDialog(this, "活动报名时间已截止", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    default:
                        // Covers labels that have no case, such as the layout default while the
                        // status request is pending or the text set after that request failed.
                        ToastUtil.showToast("活动报名参与状态信息获取中");
                        break;
                }
                break;
            default:
                break;
        }
    }
}
