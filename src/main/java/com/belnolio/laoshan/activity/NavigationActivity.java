/*
 * Shows a scenic-area map that centres on the user, loads today's activity route from the server,
 * and then polls in the background. The location listener's first fix calls initData, which
 * fetches and parses the activity and its waypoints on a worker thread, then posts SUCCESS so
 * myhandler shows a dialog and draws the route. Depending on the activity's flag and isBind
 * values, initData may also start two looping threads: MyThread1 checks every 10 minutes for
 * waypoints within 300 m, and MyThread2 fetches ranking figures every 10 minutes. Worker threads
 * never touch views; they post message codes to myhandler, and they share activityInfo, waypoints
 * and currentLocation with it. onDestroy clears both loop flags and interrupts the threads so
 * their sleeps end at once.
 */
package com.belnolio.laoshan.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.base.RequestManager;
import com.belnolio.laoshan.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseActvity, which supplies the SUCCESS, FAIL and SERVER_ERROR message codes used
 * alongside the local ones below.
 */
public class NavigationActivity extends BaseActvity {

    /**
     * Request code passed to ActivityCompat.requestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_LOCATION = 1;

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private LocationClient mLocClient;
    /**
     * Created when the field is initialised, so it already exists when initView registers it with
     * the location client.
     */
    private MyLocationListenner locListener = new MyLocationListenner();
    /**
     * Latest fix, overwritten on every location callback and read by MyThread1 on another thread
     * to measure distances.
     */
    private LatLng currentLocation;

    private TitleBar titleBar;
    private LayoutInflater mInflater;

    /**
     * Local message codes for myhandler; they must stay distinct from the inherited SUCCESS, FAIL
     * and SERVER_ERROR codes, because the handler tells messages apart only by msg.what.
     */
    private final static int NOT_REGISTERED = 3;
    private final static int NOT_BOUND = 4;
    private final static int SEND_FAIL = 5;
    private final static int SEND_SUCCESS = 6;
    private final static int RANK_FAIL = 7;
    private final static int RANK_SUCCESS = 8;

    /**
     * Filled by the initData worker thread before it posts SUCCESS, then read by the handler and
     * by MyThread2.
     */
    private ActivityInfo activityInfo;
    /**
     * Route in server order; index 0 gets the start icon and the last index gets the end icon.
     */
    private List<Waypoint> waypoints;

    private Thread waypointThread;
    /**
     * Loop flag for MyThread1, cleared by the back button and by onDestroy; the loop tests it only
     * once per 10-minute cycle.
     */
    private boolean checkWaypoints = true;
    private Thread rankThread;
    /**
     * Loop flag for MyThread2, cleared in the same two places as checkWaypoints.
     */
    private boolean pollRank = true;

