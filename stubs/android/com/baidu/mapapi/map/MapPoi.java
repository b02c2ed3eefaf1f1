/*
 * Stand-in for the Baidu map SDK's MapPoi (com.baidu.mapapi.map): a labelled place of the base map.
 * The stand-in map has no base map, hence no such places: onMapPoiClick is never called.
 */
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
