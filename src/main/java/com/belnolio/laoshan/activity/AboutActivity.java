package com.belnolio.laoshan.activity;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.utils.AppVersionUtils;
import com.belnolio.laoshan.utils.DialogHelp;
import com.belnolio.laoshan.utils.ToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;

public class AboutActivity extends BaseActvity implements
        View.OnClickListener {
    private ImageView mIvFanhui;
    private TextView mTvVersion;
    private TextView mTvWeixin;
    private TextView mTvAgree;
    private TextView mTvCopyright;
    /**
     * Set in onCreate before any listener is attached, so onClick can always query it for the
     * WeChat install check.
     */
    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        mIvFanhui.setOnClickListener(this);
        mTvWeixin.setOnClickListener(this);
        mTvAgree.setOnClickListener(this);
    }

    private void initView() {
        mIvFanhui = (ImageView) findViewById(R.id.iv_finish);
        mTvVersion = (TextView) findViewById(R.id.tv_version);
        mTvWeixin = (TextView) findViewById(R.id.tv_weixin);
        mTvAgree = (TextView) findViewById(R.id.tv_agree);
        mTvCopyright = (TextView) findViewById(R.id.tv_copyright);
    }

    private void initData() {
        String locationVersion = AppVersionUtils.getLocationVersion(this);
        mTvVersion.setText("版本:" + locationVersion);
        // The year is read from the device calendar each time the screen is created rather than
        // being fixed text.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        mTvCopyright.setText("@" + year + " Example Co. All Rights Reserved ");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_weixin:
                if (api.isWXAppInstalled()) {
                    DialogHelp.getConfirmDialog(this, "复制公众号", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // 复制公众号后打开微信主界面
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // The text is put on the clipboard before WeChat launches, so it is
                            // ready to paste there.
                            cmb.setText("sampleaccount");
                            ToastUtil.showToast("复制成功，跳转微信");
                            final Intent intent = new Intent();
                            // The explicit component, together with ACTION_MAIN and
                            // CATEGORY_LAUNCHER, opens WeChat's main screen the way its home icon
                            // would.
                            final ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            // NEW_TASK starts WeChat in its own task instead of stacking it on
                            // this activity's task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);

                        }
                    }, new DialogInterface.OnClickListener() {
                        // The cancel button only closes the dialog and leaves the clipboard
                        // unchanged.
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }else{
                    ToastUtil.showToast("微信未安装");
                }
                break;
            case R.id.tv_agree:
                startActivity(new Intent(this, AgreeActivity.class));
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }


}
