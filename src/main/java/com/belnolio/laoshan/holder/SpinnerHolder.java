/*
 * Renders one spinner option as a text row whose text color shows whether the option is enabled.
 */
package com.belnolio.laoshan.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.SpinnerBean;

public class SpinnerHolder  extends BasicHolder<SpinnerBean> {


    @Bind(R.id.tex)
    TextView mTex;

    @Override
    protected View createView() {
        return View.inflate(MyApplication.getContext(), R.layout.spinner_item2, null);
    }

    @Override
    public void bindView(SpinnerBean data) {
        // Enabled and disabled items get different text colors. data must be non-null, since
        // isEnabled is called without a null check.
        if(data.isEnabled()){
            mTex.setTextColor(Color.parseColor("#000000"));
        }else {
            mTex.setTextColor(Color.parseColor("#C1C1C1"));
        }
        mTex.setText(data.getItem());

    }
}
