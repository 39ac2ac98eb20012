/*
 * Turns the two course-list requests into callbacks on the view. Each method maps the API result
 * through HttpResultFunc and subscribes with a SubscriberCallBack that carries the caller's dialog
 * flag. Success goes to the matching show method, and failure goes to showError.
 */
package com.dalberio.dayuwen_student.mvp.related_courses;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.Courses;

/**
 * 相关课程P层
 */

public class RelatedCoursesPresenter extends RxPresenter<RelatedCoursesContract.View> implements RelatedCoursesContract.Presenter {
    @Override
    public void listByIng(boolean isShowDialog) {
        // isShowDialog is set on the callback before it is subscribed; the fragment passes true
        // for its first load and false for pull-to-refresh.
        addSubscription(mApiServer.listByIng().map(new HttpResultFunc<Courses>()), new SubscriberCallBack<>(mContext, new ApiCallback<Courses>() {
            @Override
            public void onFailure(String message) {
                mView.showError(message);
            }

            @Override
            public void onSuccess(Courses data) {
                mView.showListByIng(data);
            }
        }).setShowDialog(isShowDialog));
    }

    @Override
    public void listByEnd(boolean isShowDialog) {
        // Same shape as listByIng, differing only in the endpoint and in reporting through
        // showListByEnd.
        addSubscription(mApiServer.listByEnd().map(new HttpResultFunc<Courses>()), new SubscriberCallBack<>(mContext, new ApiCallback<Courses>() {
            @Override
            public void onFailure(String message) {
                mView.showError(message);
            }

            @Override
            public void onSuccess(Courses data) {
                mView.showListByEnd(data);
            }
        }).setShowDialog(isShowDialog));
    }
}
