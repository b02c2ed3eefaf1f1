/*
 * One footprint row: the activity taken part in and its start time, from a
 * HistoryMarkBean.ResultBean. The views are looked up in createView.
 */
package com.belnolio.laoshan.holder;

import android.view.View;
import android.widget.TextView;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.HistoryMarkBean;

public class HistoryMarkHolder extends BasicHolder<HistoryMarkBean.ResultBean> {

    TextView mTvMarkName;
    TextView mTvMarkTime;

    @Override
    protected View createView() {
        View view = View.inflate(MyApplication.getContext(), R.layout.history_mark_item, null);
        mTvMarkName = (TextView) view.findViewById(R.id.tv_mark_name);
        mTvMarkTime = (TextView) view.findViewById(R.id.tv_mark_time);
        return view;
    }

    @Override
    public void bindView(HistoryMarkBean.ResultBean data) {
        if (data != null) {
            mTvMarkName.setText(data.getName());
            mTvMarkTime.setText("活动时间  " + data.getTimeBeginString());
        }
    }
}
