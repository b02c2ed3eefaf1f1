/*
 * Assigns a TotalRankHolder's five @Bind fields from views found in a source, and clears them
 * again. bind looks up each id with findRequiredView, which fails with the quoted field
 * description if the view is absent. castView then converts the view to the field's type. unbind
 * sets every field back to null so the holder stops referencing the views.
 */
package com.belnolio.laoshan.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnolio.laoshan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TotalRankHolder$$ViewBinder<T extends TotalRankHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_front3, "field 'mIvFront3'");
    target.mIvFront3 = finder.castView(view, R.id.iv_front3, "field 'mIvFront3'");
    view = finder.findRequiredView(source, R.id.tv_after3, "field 'mTvAfter3'");
    target.mTvAfter3 = finder.castView(view, R.id.tv_after3, "field 'mTvAfter3'");
    view = finder.findRequiredView(source, R.id.civ_score_head, "field 'mCivScoreHead'");
    target.mCivScoreHead = finder.castView(view, R.id.civ_score_head, "field 'mCivScoreHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
  }

  @Override public void unbind(T target) {
    target.mIvFront3 = null;
    target.mTvAfter3 = null;
    target.mCivScoreHead = null;
    target.mTvName = null;
    target.mTvScore = null;
  }
}
