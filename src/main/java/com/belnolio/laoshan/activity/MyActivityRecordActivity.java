/*
 * Shows the signed-in user's result for one activity, given by the "activityId" intent extra, and
 * draws that activity's route on a map. onCreate builds the title bar and map, then starts two
 * worker threads. One fetches the record summary and the other fetches the route points. Each
 * thread stores its parsed result in a field and posts a message code to myhandler, which fills
 * the views or draws markers and a polyline on the UI thread. The share button reads the same
 * record field, so it does nothing until the summary has loaded.
 */
package com.belnolio.laoshan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.base.RequestManager;
import com.belnolio.laoshan.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyActivityRecordActivity extends BaseActvity {

    /**
     * Holds the fields parsed from the "result" object of the record response. The handler shows
     * distance followed by "km" and timeCost followed by "分钟".
     */
    class ActivityRecord {
        String name;
        String location;
        String vipName;
        String timeBegin;
        Integer distance;
        Integer timeCost;
        Double speed;
        Integer rank;
        String logoUrl;
        String posterUrl;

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

        public String getVipName() {
            return vipName;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public String getTimeBegin() {
            return timeBegin;
        }

        public void setTimeBegin(String timeBegin) {
            this.timeBegin = timeBegin;
        }

        public Integer getDistance() {
            return distance;
        }

        public void setDistance(Integer distance) {
            this.distance = distance;
        }

        public Integer getTimeCost() {
            return timeCost;
        }

        public void setTimeCost(Integer timeCost) {
            this.timeCost = timeCost;
        }

        public Double getSpeed() {
            return speed;
        }

        public void setSpeed(Double speed) {
            this.speed = speed;
        }

        public Integer getRank() {
            return rank;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public void setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
        }
    }


    /**
     * One route point from the waypoint response. The handler draws points in the order the
     * response array lists them, and sequence is stored but not used to sort them.
     */
    class Waypoint {
        String name;
        Double lon;
        Double lat;
        Integer sequence;

        public Double getLon() {
            return lon;
        }

        public void setLon(Double lon) {
            this.lon = lon;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getSequence() {
            return sequence;
        }

        public void setSequence(Integer sequence) {
            this.sequence = sequence;
        }
    }

    private Context context;
    /**
     * Stays null until initData's worker thread parses a response successfully. share() checks for
     * null so that it never reads an unloaded record.
     */
    private ActivityRecord activityRecordInfo;
    /**
     * Replaced as a whole on the worker thread before POINT_SUCCESS is posted. The handler only
     * reads it after that message arrives.
     */
    private List<Waypoint> waypoints;
    private TitleBar titleBar;
    private ImageView activityLogo;
    private TextView activityName;
    private TextView vipName;
    private TextView activityLocation;
    private TextView activityTime;
    private TextView activityRecord;
    private TextView activityRank;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * POINT_SUCCESS and POINT_FAIL must differ from SUCCESS, FAIL and SERVER_ERROR, because
     * handleMessage compares msg.what against all five codes.
     */
    private static final int POINT_SUCCESS = 3;
    private static final int POINT_FAIL = 4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_record2);
        context = this;
        // Runs after setContentView, so every findViewById inside initview and in the handler can
        // find the layout's views.
        initview();
    }

    private void initview() {
        initTitle();
        // The map has to be set up before initWaypoints starts its thread, because the handler
        // draws markers on mBaiduMap when POINT_SUCCESS arrives.
        initBaiduMap();
        // The two requests run on independent threads, so their results can reach the handler in
        // either order. The text views and the map overlays are filled separately, so the order
        // does not matter.
        initData();
        initWaypoints();
    }

    private void initTitle() {
        titleBar = (TitleBar) findViewById(R.id.main_title_bar);
        titleBar.setTitle("我的活动");
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.title_bg));

        //设置左键
        titleBar.setLeftImageResource(R.drawable.left);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//返回原来的界面
            }
        });

        //设置右键
        titleBar.setRightText("分享");
        titleBar.setRightTextColor(getResources().getColor(R.color.white));
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    private void initBaiduMap(){
        mMapView = (MapView) findViewById(R.id.bmapView);
        mMapView.setLogoPosition(LogoPosition.logoPostionRightBottom);
        // mBaiduMap is the map controller that locate() and the handler use for moving the camera
        // and adding overlays.
        mBaiduMap = mMapView.getMap();
        //设置显示级别
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        //改变地图状态
        mBaiduMap.setMapStatus(msu);

        //正常显示底图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view has its own lifecycle methods, and these three overrides forward the
        // activity's resume, pause and destroy events to them.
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
        mMapView.onDestroy();
    }

    private void initData() {
        // requestSyn blocks until the server replies, so the call runs on a new thread rather than
        // the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent it = getIntent();
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("vipId", ((MyApplication)getApplicationContext()).getVipId());
                    // If the extra is missing, getIntExtra falls back to 0, and the request then
                    // sends the string "0".
                    params.put("activityId", it.getIntExtra("activityId", 0) + "");
                    RequestManager requestManager = RequestManager.getInstance();
                    String result = requestManager.requestSyn(getString(R.string.activity_record_get), 0, params);

                    JSONObject respJson = new JSONObject(result);
                    // Takes the success path only when "result" is present and not JSON null. A
                    // missing or null "result" posts FAIL instead.
                    if(respJson != null && !respJson.isNull("result")){
                        JSONObject resultObj = respJson.getJSONObject("result");
                        // The getString/getInt/getDouble calls throw if a key is absent or has the
                        // wrong type. The catch block below then reports SERVER_ERROR, and the
                        // field may be left holding a partly filled record.
                        activityRecordInfo = new ActivityRecord();
                        activityRecordInfo.setName(resultObj.getString("name"));
                        activityRecordInfo.setLocation(resultObj.getString("location"));
                        activityRecordInfo.setVipName(resultObj.getString("vipName"));
                        activityRecordInfo.setTimeBegin(resultObj.getString("timeBegin"));
                        activityRecordInfo.setDistance(resultObj.getInt("distance"));
                        activityRecordInfo.setTimeCost(resultObj.getInt("timeCost"));
                        activityRecordInfo.setSpeed(resultObj.getDouble("speed"));
                        activityRecordInfo.setRank(resultObj.getInt("rank"));
                        activityRecordInfo.setLogoUrl(resultObj.getString("logoUrl"));
                        activityRecordInfo.setPosterUrl(resultObj.getString("posterUrl"));

                        // The views are not touched from this thread. The handler is bound to the
                        // UI thread, so posting a message hands the work over to it.
                        Message msg = new Message();
                        msg.what = SUCCESS;
                        myhandler.sendMessage(msg);
                    } else{
                        Message msg = new Message();
                        msg.what = FAIL;
                        myhandler.sendMessage(msg);
                    }
                } catch (Exception err) {
                    // Any exception, whether from the network, from parsing the response or from a
                    // missing key, ends up here as SERVER_ERROR.
                    err.printStackTrace();
                    Message msg = new Message();
                    msg.what = SERVER_ERROR;
                    myhandler.sendMessage(msg);
                }
            }
        }).start();
    }

    private void initWaypoints() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent it = getIntent();
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("vipId", ((MyApplication)getApplicationContext()).getVipId());
                    // Uses the same vipId and activityId parameters as initData, so both requests
                    // describe the same activity.
                    params.put("activityId", it.getIntExtra("activityId", 0) + "");
                    RequestManager requestManager = RequestManager.getInstance();
                    String result = requestManager.requestSyn(getString(R.string.activity_waypoints_get), 0, params);

                    JSONObject respJson = new JSONObject(result);
                    if(respJson != null && respJson.get("result") != null){
                        // getJSONArray throws if "result" is not an array. That exception is
                        // caught below and reported as SERVER_ERROR.
                        JSONArray resultArray = respJson.getJSONArray("result");
                        // Each point is added in array order. An empty array still posts
                        // POINT_SUCCESS, and the handler then draws nothing.
                        waypoints = new ArrayList<Waypoint>();
                        for (int i = 0; i < resultArray.length(); i++) {
                            Waypoint waypoint = new Waypoint();
                            waypoint.setName(resultArray.getJSONObject(i).getString("name"));
                            waypoint.setLat(resultArray.getJSONObject(i).getDouble("lat"));
                            waypoint.setLon(resultArray.getJSONObject(i).getDouble("lon"));
                            waypoint.setSequence(resultArray.getJSONObject(i).getInt("sequence"));

                            waypoints.add(waypoint);
                        }

                        Message msg = new Message();
                        msg.what = POINT_SUCCESS;
                        myhandler.sendMessage(msg);
                    } else{
                        Message msg = new Message();
                        msg.what = POINT_FAIL;
                        myhandler.sendMessage(msg);
                    }
                } catch (Exception err) {
                    err.printStackTrace();
                    Message msg = new Message();
                    msg.what = SERVER_ERROR;
                    myhandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Created while the activity is being constructed on the main thread, so the handler runs its
     * messages on the UI thread. That is the only place where the fetched data reaches the views.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The checks are separate ifs rather than else-ifs. Each message still triggers only
            // one branch, because the codes are distinct.
            if(msg.what == SERVER_ERROR){
                Toast.makeText(MyActivityRecordActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
            }
            if(msg.what == FAIL){
                Toast.makeText(MyActivityRecordActivity.this, "没有活动", Toast.LENGTH_SHORT).show();
            }
            if(msg.what == SUCCESS){
                // The views are looked up here, when data first arrives, rather than in onCreate.
                activityLogo = (ImageView) findViewById(R.id.activity_logo);
                Glide.with(context)
                        .load(activityRecordInfo.getLogoUrl())
                        .centerCrop() //会裁剪，填充布局
                        .placeholder(R.drawable.im_pub_no_image) // loading的图片
                        .crossFade() // 这个淡入
                        .into(activityLogo); //要加载到的视图

                activityName = (TextView) findViewById(R.id.activity_name);
                activityName.setText(activityRecordInfo.getName());
                activityLocation = (TextView) findViewById(R.id.activity_location);
                activityLocation.setText(activityRecordInfo.getLocation());
                vipName = (TextView) findViewById(R.id.vip_name);
                vipName.setText(activityRecordInfo.getVipName());
                activityTime = (TextView) findViewById(R.id.activity_time);
                activityTime.setText(activityRecordInfo.getTimeBegin());
                activityRecord = (TextView) findViewById(R.id.activity_record);
                // For example, distance 5 and timeCost 30 are shown as "5km  30分钟".
                activityRecord.setText(activityRecordInfo.getDistance() + "km  " + activityRecordInfo.getTimeCost() + "分钟");
                activityRank = (TextView) findViewById(R.id.activity_rank);
                // For example, rank 3 is shown as "第3名".
                activityRank.setText("第" + activityRecordInfo.getRank() + "名");
            }

            if(msg.what == POINT_FAIL){
                Toast.makeText(MyActivityRecordActivity.this, "没有获取到路径", Toast.LENGTH_SHORT).show();
            }

            if(msg.what == POINT_SUCCESS){
                // Centers the map on the first point. The guard skips this for an empty list,
                // where get(0) would throw.
                if(waypoints.size() > 0){
                    locate(new LatLng(waypoints.get(0).getLat(), waypoints.get(0).getLon()));
                }
                List<LatLng> points = new ArrayList<LatLng>();
                for(int i=0; i <waypoints.size();i++){
                    Waypoint waypoint = waypoints.get(i);
                    LatLng point = new LatLng(waypoint.getLat(), waypoint.getLon());
                    points.add(point);
                    BitmapDescriptor bitmap  = null;
                    // The first point gets the start icon, the last gets the end icon, and every
                    // point in between gets the middle icon. With three points, indices 0, 1 and 2
                    // get start, middle and end. With a single point, index 0 is also the last
                    // one, but the first branch wins, so it shows only the start icon.
                    if(i == 0){
                        bitmap = BitmapDescriptorFactory
                                .fromResource(R.drawable.start);
                    }else if(i == (waypoints.size()-1)){
                        bitmap = BitmapDescriptorFactory
                                .fromResource(R.drawable.end);
                    }else{
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.tu);
                    }
                    // Each point gets its own marker overlay. Overlays are only ever added, so a
                    // second POINT_SUCCESS would draw a second set of markers over the first.
                    OverlayOptions option = new MarkerOptions()
                            .position(point)
                            .icon(bitmap);
                    //在地图上添加Marker，并显示
                    mBaiduMap.addOverlay(option);
                }

                // A polyline needs at least two points, so a route with zero or one point shows
                // markers only.
                if(points.size() >= 2){
                    OverlayOptions ooPolyline = new PolylineOptions().width(15).color(getResources().getColor(R.color.title_bg)).points(points);
                    mBaiduMap.addOverlay(ooPolyline);
                }
            }
        }
    };

    private void share(){
        // 活动数据尚未加载时无法分享
        if (activityRecordInfo == null) {
            return;
        }
        // The share dialog's title, text and comment all use the activity name. The title link and
        // the shared link both point to posterUrl, and the image comes from logoUrl.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(activityRecordInfo.getName());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(activityRecordInfo.getPosterUrl());
        // text是分享文本
        oks.setText(activityRecordInfo.getName());
        // url是分享链接
        oks.setUrl(activityRecordInfo.getPosterUrl());
        // imageUrl是图片的网络路径
        oks.setImageUrl(activityRecordInfo.getLogoUrl());
        // comment是我对这条分享的评论
        oks.setComment(activityRecordInfo.getName());
        // 启动分享GUI
        oks.show(this);
    }
    /**
     * 传入经纬度 定位到地图中心
     * @param latlng
     */
    private void locate(LatLng latlng){
        // Builds a map status that sets only the target, so the map is recentered on the given
        // point.
        MapStatus mMapStatus = new MapStatus.Builder().target(latlng).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }
}
