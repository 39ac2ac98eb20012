/*
 * Declares how the mock-test list screen and its presenter talk: the presenter loads either the
 * test list or one test's paper questions, and the view gets each result through its own success
 * callback.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ExaminationPaperQuestion;
import com.dalberio.dayuwen_student.model.MockTestList;

import java.util.List;

/**
 * 模拟考试列表页面契约接口
 */

public interface MockTestListContract {

    interface View extends BaseView {

        // 获取考试列表成功
        void getMockTestListSuccess(List<MockTestList> mockTestLists);

        // 获取考试题目成功
        void getExaminationPaperQuestionSuccess(List<ExaminationPaperQuestion> examinationPaperQuestionList);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * showDialog chooses whether a loading dialog shows during the request.
         */
        void getMockTestList(boolean showDialog);

        /**
         * examinationId is the id of an entry from the loaded test list.
         */
        void getExaminationPaperQuestion(Integer examinationId);
    }
}
