/*
 * A full-width dialog anchored to the screen bottom that shows one scenic spot's logo, title and
 * content, and opens a web detail screen with the spot's link when the arrow is tapped. The
 * constructor sets the window's size, position and animation and stores the spot and context;
 * onCreate then sets the layout, binds the views and fills them from the spot.
 */
package com.belnolio.laoshan.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.activity.WebviewDetailActivity;
import com.belnolio.laoshan.bean.LaoShanSpotDetailsBean;

/**
 * 描述：景区景点的Dialog
 */
public class SpotDialog extends Dialog {

    private Context mContext;
    private LaoShanSpotDetailsBean.ResultBean mSpot;

    public SpotDialog(Context context, LaoShanSpotDetailsBean.ResultBean spot) {
        super(context, R.style.location_dialog_style);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // MATCH_PARENT width with BOTTOM gravity gives a full-width sheet at the screen bottom,
        // with height following the content.
        lp.gravity = Gravity.BOTTOM;
        // The share_animation style supplies the window's enter and exit animations.
        lp.windowAnimations = R.style.share_animation;
        window.setAttributes(lp);
        mSpot = spot;
        mContext = context;
    }

    @Bind(R.id.iv_spot_logo)
    ImageView mIvSpotLogo;
    @Bind(R.id.tv_spot_title)
    TextView mTvSpotTitle;
    @Bind(R.id.tv_spot_content)
    TextView mTvSpotContent;
    @Bind(R.id.iv_spot_arrow)
    ImageView mIvSpotArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spot_intro_dialog);
        // Views must be bound after setContentView and before Glide and setText touch them.
        ButterKnife.bind(this);
        // Glide shows login_logo while the logo loads and im_pub_no_image if the load fails.
        Glide.with(mContext)
                .load(mSpot.getLogoUrl())
                .placeholder(R.drawable.login_logo)
                .error(R.drawable.im_pub_no_image)
                .into(mIvSpotLogo);
        mTvSpotTitle.setText(mSpot.getTitle());
        mTvSpotContent.setText(mSpot.getContent());
    }

    @OnClick({R.id.iv_spot_arrow})
    public void onViewClicked() {
        Intent intent = new Intent(mContext, WebviewDetailActivity.class);
        // The link goes under the extra key "url"; the receiving screen must read that same key.
        intent.putExtra("url", mSpot.getLinkUrl());
        mContext.startActivity(intent);
    }
}
