/*
 * Loads one page of books for a grade and unlocks a book, passing each result or error message to
 * the view. Both methods build an Observable from mApiServer, unwrap it with HttpResultFunc and
 * register it through addSubscription with a SubscriberCallBack. That callback sends failures to
 * showError and successes to a view method.
 */
package com.dalberio.dayuwen_student.mvp.reading_related;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ReadingRelated;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class ReadingRelatedPresenter extends RxPresenter<ReadingRelatedContract.View> implements ReadingRelatedContract.Presenter {
    @Override
    public void bookPage(String grade, int pageNumber, int pageSize, boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("grade", grade);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        // The token is read from stored preferences under the login key, while lockBook takes its
        // token as a parameter from the caller.
        map.put("token", SPUtil.get("register_login_user_token", ""));
        // Only this request lets the caller choose whether SubscriberCallBack shows a loading
        // dialog; lockBook keeps the callback's default.
        addSubscription(mApiServer.bookPage(map).map(new HttpResultFunc<ReadingRelated>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<ReadingRelated>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(ReadingRelated res) {
                        mView.showResult(res);
                    }
                }).setShowDialog(showDialog));
    }

    @Override
    public void lockBook(int bookId, int silver, String token) {
        addSubscription(mApiServer.lockBook(bookId, silver, token)
                        .map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<Object>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(Object res) {
                        mView.lockBookCallBack();
                    }
                }));
    }
}
