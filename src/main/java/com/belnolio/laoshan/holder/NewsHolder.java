/*
 * Renders one member message as a row: an icon picked from the message type code, an unread
 * marker, a title and the message body. When the item is non-null, bindView sets every view, so
 * nothing shown for an earlier item carries over.
 */
package com.belnolio.laoshan.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.bean.VipMessageBean;

/**
 * =============================================================================
 * Description: 消息 ViewHolder
 * =============================================================================
 */

public class NewsHolder extends BasicHolder<VipMessageBean> {

    @Bind(R.id.iv_news_pic)
    ImageView mIvNewsPic;
    @Bind(R.id.tv_news_title)
    TextView mTvNewsTitle;
    @Bind(R.id.tv_news_content)
    TextView mTvNewsContent;
    @Bind(R.id.iv_unread)
    ImageView mIvUnread;

    @Override
    protected View createView() {
        return View.inflate(MyApplication.getContext(), R.layout.news_item, null);
    }

    @Override
    public void bindView(VipMessageBean data) {
        if (data != null) {
            String type = data.getType();
            boolean isRead = data.getRead();
            // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows line up
            // the same way.
            if (isRead) {
                mIvUnread.setVisibility(View.INVISIBLE);
            } else {
                mIvUnread.setVisibility(View.VISIBLE);
            }
            // The type must be non-null, because a switch on a null String throws. Codes 11 to 14
            // each pick an icon. Any other code clears the image, so an icon set for an earlier
            // item does not remain.
            switch (type) {
                case "11":
                    mIvNewsPic.setImageResource(R.drawable.news_cancel);
                    break;
                case "12":
                    mIvNewsPic.setImageResource(R.drawable.news_delay);
                    break;
                case "13":
                    mIvNewsPic.setImageResource(R.drawable.news_st);
                    break;
                case "14":
                    mIvNewsPic.setImageResource(R.drawable.news_swt);
                    break;
                default:
                    mIvNewsPic.setImageDrawable(null);
                    break;
            }
            mTvNewsTitle.setText(data.getTitle());
            mTvNewsContent.setText(data.getMessage());
        }
    }
}
