/*
 * Binds four views from the layout to fields of SmallTypeActivity and routes clicks on the back
 * and location icons to its onViewClicked. findRequiredView fails with the given description if an
 * id is absent. unbind clears the fields again.
 */
package com.belnolio.laoshan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.belnolio.laoshan.R;

public class SmallTypeActivity$$ViewBinder<T extends com.belnolio.laoshan.activity.SmallTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
    target.mIvFanhui = finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the view to the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.map, "field 'mMap'");
    target.mMap = finder.castView(view, R.id.map, "field 'mMap'");
    view = finder.findRequiredView(source, R.id.lv_legend, "field 'mLvLegend'");
    target.mLvLegend = finder.castView(view, R.id.lv_legend, "field 'mLvLegend'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onViewClicked'");
    target.mIvLocation = finder.castView(view, R.id.iv_location, "field 'mIvLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the binder holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvFanhui = null;
    target.mMap = null;
    target.mLvLegend = null;
    target.mIvLocation = null;
  }
}
