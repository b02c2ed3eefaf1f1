/*
 * Stand-in for AutoLayout's AutoLinearLayout (com.zhy.autolayout), which no registry serves:
 * a plain LinearLayout (no screen-size scaling).
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
