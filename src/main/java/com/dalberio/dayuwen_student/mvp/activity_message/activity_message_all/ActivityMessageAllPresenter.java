/*
 * Loads the messages of one category for ActivityMessageAllActivity. The type string goes to
 * mApiServer.getMessage, the response is mapped through HttpResultFunc, and a SubscriberCallBack
 * forwards a successful list to getMessageListSuccess or a failure message to showError.
 */
package com.dalberio.dayuwen_student.mvp.activity_message.activity_message_all;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ActivityMessageModel;

import java.util.List;

public class ActivityMessageAllPresenter extends RxPresenter<ActivityMessageAllContract.View> implements ActivityMessageAllContract.Presenter {


    @Override
    public void getMessageList(String messageType, boolean showDialog) {
        // The type is passed through unchanged, including null when the activity received no
        // extras; showDialog only controls the loading dialog for this request.
        addSubscription(mApiServer.getMessage(messageType).map(new HttpResultFunc<>())
                , new SubscriberCallBack<>(mContext, new ApiCallback<List<ActivityMessageModel>>() {
                    @Override
                    public void onSuccess(List<ActivityMessageModel> list) {
                        mView.getMessageListSuccess(list);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }).setShowDialog(showDialog));
    }
}
