/*
 * Fetches the province, city and county tree for the area screen. It passes the list to the view,
 * or passes a failure message to showError.
 */
package com.dalberio.dayuwen_student.mvp.my_school.area;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpListResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ProvinceModel;

import java.util.List;

public class MySchoolAreaPresenter extends RxPresenter<MySchoolAreaContract.View> implements MySchoolAreaContract.Presenter {

    @Override
    public void loadAreaData() {
        // The response is mapped through HttpListResultFunc, and the ApiCallback below then
        // receives either the list or a failure message.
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
}
