/*
 * Launches the app's launcher activity and reports what came up: the activity and Application
 * class names, the server's base URL, and the visible text of every TextView. It then draws the
 * window's decor view into a bitmap and saves it as a PNG. Run it by hand to inspect the start
 * screen; it asserts nothing.
 */
package com.belnolio.laoshan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a launcher would: the stand-in server, then the manifest's launcher activity
 * with the manifest's Application. Prints the screen's texts and writes target/start.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Started " + activity.getClass().getSimpleName() + " of "
                + RuntimeEnvironment.getApplication().getClass().getSimpleName()
                + " against " + server.baseUrl());
        View root = activity.getWindow().getDecorView();
        print(root);
        layout(activity);
        // The bitmap is a fixed 1080x1920 whatever the view's size, so anything drawn beyond it is
        // clipped.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a missing target folder fails the
        // test.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so Android ignores the quality value 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth-first, parent before children. A view that is not VISIBLE returns
     * before descending, so its whole subtree is skipped even if children are visible.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty text prints the hint in brackets instead, so an empty field with no hint
            // prints "[null]".
            System.out.println("  " + (text.length() > 0 ? text : "[" + hint + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
