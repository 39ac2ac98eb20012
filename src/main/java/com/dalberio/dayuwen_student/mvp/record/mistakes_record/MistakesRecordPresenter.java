/*
 * Fetches one page of battle records from mApiServer, unwraps the response through HttpResultFunc,
 * and sends the result to showBattlePage or the failure message to showError.
 */
package com.dalberio.dayuwen_student.mvp.record.mistakes_record;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.MistakesRecord;

public class MistakesRecordPresenter extends RxPresenter<MistakesRecordContract.View> implements MistakesRecordContract.Presenter {


    @Override
    public void battlePage(int pageNumber, int pageSize, boolean isShowDialog) {
        addSubscription(mApiServer.battlePage(pageNumber, pageSize).map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<MistakesRecord>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(MistakesRecord battlePage) {
                        mView.showBattlePage(battlePage);
                    }
                }).setShowDialog(isShowDialog));
    }
}
