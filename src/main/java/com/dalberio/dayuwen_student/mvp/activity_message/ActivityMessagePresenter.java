/*
 * Loads the message summary for ActivityMessageActivity. It requests the list from mApiServer,
 * maps the response through HttpResultFunc, and subscribes with a SubscriberCallBack that forwards
 * a successful list to showGetMessageList and a failure message to showError.
 */
package com.dalberio.dayuwen_student.mvp.activity_message;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ActivityMessageModel;

import java.util.List;

public class ActivityMessagePresenter extends RxPresenter<ActivityMessageContract.View> implements ActivityMessageContract.Presenter {
    @Override
    public void getMessageList(boolean showDialog) {
        // setShowDialog is applied to the callback before it is handed to addSubscription, so the
        // dialog choice is fixed when the request starts.
        addSubscription(mApiServer.getMessageList().map(new HttpResultFunc<>())
                , new SubscriberCallBack<>(mContext, new ApiCallback<List<ActivityMessageModel>>() {
                    @Override
                    public void onSuccess(List<ActivityMessageModel> list) {
                        mView.showGetMessageList(list);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }).setShowDialog(showDialog));
    }

}
