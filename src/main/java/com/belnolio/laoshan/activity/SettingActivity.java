/*
 * Settings menu that routes four views through one click listener. The switch maps each id to
 * finishing the screen or starting the change-phone, change-password or about screen.
 */
package com.belnolio.laoshan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belnolio.laoshan.R;

/**
 * Description: 设置界面：更换手机号、修改密码、关于我们
 */

public class SettingActivity extends BaseActvity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.iv_fanhui).setOnClickListener(this);
        findViewById(R.id.tv_mod_phone).setOnClickListener(this);
        findViewById(R.id.tv_mod_pass).setOnClickListener(this);
        findViewById(R.id.tv_about).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each target is started on top of this screen, so going back from it returns here.
        switch (v.getId()) {
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.tv_mod_phone:
                startActivity(new Intent(this, ModPhoneNumActivity.class));
                break;
            case R.id.tv_mod_pass:
                startActivity(new Intent(this, MyPassActivity.class));
                break;
            case R.id.tv_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }
}
