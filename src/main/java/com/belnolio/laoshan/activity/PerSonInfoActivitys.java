/*
 * Shows the signed-in member's profile as a read-only form, lets the user unlock it for editing,
 * validates the entries and posts them to the server. onCreate binds the views, fills the four
 * spinner lists, attaches their adapters, then initData fetches the profile for the vip id held by
 * VipInfoInstance and copies each field into the form, using a "未设置" hint where a value is
 * missing. The top-right button acts according to its own label: "编辑" unlocks the controls, and
 * any other label runs checkData, which copies the widgets into the m* fields that are serialized
 * to JSON and sent once a confirmation dialog is accepted. On success the form locks again and
 * part of the shared ResultBean is updated. The add icon asks for the contacts permission, opens
 * the contact picker and writes the chosen name and number into the emergency fields.
 */
package com.belnolio.laoshan.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.adapter.SpinnerAdapter;
import com.belnolio.laoshan.bean.BaseBean;
import com.belnolio.laoshan.bean.ResultBean;
import com.belnolio.laoshan.bean.SpinnerBean;
import com.belnolio.laoshan.bean.vipInfoBeans;
import com.belnolio.laoshan.listener.MaxLengthWatcher;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.AppUtil;
import com.belnolio.laoshan.utils.DialogHelp;
import com.belnolio.laoshan.utils.ToastUtil;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.belnolio.laoshan.view.ContainsEmojiEditText;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人信息界面
 */

