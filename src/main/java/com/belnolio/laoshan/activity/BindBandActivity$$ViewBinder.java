/*
 * Connects the wristband-binding screen's views to the activity's fields and sends clicks on the
 * back icon and the bind button to its onViewClicked handler. bind finds each required view by id
 * in the source, casts it to the field's type and assigns it. unbind sets the same eight fields
 * back to null, so the activity stops holding those views. bind has to run before the activity
 * reads any of these fields.
 */
package com.belnolio.laoshan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;

public class BindBandActivity$$ViewBinder<T extends com.belnolio.laoshan.activity.BindBandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
    target.mIvFanhui = finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
    // Clicks go through a debouncing listener, so rapid repeat taps on one button collapse into a
    // single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The input field and the result views below get no listener; they are only looked up, cast
    // and assigned.
    view = finder.findRequiredView(source, R.id.et_bandcode, "field 'mEtBandcode'");
    target.mEtBandcode = finder.castView(view, R.id.et_bandcode, "field 'mEtBandcode'");
    view = finder.findRequiredView(source, R.id.bt_bind, "field 'mBtBind' and method 'onViewClicked'");
    target.mBtBind = finder.castView(view, R.id.bt_bind, "field 'mBtBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bindresult, "field 'mIvBindresult'");
    target.mIvBindresult = finder.castView(view, R.id.iv_bindresult, "field 'mIvBindresult'");
    view = finder.findRequiredView(source, R.id.tv_bingresult, "field 'mTvBingresult'");
    target.mTvBingresult = finder.castView(view, R.id.tv_bingresult, "field 'mTvBingresult'");
    view = finder.findRequiredView(source, R.id.all_bindresult, "field 'mAllBindresult'");
    target.mAllBindresult = finder.castView(view, R.id.all_bindresult, "field 'mAllBindresult'");
    view = finder.findRequiredView(source, R.id.all_binding, "field 'mAllBinding'");
    target.mAllBinding = finder.castView(view, R.id.all_binding, "field 'mAllBinding'");
    view = finder.findRequiredView(source, R.id.tv_toast, "field 'mTvToast'");
    target.mTvToast = finder.castView(view, R.id.tv_toast, "field 'mTvToast'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned; a field added to bind also needs clearing
    // here.
    target.mIvFanhui = null;
    target.mEtBandcode = null;
    target.mBtBind = null;
    target.mIvBindresult = null;
    target.mTvBingresult = null;
    target.mAllBindresult = null;
    target.mAllBinding = null;
    target.mTvToast = null;
  }
}
