/*
 * Covers the "me" tab and the screens it opens: the summary and avatar upload, profile editing
 * with input checks and a picked emergency contact, points, ranking and champions, the count,
 * distance and time charts, wristband binding, medals, footprints and play records. open logs in,
 * opens the tab, taps an item and returns the screen it starts, and answer completes a
 * start-for-result by feeding a result back through the Robolectric shadow. The two nested
 * ContentProviders, registered under the contacts authority, return fixed cursors so the
 * contact-pick flow can run. Several tests change server tables to reach error and missing-value
 * paths and then check what a newly built screen loads.
 */
package com.belnolio.laoshan;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.belnolio.laoshan.activity.BindBandActivity;
import com.belnolio.laoshan.activity.ChampionActivity;
import com.belnolio.laoshan.activity.GameAnalysisActivity;
import com.belnolio.laoshan.activity.GameDiatanceAnalysisActivity;
import com.belnolio.laoshan.activity.GameResultActivity;
import com.belnolio.laoshan.activity.GameTimeAnalysisActivity;
import com.belnolio.laoshan.activity.HisPlayRouteActivity;
import com.belnolio.laoshan.activity.HistoryMarkActivity;
import com.belnolio.laoshan.activity.HistoryPlayActivity;
import com.belnolio.laoshan.activity.HonerActivity;
import com.belnolio.laoshan.activity.MainActivity;
import com.belnolio.laoshan.activity.MyBandActivity;
import com.belnolio.laoshan.activity.MyPointActivity;
import com.belnolio.laoshan.activity.PerSonInfoActivity;
import com.belnolio.laoshan.activity.PerSonInfoActivitys;
import com.belnolio.laoshan.activity.VipPointDetailsActivity;
import com.belnolio.laoshan.fragment.WodeFragment;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.baidu.mapapi.map.MapView;
import com.github.mikephil.charting.charts.BarChart;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeTest extends AppTest {

    /** Logs in and opens the tab "me". */
    static MainActivity me(String name, String password) {
        MainActivity main = login(name, password);
        tab(main, "我的");
        // The username view exists only after the tab's fragment has built its view.
        waitFor(() -> main.findViewById(R.id.tv_username) != null);
        return main;
    }

    /** Logs in, opens the tab "me", taps the item and returns the screen it opens. */
    static <T extends Activity> T open(String name, String password, int item, Class<T> screen) {
        MainActivity main = me(name, password);
        main.findViewById(item).performClick();
        return next(main, screen);
    }

    static <T extends Activity> T open(int item, Class<T> screen) {
        // The default member for tests that do not need a particular one.
        return open("王磊", "laoshan1", item, screen);
    }

    static int selected(Activity a, int spinner) {
        // Returns the spinner's selected position, so 0 means the first choice.
        return ((Spinner) a.findViewById(spinner)).getSelectedItemPosition();
    }

    /** Answers, with data, the activity's last start for a result; returns the intent it started. */
    static Intent answer(Activity a, Intent data) {
        // Takes the oldest start-for-result not yet taken; receiveResult matches it by its intent,
        // so the activity's callback gets the request code it used.
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_OK, data);
        return sent.intent;
    }

    /** Waits until the list has rows and returns the text of a view of row pos, as the list shows it. */
    static String row(ListView lv, int pos, int id) {
        waitFor(() -> lv.getAdapter().getCount() > pos);
        // A new view is built for pos with no recycled view, so rows that are off screen can be
        // read too.
        return text(lv.getAdapter().getView(pos, null, lv), id);
    }

    static void clickRow(ListView lv, int pos) {
        waitFor(() -> lv.getAdapter().getCount() > pos);
        // Clicks a row that may not be laid out yet: the view is built from the adapter, and both
        // position and id are pos.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
    }

    @Test
    public void meTabShowsSummaryAndUploadsAvatar() throws Exception {
        MainActivity main = me("王磊", "laoshan1");
        View root = main.getWindow().getDecorView();
        assertEquals("王磊", text(root, R.id.tv_username));
        assertEquals("运动菜鸟", text(root, R.id.tv_userlevel));
        assertEquals("105", text(root, R.id.tv_jifen));
        assertEquals("3", text(root, R.id.tv_count));
        // The total distance is only checked for its unit, not its value.
        assertTrue(text(root, R.id.tv_totalmil).endsWith("km"));

        // The avatar tap opens a choice dialog, and choosing the album starts a chooser that is
        // answered with an image URI.
        root.findViewById(R.id.civ_avatar).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").performClick();
        Intent pick = answer(main, new Intent().setData(Uri.parse("content://media/external/images/7")));
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        // The crop request carries the picked URI and is answered with a 256 by 256 bitmap in the
        // "data" extra.
        Bitmap cropped = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        Intent crop = answer(main, new Intent().putExtra("data", cropped));
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.parse("content://media/external/images/7"), crop.getData());
        Fragment me = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WodeFragment).findFirst().get();
        // The upload's success toast still shows after the fragment has gone.
        main.getSupportFragmentManager().beginTransaction().remove(me).commitNow(); // gone before the upload's answer
        toast("头像上传成功");

        main = me("王磊", "laoshan1");
        // Opening the tab again, the stored member's head URL ends with the uploaded file's path.
        String head = VipInfoInstance.getInstance().getResultBean().getHeadUrl();
        assertTrue(head, head.endsWith("img/head/1001-1.jpg"));
        ImageView avatar = (ImageView) main.findViewById(R.id.civ_avatar);
        // Glide shows its own drawable for the loaded URL, the error image (a plain BitmapDrawable) else
        waitFor(() -> avatar.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void championsReloadAfterAServerError() {
        // The first points row gets an unusable day value, so the champions request fails; the
        // original value is kept to put back.
        JsonObject point = server.table("points").get(0).getAsJsonObject();
        JsonElement day = point.get("day");
        point.addProperty("day", "x");
        ChampionActivity c = Robolectric.buildActivity(ChampionActivity.class).setup().get();
        waitFor(() -> find(c.getWindow().getDecorView(), "点我重新加载") != null);
        // With the value restored, the retry link loads the list.
        point.add("day", day);
        find(c.getWindow().getDecorView(), "点我重新加载").performClick();
        // The monthly row names the year and month of the date three days ago, in the form year +
        // "年" + month + "月".
        LocalDate last = LocalDate.now().minusDays(3);
        assertEquals(last.getYear() + "年" + last.getMonthValue() + "月", row((ListView) c.findViewById(R.id.lv_champ), 0, R.id.tv_champ_date));
    }

    /** The picked contact: one row that serves both the contact and its phone query. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A single row carries the id, the display name and the number in column data1, so it
            // answers both the contact lookup and the phone lookup; the number is stored with
            // spaces.
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "data1"});
            c.addRow(new Object[]{"7", "王芳芳", "139 0000 0077"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A picked contact with no phone number: its phone query finds no row. */
    public static class NoPhone extends Contacts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only the phone lookup passes a selection: a null selection gets the contact row, and
            // any selection gets an empty cursor.
            return selection == null ? super.query(uri, projection, selection, selectionArgs, sortOrder) : new MatrixCursor(new String[]{"data1"});
        }
    }

    @Test
    public void profileChecksEntriesTakesContactAndSaves() {
        PerSonInfoActivitys p = open(R.id.iv_userinfoset, PerSonInfoActivitys.class);
        // The address loads from the server and cannot be edited until edit mode is entered.
        waitFor(() -> text(p, R.id.et_userAddress).equals("南京市浦口区江浦街道"));
        assertEquals(1, selected(p, R.id.spi_hemotype));
        assertEquals(6, selected(p, R.id.spi_shoes));
        assertTrue(!p.findViewById(R.id.et_userAddress).isEnabled());

        // The first click enters edit mode; the later clicks try to save.
        click(p, R.id.tv_modInfo);
        // A single space counts as an empty address.
        type(p, R.id.et_userAddress, " ");
        click(p, R.id.tv_modInfo);
        toast("家庭住址不能为空！");
        type(p, R.id.et_userAddress, "南京市浦口区求雨山路8号");
        // A height of 300 is out of range and refused with its toast.
        type(p, R.id.et_userHeight, "300");
        click(p, R.id.tv_modInfo);
        toast("请输入正确的身高");
        type(p, R.id.et_userHeight, "176");

        // Reading contacts needs the permission granted before the pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // a contact with no phone number gives the name alone
        Robolectric.setupContentProvider(NoPhone.class, "com.android.contacts");
        click(p, R.id.iv_add);
        // The pick is answered with a contact URI, and the app then queries the provider for the
        // name and number.
        answer(p, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        assertEquals("王芳芳", text(p, R.id.et_emergencyPeople));
        assertEquals("", text(p, R.id.et_userEmergencyContact));
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        click(p, R.id.iv_add);
        answer(p, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        // With Contacts back in place, the number fills in with its spaces removed.
        assertEquals("13900000077", text(p, R.id.et_userEmergencyContact));
        ((Spinner) p.findViewById(R.id.spi_hemotype)).setSelection(3);
        click(p, R.id.tv_modInfo);
        confirm("确定修改个人信息吗？");
        toast("个人资料提交成功！");
        // After a confirmed save, the button shows its edit label again.
        assertEquals("编辑", text(p, R.id.tv_modInfo));

        // A newly built screen shows the saved address, contact, height and blood type, so the
        // values were stored on the server.
        PerSonInfoActivitys again = Robolectric.buildActivity(PerSonInfoActivitys.class).setup().get();
        waitFor(() -> text(again, R.id.et_userAddress).equals("南京市浦口区求雨山路8号"));
        assertEquals("王芳芳", text(again, R.id.et_emergencyPeople));
        assertEquals("176", text(again, R.id.et_userHeight));
        waitFor(() -> selected(again, R.id.spi_hemotype) == 3);

        // no blood type on record shows 未知 (not O), and saving keeps it so
        for (JsonElement m : server.table("members")) {
            if (m.getAsJsonObject().get("vipId").getAsInt() == 1001) {
                m.getAsJsonObject().remove("hemotype");
            }
        }
        PerSonInfoActivitys unknown = Robolectric.buildActivity(PerSonInfoActivitys.class).setup().get();
        waitFor(() -> text(unknown, R.id.et_userAddress).length() > 0);
        assertEquals(0, selected(unknown, R.id.spi_hemotype));
        // Entering edit mode and saving at once must not store a default blood type, and the
        // reloaded screen still selects position 0.
        click(unknown, R.id.tv_modInfo);
        click(unknown, R.id.tv_modInfo);
        confirm("确定修改个人信息吗？");
        toast("个人资料提交成功！");
        PerSonInfoActivitys saved = Robolectric.buildActivity(PerSonInfoActivitys.class).setup().get();
        waitFor(() -> text(saved, R.id.et_userAddress).length() > 0);
        assertEquals(0, selected(saved, R.id.spi_hemotype));
    }

    @Test
    public void olderProfileScreenChecksAndSaves() {
        // The older profile screen is checked for another member, with its own phone and weight
        // checks.
        login("李娜", "laoshan2");
        PerSonInfoActivity p = Robolectric.buildActivity(PerSonInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PerSonInfoActivity.class)).setup().get();
        waitFor(() -> text(p, R.id.et_userPhoneNum).equals("13800000002"));
        assertEquals("162", text(p, R.id.et_userHeight));
        click(p, R.id.tv_modInfo);
        // A 7-digit phone number is refused, and so is a weight of 600.
        type(p, R.id.et_userPhoneNum, "1380000");
        click(p, R.id.tv_modInfo);
        toast("请输入正确的手机号");
        type(p, R.id.et_userPhoneNum, "13800000022");
        type(p, R.id.et_userWeight, "600");
        click(p, R.id.tv_modInfo);
        toast("请输入正确的体重");
        type(p, R.id.et_userWeight, "53");
        click(p, R.id.tv_modInfo);
        confirm("确定修改个人信息吗？");
        toast("个人资料提交成功！");
        PerSonInfoActivity again = Robolectric.buildActivity(PerSonInfoActivity.class).setup().get();
        waitFor(() -> text(again, R.id.et_userPhoneNum).equals("13800000022"));
        assertEquals("53", text(again, R.id.et_userWeight));
    }

    @Test
    public void pointsScreenLeftBeforeItsAnswer() {
        login("王磊", "laoshan1");
        // The screen is created and destroyed while the server's lock is held, so its request can
        // only be answered after the activity is gone.
        synchronized (server) { // the server answers once the member has left the screen
            Robolectric.buildActivity(MyPointActivity.class).setup().pause().stop().destroy();
        }
        // A newly built points screen still loads and shows the points.
        MyPointActivity again = Robolectric.buildActivity(MyPointActivity.class).setup().get();
        waitFor(() -> text(again, R.id.tv_point).equals("105"));
    }

    @Test
    public void pointsDetailsAndChampions() {
        MyPointActivity p = open(R.id.all_jifen, MyPointActivity.class);
        waitFor(() -> text(p, R.id.tv_point).equals("105"));
        // The member ranks 2, and the fourth ranking row's rank text reads "4".
        assertEquals("2", text(p, R.id.tv_rank));
        ListView rank = (ListView) p.findViewById(R.id.lv_point);
        assertEquals("周杰", row(rank, 0, R.id.tv_name));
        assertEquals("110", row(rank, 0, R.id.tv_score));
        assertEquals("4", row(rank, 3, R.id.tv_after3));
        // the member's own row is highlighted; a row view reused for another member drops it
        View mine = rank.getAdapter().getView(1, null, rank);
        assertEquals("王磊", text(mine, R.id.tv_name));
        assertEquals(HIGHLIGHT, nameColor(mine));
        assertNotEquals(HIGHLIGHT, nameColor(rank.getAdapter().getView(2, mine, rank)));

        click(p, R.id.all_jifendetail);
        VipPointDetailsActivity d = next(p, VipPointDetailsActivity.class);
        ListView details = (ListView) d.findViewById(R.id.lv_point_details);
        assertEquals("园内游玩", row(details, 0, R.id.tv_reson_point_get));
        // The first detail row is a +5 gain, and the fourth is the registration entry.
        assertEquals("+5", row(details, 0, R.id.tv_count_point_get));
        assertEquals("注册会员", row(details, 3, R.id.tv_reson_point_get));

        click(p, R.id.tv_seemore);
        ChampionActivity c = next(p, ChampionActivity.class);
        ListView champs = (ListView) c.findViewById(R.id.lv_champ);
        LocalDate last = LocalDate.now().minusDays(3);
        assertEquals(last.getYear() + "年" + last.getMonthValue() + "月", row(champs, 0, R.id.tv_champ_date));
        click(c, R.id.bt_camp_quarter);
        waitFor(() -> row(champs, 0, R.id.tv_champ_date).contains("季度"));
        // The quarter is (month + 2) / 3 in integer division: month 5 gives 7 / 3 = 2, shown as
        // "第2季度".
        assertEquals(last.getYear() + "年第" + ((last.getMonthValue() + 2) / 3) + "季度", row(champs, 0, R.id.tv_champ_date));
        click(c, R.id.bt_camp_year);
        // The yearly tab shows only the year followed by "年".
        waitFor(() -> row(champs, 0, R.id.tv_champ_date).equals(last.getYear() + "年"));
    }

    static IBarDataSet bars(Activity a) {
        BarChart chart = (BarChart) a.findViewById(R.id.chart);
        // Chart data is set asynchronously, so the test waits for it before taking the first data
        // set.
        waitFor(() -> chart.getData() != null);
        return chart.getData().getDataSetByIndex(0);
    }

    @Test
    public void playAnalysisCharts() {
        int month = LocalDate.now().getMonthValue();
        GameAnalysisActivity count = open(R.id.all_count, GameAnalysisActivity.class);
        assertEquals("次数分析", text(count, R.id.tv_title));
        IBarDataSet counts = bars(count);
        // There are 12 monthly entries, entry i has x = i + 1, and the current month has at least
        // one play.
        assertEquals("The year " + LocalDate.now().getYear(), counts.getLabel());
        assertEquals(12, counts.getEntryCount());
        assertEquals(month, counts.getEntryForIndex(month - 1).getX(), 0);
        assertTrue(counts.getEntryForIndex(month - 1).getY() >= 1);

        GameDiatanceAnalysisActivity km = open(R.id.all_totalmil, GameDiatanceAnalysisActivity.class);
        assertEquals("距离分析", text(km, R.id.tv_title));
        // The current month's distance bar must be above zero, and so must the time bar below.
        assertTrue(bars(km).getEntryForIndex(month - 1).getY() > 0);

        GameTimeAnalysisActivity time = open(R.id.all_totalTime, GameTimeAnalysisActivity.class);
        assertEquals("时长分析", text(time, R.id.tv_title));
        assertTrue(bars(time).getEntryForIndex(month - 1).getY() > 0);
    }

    @Test
    public void wristbandUnbindRefusalsAndBind() {
        MyBandActivity band = open(R.id.cms_myband, MyBandActivity.class);
        // A bound wristband shows its code; after a confirmed unbind the unbound panel replaces
        // the bound one.
        waitFor(() -> band.findViewById(R.id.all_bind).getVisibility() == View.VISIBLE);
        assertEquals("LS0001", text(band, R.id.tv_bandcode));
        click(band, R.id.bb_unbind);
        confirm("确定解除手环绑定吗？");
        waitFor(() -> band.findViewById(R.id.all_unbind).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, band.findViewById(R.id.all_bind).getVisibility());

        click(band, R.id.bb_bind);
        BindBandActivity bind = next(band, BindBandActivity.class);
        // An empty code is refused with a toast before anything is sent.
        click(bind, R.id.bt_bind);
        toast("手环编码不能为空");
        type(bind, R.id.et_bandcode, "LS9999");
        click(bind, R.id.bt_bind);
        // An unknown code and a code bound to another member each get their own result text.
        waitFor(() -> text(bind, R.id.tv_bingresult).equals("手环不存在或者已损坏，绑定失败！"));
        type(bind, R.id.et_bandcode, "LS0002");
        click(bind, R.id.bt_bind);
        waitFor(() -> text(bind, R.id.tv_bingresult).equals("手环已被其他会员绑定！"));
        // A code padded with spaces is trimmed, accepted and closes the bind screen; the band
        // screen then shows LS0003 and its result panel.
        type(bind, R.id.et_bandcode, " LS0003 ");
        click(bind, R.id.bt_bind);
        waitFor(bind::isFinishing);
        assertEquals("LS0003", text(band, R.id.tv_bandcode));
        assertEquals(View.VISIBLE, band.findViewById(R.id.all_bind).getVisibility());
        assertEquals(View.VISIBLE, band.findViewById(R.id.all_bindresult).getVisibility());

        // A newly built band screen reads LS0003 back, so the binding was stored.
        MyBandActivity again = Robolectric.buildActivity(MyBandActivity.class).setup().get();
        waitFor(() -> text(again, R.id.tv_bandcode).equals("LS0003"));
    }

    @Test
    public void medals() {
        HonerActivity h = open(R.id.cms_myhoner, HonerActivity.class);
        View root = h.getWindow().getDecorView();
        // The first medal text congratulates the member, and the later medals show what they need.
        waitFor(() -> text(root, R.id.tv_honer_content1).equals("恭喜您获得运动菜鸟勋章，继续加油！"));
        assertEquals("运动超过20km即可获得该勋章！", text(root, R.id.tv_honer_content2));
        assertEquals("运动超过200km即可获得该勋章！", text(root, R.id.tv_honer_content5));
    }

    @Test
    public void footprintsOpenTheResult() {
        HistoryMarkActivity h = open(R.id.cms_myhis, HistoryMarkActivity.class);
        ListView lv = (ListView) h.findViewById(R.id.lv_hismark);
        // The footprints list in order; tapping row 1 opens its result with activity id 1.
        assertEquals("老山森林定向赛", row(lv, 0, R.id.tv_mark_name));
        assertEquals("老山春季徒步大会", row(lv, 1, R.id.tv_mark_name));
        assertEquals("老山冬季健步行", row(lv, 2, R.id.tv_mark_name));
        clickRow(lv, 1);
        assertEquals(1, next(h, GameResultActivity.class).getIntent().getIntExtra("activityId", 0));
    }

    @Test
    public void playRecordsOpenTheirRoute() {
        HistoryPlayActivity h = open(R.id.cms_hisplay, HistoryPlayActivity.class);
        ListView lv = (ListView) h.findViewById(R.id.lv_hisplay);
        // The route row joins its spots with arrows and shows the step count.
        assertEquals("老山南门→狮子岭→黑桃湖→七佛寺", row(lv, 0, R.id.tv_play_path));
        assertEquals("8600步", row(lv, 0, R.id.tv_play_steps));
        assertEquals("珍珠泉", row(lv, 1, R.id.tv_play_path));
        clickRow(lv, 1);
        HisPlayRouteActivity route = next(h, HisPlayRouteActivity.class);
        // The route screen gets an entry time that starts with the ISO date of ten days ago.
        assertTrue(route.getIntent().getStringExtra("entryTimeStr").startsWith(LocalDate.now().minusDays(10).toString()));
        MapView map = (MapView) route.findViewById(R.id.map);
        // The map is centred on the route within 0.002 degrees in both directions.
        waitFor(() -> Math.abs(map.getMap().getMapStatus().target.longitude - 118.66) < 0.002);
        assertEquals(32.1355, map.getMap().getMapStatus().target.latitude, 0.002);
    }
}
