/*
 * Button for SMS codes: a click runs the caller's click listener and then a countdown of
 * setLenght millis. Meanwhile the button is disabled and shows the remaining seconds followed by
 * the "after" text; at the end it shows the "before" text and is enabled again.
 */
package com.belnolio.laoshan.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class TimeButton extends Button implements View.OnClickListener {

    private long lenght = 60 * 1000;
    private String textAfter = "秒后重新获取";
    private String textBefore = "获取验证码";
    private OnClickListener mOnClickListener;
    private CountDownTimer mTimer;

    public TimeButton(Context context) {
        this(context, null);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(this);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // the countdown stays this button's own listener; the caller's one is run from onClick
        mOnClickListener = l;
    }

    @Override
    public void onClick(View v) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
        startTimer();
    }

    private void startTimer() {
        clearTimer();
        setEnabled(false);
        setText(lenght / 1000 + textAfter);
        mTimer = new CountDownTimer(lenght, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + textAfter);
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setEnabled(true);
                setText(textBefore);
            }
        };
        mTimer.start();
    }

    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        setText(textBefore);
        return this;
    }

    //倒计时时长,毫秒
    public TimeButton setLenght(long lenght) {
        this.lenght = lenght;
        return this;
    }

    public void clearTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void onDestroy() {
        clearTimer();
        mOnClickListener = null;
    }
}
