/*
 * Binds the views of an ActivityBigTypeActivity layout into the activity's fields and sends clicks
 * on the close image and the sign-up button to its single onViewClicked(View) handler. bind must
 * run after the layout has been set on the source, because every lookup is required and fails when
 * the id is absent. unbind clears the same five fields so the views are not held once the screen
 * is torn down.
 */
package com.belnolio.laoshan.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;

public class ActivityBigTypeActivity$$ViewBinder<T extends com.belnolio.laoshan.activity.ActivityBigTypeActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description text is used only in the error raised when the id is missing, so it
        // names both the field and the method that depend on this view.
        view = (View) finder.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
        target.mIvFinish = (ImageView) finder.castView(view, R.id.iv_finish, "field 'mIvFinish'");
        // Both clickable views share one listener target, so onViewClicked must tell the close
        // image and the sign-up button apart by the id of the view it receives.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.wv_activity_details, "field 'mWebView'");
        target.mWebView = (WebView) finder.castView(view, R.id.wv_activity_details, "field 'mWebView'");
        view = (View) finder.findRequiredView(source, R.id.bt_signUp, "field 'mBtSignUp' and method 'onViewClicked'");
        target.mBtSignUp = (Button) finder.castView(view, R.id.bt_signUp, "field 'mBtSignUp'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.layout_loading, "field 'mLayoutLoading'");
        target.mLayoutLoading = (LinearLayout) finder.castView(view, R.id.layout_loading, "field 'mLayoutLoading'");
        view = (View) finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
        target.mLayoutEmpty = (LinearLayout) finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    }

    /**
     * Each field set in bind is nulled here; a view added to bind needs a matching line.
     */
    @Override
    public void unbind(T target) {
        target.mIvFinish = null;
        target.mWebView = null;
        target.mBtSignUp = null;
        target.mLayoutLoading = null;
        target.mLayoutEmpty = null;
    }
}
