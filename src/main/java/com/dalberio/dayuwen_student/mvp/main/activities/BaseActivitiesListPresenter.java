/*
 * Turns each contract request into an API call and forwards the outcome to the bound view. The
 * four list requests send the saved login token, map the response through HttpResultFunc and pass
 * the flag to the subscriber's setShowDialog. The result request sends only the activity id and
 * sets no dialog flag. Every failure goes to showError. The two "my activities" calls deliver
 * through the same callbacks as the full lists.
 */
package com.dalberio.dayuwen_student.mvp.main.activities;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.Activities;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.util.List;

/**
 * @Description: Presenter
 */
public class BaseActivitiesListPresenter extends RxPresenter<BaseActivitiesListContract.View> implements BaseActivitiesListContract.Presenter {

    @Override
    public void activityIngList(boolean isShowDialog) {
        // The token is read from SPUtil each time the method runs, so a login made after the
        // presenter was created is used on the next request.
        addSubscription(
                mApiServer.activityIngList((String) SPUtil.get("register_login_user_token", ""))
                        .map(new HttpResultFunc<>())
                , new SubscriberCallBack<>(mContext, new ApiCallback<List<Activities>>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(List<Activities> model) {
                        mView.showActivityIngList(model);
                    }
                }).setShowDialog(isShowDialog));
    }

    @Override
    public void getMyActivityByIng(boolean isShowDialog) {
        addSubscription(
                mApiServer.getMyActivityByIng((String) SPUtil.get("register_login_user_token", ""))
                        .map(new HttpResultFunc<>())
                , new SubscriberCallBack<>(mContext, new ApiCallback<List<Activities>>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(List<Activities> model) {
                        // The list goes to showActivityIngList, the same callback activityIngList
                        // uses; ActivitiesInProgressFragment routes it to inflateData.
                        mView.showActivityIngList(model);
                    }
                }).setShowDialog(isShowDialog));
    }

    @Override
    public void activityEndList(boolean isShowDialog) {
        addSubscription(
                mApiServer.activityEndList((String) SPUtil.get("register_login_user_token", ""))
                        .map(new HttpResultFunc<>())
                , new SubscriberCallBack<>(mContext, new ApiCallback<List<Activities>>() {
                    @Override
                    public void onFailure(String message) {
                        // For the ended lists, the view's showError shows the network-error
                        // prompt, because initData cleared the result flag before this request.
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(List<Activities> model) {
                        mView.showActivityEndList(model);
                    }
                }).setShowDialog(isShowDialog));
    }

    @Override
    public void getMyActivityByEnd(boolean isShowDialog) {
        addSubscription(
                mApiServer.getMyActivityByEnd((String) SPUtil.get("register_login_user_token", ""))
                        .map(new HttpResultFunc<>())
                , new SubscriberCallBack<>(mContext, new ApiCallback<List<Activities>>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(List<Activities> model) {
                        // Likewise delivered through showActivityEndList, from which
                        // ActivitiesHasEndedFragment fills its list.
                        mView.showActivityEndList(model);
                    }
                }).setShowDialog(isShowDialog));
    }

    @Override
    public void activityResult(int id) {
        // On failure, the flag set in ActivitiesHasEndedFragment.onItemClick makes its showError
        // keep the list and only restore refresh.
        addSubscription(
                mApiServer.activityResult(id)
                        .map(new HttpResultFunc<>())
                , new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String message) {
                        mView.showError(message);
                    }

                    @Override
                    public void onSuccess(String model) {
                        mView.showActivityResult(model);
                    }
                }));
    }
}
