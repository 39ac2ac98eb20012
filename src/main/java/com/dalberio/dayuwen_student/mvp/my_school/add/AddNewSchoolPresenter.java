/*
 * Sends the two add-school requests and passes each result to the view. The area list goes to
 * loadAreaDataSuccess, the class application reply goes to applyOtherSchoolClassSuccess, and any
 * failure message goes to showError. Each request is an observable mapped through a result
 * function and handed to addSubscription with a SubscriberCallBack that wraps an ApiCallback.
 */
package com.dalberio.dayuwen_student.mvp.my_school.add;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpListResultFunc;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ProvinceModel;

import java.util.List;

public class AddNewSchoolPresenter extends RxPresenter<AddNewSchoolContract.View> implements AddNewSchoolContract.Presenter {

    @Override
    public void loadAreaData() {
        // This is the same area request MySchoolAreaPresenter makes. The response passes through
        // HttpListResultFunc before onSuccess receives the list.
        addSubscription(mApiServer.getAreaData().map(new HttpListResultFunc<>())
                , new SubscriberCallBack<>(mContext, new ApiCallback<List<ProvinceModel>>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(List<ProvinceModel> areaModels) {
                        mView.loadAreaDataSuccess(areaModels);
                    }
                }));
    }

    @Override
    public void applyOtherSchoolClass(String areaId, String classesName, String grade, String schoolName, String token) {
        // The arguments go to the request in the order they arrive. The reply passes through
        // HttpResultFunc, and its string reaches the view unchanged.
        addSubscription(mApiServer.applyOtherSchoolClass(areaId, classesName, grade, schoolName, token).map(new HttpResultFunc<String>())
                , new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        mView.applyOtherSchoolClassSuccess(s);
                    }
                }));
    }
}
