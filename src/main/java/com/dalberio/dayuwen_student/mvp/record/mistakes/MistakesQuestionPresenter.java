/*
 * Carries out the three mistakes-question requests through mApiServer, using the mContext and
 * mView inherited from RxPresenter. Each response is unwrapped by HttpResultFunc and delivered
 * through SubscriberCallBack to an ApiCallback. A failure message goes to the view's showError,
 * and a result goes to the show method that matches the request. Every request is registered with
 * addSubscription, so the RxPresenter base class holds the subscriptions.
 */
package com.dalberio.dayuwen_student.mvp.record.mistakes;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.MistakesCallBack;
import com.dalberio.dayuwen_student.model.UseGoods;
import com.dalberio.dayuwen_student.model.UseProp;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MistakesQuestionPresenter extends RxPresenter<MistakesQuestionContract.View> implements MistakesQuestionContract.Presenter {

    @Override
    public void myGoods() {
        // Reads the login token saved in shared preferences under this key, falling back to an
        // empty string when none is stored; the value is sent unchanged either way.
        String token = (String) SPUtil.get("register_login_user_token", "");
        addSubscription(mApiServer.myGoods(token).map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<List<UseProp>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<UseProp> useProps) {
                        mView.showMyGoods(useProps);
                    }
                }));
    }

    @Override
    public void useGoods(Map<String, Object> params) {
        // The params map is forwarded as given, with no token added here, so the caller must
        // supply every field the endpoint needs.
        addSubscription(mApiServer.useGoods(params).map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<UseGoods>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(UseGoods useGoods) {
                        mView.showUseGoods(useGoods);
                    }
                }));
    }

    @Override
    public void submitQuestion(String json) {
        // Wraps the caller's JSON string, unchecked, as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addSubscription(mApiServer.submitMistakesQuestion(requestBody).map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<MistakesCallBack>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(MistakesCallBack callBack) {
                        mView.showSubmitQuestion(callBack);
                    }
                }));
    }
}
