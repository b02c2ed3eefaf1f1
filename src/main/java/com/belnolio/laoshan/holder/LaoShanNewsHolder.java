/*
 * Displays one LaoShanInfosBean entry as a row with a logo image, a title and content, using the
 * visitor notice item layout. createView inflates the row, and bindView fills the three views that
 * the matching view binder attaches to the fields.
 */
package com.belnolio.laoshan.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.ShouYeBean;

/**
 * =============================================================================
 * Description: 新闻 ViewHolder
 * =============================================================================
 */

public class LaoShanNewsHolder extends BasicHolder<ShouYeBean.LaoShanInfosBean> {

    @Bind(R.id.iv_notice1)
    ImageView mIvNotice1;
    @Bind(R.id.tv_notice1_title)
    TextView mTvNotice1Title;
    @Bind(R.id.tv_notice1_content)
    TextView mTvNotice1Content;

    @Override
    protected View createView() {
        // The layout is inflated with a null parent, so layout parameters on the root of the item
        // layout are not applied here.
        return View.inflate(MyApplication.getContext(), R.layout.visitor_notice_item, null);
    }

    @Override
    public void bindView(ShouYeBean.LaoShanInfosBean data) {
        // A null item leaves the views showing whatever they held before.
        if (data != null) {
            // A null logo URL falls back to the bundled logo drawable, and a URL that fails to
            // load shows the no-image drawable instead.
            Glide.with(MyApplication.getContext())
                    .load(data.getLogoUrl() == null ? R.drawable.login_logo : data.getLogoUrl())
                    .error(R.drawable.im_pub_no_image)
                    .into(mIvNotice1);
            mTvNotice1Title.setText(data.getTitle());
            mTvNotice1Content.setText(data.getContent());
        }
    }
}
