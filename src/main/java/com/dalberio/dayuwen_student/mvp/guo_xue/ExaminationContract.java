/*
 * Declares both sides of the exam submission. The presenter takes the answers as a JSON string,
 * and the view receives the server's scored result.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ExaminationPaperQuestionSubmit;

public interface ExaminationContract {

    interface Presenter extends BasePresenter<View> {
        void examinationPaperQuestionSubmit(String commitData);
    }

    interface View extends BaseView {
        void examinationPaperQuestionSubmitSuccess(ExaminationPaperQuestionSubmit examinationPaperQuestionSubmit);
    }
}
