/*
 * Sends the level-record and question-list requests through mApiServer. Each response is unwrapped
 * with HttpResultFunc and then passed to the matching view callback. Any failure from either
 * request goes to the view's showError.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.battle;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.Battle;
import com.dalberio.dayuwen_student.model.BattleOther;

import java.util.List;

public class BattlePresenter extends RxPresenter<BattleContract.View> implements BattleContract.Presenter {


    /**
     * 闯关记录
     */
    @Override
    public void levelRecord(int bookId, int pageNumber, int pageSize,boolean showDialog) {
        // The paging values are passed straight through, and showDialog is handed to
        // SubscriberCallBack to decide whether a progress dialog is shown.
        addSubscription(mApiServer.levelRecord(bookId,pageNumber,pageSize)
                .map(new HttpResultFunc<Battle>()),new SubscriberCallBack<>(mContext,new ApiCallback<Battle>() {
            @Override
            public void onFailure(String message) {
                mView.showError(message);
            }

            @Override
            public void onSuccess(Battle model) {
                mView.showLevelRecord(model);
            }
        }).setShowDialog(showDialog));
    }

    @Override
    public void questionList(int recordId) {
        // No setShowDialog call here, so SubscriberCallBack's default dialog behaviour applies.
        addSubscription(mApiServer.questionList(recordId)
                .map(new HttpResultFunc<List<BattleOther>>()),new SubscriberCallBack<>(mContext,new ApiCallback<List<BattleOther>>() {
            @Override
            public void onFailure(String message) {
                // This uses the same showError as level records, so in BattleActivity a failed
                // question fetch also turns load-more off.
                mView.showError(message);
            }

            @Override
            public void onSuccess(List<BattleOther> model) {
                mView.showQuestionList(model);
            }
        }));
    }

}
