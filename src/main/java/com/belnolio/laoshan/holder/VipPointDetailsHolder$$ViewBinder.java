/*
 * Assigns the three TextView fields of a VipPointDetailsHolder from a source by resource id, and
 * nulls them on unbind.
 */
package com.belnolio.laoshan.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnolio.laoshan.R;

public class VipPointDetailsHolder$$ViewBinder<T extends VipPointDetailsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing, and castView
    // converts the view to the field's type. Each lookup and cast pair must use the same id.
    view = finder.findRequiredView(source, R.id.tv_time_point_get, "field 'mTvTimePointGet'");
    target.mTvTimePointGet = finder.castView(view, R.id.tv_time_point_get, "field 'mTvTimePointGet'");
    view = finder.findRequiredView(source, R.id.tv_count_point_get, "field 'mTvCountPointGet'");
    target.mTvCountPointGet = finder.castView(view, R.id.tv_count_point_get, "field 'mTvCountPointGet'");
    view = finder.findRequiredView(source, R.id.tv_reson_point_get, "field 'mTvResonPointGet'");
    target.mTvResonPointGet = finder.castView(view, R.id.tv_reson_point_get, "field 'mTvResonPointGet'");
  }

  @Override public void unbind(T target) {
    target.mTvTimePointGet = null;
    target.mTvCountPointGet = null;
    target.mTvResonPointGet = null;
  }
}
