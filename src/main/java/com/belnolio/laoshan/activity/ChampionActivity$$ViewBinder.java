/*
 * Connects the champion ranking screen's six views to the activity's fields. Clicks on the back
 * icon and on the month, quarter and year buttons all go to onViewClicked. bind looks up each
 * required view by id, casts it and assigns it, and unbind sets every one of those fields back to
 * null. The activity's fields are unusable until bind has run.
 */
package com.belnolio.laoshan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;

public class ChampionActivity$$ViewBinder<T extends com.belnolio.laoshan.activity.ChampionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in the error that findRequiredView raises if this id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
    target.mIvFanhui = finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The list and the loading layout only get assigned, since they take no clicks.
    view = finder.findRequiredView(source, R.id.lv_champ, "field 'mLvChamp'");
    target.mLvChamp = finder.castView(view, R.id.lv_champ, "field 'mLvChamp'");
    // All three period buttons share the one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.bt_camp_month, "field 'mBtCampMonth' and method 'onViewClicked'");
    target.mBtCampMonth = finder.castView(view, R.id.bt_camp_month, "field 'mBtCampMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_camp_quarter, "field 'mBtCampQuarter' and method 'onViewClicked'");
    target.mBtCampQuarter = finder.castView(view, R.id.bt_camp_quarter, "field 'mBtCampQuarter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_camp_year, "field 'mBtCampYear' and method 'onViewClicked'");
    target.mBtCampYear = finder.castView(view, R.id.bt_camp_year, "field 'mBtCampYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The loading layout is bound last, and it must be assigned before the activity sets any
    // status on it.
    view = finder.findRequiredView(source, R.id.ldl, "field 'mLdl'");
    target.mLdl = finder.castView(view, R.id.ldl, "field 'mLdl'");
  }

  @Override
  public void unbind(T target) {
    // Releases the same six fields set in bind, in the same order.
    target.mIvFanhui = null;
    target.mLvChamp = null;
    target.mBtCampMonth = null;
    target.mBtCampQuarter = null;
    target.mBtCampYear = null;
    target.mLdl = null;
  }
}
