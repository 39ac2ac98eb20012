/*
 * Runs the two battle dynamic requests as subscriptions on the API server and routes results to
 * the view: a record page to showLevelRecordList, a question list to showQuestionList, and either
 * failure message to showError, where the activity decides how to display it.
 */
package com.dalberio.dayuwen_student.mvp.main.official;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.BattleDynamic;
import com.dalberio.dayuwen_student.model.BattleOther;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.util.List;

public class BattleDynamicPresenter extends RxPresenter<BattleDynamicContract.View> implements BattleDynamicContract.Presenter {

    @Override
    public void levelRecordList(int pageNumber, int pageSize, boolean showDialog) {
        // The user token is read from preferences under the login token key at each call, each
        // response passes through HttpResultFunc before the callback, and showDialog reaches the
        // callback through setShowDialog.
        addSubscription(mApiServer.levelRecordList(pageNumber, pageSize, (String) SPUtil.get("register_login_user_token", "")).map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<BattleDynamic>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(BattleDynamic battleDynamic) {
                        mView.showLevelRecordList(battleDynamic);
                    }
                }).setShowDialog(showDialog));
    }

    @Override
    public void questionList(int recordId) {
        // The question request takes no token and leaves the dialog setting at the callback's
        // default.
        addSubscription(mApiServer.questionList(recordId).map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<List<BattleOther>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<BattleOther> data) {
                        mView.showQuestionList(data);
                    }
                }));
    }
}
