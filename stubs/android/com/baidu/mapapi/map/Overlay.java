/*
 * Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi.map): something drawn on a BaiduMap's
 * view (in the order added) until remove().
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }

    abstract void draw(Canvas canvas, MapView view);
}
