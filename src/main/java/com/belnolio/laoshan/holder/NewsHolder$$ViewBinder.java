/*
 * Looks up NewsHolder's four views (message icon, title, content and unread marker) by id in the
 * inflated row and assigns them to the holder's fields. Unbind sets all four back to null, so the
 * holder no longer references the views.
 */
package com.belnolio.laoshan.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.belnolio.laoshan.R;

public class NewsHolder$$ViewBinder<T extends NewsHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view cannot be
        // cast to the field's type. Each names the field from the description string.
        view = finder.findRequiredView(source, R.id.iv_news_pic, "field 'mIvNewsPic'");
        target.mIvNewsPic = finder.castView(view, R.id.iv_news_pic, "field 'mIvNewsPic'");
        view = finder.findRequiredView(source, R.id.tv_news_title, "field 'mTvNewsTitle'");
        target.mTvNewsTitle = finder.castView(view, R.id.tv_news_title, "field 'mTvNewsTitle'");
        view = finder.findRequiredView(source, R.id.tv_news_content, "field 'mTvNewsContent'");
        target.mTvNewsContent = finder.castView(view, R.id.tv_news_content, "field 'mTvNewsContent'");
        view = finder.findRequiredView(source, R.id.iv_unread, "field 'mIvUnread'");
        target.mIvUnread = finder.castView(view, R.id.iv_unread, "field 'mIvUnread'");
    }

    @Override public void unbind(T target) {

        target.mIvNewsPic = null;
        target.mTvNewsTitle = null;
        target.mTvNewsContent = null;
        target.mIvUnread = null;
    }
}
