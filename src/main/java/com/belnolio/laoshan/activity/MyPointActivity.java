/*
 * Shows the current user's points, rank, avatar and a point ranking list, all fetched in one
 * request when the activity is created. initView attaches PointAdapter to the still-empty mDatas
 * list first, so the later response only has to refill that list and notify. Taps on the back
 * icon, the detail row and the see-more label close the screen or open VipPointDetailsActivity or
 * ChampionActivity.
 */
package com.belnolio.laoshan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.adapter.PointAdapter;
import com.belnolio.laoshan.bean.MyPointBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.ToastUtil;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPointActivity extends BaseActvity {
    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @Bind(R.id.tv_point)
    TextView mTvPoint;
    @Bind(R.id.tv_rank)
    TextView mTvRank;
    @Bind(R.id.lv_point)
    ListView mLvPoint;
    @Bind(R.id.civ_vip)
    CircleImageView mCivVip;
    @Bind(R.id.all_jifendetail)
    AutoLinearLayout mAllJifendetail;
    @Bind(R.id.tv_seemore)
    TextView mTvSeemore;
    /**
     * This is the same list object handed to PointAdapter in initView; it is refilled in place
     * rather than replaced.
     */
    private List<MyPointBean.ResultBean.PointRankListBean> mDatas = new ArrayList<>();
    private PointAdapter mPointAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_point);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mPointAdapter = new PointAdapter(mDatas);
        mLvPoint.setAdapter(mPointAdapter);
    }

    private void initData() {
        Call<MyPointBean> call = ApiFactory.getSmartParkApiSingleton().getPointDetail(VipInfoInstance.getInstance().getResultBean().getVipId());

        call.enqueue(new Callback<MyPointBean>() {
            @Override
            public void onResponse(Call<MyPointBean> call, Response<MyPointBean> response) {
                // The response can arrive after the activity is gone; returning early skips Glide
                // loads and view updates on a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                if (response != null && response.body() != null) {
                    MyPointBean.ResultBean result = response.body().getResult();
                    if (result != null) {

                        // A non-empty avatar URL is loaded with the laoshan image as its error
                        // fallback; a null or empty URL loads that image directly.
                        if (result.getAvatarUrl() != null && !result.getAvatarUrl().isEmpty()) {
                            Glide.with(MyPointActivity.this).load(result.getAvatarUrl()).error(R.mipmap.laoshan).into(mCivVip);
                        } else {
                            Glide.with(MyPointActivity.this).load(R.mipmap.laoshan).into(mCivVip);
                        }
                        if (result.getRank() != null) {
                            // Concatenating "" turns the value into text before setText; a null
                            // rank or point shows "-" instead.
                            mTvRank.setText(result.getRank() + "");
                        } else {
                            mTvRank.setText("-");
                        }
                        if (result.getVipPoint() != null) {
                            mTvPoint.setText(result.getVipPoint() + "");
                        } else {
                            mTvPoint.setText("-");
                        }
                        // Rows are replaced only when the list has entries; a null or empty list
                        // keeps whatever rows are already shown.
                        if (result.getPointRankList() != null && result.getPointRankList().size() > 0) {
                            mDatas.clear();
                            mDatas.addAll(result.getPointRankList());
                            mPointAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A body without a result gets its own message; a missing body and a
                        // failed call share the other message.
                        ToastUtil.showToast("您当前无积分详情数据！");
                    }
                } else {
                    ToastUtil.showToast("积分详情数据查询失败！");
                }
            }

            @Override
            public void onFailure(Call<MyPointBean> call, Throwable t) {
                ToastUtil.showToast("积分详情数据查询失败！");
            }
        });

    }

    /**
     * Back closes only this screen; the other two ids open new activities on top of it.
     */
    @OnClick({R.id.iv_fanhui, R.id.all_jifendetail, R.id.tv_seemore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finish();


                break;
            case R.id.all_jifendetail:
                startActivity(new Intent(this, VipPointDetailsActivity.class));
                break;
            case R.id.tv_seemore:
                //加载冠军列表
                startActivity(new Intent(this, ChampionActivity.class));
                break;
        }
    }
}
