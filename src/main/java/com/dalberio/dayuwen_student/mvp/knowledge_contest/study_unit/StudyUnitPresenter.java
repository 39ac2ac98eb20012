/*
 * Fetches a category's levels and a level's questions, and passes each result or error message to
 * the attached view. Both methods map the API response through HttpResultFunc and register the
 * subscription with RxPresenter.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.study_unit;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.StudyUnit;

import java.util.List;

public class StudyUnitPresenter extends RxPresenter<StudyUnitContract.View>
    implements StudyUnitContract.Presenter {


  @Override
  public void levelList(int categoryId, boolean showDialog) {
    SubscriberCallBack<StudyUnit> callBack = new SubscriberCallBack<StudyUnit>(mContext, new ApiCallback<StudyUnit>() {
      @Override
      public void onFailure(String errorMsg) {
        mView.showError(errorMsg);
      }

      @Override
      public void onSuccess(StudyUnit model) {
        mView.showLevelList(model);
      }
    }).setShowDialog(showDialog);
    addSubscription(mApiServer.levelList(categoryId).map(new HttpResultFunc<>()), callBack);
  }

  @Override
  public void contestQuestionList(int levelId) {
    SubscriberCallBack<List<AnswerQuestion>> callBack = new SubscriberCallBack<>(mContext, new ApiCallback<List<AnswerQuestion>>() {
      @Override
      public void onFailure(String errorMsg) {
        mView.showError(errorMsg);
      }

      @Override
      public void onSuccess(List<AnswerQuestion> model) {
        // The list is forwarded even when it is null or empty, and the view decides what to show.
        mView.showContestQuestionList(model);
      }
    });
    addSubscription(mApiServer.contestQuestionList(levelId).map(new HttpResultFunc<>()), callBack);
  }
}
