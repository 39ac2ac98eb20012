/*
 * Sends the answering screen's network requests and hands each reply to the view. Every method
 * builds a callback that passes a failure message to showError and a success result to the
 * matching View method. Each then maps the API observable through HttpResultFunc and registers it
 * with addSubscription. mView, mContext and mApiServer are not set in this class; they come from
 * RxPresenter.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.study_unit;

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

public class ContestPassPresenter extends RxPresenter<ContestPassContract.View> implements ContestPassContract.Presenter {

  @Override
  public void myGoods() {
    // If no token is saved, the empty-string default is passed to the request as is.
    String token = (String) SPUtil.get("register_login_user_token", "");
    SubscriberCallBack<List<UseProp>> callBack = new SubscriberCallBack<>(mContext, new ApiCallback<List<UseProp>>() {

      @Override
      public void onFailure(String message) {
        mView.showError(message);
      }

      @Override
      public void onSuccess(List<UseProp> model) {
        mView.showMyGoods(model);
      }
    });
    addSubscription(mApiServer.myGoods(token).map(new HttpResultFunc<>()), callBack);
  }

  @Override
  public void useGoods(Map<String, Object> map) {
    SubscriberCallBack<UseGoods> callBack = new SubscriberCallBack<>(mContext, new ApiCallback<UseGoods>() {

      @Override
      public void onFailure(String message) {
        mView.showError(message);
      }

      @Override
      public void onSuccess(UseGoods model) {
        mView.showUseGoods(model);
      }
    });
    // The map goes to the API unchanged, so its keys must match what the server expects.
    addSubscription(mApiServer.useGoods(map).map(new HttpResultFunc<>()), callBack);
  }

  @Override
  public void submitQuestion(String str) {
    // The string becomes the raw JSON request body, so the caller must pass JSON text that is
    // already serialized.
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
    SubscriberCallBack<SubmitQuestion> callBack = new
        SubscriberCallBack<>(mContext, new ApiCallback<SubmitQuestion>() {

      @Override
      public void onFailure(String message) {
        mView.showError(message);
      }

      @Override
      public void onSuccess(SubmitQuestion model) {
        mView.showSubmitQuestion(model);
      }
    });
    addSubscription(mApiServer.funLevelSubmitQuestion(body).map(new HttpResultFunc<>()), callBack);
  }

  @Override
  public void addContestRecord(int questionId, String feedBackType, String reason) {
    SubscriberCallBack<Object> callBack = new
        SubscriberCallBack<>(mContext, new ApiCallback<Object>() {

      @Override
      public void onFailure(String message) {
        mView.showError(message);
      }

      @Override
      public void onSuccess(Object model) {
        mView.addContestRecord(model);
      }
    }).setShowDialog(true);
    addSubscription(mApiServer.addContestRecord(questionId, feedBackType, reason).map(new HttpResultFunc<>()), callBack);
  }
}
