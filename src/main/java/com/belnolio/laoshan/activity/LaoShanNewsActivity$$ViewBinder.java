/*
 * Finds the back icon and the news list in LaoShanNewsActivity's layout, stores them into the
 * activity's fields and routes back-icon clicks to onViewClicked. unbind nulls both fields again.
 */
package com.belnolio.laoshan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;

public class LaoShanNewsActivity$$ViewBinder<T extends LaoShanNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
    target.mIvFanhui = finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The list gets no listener here; the activity's initEvent attaches item clicks after binding.
    view = finder.findRequiredView(source, R.id.lv_laoshannews, "field 'mLvLaoshannews'");
    target.mLvLaoshannews = finder.castView(view, R.id.lv_laoshannews, "field 'mLvLaoshannews'");
  }

  @Override
  public void unbind(T target) {
    target.mIvFanhui = null;
    target.mLvLaoshannews = null;
  }
}
