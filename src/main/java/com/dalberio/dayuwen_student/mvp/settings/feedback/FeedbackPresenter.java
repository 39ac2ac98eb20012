/*
 * Sends the feedback text and token through the API service and maps the response with
 * HttpResultFunc. The resulting message reaches the view either as a success, which closes the
 * screen, or as an error toast.
 */
package com.dalberio.dayuwen_student.mvp.settings.feedback;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;

public class FeedbackPresenter extends RxPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {
    @Override
    public void submitFeedback(String feedback, String token) {
        // Unlike the list presenter, this call leaves the subscriber's dialog setting at its
        // default.
        addSubscription(mApiServer.submitFeedback(feedback, token)
                        .map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        mView.submitFeedbackSuccess(msg);
                    }
                }));
    }
}
