/*
 * Connects the views of a RegistActivity1 layout to that activity's fields. bind looks up each
 * view by id through the finder, casts it into the matching field of target, and for the four
 * clickable views attaches a listener that forwards the click to target.onViewClicked. unbind
 * later clears the same fourteen fields to null. So bind must run before the fields are used, and
 * unbind only once they are no longer needed.
 */
package com.belnolio.laoshan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.view.ContainsEmojiEditText;
import com.belnolio.laoshan.view.TimeButton;

/**
 * Writing target's fields directly works because they have no access modifier and this class sits
 * in the same package as RegistActivity1.
 */
public class RegistActivity1$$ViewBinder<T extends RegistActivity1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn and is reassigned before every cast, so each
        // listener goes onto the view found just above it.
        View view;
        // findRequiredView fails if the id is absent from source; the text names the field and
        // method, so that failure says which binding broke.
        view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'mIvFanhui' and method 'onViewClicked'");
        target.mIvFanhui = finder.castView(view, R.id.iv_fanhui, "field 'mIvFanhui'");
        // DebouncingOnClickListener drops repeated taps that arrive before it re-enables on the
        // main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; onViewClicked tells the four click sources apart by its
                // id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
        target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
        view = finder.findRequiredView(source, R.id.rbtn_male, "field 'mRbtnMale'");
        target.mRbtnMale = finder.castView(view, R.id.rbtn_male, "field 'mRbtnMale'");
        view = finder.findRequiredView(source, R.id.et_userphone, "field 'mEtUserphone'");
        target.mEtUserphone = finder.castView(view, R.id.et_userphone, "field 'mEtUserphone'");
        view = finder.findRequiredView(source, R.id.et_userpassword, "field 'mEtUserpassword'");
        target.mEtUserpassword = finder.castView(view, R.id.et_userpassword, "field 'mEtUserpassword'");
        view = finder.findRequiredView(source, R.id.et_userpasswordagain, "field 'mEtUserpasswordagain'");
        target.mEtUserpasswordagain = finder.castView(view, R.id.et_userpasswordagain, "field 'mEtUserpasswordagain'");
        view = finder.findRequiredView(source, R.id.et_userbirth, "field 'mEtUserbirth'");
        target.mEtUserbirth = finder.castView(view, R.id.et_userbirth, "field 'mEtUserbirth'");
        view = finder.findRequiredView(source, R.id.et_useridcard, "field 'mEtUseridcard'");
        target.mEtUseridcard = finder.castView(view, R.id.et_useridcard, "field 'mEtUseridcard'");
        view = finder.findRequiredView(source, R.id.et_useremail, "field 'mEtUseremail'");
        target.mEtUseremail = finder.castView(view, R.id.et_useremail, "field 'mEtUseremail'");
        view = finder.findRequiredView(source, R.id.et_uservcode, "field 'mEtUservcode'");
        target.mEtUservcode = finder.castView(view, R.id.et_uservcode, "field 'mEtUservcode'");
        // The code button gets both the field and the shared click handler, the same as the back
        // icon above.
        view = finder.findRequiredView(source, R.id.bt_getvcode, "field 'mBtGetvcode' and method 'onViewClicked'");
        target.mBtGetvcode = finder.castView(view, R.id.bt_getvcode, "field 'mBtGetvcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_regist, "field 'mBtnRegist' and method 'onViewClicked'");
        target.mBtnRegist = finder.castView(view, R.id.btn_regist, "field 'mBtnRegist'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shenming, "field 'mTvShenming' and method 'onViewClicked'");
        target.mTvShenming = finder.castView(view, R.id.tv_shenming, "field 'mTvShenming'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox is bound as a field only; checkData reads its checked state, and no click
        // listener is attached.
        view = finder.findRequiredView(source, R.id.cb, "field 'mCb'");
        target.mCb = finder.castView(view, R.id.cb, "field 'mCb'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops these references to the views; the listeners set in bind
        // stay on the views themselves.
        target.mIvFanhui = null;
        target.mEtUsername = null;
        target.mRbtnMale = null;
        target.mEtUserphone = null;
        target.mEtUserpassword = null;
        target.mEtUserpasswordagain = null;
        target.mEtUserbirth = null;
        target.mEtUseridcard = null;
        target.mEtUseremail = null;
        target.mEtUservcode = null;
        target.mBtGetvcode = null;
        target.mBtnRegist = null;
        target.mTvShenming = null;
        target.mCb = null;
    }
}
