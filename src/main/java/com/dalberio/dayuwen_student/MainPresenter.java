/*
 * Loads the main screen's startup data and its daily question from the API and hands the results
 * to the view. getData zips three requests into one list and reports two of them. dailyQuestion
 * makes one request and maps it through HttpResultFunc before it reaches the view. Every request
 * is subscribed through addSubscription from RxPresenter.
 */
package com.dalberio.dayuwen_student;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResult;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.AppUpdate;
import com.dalberio.dayuwen_student.model.DailyQuestion;
import com.dalberio.dayuwen_student.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面的 Presenter
 */
public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

  /**
   * Shared buffer refilled on every zip emission; the same list instance is returned each time, so
   * a later getData call overwrites it.
   */
  private final List<HttpResult> mHttpResultList = new ArrayList<>();

  /**
   * Observable.zip waits for one item from each of the three requests and emits once. If any
   * request errors, the whole call goes to onFailure and none of the results are shown.
   */
  @Override
  public void getData(int type) {
    // 合并更新检查、登录和每日一题状态三个请求的结果
    Observable<List<HttpResult>> observable = Observable.zip(mApiServer.check(type), mApiServer.login(),
            mApiServer.isDailyProblem(), new Function3<HttpResult<AppUpdate>, HttpResult<Object>,
                    HttpResult<Boolean>, List<HttpResult>>() {
              @Override
              public List<HttpResult> apply(HttpResult<AppUpdate> appUpdate, HttpResult<Object> loginResult, HttpResult<Boolean> dailyProblemResult) throws Exception {
                // Cleared first so the list holds exactly three entries in a fixed order: index 0
                // update check, 1 login, 2 daily-question status.
                mHttpResultList.clear();
                mHttpResultList.add(appUpdate);
                mHttpResultList.add(loginResult);
                mHttpResultList.add(dailyProblemResult);
                return mHttpResultList;
              }
            });

    addSubscription(observable, new SubscriberCallBack<>(mContext, new ApiCallback<List<HttpResult>>() {

      @Override
      public void onFailure(String errorMessage) {
        mView.showError(errorMessage);
      }

      @Override
      public void onSuccess(List<HttpResult> results) {
        // Code 0 means success. Index 0 and index 2 are checked independently, so one failing does
        // not stop the other from being shown, and both errors can appear. The login result at
        // index 1 is not read here.
        if (results.get(0).getCode() == 0) {
          mView.showCheck( (AppUpdate)results.get(0).getData());
        }else{
          //提示错误信息
          LogUtil.e("showError", "app更新");
          mView.showError(results.get(0).getErrmsg());

        }

        if (results.get(2).getCode() == 0) {
          mView.showIsDailyProblem( (Boolean)results.get(2).getData());
        }else{
          //提示错误信息
          LogUtil.e("showError", "每日一题");
          mView.showError(results.get(2).getErrmsg());

        }
      }
    }).setShowDialog(false));

  }

  @Override
  public void dailyQuestion() {
    // The response is mapped through HttpResultFunc first, so onSuccess receives a DailyQuestion
    // rather than an HttpResult.
    addSubscription(mApiServer.dailyQuestion().map(new HttpResultFunc<DailyQuestion>()), new SubscriberCallBack<>(mContext, new ApiCallback<DailyQuestion>() {

      @Override
      public void onFailure(String errorMessage) {
        mView.showError(errorMessage);
      }

      @Override
      public void onSuccess(DailyQuestion dailyQuestion) {
        mView.showDailyQuestion(dailyQuestion);
      }
    }));
  }




}
