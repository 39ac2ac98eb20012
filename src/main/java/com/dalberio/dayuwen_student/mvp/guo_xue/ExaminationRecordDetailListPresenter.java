/*
 * Fetches the record list from the API service and passes the response through HttpResultFunc. It
 * then delivers the result to the view through a subscription kept by RxPresenter. A failure
 * becomes showError with its message, and show decides whether the subscriber displays its loading
 * dialog.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ExaminationRecord;

import java.util.List;

public class ExaminationRecordDetailListPresenter extends RxPresenter<ExaminationRecordDetailListContract.View>
        implements ExaminationRecordDetailListContract.Presenter {

    @Override
    public void getExaminationRecord(boolean show) {
        addSubscription(mApiServer.getExaminationRecord()
                        .map(new HttpResultFunc<List<ExaminationRecord>>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<List<ExaminationRecord>>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(List<ExaminationRecord> list) {
                        // A null list produces no callback, so the view is left as it was.
                        if (null != list) {
                            mView.getExaminationRecordSuccess(list);
                        }
                    }
                }).setShowDialog(show));
    }
}
