/*
 * Stand-in for ButtonBgUi (com.came.viewbguilib), which no registry serves: a plain Button,
 * styled by the layout's ordinary attributes.
 */
package com.came.viewbguilib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonBgUi extends Button {

    public ButtonBgUi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
