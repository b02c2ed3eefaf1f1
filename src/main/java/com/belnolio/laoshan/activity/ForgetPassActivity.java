/*
 * Resets a forgotten password in two stages: SMSSDK checks the phone's SMS code, then the server
 * stores the new password. The get-code button asks SMSSDK to text a code to the phone. Submit
 * checks the form, shows the wait dialog and hands the code to SMSSDK. mEventHandler receives the
 * verdict and, on success, calls resetPass, which posts the phone and the hashed password. The
 * handler is registered in onCreate and unregistered in onDestroy, and mWaitDialog stays shown
 * from submit until one of the result paths dismisses it.
 */
package com.belnolio.laoshan.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.BaseBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.DialogHelp;
import com.belnolio.laoshan.utils.ToastUtil;
import com.belnolio.laoshan.view.TimeButton;
import com.google.gson.Gson;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 忘记密码界面：手机号、短信验证码、新密码
 */

public class ForgetPassActivity extends BaseActvity implements View.OnClickListener {

    private EditText mEtPhone, mEtVcode, mEtPass;
    private TimeButton mBtGetvcode;
    private ProgressDialog mWaitDialog;
    /**
     * The SDK calls this with each event and result code; any UI work is posted with runOnUiThread
     * before it touches views or the dialog.
     */
    private EventHandler mEventHandler = new EventHandler() {
        @Override
        public void afterEvent(final int event, final int result, Object data) {
            // A completed code request needs no UI action, so it returns here. Every other
            // event/result pair, including a failed code request, goes on to the branch below.
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && result == SMSSDK.RESULT_COMPLETE) {
                return;
            }
            runOnUiThread(new Runnable() {
                public void run() {
                    // Only a completed code submission moves on to the server call. The wait
                    // dialog stays up until resetPass's callback dismisses it.
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE && result == SMSSDK.RESULT_COMPLETE) {
                        resetPass();
                    } else {
                        mWaitDialog.dismiss();
                        ToastUtil.showToast("短信验证码错误,请确定手机号是否正确!");
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        // Created once and reused: shown on submit and dismissed by whichever result path ends the
        // attempt.
        mWaitDialog = DialogHelp.getWaitDialog(this, "提交中...");
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtVcode = (EditText) findViewById(R.id.et_uservcode);
        mEtPass = (EditText) findViewById(R.id.et_newpass);
        mBtGetvcode = (TimeButton) findViewById(R.id.bt_getvcode);
        // The countdown is 60 * 1000L = 60000 ms, so the button can be pressed again after 60
        // seconds.
        mBtGetvcode.setTextAfter("s后重新获取").setTextBefore("获取验证码").setLenght(60 * 1000L);
        mBtGetvcode.setOnClickListener(this);
        findViewById(R.id.iv_fanhui).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // Must stay paired with the unregister call in onDestroy, so the SDK does not keep calling
        // into a finished activity.
        SMSSDK.registerEventHandler(mEventHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(mEventHandler);
        mBtGetvcode.onDestroy();
        // Dismissed on destroy so the dialog does not outlive the activity's window.
        mWaitDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Read before the switch, so even the back click trims the phone field.
        String phone = mEtPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.bt_getvcode:
                // The country code is fixed at +86. The toast appears as soon as the request is
                // handed to the SDK, before any result is known.
                SMSSDK.getVerificationCode("+86", phone);
                ToastUtil.showToast("短信验证码已发送到您手机,请注意查收!");
                break;
            case R.id.btn_submit:
                String code = mEtVcode.getText().toString().trim();
                String pass = mEtPass.getText().toString().trim();
                // Checks run in order: any empty field first, then the length. For example,
                // "12345" passes the empty check and stops at the length toast.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(pass)) {
                    ToastUtil.showToast("必填项不能为空");
                } else if (pass.length() != 6) {
                    ToastUtil.showToast("新密码长度只能六位，请重新设置！");
                } else {
                    mWaitDialog.show();
                    // The result arrives later in mEventHandler, which then calls resetPass or
                    // shows the code error.
                    SMSSDK.submitVerificationCode("+86", phone, code);
                }
                break;
        }
    }

    /**
     * Re-reads the phone and password fields at callback time rather than reusing the values
     * checked on submit. It sends them as JSON {"phone": ..., "password": md5(...)}.
     */
    private void resetPass() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", mEtPhone.getText().toString().trim());
        map.put("password", md5(mEtPass.getText().toString().trim()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        ApiFactory.getSmartParkApiSingleton().forgotPwd(body).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                mWaitDialog.dismiss();
                // Only a body whose result equals 1 counts as success. A null body or any other
                // value shows the not-registered message.
                if (response.body() != null && response.body().getResult() == 1) {
                    ToastUtil.showToast("密码重置成功,请重新登录！");
                    finish();
                } else {
                    ToastUtil.showToast("该手机号未注册！");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                mWaitDialog.dismiss();
                ToastUtil.showToast("网络请求出错，请稍后重试!");
            }
        });
    }

    /**
     * Hashes the string's bytes in the platform default charset. BigInteger(1, digest) keeps the
     * value positive, and "%032x" pads it to 32 lowercase hex digits, so a digest that starts with
     * 0x0f keeps its leading zero. Any exception returns an empty string.
     */
    private String md5(String string) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(string.getBytes())));
        } catch (Exception e) {
            return "";
        }
    }
}
