/*
 * Pairs the level-list screen with its presenter: levelList answers through showLevelList, and
 * contestQuestionList answers through showContestQuestionList.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.study_unit;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.StudyUnit;

import java.util.List;

public interface StudyUnitContract {

  interface Presenter extends BasePresenter<View>{

    /**
     * showDialog controls whether a loading dialog appears during the request.
     */
    void levelList(int categoryId, boolean showDialog);  //关卡列表

    void contestQuestionList(int levelId);  //问题列表
  }

  interface View extends BaseView{
    void showLevelList(StudyUnit unit);
    void showContestQuestionList(List<AnswerQuestion> list);
  }
}
