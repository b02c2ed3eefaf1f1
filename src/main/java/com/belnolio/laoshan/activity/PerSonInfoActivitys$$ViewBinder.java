/*
 * Binds the views of a personal-info screen onto fields of a PerSonInfoActivitys target and wires
 * its click handlers, under the ButterKnife ViewBinder contract. bind looks up each view by
 * resource id in source, casts it to the field's type and assigns it. The back image, modify-info
 * text and add image also get debounced click listeners that forward to the target. unbind clears
 * every field bind set, and because both write the target's fields directly, those fields must be
 * visible to this package.
 */
package com.belnolio.laoshan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;

public class PerSonInfoActivitys$$ViewBinder<T extends PerSonInfoActivitys> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup, before the next findRequiredView overwrites the reference.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source; the
    // quoted text naming the field and method is only used to build that error message.
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, so a layout whose
    // iv_fanhui is another widget class fails here at bind time rather than at first use.
    target.mIvFanhui = finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
    // DebouncingOnClickListener drops clicks that arrive before its debounce resets, so a quick
    // double tap reaches the target once; target is final so this anonymous listener can capture
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back image and the modify-info text both forward the clicked view to the same
        // onViewClicked, so that one handler receives clicks from both.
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
    // From here on, the text, radio and spinner views are only assigned to fields; none of them
    // gets a listener.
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
    view = finder.findRequiredView(source, R.id.rbtn_male, "field 'mRbtnMale'");
    target.mRbtnMale = finder.castView(view, R.id.rbtn_male, "field 'mRbtnMale'");
    view = finder.findRequiredView(source, R.id.rbtn_female, "field 'mRbtnFemale'");
    target.mRbtnFemale = finder.castView(view, R.id.rbtn_female, "field 'mRbtnFemale'");
    view = finder.findRequiredView(source, R.id.spi_occ, "field 'mSpiOcc'");
    target.mSpiOcc = finder.castView(view, R.id.spi_occ, "field 'mSpiOcc'");
    view = finder.findRequiredView(source, R.id.spi_cloth, "field 'mSpiCloth'");
    target.mSpiCloth = finder.castView(view, R.id.spi_cloth, "field 'mSpiCloth'");
    view = finder.findRequiredView(source, R.id.spi_shoes, "field 'mSpiShoes'");
    target.mSpiShoes = finder.castView(view, R.id.spi_shoes, "field 'mSpiShoes'");
    view = finder.findRequiredView(source, R.id.et_userAddress, "field 'mEtUserAddress'");
    target.mEtUserAddress = finder.castView(view, R.id.et_userAddress, "field 'mEtUserAddress'");
    view = finder.findRequiredView(source, R.id.et_userEmergencyContact, "field 'mEtUserEmergencyContact'");
    target.mEtUserEmergencyContact = finder.castView(view, R.id.et_userEmergencyContact, "field 'mEtUserEmergencyContact'");
    view = finder.findRequiredView(source, R.id.spi_hemotype, "field 'mSpiHemotype'");
    target.mSpiHemotype = finder.castView(view, R.id.spi_hemotype, "field 'mSpiHemotype'");
    view = finder.findRequiredView(source, R.id.et_userEmail, "field 'mEtUserEmail'");
    target.mEtUserEmail = finder.castView(view, R.id.et_userEmail, "field 'mEtUserEmail'");
    view = finder.findRequiredView(source, R.id.et_emergencyPeople, "field 'mEtEmergencyPeople'");
    target.mEtEmergencyPeople = finder.castView(view, R.id.et_emergencyPeople, "field 'mEtEmergencyPeople'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to the views; the click listeners set in
    // bind stay attached to the views themselves.
    target.mIvFanhui = null;
    target.mTvModInfo = null;
    target.mEtUsername = null;
    target.mEtUserBir = null;
    target.mEtUserIdCard = null;
    target.mEtUserPhoneNum = null;
    target.mEtUserHeight = null;
    target.mEtUserWeight = null;
    target.mRbtnMale = null;
    target.mRbtnFemale = null;
    target.mSpiOcc = null;
    target.mSpiCloth = null;
    target.mSpiShoes = null;
    target.mEtUserAddress = null;
    target.mEtUserEmergencyContact = null;
    target.mSpiHemotype = null;
    target.mEtUserEmail = null;
    target.mEtEmergencyPeople = null;
    target.mIvAdd = null;
  }
}
