/*
 * Stand-in for AutoLayout's AutoLayoutActivity (com.zhy.autolayout), which no registry serves:
 * an AppCompatActivity whose inflater turns LinearLayout and RelativeLayout tags into
 * AutoLinearLayout and AutoRelativeLayout, so views bound with those types can be written with
 * either tag. No screen-size scaling.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;

public class AutoLayoutActivity extends AppCompatActivity {

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        if ("LinearLayout".equals(name)) {
            return new AutoLinearLayout(context, attrs);
        }
        if ("RelativeLayout".equals(name)) {
            return new AutoRelativeLayout(context, attrs);
        }
        return super.onCreateView(name, context, attrs);
    }
}
