/*
 * Runs the two network requests behind the battle detail screen and passes their results back to
 * the view. Each request maps the API observable through HttpResultFunc and is subscribed with a
 * SubscriberCallBack registered through addSubscription. Success goes to the matching show method
 * of the view, and any failure goes to showError.
 */
package com.dalberio.dayuwen_student.mvp.record.battle_detail;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.UseProp;

import java.util.List;

public class BattleDetailPresenter extends RxPresenter<BattleDetailContract.View> implements BattleDetailContract.Presenter {

    @Override
    public void recordGoods() {
        // The view receives the prop list as returned and uses it as the dialog's data.
        addSubscription(mApiServer.recordGoods().map(new HttpResultFunc<>()), new SubscriberCallBack<>(
                mContext, new ApiCallback<List<UseProp>>() {
            @Override
            public void onFailure(String errorMsg) {
                mView.showError(errorMsg);
            }

            @Override
            public void onSuccess(List<UseProp> model) {
                mView.showRecordGoods(model);
            }
        }));
    }

    @Override
    public void useNoBuckle(int goodsId, int recordId) {
        // On success the server's message string is shown to the user as a toast through
        // showUseNoBuckle.
        addSubscription(mApiServer.useNoBuckle(goodsId, recordId).map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
            @Override
            public void onSuccess(String model) {
                mView.showUseNoBuckle(model);
            }

            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }
        }));
    }
}
