/*
 * Turns the contract's two requests into calls on mApiServer. Each observable is mapped with
 * HttpResultFunc to unwrap the server response, then registered through addSubscription.
 * Registration uses a SubscriberCallBack whose ApiCallback sends failures to showError and results
 * to the matching view callback.
 */
package com.dalberio.dayuwen_student.mvp.record.money_replace;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.IngotsAndGoldExchange;

public class MoneyReplacePresenter extends RxPresenter<MoneyReplaceContract.View> implements MoneyReplaceContract.Presenter {
    @Override
    public void getOwnIngotsAndGoldCount() {
        // A single response carries both balances and both rates, which the view reads in
        // getOwnIngotsAndGoldCountSuccess.
        addSubscription(mApiServer.getOwnIngotsAndGoldCount().map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<IngotsAndGoldExchange>() {
            @Override
            public void onFailure(String errorMsg) {
                mView.showError(errorMsg);
            }

            @Override
            public void onSuccess(IngotsAndGoldExchange result) {
                mView.getOwnIngotsAndGoldCountSuccess(result);
            }
        }));
    }

    @Override
    public void replace(long count, int type) {
        // Count and type are passed through unchanged. The success result is a String message,
        // which replaceSuccess shows as a toast before refreshing.
        addSubscription(mApiServer.exchange(count,type).map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
            @Override
            public void onFailure(String errorMsg) {
                mView.showError(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                mView.replaceSuccess(result);
            }
        }));
    }
}
