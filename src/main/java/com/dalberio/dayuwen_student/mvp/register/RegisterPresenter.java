/*
 * Performs the three registration requests against the inherited mApiServer. Each result is mapped
 * through HttpResultFunc and registered with addSubscription through a SubscriberCallBack. On
 * success each request forwards its payload to the matching view method, and on failure it always
 * calls mView.showError, which the activity uses to reset the SMS button when needed. No state is
 * kept here; ordering between requests, such as needing a picture code first, is enforced by the
 * activity.
 */
package com.dalberio.dayuwen_student.mvp.register;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.MainUser;
import com.dalberio.dayuwen_student.model.PictureVerificationCode;
import com.dalberio.dayuwen_student.utils.SPUtil;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    @Override
    public void requestVerificationCode() {
        // HttpResultFunc unwraps the API result into the PictureVerificationCode passed to
        // onSuccess.
        addSubscription(mApiServer.getPictureVerificationCode()
                .map(new HttpResultFunc<PictureVerificationCode>()), new SubscriberCallBack<>(mContext, new ApiCallback<PictureVerificationCode>() {
            @Override
            public void onSuccess(PictureVerificationCode pictureVerificationCode) {
                mView.requestVerificationCodeSuccess(pictureVerificationCode);
            }

            @Override
            public void onFailure(String errorMessage) {
                mView.showError(errorMessage);
            }
        }));
    }

    @Override
    public void requestSmsVerificationCode(String verifyCode, String mobile, String u) {
        // The type argument is inferred from ApiCallback<String>, so the success payload is the
        // server's message text, which the activity shows as a toast.
        addSubscription(mApiServer.getSmsVerificationCode(verifyCode, mobile, u).map(new HttpResultFunc<>())
                , new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        mView.requestSmsVerificationCodeSuccess(message);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        mView.showError(errorMessage);
                    }
                }));
    }

    @Override
    public void register(String passWord, String verifyCode, String phone) {
        // A client id stored under "GE_TUI_CLIENTID" is sent with the registration; if none is
        // stored, the default is an empty string.
        addSubscription(mApiServer.register(passWord, verifyCode, phone,
                (String) SPUtil.get("GE_TUI_CLIENTID", ""))
                .map(new HttpResultFunc<MainUser>())
                , new SubscriberCallBack<>(mContext, new ApiCallback<MainUser>() {
                    @Override
                    public void onSuccess(MainUser mainUser) {
                        mView.registerSuccess(mainUser);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        mView.showError(errorMessage);
                    }
                }));
    }
}
