/*
 * Runs a registration screen where the user fills in personal details, requests an SMS code for a
 * phone number, then submits. A register tap copies every field into member strings (initData),
 * validates them in a fixed order (checkData), and hands the phone and code to SMSSDK. The answer
 * comes back in mEventHandler; on a match it posts the stored values as JSON through Retrofit,
 * with the password MD5-hashed, and shows a dialog chosen by the server's result code. The SMS
 * handler is registered in onCreate and unregistered in onDestroy.
 */
package com.belnolio.laoshan.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.bigkoo.pickerview.TimePickerView;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.BaseBean;
import com.belnolio.laoshan.bean.registPostBean;
import com.belnolio.laoshan.listener.MaxLengthWatcher;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.AppUtil;
import com.belnolio.laoshan.utils.DialogHelp;
import com.belnolio.laoshan.utils.ToastUtil;
import com.belnolio.laoshan.view.ContainsEmojiEditText;
import com.belnolio.laoshan.view.TimeButton;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 市民注册功能实现
 */
public class RegistActivity1 extends BaseActvity {
    /**
     * Rebuilt on every tap of the birth field by showDatePickDlg; only the latest picker is kept.
     */
    private TimePickerView mTimePickerView;
    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.et_username)
    ContainsEmojiEditText mEtUsername;
    @Bind(R.id.rbtn_male)
    RadioButton mRbtnMale;
    @Bind(R.id.et_userphone)
    EditText mEtUserphone;
    @Bind(R.id.et_userpassword)
    ContainsEmojiEditText mEtUserpassword;
    @Bind(R.id.et_userpasswordagain)
    ContainsEmojiEditText mEtUserpasswordagain;
    @Bind(R.id.et_userbirth)
    EditText mEtUserbirth;
    @Bind(R.id.et_useridcard)
    ContainsEmojiEditText mEtUseridcard;
    @Bind(R.id.et_useremail)
    EditText mEtUseremail;
    @Bind(R.id.et_uservcode)
    EditText mEtUservcode;
    @Bind(R.id.bt_getvcode)
    TimeButton mBtGetvcode;
    @Bind(R.id.btn_regist)
    Button mBtnRegist;
    @Bind(R.id.tv_shenming)
    TextView mTvShenming;
    @Bind(R.id.cb)
    CheckBox mCb;
    /**
     * Filled by initData at each register tap and read later by the SMS callback, so they hold
     * what the form contained at that tap; mPhoneNum is also written by the code button.
     */
    private String mName;
    private String mSex;
    private String mPwd;
    private String mPwdConfirm;
    private String mBirth;
    private String mUserIdCard;
    private String mEmergencyContact;
    private String mPhoneNum;
    private String smscode;
    private ProgressDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_regist1);
        ButterKnife.bind(this);
        // One wait dialog serves the whole screen: it is shown when a register tap passes
        // checkData and dismissed by the SMS and network callbacks.
        mWaitDialog = DialogHelp.getWaitDialog(this, "注册中...");
        initView();
        // 60 * 1000L is 60000 milliseconds, the length of the countdown shown between the before
        // and after labels.
        mBtGetvcode.setTextAfter("s后重新获取").setTextBefore("获取验证码").setLenght(60 * 1000L);
        // Paired with unregisterEventHandler in onDestroy.
        SMSSDK.registerEventHandler(mEventHandler);  //注册短信回调
        initLisener();
    }

    private void initView() {
        mBtnRegist = (Button) findViewById(R.id.btn_regist);
        AppUtil.setEditTextInhibitInputSpeChat(mEtUsername);
        AppUtil.setEditTextInhibitInputSpeChat(mEtUseridcard);
    }

    private void initLisener() {
        //出生年月日选择器
        mEtUserbirth.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_DOWN consumes the touch, so the field does not take it
                // for typing; the keyboard is hidden and the picker opens instead. Other actions
                // return false and pass through.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                    showDatePickDlg();
                    return true;
                }
                return false;
            }
        });

        mEtUsername.addTextChangedListener(new MaxLengthWatcher(4, mEtUsername));
        mEtUserpassword.addTextChangedListener(new MaxLengthWatcher(6, mEtUserpassword));
        mEtUserpasswordagain.addTextChangedListener(new MaxLengthWatcher(6, mEtUserpasswordagain));
        mEtUseridcard.addTextChangedListener(new MaxLengthWatcher(50, mEtUseridcard));
        // This watcher drives the code button's state on every edit of the phone field.
        mEtUserphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println(mEtUserphone.getText().toString() + "----------1");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println(mEtUserphone.getText().toString() + "----------2");
            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println(mEtUserphone.getText().toString() + "----------3");
                // Each change resets the button: clearTimer and the prompt text cancel any running
                // countdown. For example, 13812345678 enables it with the vc_shape background,
                // while the ten-digit 1381234567 disables it with grey.
                if (isMobileNO(mEtUserphone.getText().toString().trim())) {
                    mBtGetvcode.setEnabled(true);
                    mBtGetvcode.setText("获取验证码");
                    mBtGetvcode.clearTimer();
                    mBtGetvcode.setBackgroundResource(R.drawable.vc_shape);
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
     * 判断电话号码是否正确
     */
    private boolean isMobileNO(String mobiles) {
        // The pattern must cover the whole string: a 1, then one of 4, 3, 5, 7 or 8, then nine
        // digits, eleven characters in all. 15912345678 matches, 12912345678 fails on the second
        // digit, and a number with a leading +86 fails.
        String telRegex = "[1][43578]\\d{9}";
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    /**
     * 显示日期选择器
     */
    private void showDatePickDlg() {

        // The picker opens on the current time and is limited to the span from startDate to the
        // end date built below.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so 0 is the first month of the year.
        startDate.set(1950, 0, 1);

        Calendar endDate = Calendar.getInstance();
        Date curDate = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // The end bound is rebuilt from formatted text. A month part such as 03 parses to 3 and is
        // set as 2, because Calendar months count from 0.
        String today = formatter.format(curDate);
        String[] todayParts = today.split("-");
        int year = Integer.parseInt(todayParts[0]);
        int month = Integer.parseInt(todayParts[1]);
        int day = Integer.parseInt(todayParts[2]);
        endDate.set(year, month - 1, day);
        mTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //把选中日期写入输入框
                EditText dob = (EditText) v;
                // The view passed in is the one handed to show below, mEtUserbirth, which is why
                // the cast to EditText holds; getTime gives zero-padded yyyy-MM-dd text.
                dob.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        // Passing mEtUserbirth here makes it the view handed back to onTimeSelect.
        mTimePickerView.show(mEtUserbirth);
    }


    /**
     * 格式化时间
     */
    private String getTime(Date date) {
        // A new formatter is made per call, so no formatter state is shared between calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void initData() {

        // The name and birth text are taken untrimmed and the other fields trimmed. The email
        // field's value is stored as mEmergencyContact, and checkData tests it as a phone number.
        mName = mEtUsername.getText().toString();
        // If the male button is not checked, the female value is stored, including when neither
        // button is checked.
        if (mRbtnMale.isChecked()) {
            mSex = "男";
        } else {
            mSex = "女";
        }
        mPwd = mEtUserpassword.getText().toString().trim();
        mPwdConfirm = mEtUserpasswordagain.getText().toString().trim();
        mBirth = mEtUserbirth.getText().toString();
        mUserIdCard = mEtUseridcard.getText().toString().trim();
        mEmergencyContact = mEtUseremail.getText().toString().trim();
        mPhoneNum = mEtUserphone.getText().toString().trim();
        smscode = mEtUservcode.getText().toString().trim();
    }

    private boolean checkData() {

        // Checks run in a fixed order and stop at the first failure, which shows one toast; flag
        // turns true only when every check passes.
        boolean flag = false;

        // The SMS code is not in this required list; it is checked later, and only after the
        // contact number passes.
        if (!TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mPwd) && !TextUtils.isEmpty(mPwdConfirm)
                && !TextUtils.isEmpty(mPhoneNum) && !TextUtils.isEmpty(mBirth)
                && !TextUtils.isEmpty(mUserIdCard) && !TextUtils.isEmpty(mEmergencyContact)) {
            // A name over 15 characters is rejected. Then the two passwords must match and be
            // exactly 6 characters long: 123456 twice passes, while 12345 twice reaches the length
            // toast.
            if (mName.length() > 15) {
                ToastUtil.showToast("姓名长度太长，请重新填写");
            } else if (!mPwd.equals(mPwdConfirm)) {//密码判等
                ToastUtil.showToast("密码不一致,请重新填写");
            } else if (mPwd.length() != 6) {
                ToastUtil.showToast("密码长度只能6位，请重新设置！");
            } else if (!TextUtils.isEmpty(mEmergencyContact) && !isMobileNO(mEmergencyContact)) {
                ToastUtil.showToast("请输入正确的紧急联系人电话！");
            } else if (!TextUtils.isEmpty(mEmergencyContact) && isMobileNO(mEmergencyContact)) {
                if (mEmergencyContact.equals(mPhoneNum)) {
                    ToastUtil.showToast("紧急联系人电话不能与注册手机号一致！");
                } else if (TextUtils.isEmpty(smscode)) {
                    ToastUtil.showToast("短信验证码不能为空");
                } else if (!mCb.isChecked()) {
                    ToastUtil.showToast("请阅读免责申明并勾选");
                } else {
                    flag = true;
                }

            }
        } else {
            ToastUtil.showToast("必填项不能为空,请填写完整!");
        }

        return flag;
    }

    /**
     * SMSSDK calls afterEvent with the event type, a result code and data; every UI change in this
     * handler is posted with runOnUiThread.
     */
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
                    // On a completed submit, data is a HashMap with country and phone entries. The
                    // phone is compared with the field's current text, so a number edited after
                    // the tap gets the wrong-code toast.
                    if (phone.equals(mEtUserphone.getText().toString().trim())) {
                        //短信验证码正确 后台请求注册
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Built from the values captured by initData at the register tap,
                                // with the password replaced by its MD5 hex string.
                                registPostBean mPostBean
                                        = new registPostBean(mUserIdCard, mBirth, mEmergencyContact, mName, md5(mPwd), mPhoneNum, mSex);
                                String regist_post = new Gson().toJson(mPostBean);
                                RequestBody mbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), regist_post);
                                System.out.println(mbody.toString());
                                // enqueue sends the request asynchronously; Retrofit on Android
                                // delivers onResponse or onFailure on the main thread, so the
                                // dialogs below are shown directly.
                                Call<BaseBean> regist_call = ApiFactory.getSmartParkApiSingleton().regist(mbody);
                                regist_call.enqueue(new Callback<BaseBean>() {
                                    @Override
                                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                        mWaitDialog.dismiss();
                                        BaseBean baseBean = response.body();
                                        // A missing body, as Retrofit gives for an unsuccessful
                                        // HTTP status, becomes 0 and gets the server-failure
                                        // dialog. -2 means the phone is already registered. Any
                                        // other value, positive or negative, is treated as success
                                        // and shown as the member number: a result of 1024 shows
                                        // 1024.
                                        int result = baseBean == null ? 0 : baseBean.getResult();
                                        switch (result) {
                                            case -2:
                                                //该手机号已被注册
                                                DialogHelp.getMessageDialog(RegistActivity1.this, "注册失败", "该手机号已被注册，请用该手机号登录，忘记密码请找回密码！").show();
                                                break;
                                            case 0:
                                                //服务器注册失败
                                                DialogHelp.getMessageDialog(RegistActivity1.this, "注册失败", "服务器注册失败，请稍后重试!").show();

                                                break;
                                            default:
                                                //注册成功，返回值为会员号
                                                DialogHelp.getMessageDialog(RegistActivity1.this, "注册成功", "您好！您已成功注册成为老山会员，您的会员号是"+result, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        // finish runs only after the user confirms the
                                                        // success dialog, closing this screen.
                                                        finish();
                                                    }
                                                }).show();

                                                break;
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseBean> call, Throwable t) {
                                        // Transport failures, such as a lost connection, end here
                                        // instead of in onResponse.
                                        mWaitDialog.dismiss();
                                        ToastUtil.showToast("服务器注册失败，请稍后重试!");
                                    }
                                });


                            }
                        });


                    } else {
                        //验证的手机号与输入的不一致，给toast提示
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mWaitDialog.dismiss();
                                com.belnolio.laoshan.utils.ToastUtil.showToast("短信验证码错误,请确定手机号是否正确!");
                            }
                        });

                    }

                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    //获取验证码成功
                    Log.e("TAG", "获取验证码成功");
                }
            } else {

                //验证码错误
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWaitDialog.dismiss();
                        // The message depends on which request failed: a failed code request gets
                        // the retry text, and anything else gets the wrong-code text.
                        com.belnolio.laoshan.utils.ToastUtil.showToast(event == SMSSDK.EVENT_GET_VERIFICATION_CODE ? "获取验证码失败，请稍后重试！" : "短信验证码错误,请确定手机号是否正确!");
                    }
                });

            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering first stops SMSSDK from delivering results to this handler, and through it
        // to this activity, after it is destroyed.
        SMSSDK.unregisterEventHandler(mEventHandler); //注销短信回调
        mBtGetvcode.onDestroy();
        super.onDestroy();
    }

    /**
     * One handler serves four views, told apart by id; the binder in this package attaches it to
     * the same four views.
     */
    @OnClick({R.id.iv_fanhui, R.id.bt_getvcode, R.id.btn_regist,R.id.tv_shenming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                //返回
                finish();
                break;

            case R.id.bt_getvcode:
                //获取验证码
                mPhoneNum = mEtUserphone.getText().toString().trim();
                if (!TextUtils.isEmpty(mPhoneNum)) {
                    SMSSDK.getVerificationCode("+86", mPhoneNum);
                    com.belnolio.laoshan.utils.ToastUtil.showToast("短信验证码已发送到您手机,请注意查收!");
                } else {
                    com.belnolio.laoshan.utils.ToastUtil.showToast("手机号不能为空");
                }
                break;

            case R.id.btn_regist:
                //注册
                initData();
                if (checkData()) {
                    mWaitDialog.show();
                    SMSSDK.submitVerificationCode("+86", mPhoneNum, smscode);
                }

                break;

            case R.id.tv_shenming:
                Intent intent = new Intent(this, AgreeActivity.class);
                startActivity(intent);
                break;
        }
    }


    //MD5加密
    public String md5(String string) {
        // Empty or null input returns an empty string rather than a hash; on the register path,
        // checkData has already rejected an empty password.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff maps a signed byte to 0 to 255, so -1 becomes ff rather than
                // ffffffff. A single digit gets a leading zero, so 10 becomes 0a, which keeps the
                // result at 32 hex characters for the 16-byte digest.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is not available, the stack trace is printed and an empty string is returned.
            e.printStackTrace();
        }
        return "";
    }
}
