/*
 * Lists the current member's stored messages from the local greenDAO database and shows a detail
 * dialog when one is tapped. initData loads the member's rows, reverses the query order, and then
 * either attaches a NewsAdapter over that list or shows the no-news panel. A tap marks the message
 * read in the database, refills the same list in place so the adapter reflects the change, and
 * then picks the dialog text by the message type.
 */
package com.belnolio.laoshan.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.adapter.NewsAdapter;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.VipMessageBean;
import com.belnolio.laoshan.greendao.gen.VipMessageBeanDao;
import com.belnolio.laoshan.utils.DialogHelp;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的消息
 */

public class MyNewsActivity extends BaseActvity {

    @Bind(R.id.iv_finish)
    ImageView mIvFinish;
    @Bind(R.id.lv_msg)
    ListView mLvMsg;
    @Bind(R.id.all_no_news)
    AutoRelativeLayout mAllNoNews;

    private VipMessageBeanDao mVipMessageBeanDao;
    /**
     * This initial list is replaced by the query result in initData. The adapter holds that same
     * list object, so later updates must change its contents rather than reassign the field.
     */
    private List<VipMessageBean> vipMessageBeen = new ArrayList<>();
    /**
     * Created only when messages exist; with none, the list has no adapter and no rows to click.
     */
    private NewsAdapter mNewsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_news);
        ButterKnife.bind(this);
        // initData sets up the dao and adapter that the click listener relies on.
        initData();
        initListener();
    }

    private void initListener() {
        mLvMsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The type is read before the list is refilled, while position still points at the
                // tapped row.
                String type = vipMessageBeen.get(position).getType();

                // mark the message as read and reload the list
                long messageId = vipMessageBeen.get(position).getId();
                // Reads the row back by id so the read flag is set on the stored entity; unique()
                // expects at most one match.
                VipMessageBean message = mVipMessageBeanDao.queryBuilder().where(VipMessageBeanDao.Properties.Id.eq(messageId))
                        .build().unique();

                message.setRead(true);
                mVipMessageBeanDao.update(message);
                // Cleared and refilled rather than replaced, because mNewsAdapter wraps this exact
                // list.
                vipMessageBeen.clear();


                List<VipMessageBean> list = mVipMessageBeanDao.queryBuilder()
                        .where(VipMessageBeanDao.Properties.VipId.eq(VipInfoInstance.getInstance().getResultBean().getVipId()))
                        .build().list();

                // Uses the same reversal as initData so positions keep matching the rows on
                // screen. For example, query rows A, B, C display as C, B, A, and position 0 still
                // finds C after the reload.
                Collections.reverse(list);

                vipMessageBeen.addAll(list);
                // Redraws the rows so the new read state shows.
                mNewsAdapter.notifyDataSetChanged();

                // Types 11 and 12 show the message body, 13 and 14 build approved or rejected text
                // around the title, and any other type shows no dialog.
                switch (type) {
                    case "11":
                        // The dialog's only listener dismisses it.
                        DialogHelp.getConfirmDialog(MyNewsActivity.this, vipMessageBeen.get(position).getMessage(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;

                    case "12":
                        DialogHelp.getConfirmDialog(MyNewsActivity.this, vipMessageBeen.get(position).getMessage(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    // 您报名的xxx, 审核通过
                    case "13":
                        DialogHelp.getConfirmDialog(MyNewsActivity.this, "恭喜您，您报名的" + vipMessageBeen.get(position).getTitle() + ",审核通过", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    // 您报名的xxx, 审核未通过
                    case "14":
                        DialogHelp.getConfirmDialog(MyNewsActivity.this, "很遗憾，您报名的" + vipMessageBeen.get(position).getTitle() + ",审核未通过", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    private void initData() {
        // The dao comes from the application's shared session, and the click handler reuses it.
        mVipMessageBeanDao = MyApplication.getInstances().getDaoSession().getVipMessageBeanDao();
        vipMessageBeen = mVipMessageBeanDao.queryBuilder().where(VipMessageBeanDao.Properties.VipId.eq(VipInfoInstance.getInstance().getResultBean().getVipId()))
                .build().list();
        Collections.reverse(vipMessageBeen);
        // With no messages the adapter stays null and the no-news panel appears in place of the
        // list.
        if (vipMessageBeen.size() > 0) {
            mLvMsg.setVisibility(View.VISIBLE);
            mNewsAdapter = new NewsAdapter(vipMessageBeen);
            mLvMsg.setAdapter(mNewsAdapter);
        } else {
            mAllNoNews.setVisibility(View.VISIBLE);

        }
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }
}
