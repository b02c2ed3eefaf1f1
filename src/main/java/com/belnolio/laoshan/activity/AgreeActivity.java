/*
 * Shows the user agreement layout as a fixed screen. The only wired control is the back icon,
 * which finishes the activity and returns to whichever screen opened it.
 */
package com.belnolio.laoshan.activity;

import android.os.Bundle;
import android.view.View;

import com.belnolio.laoshan.R;

/**
 * Description: 用户协议界面
 */

public class AgreeActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree);
        findViewById(R.id.iv_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
