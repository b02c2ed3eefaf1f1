package com.belnolio.laoshan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;

public class ModPhoneNumActivity$$ViewBinder<T extends ModPhoneNumActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
        target.mIvFanhui = finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.et_uservcode, "field 'mEtUservcode'");
        target.mEtUservcode = finder.castView(view, R.id.et_uservcode, "field 'mEtUservcode'");
        view = finder.findRequiredView(source, R.id.bt_getvcode, "field 'mBtGetvcode' and method 'onViewClicked'");
        target.mBtGetvcode = finder.castView(view, R.id.bt_getvcode, "field 'mBtGetvcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_modPhone, "field 'mBtnModPhone' and method 'onViewClicked'");
        target.mBtnModPhone = finder.castView(view, R.id.btn_modPhone, "field 'mBtnModPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIvFanhui = null;
        target.mEtPhone = null;
        target.mEtUservcode = null;
        target.mBtGetvcode = null;
        target.mBtnModPhone = null;
    }
}
