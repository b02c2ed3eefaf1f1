/*
 * Hands SpinnerBean items to BasicAdapter and builds a SpinnerHolder whenever one is asked for.
 */
package com.belnolio.laoshan.adapter;

import com.belnolio.laoshan.bean.SpinnerBean;
import com.belnolio.laoshan.holder.BasicHolder;
import com.belnolio.laoshan.holder.SpinnerHolder;

import java.util.List;

public class SpinnerAdapter extends BasicAdapter<SpinnerBean> {

    public SpinnerAdapter(List<SpinnerBean> showItems) {
        super(showItems);
    }

    /**
     * Position is ignored, so every entry uses one holder type.
     */
    @Override
    public BasicHolder createViewHolder(int postion) {
        return new SpinnerHolder();
    }
}
