/*
 * Connects PerSonInfoActivity's annotated fields to the views of its inflated layout. bind looks
 * up each required view by resource ID, casts it to the field's declared type and stores it on the
 * target. For the back image and the edit/submit label it also installs a click listener that
 * forwards to target.onViewClicked. unbind is the counterpart that drops every field reference, so
 * the activity must be bound before its fields are read and should not rely on them after
 * unbinding.
 */
package com.belnolio.laoshan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;

public class PerSonInfoActivity$$ViewBinder<T extends PerSonInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. The description string passed with each
        // ID names the field (and method), so a missing view produces a readable error from the
        // finder instead of a bare null.
        View view;
        view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
        target.mIvFanhui = finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
        // DebouncingOnClickListener collapses clicks that arrive in quick succession, so a double
        // tap on the back icon or the edit/submit label runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_modInfo, "field 'mTvModInfo' and method 'onViewClicked'");
        target.mTvModInfo = finder.castView(view, R.id.tv_modInfo, "field 'mTvModInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining seven inputs and two radio buttons are bound without listeners; their
        // behaviour is set up in the activity itself.
        view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
        target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
        view = finder.findRequiredView(source, R.id.et_userBir, "field 'mEtUserBir'");
        target.mEtUserBir = finder.castView(view, R.id.et_userBir, "field 'mEtUserBir'");
        view = finder.findRequiredView(source, R.id.et_userIdCard, "field 'mEtUserIdCard'");
        target.mEtUserIdCard = finder.castView(view, R.id.et_userIdCard, "field 'mEtUserIdCard'");
        view = finder.findRequiredView(source, R.id.et_userPhoneNum, "field 'mEtUserPhoneNum'");
        target.mEtUserPhoneNum = finder.castView(view, R.id.et_userPhoneNum, "field 'mEtUserPhoneNum'");
        view = finder.findRequiredView(source, R.id.et_userHeight, "field 'mEtUserHeight'");
        target.mEtUserHeight = finder.castView(view, R.id.et_userHeight, "field 'mEtUserHeight'");
        view = finder.findRequiredView(source, R.id.et_userWeight, "field 'mEtUserWeight'");
        target.mEtUserWeight = finder.castView(view, R.id.et_userWeight, "field 'mEtUserWeight'");
        view = finder.findRequiredView(source, R.id.et_userOcc, "field 'mEtUserOcc'");
        target.mEtUserOcc = finder.castView(view, R.id.et_userOcc, "field 'mEtUserOcc'");
        view = finder.findRequiredView(source, R.id.rbtn_male, "field 'mRbtnMale'");
        target.mRbtnMale = finder.castView(view, R.id.rbtn_male, "field 'mRbtnMale'");
        view = finder.findRequiredView(source, R.id.rbtn_female, "field 'mRbtnFemale'");
        target.mRbtnFemale = finder.castView(view, R.id.rbtn_female, "field 'mRbtnFemale'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // the views themselves.
        target.mIvFanhui = null;
        target.mTvModInfo = null;
        target.mEtUsername = null;
        target.mEtUserBir = null;
        target.mEtUserIdCard = null;
        target.mEtUserPhoneNum = null;
        target.mEtUserHeight = null;
        target.mEtUserWeight = null;
        target.mEtUserOcc = null;
        target.mRbtnMale = null;
        target.mRbtnFemale = null;
    }
}
