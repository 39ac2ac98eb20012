/*
 * Fetches one page of feedback through the API service and maps the raw response with
 * HttpResultFunc. A resulting list goes to showFeedbackList, and a failure message goes to
 * showError.
 */
package com.dalberio.dayuwen_student.mvp.settings.feedback;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.FeedbackListEntity;

import java.util.List;

public class FeedbackListPresenter extends RxPresenter<FeedbackListContract.View> implements FeedbackListContract.Presenter {

    @Override
    public void getFeedbackList(int pageNumber, int pageSize, boolean showDialog) {
        // showDialog is passed through to the subscriber; the list screen passes true only for its
        // first load.
        addSubscription(mApiServer.getFeedbackList(pageNumber, pageSize)
                        .map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<List<FeedbackListEntity>>() {

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<FeedbackListEntity> feedbackListEntities) {
                        mView.showFeedbackList(feedbackListEntities);
                    }
                }).setShowDialog(showDialog));
    }
}
