/*
 * Base of the list row holders: the constructor inflates the row with createView(), binds the
 * holder's @Bind fields to it (through the checked-in $$ViewBinder) and keeps it; bindView(T)
 * fills the row with one item.
 */
package com.belnolio.laoshan.holder;

import android.view.View;

import butterknife.ButterKnife;

public abstract class BasicHolder<T> {

    private View mView;

    public BasicHolder() {
        mView = createView();
        ButterKnife.bind(this, mView);
    }

    public View getView() {
        return mView;
    }

    protected abstract View createView();

    public abstract void bindView(T data);
}
