/*
 * Requests one training question for a bank id and hands the view either the parsed question or
 * the error message. HttpResultFunc maps the response to a TrainingQuestion, and addSubscription
 * registers the request with a SubscriberCallBack that calls onSuccess or onFailure.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.TrainingQuestion;

public class TrainingQuestionAnswerPresenter extends RxPresenter<TrainingQuestionAnswerContract.View> implements TrainingQuestionAnswerContract.Presenter {

    @Override
    public void getTrainingQuestion(int bankId) {
        addSubscription(mApiServer.getTrainingQuestion(bankId).map(new HttpResultFunc<TrainingQuestion>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<TrainingQuestion>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(TrainingQuestion model) {
                mView.getTrainingQuestionSuccess(model);
            }
        }));
    }
}
