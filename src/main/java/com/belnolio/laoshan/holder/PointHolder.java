/*
 * Renders one entry of the points ranking: the rank as a badge image for places 1 to 3 or as text
 * otherwise, an avatar, the member's name and the points. The score color follows the rank. The
 * name is highlighted when it matches the member name held by the VipInfoInstance singleton.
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
import com.belnolio.laoshan.bean.MyPointBean;
import com.belnolio.laoshan.utils.VipInfoInstance;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * =============================================================================
 * Description: 单个参赛人积分 ViewHolder
 * =============================================================================
 */

public class PointHolder extends BasicHolder<MyPointBean.ResultBean.PointRankListBean> {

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
        return View.inflate(MyApplication.getContext(), R.layout.total_score_item, null);
    }

    @Override
    public void bindView(MyPointBean.ResultBean.PointRankListBean data) {
        if (data != null) {
            int rank = data.getRank();
            // Any rank of 3 or less takes the badge branch. For a rank of 0 or below no case
            // matches, so the badge keeps its previous background and the score keeps its previous
            // color. Rank 2, for instance, shows the num2 badge and hides the text view.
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
                // Concatenating with an empty string turns the int into text, because passing an
                // int to setText would be read as a string resource id. Rank 7 shows "7" with a
                // black score.
                mTvAfter3.setText(rank + "");
                mTvScore.setTextColor(Color.BLACK);
            }
            // The avatar URL is requested only when it is non-null and non-empty, with the default
            // image on load failure. Otherwise the default image is loaded directly.
            if (data.getAvatarUrl() != null && !data.getAvatarUrl().isEmpty()) {
                Glide.with(MyApplication.getContext())
                        .load(data.getAvatarUrl())
                        .error(R.mipmap.laoshan)
                        .into(mCivScoreHead);
            } else {
                Glide.with(MyApplication.getContext())
                        .load(R.mipmap.laoshan)
                        .into(mCivScoreHead);
            }
            // The item's getVipName must not be null, since equals is called on it, and
            // VipInfoInstance must already hold a result bean.
            if (data.getVipName().equals(VipInfoInstance.getInstance().getResultBean().getVipName())) {
                mTvName.setTextColor(Color.parseColor("#1CBB8F"));
            } else {
                mTvName.setTextColor(Color.parseColor("#333333"));
            }
            mTvName.setText(data.getVipName());
            mTvScore.setText(data.getPoints() + "");
        }
    }
}
