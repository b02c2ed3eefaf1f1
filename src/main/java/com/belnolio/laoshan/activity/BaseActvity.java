/*
 * Base class for the app's activities. Each setContentView tints the status bar with
 * statusbarcolor and registers the activity with ActivityController, and onDestroy removes it
 * again. onCreate caches the system NotificationManager so subclasses can use it. Subclasses must
 * call super in both lifecycle methods, or registration and removal fall out of step.
 */
package com.belnolio.laoshan.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.utils.ActivityController;
import com.jaeger.library.StatusBarUtil;
import com.zhy.autolayout.AutoLayoutActivity;

public class BaseActvity extends AutoLayoutActivity {
    public static int SUCCESS = 1;
    public static int FAIL = 0;
    public static int SERVER_ERROR = 2;
    public NotificationManager mNotificationManager;


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // 设置沉浸式
        StatusBarUtil.setColor(this, getResources().getColor(R.color.statusbarcolor), 0);
        // 添加到activitycontroller
        ActivityController.addActivity(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //通知管理器
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in setContentView, so the controller drops the activity
        // once it is destroyed.
        ActivityController.removeActivity(this);
    }
}
