/*
 * Binds MyPointActivity's back icon, point and rank labels, point list, avatar image, point-detail
 * row and see-more label by view id. Clicks on the back icon, the detail row and the see-more
 * label go to the activity's onViewClicked, and unbind nulls all seven fields.
 */
package com.belnolio.laoshan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPointActivity$$ViewBinder<T extends MyPointActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description when the id is absent from the
    // layout, so all seven ids are mandatory in activity_my_point.
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
    target.mIvFanhui = finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next four views, the point and rank labels, the list and the avatar, are bound as fields
    // only and get no click listener.
    view = finder.findRequiredView(source, R.id.tv_point, "field 'mTvPoint'");
    target.mTvPoint = finder.castView(view, R.id.tv_point, "field 'mTvPoint'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'");
    target.mTvRank = finder.castView(view, R.id.tv_rank, "field 'mTvRank'");
    view = finder.findRequiredView(source, R.id.lv_point, "field 'mLvPoint'");
    target.mLvPoint = finder.castView(view, R.id.lv_point, "field 'mLvPoint'");
    view = finder.findRequiredView(source, R.id.civ_vip, "field 'mCivVip'");
    target.mCivVip = finder.castView(view, R.id.civ_vip, "field 'mCivVip'");
    view = finder.findRequiredView(source, R.id.all_jifendetail, "field 'mAllJifendetail' and method 'onViewClicked'");
    target.mAllJifendetail = finder.castView(view, R.id.all_jifendetail, "field 'mAllJifendetail'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_seemore, "field 'mTvSeemore' and method 'onViewClicked'");
    target.mTvSeemore = finder.castView(view, R.id.tv_seemore, "field 'mTvSeemore'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the fields releases the activity's references to its views once unbinding happens,
   * and it clears the same seven fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.mIvFanhui = null;
    target.mTvPoint = null;
    target.mTvRank = null;
    target.mLvPoint = null;
    target.mCivVip = null;
    target.mAllJifendetail = null;
    target.mTvSeemore = null;
  }
}
