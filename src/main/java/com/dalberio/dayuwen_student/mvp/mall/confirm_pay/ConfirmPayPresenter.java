/*
 * Turns the screen's load and pay requests into token-authenticated API calls. Each response is
 * mapped through HttpResultFunc to its model type, then success or failure is handed back to the
 * attached view. Subscriptions are registered through addSubscription from the RxPresenter base.
 */
package com.dalberio.dayuwen_student.mvp.mall.confirm_pay;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ShoppingCartModel;

public class ConfirmPayPresenter extends RxPresenter<ConfirmPayContract.View> implements ConfirmPayContract.Presenter {

    @Override
    public void getConfirmPayData(String token, boolean isShow) {
        // isShow decides whether SubscriberCallBack shows a loading dialog; the activity passes
        // true only before its first successful load.
        addSubscription(mApiServer.getConfirmData(token).map(new HttpResultFunc<ShoppingCartModel>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<ShoppingCartModel>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(ShoppingCartModel model) {
                        mView.getConfirmPayDataSuccess(model);
                    }
                }).setShowDialog(isShow));
    }

    @Override
    public void pay(String token) {
        // Keeps SubscriberCallBack's default dialog setting; the server's message string is passed
        // to paySuccess, which shows it as a toast.
        addSubscription(mApiServer.pay(token).map(new HttpResultFunc<String>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        mView.paySuccess(s);
                    }
                }));
    }
}
