/*
 * Draws tracks on a Baidu map through one shared instance: init binds a MapView and forgets
 * earlier points, then each drawHistoryTrack call adds a coloured polyline with start, end and
 * optional middle markers and moves the camera. Points are accumulated across calls until the next
 * clear, so tracks drawn one after another are all framed together. The framing derives centre and
 * zoom from the bounding box of those points with a Mercator projection. init must run before
 * drawing, since the map fields start out null.
 */
package com.belnolio.laoshan.utils;

import android.graphics.Color;
import android.util.DisplayMetrics;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图工具类：在百度地图上画路线（轨迹）。标记图片来自 BitmapUtils（调用前先 BitmapUtils.init()）。
 */
public class MapUtil {
    // 路线颜色代码 1..9，与图例（LegendHolder）相同
    private static final int[] LINE_COLORS = {Color.RED, Color.BLUE, Color.BLACK, Color.GREEN, Color.MAGENTA,
            Color.GRAY, Color.CYAN, Color.YELLOW, Color.DKGRAY};
    private static MapUtil sInstance;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    // 上次清除后画过的所有轨迹点，地图要框住它们
    private final List<LatLng> mDrawnPoints = new ArrayList<>();

    private MapUtil() {
    }

    public static synchronized MapUtil getInstance() {
        if (sInstance == null) {
            sInstance = new MapUtil();
        }
        return sInstance;
    }

    /**
     * @param showZoomControls 是否显示缩放按钮
     */
    public void init(MapView mapView, boolean showZoomControls) {
        mMapView = mapView;
        mBaiduMap = mapView.getMap();
        // Points kept from an earlier MapView would otherwise widen the framing on the new map.
        mDrawnPoints.clear();
        mapView.showZoomControls(showZoomControls);
    }

    /**
     * 画轨迹，并把地图移到能看到上次清除后所画全部轨迹的位置
     *
     * @param points        轨迹点
     * @param clear         是否先清除地图上已有的覆盖物
     * @param colorCode     路线颜色代码 1..9
     * @param markAllPoints 是否在每个途经点上加标记（否则只标起点和终点）
     */
    public void drawHistoryTrack(List<LatLng> points, boolean clear, int colorCode, boolean markAllPoints) {
        if (clear) {
            mBaiduMap.clear();
            // Overlays and remembered points are cleared together so the framing matches what is
            // on screen.
            mDrawnPoints.clear();
        }
        if (points == null || points.isEmpty()) {
            return;
        }
        if (points.size() > 1) {
            // floorMod keeps any code in range: 1 gives red and 9 dark grey, while 10 wraps to red
            // and 0 to dark grey.
            mBaiduMap.addOverlay(new PolylineOptions().points(points).width(10)
                    .color(LINE_COLORS[Math.floorMod(colorCode - 1, LINE_COLORS.length)]));
        }
        for (int i = 0; i < points.size(); i++) {
            BitmapDescriptor icon;
            // The start icon is checked first, so a one-point track, which gets no polyline, shows
            // only the start marker.
            if (i == 0) {
                icon = BitmapUtils.bmStart;
            } else if (i == points.size() - 1) {
                icon = BitmapUtils.bmEnd;
            } else if (markAllPoints) {
                icon = BitmapUtils.bmMiddle;
            } else {
                continue;
            }
            mBaiduMap.addOverlay(new MarkerOptions().position(points.get(i)).icon(icon));
        }
        mDrawnPoints.addAll(points);
        moveToTrack(mDrawnPoints);
    }

    // 地图中心移到轨迹中心，缩放到轨迹占地图约八成（按 256 像素宽的 0 级世界图计算）
    private void moveToTrack(List<LatLng> points) {
        // The bounds start inverted at the world limits so the first point sets all four.
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (LatLng p : points) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLon = Math.min(minLon, p.longitude);
            maxLon = Math.max(maxLon, p.longitude);
        }
        DisplayMetrics dm = mMapView.getResources().getDisplayMetrics();
        // Before layout the view reports 0, so the screen size is used instead.
        int width = mMapView.getWidth() > 0 ? mMapView.getWidth() : dm.widthPixels;
        int height = mMapView.getHeight() > 0 ? mMapView.getHeight() : dm.heightPixels;
        double world = 256 * dm.density;
        double lonSpan = (maxLon - minLon) / 360;
        // Latitude is measured in Mercator units so it matches the map's vertical scale; dividing
        // by 2π turns it into a fraction of the world height.
        double latSpan = (mercator(maxLat) - mercator(minLat)) / (2 * Math.PI);
        // Example: 0.01° of longitude, width 1080 px and density 3 give a world of 768, a lonSpan
        // of 2.78e-5 and log2(864 / 0.0213) ≈ 15.3. The smaller of the two axes wins so the box
        // fits both ways.
        double zoom = Math.min(log2(0.8 * width / (world * lonSpan)), log2(0.8 * height / (world * latSpan)));
        LatLng center = new LatLng((minLat + maxLat) / 2, (minLon + maxLon) / 2);
        // A single point gives span 0: the division yields infinity and so does log2, which the
        // cap turns into zoom 18.
        MapStatus status = new MapStatus.Builder().target(center).zoom((float) Math.min(18, zoom)).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
