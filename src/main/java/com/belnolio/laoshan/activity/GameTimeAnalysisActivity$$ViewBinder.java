/*
 * Connects three views from the inflated layout to the target's fields. bind looks up the finish
 * button, the bar chart and the load-state layout by id, casts each one into its field, and sends
 * finish-button clicks to onViewClicked. unbind clears the same three fields so the target no
 * longer holds the views.
 */
package com.belnolio.laoshan.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.github.mikephil.charting.charts.BarChart;

public class GameTimeAnalysisActivity$$ViewBinder<T extends GameTimeAnalysisActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent, findRequiredView fails with an error message that includes this
    // description string.
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = finder.castView(view, R.id.iv_finish, "field 'mIvFinish'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener ignores a click that comes too soon after the last one, so a
      // double tap calls onViewClicked only once.
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.ldl, "field 'mLdl'");
    target.mLdl = finder.castView(view, R.id.ldl, "field 'mLdl'");
  }

  @Override public void unbind(T target) {
    target.mIvFinish = null;
    target.mChart = null;
    target.mLdl = null;
  }
}
