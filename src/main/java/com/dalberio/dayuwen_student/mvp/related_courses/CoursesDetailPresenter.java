/*
 * Makes the course detail screen's two network calls, the registration lookup and the registration
 * submit, and forwards each outcome to the bound view. Each response is mapped through
 * HttpResultFunc, and SubscriberCallBack then hands it to onSuccess or onFailure; each call starts
 * through addSubscription. A failure in either call goes to showError, which the detail activity
 * shows as a toast, and a success goes to the matching show method.
 */
package com.dalberio.dayuwen_student.mvp.related_courses;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.CoursesRegistration;

public class CoursesDetailPresenter extends RxPresenter<CoursesDetailContract.View>
        implements CoursesDetailContract.Presenter {
    @Override
    public void isRegistration(int courseId) {
        addSubscription(mApiServer.isRegistration(courseId)
                        .map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<CoursesRegistration>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(CoursesRegistration coursesRegistration) {
                        mView.showIsRegistration(coursesRegistration);
                    }
                }));
    }

    @Override
    public void courseRegistration(int courseId) {
        addSubscription(mApiServer.courseRegistration(courseId)
                        .map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);

                    }

                    @Override
                    public void onSuccess(String s) {
                        mView.showCourseRegistration(s);
                    }
                }));
    }
}
