/*
 * Supplies MyPointBean.ResultBean.PointRankListBean entries to BasicAdapter and answers each
 * holder request with a new PointHolder.
 */
package com.belnolio.laoshan.adapter;

import com.belnolio.laoshan.bean.MyPointBean;
import com.belnolio.laoshan.holder.BasicHolder;
import com.belnolio.laoshan.holder.PointHolder;

import java.util.List;

public class PointAdapter extends BasicAdapter<MyPointBean.ResultBean.PointRankListBean> {

    public PointAdapter(List<MyPointBean.ResultBean.PointRankListBean> showItems) {
        super(showItems);
    }

    /**
     * The position argument is ignored, so rows never differ in holder type.
     */
    @Override
    public BasicHolder createViewHolder(int postion) {
        return new PointHolder();
    }
}
