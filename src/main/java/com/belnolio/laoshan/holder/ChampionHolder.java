/*
 * One champion row: avatar, name, the period won and the points, from a ChampionBean.ResultBean.
 * The views are looked up in createView (no ViewBinder exists for this holder).
 */
package com.belnolio.laoshan.holder;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.ChampionBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChampionHolder extends BasicHolder<ChampionBean.ResultBean> {

    /**
     * These fields must have no initialisers. createView fills them while the superclass
     * constructor runs, and an initialiser such as = null would run afterwards and wipe the views
     * found there.
     */
    CircleImageView mCivChampHead;
    TextView mTvChampName;
    TextView mTvChampDate;
    TextView mTvChampPoints;

    @Override
    protected View createView() {
        // Inflated with no parent, so the root layout params from the XML are not applied by this
        // call.
        View view = View.inflate(MyApplication.getContext(), R.layout.champion_item, null);
        mCivChampHead = (CircleImageView) view.findViewById(R.id.civ_champ_head);
        mTvChampName = (TextView) view.findViewById(R.id.tv_champ_name);
        mTvChampDate = (TextView) view.findViewById(R.id.tv_champ_date);
        mTvChampPoints = (TextView) view.findViewById(R.id.tv_champ_points);
        return view;
    }

    @Override
    public void bindView(ChampionBean.ResultBean data) {
        // A null item leaves the row's views unchanged.
        if (data != null) {
            // A null or empty avatar URL goes straight to the bundled image. A URL that fails to
            // load falls back to the same image through error().
            if (data.getAvatarUrl() != null && !data.getAvatarUrl().isEmpty()) {
                Glide.with(MyApplication.getContext()).load(data.getAvatarUrl()).error(R.mipmap.laoshan).into(mCivChampHead);
            } else {
                Glide.with(MyApplication.getContext()).load(R.mipmap.laoshan).into(mCivChampHead);
            }
            mTvChampName.setText(data.getVipName());
            mTvChampDate.setText(data.getDate());
            mTvChampPoints.setText(data.getPoints() + "分");
        }
    }
}
