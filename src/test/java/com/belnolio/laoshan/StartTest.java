/*
 * Checks that starting the app makes the manifest's MyApplication and opens LoginActivity. The
 * username and password saved in preferences must appear in its fields.
 */
package com.belnolio.laoshan;

import android.app.Activity;
import android.content.Context;

import com.belnolio.laoshan.activity.LoginActivity;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsLoginFormFilledFromPrefs() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // These preferences are saved before launch() because the activity that fills the fields
        // is created during the launch.
        SPUtils.saveString(app, "loginName", "王磊");
        SPUtils.saveString(app, "password", "laoshan1");
        Activity activity = launch();
        assertTrue(activity instanceof LoginActivity);
        assertEquals("王磊", text(activity, R.id.username));
        assertEquals("laoshan1", text(activity, R.id.password));
    }
}
