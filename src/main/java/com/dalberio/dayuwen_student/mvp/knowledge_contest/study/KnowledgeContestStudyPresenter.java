/*
 * Fetches a category's contest totals. total requests them from mApiServer, unwraps the response
 * with HttpResultFunc, and registers the subscription through addSubscription. The callback passes
 * a model to the view's showTotal or an error message to showError. isShowDialog is handed to the
 * subscriber's setShowDialog, so the caller decides whether a loading dialog appears.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.study;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.KnowledgeContestStudy;

public class KnowledgeContestStudyPresenter extends RxPresenter<KnowledgeContestStudyContract.View>
        implements KnowledgeContestStudyContract.Presenter {

    @Override
    public void total(int categoryId, boolean isShowDialog) {

        addSubscription(mApiServer.total(categoryId)
                        .map(new HttpResultFunc<KnowledgeContestStudy>()),
                new SubscriberCallBack<>(mContext,
                        new ApiCallback<KnowledgeContestStudy>() {
                            @Override
                            public void onFailure(String msg) {
                                mView.showError(msg);
                            }

                            @Override
                            public void onSuccess(KnowledgeContestStudy model) {
                                mView.showTotal(model);
                            }
                        }).setShowDialog(isShowDialog));
    }
}
