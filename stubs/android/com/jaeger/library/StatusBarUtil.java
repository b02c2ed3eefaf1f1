/*
 * Stand-in for StatusBarUtil (com.jaeger.library), which no registry serves: setColor paints the
 * status bar with the given colour darkened by the given alpha (0 = the colour itself, 255 = black).
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        float scale = 1 - statusBarAlpha / 255f;
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * scale + 0.5),
                (int) (Color.green(color) * scale + 0.5), (int) (Color.blue(color) * scale + 0.5)));
    }
}
