/*
 * Hands a list of ChampionBean.ResultBean items to BasicAdapter and builds a ChampionHolder
 * whenever a row holder is needed.
 */
package com.belnolio.laoshan.adapter;

import com.belnolio.laoshan.bean.ChampionBean;
import com.belnolio.laoshan.holder.BasicHolder;
import com.belnolio.laoshan.holder.ChampionHolder;

import java.util.List;

public class ChampionAdapter extends BasicAdapter<ChampionBean.ResultBean> {

    public ChampionAdapter(List<ChampionBean.ResultBean> showItems) {
        super(showItems);
    }

    /**
     * The position argument is ignored, so every row gets the same holder type.
     */
    @Override
    public BasicHolder createViewHolder(int postion) {
        return new ChampionHolder();
    }
}
