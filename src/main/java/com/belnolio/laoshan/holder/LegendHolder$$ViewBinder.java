/*
 * Attaches LegendHolder's color swatch button and label to the views with the matching ids, and
 * clears both fields on unbind. Bind fails if either view is absent or of the wrong type.
 */
package com.belnolio.laoshan.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.belnolio.laoshan.R;

public class LegendHolder$$ViewBinder<T extends LegendHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.bt_legend, "field 'mBtLegend'");
        target.mBtLegend = finder.castView(view, R.id.bt_legend, "field 'mBtLegend'");
        view = finder.findRequiredView(source, R.id.tv_legend, "field 'mTvLegend'");
        target.mTvLegend = finder.castView(view, R.id.tv_legend, "field 'mTvLegend'");
    }

    @Override public void unbind(T target) {

        target.mBtLegend = null;
        target.mTvLegend = null;
    }
}
