/*
 * Pairs the question-bank list screen with its presenter: getTrainingQuestionList starts the
 * request, and the view gets the result through getTrainingQuestionListSuccess.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.TrainingQuestionList;

import java.util.List;

/*****************************************************************************
 * 
 * 国学题库契约类
 * 
 *****************************************************************************/

public interface TrainingQuestionContract {

    interface View extends BaseView {

        void getTrainingQuestionListSuccess(List<TrainingQuestionList> list);

    }

    interface Presenter extends BasePresenter<View> {

        void getTrainingQuestionList();

    }

}
