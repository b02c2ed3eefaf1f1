package com.belnolio.laoshan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belnolio.laoshan.activity.LoginActivity;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsLoginFormFilledFromPrefs() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        SPUtils.saveString(app, "loginName", "王磊");
        SPUtils.saveString(app, "password", "laoshan1");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertTrue(activity instanceof LoginActivity);
        assertEquals("王磊", text(activity.getWindow().getDecorView(), R.id.username));
        assertEquals("laoshan1", text(activity.getWindow().getDecorView(), R.id.password));
    }
}
