/*
 * Connects the map screen's views to the target's fields. bind looks up, by id, the map view, the
 * finish and refresh buttons, five result text views, the legend list and the root layout, and
 * casts each one into its matching field. Both buttons send their clicks to the same
 * onViewClicked(View), which tells them apart by view id. unbind clears all ten fields so the
 * target stops holding the views after it is finished.
 */
package com.belnolio.laoshan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.belnolio.laoshan.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class Go2GameActivity$$ViewBinder<T extends Go2GameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field names do not always match the ids: mMv uses mv1, and the distance and time fields
    // use ids ending in 1. The layout must contain these exact ids, or binding fails.
    view = finder.findRequiredView(source, R.id.mv1, "field 'mMv'");
    target.mMv = finder.castView(view, R.id.mv1, "field 'mMv'");
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = finder.castView(view, R.id.iv_finish, "field 'mIvFinish'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so the target can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_distance1, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance1, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'");
    target.mTvRank = finder.castView(view, R.id.tv_rank, "field 'mTvRank'");
    view = finder.findRequiredView(source, R.id.tv_power_use, "field 'mTvPowerUse'");
    target.mTvPowerUse = finder.castView(view, R.id.tv_power_use, "field 'mTvPowerUse'");
    view = finder.findRequiredView(source, R.id.tv_time_use1, "field 'mTvTimeUse'");
    target.mTvTimeUse = finder.castView(view, R.id.tv_time_use1, "field 'mTvTimeUse'");
    view = finder.findRequiredView(source, R.id.tv_speed, "field 'mTvSpeed'");
    target.mTvSpeed = finder.castView(view, R.id.tv_speed, "field 'mTvSpeed'");
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onViewClicked'");
    target.mIvRefresh = finder.castView(view, R.id.iv_refresh, "field 'mIvRefresh'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // This is the same handler as the finish button. The shared debounce means a tap on one
        // button can briefly block a tap on the other.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_legend, "field 'mLvLegend'");
    target.mLvLegend = finder.castView(view, R.id.lv_legend, "field 'mLvLegend'");
    view = finder.findRequiredView(source, R.id.activity_go2_game, "field 'mActivityGo2Game'");
    target.mActivityGo2Game = finder.castView(view, R.id.activity_go2_game, "field 'mActivityGo2Game'");
  }

  /**
   * Clears every bound reference. No click listeners are removed here.
   */
  @Override public void unbind(T target) {
    target.mMv = null;
    target.mIvFinish = null;
    target.mTvDistance = null;
    target.mTvRank = null;
    target.mTvPowerUse = null;
    target.mTvTimeUse = null;
    target.mTvSpeed = null;
    target.mIvRefresh = null;
    target.mLvLegend = null;
    target.mActivityGo2Game = null;
  }
}
