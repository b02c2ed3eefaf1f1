/*
 * A centered dialog that lists the group names of a LegendBean list under a title. The constructor
 * stores the data and title; onCreate sets the layout, binds views through ButterKnife and
 * attaches an adapter backed by that list. Item taps and the close icon are both forwarded to one
 * OnOperItemClickL, and nothing here dismisses the dialog itself, so the caller must set the
 * listener to react to either.
 */
package com.belnolio.laoshan.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.LegendBean;
import com.belnolio.laoshan.listener.OnOperItemClickL;

import java.util.List;

/**
 * 描述：分组的Dialog
 */
public class GroupDialog extends Dialog {

    @Bind(R.id.lv)
    ListView mLv;
    @Bind(R.id.iv_close)
    ImageView mIvClose;
    @Bind(R.id.tv_grouptitle)
    TextView mTvGrouptitle;
    private List<LegendBean> mData;
    private OnOperItemClickL mOnOperItemClickL;
    private String name;

    public GroupDialog(Context context, List<LegendBean> data, String groupname) {
        super(context, R.style.location_dialog_style);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the gravity is changed; size and look come from the style passed to super.
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // The list is kept by reference, so the adapter shows whatever it holds when rows are
        // drawn.
        mData = data;
        name = groupname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout);
        // Binding must follow setContentView, since the bound views exist only once the layout is
        // set.
        ButterKnife.bind(this);
        //设置标题
        mTvGrouptitle.setText(name);
        //设置内容
        GroupAdapter groupAdapter = new GroupAdapter();
        mLv.setAdapter(groupAdapter);//给ListView赋值
        //设置item 监听
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, taps are ignored instead of failing.
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        //设置关闭
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOperItemClickL != null) {
                    // Closing is left to the listener; with none set, the close icon does nothing.
                    mOnOperItemClickL.disMissDialog();
                }
            }
        });

    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    /**
     * An inner class so it reads the dialog's mData directly; positions index straight into that
     * list and each row's id is its position.
     */
    private class GroupAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row inflates its own item layout and shows the group name at that position.
            View inflate = View.inflate(getContext(), R.layout.groupdialog_item, null);
            TextView tv = (TextView) inflate.findViewById(R.id.tv_groupitem);
            String text = mData.get(position).getGroupName();
            System.out.println(text+"---------"+position);
            tv.setText(text);
            return inflate;
        }
    }
}
