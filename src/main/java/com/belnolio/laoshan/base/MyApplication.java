/*
 * The app's Application (named in the manifest): keeps the application context and the single
 * instance for static access, opens the greenDAO database once and gives the logged-in member's id
 * that LoginActivity saved in the prefs.
 */
package com.belnolio.laoshan.base;

import android.app.Application;
import android.content.Context;

import com.belnolio.laoshan.greendao.gen.DaoMaster;
import com.belnolio.laoshan.greendao.gen.DaoSession;
import com.belnolio.laoshan.utils.SPUtils;

public class MyApplication extends Application {

    private static MyApplication instances;
    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "laoshan.db");
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static Context getContext() {
        return instances.getApplicationContext();
    }

    public static MyApplication getInstances() {
        return instances;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    //当前登录会员的id
    public String getVipId() {
        return SPUtils.getInt(this, "vipId") + "";
    }
}
