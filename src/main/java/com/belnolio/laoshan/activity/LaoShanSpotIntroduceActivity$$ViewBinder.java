/*
 * Connects the views of the spot introduction screen to the activity's fields and routes its
 * clicks. bind looks up each required view in source by id, casts it to its field's type and
 * assigns it. The back icon and the info panel also get a click listener that forwards to
 * target.onViewClicked. unbind nulls the same seven fields so the activity stops holding
 * references to the views.
 */
package com.belnolio.laoshan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.belnolio.laoshan.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class LaoShanSpotIntroduceActivity$$ViewBinder<T extends LaoShanSpotIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so an error for a missing id
    // reports both uses of the view.
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
    target.mIvFanhui = finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so one tap on the back icon
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map, logo, title, content and arrow views are only assigned to fields and get no
    // listener.
    view = finder.findRequiredView(source, R.id.map, "field 'mMap'");
    target.mMap = finder.castView(view, R.id.map, "field 'mMap'");
    view = finder.findRequiredView(source, R.id.iv_spot_logo, "field 'mIvSpotLogo'");
    target.mIvSpotLogo = finder.castView(view, R.id.iv_spot_logo, "field 'mIvSpotLogo'");
    view = finder.findRequiredView(source, R.id.tv_spot_title, "field 'mTvSpotTitle'");
    target.mTvSpotTitle = finder.castView(view, R.id.tv_spot_title, "field 'mTvSpotTitle'");
    view = finder.findRequiredView(source, R.id.tv_spot_content, "field 'mTvSpotContent'");
    target.mTvSpotContent = finder.castView(view, R.id.tv_spot_content, "field 'mTvSpotContent'");
    view = finder.findRequiredView(source, R.id.iv_spot_arrow, "field 'mIvSpotArrow'");
    target.mIvSpotArrow = finder.castView(view, R.id.iv_spot_arrow, "field 'mIvSpotArrow'");
    view = finder.findRequiredView(source, R.id.arl_spot_intro, "field 'mArlSpotIntro' and method 'onViewClicked'");
    target.mArlSpotIntro = finder.castView(view, R.id.arl_spot_intro, "field 'mArlSpotIntro'");
    // Same forwarding as the back icon; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigned, including the two that have click listeners.
    target.mIvFanhui = null;
    target.mMap = null;
    target.mIvSpotLogo = null;
    target.mTvSpotTitle = null;
    target.mTvSpotContent = null;
    target.mIvSpotArrow = null;
    target.mArlSpotIntro = null;
  }
}
