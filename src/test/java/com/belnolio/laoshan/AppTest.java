package com.belnolio.laoshan;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.belnolio.laoshan.activity.ActivityDetails;
import com.belnolio.laoshan.activity.LoginActivity;
import com.belnolio.laoshan.activity.MainActivity;
import com.belnolio.laoshan.activity.WebviewDetailActivity;
import com.belnolio.laoshan.bean.HuoDongBean;
import com.belnolio.laoshan.broadcast.MyReceiver;
import com.belnolio.laoshan.server.StubServer;
import com.belnolio.laoshan.services.UpLoadStepServices;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stand-in server for the whole run (the API base URL is read once),
 * seeded anew before each test; and the steps the tests of several screens share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @Before
    public void seedServer() {
        if (server == null) {
            server = StubServer.start();
            System.setProperty("laoshan.server", server.baseUrl());
            System.setProperty("laoshan.img", server.baseUrl() + "img/");
        }
        server.reset();
        // the receiver's count and EventBus' sticky count live as long as the process (the test JVM)
        MyReceiver.BADGENUM = 0;
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The location stand-in reports no position unless a test sets one. */
    @After
    public void clearLocation() {
        System.clearProperty("laoshan.location");
    }

    /** ButterKnife ignores clicks until a posted runnable enables them again: a test may end before it runs. */
    @Before
    public void enableButterKnifeClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper (where Retrofit answers arrive) until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Lets the main looper's clock run on by ms (layout passes, delayed posts). */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The manifest's launcher activity, started with the launch intent, as a launcher starts it. */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** The activity that the given one started last, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The login form, filled in with the name and password. */
    public static LoginActivity loginScreen(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username, name);
        type(login, R.id.password, password);
        return login;
    }

    /** Logs in through the login form, as a member would, and returns the main screen. */
    public static MainActivity login(String name, String password) {
        LoginActivity login = loginScreen(name, password);
        login.findViewById(R.id.loginButton).performClick();
        return next(login, MainActivity.class);
    }

    /** The step service that the last login started, to be created from the intent it was started with. */
    public static ServiceController<UpLoadStepServices> stepService() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpLoadStepServices.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(UpLoadStepServices.class, started);
    }

    /** Taps the tab of the main screen's bottom bar with this title. */
    public static void tab(MainActivity main, String title) {
        tapText(main.findViewById(R.id.bottom_navigation_bar_container), title);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The badge of the tab "me". */
    public static TextView tabBadge(MainActivity main) {
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container);
        return (TextView) tabs.getChildAt(3).findViewById(R.id.fixed_bottom_navigation_badge);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view; then runs the main looper, where ButterKnife's click handlers take taps again. */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing the given text, or its nearest ancestor that takes taps. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    public static void toast(String expected) {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a dialog whose message starts with the expected text and returns the rest of the message. */
    public static String dialog(String expected) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith(expected));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().substring(expected.length());
    }

    /** Waits for a dialog with the given message and presses its OK button. */
    public static void confirm(String message) {
        assertEquals("", dialog(message));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The first view under root (root included) that matches, or null. */
    public static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), match);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The TextView under root that shows exactly this text, or null. */
    public static View find(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The texts of the shown TextViews in the tree. */
    public static List<String> texts(View v) {
        List<String> r = new ArrayList<>();
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().length() > 0) {
            r.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                r.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return r;
    }

    /** Measures and lays the screen out at 1080 x 1920 px, as a phone's layout pass would. */
    public static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The URL that the page screen the activity started last loads. */
    public static String nextPageUrl(Activity from) {
        WebView web = (WebView) next(from, WebviewDetailActivity.class).findViewById(R.id.webview);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The colour of the member's own name in rank lists. */
    public static final int HIGHLIGHT = Color.parseColor("#1CBB8F");

    public static int nameColor(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getCurrentTextColor();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static void waitText(Activity a, int id, String expected) {
        waitFor(() -> expected.equals(text(a, id)));
    }

    // ---- activity lists (activities tab, more hot activities): pull-to-refresh lists with a header row ----

    public static PullToRefreshListView ptr(Activity a) {
        return (PullToRefreshListView) a.findViewById(R.id.pull_refresh_list);
    }

    /** The activities tab, its first page shown. */
    public static ListView activitiesTab(MainActivity main) {
        tab(main, "活动");
        waitFor(() -> ptr(main) != null && rows(ptr(main).getRefreshableView()) > 0);
        return ptr(main).getRefreshableView();
    }

    /** The activities tab with its second page pulled in too. */
    public static ListView allActivities(MainActivity main) {
        ListView list = activitiesTab(main);
        pull(ptr(main), -1);
        waitRows(list, 11);
        return list;
    }

    public static int rows(ListView list) {
        return list.getAdapter().getCount() - 1;
    }

    public static void waitRows(ListView list, int n) {
        waitFor(() -> rows(list) == n);
    }

    public static String name(ListView list, int position) {
        return ((HuoDongBean.ResultBean) list.getAdapter().getItem(position)).getName();
    }

    /** Taps the row of the given activity and returns the screen it is on. */
    public static Activity tap(Activity screen, ListView list, String activity) {
        for (int p = 1; p <= rows(list); p++) {
            if (name(list, p).equals(activity)) {
                list.setSelection(p);
                idle(100);
                list.performItemClick(list.getChildAt(p - list.getFirstVisiblePosition()), p, list.getItemIdAtPosition(p));
                return screen;
            }
        }
        throw new AssertionError(activity + " not listed");
    }

    /** Opens the details of the listed activity, waits for its status button to show the status and taps it. */
    public static ActivityDetails tapStatus(Activity screen, ListView list, String activity, String status) {
        ActivityDetails details = next(tap(screen, list, activity), ActivityDetails.class);
        waitText(details, R.id.bt_signUp, status);
        details.findViewById(R.id.bt_signUp).performClick();
        return details;
    }

    /** Scrolls the list to its top (1) or end (-1), drags it down (1) or up (-1) by 200 px and lets go. */
    public static void pull(PullToRefreshListView ptr, int direction) {
        ListView list = ptr.getRefreshableView();
        list.setSelection(direction > 0 ? 0 : list.getCount() - 1);
        idle(100);
        drag(ptr, direction * 200);
    }

    /** Drags a finger over the view from its middle by dy px and lets go. */
    public static void drag(View v, int dy) {
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, x, y + dy * k / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    // ---- maps ----

    /** The points of each line drawn on the map. */
    @SuppressWarnings("unchecked")
    public static List<List<LatLng>> lines(MapView map) throws Exception {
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
    public static void tapMap(MapView map, double lat, double lon) {
        float[] p = onMap(map, lat, lon);
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1] - 5, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p[0], p[1] - 5, 0));
    }

    /** Every point of every line drawn lies inside the map's frame. */
    public static void assertFramed(MapView map) throws Exception {
        for (List<LatLng> line : lines(map)) {
            for (LatLng pt : line) {
                float[] p = onMap(map, pt.latitude, pt.longitude);
                assertTrue(pt.latitude + "," + pt.longitude + " is off the map", p[0] >= 0 && p[0] <= map.getWidth() && p[1] >= 0 && p[1] <= map.getHeight());
            }
        }
    }

    /** Where the given position stands on the map view, in pixels. */
    private static float[] onMap(MapView map, double lat, double lon) {
        MapStatus s = map.getMap().getMapStatus();
        double world = 256 * map.getResources().getDisplayMetrics().density * Math.pow(2, s.zoom);
        return new float[]{(float) (map.getWidth() / 2.0 + (lon - s.target.longitude) / 360 * world),
                (float) (map.getHeight() / 2.0 - (mercator(lat) - mercator(s.target.latitude)) / (2 * Math.PI) * world)};
    }

    private static double mercator(double lat) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
    }
}
