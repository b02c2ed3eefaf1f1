/*
 * Robolectric tests for the activities tab and the screens it opens, run against the stub server
 * that AppTest seeds before each test. Each test logs in through the login form, drives the list
 * with simulated pulls and row taps, and follows each started intent into the details, big-type,
 * sign-up or result screen. Server answers arrive on the main looper, so every check goes through
 * waitFor or waitText rather than reading views at once. The helpers at the end check WebView
 * error handling, leave a screen while its request is still pending, and read sign-up refusal
 * reasons.
 */
package com.belnolio.laoshan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.belnolio.laoshan.activity.ActivityBigTypeActivity;
import com.belnolio.laoshan.activity.ActivityDetails;
import com.belnolio.laoshan.activity.ActivitySignUpActivity;
import com.belnolio.laoshan.activity.GameResultActivity;
import com.belnolio.laoshan.activity.MainActivity;
import com.belnolio.laoshan.activity.PerSonInfoActivitys;
import com.belnolio.laoshan.bean.ActivitySignBean;
import com.belnolio.laoshan.fragment.HuoDongFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivitiesTest extends AppTest {

    // the list pages on pull up, starts over on pull down, and opens each type in its screen
    @Test
    public void listPagesOnPullAndOpensByType() {
        MainActivity main = login("王磊", "laoshan1");
        ListView list = activitiesTab(main);
        // rows() leaves out the header row, so the first page holds ten activities in an adapter
        // of eleven.
        assertEquals(10, rows(list));
        // Direction -1 scrolls to the end and drags up, which asks for the next page; the second
        // page adds a single row.
        pull(ptr(main), -1);
        waitRows(list, 11);
        // Position 11 is the added row, because position 0 is the header.
        assertEquals("老山春季徒步大会", name(list, 11));
        // A drag down from the top reloads the first page, and the list goes back to ten rows.
        pull(ptr(main), 1);
        waitRows(list, 10);
        // next() asserts the class named in the started intent, so each row type is checked
        // against the screen it opens.
        next(tap(main, list, "老山百公里挑战"), ActivityBigTypeActivity.class);
        next(tap(main, list, "老山秋季登高"), ActivityDetails.class);
    }

    // the list's view made anew (fragment detached, then attached) while its next page was asked for
    @Test
    public void listViewMadeAnewShowsFirstPageAgain() {
        MainActivity main = login("王磊", "laoshan1");
        String first = name(activitiesTab(main), 1);
        // get() throws if no HuoDongFragment is present; activitiesTab has already shown it.
        Fragment tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HuoDongFragment).findFirst().get();
        // The next page is asked for and the view is detached before the answer can arrive.
        pull(ptr(main), -1);
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        // end is fixed once, outside the lambda, so waitFor keeps running the looper for about a
        // second.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end); // the page arrives with no view to show it
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        waitFor(() -> ptr(main).isShown()); // loaded anew
        // The list is looked up again because the old ListView belonged to the detached view.
        ListView list = ptr(main).getRefreshableView();
        assertEquals(10, rows(list));
        // An unchanged first row shows that the late second page was not added to the new view.
        assertEquals(first, name(list, 1));
    }

    // page, route map with one line per group and its legend, marker names, status button
    @Test
    public void detailsShowPageRouteMapAndStatus() throws Exception {
        MainActivity main = login("王磊", "laoshan1");
        ActivityDetails d = next(tap(main, allActivities(main), "老山春季徒步大会"), ActivityDetails.class);
        assertEquals(server.baseUrl() + "page/activities/1", shadowOf((WebView) d.findViewById(R.id.wv)).getLastLoadedUrl());
        assertPageErrors(d, (WebView) d.findViewById(R.id.wv));
        // For this member the button reads 查看成绩, and the click below leads to results with attend
        // 1.
        waitText(d, R.id.bt_signUp, "查看成绩");
        ListView legend = (ListView) d.findViewById(R.id.lv_legend);
        // Route data arrives after the page does, so the test waits until the legend has two
        // groups.
        waitFor(() -> legend.getAdapter().getCount() == 2);
        d.findViewById(R.id.bt_routline).performClick();
        idle(100);
        // Position 1 is the second group's entry.
        assertEquals("短线组", text(legend.getAdapter().getView(1, null, legend), R.id.tv_legend));
        MapView map = (MapView) d.findViewById(R.id.mv);
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(2, lines(map).size());
        // assertFramed projects each line point with the map's current zoom and centre and
        // requires it to fall inside the view.
        assertFramed(map);
        tapMap(map, 32.133, 118.65);
        assertEquals("北门驿站", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.bt_signUp).performClick();
        // getIntExtra returns 0 when the extra is missing, so 0 could never pass this check.
        assertEquals(1, next(d, GameResultActivity.class).getIntent().getIntExtra("attend", 0));
    }

    // big-type page; an incomplete profile goes to the profile screen, a complete one signs up
    @Test
    public void bigTypeAsksForProfileThenSignsUp() {
        MainActivity main = login("赵强", "laoshan3");
        ActivityBigTypeActivity big = next(tap(main, activitiesTab(main), "老山百公里挑战"), ActivityBigTypeActivity.class);
        assertEquals(server.baseUrl() + "page/activities/4",
                shadowOf((WebView) big.findViewById(R.id.wv_activity_details)).getLastLoadedUrl());
        assertPageErrors(big, (WebView) big.findViewById(R.id.wv_activity_details));
        waitText(big, R.id.bt_signUp, "我要报名");
        big.findViewById(R.id.bt_signUp).performClick();
        next(big, PerSonInfoActivitys.class);

        // The second half logs in as a member with a complete profile; the first member's screens
        // are no longer used.
        main = login("王磊", "laoshan1");
        big = next(tap(main, activitiesTab(main), "老山百公里挑战"), ActivityBigTypeActivity.class);
        waitText(big, R.id.bt_signUp, "我要报名");
        big.findViewById(R.id.bt_signUp).performClick();
        // confirm passes only if the message is exactly this text, then presses OK.
        confirm("确定报这个活动项目吗?");
        ActivitySignUpActivity sign = next(big, ActivitySignUpActivity.class);
        waitText(sign, R.id.tv_sign_suscess, "报名成功");
        assertEquals("北门驿站", text(sign, R.id.tv_sign_place));
        // The big-type screen behind the sign-up screen updates its own button once the sign-up
        // succeeds.
        waitText(big, R.id.bt_signUp, "取消报名");
    }

    // sign-up through the group dialog; the details button then offers cancelling
    @Test
    public void signUpThroughGroupDialog() {
        MainActivity main = login("王磊", "laoshan1");
        ActivityDetails d = tapStatus(main, activitiesTab(main), "老山越野跑", "我要报名");
        // Requiring the list view means an earlier dialog without a list does not satisfy the
        // wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv) != null);
        Dialog groups = ShadowDialog.getLatestDialog();
        ListView lv = (ListView) groups.findViewById(R.id.lv);
        assertEquals(4, lv.getAdapter().getCount());
        assertEquals("男子组", text(lv.getAdapter().getView(0, null, lv), R.id.tv_groupitem));
        // Position 0 with id 0 picks 男子组, the first group.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        confirm("确定报这个活动项目吗?");
        ActivitySignUpActivity sign = next(d, ActivitySignUpActivity.class);
        waitText(sign, R.id.tv_sign_suscess, "报名成功");
        assertEquals("狮子岭", text(sign, R.id.tv_sign_place));
        waitText(d, R.id.bt_signUp, "取消报名");
    }

    // a member who leaves the page before its groups arrive gets no dialog on the closed page
    @Test
    public void signUpLeftBeforeGroupsArrive() {
        MainActivity main = login("王磊", "laoshan1");
        ListView list = activitiesTab(main);
        // tap returns the main screen, whose last started intent leaveBeforeGroups builds.
        leaveBeforeGroups(tap(main, list, "老山百公里挑战"), ActivityBigTypeActivity.class);
        leaveBeforeGroups(tap(main, list, "老山越野跑"), ActivityDetails.class);
    }

    // each refusal the server gives shows its reason
    @Test
    public void signUpRefusalsShowTheirReason() {
        login("王磊", "laoshan1");
        // Each call builds the sign-up screen for one activity, group, sex and member id; for
        // example group 304 with member 1003 gives the age reason.
        assertEquals("您的性别不符合该项活动报名条件，请尝试报其他项目!", refusal(3, 302, "男", 1001));
        assertEquals("该项活动报名人数已满，请尝试报其他项目!", refusal(3, 303, "男", 1001));
        assertEquals("您的年龄不符合该项活动报名条件，请尝试报其他项目!", refusal(3, 304, "男", 1003));
        assertEquals("报名失败,请联系管理员！", refusal(5, 501, "男", 1001));
    }

    // cancelling; the list, paged further before, shows its first page again
    @Test
    public void cancelRefreshesListFromFirstPage() {
        MainActivity main = login("王磊", "laoshan1");
        // The list holds eleven rows before the cancel, so ten rows afterwards show a reload
        // rather than an append.
        ListView list = allActivities(main);
        ActivityDetails d = tapStatus(main, list, "老山秋季登高", "取消报名");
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
        ActivityDetails d = tapStatus(main, list, "老山冬季健步行", "未参加");
        confirm("活动已结束,您未参加活动,点击确定查看成绩");
        GameResultActivity r = next(d, GameResultActivity.class);
        // A missed activity sends attend 2, while the watched one in
        // detailsShowPageRouteMapAndStatus sends 1.
        assertEquals(2, r.getIntent().getIntExtra("attend", 0));
        waitText(r, R.id.tv_score_rank, "-");
        assertEquals(View.GONE, r.findViewById(R.id.iv_share).getVisibility());
        // No screen follows this dialog, so the returned details screen is not used.
        tapStatus(main, list, "老山秋季登高", "报名已截止");
        confirm("活动报名时间已截止");
        d = next(tap(main, list, "老山骑行节"), ActivityDetails.class);
        waitText(d, R.id.bt_signUp, "已取消");
    }

    // a route image link opens its own screen; other links stay in the page
    @Test
    public void routeLinkOpensImageScreen() {
        MainActivity main = login("王磊", "laoshan1");
        ActivityDetails d = next(tap(main, allActivities(main), "老山春季徒步大会"), ActivityDetails.class);
        WebView wv = (WebView) d.findViewById(R.id.wv);
        String route = server.baseUrl() + "img/route1.jpg";
        // true means the WebView does not load the image itself; the screen starts
        // WebviewDetailActivity instead, and nextPageUrl reads what that screen loaded.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, route));
        assertEquals(route, nextPageUrl(d));
        // The return value is ignored here; the WebView's last loaded URL shows that the link
        // stayed in the page.
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, server.baseUrl() + "page/activities/2");
        assertEquals(server.baseUrl() + "page/activities/2", shadowOf(wv).getLastLoadedUrl());
    }

    // ---- helpers ----

    /** An image that fails leaves the page shown; a page that fails shows the empty layout until a tap on it reloads the page. */
    static void assertPageErrors(Activity a, WebView wv) {
        View empty = a.findViewById(R.id.layout_empty);
        String page = shadowOf(wv).getLastLoadedUrl();
        // false marks a resource error rather than a main-frame error, so the page stays shown.
        loadError(wv, server.baseUrl() + "img/route1.jpg", false);
        // Each error is followed by onPageFinished, as a real load would be, before the visibility
        // is read.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, page);
        assertEquals(View.GONE, empty.getVisibility());
        loadError(wv, page, true);
        shadowOf(wv).getWebViewClient().onPageFinished(wv, page);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // After the tap, a finish with no error in between must hide the empty layout again.
        empty.performClick();
        shadowOf(wv).getWebViewClient().onPageFinished(wv, page);
        assertEquals(View.GONE, empty.getVisibility());
    }

    /** The WebView reports that loading the url (the page itself, or a resource of it) failed. */
    static void loadError(WebView wv, String url, boolean page) {
        // Only getUrl and isForMainFrame carry test data; the other members return fixed values.
        shadowOf(wv).getWebViewClient().onReceivedError(wv, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return page; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        });
    }

    /** Opens the screen started last, taps its sign-up button and leaves the screen before the groups arrive. */
    static void leaveBeforeGroups(Activity from, Class<? extends Activity> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that the waitFor above only peeked at.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup();
        // Waiting for the status text makes sure the screen's own load has finished before the
        // click.
        waitText(c.get(), R.id.bt_signUp, "我要报名");
        // The click and the teardown run while holding the server object's lock, so a server
        // thread that takes the same lock cannot answer in between.
        synchronized (server) {
            c.get().findViewById(R.id.bt_signUp).performClick();
            c.pause().stop().destroy();
        }
        // The dialog current right after the click is kept; if the groups' answer opened a dialog
        // on the destroyed screen, the assertSame below would fail.
        Dialog wait = ShadowDialog.getLatestDialog();
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertSame(wait, ShadowDialog.getLatestDialog());
    }

    /**
     * Builds the sign-up screen straight from an ActivitySignBean extra, without going through the
     * details screen, and returns the failure reason it shows.
     */
    static String refusal(int activityId, int groupId, String sex, int vipId) {
        Intent intent = new Intent().putExtra("activitySignBean", new ActivitySignBean(activityId, 11, groupId, sex, vipId));
        Activity sign = Robolectric.buildActivity(ActivitySignUpActivity.class, intent).setup().get();
        // If the sign-up succeeds, all_fail never becomes visible and waitFor fails after ten
        // seconds.
        waitFor(() -> sign.findViewById(R.id.all_fail).getVisibility() == View.VISIBLE);
        return text(sign, R.id.tv_fail_reason);
    }
}
