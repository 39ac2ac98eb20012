/*
 * Sends a book recommendation through mApiServer and maps the response with HttpResultFunc to a
 * String. A SubscriberCallBack built on mContext forwards failures to the view's showError and
 * successes to showResult. addSubscription registers the request with the RxPresenter base.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.recommend_book;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;

/**
 * 书籍推荐的P层
 */
public class RecommendBookPresenter extends RxPresenter<RecommendBookContract.View> implements RecommendBookContract.Presenter {

    @Override
    public void recommend(String bookName, String recommendReason, String token) {
        // The success string is passed to the view unchanged; RecommendBookActivity shows it as a
        // toast.
        addSubscription(mApiServer.recommend(bookName, recommendReason, token)
                .map(new HttpResultFunc<String>()), new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
            @Override
            public void onFailure(String error) {
                mView.showError(error);
            }

            @Override
            public void onSuccess(String model) {
                mView.showResult(model);
            }
        }));
    }
}
