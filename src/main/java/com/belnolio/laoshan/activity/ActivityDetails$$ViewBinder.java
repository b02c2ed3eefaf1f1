/*
 * Binds the views of an ActivityDetails layout into its fields: two action buttons, a web view, a
 * Baidu MapView, a legend list, the root RelativeLayout, and the loading and empty layouts. Four
 * of them (the details button, the route button, sign-up and the close image) are wired to one
 * onViewClicked(View) handler. Every lookup is required, so a layout without any of these ids
 * fails during bind rather than leaving a null field. unbind releases all ten references when the
 * activity's views are torn down.
 */
package com.belnolio.laoshan.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.belnolio.laoshan.R;

public class ActivityDetails$$ViewBinder<T extends com.belnolio.laoshan.activity.ActivityDetails>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string appears only in the failure message for a missing id, listing the
        // field and the click method that rely on this view.
        view = (View) finder.findRequiredView(source, R.id.bt_activity_details, "field 'mBtActivityDetails' and method 'onViewClicked'");
        target.mBtActivityDetails = (Button) finder.castView(view, R.id.bt_activity_details, "field 'mBtActivityDetails'");
        // Clicks pass through a debouncing listener before reaching the target, and all four wired
        // views land in the same method, which has to branch on the view's id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.bt_routline, "field 'mBtRoutline' and method 'onViewClicked'");
        target.mBtRoutline = (Button) finder.castView(view, R.id.bt_routline, "field 'mBtRoutline'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.wv, "field 'mWebView'");
        target.mWebView = (WebView) finder.castView(view, R.id.wv, "field 'mWebView'");
        // castView reports a view of the wrong type using the same description, so the layout
        // element behind R.id.mv must be a MapView for this assignment to succeed.
        view = (View) finder.findRequiredView(source, R.id.mv, "field 'mMv'");
        target.mMv = (MapView) finder.castView(view, R.id.mv, "field 'mMv'");
        view = (View) finder.findRequiredView(source, R.id.bt_signUp, "field 'mBtSignUp' and method 'onViewClicked'");
        target.mBtSignUp = (Button) finder.castView(view, R.id.bt_signUp, "field 'mBtSignUp'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
        target.mIvFinish = (ImageView) finder.castView(view, R.id.iv_finish, "field 'mIvFinish'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.lv_legend, "field 'mLvLegend'");
        target.mLvLegend = (ListView) finder.castView(view, R.id.lv_legend, "field 'mLvLegend'");
        // The root layout is bound like any other view, so the activity can reach its container
        // without a separate findViewById.
        view = (View) finder.findRequiredView(source, R.id.activity_details, "field 'mActivityDetails'");
        target.mActivityDetails = (RelativeLayout) finder.castView(view, R.id.activity_details, "field 'mActivityDetails'");
        view = (View) finder.findRequiredView(source, R.id.layout_loading, "field 'mLayoutLoading'");
        target.mLayoutLoading = (LinearLayout) finder.castView(view, R.id.layout_loading, "field 'mLayoutLoading'");
        view = (View) finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
        target.mLayoutEmpty = (LinearLayout) finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    }

    /**
     * Clears exactly the ten fields assigned in bind; keep this list in step with bind when views
     * are added or removed.
     */
    @Override
    public void unbind(T target) {
        target.mBtActivityDetails = null;
        target.mBtRoutline = null;
        target.mWebView = null;
        target.mMv = null;
        target.mBtSignUp = null;
        target.mIvFinish = null;
        target.mLvLegend = null;
        target.mActivityDetails = null;
        target.mLayoutLoading = null;
        target.mLayoutEmpty = null;
    }
}
