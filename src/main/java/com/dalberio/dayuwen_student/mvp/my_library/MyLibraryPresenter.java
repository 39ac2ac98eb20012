/*
 * Loads the library data for a caller-supplied token, unwraps the reply with HttpResultFunc, and
 * passes it to the view's success callback or to showError. The request is registered through
 * addSubscription.
 */
package com.dalberio.dayuwen_student.mvp.my_library;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.MyLibraryModel;

public class MyLibraryPresenter extends RxPresenter<MyLibraryContract.View> implements MyLibraryContract.Presenter{

    @Override
    public void loadMyLibraryData(String registerLoginUserToken,boolean showDialog) {
        // showDialog goes straight to SubscriberCallBack. The fragment sets it true only until its
        // first successful load.
        addSubscription(
                mApiServer.getMyLibraryData(registerLoginUserToken).map(new HttpResultFunc<MyLibraryModel>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<MyLibraryModel>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(MyLibraryModel model) {
                        mView.loadMyLibraryDataSuccess(model);
                    }
                }).setShowDialog(showDialog));
    }
}
