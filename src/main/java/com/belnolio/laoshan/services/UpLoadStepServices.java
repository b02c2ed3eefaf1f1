/*
 * Keeps a running step count in the static CURRENT_STEP, fed by a step sensor, and pairs it with
 * the latest Baidu map location fix. A two-minute timer and some system broadcasts store the count
 * and position as rows in the local StepLocationBean table. A ten-minute timer and the date-change
 * broadcast post every stored row for the saved vipId, then delete those rows once the server
 * reports success. The timers depend on the DAO, receiver and location fields that onCreate sets
 * up, which Android runs before onStartCommand.
 */
package com.belnolio.laoshan.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.BaseBean;
import com.belnolio.laoshan.bean.stepUpLoadBean;
import com.belnolio.laoshan.greendao.gen.StepLocationBean;
import com.belnolio.laoshan.greendao.gen.StepLocationBeanDao;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.SPUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpLoadStepServices extends Service implements SensorEventListener {

    /**
     * Selects which sensor feeds onSensorChanged: 0 means the step detector and 1 means the step
     * counter. It stays -1 when the device has neither, so no steps are counted.
     */
    private static int stepSensor = -1;
    /**
     * Period of the TimeCount timer, 120000 ms; upLoadDuration below is 600000 ms, for
     * TimeUpLoadCount.
     */
    private static int saveDuration = 2 * 60 * 1000;
    private static int upLoadDuration = 10 * 60 * 1000;
    /**
     * Bounding box, in bd09ll degrees, that a fix must fall strictly inside for saveStepData to
     * store a row.
     */
    private static double LONGITTUDEMAX = 118.682186;
    private static double LONGITTUDEMIN = 118.585996;
    private static double LATITUDEMAX = 32.144973;
    private static double LATITUDEMIN = 32.092219;

    private SensorManager sensorManager;

    /**
     * Today's step total, public and static so it can be read without the service instance. It is
     * reset to 0 on date change and restored from the last stored row by getTodayData.
     */
    public static int CURRENT_STEP;

    private LocationClient mLocationClient;
    private MyLocationListener mListener;
    /**
     * Last fix from MyLocationListener. Both values are 0.0 until the first fix, which lies
     * outside the bounding box, so nothing is saved before then.
     */
    private double mLongitude, mLatitude;

    private Integer vipId;
    private BroadcastReceiver mPhoneEventReceiver;
    private TimeCount timeCount;
    private TimeUpLoadCount timeUpLoadCount;

    private StepLocationBeanDao mStepLocationBeanDao;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mStepLocationBeanDao = MyApplication.getInstances().getDaoSession().getStepLocationBeanDao();

        vipId = SPUtils.getInt(this, "vipId");

        // Restores today's count before the sensor thread below starts adding to it.
        getTodayData();

        new Thread(new Runnable() {

            @Override
            public void run() {
                getStepDetector();
            }
        }).start();

        initBaiduMapLocation();

        initBroadcastReceiver();

    }

    /**
     * 获取今天计步信息
     */
    private void getTodayData() {

        // The last row in load order is taken as the newest. Example: if it has today's date and
        // steps "350", counting resumes at 350; a row from an earlier day, or an empty table,
        // starts the count at 0.
        List<StepLocationBean> list = mStepLocationBeanDao.loadAll();

        if (list.size() != 0 && !list.isEmpty()) {

            if (list.get(list.size() - 1).getDate().equals(getCurrentDate())) {

                CURRENT_STEP = Integer.parseInt(list.get(list.size() - 1).getSteps());

            } else {

                CURRENT_STEP = 0;

            }

        } else {

            CURRENT_STEP = 0;

        }

    }

    /**
     * 广播接收者接收各种手机事件
     */
    private void initBroadcastReceiver() {
        IntentFilter fileter = new IntentFilter();
        fileter.addAction(Intent.ACTION_SCREEN_OFF);
        fileter.addAction(Intent.ACTION_DATE_CHANGED);
        fileter.addAction(Intent.ACTION_SHUTDOWN);
        fileter.addAction(Intent.ACTION_SCREEN_ON);
        fileter.addAction(Intent.ACTION_USER_PRESENT);
        fileter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        mPhoneEventReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {

                    System.out.println(CURRENT_STEP + "屏幕亮屏广播");

                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {

                    System.out.println(CURRENT_STEP + "屏幕灭屏广播");

                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {

                    // 解锁广播不做处理

                } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {

                    // Dismissing system dialogs and shutting down both store the current count at
                    // once, outside the two-minute cycle, under the same location check.
                    saveStepData(new Date().getTime());

                } else if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {

                    saveStepData(new Date().getTime());

                } else if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {

                    System.out.println(CURRENT_STEP + "日期变化了");

                    // Sends the stored rows before zeroing the count. The rows already hold their
                    // step strings and are read synchronously, so the reset below does not change
                    // what is sent.
                    UpLoadStepData();

                    CURRENT_STEP = 0;

                }
            }
        };

        registerReceiver(mPhoneEventReceiver, fileter);
    }

    @Override
    public void onDestroy() {
        // Releases the receiver, location client, sensor listener and both timers, then starts the
        // service again so step counting resumes.
        unregisterReceiver(mPhoneEventReceiver);
        mLocationClient.stop();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (timeUpLoadCount != null) {
            timeUpLoadCount.cancel();
        }
        sensorManager = null;
        Intent intent = new Intent(this, UpLoadStepServices.class);
        intent.setClass(this, UpLoadStepServices.class);
        this.startService(intent);
        super.onDestroy();
    }

    /**
     * 基于sensor的计步
     */
    private void getStepDetector() {
        if (sensorManager != null) {
            sensorManager = null;
        }
        // 获取传感器管理器的实例
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        addCountStepListener();
    }

    /**
     * 为计步设置监听者
     */
    private void addCountStepListener() {
        // Prefers the detector, whose events each report a single step; the cumulative counter is
        // used only when no detector exists.
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (detectorSensor != null) {
            sensorManager.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_UI);
            stepSensor = 0;
        } else if (countSensor != null) {
            sensorManager.registerListener(this, countSensor, SensorManager.SENSOR_DELAY_UI);
            stepSensor = 1;
        }
    }

    /**
     * 初始化百度地图定位信息
     */
    private void initBaiduMapLocation() {

        mLocationClient = new LocationClient(MyApplication.getContext());

        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true); // 是否打开GPS
        option.setAddrType("all");// 设置返回值的地址信息的类型
        option.setCoorType("bd09ll"); // 设置返回值的坐标类型。百度经纬度坐标系：bd09ll
        // Requests a fresh fix every 3000 ms while the client runs, so mLongitude and mLatitude
        // track the device.
        option.setScanSpan(3000); // 设置发起请求的间隔时间，单位为ms
        option.disableCache(false);// 是否禁用缓存定位
        option.setPriority(LocationClientOption.NetWorkFirst); // 设置网络优先
        mLocationClient.setLocOption(option);// 配置配置给百度的定位服务

        mLocationClient.start();
        mLocationClient.requestLocation();

        mListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mListener);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        vipId = SPUtils.getInt(this, "vipId");

        // Each start command re-reads vipId and today's count, then starts both timers; the timer
        // objects are created once and reused.
        getTodayData();

        startTimeCount();

        startTimeUpload();

        return super.onStartCommand(intent, START_STICKY, startId);

    }

    private int liveStep = 0;
    private int lastCounterStep = -1;//计步器上次的累计步数

    @Override
    public void onSensorChanged(SensorEvent event) {

        // Detector events carry 1.0 per step. Counter events carry a cumulative total, so only the
        // difference is added: a first reading of 5000 adds 1 and sets the baseline, then 5003
        // adds 3.
        liveStep = (int) event.values[0];
        if (stepSensor == 0) {

            CURRENT_STEP += liveStep;

        } else if (stepSensor == 1) {

            CURRENT_STEP += lastCounterStep < 0 ? 1 : liveStep - lastCounterStep;
            lastCounterStep = liveStep;

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void startTimeUpload() {

        if (timeUpLoadCount == null) {
            timeUpLoadCount = new TimeUpLoadCount(upLoadDuration, 1000);
        }

        timeUpLoadCount.start();

    }

    /**
     * One-shot 600000 ms countdown that uploads when it finishes and then restarts itself, giving
     * an upload about every ten minutes; the 1000 ms ticks are ignored.
     */
    private class TimeUpLoadCount extends CountDownTimer {

        public TimeUpLoadCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

            timeUpLoadCount.cancel();

            UpLoadStepData();

            startTimeUpload();

        }

    }

    /**
     * Same self-restarting pattern as TimeUpLoadCount, with a 120000 ms period; each finish stores
     * one row.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {

            timeCount.cancel();
            saveStepData(new Date().getTime());

            startTimeCount();

        }
    }

    private void saveStepData(long timestamp) {

        // Example: a fix at 118.63, 32.12 passes, and a row holding the cumulative count as a
        // string is inserted. A fix at 118.70, or no fix yet (0.0), stores nothing.
        if ((mLongitude > LONGITTUDEMIN) && (mLongitude < LONGITTUDEMAX) && (mLatitude > LATITUDEMIN) && (mLatitude < LATITUDEMAX)) {

            StepLocationBean stepLocationBean = new StepLocationBean(timestamp, getCurrentDate(), CURRENT_STEP + "", mLongitude, mLatitude);

            mStepLocationBeanDao.insert(stepLocationBean);

        }

    }

    private void startTimeCount() {

        if (timeCount == null) {
            timeCount = new TimeCount(saveDuration, 1000);
        }
        timeCount.start();

    }

    public String getCurrentDate() {
        Date d = new Date(System.currentTimeMillis());
        // Local date as yyyy-MM-dd. getTodayData compares stored rows against this exact text, so
        // both must use the same pattern.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }

    public void UpLoadStepData() {

        // Rows are read before the request is sent, so rows inserted while it is in flight are
        // neither sent nor deleted.
        List<StepLocationBean> list = mStepLocationBeanDao.loadAll();

        stepUpLoadBean mStepData = new stepUpLoadBean(vipId, list);

        Gson gson = new Gson();
        String str = gson.toJson(mStepData);

        final RequestBody requestBodyStep = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), str);

        Call<BaseBean> postLocation = ApiFactory.getSmartParkApiSingleton().postLoactionData(requestBodyStep);

        // An empty table sends nothing, and the Call built above is left unexecuted.
        if (list.size() > 0) {

            postLocation.enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    // Only a body whose result is above 0 deletes the sent rows; failures and
                    // other results keep them for the next upload.
                    if (response != null && response.body() != null && response.body().getResult() > 0) {

                        mStepLocationBeanDao.deleteInTx(list);

                    }
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable t) {
                }
            });
        }


    }

    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {

                mLongitude = location.getLongitude();
                mLatitude = location.getLatitude();

                // Besides updating the fields, each fix is posted on the default EventBus as a
                // LatLng, in latitude-then-longitude order.
                EventBus.getDefault().post(new LatLng(mLatitude, mLongitude));

            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

}
