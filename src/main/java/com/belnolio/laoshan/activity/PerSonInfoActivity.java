/*
 * Shows and edits the profile of the member whose ID is held by VipInfoInstance. onCreate inflates
 * the layout, binds the views, starts an asynchronous fetch whose callback fills each input or
 * shows a 未设置 hint, and makes the birthday field open a date picker instead of the keyboard. The
 * top-right label toggles between view and edit mode: the first tap enables the inputs, and the
 * next runs checkData, which copies the inputs into the string fields and validates them. Only
 * after a confirmation dialog is the profile sent as JSON. A result of 1 switches back to view
 * mode, while any failure leaves the form editable.
 */
package com.belnolio.laoshan.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.BaseBean;
import com.belnolio.laoshan.bean.vipInfoBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.DialogHelp;
import com.belnolio.laoshan.utils.ToastUtil;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PerSonInfoActivity extends BaseActvity {
    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.tv_modInfo)
    TextView mTvModInfo;
    @Bind(R.id.et_username)
    EditText mEtUsername;
    @Bind(R.id.et_userBir)
    EditText mEtUserBir;
    @Bind(R.id.et_userIdCard)
    EditText mEtUserIdCard;
    @Bind(R.id.et_userPhoneNum)
    EditText mEtUserPhoneNum;
    @Bind(R.id.et_userHeight)
    EditText mEtUserHeight;
    @Bind(R.id.et_userWeight)
    EditText mEtUserWeight;
    @Bind(R.id.et_userOcc)
    EditText mEtUserOcc;
    @Bind(R.id.rbtn_male)
    RadioButton mRbtnMale;
    @Bind(R.id.rbtn_female)
    RadioButton mRbtnFemale;
    /**
     * Snapshots of the form taken by checkData and read when building the submit request; they are
     * only current right after checkData has run.
     */
    private String mName;
    private String mSex;
    private String mBirth;
    private String mIdCard;
    private String mPhoneNum;
    private String mWeght;
    private String mHeight;
    private String mOcc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.bind, which looks views up in the inflated
        // layout. bind must in turn precede initData and initListener, because both use the bound
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_per_son_info);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initListener() {
        mEtUserBir.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_DOWN by returning true keeps the EditText from taking focus and
                // raising its own soft keyboard. Any keyboard already open is hidden and the
                // picker opens instead. Android does not call a touch listener on a disabled view,
                // so this only fires while edit mode has the field enabled.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    showDatePickDlg();
                    return true;
                }
                return false;
            }
        });
    }

    //选中日期更新到ui
    private void showDatePickDlg() {
        // The picker opens on the current moment and is limited to the range from the fixed lower
        // bound set below up to today.
        Calendar selectDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String now = sdf.format(date);
        String[] split = now.split("-");
        // Today's year, month and day are recovered by formatting now and splitting on '-'. The
        // month is one-based in the text but zero-based in Calendar, so a formatted 03 is set as
        // index 2.
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        endDate.set(year, month - 1, day);

        mTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // The picker library hands back the view that was passed to show(), here the birthday
            // EditText, so the cast holds and the chosen date is written straight into that field.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((EditText) v).setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)
                .build();
        // A new picker is built on every touch and replaces the previous one in mTimePickerView.
        mTimePickerView.show(mEtUserBir);
    }

    //data转string
    private String getTime(Date date) {
        // The pattern ends with a space, so the text written into the birthday field carries a
        // trailing space; checkData trims it before submitting.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        return format.format(date);
    }

    // 获取当前用户的信息
    private void initData() {
        // The member ID is read through the VipInfoInstance singleton, so that instance must
        // already hold a result bean when this activity starts. The request runs asynchronously
        // and the callbacks below update the views.
        Call<vipInfoBean> vipInfo = ApiFactory.getSmartParkApiSingleton().getVipInfo
                (VipInfoInstance.getInstance().

                        getResultBean().

                        getVipId());

        vipInfo.enqueue(new Callback<vipInfoBean>() {
            @Override
            public void onResponse(Call<vipInfoBean> call, Response<vipInfoBean> response) {
                // A missing response or body is handled like a network failure: one toast, and the
                // form stays as laid out.
                if (null == response || null == response.body()) {
                    ToastUtil.showToast("会员个人信息获取失败");
                    return;
                }
                vipInfoBean infoBean = response.body();
                if (null != infoBean) {
                    // Each text field gets the server value when it is non-null and non-empty.
                    // Otherwise the field is left empty with the hint 未设置, so the hint is what
                    // shows for missing data.
                    if (infoBean.getResult().getName() != null && !infoBean.getResult().getName().isEmpty
                            ()) {
                        mEtUsername.setText(infoBean.getResult().getName());
                    } else {
                        mEtUsername.setHint("未设置");
                    }
                    // Only the exact value 男 selects male. Any other value, including null or an
                    // empty string, selects female, so one radio button is always checked after a
                    // successful load.
                    if ("男".equals(infoBean.getResult().getSex())) {
                        mRbtnMale.setChecked(true);
                    } else {
                        mRbtnFemale.setChecked(true);
                    }
                    if (infoBean.getResult().getDobStr() != null && !infoBean.getResult().getDobStr()
                            .isEmpty()) {
                        mEtUserBir.setText(infoBean.getResult().getDobStr());
                    } else {
                        mEtUserBir.setHint("未设置");
                    }
                    if (infoBean.getResult().getIdNo() != null && !infoBean.getResult().getIdNo()
                            .isEmpty()) {
                        mEtUserIdCard.setText(infoBean.getResult().getIdNo());
                    } else {
                        mEtUserIdCard.setHint("未设置");
                    }
                    if (infoBean.getResult().getPhone() != null && !infoBean.getResult().getPhone()
                            .isEmpty()) {
                        mEtUserPhoneNum.setText(infoBean.getResult().getPhone());
                    } else {
                        mEtUserPhoneNum.setHint("未设置");
                    }
                    // Height and weight are numeric: null or any value of zero or below counts as
                    // unset, and a positive value is turned into text by concatenating it with an
                    // empty string.
                    if (infoBean.getResult().getHeight() != null && infoBean.getResult().getHeight
                            () > 0) {
                        mEtUserHeight.setText(infoBean.getResult().getHeight() + "");
                    } else {
                        mEtUserHeight.setHint("未设置");
                    }
                    if (infoBean.getResult().getWeight() != null && infoBean.getResult().getWeight
                            () > 0) {
                        mEtUserWeight.setText(infoBean.getResult().getWeight() + "");
                    } else {
                        mEtUserWeight.setHint("未设置");
                    }
                    if (infoBean.getResult().getJob() != null && !infoBean.getResult().getJob()
                            .isEmpty()) {
                        mEtUserOcc.setText(infoBean.getResult().getJob());
                    } else {
                        mEtUserOcc.setHint("未设置");
                    }

                } else {
                    ToastUtil.showToast("会员个人信息获取失败");
                }
            }

            @Override
            public void onFailure(Call<vipInfoBean> call, Throwable t) {
                ToastUtil.showToast("会员个人信息获取失败");
            }
        });
    }

    @OnClick({R.id.iv_fanhui, R.id.tv_modInfo})
    public void onViewClicked(View view) {
        // The label's text serves as the mode flag. 编辑 means view mode and the tap enters edit
        // mode; any other text means edit mode and the tap submits.
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.tv_modInfo:
                if (mTvModInfo.getText().toString().equals("编辑")) {
                    mTvModInfo.setText("提交");
                    enableEdit(true);
                } else {
                    // 提交数据
                    // 判断数据填写是否合理
                    if (checkData()) {
                        vipInfoBean.ResultBean postVipInfo = new vipInfoBean.ResultBean();
                        postVipInfo.setName(mName);
                        postVipInfo.setSex(mSex);
                        postVipInfo.setDobStr(mBirth);
                        postVipInfo.setIdNo(mIdCard);
                        postVipInfo.setPhone(mPhoneNum);
                        // An empty height or weight is sent as 0, the same value the loader treats
                        // as unset, so clearing a field comes back as the 未设置 hint on the next
                        // load.
                        postVipInfo.setHeight((mHeight.isEmpty()) ? 0 : Integer.parseInt(mHeight));
                        postVipInfo.setWeight((!mWeght.isEmpty()) ? Integer.parseInt(mWeght) : 0);
                        postVipInfo.setJob(mOcc);
                        postVipInfo.setVipId(VipInfoInstance.getInstance().getResultBean()
                                .getVipId());
                        String json = new Gson().toJson(postVipInfo);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; " +
                                "charset=utf-8"), json);
                        // The call is created here but only enqueued if the user confirms.
                        // Cancelling just dismisses the dialog, and the call is never executed.
                        final Call<BaseBean> call = ApiFactory.getSmartParkApiSingleton().modVipInfo
                                (body);

                        DialogInterface.OnClickListener listener = new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                call.enqueue(new Callback<BaseBean>() {
                                    @Override
                                    public void onResponse(Call<BaseBean> call, Response<BaseBean>
                                            response) {
                                        if (null == response || null == response.body()) {
                                            ToastUtil.showToast("个人资料提交失败，请稍后重试!");
                                            return;
                                        }
                                        // Only result 1 counts as success and returns the form to
                                        // view mode. On any other outcome the label stays 提交 and
                                        // the inputs stay enabled, so the user can retry.
                                        if (response.body().getResult() == 1) {
                                            ToastUtil.showToast("个人资料提交成功！");
                                            mTvModInfo.setText("编辑");
                                            enableEdit(false);
                                        } else {
                                            ToastUtil.showToast("个人资料提交失败，请稍后重试!");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseBean> call, Throwable t) {
                                        ToastUtil.showToast("个人资料提交失败，请稍后重试!");
                                    }
                                });
                            }
                        };
                        DialogHelp.getConfirmDialog(PerSonInfoActivity.this,
                                "确定修改个人信息吗？", listener, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }
                break;
        }
    }

    // 初步的检查是否合理
    private boolean checkData() {
        // All inputs are read and trimmed into the snapshot fields before any check, so the fields
        // are refreshed even when validation fails.
        mName = mEtUsername.getText().toString().trim();
        mIdCard = mEtUserIdCard.getText().toString().trim();
        mPhoneNum = mEtUserPhoneNum.getText().toString().trim();
        mWeght = mEtUserWeight.getText().toString().trim();
        mHeight = mEtUserHeight.getText().toString().trim();
        if (mRbtnMale.isChecked()) {
            mSex = "男";
        } else {
            mSex = "女";
        }
        mBirth = mEtUserBir.getText().toString().trim();
        mOcc = mEtUserOcc.getText().toString().trim();
        // 简单检查填写的信息是否符合规定
        if (!mPhoneNum.isEmpty() && !isMobileNO(mPhoneNum)) {
            ToastUtil.showToast("请输入正确的手机号");
        } else if (!mIdCard.isEmpty() && !isIdNo(mIdCard)) {
            ToastUtil.showToast("请输入正确的身份证号");
        } else if (!mWeght.isEmpty() && Integer.parseInt(mWeght) > 500) {
            ToastUtil.showToast("请输入正确的体重");
        } else if (!mHeight.isEmpty() && Integer.parseInt(mHeight) > 300) {
            ToastUtil.showToast("请输入正确的身高");
        } else {
            return true;
        }
        return false;
    }

    //判断身份证是否正确
    private boolean isIdNo(String idNo) {
        // Whole-string match for an 18-character ID. It needs a non-zero digit plus five digits,
        // then a four-digit year not starting with 0. Next comes a month of 0 followed by a digit
        // or 10–12, then a two-digit day field and three digits. The last character must be a
        // digit or an uppercase X, so a lowercase x does not match.
        Pattern pattern = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$");
        Matcher matcher = pattern.matcher(idNo);
        return matcher.matches();
    }

    // 判断是否电话号
    private boolean isMobileNO(String mobiles) {
        // String.matches requires the whole string to match, so the number must be exactly 11
        // digits. A 12-digit number, or one whose second digit is 6, is rejected.
        String telRegex = "[1][34578]\\d{9}";//第一位为1，第二位为34578中的一个，后面9位为0-9中的数字
        // Empty input returns false, but checkData only calls this for non-empty text.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    /**
     * Holds the most recently built date picker; it is null until the birthday field is first
     * touched.
     */
    private TimePickerView mTimePickerView;

    private void enableEdit(boolean enable) {
        // Toggles all nine inputs but not the back icon or the edit/submit label, which must stay
        // clickable in both modes. Disabling the birthday field also stops its touch listener from
        // opening the picker.
        mRbtnMale.setEnabled(enable);
        mRbtnFemale.setEnabled(enable);
        mEtUsername.setEnabled(enable);
        mEtUserBir.setEnabled(enable);
        mEtUserIdCard.setEnabled(enable);
        mEtUserPhoneNum.setEnabled(enable);
        mEtUserWeight.setEnabled(enable);
        mEtUserOcc.setEnabled(enable);
        mEtUserHeight.setEnabled(enable);


    }
}
