/*
 * Loads the circle feed and carries out post deletion, likes and comments on behalf of a
 * CircleContract.View. Every action sends an asynchronous Retrofit request through
 * ApiFactory.getSmartParkApiSingleton() and reports back to the view in its callback. The posts
 * live in alldatas: loadData fills it, and addFavort and addComment change it in place. The
 * position arguments of the other methods index into this list, so it must keep its order between
 * a request and its response. recycle drops the view, and every callback checks for null so late
 * responses skip the UI.
 */
package com.belnolio.laoshan.mvp;

import android.view.View;

import com.belnolio.laoshan.bean.BaseBean;
import com.belnolio.laoshan.bean.CircleItem;
import com.belnolio.laoshan.bean.CommentBean;
import com.belnolio.laoshan.bean.CommentConfig;
import com.belnolio.laoshan.bean.CommentResuleBean;
import com.belnolio.laoshan.bean.FavorBean;
import com.belnolio.laoshan.bean.FavortItem;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.GsonUtil;
import com.belnolio.laoshan.utils.ToastUtil;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * P层实现M层和V层交互
 */
public class CirclePresenter implements CircleContract.Presenter {
    /**
     * loadType values are sent to the server and also decide how a new page merges into alldatas.
     */
    private static final int TYPE_INITIALIZE = 0;
    private static final int TYPE_PULLREFRESH = 1;
    private static final int TYPE_UPLOADREFRESH = 2;
    /**
     * This single list is shared with callers through getAlldatas. It is the same instance, so
     * changes made here are visible to them.
     */
    private List<CircleItem> alldatas = new ArrayList<>();
    private CircleModel circleModel = new CircleModel();
    /**
     * Set in the constructor and nulled by recycle. Callbacks can arrive after that, which is why
     * every one checks for null.
     */
    private CircleContract.View view;
    //返回码
    public static int SUCCESS = 1;
    public static int FAIL = 0;
    public static int SERVER_ERROR = 2;
    public static int ZAN_SUCCESS = 3;
    public static int DELQUANZI_SUCCESS = 6;
    public static int DELQUANZI_FAIL = 7;
    public static int CANCEL_ZAN_SUCCESS = 4;
    public static int COMMENT_SUCCESS = 5;

    public CirclePresenter(CircleContract.View view) {
        this.view = view;
    }

