/*
 * Drives the feed tab end to end: paging older and newer posts, favouring, commenting, replying,
 * deleting comments and posts, what the screen shows when every request fails to connect, and how
 * CirclePresenter places each loaded page in one shared list. The UI tests read rows through the
 * ListView adapter, shifted by one for the pull-to-refresh header. Because answers arrive
 * asynchronously, each check waits on an adapter count or on a row's text rather than asserting at
 * once. The static helpers at the end are package-private and take the feed root that openFeed
 * returns.
 */
package com.belnolio.laoshan;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnolio.laoshan.activity.MainActivity;
import com.belnolio.laoshan.bean.CircleItem;
import com.belnolio.laoshan.mvp.CircleContract;
import com.belnolio.laoshan.mvp.CirclePresenter;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.net.laoShanApi;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

public class FeedTest extends AppTest {

    @Test
    public void memberPagesFavoursCommentsRepliesAndDeletes() {
        final View feed = openFeed(login("王磊", "laoshan1"));
        final ListView lv = list(feed);
        // The first page holds 11 posts, and every row index used below assumes this count.
        waitFor(() -> lv.getAdapter().getCount() == 11);
        assertEquals("周杰", text(row(lv, 0), R.id.tv_name));
        assertEquals("明天定向赛见！", text(row(lv, 0), R.id.tv_content));
        // The first post belongs to another member, so its delete control stays hidden.
        assertEquals(View.GONE, row(lv, 0).findViewById(R.id.tv_delete).getVisibility());
        // older page at the end, then nothing newer at the top
        lv.setSelection(10);
        // Scrolling to the last post first makes the negative drag below pull from the end, which
        // asks for older posts: the count grows from 11 to 13.
        waitFor(() -> lv.getLastVisiblePosition() == 10);
        drag(feed.findViewById(R.id.lv_circle), -300);
        waitFor(() -> lv.getAdapter().getCount() == 13);
        assertEquals("第一次来老山，空气真好！", text(row(lv, 11), R.id.tv_content));
        lv.setSelection(0);
        waitFor(() -> lv.getFirstVisiblePosition() <= 1);
        // A downward drag at the top refreshes; the count staying at 13 shows that no newer post
        // and no duplicate was added.
        drag(feed.findViewById(R.id.lv_circle), 300);
        waitFor(() -> !((PullToRefreshListView) feed.findViewById(R.id.lv_circle)).isRefreshing());
        assertEquals(13, lv.getAdapter().getCount());
        // favour and unfavour
        row(lv, 0).findViewById(R.id.tv_favort).performClick();
        // Favouring lists the member on the favourers line and turns the button into its unfavour
        // label.
        waitFor(() -> text(row(lv, 0), R.id.tv_favorters).equals("赞：王磊"));
        assertEquals("取消赞", text(row(lv, 0), R.id.tv_favort));
        row(lv, 0).findViewById(R.id.tv_favort).performClick();
        // With no favourers left, the favourers line is hidden rather than shown empty.
        waitFor(() -> row(lv, 0).findViewById(R.id.tv_favorters).getVisibility() == View.GONE);
        assertEquals("赞", text(row(lv, 0), R.id.tv_favort));
        // comment (empty first), reply to another's comment, delete own comment
        row(lv, 0).findViewById(R.id.tv_comment).performClick();
        assertEquals(View.VISIBLE, feed.findViewById(R.id.ll_edit_body).getVisibility());
        // Sending with an empty box only shows the toast; the edit bar stays open for the real
        // comment.
        feed.findViewById(R.id.bt_send).performClick();
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        send(feed, "一起加油");
        waitFor(() -> find(row(lv, 0), "王磊：一起加油") != null);
        assertEquals(View.GONE, feed.findViewById(R.id.ll_edit_body).getVisibility());
        // Tapping another member's comment turns the next send into a reply, and the input hint
        // names the person being answered.
        find(row(lv, 9), "周杰：厉害！").performClick();
        assertEquals("回复周杰", ((EditText) feed.findViewById(R.id.et_comment)).getHint().toString());
        send(feed, "谢谢");
        waitFor(() -> find(row(lv, 9), "王磊 回复 周杰：谢谢") != null);
        find(row(lv, 0), "王磊：一起加油").performClick();
        // Tapping one's own comment asks for confirmation, and the positive button deletes it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> find(row(lv, 0), "王磊：一起加油") == null);
        // Once the new comment is gone, the member's older comment is the first child of the
        // comment block again.
        assertEquals("王磊：见！", ((TextView) ((ViewGroup) row(lv, 0).findViewById(R.id.ll_comments)).getChildAt(0)).getText().toString());
        // delete own post (珍珠泉, the 4th)
        assertEquals("珍珠泉走一圈。", text(row(lv, 3), R.id.tv_content));
        row(lv, 3).findViewById(R.id.tv_delete).performClick();
        // Deleting one's own post drops the count from 13 to 12, and the next post moves up into
        // position 3.
        waitFor(() -> lv.getAdapter().getCount() == 12);
        assertEquals("晨练打卡。", text(row(lv, 3), R.id.tv_content));
        // the post left the presenter's list too: the 4th row's unfavour goes to 晨练打卡, which 王磊 favoured
        assertEquals("取消赞", text(row(lv, 3), R.id.tv_favort));
        row(lv, 3).findViewById(R.id.tv_favort).performClick();
        // The unfavour only comes back as "赞" if the presenter sent it for the post now shown at
        // position 3.
        waitFor(() -> text(row(lv, 3), R.id.tv_favort).equals("赞"));
    }

