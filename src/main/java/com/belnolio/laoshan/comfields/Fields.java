/*
 * Shared constants: a weather URL prefix, app API paths, a preferences file name, a preference key
 * for a download id, and the path the downloaded apk is written to.
 */
package com.belnolio.laoshan.comfields;

import java.io.File;

public class Fields {
    /**
     * The city name is appended right after `city=`.
     */
    public static final String WEATHERPATH = "http://wthrcdn.etouch.cn/weather_mini?city=";
    public static final String LOGIN = "/v1/app/vip/login";
    public static final String SPNAME = "config.info";
    public static final String REGIST = "/v1/app/vip/register";
    public static final String QUANZI = "v1/app/native/dynamic";
    public static final String DELCIRCLE = "v1/app/post/post-id";
    /**
     * 下载apk 的ID
     */
    public static final String DOWNLOAD_APK_ID_PREFS = "download_apk_id_prefs";


    // 文件存储在手机SDCard的位置
    public static  final String SAVE_APP_LOCATION = "/download";
    // 下载APP名称
    public static  final String SAVE_APP_NAME = "download.apk";
    // 文件存储在手机SDCard的名字
    public static final String APP_FILE_NAME = "/sdcard"
            + SAVE_APP_LOCATION + File.separator + SAVE_APP_NAME;
}
