/*
 * Sends a finished exam to the server and hands the outcome back to the view. The caller passes
 * the answers already serialized to JSON. The request is registered with the base presenter's
 * subscriptions, and the callback turns failure into an error message and success into the scored
 * result.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ExaminationPaperQuestionSubmit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExaminationPresenter extends RxPresenter<ExaminationContract.View> implements ExaminationContract.Presenter {

    @Override
    public void examinationPaperQuestionSubmit(String commitData) {
        // The JSON string is sent unchanged as the request body, labeled as UTF-8 JSON.
        RequestBody bodyRequest = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), commitData);
        // HttpResultFunc maps the raw response to ExaminationPaperQuestionSubmit before the
        // callback receives it.
        addSubscription(mApiServer.examinationPaperQuestionSubmit(bodyRequest).map(new HttpResultFunc<ExaminationPaperQuestionSubmit>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<ExaminationPaperQuestionSubmit>() {
                    @Override
                    public void onFailure(String msg) {
                        // The failure message goes to showError, which the exam screen shows as a
                        // toast; the exam screen stays open.
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(ExaminationPaperQuestionSubmit model) {
                        // On success the exam screen opens the result page and finishes itself.
                        mView.examinationPaperQuestionSubmitSuccess(model);
                    }
                }));
    }
}
