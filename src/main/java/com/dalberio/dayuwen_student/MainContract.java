/*
 * Declares the pair of interfaces the main screen's presenter and view implement: the presenter
 * fetches startup data and the daily question, and answers through the view's show methods.
 */
package com.dalberio.dayuwen_student;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.AppUpdate;
import com.dalberio.dayuwen_student.model.DailyQuestion;

/**
 * 主界面契约
 */
public interface MainContract {
    interface Presenter extends BasePresenter<View> {
        //获取数据
        void getData(int type);

        //获取每日一题
        void dailyQuestion();
    }

    interface View extends BaseView {
        //更新弹窗
        void showCheck(AppUpdate updateInfo);

        //是否有每日一题
        void showIsDailyProblem(Boolean isDailyQuestionAnswered);

        //展示每日一题
        void showDailyQuestion(DailyQuestion data);

    }
}
