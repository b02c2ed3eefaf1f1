/*
 * Stand-in for the JPush Android client's JPushInterface (cn.jpush.android.api), which no registry
 * serves. There is no push service here: setAlias keeps the alias in the "jpush" preferences, reports it
 * to the callback and logs it; resumePush logs. The constants are the broadcast actions and extras that
 * the client sends to the app's receiver.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPush";

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        Log.i(TAG, "alias set: " + alias);
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }

    public static void resumePush(Context context) {
        Log.i(TAG, "push resumed for " + context.getPackageName());
    }
}
