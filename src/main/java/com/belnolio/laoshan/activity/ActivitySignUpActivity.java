/*
 * Submits the activity registration carried in the launching Intent and shows the server's
 * verdict. onCreate binds the views, sets up the LoadDataLayout texts and loading state, sends the
 * request, then hooks the reload button so an empty or failed attempt resends the same
 * registration. The ActivitySignBean is turned into JSON with Gson and posted asynchronously
 * through the shared API singleton. The callback switches the LoadDataLayout state and shows
 * either a success panel or a failure panel whose reason depends on the server's ret code. A
 * successful registration also posts MessageEvent("1") on the default EventBus.
 */
package com.belnolio.laoshan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.ActivityRegistResutleBean;
import com.belnolio.laoshan.bean.ActivitySignBean;
import com.belnolio.laoshan.bean.MessageEvent;
import com.belnolio.laoshan.net.ApiFactory;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ActivitySignUpActivity extends BaseActvity {
    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.tv_sign_time)
    TextView mTvSignTime;
    @Bind(R.id.tv_sign_place)
    TextView mTvSignPlace;
    @Bind(R.id.ldl)
    LoadDataLayout mLdl;
    @Bind(R.id.all_fail)
    AutoLinearLayout mAllFail;
    @Bind(R.id.all_sucess)
    AutoLinearLayout mAllSucess;
    @Bind(R.id.tv_sign_suscess)
    TextView mTvSignSuscess;
    @Bind(R.id.tv_fail_reason)
    TextView mTvFailReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        // initView must run before initData, so the loading state is shown before the request is
        // queued and the layout texts are in place for whatever state the callback selects.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        mLdl.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLdl.setStatus(LoadDataLayout.LOADING);
                // Reload rereads the same Intent extra and queues a brand-new request; nothing
                // from the earlier attempt is reused.
                initData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        Intent intent = getIntent();
        // The launching Intent must carry an ActivitySignBean under the key "activitySignBean";
        // its fields become the JSON request body unchanged.
        ActivitySignBean activitySignBean = intent.getParcelableExtra("activitySignBean");
        activitySignBean.getActivityType();
        Gson gson = new Gson();
        String json = gson.toJson(activitySignBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<ActivityRegistResutleBean> call = ApiFactory.getSmartParkApiSingleton().activityRegist(body);
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // update views directly.
        call.enqueue(new retrofit2.Callback<ActivityRegistResutleBean>() {
            @Override
            public void onResponse(Call<ActivityRegistResutleBean> call, Response<ActivityRegistResutleBean> response) {
                mLdl.setStatus(LoadDataLayout.SUCCESS);
                // response.body() is null for a non-success HTTP status as well as for an empty
                // reply, so a server error status ends in the empty state, not the error state.
                ActivityRegistResutleBean resultBean = response.body();
                if (resultBean == null) {
                    mLdl.setStatus(LoadDataLayout.EMPTY);
                } else {
                    // ret decides the outcome: 1 fills in time and location and shows success; 2
                    // means the activity is full; -1 means gender does not qualify; 4 means age
                    // does not qualify. A missing result or any other value, for example 3, falls
                    // through to the generic "contact the administrator" failure.
                    if (resultBean.getResult() != null && resultBean.getResult().getRet() == 1) {
                        mTvSignTime.setText(resultBean.getResult().getTimeBegin());
                        mTvSignPlace.setText(resultBean.getResult().getLocation());
                        mAllSucess.setVisibility(View.VISIBLE);
                        mTvSignSuscess.setText("报名成功");
                        mAllFail.setVisibility(View.GONE);
                        // The event is posted only on ret 1, so subscribers hear nothing about
                        // rejected registrations.
                        EventBus.getDefault().post(new MessageEvent("1"));
                    } else if (resultBean.getResult() != null && resultBean.getResult().getRet() == 2) {
                        mAllSucess.setVisibility(View.GONE);
                        mAllFail.setVisibility(View.VISIBLE);
                        mTvFailReason.setText("该项活动报名人数已满，请尝试报其他项目!");
                    } else if (resultBean.getResult() != null && resultBean.getResult().getRet() == -1) {
                        mAllSucess.setVisibility(View.GONE);
                        mAllFail.setVisibility(View.VISIBLE);
                        mTvFailReason.setText("您的性别不符合该项活动报名条件，请尝试报其他项目!");
                    } else if (resultBean.getResult() != null && resultBean.getResult().getRet() == 4) {
                        mAllSucess.setVisibility(View.GONE);
                        mAllFail.setVisibility(View.VISIBLE);
                        mTvFailReason.setText("您的年龄不符合该项活动报名条件，请尝试报其他项目!");
                    } else {
                        mAllSucess.setVisibility(View.GONE);
                        mAllFail.setVisibility(View.VISIBLE);
                        mTvFailReason.setText("报名失败,请联系管理员！");
                    }
                }
            }

            @Override
            public void onFailure(Call<ActivityRegistResutleBean> call, Throwable t) {
                mLdl.setStatus(LoadDataLayout.ERROR);
            }
        });
    }

    private void initView() {
        // The empty text appears when the body is null, the error text and no-network image appear
        // after onFailure, and the reload button invites the user to register again.
        mLdl.setEmptyText("报名失败了")
                .setErrorText("出错啦")
                .setErrorImage(R.drawable.ic_no_network)
                .setReloadBtnText("点我重新报名")
                .setReloadClickArea(LoadDataLayout.BUTTON);
        // The layout stays in the loading state until one of the callbacks replaces it.
        mLdl.setStatus(LoadDataLayout.LOADING);
    }

    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
            finish();
    }
}
