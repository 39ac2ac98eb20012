/*
 * Requests one page of level records and passes the result to the view's showMyLevelRecordPage, or
 * the error message to showError. It keeps no paging state, so pageNumber and pageSize are used
 * exactly as the caller gives them. isShowDialog is passed to SubscriberCallBack.setShowDialog.
 */
package com.dalberio.dayuwen_student.mvp.record.all_record;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.MineRecord;

public class AllRecordPresenter extends RxPresenter<AllRecordContract.View> implements AllRecordContract.Presenter {
    @Override
    public void myLevelRecordPage(int pageNumber, int pageSize, boolean isShowDialog) {
        addSubscription(mApiServer.myLevelRecordPage(pageNumber, pageSize)
                .map(new HttpResultFunc<MineRecord>()), new SubscriberCallBack<>(mContext, new ApiCallback<MineRecord>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(MineRecord model) {
                mView.showMyLevelRecordPage(model);
            }
        }).setShowDialog(isShowDialog));
    }
}
