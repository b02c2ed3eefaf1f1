/*
 * Looks up each view that the HonerActivity layout must contain, stores it into the matching
 * activity field, and routes clicks on the back icon to the activity's onViewClicked. unbind
 * clears those same fields. bind has to run after the layout is in place, because every lookup
 * here is a required one.
 */
package com.belnolio.laoshan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;

public class HonerActivity$$ViewBinder<T extends HonerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying this description when the id is absent from
    // source, so each id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
    target.mIvFanhui = finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
    // The debouncing listener collapses rapid repeated taps, so one burst of clicks closes the
    // screen once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The loading layout gets only its field set; HonerActivity attaches its reload listener
    // itself after binding.
    view = finder.findRequiredView(source, R.id.ldl, "field 'mLdl'");
    target.mLdl = finder.castView(view, R.id.ldl, "field 'mLdl'");
    // Five image and text pairs follow, numbered 1 to 5, which are the slots HonerActivity fills
    // for each medal level.
    view = finder.findRequiredView(source, R.id.iv_honer1, "field 'mIvHoner1'");
    target.mIvHoner1 = finder.castView(view, R.id.iv_honer1, "field 'mIvHoner1'");
    view = finder.findRequiredView(source, R.id.tv_honer_content1, "field 'mTvHonerContent1'");
    target.mTvHonerContent1 = finder.castView(view, R.id.tv_honer_content1, "field 'mTvHonerContent1'");
    view = finder.findRequiredView(source, R.id.iv_honer2, "field 'mIvHoner2'");
    target.mIvHoner2 = finder.castView(view, R.id.iv_honer2, "field 'mIvHoner2'");
    view = finder.findRequiredView(source, R.id.tv_honer_content2, "field 'mTvHonerContent2'");
    target.mTvHonerContent2 = finder.castView(view, R.id.tv_honer_content2, "field 'mTvHonerContent2'");
    view = finder.findRequiredView(source, R.id.iv_honer3, "field 'mIvHoner3'");
    target.mIvHoner3 = finder.castView(view, R.id.iv_honer3, "field 'mIvHoner3'");
    view = finder.findRequiredView(source, R.id.tv_honer_content3, "field 'mTvHonerContent3'");
    target.mTvHonerContent3 = finder.castView(view, R.id.tv_honer_content3, "field 'mTvHonerContent3'");
    view = finder.findRequiredView(source, R.id.iv_honer4, "field 'mIvHoner4'");
    target.mIvHoner4 = finder.castView(view, R.id.iv_honer4, "field 'mIvHoner4'");
    view = finder.findRequiredView(source, R.id.tv_honer_content4, "field 'mTvHonerContent4'");
    target.mTvHonerContent4 = finder.castView(view, R.id.tv_honer_content4, "field 'mTvHonerContent4'");
    view = finder.findRequiredView(source, R.id.iv_honer5, "field 'mIvHoner5'");
    target.mIvHoner5 = finder.castView(view, R.id.iv_honer5, "field 'mIvHoner5'");
    view = finder.findRequiredView(source, R.id.tv_honer_content5, "field 'mTvHonerContent5'");
    target.mTvHonerContent5 = finder.castView(view, R.id.tv_honer_content5, "field 'mTvHonerContent5'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listener stays attached to the view itself.
    target.mIvFanhui = null;
    target.mLdl = null;
    target.mIvHoner1 = null;
    target.mTvHonerContent1 = null;
    target.mIvHoner2 = null;
    target.mTvHonerContent2 = null;
    target.mIvHoner3 = null;
    target.mTvHonerContent3 = null;
    target.mIvHoner4 = null;
    target.mTvHonerContent4 = null;
    target.mIvHoner5 = null;
    target.mTvHonerContent5 = null;
  }
}
