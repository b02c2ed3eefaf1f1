/*
 * Binds GroupDialog's list, close icon and title fields to the views with matching ids after its
 * layout is set, and unbind sets those three fields back to null.
 */
package com.belnolio.laoshan.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnolio.laoshan.R;

public class GroupDialog$$ViewBinder<T extends com.belnolio.laoshan.view.GroupDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not found; castView then
    // casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.tv_grouptitle, "field 'mTvGrouptitle'");
    target.mTvGrouptitle = finder.castView(view, R.id.tv_grouptitle, "field 'mTvGrouptitle'");
  }

  @Override
  public void unbind(T target) {
    target.mLv = null;
    target.mIvClose = null;
    target.mTvGrouptitle = null;
  }
}
