/*
 * Pairs each question-list request the presenter can make with the view callback that receives its
 * result: battle requests yield BattleOther lists, while pass, unit-test and mistake requests
 * yield AnswerQuestion lists.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.related_failed;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.BattleOther;

import java.util.List;

public interface BaseJustFailedContract {
    interface View extends BaseView {

        void showBattleQuestionList(List<BattleOther> models);

        void showContestBattleQuestionList(List<BattleOther> models);

        void showContestPassQuestionList(List<AnswerQuestion> models);

        void showReadBookBattleQuestionList(List<BattleOther> models);

        void showReadBookPassQuestionList(List<AnswerQuestion> models);

        void showReadBookPassUnitTest(List<AnswerQuestion> models);

        void showMistakesQuestionList(List<AnswerQuestion> models);
    }

    /**
     * Every request is asynchronous; its result arrives later through the matching show method, or
     * through showError from BaseView.
     */
    interface Presenter extends BasePresenter<View> {

        void readBookPassQuestionList(int difficultId, int levelId);

        void readBookPassUnitTest(int bookId, int bookUnitId, int dId);

        void readBookBattleQuestionList(int bookId);

        void contestPassQuestionList(int id);

        void battleQuestionList(int id);

        void contestBattleQuestionList(int id);

        void mistakesQuestionList(int bookId);
    }
}
