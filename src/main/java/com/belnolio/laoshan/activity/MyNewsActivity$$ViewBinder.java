/*
 * Binds MyNewsActivity's back icon, message list and empty-state panel by id, and sends debounced
 * clicks on the back icon to the no-argument onViewClicked; unbind sets the three fields back to
 * null.
 */
package com.belnolio.laoshan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyNewsActivity$$ViewBinder<T extends MyNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = finder.castView(view, R.id.iv_finish, "field 'mIvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_msg, "field 'mLvMsg'");
    target.mLvMsg = finder.castView(view, R.id.lv_msg, "field 'mLvMsg'");
    view = finder.findRequiredView(source, R.id.all_no_news, "field 'mAllNoNews'");
    target.mAllNoNews = finder.castView(view, R.id.all_no_news, "field 'mAllNoNews'");
  }

  @Override
  public void unbind(T target) {
    target.mIvFinish = null;
    target.mLvMsg = null;
    target.mAllNoNews = null;
  }
}