    /**
     * 接收消息的Handler
     */
    private Handler myhandler = new Handler() {
        // Runs on the main thread; each code has its own if block, so a message runs only the
        // branch matching its what value.
        @Override
        public void handleMessage(Message msg) {
            // Worker threads post after slow network calls, so a message can arrive after the
            // screen has closed; this guard drops it instead of showing a toast or dialog for a
            // destroyed activity.
            if (isDestroyed()) {
                return;
            }
            if (msg.what == SERVER_ERROR) {
                Toast.makeText(NavigationActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
            }
            if (msg.what == FAIL) {
                Toast.makeText(NavigationActivity.this, "没有活动", Toast.LENGTH_SHORT).show();
            }
            if (msg.what == NOT_REGISTERED) {
                Toast.makeText(NavigationActivity.this, "您未报名今天的活动", Toast.LENGTH_SHORT).show();
            }
            if (msg.what == NOT_BOUND) {
                Toast.makeText(NavigationActivity.this, "手环未绑定", Toast.LENGTH_SHORT).show();
            }
            if (msg.what == SEND_FAIL) {
                Toast.makeText(NavigationActivity.this, "景点推送失败", Toast.LENGTH_SHORT).show();
            }
            if (msg.what == RANK_FAIL) {
                Toast.makeText(NavigationActivity.this, "手环信息获取失败", Toast.LENGTH_SHORT).show();
            }
            // Shows the activity's name, place and start time, then draws every waypoint marker
            // and a line joining them in list order.
            if (msg.what == SUCCESS) {
                TextView content = new TextView(NavigationActivity.this);
                String text = "今天" + activityInfo.getName() + "在" + activityInfo.getLocation() + "举行，活动开始时间：\n" + activityInfo.getTimeBeginString() + "\n 期待你的参与！";
                content.setPadding(20, 20, 10, 10);
                content.setTextSize(15);
                content.setLineSpacing(1, 1.2F);
                content.setText(text);
                AlertDialog.Builder builder = new AlertDialog.Builder(NavigationActivity.this);
                builder.setView(content).setPositiveButton("确定", null);
                builder.show();

                // With an empty list the map stays centred on the user's own fix from the first
                // location callback.
                if (waypoints.size() > 0) {
                    locate(new LatLng(waypoints.get(0).getLat(), waypoints.get(0).getLon()));
                }
                List<LatLng> points = new ArrayList<>();
                for(int i=0;i<waypoints.size();i++) {
                    Waypoint waypoint = waypoints.get(i);
                    LatLng latLng = new LatLng(waypoint.getLat(), waypoint.getLon());
                    points.add(latLng);
                    BitmapDescriptor bitmap;
                    // Example with 4 waypoints: i=0 gets start, i=3 gets end, and i=1 and i=2 get
                    // tu; with a single waypoint the i==0 test wins, so it shows the start icon.
                    if(i==0) {
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.start);
                    } else if(i==waypoints.size()-1){
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.end);
                    } else{
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.tu);
                    }
                    OverlayOptions option = new MarkerOptions()
                            .position(latLng)
                            .icon(bitmap);
                    mBaiduMap.addOverlay(option);
                }
                // The polyline uses the same points list as the markers, 15 pixels wide, in the
                // title bar colour.
                OverlayOptions polyline = new PolylineOptions().width(15).color(getResources().getColor(R.color.title_bg)).points(points);
                mBaiduMap.addOverlay(polyline);
            }
            // The text in msg.obj is built by MyThread1 from the nearby waypoint's name.
            if (msg.what == SEND_SUCCESS) {
                TextView content = new TextView(NavigationActivity.this);
                content.setPadding(20, 20, 10, 10);
                content.setTextSize(15);
                content.setLineSpacing(1, 1.2F);
                content.setText((String) msg.obj);
                AlertDialog.Builder builder = new AlertDialog.Builder(NavigationActivity.this);
                builder.setView(content).setPositiveButton("确定", null);
                builder.show();
            }
            // msg.obj carries the four-line distance, time, speed and rank summary built by
            // MyThread2.
            if (msg.what == RANK_SUCCESS) {
                TextView content = new TextView(NavigationActivity.this);
                content.setPadding(20, 20, 10, 10);
                content.setTextSize(15);
                content.setLineSpacing(1, 1.2F);
                content.setText((String) msg.obj);
                AlertDialog.Builder builder = new AlertDialog.Builder(NavigationActivity.this);
                builder.setView(content).setPositiveButton("确定", null);
                builder.show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        mInflater = LayoutInflater.from(this);
        // Sets up the map and location client; activity data is not requested here but only after
        // the first location fix arrives.
        initView();
    }

    // 初始化控件
    private void initView() {
        initTitle();
        mMapView = (MapView) findViewById(R.id.bmapView);
        // logo放到右下角
        mMapView.setLogoPosition(LogoPosition.logoPostionRightBottom);

        mBaiduMap = mMapView.getMap();
        // 设置地图缩放比例
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16);
        // Zoom level 16 is applied before any centre is set; later locate calls change only the
        // target.
        mBaiduMap.setMapStatus(msu);
        // 设置地图的类型  这是普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启地图的定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The listener is registered before the client is started, so no fix delivered after the
        // start can be missed.
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(locListener);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        // bd09ll coordinates match the map's own coordinate system, so fixes and waypoint
        // positions plot in the same frame.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 5000 ms, so currentLocation keeps refreshing while MyThread1 sleeps
        // between its checks.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);

