package com.belnolio.laoshan;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.belnolio.laoshan.activity.ActivityBigTypeActivity;
import com.belnolio.laoshan.activity.ActivityDetails;
import com.belnolio.laoshan.activity.ActivitySignUpActivity;
import com.belnolio.laoshan.activity.GameResultActivity;
import com.belnolio.laoshan.activity.MainActivity;
import com.belnolio.laoshan.activity.PerSonInfoActivitys;
import com.belnolio.laoshan.activity.WebviewDetailActivity;
import com.belnolio.laoshan.bean.ActivitySignBean;
import com.belnolio.laoshan.bean.HuoDongBean;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivitiesTest extends AppTest {

    // C1: the list pages on pull up, starts over on pull down, and opens each type in its screen
    @Test
    public void listPagesOnPullAndOpensByType() {
        MainActivity main = login("王磊", "laoshan1");
        ListView list = activitiesTab(main);
        assertEquals(10, rows(list));
        pull(main, -1);
        waitRows(list, 11);
        assertEquals("老山春季徒步大会", name(list, 11));
        pull(main, 1);
        waitRows(list, 10);
        next(tap(main, list, "老山百公里挑战"), ActivityBigTypeActivity.class);
        next(tap(main, list, "老山秋季登高"), ActivityDetails.class);
    }

    // C2: page, route map with one line per group and its legend, marker names, status button
    @Test
    public void detailsShowPageRouteMapAndStatus() throws Exception {
        MainActivity main = login("王磊", "laoshan1");
        ActivityDetails d = next(tap(main, allActivities(main), "老山春季徒步大会"), ActivityDetails.class);
        assertEquals(server.baseUrl() + "page/activities/1", shadowOf((WebView) d.findViewById(R.id.wv)).getLastLoadedUrl());
        waitText(d, R.id.bt_signUp, "查看成绩");
        ListView legend = (ListView) d.findViewById(R.id.lv_legend);
        waitFor(() -> legend.getAdapter().getCount() == 2);
        d.findViewById(R.id.bt_routline).performClick();
        layout();
        assertEquals("短线组", text(legend.getAdapter().getView(1, null, legend), R.id.tv_legend));
        MapView map = (MapView) d.findViewById(R.id.mv);
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(2, lines(map).size());
        tapMap(map, 32.133, 118.65);
        assertEquals("北门驿站", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.bt_signUp).performClick();
        assertEquals(1, next(d, GameResultActivity.class).getIntent().getIntExtra("attend", 0));
    }

    // C3: big-type page; an incomplete profile goes to the profile screen, a complete one signs up
    @Test
    public void bigTypeAsksForProfileThenSignsUp() {
        MainActivity main = login("赵强", "laoshan3");
        ActivityBigTypeActivity big = next(tap(main, activitiesTab(main), "老山百公里挑战"), ActivityBigTypeActivity.class);
        assertEquals(server.baseUrl() + "page/activities/4",
                shadowOf((WebView) big.findViewById(R.id.wv_activity_details)).getLastLoadedUrl());
        waitText(big, R.id.bt_signUp, "我要报名");
        big.findViewById(R.id.bt_signUp).performClick();
        next(big, PerSonInfoActivitys.class);

        main = login("王磊", "laoshan1");
        big = next(tap(main, activitiesTab(main), "老山百公里挑战"), ActivityBigTypeActivity.class);
        waitText(big, R.id.bt_signUp, "我要报名");
        big.findViewById(R.id.bt_signUp).performClick();
        confirm("确定报这个活动项目吗?");
        ActivitySignUpActivity sign = next(big, ActivitySignUpActivity.class);
        waitText(sign, R.id.tv_sign_suscess, "报名成功");
        assertEquals("北门驿站", text(sign.getWindow().getDecorView(), R.id.tv_sign_place));
        waitText(big, R.id.bt_signUp, "取消报名");
    }

    // C4: sign-up through the group dialog; the details button then offers cancelling
    @Test
    public void signUpThroughGroupDialog() {
        MainActivity main = login("王磊", "laoshan1");
        ActivityDetails d = next(tap(main, activitiesTab(main), "老山越野跑"), ActivityDetails.class);
        waitText(d, R.id.bt_signUp, "我要报名");
        d.findViewById(R.id.bt_signUp).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv) != null);
        Dialog groups = ShadowDialog.getLatestDialog();
        ListView lv = (ListView) groups.findViewById(R.id.lv);
        assertEquals(4, lv.getAdapter().getCount());
        assertEquals("男子组", text(lv.getAdapter().getView(0, null, lv), R.id.tv_groupitem));
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        confirm("确定报这个活动项目吗?");
        ActivitySignUpActivity sign = next(d, ActivitySignUpActivity.class);
        waitText(sign, R.id.tv_sign_suscess, "报名成功");
        assertEquals("狮子岭", text(sign.getWindow().getDecorView(), R.id.tv_sign_place));
        waitText(d, R.id.bt_signUp, "取消报名");
    }

    // C4: each refusal the server gives shows its reason
    @Test
    public void signUpRefusalsShowTheirReason() {
        login("王磊", "laoshan1");
        assertEquals("您的性别不符合该项活动报名条件，请尝试报其他项目!", refusal(3, 302, "男", 1001));
        assertEquals("该项活动报名人数已满，请尝试报其他项目!", refusal(3, 303, "男", 1001));
        assertEquals("您的年龄不符合该项活动报名条件，请尝试报其他项目!", refusal(3, 304, "男", 1003));
        assertEquals("报名失败,请联系管理员！", refusal(5, 501, "男", 1001));
    }

    // C5: cancelling; the list, paged further before, shows its first page again
    @Test
    public void cancelRefreshesListFromFirstPage() {
        MainActivity main = login("王磊", "laoshan1");
        ListView list = allActivities(main);
        ActivityDetails d = next(tap(main, list, "老山秋季登高"), ActivityDetails.class);
        waitText(d, R.id.bt_signUp, "取消报名");
        d.findViewById(R.id.bt_signUp).performClick();
        confirm("确定取消报名吗?");
        waitText(d, R.id.bt_signUp, "我要报名");
        assertEquals("取消报名成功！", ShadowToast.getTextOfLatestToast());
        waitRows(list, 10);
        assertEquals("老山秋季登高", name(list, 6));
    }

    // status buttons of activities a member missed, or that are not open
    @Test
    public void statusButtonsFollowTheActivityState() {
        MainActivity main = login("吴敏", "laoshan7");
        ListView list = activitiesTab(main);
        ActivityDetails d = next(tap(main, list, "老山冬季健步行"), ActivityDetails.class);
        waitText(d, R.id.bt_signUp, "未参加");
        d.findViewById(R.id.bt_signUp).performClick();
        confirm("活动已结束,您未参加活动,点击确定查看成绩");
        GameResultActivity r = next(d, GameResultActivity.class);
        assertEquals(2, r.getIntent().getIntExtra("attend", 0));
        waitText(r, R.id.tv_score_rank, "-");
        assertEquals(View.GONE, r.findViewById(R.id.iv_share).getVisibility());
        d = next(tap(main, list, "老山秋季登高"), ActivityDetails.class);
        waitText(d, R.id.bt_signUp, "报名已截止");
        d.findViewById(R.id.bt_signUp).performClick();
        confirm("活动报名时间已截止");
        d = next(tap(main, list, "老山骑行节"), ActivityDetails.class);
        waitText(d, R.id.bt_signUp, "已取消");
    }

    // C8: a route image link opens its own screen; other links stay in the page
    @Test
    public void routeLinkOpensImageScreen() {
        MainActivity main = login("王磊", "laoshan1");
        ActivityDetails d = next(tap(main, allActivities(main), "老山春季徒步大会"), ActivityDetails.class);
        WebView wv = (WebView) d.findViewById(R.id.wv);
        String route = server.baseUrl() + "img/route1.jpg";
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, route));
        WebviewDetailActivity image = next(d, WebviewDetailActivity.class);
        assertEquals(route, shadowOf((WebView) image.findViewById(R.id.webview)).getLastLoadedUrl());
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, server.baseUrl() + "page/activities/2");
        assertEquals(server.baseUrl() + "page/activities/2", shadowOf(wv).getLastLoadedUrl());
    }

    // ---- helpers ----

    static String refusal(int activityId, int groupId, String sex, int vipId) {
        Intent intent = new Intent().putExtra("activitySignBean", new ActivitySignBean(activityId, 11, groupId, sex, vipId));
        Activity sign = Robolectric.buildActivity(ActivitySignUpActivity.class, intent).setup().get();
        waitFor(() -> sign.findViewById(R.id.all_fail).getVisibility() == View.VISIBLE);
        return text(sign.getWindow().getDecorView(), R.id.tv_fail_reason);
    }

    /** Waits for a dialog with the given message and presses its OK button. */
    static void confirm(String message) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static void waitText(Activity a, int id, String expected) {
        waitFor(() -> expected.equals(((TextView) a.findViewById(id)).getText().toString()));
    }

    /** Taps the view showing the given text, or its nearest ancestor that takes taps. */
    static void tapText(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static ListView activitiesTab(MainActivity main) {
        tapText(main.findViewById(R.id.bottom_navigation_bar_container), "活动");
        waitFor(() -> ptr(main) != null && rows(ptr(main).getRefreshableView()) > 0);
        return ptr(main).getRefreshableView();
    }

    /** The activities tab with its second page pulled in too. */
    static ListView allActivities(MainActivity main) {
        ListView list = activitiesTab(main);
        pull(main, -1);
        waitRows(list, 11);
        return list;
    }

    static PullToRefreshListView ptr(Activity main) {
        return (PullToRefreshListView) main.findViewById(R.id.pull_refresh_list);
    }

    static int rows(ListView list) {
        return list.getAdapter().getCount() - 1;
    }

    static void waitRows(ListView list, int n) {
        waitFor(() -> rows(list) == n);
    }

    static String name(ListView list, int position) {
        return ((HuoDongBean.ResultBean) list.getAdapter().getItem(position)).getName();
    }

    /** Taps the row of the given activity and returns the screen it is on. */
    static Activity tap(Activity main, ListView list, String activity) {
        for (int p = 1; p <= rows(list); p++) {
            if (name(list, p).equals(activity)) {
                list.setSelection(p);
                layout();
                list.performItemClick(list.getChildAt(p - list.getFirstVisiblePosition()), p, list.getItemIdAtPosition(p));
                return main;
            }
        }
        throw new AssertionError(activity + " not listed");
    }

    static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Drags the list down at its top (1) or up at its end (-1) by 200 px and lets go. */
    static void pull(Activity main, int direction) {
        PullToRefreshListView ptr = ptr(main);
        ptr.getRefreshableView().setSelection(direction > 0 ? 0 : ptr.getRefreshableView().getCount() - 1);
        layout();
        float x = ptr.getWidth() / 2f;
        float y = ptr.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, x, y + direction * 20 * k, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + direction * 200, 0));
    }

    /** The points of each line drawn on the map. */
    @SuppressWarnings("unchecked")
    static List<List<LatLng>> lines(MapView map) throws Exception {
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        Field points = Polyline.class.getDeclaredField("points");
        overlays.setAccessible(true);
        points.setAccessible(true);
        List<List<LatLng>> r = new ArrayList<>();
        for (Object o : (List<Object>) overlays.get(map.getMap())) {
            if (o instanceof Polyline) {
                r.add((List<LatLng>) points.get(o));
            }
        }
        return r;
    }

    /** Taps the map just above the given position, on the image of a marker standing there. */
    static void tapMap(MapView map, double lat, double lon) {
        MapStatus s = map.getMap().getMapStatus();
        double world = 256 * map.getResources().getDisplayMetrics().density * Math.pow(2, s.zoom);
        float x = (float) (map.getWidth() / 2.0 + (lon - s.target.longitude) / 360 * world);
        float y = (float) (map.getHeight() / 2.0 - (mercator(lat) - mercator(s.target.latitude)) / (2 * Math.PI) * world) - 3;
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static double mercator(double lat) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
    }
}
