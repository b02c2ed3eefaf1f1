/*
 * Binds the eight views of the ActivitySignUpActivity layout into its fields and routes clicks on
 * the back image to the activity's no-argument onViewClicked. It runs when the activity calls
 * ButterKnife.bind after setContentView, so mLdl and the result panels already hold values when
 * initView and the registration callback use them. Every lookup is required, so a missing id fails
 * at bind time. unbind nulls the same eight fields.
 */
package com.belnolio.laoshan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivitySignUpActivity$$ViewBinder<T extends com.belnolio.laoshan.activity.ActivitySignUpActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names the field and the click method, and it appears only in the error
        // raised when the id is absent.
        view = (View) finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
        target.mIvFanhui = (ImageView) finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // The target method takes no View, so the clicked view is dropped here;
                        // this is valid only because a single view is wired to it.
                        target.onViewClicked();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_sign_time, "field 'mTvSignTime'");
        target.mTvSignTime = (TextView) finder.castView(view, R.id.tv_sign_time, "field 'mTvSignTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_sign_place, "field 'mTvSignPlace'");
        target.mTvSignPlace = (TextView) finder.castView(view, R.id.tv_sign_place, "field 'mTvSignPlace'");
        // The LoadDataLayout must come from this layout, because the activity sets its texts and
        // status immediately after binding.
        view = (View) finder.findRequiredView(source, R.id.ldl, "field 'mLdl'");
        target.mLdl = (LoadDataLayout) finder.castView(view, R.id.ldl, "field 'mLdl'");
        view = (View) finder.findRequiredView(source, R.id.all_fail, "field 'mAllFail'");
        target.mAllFail = (AutoLinearLayout) finder.castView(view, R.id.all_fail, "field 'mAllFail'");
        view = (View) finder.findRequiredView(source, R.id.all_sucess, "field 'mAllSucess'");
        target.mAllSucess = (AutoLinearLayout) finder.castView(view, R.id.all_sucess, "field 'mAllSucess'");
        view = (View) finder.findRequiredView(source, R.id.tv_sign_suscess, "field 'mTvSignSuscess'");
        target.mTvSignSuscess = (TextView) finder.castView(view, R.id.tv_sign_suscess, "field 'mTvSignSuscess'");
        view = (View) finder.findRequiredView(source, R.id.tv_fail_reason, "field 'mTvFailReason'");
        target.mTvFailReason = (TextView) finder.castView(view, R.id.tv_fail_reason, "field 'mTvFailReason'");
    }

    /**
     * Releases every view reference assigned in bind; a field added above needs a matching null
     * here.
     */
    @Override
    public void unbind(T target) {
        target.mIvFanhui = null;
        target.mTvSignTime = null;
        target.mTvSignPlace = null;
        target.mLdl = null;
        target.mAllFail = null;
        target.mAllSucess = null;
        target.mTvSignSuscess = null;
        target.mTvFailReason = null;
    }
}
