/*
 * Fetches one page of book reviews for a school through mApiServer and reports the outcome to the
 * attached view. HttpResultFunc maps the response into PageData. SubscriberCallBack then routes
 * failures to showError and results to loadBookReviewListSuccess, and addSubscription registers
 * the request with RxPresenter.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.PageData;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.BookReviewModel;

public class ClassroomBookReviewPresenter extends RxPresenter<ClassroomBookReviewContract.View> implements ClassroomBookReviewContract.Presenter {
    @Override
    public void loadBookReviewList(String schoolId, int currentPageNumber, int pageSize, String token, boolean isShowDialog) {
        addSubscription(mApiServer.getBookReviewList(schoolId, currentPageNumber, pageSize, token).map(new HttpResultFunc<PageData<BookReviewModel>>())
                , new SubscriberCallBack<>(mContext, new ApiCallback<PageData<BookReviewModel>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(PageData<BookReviewModel> pageData) {
                        mView.loadBookReviewListSuccess(pageData);
                    }
                }).setShowDialog(isShowDialog));
    }

}
