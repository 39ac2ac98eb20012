/*
 * Both methods follow the same path: a request from mApiServer, unwrapped by HttpResultFunc and
 * subscribed through addSubscription, whose callback routes the payload to a view show method or
 * the error text to showError.
 */
package com.dalberio.dayuwen_student.mvp.battle;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.BattleBook;
import com.dalberio.dayuwen_student.model.BattleOther;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.util.List;

/**
 * Loads a member's level record and the question list of one of their battle records.
 */
public class BattleBookPresenter extends RxPresenter<BattleBookContract.View> implements BattleBookContract.Presenter {


    @Override
    public void memberLevelRecord(int memberId, boolean isShowDialog) {

        // The login token is read from shared preferences under register_login_user_token; if none
        // was stored, the empty-string default is sent and the request still goes out.
        String token = (String) SPUtil.get("register_login_user_token","");

        // isShowDialog is applied to the SubscriberCallBack, so the caller chooses whether a
        // loading dialog goes with this request; questionList leaves the callback's default.
        addSubscription(mApiServer.memberLevelRecord(memberId,token).map(new HttpResultFunc<>())
        ,new SubscriberCallBack<>(mContext, new ApiCallback<BattleBook>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(BattleBook model) {
                mView.showMemberLevelRecord(model);
            }
        }).setShowDialog(isShowDialog));

    }

    @Override
    public void questionList(int recordId) {

        // Loads the questions of one battle record; the result is shown as a list of BattleOther.
        addSubscription(mApiServer.questionList(recordId).map(new HttpResultFunc<>())
        ,new SubscriberCallBack<>(mContext, new ApiCallback<List<BattleOther>>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(List<BattleOther> model) {
                mView.showQuestionList(model);
            }
        }));


    }
}
