/*
 * Runs the member's activity list and its record screen, sign-in with an activity code, and the
 * navigation screen. Native graphics mode makes views draw real pixels, so a route on the map can
 * be counted by colour. Helpers find a list row by the text of its activity_name, tap it through
 * the list, fill in and confirm the code dialog, and read the colour of the sign button. They also
 * collect the text of every dialog shown. The navigation tests set the laoshan.location system
 * property before starting the screen. Each time, startNavigation grants the location permissions
 * the screen asked for, so the screen then goes on to load its spot and wristband answers.
 */
package com.belnolio.laoshan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belnolio.laoshan.activity.MyActivityActivity;
import com.belnolio.laoshan.activity.MyActivityRecordActivity;
import com.belnolio.laoshan.activity.NavigationActivity;
import com.belnolio.laoshan.activity.SignActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older screens (my activities and record, sign-in with a code, navigation). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OlderScreensTest extends AppTest {

    @Test
    public void myActivitiesOpenAFinishedOnesRecordAndShareIt() {
        login("王磊", "laoshan1");
        MyActivityActivity mine = Robolectric.buildActivity(MyActivityActivity.class).setup().get();
        ListView list = shown(mine);
        assertEquals("进行中", text(row(list, "老山森林定向赛"), R.id.activity_status));
        // Tapping an activity still in progress starts no screen; only the finished one opens its
        // record.
        tap(list, "老山森林定向赛");
        assertNull(shadowOf(mine).getNextStartedActivity());
        tap(list, "老山春季徒步大会");
        MyActivityRecordActivity record = next(mine, MyActivityRecordActivity.class);
        // Polls until the rank has text, which is the sign that the record has been filled in on
        // the screen.
        waitFor(() -> text(record, R.id.activity_rank).length() > 0);
        View root = record.getWindow().getDecorView();
        assertEquals("老山春季徒步大会", text(root, R.id.activity_name));
        assertEquals("王磊", text(root, R.id.vip_name));
        // Distance and minutes are joined by two spaces.
        assertEquals("5km  107分钟", text(root, R.id.activity_record));
        assertEquals("第2名", text(root, R.id.activity_rank));
        waitFor(() -> routePixels(record) > 0);

        find(root, "分享").performClick();
        Intent share = shadowOf(record).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("老山春季徒步大会", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared link must be built on the test server's base URL, not on a fixed host.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.baseUrl() + "page/share/1/1001"));

        // a route of only two points is drawn too
        login("孙悦", "laoshan9701");
        // A second member whose finished activity has a two-point route.
        MyActivityActivity hers = Robolectric.buildActivity(MyActivityActivity.class).setup().get();
        tap(shown(hers), "老山亲子徒步");
        MyActivityRecordActivity two = next(hers, MyActivityRecordActivity.class);
        waitFor(() -> "老山亲子徒步".equals(text(two, R.id.activity_name)));
        waitFor(() -> routePixels(two) > 0);
    }

    @Test
    public void signInWithTheActivityCode() {
        login("王磊", "laoshan1");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        ListView list = shown(sign);
        // An empty code, a wrong code and the right code each open the same row's dialog and give
        // a different toast.
        enterCode(list, "");
        toast("签到码不能为空");
        enterCode(list, "1357");
        toast("签到码输入错误");
        enterCode(list, "2468");
        toast("签到成功");
        // Lays the screen out again so the rows show their new button backgrounds before the
        // colours are read.
        layout(sign);
        assertEquals(ContextCompat.getColor(sign, R.color.gray), signColor(row(list, "老山森林定向赛")));
        assertEquals(ContextCompat.getColor(sign, R.color.green), signColor(row(list, "老山秋季登高")));
        // Once the activity is signed, its button turns gray and clicking it only gives the
        // already-signed toast; the other activity keeps green.
        row(list, "老山森林定向赛").findViewById(R.id.sign_back).performClick();
        toast("已签到");
    }

    @Test
    public void navigationShowsTodaysActivityTheNearbySpotAndWristbandStats() {
        login("王磊", "laoshan1");
        // The test position is expected below to be near one spot and not near another.
        System.setProperty("laoshan.location", "32.1185,118.6240");
        NavigationActivity nav = startNavigation();
        // Waits for both texts, since the spot dialog and the rank dialog come from separate
        // requests.
        waitFor(() -> dialogTexts().contains("附近300米") && dialogTexts().contains("当前排名"));
        String texts = dialogTexts();
        assertTrue(texts, texts.contains("今天老山森林定向赛在黑桃湖举行"));
        assertTrue(texts, texts.contains("您已在黑桃湖附近300米！"));
        assertFalse(texts, texts.contains("平山森林附近"));
        assertTrue(texts, texts.contains("当前排名：第1名"));
        assertTrue("route drawn in the title colour", routePixels(nav) > 0);
    }

    @Test
    public void navigationTellsWhoIsNotSignedUpOrHasNoWristband() {
        System.setProperty("laoshan.location", "32.1185,118.6240");
        login("李娜", "laoshan2");
        startNavigation();
        // A member with no sign-up for today gets that toast, no wristband toast and no spot
        // dialog.
        waitFor(() -> ShadowToast.showedToast("您未报名今天的活动"));
        assertFalse(ShadowToast.showedToast("手环未绑定"));
        assertFalse(dialogTexts().contains("附近300米"));

        // A member who is signed up but has no wristband still gets the spot dialog, but no rank.
        login("吴敏", "laoshan7");
        startNavigation();
        waitFor(() -> dialogTexts().contains("您已在黑桃湖附近300米！"));
        assertFalse(dialogTexts().contains("当前排名"));
    }

    // a spot or wristband request that fails is told once, and tried again only after the wait
    @Test
    public void navigationWaitsAfterAFailedRequest() {
        login("王磊", "laoshan1");
        System.setProperty("laoshan.location", "32.1185,118.6240");
        // Both navigation requests answer with status 500.
        server.fail("v1/old/attraction", 500);
        server.fail("v1/old/activity-rank", 500);
        startNavigation();
        waitFor(() -> ShadowToast.showedToast("景点推送失败") && ShadowToast.showedToast("手环信息获取失败"));
        // Takes the toast count once both failures have shown, then lets one second of real time
        // pass; an unchanged count means neither failure was shown again in that time.
        int shown = ShadowToast.shownToastCount();
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    // a member who leaves with the back key before the answers arrive gets no dialog on the closed screen
    @Test
    public void navigationLeftBeforeItsAnswersShowsNothing() {
        login("王磊", "laoshan1");
        System.setProperty("laoshan.location", "32.1185,118.6240");
        ActivityController<NavigationActivity> c = Robolectric.buildActivity(NavigationActivity.class).setup();
        // Dialogs shown before this point are the baseline, so only dialogs that come later change
        // the count.
        int shown = ShadowDialog.getShownDialogs().size();
        // The permission grant, the back key and the whole teardown run inside a block
        // synchronized on the server object, so any server code that locks the same object waits
        // until the screen is destroyed.
        synchronized (server) {
            startNavigation(c);
            idle(0);
            c.get().onBackPressed();
            c.pause().stop().destroy();
        }
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    private static NavigationActivity startNavigation() {
        // Builds and sets up a new screen each time, so the permission toast check below sees a
        // fresh request.
        return startNavigation(Robolectric.buildActivity(NavigationActivity.class).setup());
    }

    /** Starts navigation; the member grants the location permissions it asks for. */
    private static NavigationActivity startNavigation(ActivityController<NavigationActivity> c) {
        NavigationActivity nav = c.get();
        // On setup the screen has no location permission yet, so it shows this toast and asks for
        // it.
        assertEquals("没有权限,请手动开启定位权限", ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest asked = shadowOf(nav).getLastRequestedPermission();
        // Android's PERMISSION_GRANTED is 0, so a new int array of the same length grants every
        // permission that was asked for.
        nav.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        return nav;
    }

    private static ListView shown(Activity a) {
        // Both list screens use this list id; the adapter is set only once the data arrives, and
        // the layout pass creates the rows as child views.
        ListView list = (ListView) a.findViewById(R.id.list_sign_activity);
        waitFor(() -> list.getAdapter() != null);
        layout(a);
        return list;
    }

    private static View row(ListView list, String name) {
        // Only direct children of the list are matched, so a row must be laid out (on screen) to
        // be found; the first match wins.
        return find(list, v -> v.getParent() == list && name.equals(text(v, R.id.activity_name)));
    }

    private static void tap(ListView list, String name) {
        View row = row(list, name);
        // Maps the row view to its adapter position, and the item id comes from the adapter at
        // that position.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private static void enterCode(ListView list, String code) {
        row(list, "老山森林定向赛").findViewById(R.id.sign_back).performClick();
        // The code dialog is the latest one shown; its first EditText is the code field, and the
        // positive button submits it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static int signColor(View row) {
        // Reads the default colour of the GradientDrawable's colour state list, which is the fill
        // the row shows.
        return ((GradientDrawable) row.findViewById(R.id.sign_back).getBackground()).getColor().getDefaultColor();
    }

    /** Pixels of the map drawn in the route colour. */
    private static int routePixels(Activity a) {
        layout(a);
        View map = a.findViewById(R.id.bmapView);
        // Bitmap.createBitmap throws if the map has zero width or height, so the layout pass above
        // must give it a size.
        Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        int[] pixels = new int[map.getWidth() * map.getHeight()];
        bitmap.getPixels(pixels, 0, map.getWidth(), 0, 0, map.getWidth(), map.getHeight());
        int n = 0;
        int route = ContextCompat.getColor(a, R.color.title_bg);
        for (int p : pixels) {
            // Only exact matches with the title_bg colour count, so blended edge pixels add
            // nothing; a drawn route gives a count above zero.
            n += p == route ? 1 : 0;
        }
        return n;
    }

    private static String dialogTexts() {
        List<String> s = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs holds every dialog shown so far in the test, closed ones included,
            // so the joined text covers earlier dialogs too.
            s.addAll(texts(d.getWindow().getDecorView()));
        }
        return String.join("\n", s);
    }
}
