/*
 * BaseAdapter over a list that the caller owns and changes in place (then notifyDataSetChanged).
 * Each row gets its holder once from createViewHolder, kept as the row view's tag, and is bound to
 * its item on every getView.
 */
package com.belnolio.laoshan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belnolio.laoshan.holder.BasicHolder;

import java.util.List;

public abstract class BasicAdapter<T> extends BaseAdapter {

    protected List<T> showItems;

    public BasicAdapter(List<T> showItems) {
        this.showItems = showItems;
    }

    @Override
    public int getCount() {
        return showItems == null ? 0 : showItems.size();
    }

    @Override
    public T getItem(int position) {
        return showItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BasicHolder<T> holder;
        if (convertView == null) {
            holder = createViewHolder(position);
            convertView = holder.getView();
            convertView.setTag(holder);
        } else {
            holder = (BasicHolder<T>) convertView.getTag();
        }
        holder.bindView(getItem(position));
        return convertView;
    }

    public abstract BasicHolder createViewHolder(int position);
}
