/*
 * Contract between the circle feed's view (QuanziFragment) and CirclePresenter: what the presenter
 * does for the view, and how it reports back.
 */
package com.belnolio.laoshan.mvp;

import com.belnolio.laoshan.bean.CircleItem;
import com.belnolio.laoshan.bean.CommentConfig;
import com.belnolio.laoshan.bean.CommentItem;
import com.belnolio.laoshan.bean.FavortItem;

import java.util.List;

public interface CircleContract {

    /**
     * The favour and comment callbacks name the circle by its list position plus the added item or
     * the removed id. update2DeleteCircle gets no argument, so the view has to keep track of which
     * circle it asked to delete.
     */
    interface View extends BaseView {
        void update2DeleteCircle();

        void update2AddFavorite(int circlePosition, FavortItem addItem);

        void update2DeleteFavort(int circlePosition, String favortId);

        void update2AddComment(int circlePosition, CommentItem addItem);

        void update2DeleteComment(int circlePosition, String commentId);

        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);

        void update2loadData(int loadType, List<CircleItem> datas);

        void loadError(int code);
    }

    interface Presenter extends BasePresenter {
        void loadData(int loadType, int id, int pageCount);

        /**
         * Deletion names the circle by its dynamicId, whereas the favour and comment calls take a
         * list position.
         */
        void deleteCircle(int dynamicId);

        void addFavort(int circlePosition);

        void deleteFavort(int circlePosition, String favorId);

        void deleteComment(int circlePosition, String commentId);
    }
}
