/*
 * Static fields shared process-wide that hold a latitude, a longitude and the time they were
 * obtained.
 */
package com.belnolio.laoshan.bean;

public class CurrentLocation {
    public  static  double latitude;//纬度
    public  static  double longitude;//经度
    public  static  long locTime;//获取经纬度的时间
}
