/*
 * Fetches the contest list for the logged-in user and passes the result back to the view. The
 * request is registered through addSubscription, and failures go to showError while successes go
 * to list().
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.KnowledgeContest;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.util.List;

public class KnowledgeContestPresenter extends RxPresenter<KnowledgeContestContract.View>
        implements KnowledgeContestContract.Presenter {
    @Override
    public void showList(boolean isShow) {
        // The login token is read from SPUtil on every call, so the next request picks up a newly
        // stored token. HttpResultFunc maps the raw response before the callback receives a
        // List<KnowledgeContest>.
        addSubscription(mApiServer.list((String) SPUtil.get("register_login_user_token", "")
        ).map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<List<KnowledgeContest>>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(List<KnowledgeContest> model) {
                mView.list(model);
            }
        }).setShowDialog(isShow));
    }
}
