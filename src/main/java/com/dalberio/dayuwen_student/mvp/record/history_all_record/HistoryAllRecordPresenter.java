/*
 * Fetches one page of challenge records and passes the outcome to the attached view. The API
 * observable is mapped through HttpResultFunc into a BattleRecord and subscribed with a
 * SubscriberCallBack. Its callbacks forward a success to showMyChallengeRecord and a failure
 * message to showError. showDialog is passed straight to setShowDialog, so the caller decides
 * whether a dialog appears.
 */
package com.dalberio.dayuwen_student.mvp.record.history_all_record;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.BattleRecord;

public class HistoryAllRecordPresenter extends RxPresenter<HistoryAllRecordContract.View> implements HistoryAllRecordContract.Presenter {
    @Override
    public void myChallengeRecord(int pageNumber, int pageSize, boolean showDialog) {
        // Requests go through addSubscription, so this subscription is registered with the
        // RxPresenter base rather than held here.
        addSubscription(mApiServer.myChallengeRecord(pageNumber, pageSize)
                .map(new HttpResultFunc<BattleRecord>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<BattleRecord>() {
                    @Override
                    public void onSuccess(BattleRecord model) {
                        mView.showMyChallengeRecord(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }).setShowDialog(showDialog));
    }
}
