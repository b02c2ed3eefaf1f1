/*
 * Binds MyPassActivity's back icon, three password fields and submit button to the activity's
 * fields by view id, and sends clicks on the back icon and the button to onViewClicked; unbind
 * clears those fields again.
 */
package com.belnolio.laoshan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;

public class MyPassActivity$$ViewBinder<T extends MyPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so
    // every id bound here must exist in activity_my_pass.
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
    target.mIvFanhui = finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pass_old, "field 'mPassOld'");
    target.mPassOld = finder.castView(view, R.id.pass_old, "field 'mPassOld'");
    view = finder.findRequiredView(source, R.id.pass_new, "field 'mPassNew'");
    target.mPassNew = finder.castView(view, R.id.pass_new, "field 'mPassNew'");
    view = finder.findRequiredView(source, R.id.pass_confirm, "field 'mPassConfirm'");
    target.mPassConfirm = finder.castView(view, R.id.pass_confirm, "field 'mPassConfirm'");
    view = finder.findRequiredView(source, R.id.editBtn, "field 'mEditBtn' and method 'onViewClicked'");
    target.mEditBtn = finder.castView(view, R.id.editBtn, "field 'mEditBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling each bound field stops the activity from referencing its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvFanhui = null;
    target.mPassOld = null;
    target.mPassNew = null;
    target.mPassConfirm = null;
    target.mEditBtn = null;
  }
}
