/*
 * Renders one visitor notice item from a ShouYeBean.VisitorNoticeBean: a logo image, a title and
 * the content text, in a row inflated from visitor_notice_item.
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

public class VnHolder extends BasicHolder<ShouYeBean.VisitorNoticeBean> {
    @Bind(R.id.iv_notice1)
    ImageView mIvNotice1;
    @Bind(R.id.tv_notice1_title)
    TextView mTvNotice1Title;
    @Bind(R.id.tv_notice1_content)
    TextView mTvNotice1Content;
    @Override
    protected View createView() {
        return View.inflate(MyApplication.getContext(), R.layout.visitor_notice_item,null);
    }

    @Override
    public void bindView(ShouYeBean.VisitorNoticeBean data) {
        if (data!=null){
            // A null logo URL loads the login_logo drawable instead, and any load that fails shows
            // im_pub_no_image. The same load call receives either a resource id or a URL.
            Glide.with(MyApplication.getContext()).load(data.getLogoUrl()==null? R.drawable.login_logo:data.getLogoUrl()).error(R.drawable.im_pub_no_image).into(mIvNotice1);
            mTvNotice1Title.setText(data.getTitle());
            mTvNotice1Content.setText(data.getContent());
        }
    }
}
