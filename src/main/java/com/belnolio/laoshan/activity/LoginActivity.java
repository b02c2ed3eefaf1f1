/*
 * Login screen that checks the entered name and password with the server and, on success, sets up
 * the session and opens MainActivity. The name and password fields are prefilled from stored
 * preferences, and pasting into the password field is blocked. The login button rejects empty
 * fields, then sends the name, the md5 hex of the password, a system type and the device IP, and
 * shows a wait dialog. The result's cnt chooses the outcome: 1 stores login state and VIP data,
 * starts the step upload service, sets the push alias and moves on, while -1, -2, 0 and any other
 * reply each show a failure dialog. The register and forgot-password controls open their own
 * screens.
 */
package com.belnolio.laoshan.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.LoginBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.services.UpLoadStepServices;
import com.belnolio.laoshan.utils.AppVersionUtils;
import com.belnolio.laoshan.utils.DialogHelp;
import com.belnolio.laoshan.utils.IpUtil;
import com.belnolio.laoshan.utils.SPUtils;
import com.belnolio.laoshan.utils.VipInfoInstance;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActvity {

    private Button registButton;
    private Button loginButton;
    private EditText usernameEdt , passwordEdt;
    private TextView passforgetTextview;

    /**
     * Created in onCreate, shown before the login request, dismissed on each failure path and in
     * onDestroy.
     */
    private ProgressDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logins);
        mWaitDialog = DialogHelp.getWaitDialog(this, "登录中...");
        // Runs the login screen full screen, hiding the status bar.
        getWindow().setFlags(WindowManager.LayoutParams. FLAG_FULLSCREEN ,  WindowManager.LayoutParams. FLAG_FULLSCREEN );
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The success path never dismisses the dialog; it relies on this call when finish()
        // destroys the activity.
        mWaitDialog.dismiss();
    }

    private void initView(){
        registButton = (Button)findViewById(R.id.regist);
        // Both buttons share one listener class, which branches on the clicked view's id.
        registButton.setOnClickListener(new LoginOnclickListener());
        loginButton = (Button)findViewById(R.id.loginButton);
        loginButton.setOnClickListener(new LoginOnclickListener());
        usernameEdt = (EditText)findViewById(R.id.username);
        passwordEdt = (EditText)findViewById(R.id.password);
        passforgetTextview = (TextView)findViewById(R.id.passforget);
        passforgetTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(LoginActivity.this, ForgetPassActivity.class);
                startActivity(it);

            }
        });
        // 禁止粘贴
        passwordEdt.setLongClickable(false);
        // Returning false from onCreateActionMode stops the selection action mode, so no copy or
        // paste menu appears.
        passwordEdt.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        // Each key may return null, so the field is filled only when a value is stored. A
        // successful login stores "" as the password, so later visits show an empty password
        // field.
        String loginName = SPUtils.getString(LoginActivity.this,"loginName");
        String password = SPUtils.getString(LoginActivity.this,"password");
        if(loginName!=null){
            usernameEdt.setText(loginName);
        }
        if(password!=null){
            passwordEdt.setText(password);
        }
    }

    /**
     * 密码 加密處理
     */
    public String md5(String string) {
        // Returns the digest as lowercase hex; null or empty input returns "" without hashing.
        String result;
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        try {
            // 加密对象,指定加密方式
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // 准备要加密的数据
            // 加密
            byte[] digest = md5.digest(string.getBytes());
            // 结果
            result = "";
            for (byte b : digest) {
                // 与运算
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                // Pads single-digit values, so 10 gives "0a" rather than "a"; the 16 MD5 bytes
                // always yield 32 characters.
                if (str.length() == 1) {
                    result += "0";
                }
                result += str;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Without the algorithm the method returns "" instead of throwing.
            result = "";
        }

        return result;
    }

    class LoginOnclickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if(v.getId()==registButton.getId()){
                Intent intent = new Intent(LoginActivity.this, RegistActivity1.class);
                startActivity(intent);
            }else if(v.getId()==loginButton.getId()){
                final String loginName = usernameEdt.getText().toString();
                final String password = passwordEdt.getText().toString();
                // Only the exact empty string is rejected; a name or password of spaces passes
                // this check.
                if("".equals(loginName)){
                    Toast.makeText(LoginActivity.this, "用户名不能为空", Toast.LENGTH_SHORT).show();
                }else if("".equals(password)){
                    Toast.makeText(LoginActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                }else{
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("loginName", loginName);
                    // The server gets the hex digest, not the typed password.
                    params.put("password", LoginActivity.this.md5(password));
                    params.put("systemType", "Android");
                    String ipAddress = IpUtil.getIPAddress(LoginActivity.this);
                    params.put("Ip", ipAddress);
                    // Shown before enqueue; both callbacks below are responsible for dismissing it
                    // or for leaving the screen.
                    mWaitDialog.show();
                    Call<LoginBean> task = ApiFactory.getSmartParkApiSingleton().login(params);
                    task.enqueue(new Callback<LoginBean>() {
                        @Override
                        public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                            LoginBean loginBean = response.body();
                            // cnt codes handled here: 1 success, -1 unregistered, -2 account
                            // error, 0 wrong password; any other value or a null body falls to the
                            // last branch.
                            if (loginBean != null && loginBean.getResult().getCnt() == 1) {
                                SPUtils.saveBoolean(LoginActivity.this, "isLogin", true);
                                SPUtils.saveString(LoginActivity.this, "version", AppVersionUtils.getLocationVersion(LoginActivity.this));
                                SPUtils.saveString(LoginActivity.this, "loginName", loginName);
                                // The stored password is overwritten with "", so it is not
                                // prefilled again.
                                SPUtils.saveString(LoginActivity.this, "password", "");
                                SPUtils.saveInt(LoginActivity.this, "vipId", loginBean.getResult().getVipId());
                                // Keeps the login result in the shared VIP info holder for other
                                // screens.
                                VipInfoInstance.getInstance().setResultBean(loginBean.getResult());
                                // The service starts only after vipId has been saved.
                                startService(new Intent(LoginActivity.this, UpLoadStepServices.class));
                                /*极光推送处理*/
                                JPushInterface.setAlias(LoginActivity.this, loginBean.getResult().getVipId() + "", null);
                                JPushInterface.resumePush(getApplicationContext());
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(intent);
                                // Finishing removes the login screen, so back from MainActivity
                                // does not return here.
                                finish();
                            } else if (loginBean != null && loginBean.getResult().getCnt() == -1){
                                mWaitDialog.dismiss();
                                DialogHelp.getMessageDialog(LoginActivity.this, "登录失败", "此账号未注册，请注册").show();
                            } else if (loginBean != null && loginBean.getResult().getCnt() == -2){
                                mWaitDialog.dismiss();
                                DialogHelp.getMessageDialog(LoginActivity.this, "登录失败", "此账号出错了，请联系管理员！").show();
                            } else if (loginBean != null && loginBean.getResult().getCnt() == 0){
                                mWaitDialog.dismiss();
                                DialogHelp.getMessageDialog(LoginActivity.this, "登录失败", "密码输入错误，请重新输入!").show();
                            } else {
                                mWaitDialog.dismiss();
                                // Reached for a null body or an unexpected cnt, and shows the same
                                // text as a network failure.
                                DialogHelp.getMessageDialog(LoginActivity.this, "登录失败", "登录出错，请检查是否有网络或者稍后重试!").show();
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginBean> call, Throwable t) {
                            // Transport failures dismiss the dialog and keep the user on the login
                            // screen to retry.
                            mWaitDialog.dismiss();
                            DialogHelp.getMessageDialog(LoginActivity.this, "登录失败", "登录出错，请检查是否有网络或者稍后重试!").show();
                        }
                    });
                }

            }
        }

    }

}
