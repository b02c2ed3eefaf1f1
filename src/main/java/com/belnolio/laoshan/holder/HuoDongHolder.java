/*
 * One activity row of the activity lists: logo, name and start time, from a
 * HuoDongBean.ResultBean. The views are looked up in createView.
 */
package com.belnolio.laoshan.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.HuoDongBean;

public class HuoDongHolder extends BasicHolder<HuoDongBean.ResultBean> {

    /**
     * No initialisers here: createView fills these while the superclass constructor runs, and an
     * initialiser would overwrite them once it returns.
     */
    ImageView mIvHuodongPic;
    TextView mTvHuodongName;
    TextView mTvHuodongTime;

    @Override
    protected View createView() {
        View view = View.inflate(MyApplication.getContext(), R.layout.huodong_item, null);
        mIvHuodongPic = (ImageView) view.findViewById(R.id.iv_huodong_pic);
        mTvHuodongName = (TextView) view.findViewById(R.id.tv_huodong_name);
        mTvHuodongTime = (TextView) view.findViewById(R.id.tv_huodong_time);
        return view;
    }

    @Override
    public void bindView(HuoDongBean.ResultBean data) {
        // A null item leaves the row's views unchanged.
        if (data != null) {
            // Only a null logo URL is swapped for the app logo; an empty string is passed to Glide
            // as it is. Any load that fails shows the no-image drawable.
            Glide.with(MyApplication.getContext())
                    .load(data.getLogoUrl() == null ? R.drawable.login_logo : data.getLogoUrl())
                    .error(R.drawable.im_pub_no_image)
                    .into(mIvHuodongPic);
            mTvHuodongName.setText(data.getName());
            mTvHuodongTime.setText("活动开始时间  " + data.getTimeBeginString());
        }
    }
}
