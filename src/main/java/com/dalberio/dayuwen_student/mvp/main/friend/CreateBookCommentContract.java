package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;

/**
 * Contract between the comment screen and its presenter; the two success callbacks match the two
 * publish calls.
 */
public class CreateBookCommentContract {
    interface View extends BaseView {
        /**
         * 发表互动评论成功后的回调
         *
         * @param msg 成功消息提示
         */
        void publishBookReviewSuccess(String msg);

        /**
         * 发表动态评论成功后的回调
         *
         * @param msg 成功消息提示
         */
        void publishDynamicReViewSuccess(String msg);
    }

    /**
     * Both calls take the same arguments; only the endpoint and the success callback differ.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 发表课本评论
         *
         * @param classId    班课ID
         * @param comment    评论内容
         * @param token 用户token
         */
        void publishBookReview(String classId, String comment, String token);

        /**
         * 发表动态评论
         *
         * @param classesCircleId 班级圈动态ID
         * @param comment    评论内容
         * @param token 用户token
         */
        void publishDynamicReView(String classesCircleId, String comment, String token);
    }
}
