/*
 * Robolectric tests of the account screens: login, registration, password reset and change, phone
 * change and the about page. Each test drives real activities through inherited helpers that type,
 * click and step to the next started activity, and it checks toasts and dialogs. These run against
 * a test server whose endpoints server.fail can make answer with an error. Seeded members 1001 to
 * 1003 and a faulty account supply the expected ids, phones and passwords. Screens that request
 * SMS codes are opened through openSms, which records their controllers for closeSmsScreens, and
 * codes are read back from the last log entry tagged SMSSDK.
 */
package com.belnolio.laoshan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import com.belnolio.laoshan.activity.AboutActivity;
import com.belnolio.laoshan.activity.AgreeActivity;
import com.belnolio.laoshan.activity.ForgetPassActivity;
import com.belnolio.laoshan.activity.LoginActivity;
import com.belnolio.laoshan.activity.MainActivity;
import com.belnolio.laoshan.activity.ModPhoneNumActivity;
import com.belnolio.laoshan.activity.MyPassActivity;
import com.belnolio.laoshan.activity.RegistActivity1;
import com.belnolio.laoshan.activity.SettingActivity;
import com.belnolio.laoshan.bean.ResultBean;
import com.belnolio.laoshan.services.UpLoadStepServices;
import com.belnolio.laoshan.utils.SPUtils;
import com.belnolio.laoshan.utils.VipInfoInstance;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /** Screens with an SMS handler: destroyed after each test so that no stale handler hears later codes. */
    private final List<ActivityController<?>> smsScreens = new ArrayList<>();

    /**
     * JUnit builds a new instance per test, so this list holds only the current test's screens;
     * pause, stop and destroy walk them through the normal teardown.
     */
    @After
    public void closeSmsScreens() {
        for (ActivityController<?> c : smsScreens) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T openSms(Activity from, Class<T> cls) {
        // waitFor polls until some activity has been started; peek leaves the intent queued, so
        // the next line can still take it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once when the click opened a different screen than expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The captured intent is passed on so its extras reach the screen; setup runs it through
        // create, start and resume until it is visible.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        smsScreens.add(c);
        return c.get();
    }

    /** The code the SMSSDK stand-in made for the phone (it logs instead of sending an SMS). */
    private static String smsCode(String phone) {
        // Only the newest SMSSDK entry is read, so the code must be fetched right after requesting
        // it. The phone check guards against reading an earlier request's code.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        String msg = logs.get(logs.size() - 1).msg;
        assertTrue(msg, msg.contains(phone));
        // The code is the last space-separated token, e.g. a message ending "13912345678 4821"
        // yields "4821".
        return msg.substring(msg.lastIndexOf(' ') + 1);
    }

    private static SettingActivity settings() {
        // This account logs in with laoshan1 and is member 1001 with phone 13800000001, as the
        // phone-change test shows; several tests rely on that.
        MainActivity main = login("王磊", "laoshan1");
        tab(main, "我的");
        click(main, R.id.cms_mysetting);
        return next(main, SettingActivity.class);
    }

    @Test
    public void loginKeepsMemberAndStartsStepService() {
        LoginActivity login = loginScreen("李娜", "laoshan2");
        click(login, R.id.loginButton);
        next(login, MainActivity.class);
        // This account is member 1002 in the seeded data. Login must fill the shared member
        // object, the saved vipId and the push alias "1002" with it.
        ResultBean me = VipInfoInstance.getInstance().getResultBean();
        assertEquals(1002, (int) me.getVipId());
        assertEquals("李娜", me.getVipName());
        assertEquals("13800000002", me.getPhone());
        assertEquals(1002, SPUtils.getInt(login, "vipId"));
        // the raw password is kept nowhere on the device
        assertNotEquals("laoshan2", SPUtils.getString(login, "password"));
        assertEquals(UpLoadStepServices.class.getName(), shadowOf(login).getNextStartedService().getComponent().getClassName());
        assertEquals("1002", login.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        // The login screen finishes, so it no longer sits under MainActivity.
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusals() {
        // The steps reuse one screen, each fixing the previous error: empty name, empty password,
        // wrong password, unknown name, faulty account, server error.
        LoginActivity login = loginScreen("", "laoshan1");
        click(login, R.id.loginButton);
        toast("用户名不能为空");
        type(login, R.id.username, "王磊");
        type(login, R.id.password, "");
        click(login, R.id.loginButton);
        toast("密码不能为空");
        // laoshan2 is member 1002's password, so for this account it is wrong.
        type(login, R.id.password, "laoshan2");
        click(login, R.id.loginButton);
        dialog("密码输入错误，请重新输入!");
        type(login, R.id.username, "张三");
        click(login, R.id.loginButton);
        dialog("此账号未注册，请注册");
        type(login, R.id.username, "刘洋");
        type(login, R.id.password, "laoshan5");
        click(login, R.id.loginButton);
        dialog("此账号出错了，请联系管理员！");
        // From here the login endpoint answers 500, so the same credentials now get the network
        // error dialog.
        server.fail("v1/app/vip/login", 500);
        click(login, R.id.loginButton);
        dialog("登录出错，请检查是否有网络或者稍后重试!");
        assertFalse(login.isFinishing());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /** Fills the registration form; the birthday through the picker. */
    private static void fillRegistration(RegistActivity1 reg, String phone, int year, int month, int day) {
        type(reg, R.id.et_username, "孙悦");
        type(reg, R.id.et_userphone, phone);
        type(reg, R.id.et_userpassword, "654321");
        type(reg, R.id.et_userpasswordagain, "654321");
        type(reg, R.id.et_useridcard, "南京市江宁区");
        type(reg, R.id.et_useremail, "13900000009");
        // The birthday field opens its date picker on a touch, so a raw ACTION_DOWN is sent rather
        // than a click.
        reg.findViewById(R.id.et_userbirth).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The picker is the latest AlertDialog. DatePicker months start at 0, so (1950, 0, 15)
        // becomes 1950-01-15.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(picker).getView()).updateDate(year, month, day);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted callbacks, so the field shows the date before the
        // caller reads it.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.regist);
        RegistActivity1 reg = openSms(login, RegistActivity1.class);
        fillRegistration(reg, "13912345678", 1950, 0, 15);
        assertEquals("1950-01-15", text(reg, R.id.et_userbirth));
        assertTrue(reg.findViewById(R.id.bt_getvcode).isEnabled());
        click(reg, R.id.bt_getvcode);
        toast("短信验证码已发送到您手机,请注意查收!");
        // Requesting a code disables the button and starts a countdown such as 59s后重新获取.
        assertFalse(reg.findViewById(R.id.bt_getvcode).isEnabled());
        assertTrue(((TextView) reg.findViewById(R.id.bt_getvcode)).getLayout().getText().toString().matches("\\d+s后重新获取"));
        type(reg, R.id.et_uservcode, smsCode("13912345678"));
        ((CheckBox) reg.findViewById(R.id.cb)).setChecked(true);
        click(reg, R.id.btn_regist);
        // dialog hands back the member number that follows this text; the test uses it as the
        // vipId below.
        String vipId = dialog("您好！您已成功注册成为老山会员，您的会员号是");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(reg.isFinishing());
        // the birthday is stored as the date it is
        try (InputStream in = new URL(server.baseUrl() + "v1/app/vip/vipinfo?vipId=" + vipId).openStream()) {
            // The \A delimiter makes the whole response a single token.
            String info = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(info, info.contains("\"dobStr\":\"1950-01-15\""));
        }

        // The new member logs in by phone number rather than by name.
        LoginActivity again = loginScreen("13912345678", "654321");
        click(again, R.id.loginButton);
        next(again, MainActivity.class);
        assertEquals(vipId, VipInfoInstance.getInstance().getResultBean().getVipId() + "");
        assertEquals("孙悦", VipInfoInstance.getInstance().getResultBean().getVipName());
        // The form enters no sex, so 男 is what registration is expected to store by default.
        assertEquals("男", VipInfoInstance.getInstance().getResultBean().getSex());
    }

    @Test
    public void registerRefusals() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.regist);
        RegistActivity1 reg = openSms(login, RegistActivity1.class);
        click(reg, R.id.btn_regist);
        toast("必填项不能为空,请填写完整!");
        fillRegistration(reg, "13800000001", 1990, 4, 12);
        type(reg, R.id.et_userpasswordagain, "654320");
        click(reg, R.id.btn_regist);
        toast("密码不一致,请重新填写");
        type(reg, R.id.et_userpasswordagain, "654321");
        // A valid code is fetched here, so the next refusal can only come from the unticked
        // disclaimer box.
        click(reg, R.id.bt_getvcode);
        String code = smsCode("13800000001");
        type(reg, R.id.et_uservcode, code);
        click(reg, R.id.btn_regist);
        toast("请阅读免责申明并勾选");
        click(reg, R.id.tv_shenming);
        // The disclaimer opens on top while reg stays alive for the steps below.
        assertTrue(next(reg, AgreeActivity.class).findViewById(R.id.tv_title).isShown());

        ((CheckBox) reg.findViewById(R.id.cb)).setChecked(true);
        type(reg, R.id.et_uservcode, "00000");
        click(reg, R.id.btn_regist);
        toast("短信验证码错误,请确定手机号是否正确!");
        type(reg, R.id.et_uservcode, code);
        click(reg, R.id.btn_regist);
        // 13800000001 already belongs to member 1001, so a correct code still ends in the
        // duplicate-phone dialog.
        dialog("该手机号已被注册，请用该手机号登录，忘记密码请找回密码！");
        // Only with the endpoint failing does the server error dialog appear, and the screen stays
        // open.
        server.fail("v1/app/vip/register", 500);
        click(reg, R.id.btn_regist);
        dialog("服务器注册失败，请稍后重试!");
        assertFalse(reg.isFinishing());
    }

    @Test
    public void forgotPasswordThenLogInWithNewOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.passforget);
        ForgetPassActivity forget = openSms(login, ForgetPassActivity.class);
        // 13911112222 is not a member, so even a correct code is refused at submit.
        type(forget, R.id.et_phone, "13911112222");
        click(forget, R.id.bt_getvcode);
        type(forget, R.id.et_uservcode, smsCode("13911112222"));
        type(forget, R.id.et_newpass, "112233");
        click(forget, R.id.btn_submit);
        toast("该手机号未注册！");

        type(forget, R.id.et_phone, "13800000003");
        click(forget, R.id.bt_getvcode);
        // The real code is kept so a wrong one can be tried first.
        String code = smsCode("13800000003");
        type(forget, R.id.et_uservcode, "00000");
        click(forget, R.id.btn_submit);
        toast("短信验证码错误,请确定手机号是否正确!");
        type(forget, R.id.et_uservcode, code);
        click(forget, R.id.btn_submit);
        toast("密码重置成功,请重新登录！");
        assertTrue(forget.isFinishing());

        // The original login screen is still alive underneath. This account is member 1003, whose
        // phone ends in 0003, as the assertion below expects.
        type(login, R.id.username, "赵强");
        type(login, R.id.password, "112233");
        click(login, R.id.loginButton);
        next(login, MainActivity.class);
        assertEquals(1003, (int) VipInfoInstance.getInstance().getResultBean().getVipId());
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        SettingActivity setting = settings();
        click(setting, R.id.tv_mod_pass);
        MyPassActivity pass = next(setting, MyPassActivity.class);
        type(pass, R.id.pass_old, "laoshan1");
        type(pass, R.id.pass_new, "123456");
        // The confirmation mismatch is reported before the old password is checked.
        type(pass, R.id.pass_confirm, "123465");
        click(pass, R.id.editBtn);
        toast("新密码确认不一致，请重新输入！");
        type(pass, R.id.pass_old, "laoshan9");
        type(pass, R.id.pass_confirm, "123456");
        click(pass, R.id.editBtn);
        toast("原密码不正确，请重新填写原密码");
        type(pass, R.id.pass_old, "laoshan1");
        click(pass, R.id.editBtn);
        toast("密码修改成功,请重新登录！");
        // The change closes the settings screen as well as the password screen.
        assertTrue(pass.isFinishing() && setting.isFinishing());

        LoginActivity login = next(pass, LoginActivity.class);
        // The new login screen comes with the name filled in and the password empty.
        assertEquals("王磊", text(login, R.id.username));
        assertEquals("", text(login, R.id.password));
        type(login, R.id.password, "123456");
        click(login, R.id.loginButton);
        next(login, MainActivity.class);
    }

    @Test
    public void changePhoneChecksNumberAndCode() {
        SettingActivity setting = settings();
        click(setting, R.id.tv_mod_phone);
        ModPhoneNumActivity mod = openSms(setting, ModPhoneNumActivity.class);
        // Numbers are checked as they are typed, with no button press: first the member's own
        // number, then one held by member 1002.
        type(mod, R.id.et_phone, "13800000001");
        toast("该号码与您当前账号信息的号码相同，请填写其他号码！");
        assertFalse(mod.findViewById(R.id.bt_getvcode).isEnabled());
        type(mod, R.id.et_phone, "13800000002");
        toast("该号码已被使用！");
        assertFalse(mod.findViewById(R.id.bt_getvcode).isEnabled());
        type(mod, R.id.et_phone, "13955556666");
        // A free number enables the code button only once its uniqueness check comes back, hence
        // waitFor.
        waitFor(() -> mod.findViewById(R.id.bt_getvcode).isEnabled());
        click(mod, R.id.bt_getvcode);
        String code = smsCode("13955556666");
        type(mod, R.id.et_uservcode, "00000");
        click(mod, R.id.btn_modPhone);
        toast("短信验证码错误,请确定手机号是否正确!");
        type(mod, R.id.et_uservcode, code);
        click(mod, R.id.btn_modPhone);
        toast("更换号码成功");
        assertTrue(mod.isFinishing());
        assertEquals("13955556666", VipInfoInstance.getInstance().getResultBean().getPhone());
        // Login now works with the new phone and the unchanged password, and still gives member
        // 1001.
        login("13955556666", "laoshan1");
        assertEquals(1001, (int) VipInfoInstance.getInstance().getResultBean().getVipId());
    }

    @Test
    public void changePhoneTellsOfServerErrors() {
        SettingActivity setting = settings();
        click(setting, R.id.tv_mod_phone);
        ModPhoneNumActivity mod = openSms(setting, ModPhoneNumActivity.class);
        type(mod, R.id.et_phone, "13955556666");
        waitFor(() -> mod.findViewById(R.id.bt_getvcode).isEnabled());
        click(mod, R.id.bt_getvcode);
        type(mod, R.id.et_uservcode, smsCode("13955556666"));
        // Both endpoints fail from here: submitting hits the change request, and typing another
        // number below hits the uniqueness check.
        server.fail("v1/app/phone-number/vip", 500);
        server.fail("v1/app/validate-phone-sole", 500);
        click(mod, R.id.btn_modPhone);
        toast("更换号码失败，请稍后重试！");
        assertFalse(mod.isFinishing());
        type(mod, R.id.et_phone, "13955557777");
        toast("会员手机号唯一性验证失败，请稍后重试！");
    }

    @Test
    public void aboutShowsVersionWeChatAndAgreement() throws Exception {
        SettingActivity setting = settings();
        click(setting, R.id.tv_about);
        AboutActivity about = next(setting, AboutActivity.class);
        // The about screen is expected to show version name 1.0.
        assertEquals("版本:1.0", text(about, R.id.tv_version));
        click(about, R.id.tv_weixin);
        // No WeChat app is installed under Robolectric, so the screen shows this toast instead.
        toast("微信未安装");
        click(about, R.id.tv_agree);
        next(about, AgreeActivity.class);
    }
}
