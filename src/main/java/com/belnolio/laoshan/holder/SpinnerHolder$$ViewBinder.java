/*
 * Assigns the single text view with id tex to SpinnerHolder's mTex field, throwing if it is
 * missing or not a TextView, and clears the field on unbind.
 */
package com.belnolio.laoshan.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.belnolio.laoshan.R;

public class SpinnerHolder$$ViewBinder<T extends SpinnerHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tex, "field 'mTex'");
        target.mTex = finder.castView(view, R.id.tex, "field 'mTex'");
    }

    @Override public void unbind(T target) {

        target.mTex = null;
    }
}
