/*
 * Fetches one VIP level's details through mApiServer, unwraps the response with HttpResultFunc and
 * hands the model or the error message to the view.
 */
package com.dalberio.dayuwen_student.mvp.record.vip_detail;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.VIPDetailModel;

public class VIPDetailPresenter extends RxPresenter<VIPDetailContract.View> implements VIPDetailContract.Presenter {
    @Override
    public void loadVipDetail(String vipId, boolean isShowDialog) {
        // setShowDialog is applied to the subscriber before it is registered, so the caller's flag
        // decides whether this request shows a loading dialog.
        addSubscription(mApiServer.loadVipDetail(vipId).map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<VIPDetailModel>() {
            @Override
            public void onFailure(String errorMsg) {
                mView.showError(errorMsg);
            }

            @Override
            public void onSuccess(VIPDetailModel result) {
                mView.loadVipDetailSuccess(result);
            }
        }).setShowDialog(isShowDialog));
    }
}
