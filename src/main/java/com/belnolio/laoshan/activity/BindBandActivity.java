/*
 * Lets a member type a wristband code and bind it to their member id through the park API. The
 * bind button trims the code, rejects an empty one with a toast, and otherwise sends an
 * asynchronous request. Result -1 or -2 shows the result panel with a red failure message. Result
 * 1 posts the code on EventBus as a Message and closes the screen. Any other result, a missing
 * body or a network failure shows a retry toast.
 */
package com.belnolio.laoshan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.BaseBean;
import com.belnolio.laoshan.bean.Message;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.ToastUtil;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindBandActivity extends BaseActvity {
    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.et_bandcode)
    EditText mEtBandcode;
    @Bind(R.id.bt_bind)
    Button mBtBind;
    @Bind(R.id.iv_bindresult)
    ImageView mIvBindresult;
    @Bind(R.id.tv_bingresult)
    TextView mTvBingresult;
    @Bind(R.id.all_bindresult)
    AutoLinearLayout mAllBindresult;
    @Bind(R.id.all_binding)
    AutoLinearLayout mAllBinding;
    @Bind(R.id.tv_toast)
    TextView mTvToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_band);
        // Must follow setContentView, because the fields are looked up in the layout it inflates.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_fanhui, R.id.bt_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.bt_bind:
                // Trimming makes input of only spaces count as empty: "  " becomes "", a toast is
                // shown and no request is sent.
                final String bandCode = mEtBandcode.getText().toString().trim();
                if (bandCode.isEmpty()){
                    ToastUtil.showToast("手环编码不能为空");
                }else {
                    // The request pairs the current member's vip id with the trimmed code; enqueue
                    // runs it in the background and Retrofit delivers the callbacks back on the
                    // main thread, so they can touch the views.
                    Call<BaseBean> call = ApiFactory.getSmartParkApiSingleton().bindWristBand(VipInfoInstance.getInstance().getResultBean().getVipId(), bandCode);
                    call.enqueue(new Callback<BaseBean>() {
                        @Override
                        public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                            // A response without a body, as for a non-2xx status, takes the same
                            // generic retry toast as an unknown result.
                            if (response!=null&&response.body()!=null){
                               int result = response.body().getResult();
                                switch (result){
                                    case -1://手环不存在或者已损坏
                                        // Both failure codes reuse one panel, changing only its
                                        // message, so a second attempt overwrites the first
                                        // attempt's text.
                                        mAllBindresult.setVisibility(View.VISIBLE);
                                        mIvBindresult.setImageResource(R.drawable.iv_sign_fail);
                                        mTvBingresult.setText("手环不存在或者已损坏，绑定失败！");
                                        mTvBingresult.setTextColor(Color.RED);
                                        break;
                                    case -2://手环已被其他会员绑定
                                        mAllBindresult.setVisibility(View.VISIBLE);
                                        mIvBindresult.setImageResource(R.drawable.iv_sign_fail);
                                        mTvBingresult.setText("手环已被其他会员绑定！");
                                        mTvBingresult.setTextColor(Color.RED);
                                        break;
                                    case 1://绑定成功，通知并关闭页面
                                        // Subscribers to Message receive the bound code before
                                        // this screen closes.
                                        EventBus.getDefault().post(new Message(bandCode));
                                        finish();
                                        break;
                                    // Any code other than -1, -2 and 1, such as 0, ends here and
                                    // leaves the panel unchanged.
                                    default:
                                        ToastUtil.showToast("绑定手环失败，请稍后重试！");
                                        break;
                                }
                            } else {
                                ToastUtil.showToast("绑定手环失败，请稍后重试！");
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseBean> call, Throwable t) {
                           // Covers requests that never got a response, such as a lost connection
                           // or a timeout.
                           ToastUtil.showToast("网络错误，绑定手环失败，请稍后重试！");
                        }
                    });
                }
                break;
        }
    }
}
