/*
 * Sends the birthday change request and routes its outcome back to the view.
 */
package com.dalberio.dayuwen_student.mvp.user_info.modify_birthday;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;

public class ModifyBirthdayPresenter extends RxPresenter<ModifyBirthdayContract.View> implements ModifyBirthdayContract.Presenter {

    @Override
    public void modifyBirthday(String birthday, String token) {
        // The API observable is mapped through HttpResultFunc and registered with addSubscription.
        // Success hands the server's message to modifyBirthdaySuccess and failure hands its
        // message to showError. Both use the inherited mView, mApiServer and mContext.
        addSubscription(mApiServer.modifyBirthday(birthday, token)
                .map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        mView.modifyBirthdaySuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }));
    }
}
