/*
 * Carries out the battle book detail screen's four server requests. Each method builds an
 * observable from mApiServer, maps it through HttpResultFunc, and registers it with
 * addSubscription together with a SubscriberCallBack bound to mContext. The ApiCallback then sends
 * failure text to mView.showError and the payload to the matching show method. The two submit
 * methods differ only in the endpoint and the view callback they use, and both wrap the caller's
 * JSON string as a request body.
 */
package com.dalberio.dayuwen_student.mvp.battle;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.BattleQuestion;
import com.dalberio.dayuwen_student.model.UseProp;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BattleBookDetailPresenter extends RxPresenter<BattleBookDetailContract.View> implements BattleBookDetailContract.Presenter {


    @Override
    public void myGoods() {

        // The goods request takes no arguments, and the List<UseProp> delivered to onSuccess goes
        // straight to showMyGoods.
        addSubscription(mApiServer.myGoods().map(new HttpResultFunc<>())
        ,new SubscriberCallBack<>(mContext, new ApiCallback<List<UseProp>>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(List<UseProp> model) {
                mView.showMyGoods(model);
            }
        }));

    }

    @Override
    public void useGoods(int goodsId, int propType) {

        // Uses the prop goodsId, whose kind is propType; the server's reply string is passed to the
        // view unchanged.
        addSubscription(mApiServer.useGoods(goodsId,propType).map(new HttpResultFunc<>())
        ,new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(String model) {
                mView.showUseGoods(model);
            }
        }));

    }

    @Override
    public void submitBattleQuestion(String json) {

        // The caller's JSON text is sent verbatim as the body, with a UTF-8 JSON content type;
        // nothing here builds or checks that JSON.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        addSubscription(mApiServer.submitBattleQuestion(requestBody).map(new HttpResultFunc<>())
        ,new SubscriberCallBack<>(mContext, new ApiCallback<BattleQuestion>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(BattleQuestion model) {
                mView.showSubmitBattleQuestion(model);
            }
        }));
    }

    @Override
    public void funContestSubmitBattleQuestion(String json) {

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        // Same request shape as submitBattleQuestion, but posted to the fun contest endpoint and
        // answered through showFunContestSubmitBattleQuestion, so the view can tell the two
        // results apart.
        addSubscription(mApiServer.funContestSubmitBattleQuestion(requestBody).map(new HttpResultFunc<>())
                ,new SubscriberCallBack<>(mContext, new ApiCallback<BattleQuestion>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(BattleQuestion model) {
                        mView.showFunContestSubmitBattleQuestion(model);
                    }
                }));
    }


}
