/*
 * Exercises the main screen and the home tab: the permission prompt, the bottom tabs with their
 * badge, exit on a second back press, the home data and weather, error and placeholder states
 * after a refresh, a home fragment whose view is gone when its answers arrive, the spots map, the
 * news, knowledge and notice lists, and the paged hot-activities list. Tests steer the server by
 * editing its JSON tables in place with server.table, making a route fail with server.fail, and
 * calling server.reset before reloading. Helpers at the end turn a tap into the URL of the page it
 * opens, relative to the server base, so assertions read like "page/news/2".
 */
package com.belnolio.laoshan;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.belnolio.laoshan.activity.ActivityBigTypeActivity;
import com.belnolio.laoshan.activity.ActivityDetails;
import com.belnolio.laoshan.activity.LaoShanNewsActivity;
import com.belnolio.laoshan.activity.LaoShanSpotIntroduceActivity;
import com.belnolio.laoshan.activity.MainActivity;
import com.belnolio.laoshan.activity.MoreHotActivity;
import com.belnolio.laoshan.activity.ScenicKnowledgeActivity;
import com.belnolio.laoshan.activity.VisitorNoticeActivity;
import com.belnolio.laoshan.bean.HuoDongBean;
import com.belnolio.laoshan.fragment.HuoDongFragment;
import com.belnolio.laoshan.fragment.QuanziFragment;
import com.belnolio.laoshan.fragment.ShouyeFragment;
import com.belnolio.laoshan.fragment.WodeFragment;
import com.belnolio.laoshan.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    // ---- main screen ----

    @Test
    public void mainScreenTabsPermissionsBadgeAndBackTwice() {
        // The badge count is stored before login, so the main screen starts with 3 on the feed
        // tab.
        SPUtils.saveInt(RuntimeEnvironment.getApplication(), "BADGENUM", 3);
        MainActivity main = login("王磊", "laoshan1");
        // The first dialog after login asks for the three permissions by name.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).containsAll(Arrays.asList("开启app需要的权限", "照相机", "定位", "读取内存")));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the request that follows the click run before the requested permissions are
        // read.
        idle(0);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container);
        TextView badge = tabBadge(main);
        // The badge text "3" sits between the feed and "me" labels because the badge is part of
        // the feed tab.
        assertEquals(Arrays.asList("首页", "活动", "动态", "3", "我的"), texts(tabs));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(ShouyeFragment.class, shown(main));
        Class<?>[] frags = {ShouyeFragment.class, HuoDongFragment.class, QuanziFragment.class, WodeFragment.class};
        // Visiting tabs 1, 2, 3 and then 0 opens each fragment once and ends on home, and shown
        // asserts that only one fragment is visible each time.
        for (int i : new int[]{1, 2, 3, 0}) {
            tabs.getChildAt(i).performClick();
            idle(300);
            assertEquals(frags[i], shown(main));
        }
        // Opening the feed tab hides the badge and sets the stored count back to 0.
        assertFalse(badge.isShown());
        assertEquals(0, SPUtils.getInt(main, "BADGENUM"));

        // The first back press only shows the toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // After 3.1 seconds the window has expired, so the next press counts as a first press
        // again and does not finish the activity.
        idle(3100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        // A second press inside the window finishes the activity and kills the process.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        idle(3100); // the exit flag is static: let its reset run
    }

    // ---- home ----

    @Test
    public void homeShowsDateWeatherAndItemsThatOpenTheirPages() {
        MainActivity main = home();
        // The date uses the Chinese locale with the pattern "M月d日 EEEE", so the weekday is written
        // out in Chinese.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("M月d日 EEEE", Locale.CHINA)), text(main, R.id.tv_date));
        // The eight weather fields must match the server's weather answer in this order.
        assertEquals(Arrays.asList("22°C", "多云", "3600", "35", "58", "47", "东南风2级", "64"), Arrays.asList(text(main, R.id.tv_weather_tem),
                text(main, R.id.tv_weather_content), text(main, R.id.tv_fuyanglizi), text(main, R.id.tv_pm25), text(main, R.id.tv_pm10),
                text(main, R.id.tv_aqi), text(main, R.id.tv_wind), text(main, R.id.tv_shidu)));
        // The weather condition picks its icon by drawable resource.
        assertEquals(R.drawable.duoyun, shadowOf(main.findViewById(R.id.iv_weather_pic).getBackground()).getCreatedFromResId());
        assertEquals("老山越野跑", text(main, R.id.tv_remen_titile));
        assertEquals("老山森林定向赛", text(main, R.id.tv_remen_titile1));
        assertEquals("老山新增智能签到点", text(main, R.id.tv_laoshannews2_title));
        assertEquals("老山的植被", text(main, R.id.tv_scenicKnowledge1_title));
        assertEquals("文明游园", text(main, R.id.tv_notice2_title));
        assertEquals("page/news/2", page(main, R.id.all_laoshannews2));
        assertEquals("page/knowledge/1", page(main, R.id.all_scenicKnowledge1));
        assertEquals("page/notices/2", page(main, R.id.all_notice2));
        main.findViewById(R.id.iv_hotActPic2).performClick();
        // The second hot-activity image opens the details screen, passing a parcel whose activity
        // id is 2.
        assertEquals(2, next(main, ActivityDetails.class).getIntent().<HuoDongBean.ResultBean>getParcelableExtra("personalStatus").getActivityId());
    }

    @Test
    public void homeRefreshShowsErrorThenPlaceholdersForMissingItems() {
        MainActivity main = home();
        server.table("news").add(0); // a row that is no object: the server answers 400
        drag(main.findViewById(R.id.pull), 400);
        // The refresh fails, and the error view with its retry link replaces the content.
        waitFor(() -> texts(main.findViewById(R.id.ldl)).contains("出错啦"));
        // The tables are trimmed to one news item, one notice and no knowledge, and the hot flag
        // is removed from every activity, so the reload has gaps to fill.
        keep("news", 1);
        keep("notices", 1);
        keep("knowledge", 0);
        for (JsonElement a : server.table("activities")) {
            a.getAsJsonObject().remove("hot");
        }
        // The retry link reloads against the trimmed tables.
        find(main.findViewById(R.id.ldl), "点我重新加载").performClick();
        waitFor(() -> text(main, R.id.tv_remen_titile).equals("暂无活动"));
        assertEquals("暂无活动", text(main, R.id.tv_remen_titile1));
        // Each empty slot shows its placeholder: the second news and notice slots, and both
        // knowledge slots.
        for (int id : new int[]{R.id.tv_laoshannews2, R.id.tv_noscience1, R.id.tv_noscience2, R.id.tv_novisitor2}) {
            assertTrue(main.findViewById(id).isShown());
        }
        // The first news and notice slots still have data, so their placeholders stay hidden.
        assertFalse(main.findViewById(R.id.tv_laoshannews1).isShown());
        assertFalse(main.findViewById(R.id.tv_novisitor1).isShown());
        int[] heads = {R.id.arl_hotActivity, R.id.arl_laoshannews, R.id.arl_scenicKnowledge, R.id.arl_visitorNotice};
        String[] toasts = {"没有更多热门活动！", "没有更多老山资讯！", "没有更多景区知识！", "没有更多游客须知！"};
        // With nothing more to show, each section header only shows its "no more" toast.
        for (int i = 0; i < 4; i++) {
            main.findViewById(heads[i]).performClick();
            idle(0);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        main.findViewById(R.id.all_laoshannews2).performClick();
        idle(0);
        main.findViewById(R.id.iv_hotActPic1).performClick();
        // Neither the empty news slot nor the empty hot slot started any activity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Resetting restores the tables, so the next pull fills every slot and hides all four
        // placeholders.
        server.reset();
        drag(main.findViewById(R.id.pull), 400);
        waitFor(() -> text(main, R.id.tv_notice2_title).equals("文明游园"));
        for (int id : new int[]{R.id.tv_laoshannews2, R.id.tv_noscience1, R.id.tv_noscience2, R.id.tv_novisitor2}) {
            assertFalse(main.findViewById(id).isShown());
        }
    }

    // the home view made anew, then gone again before its data and weather arrive
    @Test
    public void homeViewGoneBeforeItsAnswersLoadsWhenMadeAgain() {
        MainActivity main = home();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = fm.getFragments().stream().filter(f -> f instanceof ShouyeFragment).findFirst().get();
        // Detaching destroys the fragment's view, attaching builds a new one that starts loading,
        // and detaching again removes that view before the answers arrive.
        fm.beginTransaction().detach(home).commitNow();
        fm.beginTransaction().attach(home).commitNow();
        fm.beginTransaction().detach(home).commitNow();
        long end = System.currentTimeMillis() + 1000;
        // One second of real time passes, so the answers reach a fragment that has no view.
        waitFor(() -> System.currentTimeMillis() > end); // the answers arrive with no view to show them
        // Attached once more, the fragment loads again and shows the hot activity title.
        fm.beginTransaction().attach(home).commitNow();
        waitFor(() -> main.findViewById(R.id.pull).isShown());
        assertEquals("老山越野跑", text(main, R.id.tv_remen_titile));
    }

    // ---- spots map ----

    @Test
    public void spotsMapMarkersShowTheirCardThatLinksToThePage() {
        MainActivity main = home();
        // The location icon opens the spots map, which settles at zoom 15 centred on the given
        // point.
        main.findViewById(R.id.iv_located).performClick();
        LaoShanSpotIntroduceActivity spots = next(main, LaoShanSpotIntroduceActivity.class);
        MapView map = (MapView) spots.findViewById(R.id.map);
        View card = spots.findViewById(R.id.arl_spot_intro);
        waitFor(() -> map.getMap().getMapStatus().zoom == 15f);
        assertEquals(new LatLng(32.1183, 118.6245), map.getMap().getMapStatus().target);
        // Tapping at a marker's coordinates shows the card for that spot.
        tapMap(map, 32.1120, 118.6200);
        assertTrue(card.isShown());
        assertEquals("狮子岭", text(spots, R.id.tv_spot_title));
        tapMap(map, 32.1183, 118.6245);
        assertEquals("黑桃湖", text(spots, R.id.tv_spot_title));
        assertEquals("林间湖泊，四季景色各异。", text(spots, R.id.tv_spot_content));
        // The card links to that spot's page.
        assertEquals("page/spots/3", page(spots, R.id.arl_spot_intro));
        // A tap away from every marker hides the card.
        tapMap(map, 32.1300, 118.6000);
        assertFalse(card.isShown());
    }

    // ---- news, knowledge and notice lists ----

    @Test
    public void newsKnowledgeAndNoticeListsOpenTheirPages() {
        MainActivity main = home();
        main.findViewById(R.id.arl_laoshannews).performClick();
        // Each list screen has its own title and 3 rows, and tapping row p opens that item's page.
        assertEquals("page/news/3", row(next(main, LaoShanNewsActivity.class), "老山资讯", 2, "森林防火期提示"));
        main.findViewById(R.id.arl_scenicKnowledge).performClick();
        assertEquals("page/knowledge/2", row(next(main, ScenicKnowledgeActivity.class), "景区知识", 1, "老山的鸟类"));
        main.findViewById(R.id.arl_visitorNotice).performClick();
        assertEquals("page/notices/1", row(next(main, VisitorNoticeActivity.class), "游客须知", 0, "开放时间"));
    }

    // ---- more hot activities ----

    @Test
    public void moreHotActivitiesPageOnPullAndOpenDetails() {
        MainActivity main = home();
        main.findViewById(R.id.arl_hotActivity).performClick();
        MoreHotActivity more = next(main, MoreHotActivity.class);
        ListView list = ptr(more).getRefreshableView();
        // The first page has 10 rows; name(list, 1) is the first activity, after the header row.
        waitRows(list, 10);
        String first = name(list, 1);
        int total = server.table("activities").size();
        // Pulling from the end (-1) loads the rest, up to the size of the activities table, and
        // the oldest activity ends up in the last row.
        pull(ptr(more), -1);
        waitRows(list, total);
        assertEquals("老山春季徒步大会", name(list, total));
        PullToRefreshListView ptr = ptr(more);
        // A further end pull with nothing left switches the list to pull-from-start only, and the
        // row count, less the header, stays at total.
        pull(ptr, -1);
        waitFor(() -> ptr.getMode() == PullToRefreshBase.Mode.PULL_FROM_START);
        assertEquals(total, list.getCount() - 1);
        // Tapping this activity opens its big-type screen.
        next(tap(more, list, "老山百公里挑战"), ActivityBigTypeActivity.class);
        // cancelling there reloads this list, paged further before, from its first page
        tapStatus(more, list, "老山秋季登高", "取消报名");
        confirm("确定取消报名吗?");
        // After the cancel is confirmed, the list is back to one page of 10 rows with the same
        // first row.
        waitRows(list, 10);
        assertEquals(first, name(list, 1));
        pull(ptr, -1);
        waitRows(list, total);
        // A pull from the start (1) also drops the extra pages and reloads the first 10.
        pull(ptr, 1);
        waitRows(list, 10);
        // a pull that fails ends with the error view; so does an error status after reloading
        server.fail("v1/app/activity-all", 0);
        pull(ptr, 1);
        waitFor(() -> !ptr.isRefreshing() && texts(more.findViewById(R.id.ldl)).contains("出错啦"));
        server.fail("v1/app/activity-all", 500);
        find(more.findViewById(R.id.ldl), "点我重新加载").performClick();
        waitFor(() -> texts(more.findViewById(R.id.ldl)).contains("出错啦"));
    }

    // ---- helpers ----

    static MainActivity home() {
        MainActivity main = login("王磊", "laoshan1");
        // home returns only after both the activity data and the weather have been shown.
        waitFor(() -> !text(main, R.id.tv_remen_titile).isEmpty() && !text(main, R.id.tv_weather_tem).isEmpty());
        return main;
    }

    static void keep(String table, int n) {
        JsonArray rows = server.table(table);
        // Rows are removed from the end until n remain; an n at or above the size leaves the table
        // as it is, and later requests see the shorter table.
        while (rows.size() > n) {
            rows.remove(rows.size() - 1);
        }
    }

    /** Checks the list screen's title and row, taps the row and returns the page it opened. */
    static String row(Activity a, String title, int p, String rowTitle) {
        assertEquals(title, text(a, R.id.tv_title));
        ListView list = (ListView) a.findViewById(R.id.lv_laoshannews);
        // Idling lets the 3 rows lay out, so they can be read directly as children at index p.
        idle(100);
        assertEquals(3, list.getCount());
        assertEquals(rowTitle, texts(list.getChildAt(p)).get(0));
        // The row's position and id are both passed as p.
        list.performItemClick(list.getChildAt(p), p, p);
        return nextPageUrl(a).replace(server.baseUrl(), "");
    }

    /** Clicks the view and returns the URL, relative to the server, that the page it opened loads. */
    static String page(Activity a, int id) {
        a.findViewById(id).performClick();
        // The server base URL is removed, leaving a relative path such as "page/news/2".
        return nextPageUrl(a).replace(server.baseUrl(), "");
    }

    static Class<?> shown(MainActivity main) {
        // Returns the class of the single visible fragment, or null if none is visible; a second
        // visible fragment fails the assertion.
        Class<?> r = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals(null, r);
                r = f.getClass();
            }
        }
        return r;
    }
}
