/*
 * Shows the circle feed in a pull-to-refresh list and turns taps into calls on CirclePresenter,
 * which owns the item list. The adapter reads that list through getAlldatas() on every bind, so
 * the presenter's callbacks here mostly notify the adapter or remove one entry by id. Pull-down
 * and pull-up send the id of the top or bottom item so the presenter can page around it.
 * Commenting uses one shared edit bar: opening it stores a CommentConfig, and the send button
 * submits the typed text with that config. Deleting a circle records its position first, and the
 * success callback removes that index.
 */
package com.belnolio.laoshan.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belnolio.laoshan.R;
import com.belnolio.laoshan.bean.CircleItem;
import com.belnolio.laoshan.bean.CommentConfig;
import com.belnolio.laoshan.bean.CommentItem;
import com.belnolio.laoshan.bean.FavortItem;
import com.belnolio.laoshan.mvp.CircleContract;
import com.belnolio.laoshan.mvp.CirclePresenter;
import com.belnolio.laoshan.utils.DialogHelp;
import com.belnolio.laoshan.utils.ToastUtil;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * Description: 圈子：动态列表，点赞、评论、回复、删除自己的动态和评论，下拉加载新动态、上拉加载更早动态
 */

public class QuanziFragment extends Fragment implements CircleContract.View {

