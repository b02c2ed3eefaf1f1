/*
 * Version of the installed app.
 */
package com.belnolio.laoshan.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtils {

    //本地版本名
    public static String getLocationVersion(Context context) {
        try {
            // Flag 0 requests no optional package details; only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup of the app's own package yields an empty string instead of an
            // exception.
            return "";
        }
    }
}
