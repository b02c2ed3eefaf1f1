/*
 * An info row that inflates a layout with a label, a content text and a VIP icon, then reads
 * infoName for the label and infoVip to choose which of the icon and the content text is visible;
 * at construction exactly one of the two shows. setContext later changes the content text, and
 * getVipPic hands callers the icon so they can update it.
 */
package com.belnolio.laoshan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnolio.laoshan.R;

/**
 * 描述：自定义的View
 */
public class MyInfoView extends RelativeLayout {
    private TextView mTextView;
    private final String mInfoName;
    private TextView mContextTv;
    private ImageView mImageView;
    private final boolean mShowVip;

    public MyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //渲染UI
        View view = View.inflate(context, R.layout.info_item, null);
        addView(view);
        //初始化View对象
        initView(view);
        //获取在布局中设置的mInfoName
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyInfoView);
        // A missing infoName yields null, and the label then keeps its text from the layout.
        mInfoName = typedArray.getString(R.styleable.MyInfoView_infoName);
        mShowVip = typedArray.getBoolean(R.styleable.MyInfoView_infoVip, false);
        typedArray.recycle();

        //设置文字，并切换VIP图标与内容文字的显示
        if (mInfoName != null) {
            mTextView.setText(mInfoName);
        }
        // infoVip defaults to false, so the content text shows unless the layout asks for the VIP
        // icon.
        if (mShowVip) {
            mImageView.setVisibility(VISIBLE);
            mContextTv.setVisibility(GONE);
        } else {
            mImageView.setVisibility(GONE);
            mContextTv.setVisibility(VISIBLE);
        }
    }

    //初始化View
    private void initView(View view) {
        mTextView = (TextView) view.findViewById(R.id.tv_info);
        mContextTv = (TextView) view.findViewById(R.id.tv_context);
        mImageView = (ImageView) view.findViewById(R.id.vip_logo);
    }

    public ImageView getVipPic() {
        return mImageView;
    }

    public void setContext(String context) {
        mContextTv.setText(context);
    }
}
