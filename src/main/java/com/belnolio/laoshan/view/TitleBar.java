/*
 * Title bar of the older screens, built in code: a back image on the left, a centred title and a
 * text button on the right. The left and right parts stay hidden until they are given content.
 */
package com.belnolio.laoshan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleBar extends RelativeLayout {

    private ImageView mLeftImage;
    private TextView mTitleText;
    private TextView mRightText;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp converted to pixels for this screen, e.g. 36 px at density 3. It is the horizontal
        // padding of both side views, so their tap area is wider than the image or text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        mLeftImage = new ImageView(context);
        mLeftImage.setPadding(padding, 0, padding, 0);
        mLeftImage.setVisibility(GONE);
        // Full bar height for the back image, so a tap anywhere in that column reaches it.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftImage, leftParams);

        mTitleText = new TextView(context);
        mTitleText.setSingleLine();
        // Plain setTextSize uses sp, so the title starts at 18 sp until setTitleSize changes it.
        mTitleText.setTextSize(18);
        mTitleText.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar, not between the side views, so the title keeps its place
        // whether or not they are shown.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleText, titleParams);

        mRightText = new TextView(context);
        mRightText.setGravity(Gravity.CENTER);
        mRightText.setPadding(padding, 0, padding, 0);
        mRightText.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightText, rightParams);
    }

    public void setTitle(CharSequence title) {
        // The title view is never hidden, so an unset title is just empty space in the middle.
        mTitleText.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    //单位sp
    public void setTitleSize(float size) {
        mTitleText.setTextSize(size);
    }

    public void setLeftImageResource(int resId) {
        mLeftImage.setImageResource(resId);
        // Setting an image is what shows the back view; a click listener alone leaves it GONE and
        // unreachable.
        mLeftImage.setVisibility(VISIBLE);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mLeftImage.setOnClickListener(listener);
    }

    public void setRightText(CharSequence text) {
        mRightText.setText(text);
        // The right side works the same way: setting text makes it visible, and even an empty
        // string shows a padded, tappable view.
        mRightText.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color) {
        mRightText.setTextColor(color);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        // Listeners may be set before or after the content; only visibility depends on the
        // content.
        mRightText.setOnClickListener(listener);
    }
}
