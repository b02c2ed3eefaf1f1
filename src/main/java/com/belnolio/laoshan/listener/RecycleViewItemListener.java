/*
 * Position-based click and long-click callbacks for list items, with no view or adapter passed.
 */
package com.belnolio.laoshan.listener;

public interface RecycleViewItemListener {
    /**
     * 单击监听
     * @param position
     */
    void onItemClick(int position);

    /**
     * 长按监听
     * @param position
     */
    boolean onItemLongClick(int position);

}