    @Test
    public void unreachableServerGivesMessagesAndPullRetries() throws Exception {
        final View feed = openFeed(login("王磊", "laoshan1"));
        final ListView lv = list(feed);
        waitFor(() -> lv.getAdapter().getCount() == 11);
        // Reflection reads the private static API singleton and keeps the original so it can be
        // put back.
        Field f = ApiFactory.class.getDeclaredField("sLaoShanApiSingleton");
        f.setAccessible(true);
        Object api = f.get(null);
        // the app's API now points at a port nobody listens on: every request fails to connect
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // The app now gets a Retrofit client aimed at that dead port in place of the working one.
        f.set(null, new Retrofit.Builder().baseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(laoShanApi.class));
        try {
            drag(feed.findViewById(R.id.lv_circle), 300);
            // A refresh that cannot connect ends with the app's network-error toast.
            waitFor(() -> "网络错误(404)，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(((PullToRefreshListView) feed.findViewById(R.id.lv_circle)).isRefreshing());
            row(lv, 0).findViewById(R.id.tv_favort).performClick();
            waitFor(() -> "点赞失败,稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            row(lv, 3).findViewById(R.id.tv_delete).performClick();
            waitFor(() -> "删除圈子失败".equals(ShadowToast.getTextOfLatestToast()));
            // After the failed delete, the latest dialog is no longer showing, and the list still
            // has all 11 posts.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(11, lv.getAdapter().getCount());
        } finally {
            // The original client is put back in finally, so a failed assertion never leaves the
            // dead client for later tests.
            f.set(null, api);
        }
        // With the working client back, the same delete succeeds without reopening the screen,
        // taking the count from 11 to 10.
        row(lv, 3).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 10);
    }

    @Test
    public void pagesGoToFrontOrEndOfTheSharedList() {
        // a view that records the list each update2loadData(loadType, datas) hands over
        final List<Object> lists = new ArrayList<>();
        // A dynamic proxy stands in for the view: every call it gets appends its second argument
        // to lists, so each update2loadData call records the list it was handed.
        CircleContract.View view = (CircleContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{CircleContract.View.class}, (p, m, a) -> lists.add(a[1]));
        CirclePresenter presenter = new CirclePresenter(view);
        // Loading with type 2 from id 6, size 3, gives [5, 4, 3], the older posts.
        load(presenter, lists, 2, 6, 3, "[5, 4, 3]");
        // Type 1 from id 5 puts the newer posts 12 to 6 in front of the existing 5, 4, 3.
        load(presenter, lists, 1, 5, 10, "[12, 11, 10, 9, 8, 7, 6, 5, 4, 3]");
        // Type 2 from id 3 appends only 2 and 1, so a page can be shorter than the size asked for.
        load(presenter, lists, 2, 3, 10, "[12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1]");
        // The list handed to the view is the presenter's own list object, so the view and the
        // presenter share it.
        assertSame(presenter.getAlldatas(), lists.get(0));
    }

    private static void load(CirclePresenter presenter, List<Object> lists, int type, int id, int size, String ids) {
        // n is one more than the lists recorded so far, so the wait ends on this call's own update
        // and not on an earlier one.
        final int n = lists.size() + 1;
        presenter.loadData(type, id, size);
        waitFor(() -> lists.size() == n);
        List<Integer> got = new ArrayList<>();
        for (CircleItem item : presenter.getAlldatas()) {
            got.add(item.getId());
        }
        // Comparing the ids as a string such as "[5, 4, 3]" checks the order as well as the
        // contents.
        assertEquals(ids, got.toString());
    }

    static View openFeed(MainActivity main) {
        tab(main, "动态");
        // The list exists only after the tab's fragment has built its view.
        waitFor(() -> main.findViewById(R.id.lv_circle) != null);
        // The feed root is the list's parent, which also holds the comment edit bar, the input
        // field and the send button.
        return (View) main.findViewById(R.id.lv_circle).getParent();
    }

    static ListView list(View feed) {
        return ((PullToRefreshListView) feed.findViewById(R.id.lv_circle)).getRefreshableView();
    }

    /** The row the list shows for the post at this position (after the pull-down header row). */
    static View row(ListView lv, int position) {
        // A new row view is built from the adapter with no recycled view, so it reflects the
        // current data even for rows that are off screen.
        return lv.getAdapter().getView(position + 1, null, lv);
    }

    /**
     * Whether this posts a comment or a reply depends on which control was tapped last.
     */
    static void send(View feed, String comment) {
        ((EditText) feed.findViewById(R.id.et_comment)).setText(comment);
        feed.findViewById(R.id.bt_send).performClick();
    }
}
