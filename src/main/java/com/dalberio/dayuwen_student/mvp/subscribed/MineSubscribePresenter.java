/*
 * Sends the subscription-list request and the subscribe/unsubscribe request for the activity,
 * attaching the saved login token to each. Each request is registered with addSubscription and
 * unwrapped by HttpResultFunc. It ends in the matching show method, or in showError with the
 * failure message.
 */
package com.dalberio.dayuwen_student.mvp.subscribed;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.MySub;
import com.dalberio.dayuwen_student.utils.SPUtil;

public class MineSubscribePresenter extends RxPresenter<MineSubscribeContract.View> implements MineSubscribeContract.Presenter {
    @Override
    public void mysub(int pageNumber, int pageSize, boolean showDialog) {
        // The token is read from saved preferences under register_login_user_token; showDialog
        // goes to setShowDialog to decide whether a loading dialog appears.
        addSubscription(mApiServer.mySub(pageNumber, pageSize, (String) SPUtil.get("register_login_user_token", "")).map(new HttpResultFunc<MySub>()),
                new SubscriberCallBack<MySub>(mContext, new ApiCallback<MySub>() {
                    @Override
                    public void onSuccess(MySub model) {
                        mView.showMySub(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }).setShowDialog(showDialog));
    }

    @Override
    public void subOrNot(int columnId, boolean isSub) {
        // isSub true subscribes and false cancels; setShowDialog is not called here, so the
        // callback keeps its own setting.
        addSubscription(mApiServer.subOrNot(columnId, isSub, (String) SPUtil.get("register_login_user_token", "")).map(new HttpResultFunc<String>()),
                new SubscriberCallBack<String>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        mView.showSubOrNot(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }));
    }
}
