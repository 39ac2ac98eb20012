/*
 * Pairs the view callbacks and presenter requests for the question-answering screen: listing the
 * user's props, using a prop, submitting answers and sending feedback. Prop use and answer
 * submission each come in a book-level and a unit-level form with their own callbacks.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.answer_question;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.SubmitQuestion;
import com.dalberio.dayuwen_student.model.UseGoods;
import com.dalberio.dayuwen_student.model.UseProp;

import java.util.List;
import java.util.Map;

public interface AnswerQuestionContract {

    interface View extends BaseView {
        void showUseGoods(UseGoods goods);

        void showMyGoods(List<UseProp> goods);

        void showSubmitQuestion(SubmitQuestion submitQuestion);

        void addReadRecord(Object res);

        void showUseUnitGoods(UseGoods goods);

        void showSubmitUnitQuestion(SubmitQuestion submitQuestion);
    }

    interface Presenter extends BasePresenter<View> {
        void myGoods();

        /**
         * The map is sent as the request's parameters exactly as the caller built it.
         */
        void useGoods(Map<String, Object> map);

        /**
         * Takes a ready-made JSON string that the presenter sends as the request body.
         */
        void submitQuestion(String json);

        /**
         * Sends a feedback report about a question; the response is passed to the view untyped.
         */
        void addReadRecord(int questionId, String feedBackType, String reason);

        void useUnitGoods(Map<String, Object> map);

        /**
         * Unit-level form of submitQuestion, reported through showSubmitUnitQuestion.
         */
        void submitUnitQuestion(String json);
    }
}