    /**
     * Page size passed to every loadData call.
     */
    private static final int PAGE_SIZE = 10;
    private CirclePresenter mPresenter;
    private PullToRefreshListView mListView;
    private CircleAdapter mAdapter;
    private LinearLayout mEditBody;
    private EditText mEtComment;
    /**
     * Target of the next sent comment. It is null until updateEditTextBodyVisible has run and is
     * replaced each time the edit bar opens.
     */
    private CommentConfig mCommentConfig;
    private ProgressDialog mWaitDialog;
    /**
     * Position of the circle whose delete was tapped last; update2DeleteCircle reads it when the
     * presenter reports success.
     */
    private int mDeletePosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_quanzi, container, false);
        mPresenter = new CirclePresenter(this);
        mWaitDialog = DialogHelp.getWaitDialog(getActivity(), "");
        mEditBody = (LinearLayout) view.findViewById(R.id.ll_edit_body);
        mEtComment = (EditText) view.findViewById(R.id.et_comment);
        mListView = (PullToRefreshListView) view.findViewById(R.id.lv_circle);
        // BOTH turns on pull-down and pull-up, which are routed to the two callbacks below.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mAdapter = new CircleAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With nothing loaded it asks for a first page (type 0, id 0); otherwise it sends
                // type 1 with the id of the top item. Example: ids 50..41 loaded gives loadData(1,
                // 50, 10).
                List<CircleItem> datas = mPresenter.getAlldatas();
                mPresenter.loadData(datas.isEmpty() ? 0 : 1, datas.isEmpty() ? 0 : datas.get(0).getId(), PAGE_SIZE);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                List<CircleItem> datas = mPresenter.getAlldatas();
                // Same empty-list fallback; otherwise it sends type 2 with the id of the bottom
                // item, so ids 50..41 give loadData(2, 41, 10).
                mPresenter.loadData(datas.isEmpty() ? 0 : 2, datas.isEmpty() ? 0 : datas.get(datas.size() - 1).getId(), PAGE_SIZE);
            }
        });
        view.findViewById(R.id.bt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that whitespace-only input counts as empty and is rejected with a
                // toast before any request.
                String content = mEtComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("评论内容不能为空！");
                    return;
                }
                // The stored config decides the circle and whether this is a public comment or a
                // reply. Clearing the text and hiding the bar wait until update2AddComment.
                mPresenter.addComment(content, mCommentConfig);
            }
        });
        // Initial load on view creation, the same request as a pull-down on an empty list.
        mPresenter.loadData(0, 0, PAGE_SIZE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter when the view goes away. The wait dialog is dismissed so it
        // doesn't stay showing after the view is gone.
        mPresenter.recycle();
        mWaitDialog.dismiss();
    }

    private boolean isMine(Integer userId) {
        // A null id never counts as the current member; otherwise it compares against
        // VipInfoInstance's vip id with equals, so boxed values compare by value.
        return userId != null && userId.equals(VipInfoInstance.getInstance().getResultBean().getVipId());
    }

    @Override
    public void update2loadData(int loadType, List<CircleItem> datas) {
        // The adapter reads the presenter's list directly, so this only ends the spinner and
        // redraws; the datas argument isn't read here.
        mListView.onRefreshComplete();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadError(int code) {
        mListView.onRefreshComplete();
        // Shows the code from the presenter, e.g. 500 gives 网络错误(500)，请稍后重试！, and ends the spinner
        // so the list doesn't stay stuck refreshing.
        ToastUtil.showToast("网络错误(" + code + ")，请稍后重试！");
    }

    @Override
    public void update2DeleteCircle() {
        // Removes by the position stored when delete was tapped, not by circle id.
        mPresenter.getAlldatas().remove(mDeletePosition);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2AddFavorite(int circlePosition, FavortItem addItem) {
        // Only redraws; addItem isn't inserted into any list here.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {
        // Removes only the first favort whose id equals favortId. If none matches, the list is
        // unchanged and the view still redraws.
        List<FavortItem> favorters = mPresenter.getAlldatas().get(circlePosition).getFavorters();
        for (int i = 0; i < favorters.size(); i++) {
            if (favorters.get(i).getId().equals(favortId)) {
                favorters.remove(i);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2AddComment(int circlePosition, CommentItem addItem) {
        // Clears and hides the edit bar once the presenter reports the comment; addItem itself
        // isn't inserted here.
        mEtComment.setText("");
        mEditBody.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
        // Removes only the first comment whose id equals commentId; with no match, nothing is
        // removed.
        List<CommentItem> comments = mPresenter.getAlldatas().get(circlePosition).getComments();
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId().equals(commentId)) {
                comments.remove(i);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // Keeps the config for the send button. A REPLY shows 回复 plus the replied user's name as
        // the hint, and any other type shows 评论.
        mCommentConfig = commentConfig;
        mEditBody.setVisibility(visibility);
        mEtComment.setHint(commentConfig.commentType == CommentConfig.Type.REPLY ? "回复" + commentConfig.replyUser.getName() : "评论");
    }

    @Override
    public void showError(String msg) {
        // Also ends any running refresh so a failed pull doesn't leave the spinner showing.
        mListView.onRefreshComplete();
        ToastUtil.showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        mWaitDialog.setMessage(msg);
        mWaitDialog.show();
    }

    @Override
    public void hideLoading(String msg) {
        // The msg argument isn't used; it only closes the dialog.
        mWaitDialog.dismiss();
    }

    /**
     * Binds rows straight from the presenter's list, so count and items match whatever the
     * presenter holds at draw time. Item ids are just positions.
     */
    private class CircleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPresenter.getAlldatas().size();
        }

        @Override
        public Object getItem(int position) {
            return mPresenter.getAlldatas().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are reused, so every text, visibility and listener below is set on each bind,
            // not only when a row is inflated.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.circle_item, null);
            }
            final CircleItem item = mPresenter.getAlldatas().get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getUser().getName());
            ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.getContent());
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.getCreateTime());
            // Builds 赞：A，B from the favorters in list order and keeps the current member's own
            // favort if there is one (the last match wins). With no favorters, the builder stays
            // empty and the line is hidden.
            FavortItem myFavort = null;
            StringBuilder favorters = new StringBuilder();
            for (FavortItem favortItem : item.getFavorters()) {
                favorters.append(favorters.length() == 0 ? "赞：" : "，").append(favortItem.getUser().getName());
                if (isMine(favortItem.getUser().getId())) {
                    myFavort = favortItem;
                }
            }
            TextView tvFavorters = (TextView) convertView.findViewById(R.id.tv_favorters);
            tvFavorters.setText(favorters);
            tvFavorters.setVisibility(favorters.length() == 0 ? View.GONE : View.VISIBLE);
            final FavortItem favort = myFavort;
            TextView tvFavort = (TextView) convertView.findViewById(R.id.tv_favort);
            // The like button toggles: without an own favort it adds one at this position;
            // otherwise it deletes that favort by id.
            tvFavort.setText(favort == null ? "赞" : "取消赞");
            tvFavort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (favort == null) {
                        mPresenter.addFavort(position);
                    } else {
                        mPresenter.deleteFavort(position, favort.getId());
                    }
                }
            });
            convertView.findViewById(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh PUBLIC config for this position; the presenter decides how the edit
                    // bar is shown through updateEditTextBodyVisible.
                    CommentConfig config = new CommentConfig();
                    config.circlePosition = position;
                    config.commentType = CommentConfig.Type.PUBLIC;
                    mPresenter.showEditTextBody(config);
                }
            });
            View tvDelete = convertView.findViewById(R.id.tv_delete);
            // Delete is visible only on the member's own circles.
            tvDelete.setVisibility(isMine(item.getUser().getId()) ? View.VISIBLE : View.GONE);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before the request so that update2DeleteCircle knows which row to
                    // drop.
                    mDeletePosition = position;
                    mPresenter.deleteCircle(item.getId());
                }
            });
            LinearLayout llComments = (LinearLayout) convertView.findViewById(R.id.ll_comments);
            // Cleared first because a reused row still holds the comment views of the item it
            // showed before.
            llComments.removeAllViews();
            for (final CommentItem comment : item.getComments()) {
                TextView tvComment = new TextView(getActivity());
                // Renders A：text, or A 回复 B：text when the comment replies to someone.
                tvComment.setText(comment.getUser().getName()
                        + (comment.getToReplyUser() == null ? "" : " 回复 " + comment.getToReplyUser().getName())
                        + "：" + comment.getContent());
                tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping your own comment asks for confirmation and then deletes it by
                        // id; tapping anyone else's opens a REPLY config aimed at that comment's
                        // author.
                        if (isMine(comment.getUser().getId())) {
                            DialogHelp.getConfirmDialog(getActivity(), "确定删除该评论吗？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.deleteComment(position, comment.getId());
                                }
                            }).show();
                        } else {
                            CommentConfig config = new CommentConfig();
                            config.circlePosition = position;
                            config.commentType = CommentConfig.Type.REPLY;
                            config.replyUser = comment.getUser();
                            mPresenter.showEditTextBody(config);
                        }
                    }
                });
                llComments.addView(tvComment);
            }
            return convertView;
        }
    }
}
