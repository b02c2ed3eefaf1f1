/*
 * Shows whether the logged-in member has a wristband bound, and lets them unbind it or go on to
 * bind one. On creation it binds views, registers for EventBus messages, puts the loading layout
 * into LOADING and queries the server with the member's vip id. The reply decides which of two
 * panels, bound or unbound, is visible. A confirmed unbind sends the displayed band code back to
 * the server, a Message event with text switches to the bound panel, and the reload button repeats
 * the first query.
 */
package com.belnolio.laoshan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.came.viewbguilib.ButtonBgUi;
import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.BaseBean;
import com.belnolio.laoshan.bean.Message;
import com.belnolio.laoshan.bean.bandBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.DialogHelp;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的手环
 */

public class MyBandActivity extends BaseActvity {

    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.tv_bandcode)
    TextView mTvBandcode;
    @Bind(R.id.bb_unbind)
    ButtonBgUi mBbUnbind;
    /**
     * Panel shown when a band is bound. mAllUnbind is its counterpart, and every update path gives
     * the two opposite visibilities.
     */
    @Bind(R.id.all_bind)
    AutoLinearLayout mAllBind;
    @Bind(R.id.bb_bind)
    ButtonBgUi mBbBind;
    @Bind(R.id.all_unbind)
    AutoLinearLayout mAllUnbind;
    /**
     * Shows the LOADING, SUCCESS or ERROR state around each network call.
     */
    @Bind(R.id.ldl)
    LoadDataLayout mLdl;
    /**
     * Stays hidden until a Message event arrives, and nothing in this class hides it again.
     */
    @Bind(R.id.all_bindresult)
    AutoLinearLayout mAllBindresult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the ids up in it.
        setContentView(R.layout.activity_my_band);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // initView sets LOADING before initData starts the request, so the loading state shows
        // while the request is in flight.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    private void initListener() {
        mLdl.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Goes back to LOADING first, because the callbacks only ever set SUCCESS or
                // ERROR.
                mLdl.setStatus(LoadDataLayout.LOADING);
                initData();
            }
        });
    }

    private void initData() {
        // Uses the member held by VipInfoInstance, so a member result bean must already be
        // present.
        Call<bandBean> call = ApiFactory.getSmartParkApiSingleton().checkBindWristBand(VipInfoInstance.getInstance().getResultBean().getVipId());
        call.enqueue(new Callback<bandBean>() {
            @Override
            public void onResponse(Call<bandBean> call, Response<bandBean> response) {
                // SUCCESS is set before the body is checked; a missing body then overrides it with
                // ERROR.
                mLdl.setStatus(LoadDataLayout.SUCCESS);
                if (response != null && response.body() != null) {
                    String result = response.body().getResult();
                    // A null result means no band, so the unbound panel with the bind button is
                    // shown. Any other value, even an empty string, is taken as the band code and
                    // displayed.
                    if (result == null) {
                        mAllBind.setVisibility(View.GONE);
                        mAllUnbind.setVisibility(View.VISIBLE);
                    } else {
                        mTvBandcode.setText(result);
                        mAllBind.setVisibility(View.VISIBLE);
                        mAllUnbind.setVisibility(View.GONE);
                    }
                } else {
                    mLdl.setStatus(LoadDataLayout.ERROR);
                }
            }

            @Override
            public void onFailure(Call<bandBean> call, Throwable t) {
                mLdl.setStatus(LoadDataLayout.ERROR);
            }
        });
    }

    private void initView() {
        // Sets the texts, the error image and the reload button once. Reload clicks are taken from
        // the button area only.
        mLdl.setEmptyText("暂时无数据")
                .setErrorText("出错啦")
                .setErrorImage(R.drawable.ic_no_network)
                .setReloadBtnText("点我重新加载")
                .setReloadClickArea(LoadDataLayout.BUTTON);

        mLdl.setStatus(LoadDataLayout.LOADING);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so views can be changed directly even
     * if the event was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message event) {
        // Events with null or empty text are ignored. For example, a Message carrying a band code
        // flips the screen to the bound panel and reveals the result panel without a new server
        // query.
        if (event.getMsg() != null&&!event.getMsg().isEmpty()) {
            mTvBandcode.setText(event.getMsg());
            mAllBind.setVisibility(View.VISIBLE);
            mAllUnbind.setVisibility(View.GONE);
            mAllBindresult.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_fanhui, R.id.bb_unbind, R.id.bb_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.bb_unbind:
                // Nothing is sent until the user confirms; the second listener only dismisses the
                // dialog.
                DialogHelp.getConfirmDialog(this, "确定解除手环绑定吗？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mLdl.setStatus(LoadDataLayout.LOADING);
                                // The band code sent is whatever mTvBandcode shows at that moment,
                                // set by the query, by an event, or by an earlier unbind that did
                                // not succeed.
                                Call<BaseBean> call = ApiFactory.getSmartParkApiSingleton().cancelWristBand(VipInfoInstance.getInstance().getResultBean().getVipId(), mTvBandcode.getText().toString());

                                call.enqueue(new Callback<BaseBean>() {
                                    @Override
                                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                        mLdl.setStatus(LoadDataLayout.SUCCESS);
                                        if (response != null && response.body() != null) {
                                            int result = response.body().getResult();
                                            // 1 means the band was unbound, so the unbound panel
                                            // appears. Any other value keeps the bound panel and
                                            // resets the text to the member's stored code from
                                            // VipInfoInstance.
                                            if (result == 1) {
                                                mAllBind.setVisibility(View.GONE);
                                                mAllUnbind.setVisibility(View.VISIBLE);
                                            } else {
                                                mTvBandcode.setText(VipInfoInstance.getInstance().getResultBean().getCode());
                                                mAllBind.setVisibility(View.VISIBLE);
                                                mAllUnbind.setVisibility(View.GONE);
                                            }
                                        } else {
                                            mLdl.setStatus(LoadDataLayout.ERROR);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseBean> call, Throwable t) {
                                        mLdl.setStatus(LoadDataLayout.ERROR);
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
            case R.id.bb_bind:
                // This screen is not finished, so it stays registered with EventBus while
                // BindBandActivity is open.
                startActivity(new Intent(MyBandActivity.this, BindBandActivity.class));
                break;
        }
    }
}
