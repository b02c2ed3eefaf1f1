/*
 * Callback that pairs an AdapterView item click with a separate request to dismiss a dialog.
 */
package com.belnolio.laoshan.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    /**
    * Item点击时回调
    *
    * @param parent parent Adapter
    * @param view   Item view
    * @param position   显示位置
    * @param id     Item id
    */

    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);

    void disMissDialog();
}
