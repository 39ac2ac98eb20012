/*
 * Runs the goods screen's two requests through addSubscription and sends each outcome to the view:
 * failures go to showError and successes go to the matching success method. The goods load lets
 * the caller choose whether a loading dialog is shown.
 */
package com.dalberio.dayuwen_student.mvp.record;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpListResultFunc;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.RecordGoodsModel;

import java.util.List;

public class GoodsPresenter extends RxPresenter<GoodsContract.View> implements GoodsContract.Presenter {
    @Override
    public void getMyGoods(String token, boolean showDialog) {
        // HttpListResultFunc turns the raw response into the List<RecordGoodsModel> passed to
        // onSuccess. Failures surface as onFailure with a message.
        addSubscription(mApiServer.loadMyGoods(token).map(new HttpListResultFunc<RecordGoodsModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<List<RecordGoodsModel>>() {
            @Override
            public void onFailure(String errorMessage) {
                mView.showError(errorMessage);
            }

            @Override
            public void onSuccess(List<RecordGoodsModel> data) {
                mView.getMyGoodsSuccess(data);
            }
        }).setShowDialog(showDialog));
    }

    @Override
    public void usePhysicalBottle(String goodsId, String token) {
        // HttpResultFunc turns the response into the String message passed to onSuccess. There is
        // no setShowDialog call here, so the callback keeps its default dialog setting.
        addSubscription(mApiServer.usePhysicalBottle(goodsId, token).map(new HttpResultFunc<String>()), new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
            @Override
            public void onFailure(String errorMessage) {
                mView.showError(errorMessage);
            }

            @Override
            public void onSuccess(String data) {
                mView.usePhysicalBottleSuccess(data);
            }
        }));
    }
}
