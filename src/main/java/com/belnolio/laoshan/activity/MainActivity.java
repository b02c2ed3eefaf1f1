package com.belnolio.laoshan.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ashokvarma.bottomnavigation.BadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.fragment.HuoDongFragment;
import com.belnolio.laoshan.fragment.QuanziFragment;
import com.belnolio.laoshan.fragment.ShouyeFragment;
import com.belnolio.laoshan.fragment.WodeFragment;
import com.belnolio.laoshan.utils.ActivityController;
import com.belnolio.laoshan.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActvity implements BottomNavigationBar.OnTabSelectedListener {

    private BottomNavigationBar mBottomNavigationBar;
    private ShouyeFragment mShouyeFragment;
    private HuoDongFragment mHuodongFragment;
    private QuanziFragment mQuanziFragment;
    private WodeFragment mWodeFragment;
    private static boolean enableExit = false;
    private MyHandler mHandler = new MyHandler();
    private BadgeItem badge;
    public static int BADGENUM = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mBottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar_container);
        initBottomNavBar();
        EventBus.getDefault().register(this);
        getPermisson();
        ActivityController.addActivity(this);
    }

    private void getPermisson() {
        List<PermissionItem> permissonItems = new ArrayList<>();
        permissonItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
        permissonItems.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位", R.drawable.permission_ic_location));
        permissonItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取内存", R.drawable.permission_ic_storage));
        HiPermission.create(this)
                .title("开启app需要的权限")
                .permissions(permissonItems)
                .animStyle(R.style.PermissionAnimFade)
                .filterColor(ResourcesCompat.getColor(getResources(), R.color.title_bg, getTheme()))//权限动画背景色
                .msg("老山app需要开启以下权限，否则可能出现部分功能失效！")
                .style(R.style.PermissionLaoShanStyle)
                .checkMutiPermission(new PermissionCallback() {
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

                    }
                });
    }

    private void initBottomNavBar() {
        mBottomNavigationBar.setAutoHideEnabled(true);
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);//设置大小不随切换发生改变
        mBottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);//BACKGROUND_STYLE_RIPPLE会有缓慢晃动的背景
        mBottomNavigationBar.setBarBackgroundColor(R.color.white);
        mBottomNavigationBar.setInActiveColor(R.color.title_color);
        mBottomNavigationBar.setActiveColor(R.color.title_bg);
        BADGENUM = SPUtils.getInt(this, "BADGENUM");
        if (BADGENUM > 0) {
            badge = new BadgeItem()
                    .setBorderWidth(2)
                    .setBorderColor("#FF0000")
                    .setBackgroundColor("#FF0000")
                    .setGravity(Gravity.RIGHT | Gravity.TOP)//出现的位置 右上角
                    .setTextColor("#F0F8FF")
                    .setAnimationDuration(200)
                    .setText(BADGENUM + "");
            badge.show();
        } else {
            badge = new BadgeItem()
                    .setBorderWidth(2)
                    .setBorderColor("#FF0000")
                    .setBackgroundColor("#FF0000")
                    .setGravity(Gravity.RIGHT | Gravity.TOP)//出现的位置 右上角
                    .setTextColor("#F0F8FF")
                    .setAnimationDuration(200)
            ;
            badge.hide();
        }
        BottomNavigationItem shouyeItem = new BottomNavigationItem(R.drawable.shouye, "首页");
        BottomNavigationItem dongtaiItem = new BottomNavigationItem(R.drawable.dongtai, "动态");
        BottomNavigationItem huodongItem = new BottomNavigationItem(R.drawable.huodong, "活动");
        BottomNavigationItem wodeItem = new BottomNavigationItem(R.drawable.wode, "我的").setBadgeItem(badge);

        mBottomNavigationBar.addItem(shouyeItem)
                .addItem(huodongItem)
                .addItem(dongtaiItem)
                .addItem(wodeItem);
        mBottomNavigationBar.setFirstSelectedPosition(0);//默认选的ItemPosition
        mBottomNavigationBar.initialise();
        mBottomNavigationBar.setTabSelectedListener(this);
        setDefaultFrag();
    }

    private void setDefaultFrag() {
        if (null == mShouyeFragment) {
            mShouyeFragment = new ShouyeFragment();
        }
        addFrag(mShouyeFragment);
        getSupportFragmentManager().beginTransaction().show(mShouyeFragment).commit();
    }

    private void hideAllFrag() {
        hideFrag(mHuodongFragment);
        hideFrag(mShouyeFragment);
        hideFrag(mQuanziFragment);
        hideFrag(mWodeFragment);
    }


    private void addFrag(Fragment frag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (null != frag && !frag.isAdded()) {
            ft.add(R.id.bottom_nav_content, frag);
        }
        ft.commit();
    }

    private void hideFrag(Fragment frag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (null != frag && frag.isAdded()) {
            ft.hide(frag);
        }
        ft.commit();
    }

    @Override
    public void onTabSelected(int position) {
        hideAllFrag();
        switch (position) {
            case 0:
                if (null == mShouyeFragment) {
                    mShouyeFragment = new ShouyeFragment();
                }
                addFrag(mShouyeFragment);
                getSupportFragmentManager().beginTransaction().show(mShouyeFragment).commit();
                break;
            case 1:
                if (null == mHuodongFragment) {
                    mHuodongFragment = new HuoDongFragment();
                }
                addFrag(mHuodongFragment);
                getSupportFragmentManager().beginTransaction().show(mHuodongFragment).commit();
                break;
            case 2:
                if (null == mQuanziFragment) {
                    mQuanziFragment = new QuanziFragment();
                }
                addFrag(mQuanziFragment);
                getSupportFragmentManager().beginTransaction().show(mQuanziFragment).commit();
                break;
            case 3:
                if (null == mWodeFragment) {
                    mWodeFragment = new WodeFragment();
                }
                addFrag(mWodeFragment);
                getSupportFragmentManager().beginTransaction().show(mWodeFragment).commit();
                //进入我的页面时清除角标
                BADGENUM = 0;
                SPUtils.saveInt(this, "BADGENUM", BADGENUM);
                badge.hide();
                break;
        }
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
        if (position == 3) {
            BADGENUM = 0;
            SPUtils.saveInt(this, "BADGENUM", BADGENUM);
            badge.hide();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!enableExit) {
                enableExit = true;
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mHandler.sendEmptyMessageDelayed(0, 3000);
            } else {
                ActivityController.exitApp();
            }

        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityController.removeActivity(this);
    }


    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    enableExit = false;
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCount(Integer count) {
        BADGENUM = count;
        if (BADGENUM > 0) {
            if (BADGENUM > 9) {
                badge.setText("9+");
                if (badge.isHidden())
                    badge.show();
            } else {
                badge.setText(BADGENUM + "");
                if (badge.isHidden())
                    badge.show();
            }
        } else {
            System.out.println("走6");
            if (!badge.isHidden()) {
                badge.hide();
            }
        }
    }


}
