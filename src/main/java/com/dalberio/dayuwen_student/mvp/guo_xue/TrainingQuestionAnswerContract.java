package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.TrainingQuestion;

/*****************************************************************************
 * 
 * 国学题库答题展示契约类
 * 
 *****************************************************************************/

public interface TrainingQuestionAnswerContract {

    /**
     * Called with the question and its options once the request for one question succeeds.
     */
    interface View extends BaseView {

        void getTrainingQuestionSuccess(TrainingQuestion trainingQuestion);
    }

    interface Presenter extends BasePresenter<View> {
        
        /**
         * The view sends the latest bank id each time it asks for the next question.
         */
        void getTrainingQuestion(int bankId);
    }
}
