/*
 * Checks the in-game screens and the result screen. For both game screen types it checks the live
 * rank, the legend, one route line per group, the map framing and centring on a reported position;
 * on the result screen it checks the group spinner, the two rank tabs, the highlighted own row and
 * the share intent. Each test logs in, taps an activity's status button to reach its details, and
 * takes the screen that opens from there with next. assertPosition runs the location step while
 * holding the main looper's queue lock, so the map centre is checked before any other thread can
 * post a redraw.
 */
package com.belnolio.laoshan;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.Spinner;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.belnolio.laoshan.activity.ActivityDetails;
import com.belnolio.laoshan.activity.GameResultActivity;
import com.belnolio.laoshan.activity.Go2GameActivity;
import com.belnolio.laoshan.activity.MainActivity;
import com.belnolio.laoshan.activity.SmallTypeActivity;
import com.belnolio.laoshan.fragment.PointRankFragment;
import com.belnolio.laoshan.fragment.TotalRankFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameTest extends AppTest {

    // a running game shows the member's live rank, each group's own line and the position
    @Test
    public void go2GameShowsRankLinesAndPosition() throws Exception {
        MainActivity main = login("吴敏", "laoshan7");
        ActivityDetails d = tapStatus(main, activitiesTab(main), "老山环山接力赛", "进入比赛");
        Go2GameActivity game = next(d, Go2GameActivity.class);
        // The rank arrives asynchronously, so the test waits for it before reading the distance
        // beside it.
        waitText(game, R.id.tv_rank, "1");
        assertEquals("2.52", text(game, R.id.tv_distance1));
        assertEquals(2, ((ListView) game.findViewById(R.id.lv_legend)).getAdapter().getCount());
        MapView map = (MapView) game.findViewById(R.id.mv1);
        // lines gives one point list per route line in drawing order: here 5 points for the first
        // group and 3 for the second.
        List<List<LatLng>> lines = lines(map);
        assertEquals(5, lines.get(0).size());
        assertEquals(3, lines.get(1).size());
        assertFramed(map);
        // The position is checked after the framing, so the centring under test replaces the
        // framed view.
        assertPosition(map, 32.12, 118.63);
    }

    // a running small-type game shows its legend, each group's own line and the position on request
    @Test
    public void smallTypeShowsLinesAndPosition() throws Exception {
        MainActivity main = login("吴敏", "laoshan7");
        ActivityDetails d = tapStatus(main, activitiesTab(main), "老山湖畔定向赛", "进入比赛");
        SmallTypeActivity game = next(d, SmallTypeActivity.class);
        assertEquals(2, ((ListView) game.findViewById(R.id.lv_legend)).getAdapter().getCount());
        MapView map = (MapView) game.findViewById(R.id.map);
        List<List<LatLng>> lines = lines(map);
        assertEquals(3, lines.get(0).size());
        assertEquals(3, lines.get(1).size());
        assertFramed(map);
        // Tapping the location control shows a dialog, and it is dismissed once a position
        // arrives.
        game.findViewById(R.id.iv_location).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertPosition(map, 32.1183, 118.6245);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // result screen: own score per group, both rank tabs, and sharing
    @Test
    public void resultShowsGroupsRanksAndShares() {
        MainActivity main = login("王磊", "laoshan1");
        ActivityDetails d = tapStatus(main, allActivities(main), "老山春季徒步大会", "查看成绩");
        GameResultActivity r = next(d, GameResultActivity.class);
        Spinner spinner = (Spinner) r.findViewById(R.id.spi);
        // In the default group the member ranks 2 and the total rank list has 4 rows.
        waitText(r, R.id.tv_score_rank, "2");
        assertEquals(2, spinner.getCount());
        assertEquals(4, rankRows(r, TotalRankFragment.class));
        // the member's own row is highlighted
        ListView total = rankList(r, TotalRankFragment.class);
        // Child views exist only after layout, so the test waits for them; the member's row is the
        // second child, index 1.
        waitFor(() -> total.getChildCount() == 4);
        assertEquals(HIGHLIGHT, nameColor(total.getChildAt(1)));
        tapText(r.findViewById(R.id.magic_indicator), "签到点排行");
        // Tapping the second tab moves the pager to page 1, where the point ranking also has 4
        // rows.
        assertEquals(1, ((ViewPager) r.findViewById(R.id.vp_main_show_layout)).getCurrentItem());
        assertEquals(4, rankRows(r, PointRankFragment.class));

        r.findViewById(R.id.iv_share).performClick();
        // The share starts asynchronously; peeking leaves it queued, and getNextStartedActivity
        // then takes it.
        waitFor(() -> shadowOf(r).peekNextStartedActivity() != null);
        Intent share = shadowOf(r).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text names the member's group and rank.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("长线组 第2名"));

        spinner.setSelection(1);
        // In the second group the member has no rank, shown as "-", and that group has 2 total
        // rows and no point rows.
        waitText(r, R.id.tv_score_rank, "-");
        waitFor(() -> rankRows(r, TotalRankFragment.class) == 2 && rankRows(r, PointRankFragment.class) == 0);
        // the rows, bound again in place for the other group, drop the highlight
        tapText(r.findViewById(R.id.magic_indicator), "总排行");
        // Waiting for the other group's name in row 1 makes sure the row has been bound again
        // before its colour is checked.
        waitFor(() -> total.getChildCount() == 2 && text(total.getChildAt(1), R.id.tv_name).equals("赵强"));
        assertNotEquals(HIGHLIGHT, nameColor(total.getChildAt(1)));
    }

    /**
     * Returns the root view of the first fragment of the given class, which is the ranking
     * ListView; it throws AssertionError when no such fragment is attached, so a missing tab fails
     * with its class named.
     */
    static ListView rankList(GameResultActivity r, Class<? extends Fragment> page) {
        for (Fragment f : r.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (ListView) f.getView();
            }
        }
        throw new AssertionError(page + " not shown");
    }

    static int rankRows(GameResultActivity r, Class<? extends Fragment> page) {
        return rankList(r, page).getAdapter().getCount();
    }

    /**
     * The location stand-in reports the given position; the game map centres on it as it arrives, on the main thread
     * (which holds its looper's queue meanwhile: a handler on another thread would wait to post its redraw).
     */
    static void assertPosition(MapView map, double lat, double lon) {
        // The position is passed as a "lat,lon" system property, for example "32.12,118.63".
        System.setProperty("laoshan.location", lat + "," + lon);
        synchronized (Looper.getMainLooper().getQueue()) {
            stepService().create();
            // Idling runs every task queued on the main looper, including the position callback
            // that moves the map.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(new LatLng(lat, lon), map.getMap().getMapStatus().target);
        }
        // Outside the lock, the map must be zoomed in to level 18 or closer.
        assertFalse(map.getMap().getMapStatus().zoom < 18);
    }
}
