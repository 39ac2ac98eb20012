/*
 * Pairs the submission screen's success callback with the presenter call that sends the feedback
 * text and the login token.
 */
package com.dalberio.dayuwen_student.mvp.settings.feedback;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;

public class FeedbackContract {
    interface View extends BaseView {
        void submitFeedbackSuccess(String msg);
    }
    interface Presenter extends BasePresenter<View> {
        void submitFeedback(String feedback, String token);
    }
}
