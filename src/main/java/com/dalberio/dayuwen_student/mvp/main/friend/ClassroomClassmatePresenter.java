/*
 * Runs the two network requests behind the classmate list and forwards each result to the attached
 * view. Both methods map the mApiServer response through HttpResultFunc, wrap the callbacks in
 * SubscriberCallBack with mContext, and register the request through addSubscription; failures go
 * to showError. The view calls loadStudentNewRecordData from inside loadStudentDynamicDataSuccess,
 * so the record request is issued only after an activity request has succeeded.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.PageData;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.StudentDynamicModel;
import com.dalberio.dayuwen_student.model.StudentNewRecordModel;

import java.util.List;

public class ClassroomClassmatePresenter extends RxPresenter<ClassroomClassmateContract.View> implements ClassroomClassmateContract.Presenter {

    @Override
    public void loadStudentDynamicData(String schoolId, int currentPageNumber, int pageSize, String token, boolean isShowDialog) {
        addSubscription(mApiServer.getStudentDynamicList(schoolId, currentPageNumber, pageSize, token).map(new HttpResultFunc<PageData<StudentDynamicModel>>())
                , new SubscriberCallBack<>(mContext, new ApiCallback<PageData<StudentDynamicModel>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(PageData<StudentDynamicModel> pageData) {
                        mView.loadStudentDynamicDataSuccess(pageData);
                    }
                }));
    }

    /**
     * 加载同学的最新记录
     */
    @Override
    public void loadStudentNewRecordData(List<String> ids, String token) {
        // ids holds the student ids from the activity page the view has just received, in that
        // page's order.
        addSubscription(mApiServer.getStudentNewRecord(ids, token).map(new HttpResultFunc<StudentNewRecordModel>())
                , new SubscriberCallBack<>(mContext, new ApiCallback<StudentNewRecordModel>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(StudentNewRecordModel model) {
                        // The whole model is handed over, and the view pulls the record list out
                        // of it with getRecord.
                        mView.loadStudentNewRecordDataSuccess(model);
                    }
                }));
    }
}
