/*
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location). The scan span
 * (ms between deliveries; below 1000 = deliver once) is what LocationClient uses; the other settings
 * are kept as given.
 */
package com.baidu.location;

public class LocationClientOption {
    public static final int NetWorkFirst = 2;

    int scanSpan;
    private boolean openGps;
    private String coorType;
    private String addrType;
    private boolean needAddress;
    private boolean disableCache;
    private int priority;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void disableCache(boolean disableCache) {
        this.disableCache = disableCache;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
