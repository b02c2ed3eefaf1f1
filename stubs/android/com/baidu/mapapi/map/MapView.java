/*
 * Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), which no registry serves. There are
 * no map tiles: the view paints a plain background (normal map type) and on it the overlays of its
 * BaiduMap (in the order added) and the my-location dot, in Web Mercator projection around the map
 * status' centre (256 dp world width at zoom 0). The zoom controls change the zoom level, a tap on a
 * marker's image goes to the OnMarkerClickListener, any other tap to the OnMapClickListener; the map
 * is not dragged. The logo position is accepted and ignored (there is no logo).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final ZoomControls zoomControls;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX, downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.getMapStatus().zoom + 1));
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.getMapStatus().zoom - 1));
            }
        });
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLogoPosition(LogoPosition position) {
    }

    /** The SDK's lifecycle calls, which its activities make: the stand-in holds no native map to resume, pause or free. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.getMapStatus().zoom);
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    PointF toScreen(LatLng point) {
        LatLng center = map.getMapStatus().target;
        double world = worldSize();
        return new PointF((float) (getWidth() / 2.0 + (point.longitude - center.longitude) / 360 * world),
                (float) (getHeight() / 2.0 - (mercator(point.latitude) - mercator(center.latitude)) / (2 * Math.PI) * world));
    }

    private LatLng fromScreen(float x, float y) {
        LatLng center = map.getMapStatus().target;
        double world = worldSize();
        double m = mercator(center.latitude) - (y - getHeight() / 2.0) / world * 2 * Math.PI;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(m))), center.longitude + (x - getWidth() / 2.0) / world * 360);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (map.mapType == BaiduMap.MAP_TYPE_NORMAL) {
            canvas.drawColor(0xfff3efe6);
        }
        for (Overlay overlay : map.overlays) {
            overlay.draw(canvas, this);
        }
        MyLocationData location = map.myLocationData;
        if (map.myLocationEnabled && location != null) {
            PointF p = toScreen(new LatLng(location.latitude, location.longitude));
            float density = getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, 8 * density, paint);
            paint.setColor(0xff2f7bf5);
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
    }

    /** A finger lifted near where it went down is a tap. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.hypot(x - downX, y - downY) <= touchSlop) {
            tap(x, y);
        }
        return true;
    }

    private void tap(float x, float y) {
        List<Overlay> overlays = new ArrayList<>(map.overlays);
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (overlays.get(i) instanceof Marker) {
                Marker marker = (Marker) overlays.get(i);
                RectF bounds = marker.bounds(this);
                if (bounds != null && bounds.contains(x, y) && map.markerClickListener != null
                        && map.markerClickListener.onMarkerClick(marker)) {
                    return;
                }
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(fromScreen(x, y));
        }
    }
}
