/*
 * Sends the four goods detail requests to mApiServer and relays each outcome to the view. Every
 * method follows the same pattern: the observable is mapped through HttpResultFunc to the typed
 * payload, wrapped in a SubscriberCallBack with mContext, and registered with addSubscription.
 * Failures from any call go to showError, so the view cannot tell which request failed; successes
 * go to the matching callback.
 */
package com.dalberio.dayuwen_student.mvp.mall.pay_goods;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.BuyUpperLimit;
import com.dalberio.dayuwen_student.model.GoodsDetailModel;

public class PayGoodsPresenter extends RxPresenter<PayGoodsContract.View> implements PayGoodsContract.Presenter {

    @Override
    public void loadGoodsDetail(String goodsId, String token) {
        // Only this request carries the login token; the others send just the goods id and, for
        // cart and pay, the quantity.
        addSubscription(mApiServer.loadGoodsDetail(goodsId, token).map(new HttpResultFunc<GoodsDetailModel>()),
                new SubscriberCallBack<GoodsDetailModel>(mContext, new ApiCallback<GoodsDetailModel>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(GoodsDetailModel model) {
                        mView.loadGoodsDetailSuccess(model);
                    }
                }));
    }

    @Override
    public void addShoppingCart(String goodsId, int num) {
        // The server's result string is passed to the view, which shows it as a toast.
        addSubscription(mApiServer.addShoppingCart(goodsId, num).map(new HttpResultFunc<String>()),
                new SubscriberCallBack<String>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        mView.addShoppingCartSuccess(result);
                    }
                }));
    }

    @Override
    public void payNow(String goodsId, int num) {
        // Used both by the single-unit buy button and by the dialog's buy option with a chosen
        // quantity.
        addSubscription(mApiServer.payNow(goodsId, num).map(new HttpResultFunc<String>()),
                new SubscriberCallBack<String>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        mView.payNowSuccess(result);
                    }
                }));
    }

    @Override
    public void getBuyUpperLimit(String goodsId) {
        // The returned BuyUpperLimit supplies the cap that the view stores and displays.
        addSubscription(mApiServer.getBuyUpperLimit(goodsId).map(new HttpResultFunc<BuyUpperLimit>()),
                new SubscriberCallBack<BuyUpperLimit>(mContext, new ApiCallback<BuyUpperLimit>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(BuyUpperLimit buyUpperLimit) {
                        mView.getBuyUpperLimitSuccess(buyUpperLimit);
                    }
                }));
    }
}
