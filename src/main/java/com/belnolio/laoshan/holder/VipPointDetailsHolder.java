/*
 * Shows one points-earning record (its time, the amount gained and the reason), read from a
 * VipPointDetailsBean.ResultBean into a row inflated from vip_point_detail_item.
 */
package com.belnolio.laoshan.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.VipPointDetailsBean;

public class VipPointDetailsHolder extends BasicHolder<VipPointDetailsBean.ResultBean> {


    @Bind(R.id.tv_time_point_get)
    TextView mTvTimePointGet;
    @Bind(R.id.tv_count_point_get)
    TextView mTvCountPointGet;
    @Bind(R.id.tv_reson_point_get)
    TextView mTvResonPointGet;

    @Override
    protected View createView() {
        return View.inflate(MyApplication.getContext(), R.layout.vip_point_detail_item, null);
    }


    @Override
    public void bindView(VipPointDetailsBean.ResultBean data) {
        // A null record leaves the row's earlier text in place.
        if (data != null) {
            mTvTimePointGet.setText(data.getGetPointTime());
            // The plus sign is added by string concatenation, so 20 points shows as "+20".
            mTvCountPointGet.setText("+" + data.getPoint());
            mTvResonPointGet.setText(data.getReason());
        }
    }

}
