/*
 * Fetches the schools of one area for the view. The API call's result is mapped through
 * HttpListResultFunc into a list of SchoolModel, and a SubscriberCallBack sends failures to
 * showError and results to loadSchoolsSuccess.
 */
package com.dalberio.dayuwen_student.mvp.my_school.search_result;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpListResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.SchoolModel;

import java.util.List;

public class AreaSearchResultPresenter extends RxPresenter<AreaSearchResultContract.View> implements AreaSearchResultContract.Presenter{
    @Override
    public void loadSchools(String areaId,String token,boolean isShowDialog) {
        // The caller's isShowDialog goes to setShowDialog, so the activity decides whether a
        // loading dialog appears; the subscription is registered through addSubscription from
        // RxPresenter.
        addSubscription(mApiServer.loadSchools(areaId,token)
                        .map(new HttpListResultFunc<SchoolModel>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<List<SchoolModel>>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(List<SchoolModel> data) {
                        mView.loadSchoolsSuccess(data);
                    }
                }).setShowDialog(isShowDialog));
    }
}
