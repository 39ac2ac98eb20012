/*
 * Declares the view and presenter pair for the post-detail screen. The presenter loads one post by
 * its id with the user's token, and the view receives the result through
 * loadCommentInfoDataSuccess.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.CommentInfoModel;

/**
 * 类圈动态 讨论详情
 */

public class CommentInfoContract {

    interface View extends BaseView {
        void loadCommentInfoDataSuccess(CommentInfoModel result);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * classesCircleId is the post id; token is the stored login token.
         */
        void loadCommentInfoData(String classesCircleId, String token);
    }
}
