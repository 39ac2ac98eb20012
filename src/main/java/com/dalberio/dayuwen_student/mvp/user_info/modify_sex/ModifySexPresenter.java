/*
 * Sends the chosen gender and user token through the API service. HttpResultFunc maps the response
 * to a String. Through SubscriberCallBack, a failure message goes to the view's showError and the
 * success string goes to modifySexSuccess.
 */
package com.dalberio.dayuwen_student.mvp.user_info.modify_sex;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;

public class ModifySexPresenter extends RxPresenter<ModifySexContract.View> implements ModifySexContract.Presenter{
    @Override
    public void modifySex(String sex, String token) {
        addSubscription(mApiServer.modifySex(sex, token)
                .map(new HttpResultFunc<String>()),
                new SubscriberCallBack<>(mContext,new ApiCallback<String>() {
                    @Override
                    public void onFailure(String msg) {
                        // The view shows this text as a toast and stays open, so the user can
                        // retry.
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(String model) {
                        mView.modifySexSuccess(model);
                    }
                }));
    }
}
