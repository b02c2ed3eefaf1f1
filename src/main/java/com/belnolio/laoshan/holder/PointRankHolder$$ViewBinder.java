/*
 * Fills PointRankHolder's four text fields (place number, rank, time used and average pace) from
 * views found by id in the row, and sets them back to null on unbind. Bind fails if any id is
 * missing or is not a TextView.
 */
package com.belnolio.laoshan.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.belnolio.laoshan.R;

public class PointRankHolder$$ViewBinder<T extends PointRankHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_place, "field 'mTvPlace'");
        target.mTvPlace = finder.castView(view, R.id.tv_place, "field 'mTvPlace'");
        view = finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'");
        target.mTvRank = finder.castView(view, R.id.tv_rank, "field 'mTvRank'");
        view = finder.findRequiredView(source, R.id.tv_timeuse, "field 'mTvTimeuse'");
        target.mTvTimeuse = finder.castView(view, R.id.tv_timeuse, "field 'mTvTimeuse'");
        view = finder.findRequiredView(source, R.id.tv_average_speed, "field 'mTvAverageSpeed'");
        target.mTvAverageSpeed = finder.castView(view, R.id.tv_average_speed, "field 'mTvAverageSpeed'");
    }

    /**
     * After unbind the fields are null, so bindView with a non-null item would throw until the
     * binder runs again.
     */
    @Override public void unbind(T target) {

        target.mTvPlace = null;
        target.mTvRank = null;
        target.mTvTimeuse = null;
        target.mTvAverageSpeed = null;
    }
}
