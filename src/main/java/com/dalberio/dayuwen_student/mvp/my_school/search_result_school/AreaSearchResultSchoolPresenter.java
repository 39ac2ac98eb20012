/*
 * Runs the two network requests behind the school search results screen through the base
 * presenter's subscription handling. Each request maps the API response through a result function,
 * and a SubscriberCallBack routes failure to the view's showError and success to the matching view
 * method. findClass lets the caller choose whether a progress dialog is shown; applyAddClass
 * leaves that setting at SubscriberCallBack's default.
 */
package com.dalberio.dayuwen_student.mvp.my_school.search_result_school;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpListResultFunc;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.FindClassModel;

import java.util.List;

public class AreaSearchResultSchoolPresenter extends RxPresenter<AreaSearchResultSchoolContract.View> implements AreaSearchResultSchoolContract.Presenter {
    @Override
    public void findClass(String grade, String schoolId, String token,boolean showDialog) {
        // Registering through addSubscription hands the request's lifetime to the base presenter
        // instead of keeping it here.
        addSubscription(
                mApiServer.findClass(grade, schoolId, token).map(new HttpListResultFunc<>()),
                new SubscriberCallBack<>(mContext,
                        new ApiCallback<List<FindClassModel>>() {
                            @Override
                            public void onFailure(String msg) {
                                // Both requests report errors through the same showError, so the
                                // view cannot tell from the call alone which request failed.
                                mView.showError(msg);
                            }

                            @Override
                            public void onSuccess(List<FindClassModel> data) {
                                // The list is unwrapped by HttpListResultFunc, while the join
                                // request below uses HttpResultFunc and yields a String message.
                                mView.findClassSuccess(data);
                            }
                        }).setShowDialog(showDialog)
        );
    }

    @Override
    public void applyAddClass(String classesId, String token) {
        // No setShowDialog call here, so whether a dialog appears for a join request depends on
        // SubscriberCallBack's default.
        addSubscription(
                mApiServer.applyAddClass(classesId, token).map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext,
                        new ApiCallback<String>() {
                            @Override
                            public void onFailure(String msg) {
                                mView.showError(msg);
                            }

                            @Override
                            public void onSuccess(String data) {
                                // The server's message string is passed on unchanged for the view
                                // to display.
                                mView.applyAddClassSuccess(data);
                            }
                        })
        );
    }
}
