/*
 * Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library),
 * which no registry serves: a vertical layout around a refreshable view. Dragging down at its top
 * (or up at its end), as far as the mode allows, past a threshold and letting go starts refreshing:
 * the indicator shows a spinner and the OnRefreshListener2 is called until onRefreshComplete.
 * The start indicator is placed by the subclass (a list header row), the end one below the view.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Pull down at the start only, or also up at the end. */
    public enum Mode {
        PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    final Indicator mHeader;
    private final Indicator mFooter;
    final T mRefreshableView;
    private final int mTouchSlop;
    private final int mThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private float mDownY;
    /** 1 while pulling down at the start, -1 while pulling up at the end, else 0. */
    private int mPull;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = new Indicator(context);
        mFooter = new Indicator(context);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** Brings the start indicator into view when a pull down begins. */
    protected abstract void onPullDownStart();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeader.show(null, false);
        mFooter.show(null, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows a drag; returns true while it is a pull to refresh. */
    private boolean track(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0 && dy > mTouchSlop && isReadyForPullStart()) {
                    mPull = 1;
                    onPullDownStart();
                } else if (mPull == 0 && dy < -mTouchSlop && mMode == Mode.BOTH && isReadyForPullEnd()) {
                    mPull = -1;
                }
                boolean far = dy * mPull >= mThreshold;
                if (mPull > 0) {
                    mHeader.show(far ? "松开刷新" : "下拉刷新", false);
                } else if (mPull < 0) {
                    mFooter.show(far ? "松开加载更多" : "上拉加载更多", false);
                }
                return mPull != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pull = mPull;
                mPull = 0;
                if (pull != 0 && ev.getActionMasked() == MotionEvent.ACTION_UP && dy * pull >= mThreshold) {
                    refresh(pull);
                } else {
                    onRefreshComplete();
                }
                return pull != 0;
        }
        return false;
    }

    private void refresh(int pull) {
        mRefreshing = true;
        if (pull > 0) {
            mHeader.show("正在刷新...", true);
            if (mListener != null) {
                mListener.onPullDownToRefresh(this);
            }
        } else {
            mFooter.show("正在加载...", true);
            if (mListener != null) {
                mListener.onPullUpToRefresh(this);
            }
        }
    }

    /** A row that is empty until it shows a text, with a spinner while refreshing. */
    static class Indicator extends FrameLayout {
        private final LinearLayout mBox;
        private final ProgressBar mBar;
        private final TextView mText;

        Indicator(Context context) {
            super(context);
            mBox = new LinearLayout(context);
            mBox.setGravity(Gravity.CENTER);
            mBox.setPadding(0, 24, 0, 24);
            mBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            mText = new TextView(context);
            mText.setPadding(16, 0, 0, 0);
            mBox.addView(mBar);
            mBox.addView(mText);
            addView(mBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            show(null, false);
        }

        void show(String text, boolean busy) {
            mBox.setVisibility(text == null ? GONE : VISIBLE);
            mText.setText(text);
            mBar.setVisibility(busy ? VISIBLE : GONE);
        }
    }
}
