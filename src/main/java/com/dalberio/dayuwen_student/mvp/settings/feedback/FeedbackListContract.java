/*
 * The presenter fetches one page by number and size, optionally with a loading dialog, and passes
 * the rows to showFeedbackList.
 */
package com.dalberio.dayuwen_student.mvp.settings.feedback;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.FeedbackListEntity;

import java.util.List;

public interface FeedbackListContract {
    interface View extends BaseView {
        void showFeedbackList(List<FeedbackListEntity> feedbackListEntities);
    }

    interface Presenter extends BasePresenter<View> {
        void getFeedbackList(int pageNumber, int pageSize, boolean showDialog);
    }
}
