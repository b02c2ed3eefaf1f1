/*
 * Connects a GameResultActivity to the views of its inflated layout through the ButterKnife
 * library. bind looks up each required view by resource id in the source, casts it to the type of
 * the matching target field and stores it there. It also hooks the back and share images to the
 * target's onViewClicked through debouncing click listeners. unbind then sets every one of those
 * fields back to null.
 */
package com.belnolio.laoshan.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.zhy.autolayout.AutoLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GameResultActivity$$ViewBinder<T extends GameResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming this description if the layout has no view with
    // this id, so every binding here needs a matching view in the layout.
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
    target.mIvFanhui = finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
    // The debouncing listener ignores clicks that arrive right after one it has just handled. It
    // passes the clicked view to onViewClicked, which uses the view's id to tell back from share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_use, "field 'mTvTimeUse'");
    target.mTvTimeUse = finder.castView(view, R.id.tv_time_use, "field 'mTvTimeUse'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.vp_main_show_layout, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_main_show_layout, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'mMagicIndicator'");
    target.mMagicIndicator = finder.castView(view, R.id.magic_indicator, "field 'mMagicIndicator'");
    view = finder.findRequiredView(source, R.id.spi, "field 'mSpi'");
    target.mSpi = finder.castView(view, R.id.spi, "field 'mSpi'");
    // The share image is routed to the same onViewClicked method as the back image, so both clicks
    // go through one handler.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_gamen_result_acytivity, "field 'mActivityGamenResultAcytivity'");
    target.mActivityGamenResultAcytivity = finder.castView(view, R.id.activity_gamen_result_acytivity, "field 'mActivityGamenResultAcytivity'");
    view = finder.findRequiredView(source, R.id.tv_score_rank, "field 'mTvScoreRank'");
    target.mTvScoreRank = finder.castView(view, R.id.tv_score_rank, "field 'mTvScoreRank'");
    view = finder.findRequiredView(source, R.id.ldl, "field 'mLdl'");
    target.mLdl = finder.castView(view, R.id.ldl, "field 'mLdl'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  /**
   * Nulling the eleven fields set in bind drops the activity's references to the views. The click
   * listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mIvFanhui = null;
    target.mTvTimeUse = null;
    target.mTvDistance = null;
    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mSpi = null;
    target.mIvShare = null;
    target.mActivityGamenResultAcytivity = null;
    target.mTvScoreRank = null;
    target.mLdl = null;
    target.mTvTitle = null;
  }
}
