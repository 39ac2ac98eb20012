/*
 * Declares the daily-question MVP pair: the presenter uploads a committed answer string, and the
 * view gets either the parsed DailyUploadResult or an error through BaseView.
 */
package com.dalberio.dayuwen_student.mvp.daily_question;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.DailyUploadResult;

public interface DailyQuestionContract {

    interface View extends BaseView {

        void showUploadResult(DailyUploadResult dailyUploadResult);
    }

    interface Presenter extends BasePresenter<DailyQuestionContract.View> {

        void dailyQuestionUpload(String commitData);
    }
}
