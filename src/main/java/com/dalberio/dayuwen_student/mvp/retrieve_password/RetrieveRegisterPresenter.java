/*
 * Drives the password-retrieval screen with three independent server requests: a picture code, an
 * SMS code, and the final password reset. Each one calls mApiServer, unwraps the reply with
 * HttpResultFunc, and registers the subscription through addSubscription with a SubscriberCallBack
 * tied to mContext. A success goes to the matching View callback, and every failure message goes
 * to mView.showError. The presenter keeps no state of its own between the three calls.
 */
package com.dalberio.dayuwen_student.mvp.retrieve_password;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.PictureVerificationCode;

/**
 * 修改密码
 */

public class RetrieveRegisterPresenter extends RxPresenter<RetrieveRegisterContract.View> implements RetrieveRegisterContract.Presenter {
    @Override
    public void requestVerificationCode() {
        // HttpResultFunc unwraps the reply, so onSuccess receives a PictureVerificationCode rather
        // than the raw response wrapper.
        addSubscription(mApiServer.getPictureVerificationCode()
                        .map(new HttpResultFunc<PictureVerificationCode>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<PictureVerificationCode>() {
                    @Override
                    public void onSuccess(PictureVerificationCode model) {
                        // The model goes to the view unchanged; the view holds whatever the SMS
                        // request later needs from it.
                        mView.requestVerificationCodeSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }));
    }

    @Override
    public void requestSmsVerificationCode(String verificationCode, String phoneNumber, String u) {
        // The text the user typed, the phone number and the picture code id are sent together, so
        // the picture code must be fetched first.
        addSubscription(mApiServer.getSmsVerificationCode(verificationCode, phoneNumber, u)
                        .map(new HttpResultFunc<String>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        // The server's string reply is passed on as is, and its content is not
                        // checked here.
                        mView.requestSmsVerificationCodeSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }));
    }

    @Override
    public void retrieve(String password, String phoneCode, String phoneNo, String repeatPassword) {
        // The new password goes twice, as password and repeated password; all failures go to
        // showError rather than a dedicated callback.
        addSubscription(mApiServer.retrieve(password, phoneCode, phoneNo, repeatPassword)
                        .map(new HttpResultFunc<String>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        // As with the SMS request, the returned string is forwarded untouched, and
                        // the view decides what a successful reset shows.
                        mView.retrieveSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }));
    }


}