public class PerSonInfoActivitys extends BaseActvity {
    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.tv_modInfo)
    TextView mTvModInfo;
    @Bind(R.id.rbtn_male)
    RadioButton mRbtnMale;
    @Bind(R.id.rbtn_female)
    RadioButton mRbtnFemale;
    @Bind(R.id.et_username)
    ContainsEmojiEditText mEtUsername;//个人姓名,昵称
    @Bind(R.id.et_userIdCard)
    ContainsEmojiEditText mEtUserIdCard;//个人身份证
    @Bind(R.id.et_userPhoneNum)
    EditText mEtUserPhoneNum;//个人手机号
    @Bind(R.id.et_userBir)
    EditText mEtUserBir;//生日
    @Bind(R.id.et_userAddress)
    ContainsEmojiEditText mEtUserAddress;//联系地址
    @Bind(R.id.et_userWeight)
    EditText mEtUserWeight;//体重
    @Bind(R.id.et_userEmergencyContact)
    EditText mEtUserEmergencyContact;//紧急联系方式
    @Bind(R.id.et_userEmail)
    ContainsEmojiEditText mEtUserEmail;//用户邮箱
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.spi_hemotype)
    Spinner mSpiHemotype;//血型
    @Bind(R.id.spi_cloth)
    Spinner mSpiCloth;//衣码
    @Bind(R.id.spi_shoes)
    Spinner mSpiShoes;
    @Bind(R.id.spi_occ)
    Spinner mSpiOcc;
    @Bind(R.id.et_userHeight)
    EditText mEtUserHeight;//身高
    @Bind(R.id.et_emergencyPeople)
    ContainsEmojiEditText mEtEmergencyPeople;//紧急联系人
    /**
     * Backing lists for the four spinners; a spinner position is an index into its list, so the
     * order built in initView fixes both the codes sent to the server (position + 9 for job,
     * clothing and shoes) and the positions restored in initData.
     */
    private List<SpinnerBean> hemotype = new ArrayList<>();
    private List<SpinnerBean> cloth = new ArrayList<>();
    private List<SpinnerBean> occ = new ArrayList<>();
    private List<SpinnerBean> shoes = new ArrayList<>();
    private SpinnerAdapter mHemotypeAdapter;
    private SpinnerAdapter mClothSpiAdapter;
    private SpinnerAdapter mOccSpiAdapter;
    private SpinnerAdapter mShoesSpiAdapter;
    /**
     * Rebuilt on every touch of the birthday field rather than reused.
     */
    private TimePickerView mTimePickerView;
    /**
     * Set only by checkData: "男" when the male button is checked, otherwise "女".
     */
    private String mSex;
    /**
     * Set by the blood type listener to the label itself, e.g. "AB".
     */
    private String mHemotype; //血型
    /**
     * Null while the placeholder row is selected, otherwise position + 9; "XS" at position 1 gives
     * 10.
     */
    private Integer mCloth;
    private Integer mShoes;//鞋码
    private Integer mOcc;//职业
    /**
     * These string fields hold trimmed widget text and are filled only by checkData, so they are
     * valid only after it has run.
     */
    private String mName;
    private String mIdCard;
    private String mPhoneNum;
    private String mWeght;
    private String mHeight;
    private String mAdress;
    private String mBirth;
    private String mEmergencyContact;
    private String mEmergencyPeople;
    private String mEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before anything touches a bound view; initView must fill the
        // lists before initSpinner hands them to adapters. The profile response arrives through
        // Retrofit's main-thread callback after onCreate returns, so the spinner listeners are
        // already attached when initData's setSelection calls run and they fill mCloth, mShoes,
        // mOcc and mHemotype.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_per_son_infos);
        ButterKnife.bind(this);
        initView();
        initSpinner();
        initData();
        initListener();
    }

    private void initView() {
        AppUtil.setEditTextInhibitInputSpeChat(mEtUsername);//限制不能输入表情
        AppUtil.setEditTextInhibitInputSpeChat(mEtUserAddress);
        AppUtil.setEditTextInhibitInputSpeChat(mEtUserIdCard);
        AppUtil.setEditTextInhibitInputSpeChat(mEtUserIdCard);
        // The form starts locked until the "编辑" button is pressed.
        enableEdit(false);
        // Position 0 here is a real value, not a placeholder, so the blood type listener always
        // stores a label and never null.
        hemotype.add(new SpinnerBean("未知", false));
        hemotype.add(new SpinnerBean("A", false));
        hemotype.add(new SpinnerBean("B", false));
        hemotype.add(new SpinnerBean("AB", false));
        hemotype.add(new SpinnerBean("O", false));
        // Position 0 is a placeholder that the listener maps to null.
        cloth.add(new SpinnerBean("--请选择衣码--", false));
        cloth.add(new SpinnerBean("XS", false));
        cloth.add(new SpinnerBean("S", false));
        cloth.add(new SpinnerBean("M", false));
        cloth.add(new SpinnerBean("L", false));
        cloth.add(new SpinnerBean("XL", false));
        cloth.add(new SpinnerBean("XXL", false));
        cloth.add(new SpinnerBean("XXXL", false));
        occ.add(new SpinnerBean("--请选择职业--", false));
        occ.add(new SpinnerBean("行政机关", false));
        occ.add(new SpinnerBean("事业单位", false));
        occ.add(new SpinnerBean("企业", false));
        occ.add(new SpinnerBean("自有职业者", false));
        occ.add(new SpinnerBean("农民", false));
        occ.add(new SpinnerBean("学生", false));
        occ.add(new SpinnerBean("其他", false));
        // Sizes 35 to 45 sit at positions 1 to 11, so the stored codes are 10 to 20, not the sizes
        // themselves.
        shoes.add(new SpinnerBean("--请选择鞋码--", false));
        shoes.add(new SpinnerBean("35", false));
        shoes.add(new SpinnerBean("36", false));
        shoes.add(new SpinnerBean("37", false));
        shoes.add(new SpinnerBean("38", false));
        shoes.add(new SpinnerBean("39", false));
        shoes.add(new SpinnerBean("40", false));
        shoes.add(new SpinnerBean("41", false));
        shoes.add(new SpinnerBean("42", false));
        shoes.add(new SpinnerBean("43", false));
        shoes.add(new SpinnerBean("44", false));
        shoes.add(new SpinnerBean("45", false));
    }

    private void initSpinner() {
        // notifyTextColor changes the enabled flag on the beans in these lists and then notifies
        // the matching adapter to redraw.
        mHemotypeAdapter = new SpinnerAdapter(hemotype);
        mClothSpiAdapter = new SpinnerAdapter(cloth);
        mOccSpiAdapter = new SpinnerAdapter(occ);
        mShoesSpiAdapter = new SpinnerAdapter(shoes);
        mSpiOcc.setAdapter(mOccSpiAdapter);
        mSpiCloth.setAdapter(mClothSpiAdapter);
        mSpiShoes.setAdapter(mShoesSpiAdapter);
        mSpiHemotype.setAdapter(mHemotypeAdapter);
    }

    private void initListener() {
        // Attaches a MaxLengthWatcher with a limit for each field: 4 for the name, 50 for the
        // address, 18 for the ID number (the length isIdNo expects) and 30 for the email.
        mEtUsername.addTextChangedListener(new MaxLengthWatcher(4, mEtUsername));
        mEtUserAddress.addTextChangedListener(new MaxLengthWatcher(50, mEtUserAddress));
        mEtUserIdCard.addTextChangedListener(new MaxLengthWatcher(18, mEtUserIdCard));
        mEtUserEmail.addTextChangedListener(new MaxLengthWatcher(30, mEtUserEmail));
        mSpiCloth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mCloth = null;
                } else {
                    // A worked case: "M" at position 3 gives 12, which is sent as clothingSize;
                    // initData subtracts 9 to restore position 3.
                    mCloth = position + 9;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpiShoes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mShoes = null;
                } else {
                    // A worked case: "38" at position 4 gives 13.
                    mShoes = position + 9;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mEtUserBir.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is consumed, which opens the picker once per press. Other
                // actions return false and are left to the view.
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) { // 按下时隐藏软键盘并弹出日期选择
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    showDatePickDlg();
                    result = true;
                }
                return result;

            }
        });
        mSpiOcc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mOcc = null;
                } else {
                    // A worked case: "学生" at position 6 gives 15, sent as job.
                    mOcc = position + 9;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpiHemotype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the label text itself; position 3 gives "AB", the string sent as
                // hemotype.
                mHemotype = hemotype.get(position).getItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                System.out.println("===========================2");
                TextView tv = (TextView) parent.getSelectedItem();
                if (mSpiHemotype.isEnabled()) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.parseColor("#C1C1C1"));
                }
            }
        });


    }

    private void showDatePickDlg() {
        //生日日期选择
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = formatter.format(curDate);

        // The end date comes from today's date formatted as yyyy-MM-dd and split. The month part
        // is 1-based ("07" parses to 7), so month - 1 converts it to Calendar's zero-based month
        // (6).
        String[] split = date.split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        endDate.set(year, month - 1, day);

        // The view passed to the callback is the one handed to show() below, mEtUserBir, which is
        // why the cast to EditText holds.
        mTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                EditText dob = (EditText) v;
                dob.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

        mTimePickerView.show(mEtUserBir);
    }

    private String getTime(Date date) {
        // Produces the text shown in the birthday field, which checkData later trims and stores in
        // mBirth as dobStr.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        return format.format(date);
    }

    private void initData() {
        // Asynchronous request keyed by the vip id from the shared VipInfoInstance; the same id is
        // sent back on submit.
        Call<vipInfoBeans> vipInfo = ApiFactory.getSmartParkApiSingleton().getVipInfos(VipInfoInstance.getInstance().getResultBean().getVipId());
        vipInfo.enqueue(new Callback<vipInfoBeans>() {
            @Override
            public void onResponse(Call<vipInfoBeans> call, Response<vipInfoBeans> response) {
                if (response != null && response.body() != null) {
                    vipInfoBeans infoBean = response.body();
                    if (infoBean != null) {
                        // Each text field gets the server value, or a "未设置" hint when the value is
                        // null or empty, so a hinted field reads as blank in checkData.
                        if (infoBean.getResult().getName() != null && !infoBean.getResult().getName().isEmpty()) {
                            mEtUsername.setText(infoBean.getResult().getName());
                        } else {
                            mEtUsername.setHint("未设置");
                        }

                        // Any sex value other than "男" checks the female button.
                        if (infoBean.getResult().getSex().equals("男")) {
                            mRbtnMale.setChecked(true);
                        } else {
                            mRbtnFemale.setChecked(true);
                        }

                        if (infoBean.getResult().getDobStr() == null || infoBean.getResult().getDobStr().isEmpty()) {
                            mEtUserBir.setHint("未设置");
                        } else {
                            mEtUserBir.setText(infoBean.getResult().getDobStr());
                        }

                        if (infoBean.getResult().getIdNo() == null || infoBean.getResult().getIdNo().isEmpty()) {
                            mEtUserIdCard.setHint("未设置");
                        } else {
                            mEtUserIdCard.setText(infoBean.getResult().getIdNo());
                        }

                        if (infoBean.getResult().getPhone() == null || infoBean.getResult().getPhone().isEmpty()) {
                            mEtUserPhoneNum.setHint("未设置");
                        } else {
                            mEtUserPhoneNum.setText(infoBean.getResult().getPhone());
                        }

                        if (infoBean.getResult().getEmail() == null || infoBean.getResult().getEmail().isEmpty()) {
                            mEtUserEmail.setHint("未设置");
                        } else {
                            mEtUserEmail.setText(infoBean.getResult().getEmail());
                        }

                        // Height and weight of zero or less count as unset; a blank height or
                        // weight is submitted as 0, so it reads back as unset.
                        if (infoBean.getResult().getHeight() == null || infoBean.getResult().getHeight() <= 0) {
                            mEtUserHeight.setHint("未设置");
                        } else {
                            mEtUserHeight.setText(infoBean.getResult().getHeight() + "");
                        }

                        if (infoBean.getResult().getWeight() == null || infoBean.getResult().getWeight() <= 0) {
                            mEtUserWeight.setHint("未设置");
                        } else {
                            mEtUserWeight.setText(infoBean.getResult().getWeight() + "");
                        }
                        if (infoBean.getResult().getAddress() == null || infoBean.getResult().getAddress().isEmpty()) {
                            mEtUserAddress.setHint("未设置");
                        } else {
                            mEtUserAddress.setText(infoBean.getResult().getAddress());
                        }

                        if (infoBean.getResult().getEmergencyContact() == null || infoBean.getResult().getEmergencyContact().isEmpty()) {
                            mEtUserEmergencyContact.setHint("未设置");
                        } else {
                            mEtUserEmergencyContact.setText(infoBean.getResult().getEmergencyContact());
                        }
                        if (infoBean.getResult().getEmergencyPeople() == null || infoBean.getResult().getEmergencyPeople().isEmpty()) {
                            mEtEmergencyPeople.setHint("未设置");
                        } else {
                            mEtEmergencyPeople.setText(infoBean.getResult().getEmergencyPeople());
                        }
                        if (infoBean.getResult().getHemotype() == null || infoBean.getResult().getHemotype().isEmpty()) {
                            mSpiHemotype.setSelection(0);
                        } else {
                            // Each label maps to its index in the hemotype list. A label not
                            // listed here leaves the spinner at its current position.
                            switch (infoBean.getResult().getHemotype()) {
                                case "A":
                                    mSpiHemotype.setSelection(1);
                                    break;
                                case "B":
                                    mSpiHemotype.setSelection(2);
                                    break;
                                case "AB":
                                    mSpiHemotype.setSelection(3);
                                    break;
                                case "O":
                                    mSpiHemotype.setSelection(4);
                                    break;
                                case "未知":
                                    mSpiHemotype.setSelection(0);
                                    break;
                            }
                        }
                        // Reverses the position + 9 code. A job of 15 selects position 6 ("学生"),
                        // and null or any value up to 9 selects the placeholder.
                        if (infoBean.getResult().getJob() == null || infoBean.getResult().getJob() <= 9) {
                            mSpiOcc.setSelection(0);
                        } else {
                            mSpiOcc.setSelection(infoBean.getResult().getJob() - 9);
                        }

                        if (infoBean.getResult().getClothingSize() == null || infoBean.getResult().getClothingSize() <= 9) {
                            mSpiCloth.setSelection(0);
                        } else {
                            mSpiCloth.setSelection(infoBean.getResult().getClothingSize() - 9);
                        }

                        // A worked case: a shoe size code of 13 selects position 4 ("38").
                        if (infoBean.getResult().getShoeSize() == null || infoBean.getResult().getShoeSize() <= 9) {
                            mSpiShoes.setSelection(0);
                        } else {
                            mSpiShoes.setSelection(infoBean.getResult().getShoeSize() - 9);
                        }
                    } else {
                        // Every failure path shows the same toast and leaves the form with its
                        // hints.
                        ToastUtil.showToast("会员个人信息获取失败");
                    }
                } else {
                    ToastUtil.showToast("会员个人信息获取失败");
                }
            }

            @Override
            public void onFailure(Call<vipInfoBeans> call, Throwable t) {
                ToastUtil.showToast("会员个人信息获取失败");
            }
        });
    }


    @OnClick({R.id.iv_fanhui, R.id.tv_modInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.tv_modInfo:
                // Unlocking shows the contact-picker icon, enables every control and marks the
                // spinner items as enabled. The label becomes "提交", so the next press goes to
                // submission.
                if (mTvModInfo.getText().toString().equals("编辑")) {
                    mTvModInfo.setText("提交");
                    mIvAdd.setVisibility(View.VISIBLE);
                    enableEdit(true);
                    notifyTextColor(true);
                } else {
                    // checkData both validates and fills the m* fields read below; on false it has
                    // already shown a toast and nothing is sent.
                    if (checkData()) {
                        vipInfoBeans.ResultBean postVipInfo = new vipInfoBeans.ResultBean();
                        postVipInfo.setName(mName);
                        postVipInfo.setSex(mSex);
                        postVipInfo.setDobStr(mBirth);
                        postVipInfo.setIdNo(mIdCard);
                        postVipInfo.setPhone(mPhoneNum);
                        postVipInfo.setEmail(mEmail);
                        // A blank height or weight is sent as 0. A non-blank value has already
                        // passed checkData's range checks (height 40 to 240, weight 10 to 150).
                        postVipInfo.setHeight(mHeight.isEmpty() ? 0 : Integer.parseInt(mHeight));
                        postVipInfo.setWeight(mWeght.isEmpty() ? 0 : Integer.parseInt(mWeght));
                        postVipInfo.setAddress(mAdress.isEmpty() ? null : mAdress);
                        postVipInfo.setEmergencyContact(mEmergencyContact.isEmpty() ? null : mEmergencyContact);
                        postVipInfo.setEmergencyPeople(mEmergencyPeople.isEmpty() ? null : mEmergencyPeople);
                        postVipInfo.setHemotype(mHemotype);
                        // The job, clothing and shoe codes are null when the placeholder row is
                        // selected.
                        postVipInfo.setJob(mOcc);
                        postVipInfo.setClothingSize(mCloth);
                        postVipInfo.setShoeSize(mShoes);
                        postVipInfo.setVipId(VipInfoInstance.getInstance().getResultBean().getVipId());

                        // Gson leaves null fields out of the JSON by default, so unset codes are
                        // omitted rather than sent as null.
                        String json = new Gson().toJson(postVipInfo);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        // The call is built before the dialog but is enqueued only when the user
                        // confirms; the cancel button just dismisses, so nothing is sent.
                        final Call<BaseBean> call = ApiFactory.getSmartParkApiSingleton().modVipInfo(body);
                        DialogHelp.getConfirmDialog(this, "确定修改个人信息吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                call.enqueue(new Callback<BaseBean>() {
                                    @Override
                                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                        if (response != null && response.body() != null) {
                                            // Only a result of 1 counts as success. Any other
                                            // result, an empty body or a network failure shows the
                                            // failure toast and keeps the form in edit mode.
                                            if (response.body().getResult() == 1) {
                                                ToastUtil.showToast("个人资料提交成功！");
                                                mTvModInfo.setText("编辑");
                                                mIvAdd.setVisibility(View.GONE);
                                                enableEdit(false);
                                                notifyTextColor(false);
                                                // Updates the shared ResultBean so later readers of
                                                // VipInfoInstance see the new values. Only the name,
                                                // sex, ID, blood type, address and emergency fields
                                                // are copied; phone, email, birthday and sizes are
                                                // not.
                                                ResultBean resultBean = VipInfoInstance.getInstance().getResultBean();
                                                resultBean.setVipName(mName);
                                                resultBean.setSex(mSex);
                                                resultBean.setIdNo(mIdCard);
                                                resultBean.setHemotype(mHemotype);
                                                resultBean.setAddress(mAdress.isEmpty() ? null : mAdress);
                                                resultBean.setEmergencyContact(mEmergencyContact.isEmpty() ? null : mEmergencyContact);
                                                resultBean.setEmergencyPeople(mEmergencyPeople.isEmpty() ? null : mEmergencyPeople);
                                            } else {
                                                ToastUtil.showToast("个人资料提交失败，请稍后重试!");
                                            }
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
                        }, new DialogInterface.OnClickListener() {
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

    private void notifyTextColor(boolean b) {
        // Sets the enabled flag on every item bean of each list and then calls
        // notifyDataSetChanged so the adapter redraws with the new flag.
        for (SpinnerBean item : hemotype) {
            item.setEnabled(b);
        }
        mHemotypeAdapter.notifyDataSetChanged();

        for (SpinnerBean item : occ) {
            item.setEnabled(b);
        }
        mOccSpiAdapter.notifyDataSetChanged();

        for (SpinnerBean item : cloth) {
            item.setEnabled(b);
        }
        mClothSpiAdapter.notifyDataSetChanged();

        for (SpinnerBean shoe : shoes) {
            shoe.setEnabled(b);
        }
        mShoesSpiAdapter.notifyDataSetChanged();

    }

    private boolean checkData() {
        boolean flag = false;
        // Captures every field as trimmed text before validating, so the m* fields are refreshed
        // even when validation fails.
        mName = mEtUsername.getText().toString().trim();
        mIdCard = mEtUserIdCard.getText().toString().trim();
        mPhoneNum = mEtUserPhoneNum.getText().toString().trim();
        mWeght = mEtUserWeight.getText().toString().trim();
        mHeight = mEtUserHeight.getText().toString().trim();
        mAdress = mEtUserAddress.getText().toString().trim();
        mEmergencyContact = mEtUserEmergencyContact.getText().toString().trim();
        mEmergencyPeople = mEtEmergencyPeople.getText().toString().trim();
        mEmail = mEtUserEmail.getText().toString().trim();
        if (mRbtnMale.isChecked()) {
            mSex = "男";
        } else {
            mSex = "女";
        }
        mBirth = mEtUserBir.getText().toString().trim();

        // Checks run in order and only the first failure is shown. Name, address, emergency
        // contact and emergency person are required. Phone, email, ID, weight and height are
        // checked only when non-blank, and the method returns true only when every check passes.
        if (mName.isEmpty()) {
            ToastUtil.showToast("姓名不能为空！");
        } else if (mAdress.isEmpty()) {
            ToastUtil.showToast("家庭住址不能为空！");
        } else if (mEmergencyContact.isEmpty()) {
            ToastUtil.showToast("紧急联系方式不能为空！");
        } else if (mEmergencyPeople.isEmpty()) {
            ToastUtil.showToast("紧急联系人不能为空！");
        } else if (!mPhoneNum.isEmpty() && !isMobileNO(mPhoneNum)) {
            ToastUtil.showToast("请输入正确的手机号");
        } else if (!mEmail.isEmpty() && !isMail(mEmail)) {
            ToastUtil.showToast("请输入正确的邮箱地址");
        } else if (!mIdCard.isEmpty() && !isIdNo(mIdCard)) {
            ToastUtil.showToast("请输入正确的身份证号");
        } else if (!mWeght.isEmpty() && Integer.parseInt(mWeght) > 150) {
            ToastUtil.showToast("请输入正确的体重");
        } else if (!mWeght.isEmpty() && Integer.parseInt(mWeght) < 10) {
            ToastUtil.showToast("请输入正确的体重");
        } else if (!mHeight.isEmpty() && Integer.parseInt(mHeight) > 240) {
            ToastUtil.showToast("请输入正确的身高");
        } else if (!mHeight.isEmpty() && Integer.parseInt(mHeight) < 40) {
            ToastUtil.showToast("请输入正确的身高");
        } else if (!mEmergencyContact.isEmpty() && !isMobileNO(mEmergencyContact) ) {
            ToastUtil.showToast("请输入正确的紧急联系人手机号");
        } else {
            flag = true;
        }
        return flag;
    }

    //身份证号验证
    private boolean isIdNo(String str) {
        // Accepts exactly 18 characters: a nonzero digit and five more digits, a four-digit year
        // starting with a nonzero digit, two-digit month and day groups, three digits, then a
        // digit or uppercase X. A lowercase x is rejected.
        Pattern pattern = Pattern.compile(
                "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();

    }

    //手机号验证
    private boolean isMobileNO(String mobiles) {
        // String.matches needs the whole string to match, so it accepts exactly 11 digits starting
        // with 1 and a second digit of 3, 4, 5, 7 or 8. Empty input returns false.
        String telRegex = "[1][34578]\\d{9}";
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    //邮箱验证
    public boolean isMail(String str) {
        // The part before @ allows only letters, digits and CJK characters, so dots, underscores
        // or plus signs there fail. The domain needs at least one dot-separated suffix.
        Pattern pattern = Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    private void enableEdit(boolean b) {
        // Toggles every editable control together; onViewClicked calls this with true on unlock
        // and with false after a successful submit.
        mRbtnMale.setEnabled(b);
        mRbtnFemale.setEnabled(b);
        mEtUsername.setEnabled(b);
        mEtUserBir.setEnabled(b);
        mEtUserIdCard.setEnabled(b);
        mEtUserAddress.setEnabled(b);
        mEtUserWeight.setEnabled(b);
        mEtUserEmergencyContact.setEnabled(b);
        mEtUserEmail.setEnabled(b);
        mSpiOcc.setEnabled(b);
        mSpiCloth.setEnabled(b);
        mSpiShoes.setEnabled(b);
        mSpiHemotype.setEnabled(b);
        mEtUserHeight.setEnabled(b);
        mEtEmergencyPeople.setEnabled(b);
        // The add icon's clickability follows edit mode, and onViewClicked also shows or hides it.
        mIvAdd.setClickable(b);
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        // Only onGuarantee acts: it opens the contact picker with request code 0, which
        // onActivityResult handles. Denying or closing the permission prompt does nothing.
        HiPermission.create(this).checkSinglePermission(Manifest.permission.READ_CONTACTS, new PermissionCallback() {
            @Override
            public void onClose() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onDeny(String permission, int position) {

            }

            @Override
            public void onGuarantee(String permission, int position) {
                //跳到通讯录
                Uri uri = ContactsContract.Contacts.CONTENT_URI;
                Intent intent = new Intent(Intent.ACTION_PICK, uri);
                startActivityForResult(intent, 0);
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is handled whatever the result code is. Null data returns early without
        // calling super.
        String[] contacts;
        switch (requestCode) {
            case 0:
                if (data != null) {
                    Uri uri = data.getData();
                    contacts = getPhoneContacts(uri);
                    mEtEmergencyPeople.setText(contacts[0]);//要显示的EditText
                    // Spaces are stripped from the picked number so a number stored with spaces
                    // can still satisfy isMobileNO on submit.
                    String phoneNumber = contacts[1] == null ? "" : contacts[1].replace(" ", "");
                    mEtUserEmergencyContact.setText(phoneNumber);//要显示的EditText
                } else {
                    return;
                }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private String[] getPhoneContacts(Uri uri) {
        // Returns {display name, first phone number} for the picked contact, or null when the
        // contact query yields no cursor. The name and _ID come from the first row of the picked
        // URI. The number is the first row of a phone query filtered by that contact id, so only
        // one number is used.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);//联系人姓名数组
            //取得电话号码
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The contact id is concatenated straight into the selection string instead of being
            // passed as a selection argument.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));//联系人号码数组
                }
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }
}
