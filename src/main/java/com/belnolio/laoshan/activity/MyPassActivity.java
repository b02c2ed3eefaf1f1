/*
 * Lets the current VipInfoInstance user change a six-character password. onCreate binds the views,
 * blocks long-press and selection menus on all three fields, and attaches input handling to the
 * two new-password fields. A tap on the submit button runs checkData, which fills mOldPwd, mNewPwd
 * and mNewPwdConfirm; onViewClicked then sends the MD5 hex of the old password for verification
 * and, only after a result of 1, sends the MD5 hex of the new one. After a successful change the
 * saved password is blanked and LoginActivity is started.
 */
package com.belnolio.laoshan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.BaseBean;
import com.belnolio.laoshan.listener.MaxLengthWatcher;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.ActivityController;
import com.belnolio.laoshan.utils.AppUtil;
import com.belnolio.laoshan.utils.SPUtils;
import com.belnolio.laoshan.utils.ToastUtil;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPassActivity extends BaseActvity {
    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.pass_old)
    EditText mPassOld;
    @Bind(R.id.pass_new)
    EditText mPassNew;
    @Bind(R.id.pass_confirm)
    EditText mPassConfirm;
    @Bind(R.id.editBtn)
    Button mEditBtn;
    /**
     * These hold the trimmed field contents stored by checkData. The network callbacks in
     * onViewClicked read mOldPwd and mNewPwd from here, so checkData must run before each request.
     */
    private String mOldPwd;
    private String mNewPwd;
    private String mNewPwdConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pass);
        ButterKnife.bind(this);
        // Only the new and confirm fields get this filter; the old-password field is left as
        // typed.
        AppUtil.setEditTextInhibitInputSpeChat(mPassNew);
        AppUtil.setEditTextInhibitInputSpeChat(mPassConfirm);
        initSetting();
        initListener();
    }

    private void initSetting() {
        //禁止长按
        initEditText(mPassNew);
        initEditText(mPassConfirm);
        initEditText(mPassOld);


    }

    private void initEditText(EditText et) {
        // Long-click is disabled here, and the callback below refuses any selection action mode,
        // so copy, cut and paste menus cannot open on the field.
        et.setLongClickable(false);
        et.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                // Returning false cancels creation of the action mode, which is what keeps the
                // menu from appearing.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }
        });

    }

    private void initListener() {
        // Both new-password fields get a MaxLengthWatcher with 6, matching the exact-length rule
        // that checkData enforces.
        mPassNew.addTextChangedListener(new MaxLengthWatcher(6,mPassNew));
        mPassConfirm.addTextChangedListener(new MaxLengthWatcher(6,mPassConfirm));
    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset. It
     * returns an empty string for null or empty input, or when MD5 is unavailable. The 16-byte
     * digest always yields 32 characters because each byte is padded to two digits.
     */
    public String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff maps a signed byte into 0..255, so byte -1 gives "ff" rather
                // than a sign-extended value; byte 10 gives "a", which is padded below to "0a".
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    @OnClick({R.id.iv_fanhui, R.id.editBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.editBtn:
                if (checkData()) {
                    //密码修改
                    Call<BaseBean> call = ApiFactory.getSmartParkApiSingleton().verifyOldPwd(VipInfoInstance.getInstance().getResultBean().getVipId() + "", md5(mOldPwd));
                    call.enqueue(new Callback<BaseBean>() {
                        @Override
                        public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                            // A missing response body shows no message and leaves the screen as it
                            // is.
                            if (response != null && response.body() != null) {
                                // A result of 1 means the old password matched; any other value
                                // shows the old-password error toast.
                                if (response.body().getResult() == 1) {
                                    //原密码正确
                                    HashMap<String, String> map = new HashMap<>();
                                    // The new password is sent as a JSON object with password and
                                    // vipId keys, which Gson serializes into a UTF-8 JSON request
                                    // body.
                                    map.put("password", md5(mNewPwd));
                                    map.put("vipId", VipInfoInstance.getInstance().getResultBean().getVipId() + "");

                                    Gson gson = new Gson();

                                    String json = gson.toJson(map);
                                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                                    Call<BaseBean> forgotPwd = ApiFactory.getSmartParkApiSingleton().forgotPwd(body);

                                    forgotPwd.enqueue(new Callback<BaseBean>() {
                                        @Override
                                        public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                            if (response != null && response.body() != null) {
                                                if (response.body().getResult() == 1) {
                                                    ToastUtil.showToast("密码修改成功,请重新登录！");
                                                    // The stored "password" entry is overwritten with an
                                                    // empty string before LoginActivity opens, so the
                                                    // old password no longer sits under that key.
                                                    SPUtils.saveString(MyPassActivity.this, "password", "");
                                                    ActivityController.finishAll();
                                                    startActivity(new Intent(MyPassActivity.this, LoginActivity.class));
                                                } else {
                                                    ToastUtil.showToast("密码修改失败，请稍后重试！");
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<BaseBean> call, Throwable t) {
                                            ToastUtil.showToast("网络请求出错，请稍后重试!");
                                        }
                                    });
                                } else {
                                    ToastUtil.showToast("原密码不正确，请重新填写原密码");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseBean> call, Throwable t) {
                            ToastUtil.showToast("网络请求出错，请稍后重试!");
                        }
                    });

                }
                break;
        }
    }

    private boolean checkData() {
        mOldPwd = mPassOld.getText().toString().trim();
        mNewPwd = mPassNew.getText().toString().trim();
        mNewPwdConfirm = mPassConfirm.getText().toString().trim();
        // Checks run in this order, and only the first failing one is reported: an empty field, a
        // confirmation mismatch, new equal to old, then a length other than exactly 6.
        if (TextUtils.isEmpty(mOldPwd) || TextUtils.isEmpty(mNewPwd) || TextUtils.isEmpty(mNewPwdConfirm)) {
            ToastUtil.showToast("必填项不能为空");
        } else if (!mNewPwd.equals(mNewPwdConfirm)) {
            ToastUtil.showToast("新密码确认不一致，请重新输入！");
        } else if (mOldPwd.equals(mNewPwd)) {
            ToastUtil.showToast("新密码和旧密码相同,请重新设置！");
        } else if (mNewPwd.length() != 6) {
            ToastUtil.showToast("新密码长度只能六位，请重新设置！");
        } else {
            return true;
        }

        return false;
    }
}
