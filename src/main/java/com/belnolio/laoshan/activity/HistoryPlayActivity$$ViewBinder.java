/*
 * Connects HistoryPlayActivity's views to its fields. bind finds the back button, the visits list
 * and the load layout by id and casts them into the target's fields. A click on the back button
 * calls onViewClicked, and unbind sets the same three fields back to null.
 */
package com.belnolio.laoshan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;

public class HistoryPlayActivity$$ViewBinder<T extends com.belnolio.laoshan.activity.HistoryPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no iv_fanhui view, findRequiredView fails with this description.
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
    target.mIvFanhui = finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
    // Extra clicks that arrive before the main thread has handled the first one are ignored, so
    // onViewClicked runs once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_hisplay, "field 'mLvHisplay'");
    target.mLvHisplay = finder.castView(view, R.id.lv_hisplay, "field 'mLvHisplay'");
    view = finder.findRequiredView(source, R.id.ldl, "field 'mLdl'");
    target.mLdl = finder.castView(view, R.id.ldl, "field 'mLdl'");
  }

  @Override
  public void unbind(T target) {
    target.mIvFanhui = null;
    target.mLvHisplay = null;
    target.mLdl = null;
  }
}
