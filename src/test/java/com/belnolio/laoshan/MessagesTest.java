/*
 * Tests the app's handling of pushed custom messages under Robolectric. push sends the same
 * broadcast the push SDK delivers and runs the main looper, and stored reads back the rows saved
 * for one member id. The tests check several things: each message is saved to the member logged in
 * when it arrives, it raises the tab badge and the red count on the my-messages entry, and opening
 * the list clears these. They also check that the list shows the newest message first, and that
 * tapping a row marks it read and opens a dialog whose text depends on the message type.
 */
package com.belnolio.laoshan;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belnolio.laoshan.activity.MainActivity;
import com.belnolio.laoshan.activity.MyNewsActivity;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.VipMessageBean;
import com.belnolio.laoshan.greendao.gen.VipMessageBeanDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages and my messages. */
public class MessagesTest extends AppTest {

    /** Sends a custom message the way the push service delivers it to the app. */
    static void push(String title, String message, String extra) {
        // The category and the package limit the broadcast to receivers in this app that list the
        // same category.
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.addCategory("com.belnolio.laoshan");
        intent.setPackage("com.belnolio.laoshan");
        intent.putExtra(JPushInterface.EXTRA_TITLE, title);
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling the main looper runs the receiver before this returns, so the saved row and the
        // badges are up to date for the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns each saved row whose VipId equals the id; the tests read row 0 as the first message
     * pushed.
     */
    static List<VipMessageBean> stored(int vipId) {
        return MyApplication.getInstances().getDaoSession().getVipMessageBeanDao().queryBuilder()
                .where(VipMessageBeanDao.Properties.VipId.eq(vipId)).list();
    }

    @Test
    public void pushMessagesRaiseBadgesThatOpeningMessagesClears() {
        MainActivity main = login("周杰", "laoshan6");
        TextView badge = tabBadge(main);
        assertFalse(badge.isShown());
        push("春季徒步大会", "春季徒步大会因天气原因取消", "{\"type\":\"11\"}");
        // A message with an empty body is still saved, and its type comes from the type field of
        // the extra JSON.
        push("秋季越野赛", "", "{\"type\":\"13\"}");
        List<VipMessageBean> rows = stored(1006);
        assertEquals(2, rows.size());
        assertEquals("春季徒步大会因天气原因取消", rows.get(0).getMessage());
        assertEquals("13", rows.get(1).getType());
        assertTrue(badge.isShown());
        assertEquals("2", badge.getText().toString());
        // Pushes messages 3 to 10, so there are ten unread in all; the tab badge then shows 9+,
        // while the entry inside 我的 below shows the full 10.
        for (int i = 3; i <= 10; i++) push("消息" + i, "内容" + i, "{\"type\":\"12\"}");
        assertEquals("9+", badge.getText().toString());

        // Switching to this tab hides the tab badge, but the entry's own red count stays at 10.
        tab(main, "我的");
        assertFalse(badge.isShown());
        View news = main.findViewById(R.id.cms_mynews);
        TextView red = (TextView) news.findViewById(R.id.bt_redbt);
        assertTrue(red.isShown());
        assertEquals("10", red.getText().toString());

        // Clicking the entry hides the red count and opens the list with all ten messages.
        news.performClick();
        assertFalse(red.isShown());
        MyNewsActivity list = next(main, MyNewsActivity.class);
        assertEquals(10, ((ListView) list.findViewById(R.id.lv_msg)).getCount());
        // After the list has been opened, the count starts again from zero, so this push shows 1
        // and not 11.
        push("秋季越野赛", "秋季越野赛延期至下月", "{\"type\":\"12\"}");
        assertEquals("1", red.getText().toString());
        assertTrue(red.isShown());
        // A second open followed by another push also reads 1, so the count is cleared on each
        // open.
        news.performClick();
        push("夜跑挑战", "夜跑挑战延期", "{\"type\":\"12\"}");
        assertEquals("1", red.getText().toString());
    }

    @Test
    public void messagesListNewestFirstAndTappingMarksReadAndShowsTheTypesDialog() {
        MainActivity main = login("周杰", "laoshan6");
        push("春季徒步大会", "春季徒步大会因天气原因取消", "{\"type\":\"11\"}");
        push("秋季越野赛", "秋季越野赛延期至下月十日", "{\"type\":\"12\"}");
        push("老山半程马拉松", "", "{\"type\":\"13\"}");
        push("夜跑挑战", "", "{\"type\":\"14\"}");
        tab(main, "我的");
        main.findViewById(R.id.cms_mynews).performClick();
        MyNewsActivity news = next(main, MyNewsActivity.class);
        ListView list = (ListView) news.findViewById(R.id.lv_msg);
        assertEquals(4, list.getCount());
        // Texts in list order, newest first. For types 14 and 13, whose bodies are empty, the
        // dialog builds a sentence around the title; for types 12 and 11 it shows the message body
        // as is.
        String[] dialogs = {"很遗憾，您报名的夜跑挑战,审核未通过", "恭喜您，您报名的老山半程马拉松,审核通过",
                "秋季越野赛延期至下月十日", "春季徒步大会因天气原因取消"};
        for (int i = 0; i < 4; i++) {
            // A null convertView makes the adapter build a fresh row from its current data, so the
            // unread dot shows the state after the click.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(View.VISIBLE, row.findViewById(R.id.iv_unread).getVisibility());
            shadowOf(list).performItemClick(i);
            assertEquals(dialogs[i], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            row = list.getAdapter().getView(i, null, list);
            assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_unread).getVisibility());
        }
        // After each row has been tapped once, every saved row for the member is marked read.
        for (VipMessageBean m : stored(1006)) assertTrue(m.getRead());
    }

    @Test
    public void messagesBelongToTheMemberLoggedInWhenPushed() {
        login("周杰", "laoshan6");
        push("春季徒步大会", "春季徒步大会因天气原因取消", "{\"type\":\"11\"}");
        // The message was pushed while the first member was logged in, so the second member sees
        // the empty-list view, and the row stays under id 1006.
        login("吴敏", "laoshan7");
        MyNewsActivity news = Robolectric.buildActivity(MyNewsActivity.class).setup().get();
        assertTrue(news.findViewById(R.id.all_no_news).isShown());
        assertEquals(1, stored(1006).size());
    }
}
