/*
 * Stand-in for AutoLayout's AutoLayoutActivity (com.zhy.autolayout), which no registry serves:
 * a plain AppCompatActivity (no screen-size scaling). The layouts name AutoLinearLayout and
 * AutoRelativeLayout themselves wherever the code binds views of those types.
 */
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
