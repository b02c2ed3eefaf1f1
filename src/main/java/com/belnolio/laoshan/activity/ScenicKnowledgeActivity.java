/*
 * Lists the items passed in the Intent and opens the tapped item's web page. getListTitle,
 * initList and getItemUrl are hooks that VisitorNoticeActivity overrides to show a different list
 * with the same screen. A tap sends the item's URL under the "url" extra to WebviewDetailActivity,
 * which loads it.
 */
package com.belnolio.laoshan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.adapter.SLAdapter;
import com.belnolio.laoshan.bean.ShouYeBean;

import java.util.ArrayList;

/**
 * Description: 景区知识列表界面，每项打开其网页
 */

public class ScenicKnowledgeActivity extends BaseActvity {

    /**
     * Filled only from the Intent by initList. The list position from a tap indexes it directly.
     */
    private ArrayList<ShouYeBean.ScenicKnowledgeBean> mScenicKnowledgeBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lao_shan_news);
        ((TextView) findViewById(R.id.tv_title)).setText(getListTitle());
        findViewById(R.id.iv_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.lv_laoshannews);
        // Runs before the click listener is set. Each override must set the adapter and keep the
        // list that getItemUrl reads from.
        initList(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ScenicKnowledgeActivity.this, WebviewDetailActivity.class);
                // The extra key "url" must match the key WebviewDetailActivity reads.
                intent.putExtra("url", getItemUrl(position));
                startActivity(intent);
            }
        });
    }

    protected String getListTitle() {
        return "景区知识";
    }

    protected void initList(ListView listView) {
        // The extra name must match the sender's key. Android returns null when the extra is
        // absent.
        mScenicKnowledgeBeanList = getIntent().getParcelableArrayListExtra("mScenicKnowledgeBeanList");
        listView.setAdapter(new SLAdapter(mScenicKnowledgeBeanList));
    }

    protected String getItemUrl(int position) {
        // Positions match list indexes because the adapter is built on this same list.
        return mScenicKnowledgeBeanList.get(position).getScenicKnowledgeUrl();
    }
}
