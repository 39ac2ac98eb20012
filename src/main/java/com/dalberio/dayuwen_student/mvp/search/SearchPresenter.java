/*
 * Sends the search screen's two requests: a text search that carries the stored login token, and
 * an unlock check for one book id. Each reply is unwrapped by HttpResultFunc and subscribed
 * through addSubscription. Results go to showSearch or showBookIsLockBymemberId, and failures go
 * to showError.
 */
package com.dalberio.dayuwen_student.mvp.search;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.Search;
import com.dalberio.dayuwen_student.utils.SPUtil;

/**
 * 搜索
 */

public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter {

    @Override
    public void search(String content) {
        // The token is read from SPUtil on each call, falling back to an empty string when none is
        // stored, so the search is sent either way.
        addSubscription(mApiServer.search(content, (String) SPUtil.get("register_login_user_token", ""))
                        .map(new HttpResultFunc<Search>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<Search>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(Search search) {
                        mView.showSearch(search);
                    }
                }));
    }

    @Override
    public void bookIsLockBymemberId(int bookId) {
        // Only the book id is sent; unlike search, no token goes with this request.
        addSubscription(mApiServer.bookIsLockBymemberId(bookId)
                        .map(new HttpResultFunc<Boolean>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<Boolean>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(Boolean model) {
                        // The Boolean becomes the view's primitive flag: true opens the book, and
                        // false shows the locked toast.
                        mView.showBookIsLockBymemberId(model);
                    }
                }));
    }
}
