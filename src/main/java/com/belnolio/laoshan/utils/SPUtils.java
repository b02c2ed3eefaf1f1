/*
 * The app's settings in the SharedPreferences file Fields.SPNAME (login, saved member id, badge
 * count). getString gives null and getInt 0 when a key is absent.
 */
package com.belnolio.laoshan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnolio.laoshan.comfields.Fields;

public class SPUtils {

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(Fields.SPNAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static void saveString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getSp(context).getString(key, null);
    }

    public static void saveInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }
}
