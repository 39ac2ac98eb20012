/*
 * Turns the view's two requests into API calls. Each response is mapped through HttpResultFunc and
 * handed to a SubscriberCallBack, which routes success or failure back to the view. Both failures
 * go to the view's showError, so the view cannot tell which call failed.
 */
package com.dalberio.dayuwen_student.mvp.sign_in;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.SignInModel;

public class SignInPresenter extends RxPresenter<SignInContract.View> implements SignInContract.Presenter{
    @Override
    public void loadSignInList(String token, boolean isShowDialog) {
        // Only this call sets the dialog flag; the sign-in request keeps the subscriber's default.
        addSubscription(mApiServer.getSignInData(token).map(new HttpResultFunc<SignInModel>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<SignInModel>() {
            @Override
            public void onSuccess(SignInModel model) {
                mView.loadSignInListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

        }).setShowDialog(isShowDialog));
    }

    @Override
    public void signIn(String token) {

        addSubscription(mApiServer.signIn(token).map(new HttpResultFunc<String>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                mView.signInSuccess(s);
            }

            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

        }));
    }
}
