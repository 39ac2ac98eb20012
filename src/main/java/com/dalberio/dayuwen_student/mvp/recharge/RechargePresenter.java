/*
 * Runs the three recharge requests through mApiServer from RxPresenter. Each response is mapped
 * with a result function and subscribed with a SubscriberCallBack, which sends success to the
 * matching view method and any failure message to showError. Every subscription is registered
 * through addSubscription. Only getReChargeList sets the loading dialog, and the other two use the
 * callback's default.
 */
package com.dalberio.dayuwen_student.mvp.recharge;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpListResultFunc;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ReChargeModel;
import com.dalberio.dayuwen_student.model.RechargeOrderInfoModel;
import com.dalberio.dayuwen_student.model.RechargeVipInfo;

import java.util.List;

public class RechargePresenter extends RxPresenter<RechargeContract.View> implements RechargeContract.Presenter {

    @Override
    public void getReChargeList(boolean showDialog) {
        // HttpListResultFunc maps the response to the package list before the callback runs.
        addSubscription(mApiServer.getReChargeList()
                        .map(new HttpListResultFunc<ReChargeModel>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<List<ReChargeModel>>() {
                    @Override
                    public void onFailure(String msg) {
                        // All three requests report failure through the same showError, so the
                        // view cannot tell which one failed.
                        mView.showError(msg);
                    }
                    @Override
                    public void onSuccess(List<ReChargeModel> result) {
                        // setShowDialog applies the flag the activity passes, which is true only
                        // before the first load.
                        mView.getReChargeListSuccess(result);
                    }
                }).setShowDialog(showDialog));
    }

    @Override
    public void getOrderInfo(String id, String token) {
        // id is the selected package's id and token is the login token the activity reads from
        // SPUtil.
        addSubscription(mApiServer.getReChargeOrderInfo(id, token)
                        .map(new HttpResultFunc<RechargeOrderInfoModel>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<RechargeOrderInfoModel>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(RechargeOrderInfoModel result) {
                        mView.getOrderInfoSuccess(result);
                    }
                }));
    }

    @Override
    public void getCurrentVipLevelInfo() {
        addSubscription(mApiServer.getCurrentVipLevelInfo()
                        .map(new HttpResultFunc<RechargeVipInfo>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<RechargeVipInfo>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(RechargeVipInfo info) {
                        mView.getCurrentVipLevelInfoSuccess(info);
                    }
                }));
    }
}
