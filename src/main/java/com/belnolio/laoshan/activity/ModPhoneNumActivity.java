package com.belnolio.laoshan.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.BaseBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.DialogHelp;
import com.belnolio.laoshan.utils.ToastUtil;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.belnolio.laoshan.view.TimeButton;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModPhoneNumActivity extends BaseActvity {
    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_uservcode)
    EditText mEtUservcode;
    @Bind(R.id.bt_getvcode)
    TimeButton mBtGetvcode;
    @Bind(R.id.btn_modPhone)
    Button mBtnModPhone;
    private ProgressDialog mWaitDialog;
    private EventHandler mEventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            if (result == SMSSDK.RESULT_COMPLETE) {
                //回调完成
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    //提交验证码成功
                    Log.e("TAG", "提交验证码成功" + data.toString());
                    HashMap<String, Object> mData = (HashMap<String, Object>) data;
                    String country = (String) mData.get("country");
                    String phone = (String) mData.get("phone");
                    Log.e("TAG", country + "====" + phone);
                    if (phone.equals(mEtPhone.getText().toString().trim())) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("phone", mEtPhone.getText().toString().trim());
                                map.put("vipId", VipInfoInstance.getInstance().getResultBean().getVipId() + "");
                                String json = new Gson().toJson(map);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                                Call<BaseBean> call = ApiFactory.getSmartParkApiSingleton().modPhoneNum(body);
                                call.enqueue(new Callback<BaseBean>() {
                                    @Override
                                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                        if (response.body() != null && response.body().getResult() == 1) {
                                            ToastUtil.showToast("更换号码成功");
                                            VipInfoInstance.getInstance().getResultBean().setPhone(mEtPhone.getText().toString().trim());
                                            mWaitDialog.dismiss();
                                            finish();
                                        } else {
                                            mWaitDialog.dismiss();
                                            ToastUtil.showToast("更换号码失败，请稍后重试！");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseBean> call, Throwable t) {
                                        mWaitDialog.dismiss();
                                        ToastUtil.showToast("更换号码失败，请稍后重试！");
                                    }
                                });
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                mWaitDialog.dismiss();
                                ToastUtil.showToast("短信验证码错误,请确定手机号是否正确!");
                            }
                        });
                    }
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {

                    Log.e("TAG", "获取验证码成功");
                }
            } else {
                runOnUiThread(new Runnable() {
                    public void run() {
                        mWaitDialog.dismiss();
                        ToastUtil.showToast(event == SMSSDK.EVENT_GET_VERIFICATION_CODE ? "获取验证码失败，请稍后重试！" : "短信验证码错误,请确定手机号是否正确!");
                    }
                });
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_phone_num);
        ButterKnife.bind(this);
        mWaitDialog = DialogHelp.getWaitDialog(this, "更换号码中...");
        mBtGetvcode.setTextAfter("s后重新获取").setTextBefore("获取验证码").setLenght(60 * 1000L);
        SMSSDK.registerEventHandler(mEventHandler);
        initEvent();
    }

    private void initEvent() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isMobileNO(mEtPhone.getText().toString().trim())) {
                    String phoneNum = mEtPhone.getText().toString().trim();
                    String phone = VipInfoInstance.getInstance().getResultBean().getPhone();
                    if (phoneNum.equals(phone)) {
                        ToastUtil.showToast("该号码与您当前账号信息的号码相同，请填写其他号码！");
                        mBtGetvcode.setText("获取验证码");
                        mBtGetvcode.setEnabled(false);
                        mBtGetvcode.clearTimer();
                        mBtGetvcode.setBackgroundResource(R.color.dimgrey);
                    } else {
                        Call<BaseBean> call = ApiFactory.getSmartParkApiSingleton().querryPhoneNum(phoneNum);
                        call.enqueue(new Callback<BaseBean>() {
                            @Override
                            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                BaseBean body = response.body();
                                if (body == null) {
                                    onFailure(call, null);
                                } else if (body.getResult() == 0) {
                                    mBtGetvcode.setEnabled(true);
                                    mBtGetvcode.setText("获取验证码");
                                    mBtGetvcode.clearTimer();
                                    mBtGetvcode.setBackgroundResource(R.drawable.vc_shape);
                                } else {
                                    ToastUtil.showToast("该号码已被使用！");
                                    mBtGetvcode.setText("获取验证码");
                                    mBtGetvcode.setEnabled(false);
                                    mBtGetvcode.clearTimer();
                                    mBtGetvcode.setBackgroundResource(R.color.dimgrey);
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseBean> call, Throwable t) {
                                ToastUtil.showToast("会员手机号唯一性验证失败，请稍后重试！");
                                mBtGetvcode.setText("获取验证码");
                                mBtGetvcode.setEnabled(false);
                                mBtGetvcode.clearTimer();
                                mBtGetvcode.setBackgroundResource(R.color.dimgrey);
                            }
                        });
                    }
                } else {
                    mBtGetvcode.setText("获取验证码");
                    mBtGetvcode.setEnabled(false);
                    mBtGetvcode.clearTimer();
                    mBtGetvcode.setBackgroundResource(R.color.dimgrey);
                }
            }
        });
    }

    /**
     * 判断手机号是否合法
     *
     * @param mobiles 手机号
     * @return true表示合法，false表示非法
     */
    private boolean isMobileNO(String mobiles) {
        String telRegex = "[1][43578]\\d{9}";
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(mEventHandler);
    }

    @OnClick({R.id.iv_fanhui, R.id.bt_getvcode, R.id.btn_modPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                this.finish();
                break;
            case R.id.bt_getvcode:
                SMSSDK.getVerificationCode("+86", mEtPhone.getText().toString().trim());
                ToastUtil.showToast("短信验证码已发送到您手机,请注意查收!");
                mBtGetvcode.setEnabled(false);
                mBtGetvcode.setBackgroundResource(R.color.dimgrey);
                break;
            case R.id.btn_modPhone:
                String phone = mEtPhone.getText().toString().trim();
                String code = mEtUservcode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("短信验证码不能为空！");
                    return;
                }
                mWaitDialog.show();
                SMSSDK.submitVerificationCode("+86", phone, code);
                break;
        }
    }


}
