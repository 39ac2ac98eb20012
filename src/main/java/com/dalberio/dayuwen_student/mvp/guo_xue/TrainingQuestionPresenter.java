/*
 * Fetches the full list of training question banks and hands it to the view, or passes the failure
 * message to showError. HttpResultFunc maps the response to List<TrainingQuestionList>, and the
 * request is registered through addSubscription with a SubscriberCallBack built on the presenter's
 * context.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.TrainingQuestionList;

import java.util.List;

public class TrainingQuestionPresenter extends RxPresenter<TrainingQuestionContract.View> implements TrainingQuestionContract.Presenter {


    @Override
    public void getTrainingQuestionList() {
        addSubscription(mApiServer.getTrainingQuestionList().map(new HttpResultFunc<List<TrainingQuestionList>>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<List<TrainingQuestionList>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<TrainingQuestionList> model) {
                        mView.getTrainingQuestionListSuccess(model);
                    }
                }));
    }
}
