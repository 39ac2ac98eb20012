/*
 * Loads question lists for replaying after a failed round. Each method builds a request from
 * mApiServer, maps the response through HttpResultFunc into a list, and registers it with
 * addSubscription. The SubscriberCallBack then calls showError on failure, or on success the one
 * show method that matches the request. The presenter declares no fields of its own, so each call
 * stands alone and none needs another to run first.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.related_failed;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.BattleOther;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseJustFailedPresenter extends RxPresenter<BaseJustFailedContract.View> implements BaseJustFailedContract.Presenter {


    @Override
    public void readBookPassUnitTest(int bookId, int bookUnitId, int dId) {
        // The unit-test request is the only one that sends a map; a call with 5, 2, 1 sends bookId
        // 5, bookUnitId 2 and dId 1 under those exact key names.
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("bookUnitId", bookUnitId);
        map.put("dId", dId);
        // mContext goes to SubscriberCallBack along with the callback; the callback only forwards
        // to mView, so the view decides how a list or error is shown.
        addSubscription(mApiServer.unitExam(map).map(new HttpResultFunc<List<AnswerQuestion>>()),
                new SubscriberCallBack<List<AnswerQuestion>>(mContext, new ApiCallback<List<AnswerQuestion>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<AnswerQuestion> model) {
                        mView.showReadBookPassUnitTest(model);

                    }
                }));
    }

    @Override
    public void readBookPassQuestionList(int difficultId, int levelId) {
        // Uses the two-argument questionList overload, unlike the battle requests below, which
        // call the single-argument one.
        addSubscription(mApiServer.questionList(difficultId, levelId).map(new HttpResultFunc<List<AnswerQuestion>>()),
                new SubscriberCallBack<List<AnswerQuestion>>(mContext, new ApiCallback<List<AnswerQuestion>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<AnswerQuestion> model) {
                        mView.showReadBookPassQuestionList(model);
                    }
                }));
    }

    @Override
    public void readBookBattleQuestionList(int bookId) {
        // Same single-argument questionList call as battleQuestionList; the two differ only in
        // which view method receives the BattleOther list, so the caller picks the callback by
        // picking the method.
        addSubscription(mApiServer.questionList(bookId).map(new HttpResultFunc<List<BattleOther>>()),
                new SubscriberCallBack<List<BattleOther>>(mContext, new ApiCallback<List<BattleOther>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<BattleOther> model) {
                        mView.showReadBookBattleQuestionList(model);
                    }
                }));
    }

    @Override
    public void contestPassQuestionList(int id) {
        // Contest pass questions come from contestQuestionList and are delivered as AnswerQuestion
        // lists, the same type as the read-book pass flow but to a separate callback.
        addSubscription(mApiServer.contestQuestionList(id).map(new HttpResultFunc<List<AnswerQuestion>>()),
                new SubscriberCallBack<List<AnswerQuestion>>(mContext, new ApiCallback<List<AnswerQuestion>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<AnswerQuestion> model) {
                        mView.showContestPassQuestionList(model);
                    }
                }));
    }

    @Override
    public void battleQuestionList(int id) {
        addSubscription(mApiServer.questionList(id).map(new HttpResultFunc<List<BattleOther>>()),
                new SubscriberCallBack<List<BattleOther>>(mContext, new ApiCallback<List<BattleOther>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<BattleOther> model) {
                        mView.showBattleQuestionList(model);
                    }
                }));
    }

    @Override
    public void contestBattleQuestionList(int id) {
        // Mapped to a BattleOther list, like the other battle requests.
        addSubscription(mApiServer.contestBattleQuestionList(id).map(new HttpResultFunc<List<BattleOther>>()),
                new SubscriberCallBack<List<BattleOther>>(mContext, new ApiCallback<List<BattleOther>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<BattleOther> model) {
                        mView.showContestBattleQuestionList(model);
                    }
                }));
    }

    @Override
    public void mistakesQuestionList(int bookId) {
        // Mistake review reads from battleMistake by book id but yields AnswerQuestion items, not
        // BattleOther, so it shares the question type of the pass flows.
        addSubscription(mApiServer.battleMistake(bookId).map(new HttpResultFunc<List<AnswerQuestion>>()),
                new SubscriberCallBack<List<AnswerQuestion>>(mContext, new ApiCallback<List<AnswerQuestion>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<AnswerQuestion> model) {
                        mView.showMistakesQuestionList(model);
                    }
                }));
    }
}
