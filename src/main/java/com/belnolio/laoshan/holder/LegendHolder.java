/*
 * Shows one map legend entry as a button filled with a color chosen from the entry's numeric color
 * code, next to the entry's group name.
 */
package com.belnolio.laoshan.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.LegendBean;

/**
 * =============================================================================
 * Description: 地图图例 ViewHolder
 * =============================================================================
 */

public class LegendHolder extends BasicHolder<LegendBean> {

    @Bind(R.id.bt_legend)
    Button mBtLegend;
    @Bind(R.id.tv_legend)
    TextView mTvLegend;

    @Override
    protected View createView() {
        return View.inflate(MyApplication.getContext(), R.layout.legend_lv_item, null);
    }

    @Override
    public void bindView(LegendBean data) {
        // Codes 1 to 9 each pick a framework color constant. Any other code keeps 0, which is
        // fully transparent, so the swatch shows no fill. For example, code 2 gives a blue swatch
        // and code 12 gives a transparent one.
        int lineCoLor = 0;
        // data is dereferenced without a null check, so callers must pass a non-null entry.
        switch (data.getColor()) {
            case 1:
                lineCoLor = Color.RED;
                break;
            case 2:
                lineCoLor = Color.BLUE;
                break;
            case 3:
                lineCoLor = Color.BLACK;
                break;
            case 4:
                lineCoLor = Color.GREEN;
                break;
            case 5:
                lineCoLor = Color.MAGENTA;
                break;
            case 6:
                lineCoLor = Color.GRAY;
                break;
            case 7:
                lineCoLor = Color.CYAN;
                break;
            case 8:
                lineCoLor = Color.YELLOW;
                break;
            case 9:
                lineCoLor = Color.DKGRAY;
                break;
        }

        mBtLegend.setBackgroundColor(lineCoLor);
        mTvLegend.setText(data.getGroupName());
    }
}
