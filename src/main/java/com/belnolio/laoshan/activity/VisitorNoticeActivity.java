/*
 * Reuses ScenicKnowledgeActivity's screen and tap handling for visitor notices. It overrides the
 * title, the list source and the URL lookup with its own list field.
 */
package com.belnolio.laoshan.activity;

import android.widget.ListView;

import com.belnolio.laoshan.adapter.VnAdapter;
import com.belnolio.laoshan.bean.ShouYeBean;

import java.util.ArrayList;

/**
 * Description: 游客须知列表界面，每项打开其网页
 */

public class VisitorNoticeActivity extends ScenicKnowledgeActivity {

    private ArrayList<ShouYeBean.VisitorNoticeBean> mVisitorNoticeBeanList;

    @Override
    protected String getListTitle() {
        return "游客须知";
    }

    @Override
    protected void initList(ListView listView) {
        // Reads its own extra key. The parent's knowledge list is never filled on this screen.
        mVisitorNoticeBeanList = getIntent().getParcelableArrayListExtra("mVisitorNoticeBeanList");
        listView.setAdapter(new VnAdapter(mVisitorNoticeBeanList));
    }

    @Override
    protected String getItemUrl(int position) {
        // The notice bean's URL getter is named getScenicKnowledgeUrl.
        return mVisitorNoticeBeanList.get(position).getScenicKnowledgeUrl();
    }
}
