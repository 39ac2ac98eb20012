/*
 * Sends the column screen's two network calls with the saved login token and routes each result
 * back to the view. Each call's response is mapped through HttpResultFunc and subscribed with
 * addSubscription and a SubscriberCallBack. Failures go to showError. Success goes to
 * showEssayPage for the article list and to showSubOrNot for the subscribe toggle.
 */
package com.dalberio.dayuwen_student.mvp.subscribed.public_number;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ArticleList;
import com.dalberio.dayuwen_student.utils.SPUtil;

/**
 * 公众号界面的 Presenter
 */
public class PublicNumberPresenter extends RxPresenter<PublicNumberContract.View> implements PublicNumberContract.Presenter {

    @Override
    public void essayPage(int columnId, boolean showDialog) {
        // The token is read from SPUtil with an empty default. showDialog only controls whether
        // the loading dialog shows, and the same callbacks run either way.
        addSubscription(mApiServer.essayPage(columnId, (String) SPUtil.get("register_login_user_token", "")).map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<ArticleList>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(ArticleList articleList) {
                        mView.showEssayPage(articleList);
                    }
                }).setShowDialog(showDialog));
    }

    @Override
    public void subOrNot(int columnId, boolean isSub) {
        // isSub true subscribes and false unsubscribes. A failure here also reaches showError,
        // which in the activity disables pull-to-refresh.
        addSubscription(mApiServer.subOrNot(columnId, isSub, (String) SPUtil.get("register_login_user_token", "")).map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        mView.showSubOrNot(msg);
                    }
                }));
    }
}
