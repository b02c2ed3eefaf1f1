/*
 * Binds SpotDialog's logo, title, content and arrow fields to the views with matching ids and
 * routes arrow clicks to onViewClicked; unbind clears the four fields but leaves the click
 * listener on the arrow view.
 */
package com.belnolio.laoshan.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;

public class SpotDialog$$ViewBinder<T extends com.belnolio.laoshan.view.SpotDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_spot_logo, "field 'mIvSpotLogo'");
    target.mIvSpotLogo = finder.castView(view, R.id.iv_spot_logo, "field 'mIvSpotLogo'");
    view = finder.findRequiredView(source, R.id.tv_spot_title, "field 'mTvSpotTitle'");
    target.mTvSpotTitle = finder.castView(view, R.id.tv_spot_title, "field 'mTvSpotTitle'");
    view = finder.findRequiredView(source, R.id.tv_spot_content, "field 'mTvSpotContent'");
    target.mTvSpotContent = finder.castView(view, R.id.tv_spot_content, "field 'mTvSpotContent'");
    // The description names both the field and the method, so a missing arrow view is reported for
    // both bindings.
    view = finder.findRequiredView(source, R.id.iv_spot_arrow, "field 'mIvSpotArrow' and method 'onViewClicked'");
    target.mIvSpotArrow = finder.castView(view, R.id.iv_spot_arrow, "field 'mIvSpotArrow'");
    // A single listener serves the field and the click method; the debouncing base class drops
    // rapid repeat clicks before forwarding one to doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // target is final so the anonymous listener can call back into the dialog.
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mIvSpotLogo = null;
    target.mTvSpotTitle = null;
    target.mTvSpotContent = null;
    target.mIvSpotArrow = null;
  }
}
