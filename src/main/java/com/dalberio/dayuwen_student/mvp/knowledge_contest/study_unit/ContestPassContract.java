/*
 * Declares the calls between the answering screen and its presenter: each Presenter request has a
 * View method that receives its result, and showError comes from BaseView because View does not
 * declare it.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.study_unit;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.SubmitQuestion;
import com.dalberio.dayuwen_student.model.UseGoods;
import com.dalberio.dayuwen_student.model.UseProp;

import java.util.List;
import java.util.Map;

public interface ContestPassContract {

  interface Presenter extends BasePresenter<View>{

    void myGoods();  //我的道具

    void useGoods(Map<String, Object> map);  //使用道具

    void submitQuestion(String str);  //提交问题

    /**
     * Sends a feedback report about a question; reason is the feedback text.
     */
    void addContestRecord(int questionId, String feedBackType, String reason);  //挑战答题

  }

  interface View extends BaseView{
    void showMyGoods(List<UseProp> list);
    void showUseGoods(UseGoods useGoods);
    void showSubmitQuestion(SubmitQuestion submitQuestion);
    /**
     * Receives the untyped reply to the feedback report sent through the Presenter's
     * addContestRecord.
     */
    void addContestRecord(Object object);
  }
}
