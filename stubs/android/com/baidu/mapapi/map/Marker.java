/*
 * Stand-in for the Baidu map SDK's Marker (com.baidu.mapapi.map): an image whose bottom centre stands
 * at its position; tapping the image reports the marker to the map's OnMarkerClickListener.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Screen bounds of the image, or null when it has none. */
    RectF bounds(MapView view) {
        Bitmap bitmap = icon == null ? null : icon.getBitmap(view.getContext());
        if (bitmap == null || position == null) {
            return null;
        }
        PointF p = view.toScreen(position);
        return new RectF(p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), p.x + bitmap.getWidth() / 2f, p.y);
    }

    @Override
    void draw(Canvas canvas, MapView view) {
        RectF r = bounds(view);
        if (r != null) {
            canvas.drawBitmap(icon.getBitmap(view.getContext()), r.left, r.top, null);
        }
    }
}
