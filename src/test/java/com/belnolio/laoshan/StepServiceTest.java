package com.belnolio.laoshan;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;

import com.belnolio.laoshan.activity.HistoryPlayActivity;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.HisPlayLineBean;
import com.belnolio.laoshan.greendao.gen.StepLocationBean;
import com.belnolio.laoshan.greendao.gen.StepLocationBeanDao;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.services.UpLoadStepServices;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The step and position service that LoginActivity starts. */
public class StepServiceTest extends AppTest {

    private ShadowSensorManager sensors;
    private Sensor stepSensor;
    private int counterTotal = 5000; // the step counter's total since boot

    /** Logs in as 周杰 with the given step sensor on the device and creates the service from the intent the login sent. */
    private UpLoadStepServices loginAndStartService(int sensorType) {
        Context app = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        stepSensor = ShadowSensor.newInstance(sensorType);
        sensors.addSensor(stepSensor);
        login("周杰", "laoshan6");
        UpLoadStepServices service = stepService().create().startCommand(0, 1).get();
        waitFor(() -> sensors.hasListener(service));
        return service;
    }

    /** Takes steps at a position ("lat,lon" of the location stand-in), then lets the minutes pass. */
    private void walk(int steps, String where, int minutes) throws InterruptedException {
        System.setProperty("laoshan.location", where);
        for (int i = 0; i < steps; i++) {
            float value = stepSensor.getType() == Sensor.TYPE_STEP_DETECTOR ? 1f : ++counterTotal;
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepSensor)
                    .setValues(new float[]{value}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes).plusSeconds(3));
        Thread.sleep(5); // the rows are keyed by the wall clock's milliseconds
    }

    private static List<StepLocationBean> rows() {
        return MyApplication.getInstances().getDaoSession().getStepLocationBeanDao().queryBuilder()
                .orderAsc(StepLocationBeanDao.Properties.Time).list();
    }

    /** Sends the service a phone event (system dialogs closed, shutdown, date changed) and runs the main looper. */
    private static void phoneEvent(UpLoadStepServices service, String action) {
        service.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepsInsideTheParkAreSavedEveryTwoMinutesAndUploadedEveryTen() throws Exception {
        loginAndStartService(Sensor.TYPE_STEP_DETECTOR);
        walk(30, "32.1050,118.6100", 2); // 老山南门
        List<StepLocationBean> rows = rows();
        assertEquals(1, rows.size());
        assertEquals("30", rows.get(0).getSteps());
        assertEquals(32.1050, rows.get(0).getLatitude(), 1e-9);
        assertEquals(118.6100, rows.get(0).getLongitude(), 1e-9);

        walk(40, "32.1120,118.6200", 2); // 狮子岭
        walk(20, "32.1183,118.6245", 2); // 黑桃湖
        walk(10, "31.2304,121.4737", 2); // outside the park: no row
        rows = rows();
        assertEquals(3, rows.size());
        assertEquals("70", rows.get(1).getSteps());
        assertEquals("90", rows.get(2).getSteps());

        walk(0, "31.2304,121.4737", 2); // the tenth minute: the rows go to the server
        waitFor(() -> rows().isEmpty());

        HistoryPlayActivity plays = Robolectric.buildActivity(HistoryPlayActivity.class).setup().get();
        waitFor(() -> ((ListView) plays.findViewById(R.id.lv_hisplay)).getCount() == 1);
        ListView list = (ListView) plays.findViewById(R.id.lv_hisplay);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("老山南门→狮子岭→黑桃湖", text(row, R.id.tv_play_path));
        assertEquals("90步", text(row, R.id.tv_play_steps));
        String entry = text(row, R.id.tv_play_time).replace("入园时间  ", "");
        Map<String, Object> query = new HashMap<>();
        query.put("vipId", 1006);
        query.put("searchDate", entry);
        List<HisPlayLineBean.ResultBean> line = ApiFactory.getSmartParkApiSingleton().getHisPlayLine(query)
                .execute().body().getResult();
        assertEquals(3, line.size());
        assertEquals(32.1050, line.get(0).getLat(), 1e-9);
        assertTrue(line.get(2).getLon() > 118.62);

        walk(5, "32.1050,118.6100", 2); // the 10 steps outside the park still count after the upload
        assertEquals("105", rows().get(0).getSteps());
    }

    @Test
    public void stepCounterCountsEventsAndPhoneEventsSaveAtOnceOrUpload() throws Exception {
        UpLoadStepServices service = loginAndStartService(Sensor.TYPE_STEP_COUNTER);
        walk(25, "32.1150,118.6380", 0); // 七佛寺; the counter's values are totals since boot
        phoneEvent(service, Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        walk(5, "32.1150,118.6380", 0);
        phoneEvent(service, Intent.ACTION_SHUTDOWN);
        assertEquals(2, rows().size());
        assertEquals("25", rows().get(0).getSteps());
        assertEquals("30", rows().get(1).getSteps());

        phoneEvent(service, Intent.ACTION_DATE_CHANGED);
        waitFor(() -> rows().isEmpty());
        assertEquals(30, (int) ApiFactory.getSmartParkApiSingleton().getHisPlayRecord(1006).execute().body()
                .getResult().get(0).getSteps());

        service.onDestroy(); // the system stops the service: it counts and saves no more
        assertFalse(sensors.hasListener(service));
        walk(0, "32.1150,118.6380", 2);
        assertTrue(rows().isEmpty());
    }

    @Test
    public void stepsAfterAnotherMemberLogsInAreUploadedForThatMember() throws Exception {
        UpLoadStepServices service = loginAndStartService(Sensor.TYPE_STEP_DETECTOR);
        login("吴敏", "laoshan7"); // the app was left with back and opened again: the service still runs
        service.onStartCommand(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(), 0, 2);
        walk(12, "32.1380,118.6700", 0); // 珍珠泉
        phoneEvent(service, Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        phoneEvent(service, Intent.ACTION_DATE_CHANGED);
        waitFor(() -> rows().isEmpty());
        assertEquals("珍珠泉", ApiFactory.getSmartParkApiSingleton().getHisPlayRecord(1007).execute().body()
                .getResult().get(0).getPath());
        assertTrue(ApiFactory.getSmartParkApiSingleton().getHisPlayRecord(1006).execute().body().getResult().isEmpty());
    }
}
