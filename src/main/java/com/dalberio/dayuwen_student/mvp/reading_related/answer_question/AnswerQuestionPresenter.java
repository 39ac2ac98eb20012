/*
 * Makes the network calls for the question-answering screen and passes each decoded result to its
 * own view callback, and every error message to showError. Each method builds an Observable from
 * mApiServer, unwraps it with HttpResultFunc and registers it through addSubscription with a
 * SubscriberCallBack bound to mContext. The submit methods wrap a JSON string in a request body
 * and the prop-use methods forward a caller-built map. myGoods is the only one that reads the
 * token from preferences. addReadRecord is the only one that forces the loading dialog on.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.answer_question;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.SubmitQuestion;
import com.dalberio.dayuwen_student.model.UseGoods;
import com.dalberio.dayuwen_student.model.UseProp;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AnswerQuestionPresenter extends RxPresenter<AnswerQuestionContract.View> implements AnswerQuestionContract.Presenter {
    @Override
    public void myGoods() {
        // The token is read from preferences with a String default and cast to String before it is
        // sent.
        addSubscription(mApiServer.myGoods((String) SPUtil.get("register_login_user_token", ""))
                .map(new HttpResultFunc<List<UseProp>>()), new SubscriberCallBack<>(mContext, new ApiCallback<List<UseProp>>() {
            @Override
            public void onFailure(String message) {
                mView.showError(message);
            }

            @Override
            public void onSuccess(List<UseProp> result) {
                mView.showMyGoods(result);
            }
        }));
    }

    @Override
    public void useGoods(Map<String, Object> map) {
        // Every request parameter comes from the caller's map; nothing is added here.
        addSubscription(mApiServer.useGoods(map).map(new HttpResultFunc<UseGoods>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<UseGoods>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(UseGoods result) {
                        mView.showUseGoods(result);
                    }
                }));
    }

    @Override
    public void submitQuestion(String json) {
        // The string is sent verbatim as a UTF-8 JSON body; it is not parsed or checked before
        // sending.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addSubscription(mApiServer.submitQuestion(body)
                        .map(new HttpResultFunc<SubmitQuestion>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<SubmitQuestion>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(SubmitQuestion result) {
                        mView.showSubmitQuestion(result);
                    }
                }));
    }

    @Override
    public void useUnitGoods(Map<String, Object> map) {
        // Sends to the unit endpoint and reports through showUseUnitGoods, so the view can tell
        // this result apart from a book-level prop use.
        addSubscription(mApiServer.useUnitGoods(map).map(new HttpResultFunc<UseGoods>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<UseGoods>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(UseGoods result) {
                        mView.showUseUnitGoods(result);
                    }
                }));
    }

    @Override
    public void submitUnitQuestion(String json) {
        // Builds the body the same way as submitQuestion, but posts it to the unit endpoint.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addSubscription(mApiServer.submitUnitQuestion(body)
                        .map(new HttpResultFunc<SubmitQuestion>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<SubmitQuestion>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(SubmitQuestion result) {
                        mView.showSubmitUnitQuestion(result);
                    }
                }));
    }

    @Override
    public void addReadRecord(int questionId, String feedBackType, String reason) {
        // The raw ApiCallback and the inferred HttpResultFunc leave the result as a plain Object.
        // setShowDialog(true) always shows the loading dialog, whereas the other methods in this
        // class keep SubscriberCallBack's default.
        addSubscription(mApiServer.addReadRecord(questionId, feedBackType, reason).map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The untyped response is passed through as it is, and the view decides
                        // what to do with it.
                        mView.addReadRecord(result);
                    }
                }).setShowDialog(true));
    }
}
