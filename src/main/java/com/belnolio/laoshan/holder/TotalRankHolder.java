/*
 * Fills one row of the total ranking list from a TotalRankListBean. createView inflates the row,
 * TotalRankHolder$$ViewBinder then assigns the @Bind fields, and bindView writes rank, avatar,
 * name and score into them, so binding must happen before bindView. Ranks 1 to 3 show a rank image
 * and their own score color, and higher ranks show the number as black text.
 */
package com.belnolio.laoshan.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.VipScoreBean;
import com.belnolio.laoshan.utils.VipInfoInstance;

import de.hdodenhof.circleimageview.CircleImageView;

public class TotalRankHolder extends BasicHolder<VipScoreBean.ResultBean.TotalRankListBean> {
    @Bind(R.id.iv_front3)
    ImageView mIvFront3;
    @Bind(R.id.tv_after3)
    TextView mTvAfter3;
    @Bind(R.id.civ_score_head)
    CircleImageView mCivScoreHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_score)
    TextView mTvScore;

    @Override
    protected View createView() {
        // No parent is given, so the layout's root layout params are not applied here.
        return View.inflate(MyApplication.getContext(), R.layout.total_score_item, null);
    }

    @Override
    public void bindView(VipScoreBean.ResultBean.TotalRankListBean data) {
        if (data != null) {
            int rank = data.getRank();
            // For the top three the image replaces the number text, and each rank picks its own
            // drawable and score color.
            if (rank <= 3) {
                mIvFront3.setVisibility(View.VISIBLE);
                mTvAfter3.setVisibility(View.GONE);
                switch (rank) {
                    case 1:
                        mIvFront3.setBackgroundResource(R.drawable.num1);
                        mTvScore.setTextColor(Color.parseColor("#FB6A47"));
                        break;
                    case 2:
                        mIvFront3.setBackgroundResource(R.drawable.num2);
                        mTvScore.setTextColor(Color.parseColor("#FF9933"));
                        break;
                    case 3:
                        mIvFront3.setBackgroundResource(R.drawable.num3);
                        mTvScore.setTextColor(Color.parseColor("#FFCD1A"));
                        break;
                }
            } else {
                mIvFront3.setVisibility(View.GONE);
                mTvAfter3.setVisibility(View.VISIBLE);
                // Concatenating with "" passes a String, because setText(int) would read the rank
                // as a string resource id. A rank of 12 shows "12".
                mTvAfter3.setText(rank + "");
                mTvScore.setTextColor(Color.BLACK);
            }
            //头像
            if (data.getAvatar() != null && !data.getAvatar().isEmpty()) {
                Glide.with(MyApplication.getContext()).load(data.getAvatar()).error(R.mipmap.laoshan).into(mCivScoreHead);
            } else {
                Glide.with(MyApplication.getContext()).load(R.mipmap.laoshan).into(mCivScoreHead);
            }
            // Highlights the row whose name equals the VIP name held by VipInfoInstance.
            if (data.getVipName().equals(VipInfoInstance.getInstance().getResultBean().getVipName())) {
                mTvName.setTextColor(Color.parseColor("#1CBB8F"));
            } else {
                mTvName.setTextColor(Color.parseColor("#333333"));
            }
            mTvName.setText(data.getVipName());
            mTvScore.setText(data.getTimeCost());
        }
    }


}
