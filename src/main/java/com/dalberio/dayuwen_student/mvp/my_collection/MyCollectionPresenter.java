/*
 * Sends the two collection requests through the shared API server with the saved login token and
 * unwraps each reply with HttpResultFunc. It passes either the result or an error message to the
 * attached view. Each request is registered through RxPresenter's addSubscription.
 */
package com.dalberio.dayuwen_student.mvp.my_collection;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.MineCollection;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.util.List;

public class MyCollectionPresenter extends RxPresenter<MyCollectionContract.View> implements MyCollectionContract.Presenter {

    @Override
    public void myCollection(int page, int pageSize, boolean isShowDialog) {
        // The token comes from SPUtil and defaults to an empty string when none is stored.
        // isShowDialog is passed to SubscriberCallBack to choose whether a loading dialog appears.
        addSubscription(
                mApiServer.myCollection(page, pageSize, (String) SPUtil.get("register_login_user_token", ""))
                        .map(new HttpResultFunc<MineCollection>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<MineCollection>() {
                    @Override
                    public void onFailure(String msg) {
                        // Failures go to BaseView's showError rather than a collection-specific
                        // callback.
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(MineCollection model) {
                        mView.showMyCollection(model);
                    }
                }).setShowDialog(isShowDialog));
    }

    @Override
    public void cancelCollection(List<Integer> list) {
        // No setShowDialog call here, so the dialog behaviour is whatever SubscriberCallBack uses
        // by default.
        addSubscription(
                mApiServer.cancelCollection(list, (String) SPUtil.get("register_login_user_token", ""))
                        .map(new HttpResultFunc<String>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The view receives the reply's string data as its message.
                        mView.showCancelCollection(data);
                    }
                }));
    }
}
