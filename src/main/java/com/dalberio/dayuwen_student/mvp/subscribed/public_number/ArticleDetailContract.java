/*
 * Pairs the article screen's view and presenter. The presenter loads the detail, toggles
 * collection, pages comments and posts a comment, and the view has one show method for each
 * outcome.
 */
package com.dalberio.dayuwen_student.mvp.subscribed.public_number;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ArticleDetail;
import com.dalberio.dayuwen_student.model.CommentList;

public class ArticleDetailContract {
    interface View extends BaseView {
        void showEssayDetail(ArticleDetail articleDetail);

        void showCollectionOrNot(String status);

        void showCommentPage(CommentList commentList);

        void showAddComment(String status);
    }

    interface Presenter extends BasePresenter<View> {
        void essayDetail(int essayId);

        /**
         * isCollect true adds the article to the collection and false removes it.
         */
        void collectionOrNot(int essayId, boolean isCollect);

        void commentPage(int pageNumber, int pageSize, int essayId);

        void addComment(String content, int essayId);
    }
}
