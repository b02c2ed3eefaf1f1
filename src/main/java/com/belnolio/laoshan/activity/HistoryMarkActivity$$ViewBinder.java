/*
 * Connects HistoryMarkActivity's views to its fields. bind finds the close button, the results
 * list and the load layout by id and casts them into the target's fields. A click on the close
 * button calls onViewClicked, and unbind sets all three fields back to null.
 */
package com.belnolio.laoshan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;

public class HistoryMarkActivity$$ViewBinder<T extends com.belnolio.laoshan.activity.HistoryMarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no iv_finish view, findRequiredView fails with this description.
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = finder.castView(view, R.id.iv_finish, "field 'mIvFinish'");
    // Extra clicks that arrive before the main thread has handled the first one are ignored, so
    // finish is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_hismark, "field 'mLvHismark'");
    target.mLvHismark = finder.castView(view, R.id.lv_hismark, "field 'mLvHismark'");
    view = finder.findRequiredView(source, R.id.ldl, "field 'mLdl'");
    target.mLdl = finder.castView(view, R.id.ldl, "field 'mLdl'");
  }

  @Override
  public void unbind(T target) {
    target.mIvFinish = null;
    target.mLvHismark = null;
    target.mLdl = null;
  }
}
