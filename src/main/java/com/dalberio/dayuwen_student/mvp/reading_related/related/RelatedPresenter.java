/*
 * Sends the related-reading network requests through mApiServer and routes each result to the
 * view. Every method maps the response through HttpResultFunc, wraps its callbacks in a
 * SubscriberCallBack and registers the request with addSubscription. Success calls the matching
 * show method, and failure passes the message to showError. The first three requests send the
 * stored login token, while the question and exam requests send only ids.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.related;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.H5Model;
import com.dalberio.dayuwen_student.model.Related;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelatedPresenter extends RxPresenter<RelatedContract.View>
        implements RelatedContract.Presenter {
    @Override
    public void understand() {
        // The token is read from preferences on each call rather than cached, so it reflects
        // whatever is stored at request time.
        String user_token = (String) SPUtil.get("register_login_user_token", "");
        addSubscription(mApiServer.understand(user_token)
                        .map(new HttpResultFunc<>())
                ,new SubscriberCallBack<>(mContext, new ApiCallback<H5Model>() {
                    @Override
                    public void onFailure(String message) {
                        // The message is passed on unchanged, because RelatedActivity2 picks out
                        // the stamina case by comparing this exact text.
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(H5Model h5Model) {
                        mView.showUnderstand(h5Model);
                    }
                }));
    }

    @Override
    public void teachPlay() {
        String user_token = (String) SPUtil.get("register_login_user_token", "");
        addSubscription(mApiServer.teachPlay(user_token)
                        .map(new HttpResultFunc<>())
                ,new SubscriberCallBack<>(mContext, new ApiCallback<H5Model>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(H5Model h5Model) {
                        mView.showTeachPlay(h5Model);
                    }
                }));
    }

    @Override
    public void difficult() {
        String user_token = (String) SPUtil.get("register_login_user_token", "");
        addSubscription(mApiServer.difficult(user_token)
                        .map(new HttpResultFunc<>())
                ,new SubscriberCallBack<>(mContext, new ApiCallback<List<Related>>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(List<Related> relatedList) {
                        mView.showDifficult(relatedList);
                    }
                }));
    }

    @Override
    public void questionList(int difficultId, int levelId) {
        // No token is sent here. The difficulty and level ids go directly to the API, including -1
        // when the view found no matching difficulty name.
        addSubscription(mApiServer.questionList(difficultId, levelId)
                        .map(new HttpResultFunc<>())
                ,new SubscriberCallBack<>(mContext, new ApiCallback<List<AnswerQuestion>>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(List<AnswerQuestion> answerQuestionList) {
                        mView.showQuestionList(answerQuestionList);
                    }
                }));
    }

    @Override
    public void unitExam(int bookId, int bookUnitId, int difficultId) {
        // The exam parameters go to the API as a map, with the difficulty under the key dId.
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("bookUnitId", bookUnitId);
        map.put("dId", difficultId);

        addSubscription(mApiServer.unitExam(map)
                        .map(new HttpResultFunc<>())
                ,new SubscriberCallBack<>(mContext, new ApiCallback<List<AnswerQuestion>>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(List<AnswerQuestion> answerQuestionList) {
                        // RelatedActivity2 sends this list down the same goToPass path as a
                        // question list.
                        mView.showUnitExam(answerQuestionList);
                    }
                }));
    }
}
