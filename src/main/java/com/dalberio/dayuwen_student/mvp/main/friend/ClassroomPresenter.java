/*
 * Loads the current user's list of schools and hands it to ClassroomContract.View. Unlike
 * ClassroomNewsPresenter, it does not map the response through HttpResultFunc; it reads the code
 * and errmsg of the HttpResultHasList envelope itself.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultHasList;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.MySchoolModel;

public class ClassroomPresenter extends RxPresenter<ClassroomContract.View> implements ClassroomContract.Presenter {
    @Override
    public void loadMySchools(String token, boolean showDialog) {
        addSubscription(mApiServer.getMySchoolList(token),
                new SubscriberCallBack<>(mContext, new ApiCallback<HttpResultHasList<MySchoolModel>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(HttpResultHasList<MySchoolModel> model) {
                        // Code 0 means success and the data list is passed on. Any other code
                        // shows the server's errmsg, while transport failures arrive through
                        // onFailure instead.
                        if (model.getCode() == 0) {
                            mView.loadMySchoolsSuccess(model.getData());
                        } else {
                            mView.showError(model.getErrmsg());
                        }
                    }
                }).setShowDialog(showDialog));
    }
}
