/*
 * Stand-in for the Baidu map SDK's MyLocationConfiguration (com.baidu.mapapi.map); the app only names
 * its LocationMode (NORMAL: the map does not follow the user).
 */
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {

    private MyLocationConfiguration() {
    }

    public enum LocationMode {
        NORMAL
    }
}
