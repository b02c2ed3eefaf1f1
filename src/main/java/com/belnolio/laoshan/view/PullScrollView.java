/*
 * ScrollView with pull-to-refresh: pulled down while at the top, its content follows the finger
 * (half the distance); released beyond the threshold, the content stays shifted by the threshold
 * and the listener's refresh() runs until stopRefresh() moves it back.
 */
package com.belnolio.laoshan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class PullScrollView extends ScrollView {

    public interface onRefreshListener {
        void refresh();
    }

    private onRefreshListener mListener;
    /**
     * 60 dp in pixels: releasing at or beyond it starts a refresh, and the drag stops at twice
     * this distance.
     */
    private final float mThreshold;
    private float mStartY;
    /**
     * While set, touches skip the pull logic, and the content stays parked at the threshold until
     * stopRefresh.
     */
    private boolean mRefreshing;

    public PullScrollView(Context context) {
        this(context, null);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThreshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(onRefreshListener listener) {
        mListener = listener;
    }

    /**
     * The owner has to call this when loading ends; until then no new pull is tracked.
     */
    public void stopRefresh() {
        mRefreshing = false;
        if (getChildCount() > 0) {
            getChildAt(0).animate().translationY(0).setDuration(200).start();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handled in dispatchTouchEvent so the pull is seen even when a child consumes the
        // touches.
        if (getChildCount() > 0 && !mRefreshing) {
            View content = getChildAt(0);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mStartY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() != 0) {
                        // Scrolled away from the top, the start point follows the finger, so the
                        // pull counts from where the content reached the top.
                        mStartY = ev.getY();
                    } else {
                        float dy = ev.getY() - mStartY;
                        // Example at density 2: the threshold is 120 px. A 300 px drag shifts the
                        // content 150 px, and any drag beyond 480 px stops at 240.
                        content.setTranslationY(dy > 0 ? Math.min(dy / 2, mThreshold * 2) : 0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Without a listener, a pull past the threshold just springs back.
                    if (content.getTranslationY() >= mThreshold && mListener != null) {
                        mRefreshing = true;
                        content.animate().translationY(mThreshold).setDuration(200).start();
                        mListener.refresh();
                    } else {
                        content.animate().translationY(0).setDuration(200).start();
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
