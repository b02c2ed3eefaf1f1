/*
 * Shows five sport medals for the current member. onCreate sets the layout, binds the views, puts
 * the loading layout into LOADING, sends the medal request and installs a reload handler. The
 * Retrofit callback moves the loading layout to ERROR, EMPTY or SUCCESS. From the level code
 * vipMedals it then chooses, for each slot, an earned or not-yet-earned image and either a
 * congratulation text or a distance threshold taken from the medals list. The reload button calls
 * initData again, so the request can run several times against the same views.
 */
package com.belnolio.laoshan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.MedalBean;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.VipInfoInstance;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 运动勋章界面
 */

public class HonerActivity extends BaseActvity {

    /**
     * Filled by ButterKnife.bind in onCreate; every field is null before that call and after
     * unbind.
     */
    @Bind(R.id.iv_fanhui)
    ImageView mIvFanhui;
    /**
     * Slot k (1 to 5) pairs mIvHonerk with mTvHonerContentk, and its threshold is medals.get(k -
     * 1).
     */
    @Bind(R.id.iv_honer1)
    ImageView mIvHoner1;
    @Bind(R.id.iv_honer2)
    ImageView mIvHoner2;
    @Bind(R.id.iv_honer3)
    ImageView mIvHoner3;
    @Bind(R.id.iv_honer4)
    ImageView mIvHoner4;
    @Bind(R.id.iv_honer5)
    ImageView mIvHoner5;
    @Bind(R.id.tv_honer_content1)
    TextView mTvHonerContent1;
    @Bind(R.id.tv_honer_content2)
    TextView mTvHonerContent2;
    @Bind(R.id.tv_honer_content3)
    TextView mTvHonerContent3;
    @Bind(R.id.tv_honer_content4)
    TextView mTvHonerContent4;
    @Bind(R.id.tv_honer_content5)
    TextView mTvHonerContent5;
    /**
     * Wraps the medal content and switches between loading, empty, error and success displays.
     */
    @Bind(R.id.ldl)
    LoadDataLayout mLdl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honer);
        // Binding must come after setContentView so the lookups find the new layout, and before
        // initView and initData, which use the fields.
        ButterKnife.bind(this);
        // initView sets LOADING before initData sends the request, so the loading state shows
        // until a callback replaces it.
        initView();
        initData();
        initLisetener();
    }

    /**
     * 点击事件监听
     */
    private void initLisetener() {
        // Each tap on the reload button shows LOADING again and sends a fresh request through
        // initData.
        mLdl.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View btn, int status) {
                mLdl.setStatus(LoadDataLayout.LOADING);
                initData();
            }
        });
    }

    /**
     * 请求返回勋章数数据
     */
    private void initData() {
        // The chained calls require VipInfoInstance to already hold a result bean carrying the
        // member id.
        Call<MedalBean> medal = ApiFactory.getSmartParkApiSingleton().getMedal(VipInfoInstance.getInstance().getResultBean().getVipId());
        // enqueue sends the request asynchronously; on Android, Retrofit delivers these callbacks
        // on the main thread, so views are updated directly.
        medal.enqueue(new Callback<MedalBean>() {
            @Override
            public void onResponse(Call<MedalBean> call, Response<MedalBean> response) {
                // SUCCESS is set first and then overwritten by ERROR or EMPTY if the checks below
                // fail.
                mLdl.setStatus(LoadDataLayout.SUCCESS);
                if (response == null || response.body() == null) {
                    mLdl.setStatus(LoadDataLayout.ERROR);
                    return;
                }
                // An absent result or an empty medals list shows the empty text. The slot code
                // below reads up to medals.get(4), so a usable list has at least five entries.
                if (response.body().getResult() == null || response.body().getResult().getMedals().size() <= 0) {
                    mLdl.setStatus(LoadDataLayout.EMPTY);
                    return;
                }

                // switch unboxes this Integer, so the server must send a value here.
                Integer vipMedals = response.body().getResult().getVipMedals();
                List<Integer> medals = response.body().getResult().getMedals();
                // Codes 10 to 14 mark how many slots show as earned, from slot 1 up. For example,
                // with 12 and medals = [0, 10, 30, 50, 100], slots 1 to 3 get congratulation
                // texts, slot 4 reads "运动超过50km即可获得该勋章！" and slot 5 reads "运动超过100km即可获得该勋章！".
                switch (vipMedals) {
                    case 10:
                        mIvHoner1.setImageResource(R.drawable.honer1);
                        mIvHoner2.setImageResource(R.drawable.honger21);
                        mIvHoner3.setImageResource(R.drawable.honger31);
                        mIvHoner4.setImageResource(R.drawable.honer41);
                        mIvHoner5.setImageResource(R.drawable.honer51);
                        mTvHonerContent1.setText("恭喜您获得运动菜鸟勋章，继续加油！");
                        // The threshold text is built by concatenation, so a value of 10 yields
                        // "运动超过10km即可获得该勋章！".
                        mTvHonerContent2.setText("运动超过" + String.valueOf(medals.get(1)) + "km即可获得该勋章！");
                        mTvHonerContent3.setText("运动超过" + String.valueOf(medals.get(2)) + "km即可获得该勋章！");
                        mTvHonerContent4.setText("运动超过" + String.valueOf(medals.get(3)) + "km即可获得该勋章！");
                        mTvHonerContent5.setText("运动超过" + String.valueOf(medals.get(4)) + "km即可获得该勋章！");
                        break;
                    case 11:
                        mIvHoner1.setImageResource(R.drawable.honer1);
                        mIvHoner2.setImageResource(R.drawable.honger2);
                        mIvHoner3.setImageResource(R.drawable.honger31);
                        mIvHoner4.setImageResource(R.drawable.honer41);
                        mIvHoner5.setImageResource(R.drawable.honer51);
                        mTvHonerContent1.setText("恭喜您获得运动菜鸟勋章，继续加油！");
                        mTvHonerContent2.setText("恭喜您获得运动入门勋章，继续加油！");
                        mTvHonerContent3.setText("运动超过" + String.valueOf(medals.get(2)) + "km即可获得该勋章！");
                        mTvHonerContent4.setText("运动超过" + String.valueOf(medals.get(3)) + "km即可获得该勋章！");
                        mTvHonerContent5.setText("运动超过" + String.valueOf(medals.get(4)) + "km即可获得该勋章！");
                        break;
                    case 12:
                        mIvHoner1.setImageResource(R.drawable.honer1);
                        mIvHoner2.setImageResource(R.drawable.honger2);
                        mIvHoner3.setImageResource(R.drawable.honer3);
                        mIvHoner4.setImageResource(R.drawable.honer41);
                        mIvHoner5.setImageResource(R.drawable.honer51);
                        mTvHonerContent1.setText("恭喜您获得运动菜鸟勋章，继续加油！");
                        mTvHonerContent2.setText("恭喜您获得运动入门勋章，继续加油！");
                        mTvHonerContent3.setText("恭喜您获得运动小子勋章，继续加油！");
                        mTvHonerContent4.setText("运动超过" + String.valueOf(medals.get(3)) + "km即可获得该勋章！");
                        mTvHonerContent5.setText("运动超过" + String.valueOf(medals.get(4)) + "km即可获得该勋章！");
                        break;
                    case 13:
                        mIvHoner1.setImageResource(R.drawable.honer1);
                        mIvHoner2.setImageResource(R.drawable.honger2);
                        mIvHoner3.setImageResource(R.drawable.honer3);
                        mIvHoner4.setImageResource(R.drawable.honer4);
                        mIvHoner5.setImageResource(R.drawable.honer51);
                        mTvHonerContent1.setText("恭喜您获得运动菜鸟勋章，继续加油！");
                        mTvHonerContent2.setText("恭喜您获得运动入门勋章，继续加油！");
                        mTvHonerContent3.setText("恭喜您获得运动小子勋章，继续加油！");
                        mTvHonerContent4.setText("恭喜您获得运动达人勋章，继续加油！");
                        mTvHonerContent5.setText("运动超过" + String.valueOf(medals.get(4)) + "km即可获得该勋章！");
                        break;
                    case 14:
                        mIvHoner1.setImageResource(R.drawable.honer1);
                        mIvHoner2.setImageResource(R.drawable.honger2);
                        mIvHoner3.setImageResource(R.drawable.honer3);
                        mIvHoner4.setImageResource(R.drawable.honer4);
                        mIvHoner5.setImageResource(R.drawable.honer5);
                        mTvHonerContent1.setText("恭喜您获得运动菜鸟勋章，继续加油！");
                        mTvHonerContent2.setText("恭喜您获得运动入门勋章，继续加油！");
                        mTvHonerContent3.setText("恭喜您获得运动小子勋章，继续加油！");
                        mTvHonerContent4.setText("恭喜您获得运动达人勋章，继续加油！");
                        mTvHonerContent5.setText("恭喜您获得超级达人勋章，继续加油！");
                        break;
                    // Any other code, including one with nothing earned, shows all five
                    // thresholds, medals.get(0) to get(4), and gives slot 1 its not-yet-earned
                    // image as well.
                    default:
                        mTvHonerContent1.setText("运动超过" + String.valueOf(medals.get(0)) + "km即可获得该勋章！");
                        mTvHonerContent2.setText("运动超过" + String.valueOf(medals.get(1)) + "km即可获得该勋章！");
                        mTvHonerContent3.setText("运动超过" + String.valueOf(medals.get(2)) + "km即可获得该勋章！");
                        mTvHonerContent4.setText("运动超过" + String.valueOf(medals.get(3)) + "km即可获得该勋章！");
                        mTvHonerContent5.setText("运动超过" + String.valueOf(medals.get(4)) + "km即可获得该勋章！");
                        mIvHoner1.setImageResource(R.drawable.honer11);
                        mIvHoner2.setImageResource(R.drawable.honger21);
                        mIvHoner3.setImageResource(R.drawable.honger31);
                        mIvHoner4.setImageResource(R.drawable.honer41);
                        mIvHoner5.setImageResource(R.drawable.honer51);
                        break;
                }
            }

            // Called for transport failures such as no network. The error state offers the reload
            // button set up in initView.
            @Override
            public void onFailure(Call<MedalBean> call, Throwable t) {
                mLdl.setStatus(LoadDataLayout.ERROR);
            }
        });
    }

    private void initView() {
        // The setters chain on the layout itself. The reload click area is limited to the button,
        // so only that button triggers onReload.
        mLdl.setEmptyText("暂时未查到勋章信息").setErrorText("出错啦")
                .setErrorImage(R.drawable.ic_no_network)
                .setReloadBtnText("点我重新加载").setReloadClickArea(LoadDataLayout.BUTTON);
        mLdl.setStatus(LoadDataLayout.LOADING);
    }

    /**
     * The binder wraps this in a debouncing listener; finishing returns to the previous screen.
     */
    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
        finish();
    }
}
