/*
 * Loads one exam record by id from the API service and maps the response through HttpResultFunc.
 * It hands the record to the view through a subscription registered with RxPresenter. A failure
 * reaches the view as showError with its message, and the show flag controls the subscriber's
 * loading dialog.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ExaminationRecordDetail;

public class ExaminationRecordDetailPresenter extends RxPresenter<ExaminationRecordDetailContract.View>
        implements ExaminationRecordDetailContract.Presenter {

    @Override
    public void getExaminationRecordDetail(int id,boolean show) {
        // The id is passed on as received, including 0 when the caller supplied none.
        addSubscription(mApiServer.getExaminationRecordDetail(id)
                        .map(new HttpResultFunc<ExaminationRecordDetail>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<ExaminationRecordDetail>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(ExaminationRecordDetail examinationRecordDetailRespModel) {
                        // A null record calls nothing on the view, so its prompt keeps whatever
                        // state it had.
                        if (null != examinationRecordDetailRespModel) {
                            mView.getExaminationRecordDetailSuccess(examinationRecordDetailRespModel);
                        }
                    }
                }).setShowDialog(show));
    }
}
