/*
 * Each request subscribes to an API observable, maps the response through HttpResultFunc, and
 * registers the subscription via addSubscription. A failure goes to the view's showError and a
 * success to the one view callback paired with that request. The two list requests forward the
 * caller's dialog choice, while battleMistake never calls setShowDialog and keeps
 * SubscriberCallBack's default.
 */
package com.dalberio.dayuwen_student.mvp.record.mistakes;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.MistakesSet;

import java.util.List;

public class MistakesPresenter extends RxPresenter<MistakesContract.View> implements MistakesContract.Presenter {

    //错题集
    @Override
    public void mistakeRecord(int bookId, boolean isShowDialog) {
        // Feeds showMistakeRecord, which replaces the activity's list.
        addSubscription(mApiServer.mistakeRecord(bookId)
                .map(new HttpResultFunc<List<MistakesSet>>()), new SubscriberCallBack<>(mContext, new ApiCallback<List<MistakesSet>>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(List<MistakesSet> data) {
                mView.showMistakeRecord(data);
            }
        }).setShowDialog(isShowDialog));
    }

    //PK 错题集
    @Override
    public void battleMistake(int bookId) {
        // Its result goes to showBattleMistake, which opens the question screen instead of filling
        // the list.
        addSubscription(mApiServer.battleMistake(bookId)
                .map(new HttpResultFunc<List<AnswerQuestion>>()), new SubscriberCallBack<>(mContext, new ApiCallback<List<AnswerQuestion>>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(List<AnswerQuestion> data) {
                mView.showBattleMistake(data);
            }
        }));
    }

    //PK 错题集
    @Override
    public void battleDetail(int recordId, boolean isShowDialog) {
        // Takes a record id and feeds showBattleDetail, which uses the same list-replacing path as
        // mistakeRecord.
        addSubscription(mApiServer.battleDetail(recordId)
                .map(new HttpResultFunc<List<MistakesSet>>()), new SubscriberCallBack<>(mContext, new ApiCallback<List<MistakesSet>>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(List<MistakesSet> data) {
                mView.showBattleDetail(data);
            }
        }).setShowDialog(isShowDialog));
    }

}
