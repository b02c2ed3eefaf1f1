/*
 * Handles JPush broadcasts. A registration-id broadcast is only logged. A custom message is stored
 * as an unread VipMessageBean row for the current member; then the unread count goes up by one, is
 * saved through SPUtils under "BADGENUM", and is posted as a sticky EventBus event. Any other
 * action is ignored.
 */
package com.belnolio.laoshan.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.VipMessageBean;
import com.belnolio.laoshan.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * 接收极光推送的广播：自定义消息存入本地消息表，未读角标加一
 */
public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "MyReceiver";
    //未读消息数
    public static int BADGENUM = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d(TAG, "RegistrationId: " + intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            saveMessage(context, intent);
        }
    }

    private void saveMessage(Context context, Intent intent) {
        //附加字段 {"type":"11"}: 11 活动取消, 12 活动延期, 13 审核通过, 14 审核未通过
        String type = "";
        // The type code comes from the extra JSON. With no extra, or extra that fails to parse,
        // type stays empty, and optString also returns an empty string when the key is missing.
        // Example: extra {"type":"12"} stores type "12".
        String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (extra != null) {
            try {
                type = new JSONObject(extra).optString("type");
            } catch (Exception e) {
                // A parse failure is logged but not rethrown, so the message is still saved, just
                // with an empty type.
                Log.e(TAG, "bad extra: " + extra, e);
            }
        }
        Integer vipId = Integer.valueOf(MyApplication.getInstances().getVipId());
        // The title and text come from the JPush extras; the row starts unread (false) with a null
        // id and is tagged with the logged-in member's vip id.
        VipMessageBean message = new VipMessageBean(null, vipId, intent.getStringExtra(JPushInterface.EXTRA_TITLE),
                intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), type, false);
        MyApplication.getInstances().getDaoSession().getVipMessageBeanDao().insert(message);

        // The counter is a static field, shared by every receiver instance in the process. It only
        // grows after insert returns, so if the insert throws, neither the count nor the saved
        // value changes.
        BADGENUM++;
        SPUtils.saveInt(context, "BADGENUM", BADGENUM);
        // postSticky keeps this Integer as the latest sticky event of its type, so a subscriber
        // that registers later still receives the current count.
        EventBus.getDefault().postSticky(BADGENUM);
    }
}
