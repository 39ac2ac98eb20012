/*
 * Runs the two network calls behind ClassroomNewsFragment: a paged news list and a like toggle.
 * Each call maps the raw response through HttpResultFunc, wraps it in a SubscriberCallBack with an
 * ApiCallback, and registers it through addSubscription. Success goes to the view's matching
 * callback and failure goes to showError. mApiServer, mContext and mView come from RxPresenter.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.PageData;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.MyClassNewsModel;

public class ClassroomNewsPresenter extends RxPresenter<ClassroomNewsContract.View> implements ClassroomNewsContract.Presenter {

    @Override
    public void loadMyClassesNewsList(String schoolId, int pageNumber, int pageSize, String token, boolean showDialog) {
        // showDialog is passed on to SubscriberCallBack and decides whether a progress dialog
        // shows while the page loads.
        addSubscription(mApiServer.getMyClassesNewsList(schoolId, pageNumber, pageSize, token)
                .map(new HttpResultFunc<PageData<MyClassNewsModel>>()), new SubscriberCallBack<>(mContext, new ApiCallback<PageData<MyClassNewsModel>>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(PageData<MyClassNewsModel> model) {
                mView.loadMyClassesNewsListSuccess(model);
            }
        }).setShowDialog(showDialog));
    }

    @Override
    public void setLikeable(String classesCircleId, String likeable, String token) {
        // likeable is the requested state, "true" or "false". No setShowDialog call is made, so
        // the dialog behaviour here is whatever SubscriberCallBack does by default.
        addSubscription(mApiServer.setLikeable(classesCircleId, likeable, token)
                .map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(String result) {
                mView.setLikeableSuccess(result);
            }
        }));
    }
}
