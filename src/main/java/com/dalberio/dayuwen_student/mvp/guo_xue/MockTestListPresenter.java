/*
 * Runs the mock-test-list screen's two requests through the API server and hands the results to
 * the view. Each request unwraps the HTTP result with HttpResultFunc and subscribes through
 * SubscriberCallBack, which calls either onFailure or onSuccess. Failures go to showError, and a
 * successful result reaches the view only when it is not null. Each request is registered through
 * addSubscription from RxPresenter.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ExaminationPaperQuestion;
import com.dalberio.dayuwen_student.model.MockTestList;

import java.util.List;

public class MockTestListPresenter extends RxPresenter<MockTestListContract.View> implements MockTestListContract.Presenter {

    @Override
    public void getMockTestList(boolean showDialog) {
        // The showDialog flag is passed on to the callback, so the list can load with or without
        // the loading dialog.
        addSubscription(mApiServer.getMockTestList()
                        .map(new HttpResultFunc<List<MockTestList>>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<List<MockTestList>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<MockTestList> model) {
                        // A null list triggers no view callback at all, so the view keeps its
                        // current state and a running pull-to-refresh is never finished.
                        if (model != null)
                            mView.getMockTestListSuccess(model);
                    }
                })
                        .setShowDialog(showDialog)
        );
    }

    @Override
    public void getExaminationPaperQuestion(Integer examinationId) {
        // There is no setShowDialog call here, so this request keeps the callback's default dialog
        // setting.
        addSubscription(mApiServer.getExaminationPaperQuestion(examinationId)
                        .map(new HttpResultFunc<List<ExaminationPaperQuestion>>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<List<ExaminationPaperQuestion>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<ExaminationPaperQuestion> model) {
                        if (model != null)
                            mView.getExaminationPaperQuestionSuccess(model);
                    }
                })
        );
    }
}
