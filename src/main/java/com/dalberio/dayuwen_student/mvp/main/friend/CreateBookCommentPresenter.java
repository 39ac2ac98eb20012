/*
 * Sends a new comment to one of two API endpoints. publishBookReview calls publishBookReview on
 * the API service, and publishDynamicReView calls sendClass; both pass the id, text and token
 * unchanged. Each maps the reply to a String message and passes it to the view's matching success
 * callback, or passes the failure message to showError.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;

public class CreateBookCommentPresenter extends RxPresenter<CreateBookCommentContract.View> implements CreateBookCommentContract.Presenter {
    @Override
    public void publishBookReview(String classId, String comment, String token) {
        addSubscription(mApiServer.publishBookReview(classId, comment, token).map(new HttpResultFunc<String>()),
                new SubscriberCallBack<String>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String s) {
                        mView.showError(s);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        mView.publishBookReviewSuccess(msg);
                    }
                }));
    }

    @Override
    public void publishDynamicReView(String classesCircleId, String comment, String token) {
        // The dynamic-comment path goes through sendClass, and the id the activity passed in is
        // forwarded as its first argument.
        addSubscription(mApiServer.sendClass(classesCircleId, comment, token).map(new HttpResultFunc<String>()),
                new SubscriberCallBack<String>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String s) {
                        mView.showError(s);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        mView.publishDynamicReViewSuccess(msg);
                    }
                }));
    }
}