    @Override
    public void loadData(final int loadType, int id, int pageCount) {
        Call<ResponseBody> call = ApiFactory.getSmartParkApiSingleton().getDynamicList(loadType, id, pageCount);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null && response.body() != null) {
                    try {
                        // string() consumes the body stream, so the body is read once here and
                        // parsed into CircleItem objects with a TypeToken carrying the generic
                        // list type.
                        String string = response.body().string();
                        List<CircleItem> list = GsonUtil.parseJsonToList(string, new TypeToken<List<CircleItem>>() {
                        }.getType());
                        switch (loadType) {
                            case TYPE_INITIALIZE:
                                alldatas.clear();
                                alldatas.addAll(list);
                                break;
                            case TYPE_PULLREFRESH:
                                alldatas.addAll(0, list);
                                break;
                            case TYPE_UPLOADREFRESH:
                                alldatas.addAll(list);
                                break;
                        }
                        // An unknown loadType leaves the list unchanged but still hands it to the
                        // view.
                        if (view != null)
                            view.update2loadData(loadType, alldatas);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (view != null)
                            view.showError("请求错误");
                    }
                } else if (view != null) {
                    // A missing response or a null body, which Retrofit gives for non-success HTTP
                    // codes, shows a generic request error.
                    view.showError("请求错误");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (view != null) {
                    // Any network failure is reported as 404, whatever its real cause.
                    view.loadError(404);
                }
            }
        });
    }

    //删除圈子
    @Override
    public void deleteCircle(int dynamicId) {
        // The loading indicator shown here is hidden on every outcome below: success, rejection or
        // network failure.
        if (view != null)
            view.showLoading("圈子删除中...");
        Call<BaseBean> call = ApiFactory.getSmartParkApiSingleton().delDynamic(dynamicId);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Only a result of 1 counts as success. Any other value, or a missing body, is
                // shown as a failure.
                if (response != null && response.body() != null && response.body().getResult() == 1) {
                    if (view != null) {
                        view.hideLoading("圈子删除...");
                        view.update2DeleteCircle();
                    }
                } else {
                    if (view != null) {
                        view.hideLoading("圈子删除...");
                        view.showError("删除圈子失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (view != null) {
                    view.hideLoading("圈子删除...");
                    view.showError("删除圈子失败");
                }
            }
        });
    }

    /**
     * 添加赞操作
     *
     * @param circlePosition
     */
    @Override
    public void addFavort(final int circlePosition) {
        // The request body is the JSON object {"postId": post id, "vipId": current VIP id}, built
        // from a map with Gson and sent as UTF-8 JSON.
        Map<String, Object> map = new HashMap<>();
        // circlePosition must be a valid index into alldatas both now and when the response
        // arrives, because the callback looks the post up again.
        map.put("postId", alldatas.get(circlePosition).getId());
        map.put("vipId", VipInfoInstance.getInstance().getResultBean().getVipId());
        //将Map存入json串再用
        String strEntity = new Gson().toJson(map);
        //设置格式
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        Call<FavorBean> call = ApiFactory.getSmartParkApiSingleton().addFavourite(body);
        call.enqueue(new Callback<FavorBean>() {
            @Override
            public void onResponse(Call<FavorBean> call, Response<FavorBean> response) {
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    FavorBean favorbean = response.body();
                    //新增的赞
                    FavortItem newItem = new FavortItem(favorbean.getResult().getId(), favorbean.getResult().getUser());
                    if (view != null) {
                        System.out.println("走了几次");
                        // The like is appended to the post's list only while a view is attached.
                        // The last element, which is the one just added, is then passed to the
                        // view.
                        alldatas.get(circlePosition).getFavorters().add(newItem);
                        List<FavortItem> favorters = alldatas.get(circlePosition).getFavorters();
                        view.update2AddFavorite(circlePosition, favorters.get(favorters.size() - 1));
                    }
                } else {
                    ToastUtil.showToast("点赞失败,稍后重试");
                }
            }

            @Override
            public void onFailure(Call<FavorBean> call, Throwable t) {
                ToastUtil.showToast("点赞失败,稍后重试");
            }
        });
    }

    /**
     * 删除赞操作
     *
     * @param circlePosition
     * @param favorId
     */
    @Override
    public void deleteFavort(final int circlePosition, final String favorId) {
        // The server removes the like by VIP id and post id. favorId is not sent; it only tells
        // the view which entry to drop.
        Call<BaseBean> call = ApiFactory.getSmartParkApiSingleton().delFavorite(VipInfoInstance.getInstance().getResultBean().getVipId(), alldatas.get(circlePosition).getId());
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response != null && response.body() != null && response.body().getResult() == 1) {
                    if (view != null) {
                        view.update2DeleteFavort(circlePosition, favorId);
                    }
                } else {
                    ToastUtil.showToast("取赞失败,稍后重试");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.showToast("取赞失败,稍后重试");
            }
        });
    }

    /**
     * 添加评论操作
     *
     * @param content      评论内容
     * @param commentConfig
     */
    public void addComment(String content, final CommentConfig commentConfig) {
        // A null config does nothing: no request is sent and no message is shown.
        if (commentConfig != null) {
            System.out.println( alldatas.get(commentConfig.circlePosition).getComments().size()+"############");
            CommentBean newBean = new CommentBean();
            // Both comment types send the commenter, post and content, and a reply also carries
            // the replied user's id as targetId.
            if (commentConfig.commentType == CommentConfig.Type.PUBLIC) {
                newBean.setCommenterId(VipInfoInstance.getInstance().getResultBean().getVipId());
                newBean.setPostId(alldatas.get(commentConfig.circlePosition).getId());
                newBean.setContent(content);
            } else if (commentConfig.commentType == CommentConfig.Type.REPLY) {
                newBean.setCommenterId(VipInfoInstance.getInstance().getResultBean().getVipId());
                newBean.setPostId(alldatas.get(commentConfig.circlePosition).getId());
                newBean.setContent(content);
                newBean.setTargetId(commentConfig.replyUser.getId());
            }
            String strEntity = new Gson().toJson(newBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
            Call<CommentResuleBean> call = ApiFactory.getSmartParkApiSingleton().doComment(body);
            call.enqueue(new Callback<CommentResuleBean>() {
                @Override
                public void onResponse(Call<CommentResuleBean> call, Response<CommentResuleBean> response) {
                    if (response != null && response.body() != null && response.body().getResult() != null) {
                        //添加数据源集合
                        alldatas.get(commentConfig.circlePosition).getComments().add(response.body().getResult());
                        System.out.println( alldatas.get(commentConfig.circlePosition).getComments().size()+"############hou");
                        //刷新显示
                        if (view != null) {
                            view.update2AddComment(commentConfig.circlePosition,response.body().getResult());
                        }
                    } else {
                        ToastUtil.showToast("评论失败,请稍后重试！");
                    }
                }

                @Override
                public void onFailure(Call<CommentResuleBean> call, Throwable t) {
                    ToastUtil.showToast("评论失败,请稍后重试！");
                }
            });

        }
    }

    /**
     * 删除评论
     *
     * @param circlePosition
     */
    @Override
    public void deleteComment(final int circlePosition, final String commentId) {
        // commentId must be numeric, because parseInt throws NumberFormatException in the caller
        // before any request is made.
        Call<BaseBean> call = ApiFactory.getSmartParkApiSingleton().delComment(Integer.parseInt(commentId));
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Success needs a result of 1, and only then is the view asked to remove the
                // comment.
                if (response != null && response.body() != null && response.body().getResult() == 1) {
                    if (view != null) {
                        view.update2DeleteComment(circlePosition, commentId);
                    }
                } else {
                    ToastUtil.showToast("评论删除失败,请稍后重试!");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.showToast("评论删除失败,请稍后重试!");
            }
        });
    }

    /**
     * 通知V层显示评论输入框
     *
     * @param commentConfig
     */
    public void showEditTextBody(CommentConfig commentConfig) {
        // Asks the view to show the comment input for the given CommentConfig, which carries the
        // post position and, for replies, the replied user.
        if (view != null) {
            view.updateEditTextBodyVisible(View.VISIBLE, commentConfig);
        }
    }

    public void recycle() {
        // Call this when the view goes away. Pending callbacks then skip all view updates, though
        // failure toasts still appear.
        view = null;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<CircleItem> getAlldatas() {
        return alldatas;
    }
}
