/*
 * Gives ShouYeBean.ScenicKnowledgeBean entries to BasicAdapter and creates an SLHolder for every
 * holder request.
 */
package com.belnolio.laoshan.adapter;

import com.belnolio.laoshan.bean.ShouYeBean;
import com.belnolio.laoshan.holder.BasicHolder;
import com.belnolio.laoshan.holder.SLHolder;

import java.util.List;

public class SLAdapter extends BasicAdapter<ShouYeBean.ScenicKnowledgeBean>{

    public SLAdapter(List<ShouYeBean.ScenicKnowledgeBean> showItems) {
        super(showItems);
    }

    /**
     * Returns a new SLHolder on each call, whatever the position.
     */
    @Override
    public BasicHolder createViewHolder(int postion) {
        return new SLHolder();
    }
}
