/*
 * Stand-in for the JPush Android client's TagAliasCallback (cn.jpush.android.api): the result of
 * JPushInterface.setAlias (code 0 = success).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
