/*
 * Connects WodeFragment's annotated fields to the views in its layout and sends their clicks to
 * one handler. bind looks up each of 19 ids in source, casts each view to its field's type and
 * stores it on the target. 13 of those views also get a listener that forwards to
 * target.onViewClicked, which tells them apart by id. unbind clears the same 19 fields, so the
 * target keeps no view references once its views are gone. bind must run after the layout is
 * inflated and before any code reads the fields.
 */
package com.belnolio.laoshan.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.view.CustomView_MySetting;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded to WodeFragment because the fields are assigned directly, which needs them to be
 * visible from this package rather than private.
 */
public class WodeFragment$$ViewBinder<T extends com.belnolio.laoshan.fragment.WodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id, and puts the description
    // string in the message, so every id listed here must exist in the inflated layout. castView
    // likewise throws if the view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar' and method 'onViewClicked'");
    target.mCivAvatar = finder.castView(view, R.id.civ_avatar, "field 'mCivAvatar'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Labels only display data, so they are bound without a listener.
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_userlevel, "field 'mTvUserlevel'");
    target.mTvUserlevel = finder.castView(view, R.id.tv_userlevel, "field 'mTvUserlevel'");
    view = finder.findRequiredView(source, R.id.iv_userinfoset, "field 'mIvUserinfoset' and method 'onViewClicked'");
    target.mIvUserinfoset = finder.castView(view, R.id.iv_userinfoset, "field 'mIvUserinfoset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'mTvJifen'");
    target.mTvJifen = finder.castView(view, R.id.tv_jifen, "field 'mTvJifen'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tv_totalmil, "field 'mTvTotalmil'");
    target.mTvTotalmil = finder.castView(view, R.id.tv_totalmil, "field 'mTvTotalmil'");
    view = finder.findRequiredView(source, R.id.tv_totaltime, "field 'mTvTotaltime'");
    target.mTvTotaltime = finder.castView(view, R.id.tv_totaltime, "field 'mTvTotaltime'");
    // The card gets the shared click handler too; what it does is decided by onViewClicked's
    // switch on this id.
    view = finder.findRequiredView(source, R.id.cv_userinfo, "field 'mCvUserinfo' and method 'onViewClicked'");
    target.mCvUserinfo = finder.castView(view, R.id.cv_userinfo, "field 'mCvUserinfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the menu rows below follows the same steps: find, cast to the custom row type,
    // store, then forward clicks.
    view = finder.findRequiredView(source, R.id.cms_mynews, "field 'mCmsMynews' and method 'onViewClicked'");
    target.mCmsMynews = finder.castView(view, R.id.cms_mynews, "field 'mCmsMynews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cms_myband, "field 'mCmsMyband' and method 'onViewClicked'");
    target.mCmsMyband = finder.castView(view, R.id.cms_myband, "field 'mCmsMyband'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cms_myhoner, "field 'mCmsMyhoner' and method 'onViewClicked'");
    target.mCmsMyhoner = finder.castView(view, R.id.cms_myhoner, "field 'mCmsMyhoner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cms_myhis, "field 'mCmsMyhis' and method 'onViewClicked'");
    target.mCmsMyhis = finder.castView(view, R.id.cms_myhis, "field 'mCmsMyhis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cms_mysetting, "field 'mCmsMysetting' and method 'onViewClicked'");
    target.mCmsMysetting = finder.castView(view, R.id.cms_mysetting, "field 'mCmsMysetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four summary blocks are clickable containers around the number labels bound above, each
    // forwarding to the same handler.
    view = finder.findRequiredView(source, R.id.all_jifen, "field 'mAllJifen' and method 'onViewClicked'");
    target.mAllJifen = finder.castView(view, R.id.all_jifen, "field 'mAllJifen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_count, "field 'mAllCount' and method 'onViewClicked'");
    target.mAllCount = finder.castView(view, R.id.all_count, "field 'mAllCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_totalmil, "field 'mAllTotalmil' and method 'onViewClicked'");
    target.mAllTotalmil = finder.castView(view, R.id.all_totalmil, "field 'mAllTotalmil'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_totalTime, "field 'mAllTotalTime' and method 'onViewClicked'");
    target.mAllTotalTime = finder.castView(view, R.id.all_totalTime, "field 'mAllTotalTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The history-play row is bound last but goes through the same id switch as the other rows.
    view = finder.findRequiredView(source, R.id.cms_hisplay, "field 'mCmsHisplay' and method 'onViewClicked'");
    target.mCmsHisplay = finder.castView(view, R.id.cms_hisplay, "field 'mCmsHisplay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each field that bind set, in the same order. The click listeners are not removed and
   * stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mCivAvatar = null;
    target.mTvUsername = null;
    target.mTvUserlevel = null;
    target.mIvUserinfoset = null;
    target.mTvJifen = null;
    target.mTvCount = null;
    target.mTvTotalmil = null;
    target.mTvTotaltime = null;
    target.mCvUserinfo = null;
    target.mCmsMynews = null;
    target.mCmsMyband = null;
    target.mCmsMyhoner = null;
    target.mCmsMyhis = null;
    target.mCmsMysetting = null;
    target.mAllJifen = null;
    target.mAllCount = null;
    target.mAllTotalmil = null;
    target.mAllTotalTime = null;
    target.mCmsHisplay = null;
  }
}
