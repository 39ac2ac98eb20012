/*
 * Each method subscribes to one mApiServer call, unwraps the response with HttpResultFunc, and
 * sends the result to the matching view callback. Every failure goes to mView.showError. The four
 * detail loads pass setShowDialog(false) and the two feedback submissions pass
 * setShowDialog(true); otherwise the methods differ only in endpoint and callback.
 */
package com.dalberio.dayuwen_student.mvp.game_success;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.LookRecord;

public class LookRecordPresenter extends RxPresenter<LookRecordContract.View> implements LookRecordContract.Presenter {
    @Override
    public void questionDetail(int recordId) {
        // Used when neither battle nor fun contest is flagged; a success calls showQuestionDetail.
        addSubscription(mApiServer.questionDetail(recordId).map(new HttpResultFunc<LookRecord>()),
                new SubscriberCallBack<LookRecord>(mContext, new ApiCallback<LookRecord>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(LookRecord model) {
                        mView.showQuestionDetail(model);
                    }
                }).setShowDialog(false));
    }

    @Override
    public void contestQuestionDetail(int recordId) {
        // Fun-contest record that is not a battle; a success calls showContestQuestionDetail.
        addSubscription(mApiServer.contestQuestionDetail(recordId).map(new HttpResultFunc<LookRecord>()),
                new SubscriberCallBack<LookRecord>(mContext, new ApiCallback<LookRecord>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(LookRecord model) {
                        mView.showContestQuestionDetail(model);
                    }
                }).setShowDialog(false));
    }

    @Override
    public void battleQuestionDetail(int recordId) {
        // Battle record that is not a fun contest; a success calls showBattleQuestionDetail.
        addSubscription(mApiServer.battleQuestionDetail(recordId).map(new HttpResultFunc<LookRecord>()),
                new SubscriberCallBack<LookRecord>(mContext, new ApiCallback<LookRecord>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(LookRecord model) {
                        mView.showBattleQuestionDetail(model);
                    }
                }).setShowDialog(false));
    }

    @Override
    public void contestBattleQuestionDetail(int recordId) {
        // Record that is both a battle and a fun contest; a success calls
        // showContestBattleQuestionDetail.
        addSubscription(mApiServer.contestBattleQuestionDetail(recordId).map(new HttpResultFunc<LookRecord>()),
                new SubscriberCallBack<LookRecord>(mContext, new ApiCallback<LookRecord>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(LookRecord model) {
                        mView.showContestBattleQuestionDetail(model);
                    }
                }).setShowDialog(false));
    }

    @Override
    public void addReadRecord(int id, String col, String msg) {
        // Feedback for non-contest records; on success the view marks the item at its saved
        // position as reported.
        addSubscription(mApiServer.addReadRecord(id, col, msg).map(new HttpResultFunc<Object>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<Object>() {
                    @Override
                    public void onFailure(String msg) {
                        // This msg is the server's error text and shadows the feedback parameter
                        // of the same name.
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        mView.addReadRecordSuccess(object);
                    }
                }).setShowDialog(true));
    }

    @Override
    public void addContestRecord(int id, String col, String msg) {
        // Feedback for fun-contest records, sent to the contest endpoint; a success calls
        // addContestRecordSuccess.
        addSubscription(mApiServer.addContestRecord(id, col, msg).map(new HttpResultFunc<Object>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<Object>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        mView.addContestRecordSuccess(object);
                    }
                }).setShowDialog(true));
    }
}
