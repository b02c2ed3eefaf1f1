/*
 * Builds a settings row by inflating a layout with an icon, a label and a counter button into this
 * layout, then applying XML attributes: itemText sets the label, showIcon the image and showBt
 * whether the button shows. initView must run before the attributes are applied, because applying
 * them writes to the views it looks up; setRedBtNum later updates the button's text.
 */
package com.belnolio.laoshan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnolio.laoshan.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
  * 描述: 设置界面的自定义View
  */

public class CustomView_MySetting extends AutoRelativeLayout {
    private final String mItemText;
    private ImageView mImageView;
    private TextView mTextView;
    private Button mButton;
    private final boolean mShowBt;
    private final int mResourceId;

    public CustomView_MySetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        //渲染UI
        View view = View.inflate(context, R.layout.sample_custom_view__my_setting, null);
        // The inflated view is added before the lookups so that findViewById on this layout can
        // reach its children.
        addView(view);
        //初始化View对象
          initView(view);
        //获取在布局中设置的(上面那个sample_custom_view__my_setting中设置的图片资源)
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomView_MySetting);
        mItemText = typedArray.getString(R.styleable.CustomView_MySetting_itemText);

        mShowBt = typedArray.getBoolean(R.styleable.CustomView_MySetting_showBt, false);
        // -1 marks a missing showIcon attribute; in that case the image is left as the layout
        // defines it.
        mResourceId = typedArray.getResourceId(R.styleable.CustomView_MySetting_showIcon, -1);
        typedArray.recycle();
        // showBt defaults to false, so the button is GONE and takes no space unless the layout
        // sets it.
        setShowBt(mShowBt);
        //设置文字和图片
        if (mItemText != null) {
            mTextView.setText(mItemText);
        }
        if (mResourceId != -1) {
            mImageView.setImageResource(mResourceId);
        }

    }
    //初始化View
    private void initView(View view) {
        mImageView = (ImageView) view.findViewById(R.id.iv_1111);
        // Unlike the image lookup, these two search from this layout; that works because the
        // inflated view was added as a child before initView ran.
        mTextView=(TextView) findViewById(R.id.tv_mu);
        mButton=(Button)findViewById(R.id.bt_redbt);
    }
    //设置红色按钮是否显示
    public void setShowBt(boolean b){
        if(b){
            mButton.setVisibility(VISIBLE);
        }else{
            mButton.setVisibility(GONE);
        }
    }

    //外部设置红色按钮数字
    public void setRedBtNum(int number){
        // Appending an empty string turns the int into its decimal text, e.g. 5 becomes "5".
        mButton.setText(number+"");
    }

}
