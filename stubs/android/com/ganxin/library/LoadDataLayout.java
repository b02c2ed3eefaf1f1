/*
 * Stand-in for LoadDataLayout (com.ganxin.library), which no registry serves: a FrameLayout around
 * ONE content child (from XML) that shows either that content or a state panel built in code:
 * loading (spinner and text), empty (text), error and no network (image, text, reload button).
 * The reload button (or the whole panel, for click area FULL) calls OnReloadListener.onReload.
 */
package com.ganxin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadDataLayout extends FrameLayout {
    public static final int LOADING = 10;
    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;
    public static final int ERROR = 13;
    public static final int NO_NETWORK = 14;
    /** Reload click areas: the whole panel or the button only. */
    public static final int FULL = 20;
    public static final int BUTTON = 21;

    public interface OnReloadListener {
        void onReload(View v, int status);
    }

    private final LinearLayout mPanel;
    private final ProgressBar mProgress;
    private final ImageView mImage;
    private final TextView mText;
    private final Button mReloadBtn;
    private String mEmptyText = "暂无数据";
    private String mErrorText = "加载失败";
    private String mNoNetworkText = "无网络连接，请检查您的网络";
    private int mErrorImage;
    private int mClickArea = BUTTON;
    private int mStatus = SUCCESS;
    private OnReloadListener mListener;

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPanel = new LinearLayout(context);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        mPanel.setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
        mImage = new ImageView(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setPadding(0, 20, 0, 20);
        mReloadBtn = new Button(context);
        mReloadBtn.setText("点击重试");
        mPanel.addView(mProgress);
        mPanel.addView(mImage);
        mPanel.addView(mText);
        mPanel.addView(mReloadBtn, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        OnClickListener reload = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onReload(v, mStatus);
                }
            }
        };
        mReloadBtn.setOnClickListener(reload);
        mPanel.setOnClickListener(reload);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show();
    }

    public void setStatus(int status) {
        mStatus = status;
        show();
    }

    public LoadDataLayout setEmptyText(String text) {
        mEmptyText = text;
        show();
        return this;
    }

    public LoadDataLayout setErrorText(String text) {
        mErrorText = text;
        show();
        return this;
    }

    public LoadDataLayout setErrorImage(int resId) {
        mErrorImage = resId;
        show();
        return this;
    }

    public LoadDataLayout setReloadBtnText(String text) {
        mReloadBtn.setText(text);
        return this;
    }

    public LoadDataLayout setReloadClickArea(int area) {
        mClickArea = area;
        show();
        return this;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mListener = listener;
    }

    private void show() {
        boolean failed = mStatus == ERROR || mStatus == NO_NETWORK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == mPanel) != (mStatus == SUCCESS) ? VISIBLE : GONE);
        }
        mProgress.setVisibility(mStatus == LOADING ? VISIBLE : GONE);
        int image = failed ? mErrorImage : 0;
        mImage.setImageResource(image);
        mImage.setVisibility(image != 0 ? VISIBLE : GONE);
        mText.setText(mStatus == LOADING ? "加载中..." : mStatus == EMPTY ? mEmptyText
                : mStatus == ERROR ? mErrorText : mNoNetworkText);
        mReloadBtn.setVisibility(failed ? VISIBLE : GONE);
        mPanel.setClickable(failed && mClickArea == FULL);
    }
}
