/*
 * Connects the three `HuoDongFragment` view fields to their views. `bind` looks each one up by id
 * and casts it into the target's field, and `unbind` clears the same fields. The fields are
 * package-private, which is what lets this class in the same package assign them.
 */
package com.belnolio.laoshan.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.view.TitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class HuoDongFragment$$ViewBinder<T extends HuoDongFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each `findRequiredView` call fails with the given field description if the id is missing from
   * `source`, so a layout without any of these ids cannot bind.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_bar, "field 'mMainTitleBar'");
    target.mMainTitleBar = finder.castView(view, R.id.main_title_bar, "field 'mMainTitleBar'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshList'");
    target.mPullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshList'");
    view = finder.findRequiredView(source, R.id.ldl, "field 'mLdl'");
    target.mLdl = finder.castView(view, R.id.ldl, "field 'mLdl'");
  }

  /**
   * Setting the fields to null lets the fragment drop its views after destruction.
   * `HuoDongFragment`'s callbacks check `mLdl` for null for this reason.
   */
  @Override public void unbind(T target) {
    target.mMainTitleBar = null;
    target.mPullRefreshList = null;
    target.mLdl = null;
  }
}
