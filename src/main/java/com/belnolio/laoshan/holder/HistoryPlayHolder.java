/*
 * One play record row: entry time, the path walked and the steps, from a
 * HistoryPlayBean.ResultBean. The views are looked up in createView.
 */
package com.belnolio.laoshan.holder;

import android.view.View;
import android.widget.TextView;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.HistoryPlayBean;

public class HistoryPlayHolder extends BasicHolder<HistoryPlayBean.ResultBean> {

    TextView mTvPlayTime;
    TextView mTvPlayPath;
    TextView mTvPlaySteps;

    @Override
    protected View createView() {
        View view = View.inflate(MyApplication.getContext(), R.layout.history_play_item, null);
        mTvPlayTime = (TextView) view.findViewById(R.id.tv_play_time);
        mTvPlayPath = (TextView) view.findViewById(R.id.tv_play_path);
        mTvPlaySteps = (TextView) view.findViewById(R.id.tv_play_steps);
        return view;
    }

    @Override
    public void bindView(HistoryPlayBean.ResultBean data) {
        if (data != null) {
            mTvPlayTime.setText("入园时间  " + data.getEntryTimeStr());
            mTvPlayPath.setText(data.getPath());
            mTvPlaySteps.setText(data.getSteps() + "步");
        }
    }
}