        // Starts the client at once if the permissions are already held; otherwise starting waits
        // for onRequestPermissionsResult.
        requestPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is told of each lifecycle step by hand, here and in onPause and onDestroy.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flags stop a loop that is busy mid-request, and the interrupts below wake threads
        // that are asleep, so neither waits out the remaining 10 minutes.
        checkWaypoints = false;
        pollRank = false;
        if (waypointThread != null) {
            waypointThread.interrupt();
        }
        if (rankThread != null) {
            rankThread.interrupt();
        }
        // Stops further location callbacks, so no new fix reaches the listener after teardown.
        mLocClient.stop();
        mMapView.onDestroy();
    }

    private void initTitle() {
        titleBar = (TitleBar) findViewById(R.id.main_title_bar);
        titleBar.setTitle("景区导航");
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setTitleSize(25);
        titleBar.setBackgroundColor(getResources().getColor(R.color.title_bg));
        titleBar.setLeftImageResource(R.drawable.left);
        // The back button clears the flags only for threads that were started; the interrupts
        // happen later in onDestroy after finish.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(waypointThread!=null) {
                    checkWaypoints = false;
                }
                if(rankThread!=null) {
                    pollRank=false;
                }
                finish();
            }
        });
    }

    /**
     * Called only once, from the first location fix; it does the blocking request on a new thread
     * and reports back through myhandler.
     */
    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> params = new HashMap<>();
                    // The vipId held by the application object identifies the user to the server.
                    params.put("vipId", ((MyApplication) getApplicationContext()).getVipId());
                    RequestManager requestManager = RequestManager.getInstance();
                    // requestSyn returns the response body only when the call completes, which is
                    // why this runs off the main thread.
                    String respStr = requestManager.requestSyn(getString(R.string.waypoints_get),
                            0, params);
                    JSONObject respJSON = new JSONObject(respStr);
                    // With org.json, get throws when the result key is missing, and a JSON null
                    // result fails at getJSONObject; both cases land in the catch and post FAIL.
                    if (null != respJSON && null != respJSON.get("result")) {
                        JSONObject result = respJSON.getJSONObject("result");
                        // Every field is read with a throwing getter, so one missing key aborts
                        // the parse and ends in the FAIL toast.
                        activityInfo = new ActivityInfo();
                        activityInfo.setActivityId(result.getInt("activityId"));
                        activityInfo.setName(result.getString("name"));
                        activityInfo.setLocation(result.getString("location"));
                        activityInfo.setTimeBeginString(result.getString("timeBeginString"));
                        activityInfo.setTimeEndString(result.getString("timeEndString"));
                        activityInfo.setFlag(result.getInt("flag"));
                        activityInfo.setIsBind(result.getInt("isBind"));
                        JSONArray waypointsJSON = result.getJSONArray("waypointEntityList");
                        waypoints = new ArrayList<Waypoint>();
                        for(int i=0;i<waypointsJSON.length();i++){
                            JSONObject item = waypointsJSON.getJSONObject(i);
                            Waypoint waypoint = new Waypoint();
                            waypoint.setWaypointId(item.getInt("waypointId"));
                            waypoint.setName(item.getString("name"));
                            waypoint.setDescription(item.getString("description"));
                            waypoint.setLon(item.getDouble("lon"));
                            waypoint.setLat(item.getDouble("lat"));
                            waypoint.setAddress(item.getString("address"));
                            waypoints.add(waypoint);
                        }
                        // SUCCESS is posted only after the waypoint list is fully built, so the
                        // handler never draws a partial route.
                        Message msgSuccess = new Message();
                        msgSuccess.what = SUCCESS;
                        myhandler.sendMessage(msgSuccess);
                        // Only a flag of 1 starts the proximity checker; any other value shows the
                        // not-registered toast instead.
                        if(activityInfo.getFlag() == 1) {
                            waypointThread = new Thread(new MyThread1());
                            waypointThread.start();
                        } else {
                            Message notRegisteredMsg = new Message();
                            notRegisteredMsg.what = NOT_REGISTERED;
                            myhandler.sendMessage(notRegisteredMsg);
                        }
                        // Example: flag 1 with isBind 0 posts NOT_BOUND; flag 0 with isBind 1
                        // posts only NOT_REGISTERED; flag 0 with isBind 0 posts both; flag 1 with
                        // isBind 1 starts the rank thread.
                        if(activityInfo.getFlag() == 1 && activityInfo.getIsBind()==1) {
                            rankThread = new Thread(new MyThread2());
                            rankThread.start();
                        }else if (activityInfo.getIsBind() != 1) {
                            Message notBoundMsg = new Message();
                            notBoundMsg.what = NOT_BOUND;
                            myhandler.sendMessage(notBoundMsg);
                        }
                    } else {
                        Message msgFail = new Message();
                        msgFail.what = FAIL;
                        myhandler.sendMessage(msgFail);
                    }
                } catch (Exception e) {
                    // Network errors, malformed JSON and missing fields all end in the same FAIL
                    // toast.
                    e.printStackTrace();
                    Message msgFail = new Message();
                    msgFail.what = FAIL;
                    myhandler.sendMessage(msgFail);
                }
            }
        }).start();
    }

    /**
     * Makes the first fix the only one that recentres the map and loads data; later fixes just
     * move the location dot and update currentLocation.
     */
    private boolean isfirst = true;
    //定位SDK的定位服务
    public class MyLocationListenner implements BDLocationListener {
        /**
         * Required by the listener interface; nothing is done with this callback.
         */
        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes that are null, or that arrive before the map exists, are ignored.
            if (location != null && mBaiduMap != null) {
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
                Double latitude = location.getLatitude();
                Double longitude = location.getLongitude();
                // A new LatLng replaces the old one on each fix, so MyThread1 always measures
                // against whichever fix is newest when it runs.
                currentLocation = new LatLng(latitude, longitude);
                // 首次定位后移动地图并加载活动数据
                if(isfirst) {
                    // isfirst is cleared before initData, so a later fix cannot start a second
                    // load; when SUCCESS arrives, the map may move again to the first waypoint.
                    locate(currentLocation);
                    isfirst = false;
                    initData();
                }
            }
        }
    }

    /**
     * Builds a map status with only a target, which pans the map to the given point.
     */
    private void locate(LatLng latlng) {
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latlng)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // The client starts only if all three permissions are already granted; if any one is
        // missing, all three are requested.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)  == PackageManager.PERMISSION_GRANTED
                &&ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)  == PackageManager.PERMISSION_GRANTED) {
            mLocClient.start();
        } else {
            Toast.makeText(this.getApplicationContext(),"没有权限,请手动开启定位权限",Toast.LENGTH_SHORT).show();
            // The user's answer comes back to onRequestPermissionsResult under
            // PERMISSION_LOCATION.
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE},
                    PERMISSION_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If any permission is denied the client never starts, so no fix arrives, initData never
        // runs, and no activity data loads.
        if (requestCode == PERMISSION_LOCATION && verifyPermissions(grantResults)) {
            mLocClient.start();
        }
    }

    /**
     * Returns false on the first result that is not granted; an empty array yields true.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // 定时检查是否到达景点附近
    public class MyThread1 implements Runnable{
        /**
         * Each pass compares every waypoint against currentLocation, then sleeps 10 minutes, and
         * repeats until checkWaypoints is cleared or the thread is interrupted.
         */
        @Override
        public void run() {
            while(checkWaypoints) {
                try {
                    // Distances are in metres; example: waypoints 200 m and 250 m away each
                    // trigger their own request and dialog in the same pass, while one 350 m away
                    // is skipped.
                    for (Waypoint waypoint : waypoints) {
                        double distance = DistanceUtil.getDistance(new LatLng(waypoint.getLat(), waypoint.getLon()), currentLocation);
                        //判断是否在景点300米内，是则请求景点信息
                        if (distance < 300) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("waypointId", waypoint.getWaypointId()+"");
                            RequestManager requestManager = RequestManager.getInstance();
                            String respStr = requestManager.requestSyn(getString(R.string.attraction_get),
                                    0, params);
                            JSONObject respJSON = new JSONObject(respStr);
                            // isNull treats both a missing result and a JSON null result as
                            // failure, so those cases post SEND_FAIL without throwing.
                            if (null != respJSON && !respJSON.isNull("result")) {
                                Message msgSuccess = new Message();
                                msgSuccess.what = SEND_SUCCESS;
                                // The dialog text comes from the waypoint's name, not from the
                                // fields of the response.
                                msgSuccess.obj = "您已在" + waypoint.getName() + "附近300米！";
                                myhandler.sendMessage(msgSuccess);
                            } else {
                                Message msgFail = new Message();
                                msgFail.what = SEND_FAIL;
                                myhandler.sendMessage(msgFail);
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception stops the rest of this pass's waypoints; one SEND_FAIL is
                    // posted and the loop still goes on to sleep.
                    e.printStackTrace();
                    Message msgFail = new Message();
                    msgFail.what = SEND_FAIL;
                    myhandler.sendMessage(msgFail);
                }
                // 10 * 60 * 1000 = 600,000 ms; the interrupt from onDestroy lands in this sleep
                // and ends the thread.
                try {
                    //等待10分钟后再次执行，出错时也一样
                    Thread.sleep(10 * 60 * 1000);
                } catch (InterruptedException e) {
                    return;//页面已关闭
                }
            }
        }
    }

    /**
     * Started only when flag and isBind are both 1, after activityInfo is set; it repeats the rank
     * request every 10 minutes until pollRank is cleared or the thread is interrupted.
     */
    public class MyThread2 implements Runnable{
        @Override
        public void run() {
            while(pollRank) {
                try {
                    // 获取手环排名信息
                    HashMap<String, String> params = new HashMap<>();
                    params.put("vipId", ((MyApplication) getApplicationContext()).getVipId());
                    // activityId comes from the activityInfo parsed before this thread was
                    // started.
                    params.put("activityId", activityInfo.getActivityId()+"");
                    RequestManager requestManager = RequestManager.getInstance();
                    String respStr = requestManager.requestSyn(getString(R.string.activity_rank_get),
                            0, params);
                    JSONObject respJSON = new JSONObject(respStr);

                    // As in initData, get throws when result is missing, which the catch turns
                    // into RANK_FAIL.
                    if (null != respJSON && null != respJSON.get("result")) {
                        Message msgSuccess = new Message();
                        msgSuccess.what = RANK_SUCCESS;
                        // Example: a result of {distance: 3.2, timeCost: 45, speed: 4.3, rank: 7}
                        // yields lines ending in 3.2千米, 45分钟, 4.3千米每小时 and 第7名, each followed by a
                        // newline.
                        String distanceLine="已完成里程："+respJSON.getJSONObject("result").get("distance") + "千米 \n";
                        String timeCostLine="已耗时："+respJSON.getJSONObject("result").get("timeCost") + "分钟 \n";
                        String speedLine="平均速度："+respJSON.getJSONObject("result").get("speed") + "千米每小时 \n";
                        String rankLine="当前排名：第"+respJSON.getJSONObject("result").get("rank") + "名 \n";
                        msgSuccess.obj = distanceLine + timeCostLine + speedLine + rankLine;
                        myhandler.sendMessage(msgSuccess);
                    } else {
                        Message msgFail = new Message();
                        msgFail.what = RANK_FAIL;
                        myhandler.sendMessage(msgFail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msgFail = new Message();
                    msgFail.what = RANK_FAIL;
                    myhandler.sendMessage(msgFail);
                }
                try {
                    //等待10分钟后再次执行，出错时也一样
                    Thread.sleep(10 * 60 * 1000);
                } catch (InterruptedException e) {
                    return;//页面已关闭
                }
            }
        }
    }

    //内部类 活动信息
    class ActivityInfo {
        /**
         * Filled from the result object in initData; each field comes from the JSON key of the
         * same name.
         */
        Integer activityId;
        String name;
        String location;
        String timeBeginString;
        String timeEndString;
        /**
         * initData compares flag with 1 to decide whether the proximity checker starts.
         */
        Integer flag;
        /**
         * initData compares isBind with 1, together with flag, to decide whether the rank thread
         * starts.
         */
        Integer isBind;
        public Integer getActivityId() {
            return activityId;
        }
        public void setActivityId(Integer activityId) {
            this.activityId = activityId;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getLocation() {
            return location;
        }
        public void setLocation(String location) {
            this.location = location;
        }
        public String getTimeBeginString() {
            return timeBeginString;
        }
        public void setTimeBeginString(String timeBeginString) {
            this.timeBeginString = timeBeginString;
        }
        public String getTimeEndString() {
            return timeEndString;
        }
        public void setTimeEndString(String timeEndString) {
            this.timeEndString = timeEndString;
        }
        public Integer getFlag() {
            return flag;
        }
        public void setFlag(Integer flag) {
            this.flag = flag;
        }
        public Integer getIsBind() {
            return isBind;
        }
        public void setIsBind(Integer isBind) {
            this.isBind = isBind;
        }
    }

    //内部类 路点
    class Waypoint {
        /**
         * Filled from each item of waypointEntityList; lat and lon become map LatLng values for
         * the markers, the polyline and the 300 m check.
         */
        Integer waypointId;
        String name;
        String description;
        Double lon;
        Double lat;
        String address;
        public Integer getWaypointId() {
            return waypointId;
        }
        public void setWaypointId(Integer waypointId) {
            this.waypointId = waypointId;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getDescription() {
            return description;
        }
        public void setDescription(String description) {
            this.description = description;
        }
        /**
         * Boxed Double getters are unboxed when a LatLng is built, so a waypoint with unset
         * coordinates would throw there.
         */
        public Double getLon() {
            return lon;
        }
        public void setLon(Double lon) {
            this.lon = lon;
        }
        /**
         * Passed as the first LatLng argument everywhere in this class, with longitude second.
         */
        public Double getLat() {
            return lat;
        }
        public void setLat(Double lat) {
            this.lat = lat;
        }
        public String getAddress() {
            return address;
        }
        public void setAddress(String address) {
            this.address = address;
        }
    }
}
