/*
 * Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi.map): a change of the map status
 * (new centre and/or zoom level, zoom kept within 3..21), made by MapStatusUpdateFactory.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus change;

    MapStatusUpdate(MapStatus change) {
        this.change = change;
    }

    MapStatus applyTo(MapStatus current) {
        float zoom = Float.isNaN(change.zoom) ? current.zoom : Math.max(3f, Math.min(21f, change.zoom));
        return new MapStatus(change.target != null ? change.target : current.target, zoom);
    }
}
