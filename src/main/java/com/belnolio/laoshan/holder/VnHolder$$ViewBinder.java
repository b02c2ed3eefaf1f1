/*
 * Fills and clears VnHolder's image field and two text fields. bind resolves each id in source
 * with findRequiredView, which fails with the quoted field name if the layout lacks it, and then
 * casts the view to the field type. unbind resets all three fields to null so the holder drops its
 * view references.
 */
package com.belnolio.laoshan.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnolio.laoshan.R;

public class VnHolder$$ViewBinder<T extends VnHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_notice1, "field 'mIvNotice1'");
    target.mIvNotice1 = finder.castView(view, R.id.iv_notice1, "field 'mIvNotice1'");
    view = finder.findRequiredView(source, R.id.tv_notice1_title, "field 'mTvNotice1Title'");
    target.mTvNotice1Title = finder.castView(view, R.id.tv_notice1_title, "field 'mTvNotice1Title'");
    view = finder.findRequiredView(source, R.id.tv_notice1_content, "field 'mTvNotice1Content'");
    target.mTvNotice1Content = finder.castView(view, R.id.tv_notice1_content, "field 'mTvNotice1Content'");
  }

  @Override public void unbind(T target) {
    target.mIvNotice1 = null;
    target.mTvNotice1Title = null;
    target.mTvNotice1Content = null;
  }
}
