/*
 * Wires MyBandActivity's annotated fields to the views in its inflated layout and sends clicks on
 * three of them to one handler. bind looks up each required view by id, casts it into the matching
 * target field, and installs a debounced listener that calls onViewClicked(View) on the back icon
 * and the two buttons. unbind clears the same eight fields.
 */
package com.belnolio.laoshan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.came.viewbguilib.ButtonBgUi;
import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyBandActivity$$ViewBinder<T extends MyBandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception quoting this description string when the id is absent,
    // so a layout without any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
    target.mIvFanhui = finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run the
    // re-enable step posted by the first click, so a quick double tap runs onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view on, and onViewClicked tells them apart by its
        // id.
        target.onViewClicked(p0);
      }
    });
    // The band code text and the three panels below get fields only, with no click listener.
    view = finder.findRequiredView(source, R.id.tv_bandcode, "field 'mTvBandcode'");
    target.mTvBandcode = finder.castView(view, R.id.tv_bandcode, "field 'mTvBandcode'");
    view = finder.findRequiredView(source, R.id.bb_unbind, "field 'mBbUnbind' and method 'onViewClicked'");
    target.mBbUnbind = finder.castView(view, R.id.bb_unbind, "field 'mBbUnbind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_bind, "field 'mAllBind'");
    target.mAllBind = finder.castView(view, R.id.all_bind, "field 'mAllBind'");
    view = finder.findRequiredView(source, R.id.bb_bind, "field 'mBbBind' and method 'onViewClicked'");
    target.mBbBind = finder.castView(view, R.id.bb_bind, "field 'mBbBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_unbind, "field 'mAllUnbind'");
    target.mAllUnbind = finder.castView(view, R.id.all_unbind, "field 'mAllUnbind'");
    view = finder.findRequiredView(source, R.id.ldl, "field 'mLdl'");
    target.mLdl = finder.castView(view, R.id.ldl, "field 'mLdl'");
    view = finder.findRequiredView(source, R.id.all_bindresult, "field 'mAllBindresult'");
    target.mAllBindresult = finder.castView(view, R.id.all_bindresult, "field 'mAllBindresult'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity no longer references the views after
    // unbinding.
    target.mIvFanhui = null;
    target.mTvBandcode = null;
    target.mBbUnbind = null;
    target.mAllBind = null;
    target.mBbBind = null;
    target.mAllUnbind = null;
    target.mLdl = null;
    target.mAllBindresult = null;
  }
}
