/*
 * Pairs the screen and the presenter of the related-reading flow. Each presenter request has a
 * view callback: understand goes to showUnderstand, teachPlay to showTeachPlay, difficult to
 * showDifficult, questionList to showQuestionList and unitExam to showUnitExam. In
 * RelatedPresenter, failures reach the view's showError.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.related;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.H5Model;
import com.dalberio.dayuwen_student.model.Related;

import java.util.List;

public interface RelatedContract {
    interface View extends BaseView {
        void  showUnderstand(H5Model h5Model);
        void  showTeachPlay(H5Model h5Model);
        void  showDifficult(List<Related> relatedList);
        void  showQuestionList(List<AnswerQuestion> answerQuestionList);
        void  showUnitExam(List<AnswerQuestion> answerQuestionList);
    }

    interface Presenter extends BasePresenter<RelatedContract.View>{
        void  understand();
        void  teachPlay();
        void  difficult();
        void  questionList(int difficultId, int levelId);
        void  unitExam(int bookId, int bookUnitId, int difficultId);
    }
}
