/*
 * Fetches turntable data and spin results from the API service and hands each outcome to the view.
 * Both requests map the response through HttpResultFunc, register it with addSubscription and
 * report through SubscriberCallBack. Failures send the message to showError, and successes call
 * the view method that matches the request. mApiServer, mContext and mView come from RxPresenter.
 */
package com.dalberio.dayuwen_student.mvp.turntable;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.TurntableModel;
import com.dalberio.dayuwen_student.model.TurntableResult;

public class TurntablePresenter extends RxPresenter<TurntableContract.View>
        implements TurntableContract.Presenter {

    @Override
    public void loadTurntableData(String token, boolean showDialog) {
        // HttpResultFunc maps the response to a TurntableModel before the callback sees it;
        // showDialog is passed straight to SubscriberCallBack.
        addSubscription(mApiServer.getTurntableData(token).map(new HttpResultFunc<TurntableModel>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<TurntableModel>() {
                    @Override
                    public void onFailure(String msg) {
                        // On failure only the message reaches the view; loadTurntableDataSuccess
                        // is not called.
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(TurntableModel model) {
                        mView.loadTurntableDataSuccess(model);
                    }
                }).setShowDialog(showDialog));
    }

    /**
     * Requests the spin outcome for the member. Only the result is passed on, and the view decides
     * how to present it.
     */
    @Override
    public void getTurntableResult(String token) {
        // Unlike loadTurntableData, the dialog flag is fixed at false, so a spin request never
        // asks SubscriberCallBack to show a dialog.
        addSubscription(mApiServer.getTurntableResult(token).map(new HttpResultFunc<TurntableResult>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<TurntableResult>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(TurntableResult model) {
                        mView.getTurntableResultSuccess(model);
                    }
                }).setShowDialog(false));
    }
}
