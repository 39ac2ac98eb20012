/*
 * Sends the nickname change request and routes its outcome back to the view.
 */
package com.dalberio.dayuwen_student.mvp.user_info.modify_name;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;

public class ModifyNamePresenter extends RxPresenter<ModifyNameContract.View> implements ModifyNameContract.Presenter {

    @Override
    public void modifyName(String nickName, String token) {
        // The request observable is mapped through HttpResultFunc and registered with
        // addSubscription. Success hands the server's message to modifyNameSuccess and failure
        // hands its message to showError.
        addSubscription(mApiServer.modifyName(nickName, token)
                .map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        mView.modifyNameSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }));
    }
}
